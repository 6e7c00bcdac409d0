package com.telroren.fcm;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import c.b.a.c.b.z;
import c.b.a.g.a.h;
import c.b.a.g.f;

import com.telroren.R;

/**
 * Listener for the blocking image load in the messaging service. It writes the bitmap into the
 * same RemoteViews that later becomes the expanded notification layout.
 */
class NotificationImageTarget implements f<Bitmap> {

    final MyFirebaseMessagingService service;
    final RemoteViews views;

    NotificationImageTarget(MyFirebaseMessagingService service, RemoteViews views) {
        this.service = service;
        this.views = views;
    }

    // Load failure: the layout keeps its placeholder
    @Override
    public boolean a(z e, Object model, h<Bitmap> target, boolean isFirstResource) {
        return true;
    }

    // Puts the loaded bitmap into the expanded notification layout
    @Override
    public boolean a(Bitmap resource, Object model, h<Bitmap> target, c.b.a.c.a_2 dataSource, boolean isFirstResource) {
        views.setImageViewBitmap(R.id.notification_img, resource);
        return true;
    }
}
