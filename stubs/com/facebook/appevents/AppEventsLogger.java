// Stand-in for Facebook's AppEventsLogger: events go to the Android log.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String event) {
        // Only logs locally; nothing is sent anywhere.
        Log.i("AppEventsLogger", event);
    }
}
