/*
 * Single-choice grid adapter. It keeps one selected item, paints that row with the highlight
 * colour and, on a tap, moves the selection and redraws every row. Subclasses reuse it with
 * another layout and another first choice through the package-private constructor.
 */
package com.telroren.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telroren.R;
import com.telroren.model.Tagtegory;
import com.telroren.util.AppPreferences;

import java.util.ArrayList;

/**
 * Grid of choices, one selected at a time; starts with the favourite time. Highlighted items
 * (view type 2) span the grid, the others (type 1) take one column.
 */
public class TagtegoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so FavoritesAdapter can read the item data when it binds.
     */
    final ArrayList<Tagtegory> tags;
    private final int layout;
    /**
     * Null means no row is marked until the first tap sets it.
     */
    private Tagtegory selected;

    public TagtegoryAdapter(ArrayList<Tagtegory> tags, AppPreferences prefs) {
        this(tags, prefs.getFavoriteTime(), R.layout.item_tagtegory);
    }

    /**
     * The same layout is inflated for every view type; the types differ only in how many columns
     * the grid gives them.
     */
    TagtegoryAdapter(ArrayList<Tagtegory> tags, Tagtegory selected, int layout) {
        this.tags = tags;
        this.selected = selected;
        this.layout = layout;
    }

    public Tagtegory getSelected() {
        return selected;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a highlighted item returns 2 and a plain item returns 1.
        return tags.get(position).isHighlighted() ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Tagtegory tag = tags.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvTagName)).setText(tag.getName());
        // Tagtegory.equals compares ids, so a stored copy matches its item.
        boolean isSelected = selected != null && tag.equals(selected);
        view.setSelected(isSelected);
        // Both branches set the background because rows are recycled, so a row that was selected
        // earlier must be reset to transparent.
        view.setBackgroundColor(isSelected ? view.getContext().getColor(R.color.colorBluePredictions) : Color.TRANSPARENT);
        // The lambda captures this row's item, so a tap selects exactly that item.
        // notifyDataSetChanged redraws every row, which removes the colour from the previous
        // selection.
        view.setOnClickListener(v -> {
            selected = tag;
            notifyDataSetChanged();
        });
    }
}
