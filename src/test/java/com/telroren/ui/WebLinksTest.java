/*
 * Drives the WebViewClient of an article body and of WebViewActivity by calling
 * shouldOverrideUrlLoading directly, then reading what the shadow activity recorded as started.
 * Site article slugs reload the article in place, other site paths and foreign hosts open
 * WebViewActivity, messaging links go to their app or its store page, and javascript links are
 * swallowed. The second test also checks WebViewActivity's setup, its mail and Play links, and how
 * back walks the page history before the activity finishes.
 */
package com.telroren.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telroren.AppTestCase;
import com.telroren.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

public class WebLinksTest extends AppTestCase {
    static final String SITE = ArticleTest.SITE;

    @Test
    public void articleBodyLinks() {
        ArticleActivity a = ArticleTest.open(ArticleTest.link("astrologia/luna-llena-de-diciembre"));
        waitFor(() -> a.findViewById(R.id.llBodiesArticle) != null);
        // The body WebView is taken as the third child of the bodies container, so the cast fails
        // if the layout puts another view at that index.
        WebView body = (WebView) ((ViewGroup) a.findViewById(R.id.llBodiesArticle)).getChildAt(2);
        WebViewClient client = shadowOf(body).getWebViewClient();
        ShadowActivity sa = shadowOf(a);
        // True with no started activity (checked below) means a two-segment site path loads that
        // article in this same activity, so only the title changes.
        assertTrue(client.shouldOverrideUrlLoading(body, SITE + "astrologia/mercurio-retrogrado"));
        waitFor(() -> "Mercurio retrógrado: cómo sobrevivir".equals(ArticleTest.title(a)));
        assertNull(sa.getNextStartedActivity());
        // A one-segment path is a slug too, and the root asks for an empty one.
        assertTrue(client.shouldOverrideUrlLoading(body, SITE + "signos-mas-romanticos"));
        waitFor(() -> ArticleTest.ROMANTIC.equals(ArticleTest.title(a)));
        assertTrue(client.shouldOverrideUrlLoading(body, SITE));
        // A site tag page and a foreign host are handled alike: WebViewActivity gets the URL
        // unchanged in its "url" extra.
        for (String url : new String[] {SITE + "tags/luna", "https://example.org/p"}) {
            assertTrue(client.shouldOverrideUrlLoading(body, url));
            Intent web = sa.getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(url, web.getStringExtra("url"));
        }
        assertTrue(client.shouldOverrideUrlLoading(body, "https://m.me/horoscopo"));
        assertEquals("fb-messenger://user/horoscopo", sa.getNextStartedActivity().getDataString());
        // Without the messaging app its store page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        assertTrue(client.shouldOverrideUrlLoading(body, "https://api.whatsapp.com/send?text=hola"));
        assertEquals(store.getData(), sa.getNextStartedActivity().getData());
        // Reported as handled, yet nothing is started.
        assertTrue(client.shouldOverrideUrlLoading(body, "javascript:void(0)"));
        assertNull(sa.getNextStartedActivity());
    }

    @Test
    public void webPageLinksAndBack() {
        String url = SITE + "legal", store = "https://play.google.com/store/apps/details?id=com.example";
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", url).putExtra("toolbarTitle", "Aviso legal")).setup().get();
        ShadowWebView web = shadowOf(a.webView);
        // The activity loads the "url" extra, sets text zoom to 80 and shows the "toolbarTitle"
        // extra as the action bar title.
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals(80, a.webView.getSettings().getTextZoom());
        assertEquals("Aviso legal", a.getActionBar().getTitle());
        WebViewClient client = web.getWebViewClient();
        ShadowActivity sa = shadowOf(a);
        // A mailto link goes to a chooser whose wrapped intent lists the address without its
        // scheme in EXTRA_EMAIL.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "mailto:hola@horoscope.example"));
        Intent chooser = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertArrayEquals(new String[] {"hola@horoscope.example"},
                chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Three history entries give goBack something to step over, so the Play link's single
        // goBack can be counted.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(SITE + "a");
        web.pushEntryToHistory(SITE + "b");
        // The inner link parameter is opened in the Play Store package, and the page steps back
        // once.
        assertTrue(client.shouldOverrideUrlLoading(a.webView, "https://play.app.goo.gl/?link=" + store));
        Intent open = sa.getNextStartedActivity();
        assertEquals(store, open.getDataString());
        assertEquals("com.android.vending", open.getPackage());
        assertEquals(1, web.getGoBackInvocations());
        // False hands this site URL back to the WebView to load itself.
        assertFalse(client.shouldOverrideUrlLoading(a.webView, SITE + "otra"));
        // Back steps the WebView back while it can; only the next back, with no history left,
        // finishes the activity.
        a.onBackPressed();
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
