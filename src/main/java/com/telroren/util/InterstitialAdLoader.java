package com.telroren.util;

import android.content.Context;

import com.telroren.R;

public class InterstitialAdLoader {

    private com.google.android.gms.ads.h interstitialAd;

    public void loadInterstitial(Context context) {
        // Each call replaces the previous instance; the ad unit id comes from string resources.
        interstitialAd = new com.google.android.gms.ads.h(context);
        interstitialAd.a(context.getResources().getString(R.string.ad_interstitial));

        interstitialAd.a(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
