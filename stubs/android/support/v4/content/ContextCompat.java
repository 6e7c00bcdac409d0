// Stand-in for the support library's ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    /**
     * Context.getColor needs API 23; the library also covers older levels.
     */
    public static int getColor(Context c, int color) { return c.getColor(color); }
}
