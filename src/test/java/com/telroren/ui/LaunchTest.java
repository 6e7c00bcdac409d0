/*
 * Tests for SplashActivity routing, the rate prompt in MainActivity and MainActivity's
 * notification extras. The topics field of the FirebaseMessaging instance is kept, so tests can
 * clear, seed and check subscriptions. On first launch the splash subscribes to "horoscopo", opens
 * the sign picker, saves MAIN_TOPIC once the result is OK, then opens the times picker, and after
 * that result starts MainActivity and finishes. The helpers sp, until, text and main are static so
 * ChoiceTest can reuse them.
 */
package com.telroren.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telroren.AppTestCase;
import com.telroren.R;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class LaunchTest extends AppTestCase {
    /**
     * Live set of subscribed topics: tests clear it to start fresh and compare copies of it
     * afterwards.
     */
    private final Set<String> topics = FirebaseMessaging.getInstance().topics;

    static SharedPreferences sp() {
        // Opens the preferences file named com.telroren in private mode (0), so tests can seed and
        // read the app's keys.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.telroren", 0);
    }

    // waitFor that also runs the delayed posts (tab switch, drawer)
    static void until(BooleanSupplier c) {
        // Each poll first advances the main looper by 200 ms, so posts delayed that long run
        // before the condition is checked.
        waitFor(() -> { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); return c.getAsBoolean(); });
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent main() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static SplashActivity splash() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash routes only after a delay, so one second of looper time runs its routing
        // before the started activity is read.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return a;
    }

    private static String next(Activity a) {
        // Gives the class name relative to the package, for example ".ui.MainActivity".
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void firstLaunchSubscribesThenSignsThenTimesThenMain() {
        topics.clear();
        SplashActivity a = splash();
        ShadowActivity s = shadowOf(a);
        assertEquals(Set.of("horoscopo"), Set.copyOf(topics));
        Intent signs = s.getNextStartedActivity();
        assertEquals(FavoritesActivity.class.getName(), signs.getComponent().getClassName());
        assertTrue(signs.getBooleanExtra("isFirstSelection", false));
        s.receiveResult(signs, Activity.RESULT_OK, new Intent());
        assertEquals("horoscopo", sp().getString("MAIN_TOPIC", ""));
        Intent times = s.getNextStartedActivity();
        assertEquals(TimesActivity.class.getName(), times.getComponent().getClassName());
        assertTrue(times.getBooleanExtra("isFirstSelection", false));
        s.receiveResult(times, Activity.RESULT_OK, new Intent());
        assertEquals(".ui.MainActivity", next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void laterLaunchesRouteByStoredChoicesAndTopic() {
        sp().edit().putString("PREF_FAVORITE_TAGTEGORIES", "{\"id\":1}").putString("MAIN_TOPIC", "horoscopo").commit();
        // A saved sign with no saved time routes to TimesActivity; once a time is saved, the
        // splash starts MainActivity and finishes.
        assertEquals(".ui.TimesActivity", next(splash()));
        sp().edit().putString("PREF_FAVORITE_TIME", "{\"id\":21}").commit();
        SplashActivity a = splash();
        assertEquals(".ui.MainActivity", next(a));
        assertTrue(a.isFinishing());
        topics.clear();
        topics.add("viejo");
        // A saved topic other than "horoscopo" sends the user back to the sign picker and leaves
        // "horoscopo" as the only subscription.
        sp().edit().putString("MAIN_TOPIC", "viejo").commit();
        assertEquals(".ui.FavoritesActivity", next(splash()));
        assertEquals(Set.of("horoscopo"), Set.copyOf(topics));
    }

    @Test
    public void rateDialogAtTheFibonacciCountOpensTheStoreOnAccept() {
        // With two opens recorded, this launch shows the rate dialog and moves FIBONACCI_STEP to
        // 4.
        sp().edit().putInt("APP_OPENS", 2).commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.rate_dialog_title), shadowOf(d).getTitle().toString());
        assertEquals(4, sp().getInt("FIBONACCI_STEP", 0));
        // Accepting sets HAS_RATED and opens the store's details URI for the package.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sp().getBoolean("HAS_RATED", false));
        assertEquals("market://details?id=com.telroren", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void ratePromptFollowsFibonacciAndStopsOnceRated() {
        // Only create() runs, so every prompt below comes from a direct maybeShowRateDialog call;
        // 'x' marks a call that produced a new dialog.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).create().get();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            a.maybeShowRateDialog();
            shown.append(ShadowAlertDialog.getLatestAlertDialog() != before ? 'x' : '-');
        }
        assertEquals("-xx-x-", shown.toString());
        // Once HAS_RATED is set, no dialog appears and APP_OPENS stays at 8.
        sp().edit().putBoolean("HAS_RATED", true).putInt("APP_OPENS", 8).commit();
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        a.maybeShowRateDialog();
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(8, sp().getInt("APP_OPENS", 0));
    }

    @Test
    public void notificationExtrasOpenTheTimeTabOrTheSlug() {
        // The "time" extra "semanal" opens the weekly tab, whose date reads as a two-digit day, a
        // hyphen, another two-digit day and a word.
        var c = Robolectric.buildActivity(MainActivity.class, main().putExtra("time", "semanal")).setup();
        MainActivity a = c.get();
        until(() -> !text(a, R.id.tvToolbarDate).isEmpty());
        assertEquals(a.getString(R.string.prediction_weekly), text(a, R.id.tvToolbarTitle));
        assertTrue(text(a, R.id.tvToolbarDate).matches("\\d\\d-\\d\\d \\S+"));
        // The first activity is paused and stopped before the second opens, so both are not in the
        // foreground together.
        c.pause().stop();
        // A slug in the form "anual-2024-01-01" opens the yearly prediction, titled with the year
        // alone.
        MainActivity b = Robolectric.buildActivity(MainActivity.class, main().putExtra("slug", "anual-2024-01-01")).setup().get();
        until(() -> !text(b, R.id.tvToolbarDate).isEmpty());
        assertEquals("HORÓSCOPO ANUAL", text(b, R.id.tvToolbarTitle));
        assertEquals("2024", text(b, R.id.tvToolbarDate));
    }
}
