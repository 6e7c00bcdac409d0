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
    final c.c.a.a.f arrowState;
    final PredictionFragment predictionFragment;

    ArrowAnimationCallback(PredictionFragment predictionFragment,
                           f animation, ImageView arrowView,
                           c.c.a.a.f arrowState) {
        this.predictionFragment = predictionFragment;
        this.animation = animation;
        this.arrowView = arrowView;
        this.arrowState = arrowState;
    }

    @Override
    public void a(Drawable drawable) {
        animation.a();
        // arrowState.b() true shows the down arrow; false shows the up arrow.
        arrowView.setImageResource(arrowState.b()
                ? R.drawable.ic_animated_arrow_down
                : R.drawable.ic_animated_arrow_up);
    }
}
