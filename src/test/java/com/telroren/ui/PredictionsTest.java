/*
 * Robolectric tests of MainActivity's prediction screen: today's load with the favourite sign
 * first, tab changes from arrows, drawer and "next" with back history, card expanding, the version
 * dialogs, and connection errors with retry. start loads the sign list through ApiClient and waits
 * for the sticky TagtegoryListHolder, which it removes. It then saves the fifth sign as the
 * favourite, overwrites the package versionCode and launches MainActivity with an optional slug.
 * The fields ctl, a and signs are set by start and read by every helper, so start (or loaded) must
 * run first in each test.
 */
package com.telroren.ui;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import com.telroren.AppTestCase;
import com.telroren.R;
import com.telroren.api.ApiClient;
import com.telroren.holder.LabeledFlag;
import com.telroren.holder.TagtegoryListHolder;
import com.telroren.model.Tagtegory;
import com.telroren.util.AppPreferences;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class PredictionsTest extends AppTestCase {
    /**
     * Today is taken in Madrid time because the screen shows dates there, so the expected strings
     * match whatever the default zone is.
     */
    final LocalDate today = LocalDate.now(ZoneId.of("Europe/Madrid"));
    ActivityController<MainActivity> ctl;
    MainActivity a;
    List<Tagtegory> signs;

    /**
     * EventBus subscriber that keeps every LabeledFlag posted while registered, in order.
     */
    public static class Flags {
        public final List<LabeledFlag> got = new ArrayList<>();
        @Subscribe public void on(LabeledFlag f) { got.add(f); }
    }

    // Runs the main looper with its clock going on (tabs load 200 ms after the tap).
    static void until(BooleanSupplier c) {
        // idleFor moves the looper clock forward 100 ms per poll, so posts delayed by 200 ms run
        // within two polls.
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return c.getAsBoolean(); });
    }

    // Leo (the service's fifth sign) as favourite, the given versionCode, then MainActivity.
    MainActivity start(int versionCode, String slug) {
        Context ctx = RuntimeEnvironment.getApplication();
        EventBus bus = EventBus.getDefault();
        ApiClient.getInstance().loadCategories(ctx);
        until(() -> bus.getStickyEvent(TagtegoryListHolder.class) != null);
        // Removing the sticky list makes the next call to start wait for a fresh load instead of
        // reusing this one.
        signs = bus.removeStickyEvent(TagtegoryListHolder.class).getTagtegories();
        AppPreferences.getInstance(ctx).setFavoriteTagtegory(signs.get(4));
        // Overwrites the versionCode the app reads from its package info: 1 loads normally, 0 gets
        // the "not recommended" dialog, and -1 gets the minimum-version dialog.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).versionCode = versionCode;
        ctl = Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class).putExtra("slug", slug));
        return a = ctl.setup().get();
    }

    void loaded() {
        start(1, null);
        // Loading is finished once the toolbar date shows today as "dd MMMM".
        until(() -> text(R.id.tvToolbarDate).equals(day(today)));
    }

    String text(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    ViewGroup group(int id) { return a.findViewById(id); }
    Fragment frag(String tag) { return a.getSupportFragmentManager().findFragmentByTag(tag); }
    static String title(View card) { return ((TextView) card.findViewById(R.id.tvBodyHeader)).getText().toString(); }
    /**
     * A card's first child is the clickable header and its second is the expandable body.
     */
    static ExpandableRelativeLayout body(View card) { return (ExpandableRelativeLayout) ((ViewGroup) card).getChildAt(1); }
    /**
     * Uses the default locale, so month names match the app's own formatting.
     */
    static String fmt(LocalDate d, String p) { return d.format(DateTimeFormatter.ofPattern(p, Locale.getDefault())); }
    static String day(LocalDate d) { return fmt(d, "dd MMMM"); }

    @Test
    public void versionOkLoadsTodayWithFavouriteFirstAndShares() {
        loaded();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The loading fragment sits inside flConnectionError, which is hidden once the prediction
        // shows.
        assertEquals(R.id.flConnectionError, ((View) frag("loading_fragment").getView().getParent()).getId());
        assertEquals(View.GONE, a.findViewById(R.id.flConnectionError).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.flMain).getVisibility());
        assertEquals("HOY", text(R.id.tvToolbarTitle));
        ViewGroup main = group(R.id.mainSymbolContainer), other = group(R.id.otherSymbolsContainer);
        assertEquals(1, main.getChildCount());
        assertEquals("Leo", title(main.getChildAt(0)));
        assertTrue(body(main.getChildAt(0)).isExpanded());
        // 11 cards, an ad row after the 3rd, 6th and 9th card counted from the main one
        assertEquals(14, other.getChildCount());
        List<String> names = new ArrayList<>(), expected = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            assertEquals(i % 4 == 2, other.getChildAt(i).getId() == R.id.adViewPrediction);
            if (i % 4 != 2) names.add(title(other.getChildAt(i)));
        }
        // The other cards keep the service's sign order, minus the favourite.
        for (Tagtegory t : signs) if (t != signs.get(4)) expected.add(t.getName());
        assertEquals(expected, names);
        assertEquals(a.getString(R.string.bt_next_today), text(R.id.tvPredictionNext));
        main.findViewById(R.id.ivPredictionShare).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the daily URL for today's ISO date (yyyy-MM-dd).
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://www.horoscope.example/horoscopo-diario/diario-" + today));
    }

    @Test
    public void tabsArrowsWrapNextAndBackHistory() {
        // Dates are shown in Madrid time whatever the device's zone
        TimeZone zone = TimeZone.getDefault();
        // A New York default zone shows that dates stay in Madrid time, and the finally block
        // restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            tabs();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    void tabs() {
        loaded();
        LocalDate mon = today.with(DayOfWeek.MONDAY);
        String m = fmt(today, "MMMM");
        // dates[0] is the starting date, and dates[k + 1] is expected after tap k. The weekly date
        // is Monday's "dd-" joined to Sunday's "dd MMMM", and the monthly date is the month name
        // with a capital first letter.
        String[] dates = {day(today), day(today.minusDays(1)), fmt(today, "yyyy"), day(today.minusDays(1)),
                day(today.plusDays(1)), fmt(mon, "dd-") + day(mon.plusDays(6)), m.substring(0, 1).toUpperCase() + m.substring(1)};
        String[] titles = {"AYER", "ANUAL", "AYER", "MAÑANA", "SEMANAL", "MENSUAL"};
        int[] taps = {R.id.ivArrowBack, R.id.ivArrowBack, R.id.ivArrowForward, R.id.tvDrawerTomorrow, R.id.tvPredictionNext, R.id.ivArrowForward};
        int[] next = {R.string.bt_next_yesterday, R.string.bt_next_yearly, R.string.bt_next_yesterday,
                R.string.bt_next_tomorrow, R.string.bt_next_weekly, R.string.bt_next_monthly};
        for (int i = 0; i < taps.length; i++) {
            // k is an effectively final copy of i for the lambda.
            int k = i;
            a.findViewById(taps[i]).performClick();
            until(() -> text(R.id.tvToolbarTitle).equals(titles[k]) && text(R.id.tvToolbarDate).equals(dates[k + 1]));
            assertEquals(a.getString(next[i]), text(R.id.tvPredictionNext));
        }
        // Back replays the history in reverse: each press restores the earlier date, title and
        // next label, ending at HOY, and one more press finishes the activity.
        for (int i = dates.length - 2; i >= 0; i--) {
            a.onBackPressed();
            assertEquals(dates[i], text(R.id.tvToolbarDate));
            assertEquals(i == 0 ? "HOY" : titles[i - 1], text(R.id.tvToolbarTitle));
            assertEquals(a.getString(i == 0 ? R.string.bt_next_today : next[i - 1]), text(R.id.tvPredictionNext));
        }
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void nextFromAnotherCardOpensItThereAndARebindMeanwhileIsSafe() throws Exception {
        loaded();
        View card = group(R.id.otherSymbolsContainer).getChildAt(0);
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions from any thread, such as animation callbacks, are collected instead of
        // crashing the run; the old handler is restored in the finally block.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            card.findViewById(R.id.tvPredictionNext).performClick();
            until(() -> text(R.id.tvToolbarTitle).equals("MAÑANA"));
            View opened = group(R.id.otherSymbolsContainer).getChildAt(0);
            // "next" on another card switches to tomorrow and puts that same sign's card first
            // among the other cards, expanded.
            assertEquals(title(card), title(opened));
            assertTrue(body(opened).isExpanded());
            // The card is rebound while the centering waits for the expand animation.
            ((PredictionFragment) frag("prediction_fragment")).reload();
            // 600 ms of real time lets timer-driven animation work fire, and idle() then runs
            // whatever it posted; the test passes only if nothing threw.
            Thread.sleep(600);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void versionNotRecommendedOffersLaterBelowMinimumOnlyUpdate() {
        start(0, null);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.not_recommended_version_message), shadowOf(d).getMessage().toString());
        d.getButton(BUTTON_NEGATIVE).performClick();
        // "Later" on the not-recommended dialog lets today's prediction load; the activity is
        // destroyed before the next start.
        until(() -> text(R.id.tvToolbarDate).equals(day(today)));
        ctl.pause().stop().destroy();

        start(-1, null);
        // getLatestAlertDialog still returns the earlier dialog, so the wait is for a different
        // one.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != d);
        AlertDialog d3 = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.not_min_version_message), shadowOf(d3).getMessage().toString());
        // Below the minimum version, the progress bar is hidden and only the update button
        // remains; it opens the store for this package, and no prediction fragment is ever added.
        assertEquals(View.GONE, a.findViewById(R.id.pbMainActivity).getVisibility());
        assertEquals(View.GONE, d3.getButton(BUTTON_NEGATIVE).getVisibility());
        d3.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        assertNull(frag("prediction_fragment"));
    }

    @Test
    public void cardHeaderTogglesWithAnimatedArrow() {
        loaded();
        View card = group(R.id.otherSymbolsContainer).getChildAt(0), header = ((ViewGroup) card).getChildAt(0);
        ImageView arrow = header.findViewById(R.id.ivBodyHeader);
        // The first header click expands the card and the second collapses it; each time the arrow
        // is an AnimatedVectorDrawable inflated from the up or down resource that matches the new
        // state.
        for (boolean open : new boolean[] {true, false}) {
            header.performClick();
            assertEquals(open, body(card).isExpanded());
            assertEquals(open ? View.VISIBLE : View.GONE, body(card).getVisibility());
            assertTrue(arrow.getDrawable() instanceof AnimatedVectorDrawable);
            assertEquals(open ? R.drawable.ic_animated_arrow_up : R.drawable.ic_animated_arrow_down,
                    shadowOf(arrow.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void unknownSlugKeepsScreenConnectionErrorRetries() throws IOException {
        Flags flags = new Flags();
        // Registered before start so the first flag from the slug lookup is caught.
        EventBus.getDefault().register(flags);
        start(0, "desconocido");
        until(() -> !flags.got.isEmpty());
        // An unknown slug gives a flag that is not a connection failure, no error fragment, and a
        // progress bar that stays visible.
        assertFalse(flags.got.get(0).isConnectionFailed());
        assertNull(frag("connection_error_fragment"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.pbMainActivity).getVisibility());
        // A closed port: the load fails to connect. The first retry checks the version (2: the dialog), the second
        // reloads the tab.
        for (boolean checked : new boolean[] {false, true}) {
            String url;
            // The socket binds a free port and is closed at once, leaving a URL on which the
            // connection is refused.
            try (ServerSocket s = new ServerSocket(0)) { url = "http://127.0.0.1:" + s.getLocalPort() + "/"; }
            ApiClient.getInstance().loadPrediction(url, null, a);
            until(() -> frag("connection_error_fragment") != null && frag("connection_error_fragment").getView() != null);
            assertEquals(View.GONE, a.findViewById(R.id.flMain).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.flConnectionError).getVisibility());
            Fragment error = frag("connection_error_fragment");
            // versionChecked is false on the first error, so that retry checks the version again;
            // with versionCode 0 this shows the dialog, which is dismissed. The second retry
            // reloads the tab directly.
            assertEquals(checked, error.getArguments().getBoolean("versionChecked"));
            error.getView().findViewById(R.id.btConnectionRetry).performClick();
            if (!checked) {
                until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
                ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_NEGATIVE).performClick();
            }
            // After each retry the main content returns showing today's date.
            until(() -> a.findViewById(R.id.flMain).getVisibility() == View.VISIBLE);
            assertEquals(day(today), text(R.id.tvToolbarDate));
        }
    }
}
