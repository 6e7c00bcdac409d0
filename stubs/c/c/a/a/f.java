// Stand-in for the ExpandableLayout library's ExpandableLayout: a FrameLayout that starts
// collapsed; collapsed it is gone with its content. No animation: the state changes at once.
package c.c.a.a;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class f extends FrameLayout {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    private boolean expanded;

    public f(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setDuration(int duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setOrientation(int orientation) {
    }

    // Expand.
    public void a() {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public boolean b() {
        return expanded;
    }

    // Toggle.
    public void c() {
        expanded = !expanded;
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
