package com.telroren.ui;

import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.Animatable2Compat;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.widget.ImageView;

import com.telroren.R;

/**
 * Holds what PredictionFragment needs when the animation ends. It clears the animation's callbacks and
 * picks the next arrow icon.
 */
class ArrowAnimationCallback extends Animatable2Compat.AnimationCallback {
    final AnimatedVectorDrawableCompat animation;
    final ImageView arrowView;
    final com.github.aakira.expandablelayout.ExpandableRelativeLayout expandableLayout;
    final PredictionFragment predictionFragment;

    ArrowAnimationCallback(PredictionFragment predictionFragment,
                           AnimatedVectorDrawableCompat animation, ImageView arrowView,
                           com.github.aakira.expandablelayout.ExpandableRelativeLayout expandableLayout) {
        this.predictionFragment = predictionFragment;
        this.animation = animation;
        this.arrowView = arrowView;
        this.expandableLayout = expandableLayout;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        animation.clearAnimationCallbacks();
        // isExpanded() true shows the down arrow; false shows the up arrow.
        arrowView.setImageResource(expandableLayout.isExpanded()
                ? R.drawable.ic_animated_arrow_down
                : R.drawable.ic_animated_arrow_up);
    }
}
