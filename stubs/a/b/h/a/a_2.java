// Stand-in for the support library's ContextCompat (a.b.h.a.a_2).
package a.b.h.a;

import android.content.Context;

public class a_2 {
    public static int a(Context c, int color) { return c.getColor(color); }
}
