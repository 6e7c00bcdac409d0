// Stand-in for the support library's ResourcesCompat (a.b.h.a.a.h).
package a.b.h.a.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class h {
    public static Drawable a(Resources r, int id, Resources.Theme theme) { return r.getDrawable(id, theme); }
}
