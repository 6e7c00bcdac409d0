/*
 * Ties EventBus registration to the started state, so subscriber methods in subclasses are
 * registered in onStart and removed again in onStop.
 */
package com.telroren;

import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Receives EventBus events while started.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // Thrown for activities without @Subscribe methods; they need no events.
        }
    }

    @Override
    protected void onStop() {
        // The check matters because register may have thrown, which leaves this activity
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
