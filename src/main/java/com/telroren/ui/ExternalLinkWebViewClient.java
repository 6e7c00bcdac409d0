/*
 * Intercepts WebView navigation for WebViewActivity: both shouldOverrideUrlLoading overloads pass
 * the URL to handleUrl, and a true result keeps the WebView from loading it. mailto: links open a
 * send chooser. Links on play.app.goo.gl open the target found after ?link= in the
 * com.android.vending package, then step the activity's WebView back. loaded becomes true when any
 * page finishes.
 */
package com.telroren.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExternalLinkWebViewClient extends WebViewClient {

    boolean loaded = false;
    final WebViewActivity activity;

    ExternalLinkWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    private boolean handleUrl(Uri localUri) {
        String url = localUri.toString();

        if(url.startsWith("mailto:")) {
            String email = url.replaceFirst("mailto:", "");
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ email });

            activity.startActivity(Intent.createChooser(emailIntent, "Enviar correo"));
            return true;
        }

        if("play.app.goo.gl".equals(localUri.getHost())) {
            // 6 is the length of "?link=", so for a URL ending in "?link=abc" the result is "abc";
            // any parameters after it stay attached.
            url = url.substring(url.indexOf("?link=") + 6, url.length());

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.setPackage("com.android.vending");
            activity.startActivity(i);

            activity.webView.goBack();

            return true;
        }

        return false;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        loaded = true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(Uri.parse(url));
    }

}
