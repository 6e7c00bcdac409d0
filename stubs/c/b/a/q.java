// Stand-in for Glide's RequestManager: starts request builders for a class, with its default options.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import c.b.a.d.i;
import c.b.a.d.o;
import c.b.a.g.g;

public class q {
    protected final e_2 d;
    protected final Context e;
    g defaults;

    public q(e_2 glide, i lifecycle, o treeNode, Context context) {
        d = glide;
        e = context;
        a(new g());
    }

    public <T> n<T> a(Class<T> resourceClass) {
        return new n<>(d, this, resourceClass, e);
    }

    public n<Bitmap> a() {
        return a(Bitmap.class);
    }

    public n<Drawable> b() {
        return a(Drawable.class);
    }

    public n<Drawable> a(Uri uri) {
        return b().a(uri);
    }

    protected void a(g options) {
        defaults = options.clone();
    }
}
