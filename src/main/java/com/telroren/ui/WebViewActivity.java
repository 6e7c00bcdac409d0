/*
 * Shows the page named by the url extra in a WebView with JavaScript on, and zooms text to 80%
 * unless isArticle is true. ExternalLinkWebViewClient intercepts mail and store links, and uses
 * the package-visible webView to step back after a store link. Back walks the WebView history
 * before leaving the activity, while the toolbar's up arrow finishes at once. The title comes from
 * the toolbarTitle extra, falling back to the site name.
 */
package com.telroren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import com.telroren.BaseActivity;
import com.telroren.R;

public class WebViewActivity extends BaseActivity {

    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        webView = findViewById(R.id.wvWeb);

        if(!intent.getBooleanExtra("isArticle", false)) {
            webView.getSettings().setTextZoom(80);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ExternalLinkWebViewClient(this));
        webView.loadUrl(url);

        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no item reaches default handling.
        return true;
    }

    @Override
    public void onBackPressed(){
        if(webView.canGoBack()) {
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.wvToolbar);
        setSupportActionBar(toolbar);

        String title;

        if(getIntent().hasExtra("toolbarTitle")) {
            title = getIntent().getStringExtra("toolbarTitle");
        }
        else {
            title = getResources().getString(R.string.site_name);
        }

        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24px);
    }

}
