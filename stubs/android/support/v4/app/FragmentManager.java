// Stand-in for the support library's FragmentManager, over the platform's android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {
    private final android.app.FragmentManager fm;

    FragmentManager(android.app.FragmentManager fm) { this.fm = fm; }

    public Fragment findFragmentByTag(String tag) { return (Fragment) fm.findFragmentByTag(tag); }
    public FragmentTransaction a() { return new FragmentTransaction(fm.beginTransaction()); }
}
