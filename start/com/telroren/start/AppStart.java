// The start: runs the app under Robolectric against the web service stand-in, the way a user goes through it.
package com.telroren.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.telroren.R;
import com.telroren.model.Prediction;
import com.telroren.ui.FavoritesActivity;
import com.telroren.ui.MainActivity;
import com.telroren.ui.SplashActivity;
import com.telroren.ui.TimesActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import webservice.WebServiceStub;

/**
 * The es-rES qualifiers load the Spanish resources, so the names and titles printed below come in
 * Spanish.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-rES")
public class AppStart {

    @Test
    public void start() {
        // Started before any screen, since each list below waits for the service's answer.
        System.out.println("Web service stand-in on port " + WebServiceStub.start());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("\n[Splash]");
        // Idling a second lets the splash's queued work run, after which it has asked for the sign
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Signs: pick one, leave through the toolbar menu.
        IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
        // Robolectric does not launch started activities itself, so each screen is built from the
        // intent the splash recorded and its result is handed back by returnTo.
        ActivityController<FavoritesActivity> favoritesScreen = Robolectric.buildActivity(FavoritesActivity.class, started.intent).setup();
        FavoritesActivity favorites = favoritesScreen.get();
        List<View> signs = cells(favorites);
        System.out.println("\n[" + toolbar(favorites) + "]\n  signs: " + names(signs));
        System.out.println("  picks: " + name(signs.get(4)));
        // Index 4 is the fifth cell in the order collect finds them; fewer than five cells fail
        // here.
        signs.get(4).performClick();
        shadowOf(favorites).clickMenuItem(R.id.favoritesAccept);
        returnTo(splash, started, favoritesScreen);

        // Times: pick one, leave with back.
        started = shadowOf(splash).getNextStartedActivityForResult();
        ActivityController<TimesActivity> timesScreen = Robolectric.buildActivity(TimesActivity.class, started.intent).setup();
        TimesActivity times = timesScreen.get();
        List<View> choices = cells(times);
        System.out.println("\n[" + toolbar(times) + "]\n  times: " + names(choices));
        System.out.println("  picks: " + name(choices.get(0)));
        choices.get(0).performClick();
        // Leaving with back still hands the splash whatever result code the screen set.
        times.onBackPressed();
        returnTo(splash, started, timesScreen);

        // Main: today's prediction, the chosen sign's card first.
        Intent main = shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The card counts as shown once the symbol container has at least one child.
        ViewGroup card = await(() -> {
            ViewGroup c = activity.findViewById(R.id.mainSymbolContainer);
            return c != null && c.getChildCount() > 0 ? c : null;
        });
        // The prediction comes back from the fragment's arguments; a missing "prediction_fragment"
        // tag makes this throw.
        Prediction prediction = (Prediction) activity.getSupportFragmentManager().findFragmentByTag("prediction_fragment")
                .getArguments().getSerializable("prediction");
        System.out.println("\n[" + text(activity, R.id.tvToolbarTitle) + " " + text(activity, R.id.tvToolbarDate) + "]\n  "
                + prediction.getTitle() + " (" + prediction.getBodies().size() + " signs)\n  "
                + ((TextView) card.findViewById(R.id.tvBodyHeader)).getText() + ":\n"
                + ((TextView) card.findViewById(R.id.wvBodyContent)).getText() + "\n");
    }

    // The list's cells (the views a tap selects), once the service's answer has filled it.
    static List<View> cells(Activity activity) {
        // An empty list becomes null so await keeps polling until the service has filled the list.
        return await(() -> {
            List<View> found = new ArrayList<>();
            collect(activity.findViewById(R.id.rvFavorites), found);
            return found.isEmpty() ? null : found;
        });
    }

    /**
     * Depth-first in child order, so cells come in screen order; a clickable view is taken whole
     * and its children are not searched.
     */
    static void collect(View view, List<View> cells) {
        if (view.hasOnClickListeners()) cells.add(view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), cells);
    }

    // The finished screen closes, and the splash gets its result.
    static void returnTo(SplashActivity splash, IntentForResult started, ActivityController<? extends Activity> finished) {
        // The screen is taken down first, then its result code and intent, read from its shadow,
        // reach the splash with the original request.
        finished.pause().stop().destroy();
        shadowOf(splash).receiveResult(started.intent, shadowOf(finished.get()).getResultCode(), shadowOf(finished.get()).getResultIntent());
    }

    /**
     * Each of 200 rounds advances the main looper 100 ms of virtual time and sleeps 50 ms of real
     * time, so the wait gives up after 10 s of real time and 20 s on the looper clock.
     */
    static <T> T await(Supplier<T> found) {
        for (int i = 0; i < 200; i++) { // 10 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T t = found.get();
            if (t != null) return t;
            try {
                // The real sleep gives threads outside the looper, such as those doing the network
                // call, time to deliver.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interruption is rethrown unchecked because Supplier-based polling allows no
                // checked exception.
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("nothing shown after 10 s");
    }

    static CharSequence name(View cell) {
        return ((TextView) cell.findViewById(R.id.tvTagName)).getText();
    }

    static String names(List<View> cells) {
        List<CharSequence> names = new ArrayList<>();
        for (View v : cells) names.add(name(v));
        return String.join(", ", names);
    }

    static CharSequence toolbar(Activity activity) {
        // Both the sign and the time screens are read through the toolbarFavorites id.
        return ((Toolbar) activity.findViewById(R.id.toolbarFavorites)).getTitle();
    }

    static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
