/*
 * Robolectric tests for the settings screen, analytics and ad setup, and SVG image loading. The
 * static helpers click a preference row by key, search the logs of a tag for a line containing
 * every given fragment, and read private fields by reflection. Each test drives a real activity
 * and checks the side effects it leaves behind.
 */
package com.telroren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.preference.Preference;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telroren.ui.ArticleActivity;
import com.telroren.ui.MainActivity;
import com.telroren.ui.TimesActivity;
import com.telroren.ui.WebViewActivity;
import com.telroren.ui.config.ConfigActivity;
import com.telroren.util.AppPreferences;
import com.telroren.util.glide.GlideUtils;
import com.telroren.util.glide.SvgRequestListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class ServicesTest extends AppTestCase {

    /**
     * Clicks the first row whose Preference key equals key. If no row matches, it fails with the
     * key as the message, for example after a key is renamed.
     */
    static void click(ListView list, String key) {
        for (int i = 0; i < list.getCount(); i++)
            if (key.equals(((Preference) list.getItemAtPosition(i)).getKey())) {
                // Passing the row index as both position and id triggers the preference's own
                // click handling.
                list.performItemClick(null, i, i);
                return;
            }
        fail(key);
    }

    static boolean logged(String tag, String... parts) {
        // True if any log line under tag contains all parts, in any order; for example, parts
        // article_event and astrologia match one line that holds both.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> List.of(parts).stream().allMatch(l.msg::contains));
    }

    static Object field(Object o, String name) throws Exception {
        // Looks only in the runtime class, not in superclasses, so the field must be declared
        // directly on o's class.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void settingsActOnEachPreference() {
        ConfigActivity act = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        // The preference fragment is attached after setup, so the test waits for its view before
        // reading the list.
        waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("config_fragment") != null
                && act.getSupportFragmentManager().findFragmentByTag("config_fragment").getView() != null);
        // The fragment's root view is cast to ListView, so the preference screen must be backed by
        // a list.
        ListView list = (ListView) act.getSupportFragmentManager().findFragmentByTag("config_fragment").getView();
        String topic = act.getString(R.string.firebase_site_topic);
        // Seeds the topic as subscribed, so the first toggle should unsubscribe and the second
        // should subscribe again.
        FirebaseMessaging.getInstance().topics.add(topic);
        click(list, "key_notifications");
        assertFalse(FirebaseMessaging.getInstance().topics.contains(topic));
        click(list, "key_notifications");
        assertTrue(FirebaseMessaging.getInstance().topics.contains(topic));
        // A single click should turn sound off, so this passes only if sound notifications start
        // out enabled.
        click(list, "KEY_SOUND_NOTIFICATIONS");
        assertFalse(AppPreferences.getInstance(act).isSoundNotifications());

        // Each row holds a preference key, the expected last path segment of the info URL, and the
        // string resource name of the expected toolbar title.
        String[][] pages = {{"key_contact", "1", "preferences_contact"}, {"key_legal", "2", "preferences_legal"},
                {"key_privacity", "3", "preferences_privacity"}};
        for (String[] p : pages) {
            click(list, p[0]);
            // getNextStartedActivity consumes the intent, so each loop pass sees the intent
            // started by its own click.
            Intent i = shadowOf(act).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
            assertTrue(i.getStringExtra("url").endsWith("/info/" + p[1]));
            // The title resource is looked up by name at run time so the table above can hold
            // plain names.
            assertEquals(act.getString(act.getResources().getIdentifier(p[2], "string", act.getPackageName())), i.getStringExtra("toolbarTitle"));
        }
        click(list, "KEY_NOTIFICATION_TIMES");
        assertEquals(TimesActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        CookieManager cookies = CookieManager.getInstance();
        // Stores a cookie so the outcome of each dialog button can be seen.
        cookies.setCookie("https://www.horoscope.example/", "a=1");
        click(list, "key_erase_cookies");
        // The negative button must leave the cookie in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNotNull(cookies.getCookie("https://www.horoscope.example/"));
        click(list, "key_erase_cookies");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Cookie removal may finish later, so the test polls instead of asserting at once.
        waitFor(() -> !cookies.hasCookies());
    }

    @Test
    public void analyticsAndAdsReachTheirStandIns() throws Exception {
        String link = "https://www.horoscope.example/noticias/astrologia/luna-llena-de-diciembre";
        Robolectric.buildActivity(ArticleActivity.class, new Intent().putExtra("link", link)).setup();
        // Opening an article from a link extra should log the open event with that link
        // immediately.
        assertTrue(logged("FirebaseAnalytics", "notification_link_open_event", link));
        // The article event needs the article to load from WebServiceStub first; the slug and
        // category taken from the link's path should appear in the logged line.
        waitFor(() -> logged("FirebaseAnalytics", "article_event", "luna-llena-de-diciembre", "astrologia"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An app activation event is expected as soon as MainActivity is set up.
        assertTrue(logged("AppEventsLogger", "fb_mobile_activate_app"));
        // Reaches the ad object through two private fields, so renaming interstitialAdLoader or
        // interstitialAd breaks this test.
        Object ad = field(field(main, "interstitialAdLoader"), "interstitialAd");
        // The ad's unit id must come from the ad_interstitial string resource.
        assertEquals(main.getString(R.string.ad_interstitial), field(ad, "unitId"));
    }

    @Test
    public void svgSymbolsLoadIntoImageViews() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView sign = new ImageView(act), broken = new ImageView(act);
        List<Object> failures = new ArrayList<>();
        // broken starts with a software layer so the test can see the listener reset it when the
        // load fails.
        broken.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The first request decodes an SVG with a cross-fade. The second adds a listener that
        // records the first suppressed cause of its failure.
        GlideUtils.getRequestManager(act).as(PictureDrawable.class).transition(DrawableTransitionOptions.withCrossFade())
                .addListener(new SvgRequestListener()).load(Uri.parse("https://cdn.example/signs/aries.svg")).into(sign);
        GlideUtils.getRequestManager(act).as(PictureDrawable.class).addListener(new SvgRequestListener())
                .addListener(new RequestListener<PictureDrawable>() {
                    // add returns true, so && false makes the listener return false and leaves the
                    // normal failure handling to Glide.
                    public boolean onLoadFailed(GlideException e, Object mo, Target<PictureDrawable> t, boolean first) { return failures.add(e.getSuppressed()[0]) && false; }
                    public boolean onResourceReady(PictureDrawable r, Object mo, Target<PictureDrawable> t, DataSource s, boolean first) { return false; }
                }).load(Uri.parse("https://cdn.example/img/1.png")).into(broken);
        // Both loads are asynchronous, so the test waits until the SVG is shown and the failure
        // has been recorded.
        waitFor(() -> sign.getDrawable() instanceof PictureDrawable && !failures.isEmpty());
        // A positive width shows that the SVG was actually parsed, not merely wrapped in an empty
        // Picture.
        assertTrue(((PictureDrawable) sign.getDrawable()).getPicture().getWidth() > 0);
        // SvgRequestListener is expected to switch a successful view to a software layer and set a
        // failed view back to none.
        assertEquals(View.LAYER_TYPE_SOFTWARE, sign.getLayerType());
        assertEquals(View.LAYER_TYPE_NONE, broken.getLayerType());
        // The recorded cause must carry the SVG decoder's message.
        assertEquals("Cannot load SVG from stream", ((Exception) failures.get(0)).getMessage());
    }
}
