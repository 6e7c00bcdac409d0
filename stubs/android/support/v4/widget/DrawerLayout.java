// Stand-in for the support library's DrawerLayout: a FrameLayout whose start-gravity children are drawers, hidden when closed.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context c, AttributeSet a) { super(c, a); }

    private static boolean isDrawer(View v) {
        return (((LayoutParams) v.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    @Override protected void onFinishInflate() { super.onFinishInflate(); closeDrawers(); }

    /**
     * Ignored here; the library paints the scrim in this color.
     */
    public void setScrimColor(int color) { }

    public void closeDrawers() { for (int i = 0; i < getChildCount(); i++) if (isDrawer(getChildAt(i))) closeDrawer(getChildAt(i)); }

    /**
     * Ignores gravity and reports any open left drawer, unlike the library.
     */
    public boolean isDrawerOpen(int gravity) {
        for (int i = 0; i < getChildCount(); i++) if (isDrawer(getChildAt(i)) && isDrawerOpen(getChildAt(i))) return true;
        return false;
    }

    public boolean isDrawerOpen(View drawer) { return drawer.getVisibility() == VISIBLE; }
    public void closeDrawer(View drawer) { drawer.setVisibility(GONE); }
    public void openDrawer(View drawer) { drawer.setVisibility(VISIBLE); }
}
