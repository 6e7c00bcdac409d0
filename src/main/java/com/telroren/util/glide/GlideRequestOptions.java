package com.telroren.util.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 *  Workaround to avoid breaking method chaining in GlideApp
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public final GlideRequestOptions I() {
        // Returns this directly rather than the parent's result, so the chain continues on this
        // same instance.
        super.I();
        return this;
    }

    @Override
    public final GlideRequestOptions J() {
        // Each cast relies on the parent returning an object of this runtime class; otherwise it
        // throws ClassCastException.
        return (GlideRequestOptions) super.J();
    }

    @Override
    public final GlideRequestOptions K() {
        return (GlideRequestOptions) super.K();
    }

    @Override
    public final GlideRequestOptions L() {
        return (GlideRequestOptions) super.L();
    }

    @Override
    public final GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final GlideRequestOptions timeout(int timeout) {
        return (GlideRequestOptions) super.timeout(timeout);
    }

    @Override
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public final GlideRequestOptions signature(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    public final <T> GlideRequestOptions set(Option<T> option, T value) {
        // The generic parameter ties the value type to the Option key while still returning this
        // subclass.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public final GlideRequestOptions apply(RequestOptions o) {
        // GlideRequestManager.setRequestOptions calls this to copy plain RequestOptions onto a new
        // instance of this class.
        return (GlideRequestOptions) super.apply(o);
    }

    @Override
    public final GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final GlideRequestOptions a(boolean isRequired) {
        return (GlideRequestOptions) super.a(isRequired);
    }

    @Override
    public final GlideRequestOptions error(Drawable errorDrawable) {
        return (GlideRequestOptions) super.error(errorDrawable);
    }

    @Override
    public final GlideRequestOptions b(boolean o) {
        return (GlideRequestOptions) super.b(o);
    }

    @Override
    public final GlideRequestOptions clone() {
        // The copy keeps the subclass type, so a cloned option set can still be chained as
        // GlideRequestOptions.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions h() {
        return (GlideRequestOptions) super.h();
    }
}
