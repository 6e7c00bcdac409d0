/*
 * Reuses the single-selection grid of TagtegoryAdapter with the item_favorite layout. The first
 * selection comes from the stored favourite sign instead of the stored time, and each item also
 * gets its SVG image.
 */
package com.telroren.adapter;

import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.telroren.R;
import com.telroren.model.Tagtegory;
import com.telroren.util.AppPreferences;
import com.telroren.util.glide.GlideRequestBuilder;

import java.util.ArrayList;

/**
 * The signs with their SVG symbols; starts with the favourite sign selected.
 */
public class FavoritesAdapter extends TagtegoryAdapter {

    private final GlideRequestBuilder<PictureDrawable> requestBuilder;

    public FavoritesAdapter(ArrayList<Tagtegory> tags, AppPreferences prefs, GlideRequestBuilder<PictureDrawable> requestBuilder) {
        // The stored favourite may be a separate object from the list's items; the base class
        // still marks the right row because it matches with equals.
        super(tags, prefs.getFavoriteTagtegory(), R.layout.item_favorite);
        this.requestBuilder = requestBuilder;
    }

    /**
     * Returns the item last tapped, or the stored favourite if nothing was tapped.
     */
    public Tagtegory getFavorites() {
        return getSelected();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the base bind, so the name and selection colour are already set. The shared
        // request builder then loads the item's getImage URL into ivTagImage.
        requestBuilder.load(Uri.parse(tags.get(position).getImage())).into(holder.itemView.findViewById(R.id.ivTagImage));
    }
}
