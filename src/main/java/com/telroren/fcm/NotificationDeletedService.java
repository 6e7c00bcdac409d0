/*
 * A short-lived started service that does all its work in onStartCommand and never binds.
 */
package com.telroren.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telroren.util.AnalyticsLogger;

/**
 * Started by a notification's delete intent: logs the dismissal of its "link" and stops.
 */
public class NotificationDeletedService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AnalyticsLogger.logNotificationDismissed(this, intent.getStringExtra("link"));
        // stopSelf(startId) stops the service only if no newer start request has arrived, so
        // dismissals that overlap are each logged.
        stopSelf(startId);
        // The service is not restarted after being killed mid-run.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
