// Stand-in for Glide's DrawableTransitionOptions; i() is withCrossFade().
package c.b.a.c.d.c;

import android.graphics.drawable.Drawable;

public final class c_2 extends c.b.a.r<c_2, Drawable> {
    public static c_2 i() {
        return new c_2();
    }
}
