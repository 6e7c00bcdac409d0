// Stand-in for the ExpandableLayout library's ExpandableRelativeLayout: a FrameLayout that starts
// collapsed; collapsed it is gone with its content. No animation: the state changes at once.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * A FrameLayout here; the library's extends RelativeLayout.
 */
public class ExpandableRelativeLayout extends FrameLayout {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    private boolean expanded;

    public ExpandableRelativeLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /**
     * Duration, interpolator and orientation are all ignored here.
     */
    public void setDuration(int duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setOrientation(int orientation) {
    }

    public void expand() {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
