// Stand-in for the support library's ResourcesCompat.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourcesCompat {
    /**
     * Themed Resources.getDrawable needs API 21, unlike the library.
     */
    public static Drawable getDrawable(Resources r, int id, Resources.Theme theme) { return r.getDrawable(id, theme); }
}
