/*
 * Glide listener for the blocking image load in MyFirebaseMessagingService; it writes the loaded
 * bitmap straight into the expanded notification's RemoteViews.
 */
package com.telroren.fcm;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.telroren.R;

class NotificationImageTarget implements RequestListener<Bitmap> {

    final MyFirebaseMessagingService service;
    final RemoteViews views;

    NotificationImageTarget(MyFirebaseMessagingService service, RemoteViews views) {
        this.service = service;
        this.views = views;
    }

    // Load failure: the layout keeps its placeholder
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning true keeps Glide from calling the target's own failure callback.
        return true;
    }

    // Puts the loaded bitmap into the expanded notification layout
    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        views.setImageViewBitmap(R.id.notification_img, resource);
        // Returning true marks the resource as handled here, so Glide does not also pass it to the
        // target's onResourceReady.
        return true;
    }
}
