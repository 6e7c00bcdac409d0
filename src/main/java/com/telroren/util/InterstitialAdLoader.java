/*
 * Builds a new interstitial for the ad unit id in the ad_interstitial string resource and starts
 * loading it with a default request; each call replaces the previous ad object.
 */
package com.telroren.util;

import android.content.Context;

import com.telroren.R;

public class InterstitialAdLoader {

    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    public void loadInterstitial(Context context) {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.ad_interstitial));

        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
