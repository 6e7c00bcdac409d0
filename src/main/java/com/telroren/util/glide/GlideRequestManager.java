package com.telroren.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import c.b.a.d.i;
import c.b.a.d.o;
import c.b.a.e_2;
import c.b.a.q;

/**
 *  Workaround to avoid breaking method chaining in GlideApp
 */
public class GlideRequestManager extends q {

    public GlideRequestManager(e_2 glide, i lifecycle, o treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // Builds the subclass directly, so every request begins as a GlideRequestBuilder.
        return new GlideRequestBuilder<>(this.d, this, resourceClass, e);
    }

    @Override
    public GlideRequestBuilder<Bitmap> a() {
        return (GlideRequestBuilder<Bitmap>) super.a();
    }

    @Override
    public GlideRequestBuilder<Drawable> b() {
        return (GlideRequestBuilder<Drawable>) super.b();
    }

    @Override
    public GlideRequestBuilder<Drawable> a(Uri uriString) {
        return (GlideRequestBuilder<Drawable>) super.a(uriString);
    }

    @Override
    protected void a(c.b.a.g.g o) {
        // Any other options type is wrapped in a new GlideRequestOptions first, so only the
        // subclass reaches the superclass.
        if(o instanceof GlideRequestOptions) {
            super.a((GlideRequestOptions) o);
        } else {
            super.a(new GlideRequestOptions().a(o));
        }
    }

}
