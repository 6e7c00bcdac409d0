// Stand-in for the support library's ActionBar, over the platform's android.app.ActionBar.
package android.support.v7.app;

/**
 * Concrete here over the platform bar; the support ActionBar is abstract.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) { this.bar = bar; }

    public void setHomeAsUpIndicator(int upIndicator) { bar.setHomeAsUpIndicator(upIndicator); }
    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) { bar.setDisplayHomeAsUpEnabled(homeAsUp); }
    public void setTitle(CharSequence title) { bar.setTitle(title); }
    public void setTitle(int title) { bar.setTitle(title); }
}
