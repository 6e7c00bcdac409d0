/*
 * Intercepts link taps inside article body WebViews and routes each by host. Site links load in
 * the app by slug, or in WebViewActivity when under tags. Two messaging hosts open their app, with
 * a store page as fallback. Everything else opens in WebViewActivity. Both
 * shouldOverrideUrlLoading overloads share handleUri, which returns true in every case, so the
 * body WebView itself never navigates.
 */
package com.telroren.ui;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telroren.R;
import com.telroren.api.ApiClient;

class ArticleWebViewClient extends WebViewClient {
    final ArticleFragment fragment;

    ArticleWebViewClient(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    private boolean handleUri(Uri uri) {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host != null) {
            if (host.equals(this.fragment.getResources().getString(R.string.site_host))) {
                // A site link without a path is swallowed.
                if (path == null) {
                    return true;
                }

                // Site links under "/tags/..." open in the web activity. Any other path loads in
                // the app as an article by its last segment, e.g. "/amor/slug" loads "slug". A
                // one-segment path has no category.
                String category = path.lastIndexOf('/') > 0 ? path.substring(1, path.lastIndexOf('/')) : "";
                // Examples: "/tags/x" gives category "tags"; "/a/b/c" gives "a/b", which loads
                // slug "c"; "/slug" has lastIndexOf 0, so category "".
                if (category.equals("tags")) {
                    this.fragment.openUrl(uri.toString());
                } else {
                    int lastSlash = path.lastIndexOf('/');
                    String slug = path.substring(lastSlash + 1, path.length());
                    // Only the last path segment is sent to ApiClient as the slug.
                    ApiClient.getInstance().loadArticleBySlug(slug, this.fragment.getContext());
                }
            } else if (host.equals("m.me")) {
                try {
                    // The link's path is appended to the app's own URI scheme.
                    Uri pageUri = Uri.parse("fb-messenger://user" + path);
                    Intent intent = new Intent("android.intent.action.VIEW", pageUri);
                    this.fragment.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException ignored) {
                    this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca")));
                    return true;
                }
            } else if (host.equals("api.whatsapp.com")) {
                try {
                    Intent intent = new Intent ("android.intent.action.VIEW", uri);
                    // Restricting the intent to one package makes it fail when that app is
                    // missing, which triggers the store fallback.
                    intent.setPackage("com.whatsapp");
                    this.fragment.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException ignored) {
                    this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                    return true;
                }
            } else {
                this.fragment.openUrl(uri.toString());
            }
        }

        return true;
    }

    /**
     * The request-based overload is used from API 24; older versions call the String one.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return this.handleUri(request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.handleUri(Uri.parse(url));
    }
}
