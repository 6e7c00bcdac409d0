package com.telroren.ui;

import android.support.v4.widget.NestedScrollView;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import com.telroren.model.SignPrediction;

/**
 * Runnable that passes its five captured arguments unchanged to owner.scrollToBody, so the call can
 * be queued and run later with the values fixed at construction.
 */
public final class PredictionUpdater implements Runnable {
    private final PredictionFragment owner;
    private final NestedScrollView scrollView;
    private final SignPrediction prediction;
    private final ExpandableRelativeLayout expandableLayout;
    private final boolean isMain;
    private final TextView textView;

    public PredictionUpdater(PredictionFragment owner, NestedScrollView scrollView, SignPrediction prediction, ExpandableRelativeLayout expandableLayout, boolean isMain, TextView textView) {
        this.owner = owner;
        this.scrollView = scrollView;
        this.prediction = prediction;
        this.expandableLayout = expandableLayout;
        this.isMain = isMain;
        this.textView = textView;
    }

    @Override
    public final void run() {
        this.owner.scrollToBody(this.scrollView, this.prediction, this.expandableLayout, this.isMain, this.textView);
    }

}
