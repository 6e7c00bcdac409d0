/*
 * Gesture listener whose onSingleTapUp returns true, the signal RecyclerTouchListener waits for
 * before reporting an item click.
 */
package com.telroren.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapConsumer extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener owner;

    SingleTapConsumer(RecyclerTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }


}
