/*
 * RequestManager subclass that hands out GlideRequestBuilder instances and makes sure its stored
 * RequestOptions are a GlideRequestOptions. as() creates the builder directly, and the other
 * builder overrides cast what the parent returns to that type.
 */
package com.telroren.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 *  Workaround to avoid breaking method chaining in GlideApp
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Builders are created here with this manager's Glide instance and context.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Uri uriString) {
        return (GlideRequestBuilder<Drawable>) super.load(uriString);
    }

    @Override
    protected void setRequestOptions(RequestOptions o) {
        // Options that already have the subclass type are stored as they are. Any other
        // RequestOptions are copied onto a new GlideRequestOptions through apply, so later option
        // chains return the subclass.
        if(o instanceof GlideRequestOptions) {
            super.setRequestOptions(o);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(o));
        }
    }

}
