// Stand-in for Glide's Target: receives the placeholder, the error drawable and the result.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

/**
 * Only three callbacks; the library's Target also handles sizing and requests.
 */
public interface Target<R> {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource);
}
