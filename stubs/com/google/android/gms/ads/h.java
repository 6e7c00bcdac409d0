// Stand-in for AdMob's InterstitialAd: nothing is loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    private String unitId;

    public h(Context context) {
    }

    // Ad unit id.
    public void a(String unitId) {
        this.unitId = unitId;
    }

    // Load.
    public void a(AdRequest request) {
    }
}
