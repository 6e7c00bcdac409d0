// Stand-in for the support library's RecyclerView: a plain list that creates and binds a view for every item (no recycling, no scrolling).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager manager;
    private final List<View> items = new ArrayList<>();
    private final List<OnItemTouchListener> listeners = new ArrayList<>();
    private OnItemTouchListener active;

    public RecyclerView(Context c) { super(c); }
    public RecyclerView(Context c, AttributeSet a) { super(c, a); }

    public void setLayoutManager(LayoutManager lm) { manager = lm; populate(); }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.view = null;
        adapter = a;
        if (a != null) a.view = this;
        populate();
    }

    // Lays out every item: in rows of spans for a grid, else in one row or column
    @SuppressWarnings("unchecked")
    private void populate() {
        removeAllViews();
        items.clear();
        if (adapter == null || manager == null) return;
        GridLayoutManager grid = manager instanceof GridLayoutManager ? (GridLayoutManager) manager : null;
        setOrientation(grid != null ? VERTICAL : ((LinearLayoutManager) manager).orientation);
        LinearLayout row = null;
        int used = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder is made and bound for every item at once and never reused, unlike the
            // library, which binds only visible items.
            ViewHolder h = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(h, i);
            View v = h.itemView;
            items.add(v);
            LayoutParams p = v.getLayoutParams() == null ? generateDefaultLayoutParams() : generateLayoutParams(v.getLayoutParams());
            if (grid == null) { addView(v, p); continue; }
            // Span sizes above the span count are cut down to it, where the library throws for
            // such an item.
            int span = Math.min(grid.lookup == null ? 1 : grid.lookup.getSpanSize(i), grid.spans);
            if (row == null || used + span > grid.spans) {
                row = new LinearLayout(getContext());
                row.setWeightSum(grid.spans);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            p.width = 0;
            p.weight = span;
            row.addView(v, p);
            used += span;
        }
    }

    // The item view under a point, or null
    public View findChildViewUnder(float x, float y) {
        for (View v : items) {
            float l = v.getLeft(), t = v.getTop();
            if (v.getParent() != this) { l += ((View) v.getParent()).getLeft(); t += ((View) v.getParent()).getTop(); }
            if (x >= l && x < l + v.getWidth() && y >= t && y < t + v.getHeight()) return v;
        }
        return null;
    }

    public int getChildAdapterPosition(View child) { return items.indexOf(child); }

    public void addOnItemTouchListener(OnItemTouchListener listener) { listeners.add(listener); }
    public void removeOnItemTouchListener(OnItemTouchListener listener) { listeners.remove(listener); if (active == listener) active = null; }

    // Item touch listeners see every event: through intercept while a child handles the gesture, else through onTouchEvent
    private boolean dispatch(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) active = null;
        if (active != null) active.onTouchEvent(this, e);
        else for (OnItemTouchListener l : new ArrayList<>(listeners)) if (l.onInterceptTouchEvent(this, e)) { active = l; break; }
        return active != null;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent e) { return dispatch(e); }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) dispatch(e);
        return true;
    }

    @Override public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener l : listeners) l.onRequestDisallowInterceptTouchEvent(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract int getItemCount();
        public int getItemViewType(int position) { return 0; }
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        // Data changed: lays the list out anew
        public final void notifyDataSetChanged() { if (view != null) view.populate(); }
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    public static abstract class LayoutManager { }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
        void onTouchEvent(RecyclerView rv, MotionEvent e);
        void onRequestDisallowInterceptTouchEvent(boolean disallow);
    }
}
