// Stand-in for Glide's RequestFutureTarget: the future submit() returns, completed as the load's last listener.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.CompletableFuture;

/**
 * Extends CompletableFuture here, where the library's class implements FutureTarget.
 */
public class RequestFutureTarget<R> extends CompletableFuture<R> implements Target<R>, RequestListener<R> {
    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(R resource) {
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        completeExceptionally(e);
        return false;
    }

    @Override
    public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        complete(resource);
        return false;
    }
}
