/*
 * Hosts the settings screen. onCreate inflates the layout, sets up the toolbar with a back arrow
 * and puts one SettingsFragment under the tag config_fragment into flConfig. The toolbar's home
 * button leads to the back action.
 */
package com.telroren.ui.config;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuItem;

import com.telroren.BaseActivity;
import com.telroren.R;

public class ConfigActivity extends BaseActivity {

    /**
     * Must run after setContentView, because the toolbar is looked up in the inflated layout.
     */
    public void setupToolbar() {

        setSupportActionBar(findViewById(R.id.my_toolbar));
        getSupportActionBar().setTitle(R.string.preferences_configuration_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24px);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setupToolbar();

        // After a configuration change the fragment manager restores the tagged fragment, so this
        // check keeps a second SettingsFragment from being added.
        if (getSupportFragmentManager().findFragmentByTag("config_fragment") == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flConfig, new SettingsFragment(), "config_fragment");
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        // Every item is reported as handled, not just home.
        return true;
    }
}
