// Stand-in for the support library's GridLayoutManager: span count and span size lookup for RecyclerView's rows.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spans;
    SpanSizeLookup lookup;

    /**
     * Any span count is taken; the library throws for counts below 1.
     */
    public GridLayoutManager(Context c, int spans) { super(c, VERTICAL, false); this.spans = spans; }

    public void setSpanSizeLookup(SpanSizeLookup lookup) { this.lookup = lookup; }

    public static abstract class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
