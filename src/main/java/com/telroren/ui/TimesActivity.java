/*
 * Lets the user pick a favorite time from a two-column grid. onCreate asks ApiClient for time
 * categories. The list arrives as a TagtegoryListHolder through the EventBus subscriber, which
 * shows the children of the first tagtegory in a TagtegoryAdapter. Back, the up arrow or any menu
 * item stores the adapter's selection as the favorite time and finishes with RESULT_OK. The
 * isFirstSelection extra chooses between a menu during first-run setup and an up arrow otherwise.
 */
package com.telroren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.telroren.BaseActivity;
import com.telroren.R;
import com.telroren.adapter.TagtegoryAdapter;
import com.telroren.api.ApiClient;
import com.telroren.holder.TagtegoryListHolder;
import com.telroren.model.Tagtegory;
import com.telroren.util.AppPreferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TimesActivity extends BaseActivity {

    private AppPreferences prefs;
    TagtegoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        prefs = AppPreferences.getInstance(this);

        ApiClient.getInstance().loadTimeCategories(this);

        setupToolbar(getIntent().getBooleanExtra("isFirstSelection", false));
    }

    @Subscribe
    public void onGetTagtegoriesEvent(TagtegoryListHolder event) {
        // The sticky event is removed so a later registration does not deliver the same list
        // again.
        EventBus.getDefault().removeStickyEvent(event);
        showCategories(event.getTagtegories());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // During first-run selection the toolbar_favorites menu is shown, and setupToolbar leaves
        // out the up arrow.
        if(getIntent().getBooleanExtra("isFirstSelection", false)) {
            getMenuInflater().inflate(R.menu.toolbar_favorites, menu);
            return true;
        }
        else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    public void setupToolbar(boolean edit) {
        setSupportActionBar(findViewById(R.id.toolbarFavorites));
        getSupportActionBar().setTitle(R.string.times_toolbar_title);

        if(!edit) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24px);
        }
    }

    @Override
    public void onBackPressed() {
        if(adapter != null) {
            // adapter stays null until the categories arrive; in that case nothing is saved, yet
            // RESULT_OK is still returned.
            AppPreferences.getInstance(this).setFavoriteTime(adapter.getSelected());
        }

        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, home included, is handled as back, so it saves the selection too.
        onBackPressed();
        return true;
    }

    public void showCategories(ArrayList<Tagtegory> tagtegories) {
        RecyclerView recyclerView = findViewById(R.id.rvFavorites);

        // Only the children of the first tagtegory are listed, so the list must hold at least one
        // element.
        adapter = new TagtegoryAdapter(tagtegories.get(0).getChilds(), prefs);
        // Two columns; TimesSpanSizeLookup makes some view types fill the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        TimesSpanSizeLookup mSpanSizeLookup = new TimesSpanSizeLookup(this);
        gridLayoutManager.setSpanSizeLookup(mSpanSizeLookup);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

}
