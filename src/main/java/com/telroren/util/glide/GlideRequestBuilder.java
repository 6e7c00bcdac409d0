package com.telroren.util.glide;

import android.content.Context;
import android.net.Uri;

import c.b.a.e_2;
import c.b.a.n;
import c.b.a.q;
import c.b.a.r;

/**
 *  Workaround to avoid breaking method chaining in GlideApp
 */
public class GlideRequestBuilder<TranscodeType> extends n<TranscodeType> implements Cloneable {

    GlideRequestBuilder(e_2 glide, q requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * These overrides call the superclass and return this, so chains stay typed as
     * GlideRequestBuilder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(c.b.a.g.f<TranscodeType> requestListener) {
        super.a(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(c.b.a.g.g o) {
        super.a(o);
        return this;
    }

    /**
     * A named method rather than an override; it forwards to the superclass and returns this.
     */
    public GlideRequestBuilder<TranscodeType> transition(r<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Object obj) {
        super.a(obj);
        return this;
    }

    /**
     * Unlike the setters above, this casts the superclass result instead of returning this.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> b(c.b.a.g.f<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.b(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
