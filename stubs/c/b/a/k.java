// Stand-in for Glide's Registry: decoders (data -> resource) and transcoders (resource -> asked class), tried in order before the platform's BitmapFactory.
package c.b.a;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import c.b.a.c.b.F;
import c.b.a.c.b.z;
import c.b.a.c.d.f.e;
import c.b.a.c.l;
import c.b.a.g.g;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class k {
    private record Entry(Class<?> from, Class<?> to, Object component) {
    }

    private final List<Entry> decoders = new ArrayList<>(), transcoders = new ArrayList<>();

    public <T, R> k a(Class<T> dataClass, Class<R> resourceClass, l<T, R> decoder) {
        decoders.add(new Entry(dataClass, resourceClass, decoder));
        return this;
    }

    public <R, Z> k a(Class<R> resourceClass, Class<Z> transcodeClass, e<R, Z> transcoder) {
        transcoders.add(new Entry(resourceClass, transcodeClass, transcoder));
        return this;
    }

    @SuppressWarnings("unchecked")
    Object a(byte[] data, Class<?> asked, g o, Resources res) throws z {
        z failure = new z("Cannot decode as " + asked.getName(), null);
        for (Entry d : decoders) {
            Entry t = asked.isAssignableFrom(d.to) ? null : transcoders.stream()
                    .filter(x -> x.from == d.to && asked.isAssignableFrom(x.to)).findFirst().orElse(null);
            if (d.from != InputStream.class || t == null && !asked.isAssignableFrom(d.to)) continue;
            try {
                l<InputStream, Object> decoder = (l<InputStream, Object>) d.component;
                if (!decoder.a(new ByteArrayInputStream(data), o.options)) continue;
                F<Object> r = decoder.a(new ByteArrayInputStream(data), o.width, o.height, o.options);
                return (t == null ? r : ((e<Object, Object>) t.component).a(r, o.options)).get();
            } catch (Exception ex) {
                failure.addSuppressed(ex);
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null && o.width > 0) bitmap = Bitmap.createScaledBitmap(bitmap, o.width, o.height, true);
        if (bitmap != null && asked.isAssignableFrom(Bitmap.class)) return bitmap;
        if (bitmap != null && asked.isAssignableFrom(BitmapDrawable.class)) return new BitmapDrawable(res, bitmap);
        throw failure;
    }
}
