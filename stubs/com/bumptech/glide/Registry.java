// Stand-in for Glide's Registry: decoders (data -> resource) and transcoders (resource -> asked class), tried in order before the platform's BitmapFactory.
package com.bumptech.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Registry {
    private record Entry(Class<?> from, Class<?> to, Object component) {
    }

    private final List<Entry> decoders = new ArrayList<>(), transcoders = new ArrayList<>();

    public <T, R> Registry append(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
        decoders.add(new Entry(dataClass, resourceClass, decoder));
        return this;
    }

    public <R, Z> Registry register(Class<R> resourceClass, Class<Z> transcodeClass, ResourceTranscoder<R, Z> transcoder) {
        transcoders.add(new Entry(resourceClass, transcodeClass, transcoder));
        return this;
    }

    @SuppressWarnings("unchecked")
    Object decode(byte[] data, Class<?> asked, RequestOptions o, Resources res) throws GlideException {
        GlideException failure = new GlideException("Cannot decode as " + asked.getName(), null);
        for (Entry d : decoders) {
            Entry t = asked.isAssignableFrom(d.to) ? null : transcoders.stream()
                    .filter(x -> x.from == d.to && asked.isAssignableFrom(x.to)).findFirst().orElse(null);
            // Only InputStream decoders are tried, unlike the library, which also decodes from
            // other data classes.
            if (d.from != InputStream.class || t == null && !asked.isAssignableFrom(d.to)) continue;
            try {
                ResourceDecoder<InputStream, Object> decoder = (ResourceDecoder<InputStream, Object>) d.component;
                if (!decoder.handles(new ByteArrayInputStream(data), o.options)) continue;
                Resource<Object> r = decoder.decode(new ByteArrayInputStream(data), o.width, o.height, o.options);
                return (t == null ? r : ((ResourceTranscoder<Object, Object>) t.component).transcode(r, o.options)).get();
            } catch (Exception ex) {
                failure.addSuppressed(ex);
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Scales to exactly width by height, unlike the library's aspect-keeping downsampling.
        if (bitmap != null && o.width > 0) bitmap = Bitmap.createScaledBitmap(bitmap, o.width, o.height, true);
        if (bitmap != null && asked.isAssignableFrom(Bitmap.class)) return bitmap;
        if (bitmap != null && asked.isAssignableFrom(BitmapDrawable.class)) return new BitmapDrawable(res, bitmap);
        throw failure;
    }
}
