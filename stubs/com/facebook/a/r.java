// Stand-in for Facebook's AppEventsLogger: events go to the Android log.
package com.facebook.a;

import android.content.Context;
import android.util.Log;

public class r {
    public static r b(Context context) {
        return new r();
    }

    // Log an event.
    public void a(String event) {
        Log.i("AppEventsLogger", event);
    }
}
