/*
 * Lets the user choose favorite tagtegories. onCreate requests categories through ApiClient, and
 * the TagtegoryListHolder event hands them to showTags. showTags builds a two-column grid whose
 * FavoritesAdapter works with AppPreferences and an image request builder. Leaving through back or
 * any toolbar item saves adapter.getFavorites() to AppPreferences and finishes with RESULT_OK. The
 * "isFirstSelection" extra removes the up arrow and adds the toolbar_favorites menu.
 */
package com.telroren.ui;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telroren.BaseActivity;
import com.telroren.R;
import com.telroren.adapter.FavoritesAdapter;
import com.telroren.api.ApiClient;
import com.telroren.holder.TagtegoryListHolder;
import com.telroren.model.Tagtegory;
import com.telroren.util.AppPreferences;
import com.telroren.util.glide.GlideRequestBuilder;
import com.telroren.util.glide.GlideUtils;
import com.telroren.util.glide.SvgRequestListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FavoritesActivity extends BaseActivity {

    FavoritesAdapter adapter;
    AppPreferences tagStore;

    public void showTags(ArrayList<Tagtegory> tags) {
        RecyclerView tagList = findViewById(R.id.rvFavorites);
        // Builds one image request producing PictureDrawable with a crossfade, which the adapter
        // reuses for every tag image.
        GlideRequestBuilder<PictureDrawable> requestBuilder =
                GlideUtils.getRequestManager(this).as(PictureDrawable.class)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .addListener(new SvgRequestListener());

        adapter = new FavoritesAdapter(tags, tagStore, requestBuilder);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Two columns; each item's span comes from FavoritesSpanSizeLookup.
        layoutManager.setSpanSizeLookup(new FavoritesSpanSizeLookup(this));
        tagList.setLayoutManager(layoutManager);
        tagList.setAdapter(adapter);
    }

    public void setupToolbar (boolean isFirstSelection) {
        Toolbar toolbar = findViewById(R.id.toolbarFavorites);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.drawer_choose_sign);

        // On first selection there is no up arrow; leaving goes through the menu or back.
        if (!isFirstSelection) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24px);
        }
    }

    @Override
    public void onBackPressed() {
        // adapter stays null until categories arrive. Leaving earlier saves nothing but still
        // returns RESULT_OK.
        if (adapter != null) AppPreferences.getInstance(this).setFavoriteTagtegory(adapter.getFavorites());

        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        setupToolbar(getIntent().getBooleanExtra("isFirstSelection", false));

        tagStore = AppPreferences.getInstance(this);
        // The result arrives in onGetTagtegoriesEvent.
        ApiClient.getInstance().loadCategories(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The extra menu appears only on first selection.
        if (getIntent().getBooleanExtra("isFirstSelection", false)) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.toolbar_favorites, menu);
            return true;
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    public void onGetTagtegoriesEvent(TagtegoryListHolder tagtegoryListHolder) {
        EventBus.getDefault().removeStickyEvent(tagtegoryListHolder);
        showTags(tagtegoryListHolder.getTagtegories());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including up, goes through onBackPressed so favorites are always saved
        // before finishing.
        onBackPressed();
        return true;
    }
}
