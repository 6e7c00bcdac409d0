/*
 * Turns taps on RecyclerView rows into item-click callbacks that receive the row view and its
 * adapter position. Each touch event offered for interception goes to a GestureDetector whose
 * listener, SingleTapConsumer, makes it report true for a single tap-up. When that happens over a
 * child view, the ItemClickListener is called.
 */
package com.telroren.touch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Detects clicks in RecyclerView items
 */

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener itemListener;
    private GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, ItemClickListener listener) {
        this.itemListener = listener;
        this.gestureDetector = new GestureDetector(context, new SingleTapConsumer(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());

        // Because of short-circuit order, the detector only sees an event when a child lies under
        // the touch and a listener is set.
        if(childView != null && itemListener != null && gestureDetector.onTouchEvent(e)) {
            itemListener.onItemClick(childView, rv.getChildAdapterPosition(childView));
        }

        // Returning false means nothing is intercepted, so rows and their children still receive
        // every touch normally.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
}
