/*
 * Binds related articles to item_related rows, setting each title and loading the getUrlMedia300
 * image through the given Glide RequestManager.
 */
package com.telroren.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.telroren.R;
import com.telroren.model.Article;

import java.util.ArrayList;

/**
 * Related articles: image and title. Taps are handled by the list's touch listener.
 */
public class RelatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored as is, not copied, so changes to it show only after a notify
     * call on this adapter.
     */
    private final ArrayList<Article> articles;
    private final RequestManager requestManager;

    public RelatedAdapter(ArrayList<Article> articles, RequestManager requestManager) {
        this.articles = articles;
        this.requestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A bare anonymous ViewHolder is enough because views are looked up by id on every bind
        // instead of being cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Indexes straight into the list, so position must stay within getItemCount.
        Article article = articles.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvRelatedItemTitle)).setText(article.getTitle());
        // Without media, no image load is started for the row.
        if (article.getMedia() != null) {
            requestManager.load(Uri.parse(article.getMedia().getUrlMedia300())).into(view.findViewById(R.id.ivRelatedItemImage));
        }
    }
}
