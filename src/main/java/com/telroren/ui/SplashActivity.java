/*
 * Shows a splash layout and, one second later, routes first-run setup. When no favorite tagtegory
 * is stored, or the stored main topic differs from the firebase_site_topic string, it moves the
 * messaging subscription to that topic and opens FavoritesActivity. Otherwise it opens
 * TimesActivity if no favorite time is stored, else MainActivity. onActivityResult chains
 * favorites to times and times to main, telling them apart by request code. The pending callback
 * is dropped in onDestroy, so routing never runs after destruction.
 */
package com.telroren.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telroren.R;
import com.telroren.util.AppPreferences;

public class SplashActivity extends Activity {

    /**
     * Request codes tell onActivityResult which setup screen returned.
     */
    private final int favoritesRequestCode = 1;
    private final int timesRequestCode = 2;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_splash);

        // The splash screen stays up for 1 second before routing, unless it is destroyed first.
        handler.postDelayed(() -> checkStartScreen(), 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    public void checkStartScreen() {
        AppPreferences prefs = AppPreferences.getInstance(this);

        if(prefs.getFavoriteTagtegory() == null || !getResources().getString(R.string.firebase_site_topic).equals(prefs.getMainTopic())){
            // getMainTopic() must not be null here, because equals is called on it. The old topic
            // is unsubscribed only when it is non-empty.
            if(!prefs.getMainTopic().equals("")){
                FirebaseMessaging.getInstance().unsubscribeFromTopic(prefs.getMainTopic());
            }

            FirebaseMessaging.getInstance().subscribeToTopic(getResources().getString(R.string.firebase_site_topic));
            Intent favoritesActivity = new Intent(this, FavoritesActivity.class);
            // isFirstSelection tells the setup screen it is part of first-run routing.
            favoritesActivity.putExtra("isFirstSelection", true);
            startActivityForResult(favoritesActivity, favoritesRequestCode);
        }
        else {
            if(prefs.getFavoriteTime() == null){
                openTimes();
            }
            else {
                openMain();
            }
        }
    }

    public void openTimes() {
        Intent timesActivity = new Intent(this, TimesActivity.class);
        timesActivity.putExtra("isFirstSelection", true);
        startActivityForResult(timesActivity, timesRequestCode);
    }

    public void openMain() {
        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);

        // The splash finishes after starting MainActivity, so back from main does not return to
        // it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so leaving a setup screen by any means moves routing on.
        if(requestCode == favoritesRequestCode) {
            openTimes();
            // The topic is stored only once favorites returns, so on later launches the check in
            // checkStartScreen passes when a favorite tagtegory is also stored.
            AppPreferences.getInstance(this).setMainTopic(getResources().getString(R.string.firebase_site_topic));
        }
        else if(requestCode == timesRequestCode) {
            openMain();
        }
    }
}
