// Stand-in for AdMob's AdView: an empty view, no ad network here, so no ad is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize size;
    private String unitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Sends no request and fires no AdListener callback, unlike AdMob's loadAd.
     */
    public void loadAd(AdRequest request) {
    }
}
