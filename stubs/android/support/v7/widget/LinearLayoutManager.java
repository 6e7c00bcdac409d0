// Stand-in for the support library's LinearLayoutManager: the orientation RecyclerView lays its items out in.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    final int orientation;

    /**
     * reverse is ignored here, unlike the library.
     */
    public LinearLayoutManager(Context c, int orientation, boolean reverse) { this.orientation = orientation; }
}
