// Stand-in for Glide's RequestOptions: placeholder, error drawable, size and decoder options count; the other settings
// are accepted and change nothing here. The members whose meaning no caller shows keep the short names the app calls.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class RequestOptions implements Cloneable {
    public Drawable placeholder, error;
    public int width, height;
    public Options options = new Options();

    public RequestOptions I() {
        return this;
    }

    public RequestOptions J() {
        return this;
    }

    public RequestOptions K() {
        return this;
    }

    public RequestOptions L() {
        return this;
    }

    public RequestOptions a() {
        return this;
    }

    /**
     * sizeMultiplier and timeout are ignored here, unlike the library.
     */
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public RequestOptions timeout(int timeout) {
        return this;
    }

    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestOptions placeholder(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    /**
     * Disk cache, downsample, signature, transform, priority and decode settings are accepted and
     * dropped here; the library applies them.
     */
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return this;
    }

    public RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return this;
    }

    public RequestOptions signature(Key signature) {
        return this;
    }

    public <T> RequestOptions set(Option<T> option, T value) {
        options.put(option, value);
        return this;
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        return this;
    }

    // Applies the settings made in o over these
    public RequestOptions apply(RequestOptions o) {
        if (o.placeholder != null) placeholder = o.placeholder;
        if (o.error != null) error = o.error;
        if (o.width != 0) override(o.width, o.height);
        options.putAll(o.options);
        return this;
    }

    public RequestOptions priority(Priority priority) {
        return this;
    }

    public RequestOptions decode(Class<?> resourceClass) {
        return this;
    }

    public RequestOptions a(boolean flag) {
        return this;
    }

    public RequestOptions error(Drawable drawable) {
        error = drawable;
        return this;
    }

    public RequestOptions b(boolean flag) {
        return this;
    }

    @Override
    public RequestOptions clone() {
        try {
            RequestOptions copy = (RequestOptions) super.clone();
            copy.options = new Options();
            copy.options.putAll(options);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public RequestOptions h() {
        return this;
    }
}
