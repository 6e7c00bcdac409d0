/*
 * Shows the preference screen from an XML resource and wires its entries to actions. Three entries
 * open info pages in WebViewActivity, one opens TimesActivity, and one asks before clearing
 * WebView cookies. While resumed, it watches the shared preferences: one toggle subscribes or
 * unsubscribes a Firebase messaging topic, and another copies a sound flag into AppPreferences.
 * Also while resumed, it takes LabeledFlag events from EventBus and shows their label as a toast.
 */
package com.telroren.ui.config;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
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
 * SettingsFragment reacts to changes in the notification preferences while it is between onResume()
 * and onPause().
 */
public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The address and toolbar title travel as the intent extras url and toolbarTitle.
     */
    private void openWebPage(String url, String title) {

        Intent objIntent = new Intent(getActivity(), WebViewActivity.class);
        objIntent.putExtra("url", url);
        objIntent.putExtra("toolbarTitle", title);
        startActivity(objIntent);
    }

    private void openTimesActivity() {

        startActivity(new Intent(getActivity(), TimesActivity.class));
    }

    @Override
    public void onPause() {

        super.onPause();
        // The listener is added in onResume() and removed here, so changes reach this fragment only
        // between those two calls.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {

        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        // EventBus refuses to register an object with no @Subscribe method, so
        // onConnectionErrorEvent is what allows this call to succeed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {

        addPreferencesFromResource(R.xml.preferences);

        commitPreferences();
        setupPreferenceClicks();
    }

    /**
     * Removing the event from EventBus's sticky store stops subscribers registered later from
     * receiving the same flag again.
     */
    @Subscribe
    public void onConnectionErrorEvent(LabeledFlag labeledFlag){
        EventBus.getDefault().removeStickyEvent(labeledFlag);
        Toast.makeText(getActivity(), labeledFlag.getLabel(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Keys other than these two cases fall through and change nothing.
        switch (key) {

            case "key_notifications":

                // A missing value reads as false and takes the unsubscribe branch with the same topic
                // string.
                if (sharedPreferences.getBoolean(key, false)) {

                    // The topic name comes from a string resource, and the same resource is used
                    // when unsubscribing.
                    FirebaseMessaging.getInstance().subscribeToTopic(getResources().getString(R.string.firebase_site_topic));

                } else {

                    FirebaseMessaging.getInstance().unsubscribeFromTopic(getResources().getString(R.string.firebase_site_topic));
                }
                break;

            case "KEY_SOUND_NOTIFICATIONS":

                // A missing value reads as false, and that false is written to AppPreferences like
                // a user choice.
                boolean soundNotifications = sharedPreferences.getBoolean(key, false);
                AppPreferences.getInstance(getContext()).setSoundNotifications(soundNotifications);
                break;

        }
    }

    public void commitPreferences() {

        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().apply();
    }

    public void setupPreferenceClicks() {

        // Each listener returns false, so the preference does not report the click as handled.
        findPreference("key_contact").setOnPreferenceClickListener(preference -> {

            // The address is a fixed base with the page id resource appended; an id string of 5
            // gives an address ending in info/5.
            openWebPage(
                    "https://webservice.service.example/index.php/info/" + getResources().getString(R.string.page_contact_id),
                    getResources().getString(R.string.preferences_contact)
            );

            return false;
        });


        findPreference("key_legal").setOnPreferenceClickListener(preference -> {

            openWebPage(
                    "https://webservice.service.example/index.php/info/" + getResources().getString(R.string.page_legal_id),
                    getResources().getString(R.string.preferences_legal)
            );

            return false;
        });

        findPreference("key_privacity").setOnPreferenceClickListener(preference -> {

            openWebPage(
                    "https://webservice.service.example/index.php/info/" + getResources().getString(R.string.page_privacy_id),
                    getResources().getString(R.string.preferences_privacity)
            );
            return false;
        });

        // Unlike the entries above, this one opens a local activity and not a web page.
        findPreference("KEY_NOTIFICATION_TIMES").setOnPreferenceClickListener(preference -> {

            openTimesActivity();
            return false;
        });

        findPreference("key_erase_cookies").setOnPreferenceClickListener(preference -> {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            dialogBuilder.setMessage(getResources().getString(R.string.erase_cookies_dialog_message));
            dialogBuilder.setTitle(getResources().getString(R.string.erase_cookies_dialog_title));
            // Declining only closes the dialog and leaves every cookie in place.
            dialogBuilder.setNegativeButton(R.string.dialog_decline, (dialog, which) -> dialog.cancel());
            dialogBuilder.setPositiveButton(R.string.erase_cookies_dialog_accept, (dialog, which) -> {
                // Lollipop added the asynchronous removeAllCookies; passing null means no callback
                // reports when it finishes. Older releases use removeAllCookie, and
                // CookieSyncManager.sync pushes that removal to storage.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().removeAllCookies(null);
                } else {
                    CookieManager.getInstance().removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                }
            });

            AlertDialog dialogObject = dialogBuilder.create();
            dialogObject.show();
            // The dialog is shown without waiting for an answer, so the listener returns before
            // any cookie is removed.
            return false;
        });
    }
}
