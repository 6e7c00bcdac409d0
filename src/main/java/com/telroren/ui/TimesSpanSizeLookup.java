/*
 * Gives the times grid the column span of each position, using the same rule as the favourites
 * grid but reading TimesActivity's adapter.
 */
package com.telroren.ui;

import android.support.v7.widget.GridLayoutManager;

class TimesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * The activity's adapter must be set before the grid asks for any span.
     */
    final TimesActivity activity;

    TimesSpanSizeLookup(TimesActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Items of view type 0 or 2 span both grid columns; all other types take one column.
        return (activity.adapter.getItemViewType(position) == 0 || activity.adapter.getItemViewType(position) == 2) ? 2 : 1;
    }

}
