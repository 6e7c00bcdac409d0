// Stand-in for Firebase's FirebaseMessagingService: a platform Service whose hooks the app overrides.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    // A message arrived.
    public void a(c_2 message) {
    }

    // A new registration token.
    public void b(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
