/*
 * Tests for the sign and time pickers, the drawer's sign entry, and the AppPreferences list round
 * trip. The app stores choices as JSON strings in the shared preferences returned by
 * LaunchTest.sp, so the tests seed or inspect those strings directly. The helper item maps a flat
 * index onto the two-column grid, and mainCard reads the header of the main prediction card.
 */
package com.telroren.ui;

import static com.telroren.ui.LaunchTest.sp;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.preference.Preference;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telroren.AppTestCase;
import com.telroren.R;
import com.telroren.ui.config.ConfigActivity;
import com.telroren.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

public class ChoiceTest extends AppTestCase {
    /**
     * Preference key under which the chosen sign's JSON is stored.
     */
    private static final String SIGN = "PREF_FAVORITE_TAGTEGORIES";

    // The grid's rows hold two items each
    private static View item(Activity a, int i) {
        // Index i is in row i/2 and column i%2; for example, 11 is row 5, column 1, which is the
        // twelfth sign.
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.rvFavorites)).getChildAt(i / 2)).getChildAt(i % 2);
    }

    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.tvTagName)).getText().toString();
    }

    private static String mainCard(Activity a) {
        ViewGroup c = a.findViewById(R.id.mainSymbolContainer);
        // Returns null while the main card container is missing or empty, so polling predicates
        // can wait on it.
        return c == null || c.getChildCount() == 0 ? null : ((TextView) c.findViewById(R.id.tvBodyHeader)).getText().toString();
    }

    @Test
    public void signGridShowsSymbolsAndSavesTheChoiceOnMenuOrBack() {
        // The isFirstSelection extra opens the picker in the onboarding flow, where accepting from
        // the menu finishes it.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class).putExtra("isFirstSelection", true);
        FavoritesActivity a = Robolectric.buildActivity(FavoritesActivity.class, first).setup().get();
        // Waits for the adapter and for the twelfth item's image to become a PictureDrawable, so
        // every row is bound.
        waitFor(() -> a.adapter != null && ((ImageView) item(a, 11).findViewById(R.id.ivTagImage)).getDrawable() instanceof PictureDrawable);
        assertEquals("Piscis", name(item(a, 11)));
        item(a, 2).performClick();
        shadowOf(a).clickMenuItem(R.id.favoritesAccept);
        assertTrue(a.isFinishing());
        // Picking grid index 2 saves JSON with id 3.
        assertTrue(sp().getString(SIGN, "").contains("\"id\":3"));
        // Opened again without extras, the picker shows the saved sign as selected; choosing index
        // 5 and pressing back returns RESULT_OK and saves Virgo.
        FavoritesActivity b = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        waitFor(() -> b.adapter != null);
        assertTrue(item(b, 2).isSelected());
        item(b, 5).performClick();
        b.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
        assertEquals("Virgo", AppPreferences.getInstance(b).getFavoriteTagtegory().getName());
    }

    @Test
    public void timesFromSettingsListTheFirstCategoryChildrenAndSaveOnBack() {
        // Seeds a saved time with id 24 and topic hora_21, which the times list must show as
        // selected.
        sp().edit().putString("PREF_FAVORITE_TIME", "{\"id\":24,\"topic\":\"hora_21\"}").commit();
        ConfigActivity c = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        waitFor(() -> c.getSupportFragmentManager().findFragmentByTag("config_fragment") != null);
        ListView list = (ListView) c.getSupportFragmentManager().findFragmentByTag("config_fragment").getView();
        int i = 0;
        while (!"KEY_NOTIFICATION_TIMES".equals(((Preference) list.getAdapter().getItem(i)).getKey())) i++;
        list.performItemClick(null, i, 0);
        Intent times = shadowOf(c).getNextStartedActivity();
        assertEquals(TimesActivity.class.getName(), times.getComponent().getClassName());
        TimesActivity a = Robolectric.buildActivity(TimesActivity.class, times).setup().get();
        waitFor(() -> a.adapter != null);
        // Two grid rows are attached; item 3 is the 21:00 entry and is selected because it matches
        // the seeded topic.
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.rvFavorites)).getChildCount());
        assertEquals("Noche (21:00)", name(item(a, 3)));
        assertTrue(item(a, 3).isSelected());
        item(a, 1).performClick();
        // Picking item 1 and pressing the toolbar home button finishes the screen and saves topic
        // hora_13.
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
        assertEquals("hora_13", AppPreferences.getInstance(a).getFavoriteTime().getTopic());
    }

    @Test
    public void drawerSignChoiceReloadsThePredictionOnlyOnOk() {
        sp().edit().putString(SIGN, "{\"id\":1,\"name\":\"Aries\"}").commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        LaunchTest.until(() -> mainCard(a) != null);
        assertEquals("Aries", mainCard(a));
        a.findViewById(R.id.tvDrawerFavorites).performClick();
        // The drawer opens the picker after a delay, so the main looper is advanced 200 ms before
        // the started activity is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FavoritesActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(1, r.requestCode);
        // The saved sign changes before the result arrives, so the card shows Tauro only if the
        // activity reloads; a cancelled result keeps Aries and RESULT_OK reloads.
        sp().edit().putString(SIGN, "{\"id\":2,\"name\":\"Tauro\"}").commit();
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Aries", mainCard(a));
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Tauro", mainCard(a));
    }

    @Test
    public void lastNotificationsDefaultToAnEmptyListAndRoundTrip() {
        AppPreferences p = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // With nothing saved, the getter returns an empty list rather than null.
        assertEquals(List.of(), p.getLastNotifications());
        p.setLastNotifications(new ArrayList<>(List.of("a", "b")));
        assertEquals(List.of("a", "b"), p.getLastNotifications());
    }
}
