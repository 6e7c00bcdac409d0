/*
 * Robolectric tests that open ArticleActivity in each way it accepts: a view intent on a site URL,
 * a "link" extra, an "article" id string or a Gson-built Article object. They then check what the
 * screen builds from the service reply. The helper open runs the full create, start and resume
 * setup, and link joins SITE with a path. The helper title returns null until the title view
 * exists, so the waitFor polls from AppTestCase can check for content without failing early. The
 * checks cover the body and ad layout, related articles, comments, sharing, back navigation, the
 * unknown-slug error and YouTube fullscreen handling.
 */
package com.telroren.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.telroren.AppTestCase;
import com.telroren.R;
import com.telroren.holder.LabeledFlag;
import com.telroren.model.Article;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ArticleTest extends AppTestCase {
    /**
     * SITE is joined directly to each path, so it must end with a slash; ROMANTIC is the title the
     * first test waits for and then expects in the share text.
     */
    static final String SITE = "https://www.horoscope.example/", ROMANTIC = "Los signos más románticos del zodiaco";

    /**
     * setup() drives the activity to resumed, so its views exist before any assertion reads them.
     */
    static ArticleActivity open(Intent intent) {
        return Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
    }

    static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(SITE + path));
    }

    static String title(Activity a) {
        TextView t = a.findViewById(R.id.tvArticleTitle);
        // A null result means the layout has no title view yet, which lets waitFor keep polling
        // instead of throwing.
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void deepLinkShowsBodiesAdsCommentsRelatedAndShares() {
        Intent view = link("astrologia/signos-mas-romanticos");
        // Resolving the view intent through the package manager proves the manifest routes this
        // site URL to ArticleActivity.
        assertEquals(ArticleActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        ArticleActivity a = open(view);
        waitFor(() -> ROMANTIC.equals(title(a)));
        LinearLayout bodies = a.findViewById(R.id.llBodiesArticle);
        // The six children are three body WebViews, each followed by its AdView; the loop checks
        // the pairs at 0/1, 2/3 and 4/5.
        assertEquals(6, bodies.getChildCount());
        for (int i = 0; i < 6; i += 2) assertTrue(bodies.getChildAt(i) instanceof WebView && bodies.getChildAt(i + 1) instanceof AdView);
        // The second body (child 2) was loaded with loadDataWithBaseURL, and its HTML must start
        // with the expected paragraph.
        assertTrue(shadowOf((WebView) bodies.getChildAt(2)).getLastLoadDataWithBaseURL().data.startsWith("<br><p>Cáncer"));
        assertEquals(View.GONE, a.findViewById(R.id.flYoutube).getVisibility());
        RecyclerView related = a.findViewById(R.id.rvRelated);
        // Waits for both related rows and for the first row's image to be decoded into a
        // BitmapDrawable, so image loading has finished.
        waitFor(() -> related.getChildCount() == 2 && ((ImageView) related.getChildAt(0).findViewById(R.id.ivRelatedItemImage)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvRelatedTitle).getVisibility());
        // The comments fragment receives the deep link's full URL as its "url" argument.
        assertEquals(view.getDataString(), a.getSupportFragmentManager().findFragmentByTag("comments_fragment").getArguments().getString("url"));

        shadowOf(a).clickMenuItem(R.id.articleShare);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the title, a colon and a space, then the article URL.
        assertEquals(ROMANTIC + ": " + view.getDataString(), share.getStringExtra(Intent.EXTRA_TEXT));

        View item = related.getChildAt(1);
        String other = ((TextView) item.findViewById(R.id.tvRelatedItemTitle)).getText().toString();
        long now = SystemClock.uptimeMillis();
        float x = item.getLeft() + 5, y = item.getTop() + 5;
        // A down and an up at one point 5 px inside the second related row, 50 ms apart and
        // sharing one down time, form a tap that opens that article.
        related.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        related.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> other.equals(title(a)));
        // The first back returns from the related article to the original one, and the second
        // share still uses the original URL; only the next back finishes the activity.
        a.onBackPressed();
        assertEquals(ROMANTIC, title(a));
        shadowOf(a).clickMenuItem(R.id.articleShare);
        assertEquals(ROMANTIC + ": " + view.getDataString(), shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void opensByLinkByIdOrObjectAndNoBodiesOpensWebView() {
        ArticleActivity byLink = open(new Intent().putExtra("link", SITE + "noticias/bienestar/rituales-de-ano-nuevo"));
        waitFor(() -> "Rituales para empezar el año".equals(title(byLink)));
        ArticleActivity byId = open(new Intent().putExtra("article", "4").putExtra("isNotification", true));
        waitFor(() -> "Meditar cinco minutos al día".equals(title(byId)));
        // This Article JSON has no bodies, so the activity starts WebViewActivity with the link as
        // "url" and isArticle set to true.
        Article empty = new Gson().fromJson("{\"id\":9,\"slug\":\"s\",\"title\":\"T\",\"link\":\"" + SITE + "bienestar/s\"}", Article.class);
        ArticleActivity a = open(new Intent().putExtra("article", empty));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(SITE + "bienestar/s", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("isArticle", false));
    }

    @Test
    public void unknownSlugIsAServiceErrorAndShowsNothing() {
        // An unknown slug posts a sticky LabeledFlag that is not a connection failure, adds no
        // article fragment, and leaves the share item doing nothing.
        ArticleActivity a = open(link("astrologia/no-existe"));
        waitFor(() -> EventBus.getDefault().getStickyEvent(LabeledFlag.class) != null);
        LabeledFlag flag = EventBus.getDefault().getStickyEvent(LabeledFlag.class);
        assertFalse(flag.isConnectionFailed());
        assertEquals("No hemos encontrado lo que buscas.", flag.getLabel());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("article_fragment"));
        shadowOf(a).clickMenuItem(R.id.articleShare);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    static YoutubeFragment youtube(ArticleActivity a) {
        // Returns null until the activity has added the YouTube fragment.
        return (YoutubeFragment) a.getSupportFragmentManager().findFragmentByTag("youtube_fragment");
    }

    @Test
    public void youtubeIframePlaysFullscreenAndBackLeavesItPaused() {
        ActivityController<ArticleActivity> ctl = Robolectric.buildActivity(ArticleActivity.class, link("astrologia/mercurio-retrogrado")).setup();
        ArticleActivity a = ctl.get();
        waitFor(() -> title(a) != null && title(a).startsWith("Mercurio"));
        // Advances the main looper clock by one second so delayed posts run before fullscreen is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> youtube(a) != null && youtube(a).fullscreen);
        assertEquals(View.VISIBLE, a.findViewById(R.id.flYoutube).getVisibility());
        YoutubeFragment yt = youtube(a);
        // Leaving and coming back keeps the one player.
        ctl.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, yt.getChildFragmentManager().getFragments().size());
        List<String> calls = new ArrayList<>();
        YouTubePlayer player = yt.player;
        // The proxy records each call as its method name plus its first argument
        // (setFullscreen(false) becomes "setFullscreenfalse") and then forwards the call to the
        // real player.
        yt.player = (YouTubePlayer) Proxy.newProxyInstance(YouTubePlayer.class.getClassLoader(), new Class<?>[] {YouTubePlayer.class}, (p, m, args) -> {
            calls.add(m.getName() + (args == null ? "" : args[0]));
            return m.invoke(player, args);
        });
        // The first back pauses the video and leaves fullscreen instead of finishing the activity.
        a.onBackPressed();
        assertTrue(calls.containsAll(List.of("pause", "setFullscreenfalse")));
        assertFalse(yt.fullscreen);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
