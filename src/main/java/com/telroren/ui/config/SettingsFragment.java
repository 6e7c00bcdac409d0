package com.telroren.ui.config;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.q;
import android.support.v7.preference.x;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telroren.R;
import com.telroren.holder.LabeledFlag;
import com.telroren.util.AppPreferences;
import com.telroren.ui.TimesActivity;
import com.telroren.ui.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * SettingsFragment reacts to changes in the notification preferences while it is between V() and
 * U().
 */
public class SettingsFragment extends q implements SharedPreferences.OnSharedPreferenceChangeListener {

    private void openWebPage(String url, String title) {

        Intent objIntent = new Intent(f(), WebViewActivity.class);
        objIntent.putExtra("url", url);
        objIntent.putExtra("toolbarTitle", title);
        startActivity(objIntent);
    }

    private void openTimesActivity() {

        startActivity(new Intent(f(), TimesActivity.class));
    }

    @Override
    public void U() {

        super.U();
        // The listener is added in V() and removed here, so changes reach this fragment only
        // between those two calls.
        ma().w().unregisterOnSharedPreferenceChangeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void V() {

        super.V();
        ma().w().registerOnSharedPreferenceChangeListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void a(Bundle bundle, String s) {

        d(R.xml.preferences);

        commitPreferences();
        setupPreferenceClicks();
    }

    @Subscribe
    public void onConnectionErrorEvent(LabeledFlag labeledFlag){
        EventBus.getDefault().removeStickyEvent(labeledFlag);
        Toast.makeText(f(), labeledFlag.getLabel(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Keys must match the preference keys exactly, including case; any other key is ignored.
        switch (key) {

            case "key_notifications":

                // A missing value reads as false and takes the unsubscribe branch with the same topic
                // string.
                if (sharedPreferences.getBoolean(key, false)) {

                    FirebaseMessaging.getInstance().subscribeToTopic(x().getString(R.string.firebase_site_topic));

                } else {

                    FirebaseMessaging.getInstance().unsubscribeFromTopic(x().getString(R.string.firebase_site_topic));
                }
                break;

            case "KEY_SOUND_NOTIFICATIONS":

                boolean mBoolean = sharedPreferences.getBoolean(key, false);
                // Copies the new value into AppPreferences as well as the shared preferences.
                AppPreferences.getInstance(m()).setSoundNotifications(mBoolean);
                break;

        }
    }

    public void commitPreferences() {

        x.a((Context) f()).edit().apply();
    }

    public void setupPreferenceClicks() {

        a("key_contact").a(preference -> {

            // The page id is appended to the path, so an id of "7" gives ".../index.php/info/7".
            openWebPage(
                    "https://webservice.service.example/index.php/info/" + x().getString(R.string.page_contact_id),
                    x().getString(R.string.preferences_contact)
            );

            return false;
        });


        a("key_legal").a(preference -> {

            openWebPage(
                    "https://webservice.service.example/index.php/info/" + x().getString(R.string.page_legal_id),
                    x().getString(R.string.preferences_legal)
            );

            return false;
        });

        a("key_privacity").a(preference -> {

            openWebPage(
                    "https://webservice.service.example/index.php/info/" + x().getString(R.string.page_privacy_id),
                    x().getString(R.string.preferences_privacity)
            );
            return false;
        });

        a("KEY_NOTIFICATION_TIMES").a(preference -> {

            openTimesActivity();
            return false;
        });

        a("key_erase_cookies").a(preference -> {

            AlertDialog.Builder mDialog = new AlertDialog.Builder(m());
            mDialog.a(x().getString(R.string.erase_cookies_dialog_message));
            mDialog.b(x().getString(R.string.erase_cookies_dialog_title));
            // Declining only closes the dialog and no cookies are removed.
            mDialog.a(R.string.dialog_decline, (dialog, which) -> dialog.cancel());
            mDialog.b(R.string.erase_cookies_dialog_accept, (dialog, which) -> {
                // From Lollipop, removeAllCookies runs asynchronously with no callback. Older
                // releases need CookieSyncManager.sync() to write the removal to storage.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().removeAllCookies(null);
                } else {
                    CookieManager.getInstance().removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                }
            });

            AlertDialog dialogObject = mDialog.a();
            dialogObject.show();
            return false;
        });
    }
}
