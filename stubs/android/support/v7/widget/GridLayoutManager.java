// Stand-in for the support library's GridLayoutManager: span count and span size lookup for RecyclerView's rows.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spans;
    c_2 lookup;

    public GridLayoutManager(Context c, int spans) { super(c, VERTICAL, false); this.spans = spans; }

    public void a(c_2 lookup) { this.lookup = lookup; }

    // Span size lookup
    public static abstract class c_2 {
        public abstract int b(int position);
    }
}
