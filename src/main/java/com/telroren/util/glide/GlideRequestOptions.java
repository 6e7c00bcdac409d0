package com.telroren.util.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.c.b.q;
import c.b.a.c.d.a.j;
import c.b.a.c.n;

/**
 *  Workaround to avoid breaking method chaining in GlideApp
 */
public final class GlideRequestOptions extends c.b.a.g.g implements Cloneable {

    /**
     * Unlike the other overrides, this ignores the superclass return value and returns this
     * instance.
     */
    @Override
    public final GlideRequestOptions I() {
        super.I();
        return this;
    }

    /**
     * The overrides below only narrow the return type so chained calls stay GlideRequestOptions;
     * each cast requires the superclass to return an object of this class, otherwise
     * ClassCastException.
     */
    @Override
    public final GlideRequestOptions J() {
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
    public final GlideRequestOptions a(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public final GlideRequestOptions a(int timeout) {
        return (GlideRequestOptions) super.a(timeout);
    }

    @Override
    public final GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public final GlideRequestOptions a(Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }

    @Override
    public final GlideRequestOptions a(q diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public final GlideRequestOptions a(j downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public final GlideRequestOptions a(c.b.a.c.h bitmapTransformation) {
        return (GlideRequestOptions) super.a(bitmapTransformation);
    }

    @Override
    public final <T> GlideRequestOptions a(c.b.a.c.j<T> option, T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public final GlideRequestOptions a(n<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    public final GlideRequestOptions a(c.b.a.g.g o) {
        return (GlideRequestOptions) super.a(o);
    }

    @Override
    public final GlideRequestOptions a(c.b.a.j priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public final GlideRequestOptions a(Class<?> resourceClass) {
        return (GlideRequestOptions) super.a(resourceClass);
    }

    @Override
    public final GlideRequestOptions a(boolean isRequired) {
        return (GlideRequestOptions) super.a(isRequired);
    }

    @Override
    public final GlideRequestOptions b(Drawable errorDrawable) {
        return (GlideRequestOptions) super.b(errorDrawable);
    }

    @Override
    public final GlideRequestOptions b(boolean o) {
        return (GlideRequestOptions) super.b(o);
    }

    /**
     * The clone is cast too, so a copy can be chained without an explicit cast.
     */
    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions h() {
        return (GlideRequestOptions) super.h();
    }
}
