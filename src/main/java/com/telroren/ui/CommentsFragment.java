/*
 * Renders the comments by loading a hand-built HTML snippet into a WebView. The same setup is
 * applied to the main view and to every pop-up WebView. One WebChromeClient instance serves all of
 * them, so pop-ups opened from pop-ups stack in the same root.
 */
package com.telroren.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telroren.R;
import com.telroren.api.holder.ReloadCommentsHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * The comments of the article at the "url" argument. A sign-in window opened from them is shown
 * over them; when it closes, ReloadCommentsHolder asks the article to load them anew.
 */
public class CommentsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must be a ViewGroup because pop-up WebViews are added to it at run time.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_comments, container, false);
        WebView webView = rootView.findViewById(R.id.wvComments);
        setup(webView);
        // Without these two settings, the page's requests to open a window would never reach
        // onCreateWindow.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView window = new WebView(getContext());
                setup(window);
                // Reusing this client lets a pop-up open further pop-ups and report its own close.
                window.setWebChromeClient(this);
                // Added last, so it draws over the comments view and over any earlier pop-up.
                rootView.addView(window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(window);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onCloseWindow(WebView window) {
                rootView.removeView(window);
                // Sticky, so the event is kept even if no subscriber is registered at that moment.
                EventBus.getDefault().postSticky(new ReloadCommentsHolder());
            }
        });
        // The arguments must hold url, which becomes the data-href attribute of the comments
        // element the script fills.
        String html = "<div id=\"fb-root\"></div><div class=\"fb-comments\" data-href=\"" + getArguments().getString("url")
                + "\" data-width=\"100%\" data-numposts=\"10\"></div>"
                + "<script async src=\"https://connect.facebook.net/es_ES/sdk.js#xfbml=1&version=v3.2\"></script>";
        // The base URL gives the snippet that site's origin, so the loaded script and its cookies
        // act as if the page were served from that site.
        webView.loadDataWithBaseURL("https://www.facebook.com", html, "text/html", "utf-8", null);
        return rootView;
    }

    private void setup(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Third-party cookie acceptance is set per WebView, which is why it belongs in setup
        // instead of being done once.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }
}
