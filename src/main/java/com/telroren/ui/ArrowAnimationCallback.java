package com.telroren.ui;

import a.b.e.a.c_2;
import a.b.e.a.f;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.telroren.R;

/**
 * Holds what PredictionFragment needs when the animation ends. It restarts the animation and picks
 * the next arrow icon.
 */
class ArrowAnimationCallback extends c_2.a_2 {
    final f animation;
    final ImageView arrowView;
    final com.github.aakira.expandablelayout.ExpandableRelativeLayout expandableLayout;
    final PredictionFragment predictionFragment;

    ArrowAnimationCallback(PredictionFragment predictionFragment,
                           f animation, ImageView arrowView,
                           com.github.aakira.expandablelayout.ExpandableRelativeLayout expandableLayout) {
        this.predictionFragment = predictionFragment;
        this.animation = animation;
        this.arrowView = arrowView;
        this.expandableLayout = expandableLayout;
    }

    @Override
    public void a(Drawable drawable) {
        animation.a();
        // isExpanded() true shows the down arrow; false shows the up arrow.
        arrowView.setImageResource(expandableLayout.isExpanded()
                ? R.drawable.ic_animated_arrow_down
                : R.drawable.ic_animated_arrow_up);
    }
}
