// Stand-in for Glide's RequestOptions: placeholder, error drawable, size and decoder options count; the other settings are accepted and change nothing here.
package c.b.a.g;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.c.b.q;
import c.b.a.c.h;
import c.b.a.c.k;
import c.b.a.c.n;

public class g implements Cloneable {
    public Drawable placeholder, error;
    public int width, height;
    public k options = new k();

    public g I() {
        return this;
    }

    public g J() {
        return this;
    }

    public g K() {
        return this;
    }

    public g L() {
        return this;
    }

    public g a() {
        return this;
    }

    public g a(float sizeMultiplier) {
        return this;
    }

    public g a(int timeout) {
        return this;
    }

    public g a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public g a(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public g a(q diskCacheStrategy) {
        return this;
    }

    public g a(c.b.a.c.d.a.j downsampleStrategy) {
        return this;
    }

    public g a(h signature) {
        return this;
    }

    public <T> g a(c.b.a.c.j<T> option, T value) {
        options.put(option, value);
        return this;
    }

    public g a(n<Bitmap> transformation) {
        return this;
    }

    // Applies the settings made in o over these
    public g a(g o) {
        if (o.placeholder != null) placeholder = o.placeholder;
        if (o.error != null) error = o.error;
        if (o.width != 0) a(o.width, o.height);
        options.putAll(o.options);
        return this;
    }

    public g a(c.b.a.j priority) {
        return this;
    }

    public g a(Class<?> resourceClass) {
        return this;
    }

    public g a(boolean skipMemoryCache) {
        return this;
    }

    public g b(Drawable drawable) {
        error = drawable;
        return this;
    }

    public g b(boolean flag) {
        return this;
    }

    @Override
    public g clone() {
        try {
            g copy = (g) super.clone();
            copy.options = new k();
            copy.options.putAll(options);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public g h() {
        return this;
    }
}
