/*
 * Shows one article, either passed in the launching intent or loaded through ApiClient by
 * notification link, notification id or the last segment of the intent's data URI path. Loaded
 * articles arrive as ArticleHolder events in onGetArticleEvent. Every article then goes through
 * showArticle. Articles with bodies render in a single ArticleFragment, tagged "article_fragment",
 * which is created once and afterwards reused through ArticleCallback. Any other article opens its
 * link in WebViewActivity. The article field backs the share item and is also overwritten by the
 * fragment on its own back navigation. Back presses go to the fragment first.
 */
package com.telroren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telroren.BaseActivity;
import com.telroren.R;
import com.telroren.api.ApiClient;
import com.telroren.holder.ArticleHolder;
import com.telroren.model.Article;
import com.telroren.util.AnalyticsLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleActivity extends BaseActivity {
    Article article;

    public void showArticle(Article article) {
        // Non-null bodies mean the article can be rendered natively. Otherwise only its link can
        // be shown, in a web activity.
        if (article.getBodies() != null) showArticleFragment(article);
        else openWebView(article.getLink());
    }

    public void openWebView (String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isArticle", true);
        startActivity(intent);
    }

    public void showArticleFragment (Article article) {
        loadFooterAd();
        // The numeric id becomes a String by appending "". getCategory() must be non-null here.
        AnalyticsLogger.logArticleEvent(article.getId()+"", getResources().getString(R.string.firebase_event_site), this, article.getCategory().getSlug(), article.getSlug(), article.getTitle());
        // Looking the fragment up by tag lets a later article, such as a tapped related one, reuse
        // the existing fragment instead of adding a second one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("article_fragment");
        // When the fragment already exists and implements ArticleCallback, the new article is
        // handed to it instead. The fragment then keeps the current article in its history and
        // rebinds its views.
        if (fragment == null) {
            Bundle args = new Bundle();
            // ArticleFragment.onCreate reads the article back from the arguments under this same
            // "article" key.
            args.putSerializable("article", article);
            fragment = new ArticleFragment();
            fragment.setArguments(args);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.flArticle, fragment, "article_fragment");
            ft.commit();
        } else if (fragment instanceof ArticleCallback) {
            ((ArticleCallback)fragment).onArticleSelected(article);
        }
    }

    public void loadFooterAd(){
        // Each shown article builds a fresh request, so the footer ad reloads per article.
        AdView mAdView = findViewById(R.id.adViewFooterArticle);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void setupToolbar () {
        Toolbar toolbar = findViewById(R.id.tbArticle);
        setSupportActionBar(toolbar);

        // getSupportActionBar() is non-null here only because setSupportActionBar ran just above.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24px);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.site_name));
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("article_fragment");
        // Trace: when the fragment reports false because it had nothing to undo, the check below
        // runs the default back once. Without a listener, the default back runs in the else branch
        // and backPressed = true stops a second call.
        boolean backPressed = false;
        if (fragment instanceof BackPressListener) {
            BackPressListener backPressListener = (BackPressListener)fragment;
            backPressed = backPressListener.onBackPressed();
        } else {
            super.onBackPressed();
            backPressed = true;
        }

        if (!backPressed) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);

        // Precedence is "link", then "article", then the intent's data URI. With isNotification
        // set, the "article" extra is read as a String id, not as a serialized Article.
        if (getIntent().hasExtra("link")) {
            ApiClient.getInstance().loadArticleByLink(getIntent().getStringExtra("link"), this);
            AnalyticsLogger.logNotificationLinkOpen(this, getIntent().getStringExtra("link"));
        }  else if (getIntent().hasExtra("article")){
            if (getIntent().getBooleanExtra("isNotification", false)) {
                ApiClient.getInstance().loadArticleById(getIntent().getStringExtra("article"), this);
                AnalyticsLogger.logNotificationOpen(this, getIntent().getStringExtra("article"));
            } else {
                article = (Article) getIntent().getSerializableExtra("article");
                showArticle(article);
            }
        } else {
            // Example: path "/amor/some-slug" gives lastSlash = 5 and slug "some-slug". A path
            // ending in "/" gives an empty slug.
            String url = getIntent().getData().getPath();
            int lastSlash = url.lastIndexOf('/');
            String slug = url.substring(lastSlash + 1, url.length());
            ApiClient.getInstance().loadArticleBySlug(slug, this);
        }

        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.toolbar_article, menu);
        return true;
    }

    @Subscribe
    public void onGetArticleEvent(ArticleHolder articleHolder) {
        // Removing the sticky copy keeps the same article from being delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(articleHolder);
        article = articleHolder.getArticle();
        showArticle(article);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity directly, skipping the fragment's article history. Every item,
        // handled or not, returns true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.articleShare && article != null) {
            // Shares once the article is loaded. The link is site URL + category slug + "/" +
            // article slug.
            String articleLink = getResources().getString(R.string.url_site) + article.getCategory().getSlug() + "/" + article.getSlug();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, article.getTitle() + ": " + articleLink);
            intent.setType("text/plain");
            startActivity(intent);
        }
        return true;
    }
}
