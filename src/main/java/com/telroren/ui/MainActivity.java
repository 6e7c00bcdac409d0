/*
 * Shows one prediction per time-period tab picked from a navigation drawer, swapping a prediction
 * fragment into flMain and a loading or connection-error fragment into flConnectionError. Drawer
 * clicks go through selectTab, which asks ApiClient for a prediction. Answers come back as
 * EventBus events that the @Subscribe handlers turn into showPrediction, showLoadingState,
 * showConnectionError or handleVersionCheck. The loading flag makes selectTab refuse new requests
 * until a prediction or error event clears it. onStart drives the first load: a deep-link time or
 * slug extra if the intent had one, otherwise a version check whose result selects the today tab.
 */
package com.telroren.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telroren.BaseActivity;
import com.telroren.R;
import com.telroren.api.ApiClient;
import com.telroren.holder.IntHolder;
import com.telroren.holder.LabeledFlag;
import com.telroren.holder.PlaceholderHolder;
import com.telroren.holder.PredictionHolder;
import com.telroren.model.Prediction;
import com.telroren.ui.config.ConfigActivity;
import com.telroren.util.AnalyticsLogger;
import com.telroren.util.FibonacciCalculator;
import com.telroren.util.InterstitialAdLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    /**
     * Created in onCreate and asked to load an interstitial on every onResume.
     */
    private InterstitialAdLoader interstitialAdLoader;
    /**
     * Drawer TextView that is highlighted now. It starts as the today tab in onCreate, so
     * selectTab's first recolor has a view to reset; selectTab and onBackPressed swap it.
     */
    private TextView selectedTab;
    /**
     * Label of the current tab. Drawer click listeners set it before selectTab runs, so the
     * delayed step can record it in tabHistory through getCurrentCategory.
     */
    private String selectedCategory;
    /**
     * False until the first accepted selectTab. While false, selectTab accepts a click on the tab
     * that is already selected, and onStart starts a version check.
     */
    private boolean versionChecked = false;
    /**
     * Set by a failed-connection event. It lets a click that selectTab would otherwise refuse
     * retry the load at once, with no delay, recoloring or history entry.
     */
    private boolean connectionFailed = false;
    /**
     * tabHistory and tabIdHistory each grow by one entry per accepted tab change and lose their
     * last one on back, always in step.
     */
    private ArrayList<String> tabHistory = new ArrayList<>();
    private ArrayList<Integer> tabIdHistory = new ArrayList<>();
    /**
     * Guard against overlapping tab loads: selectTab sets it, and showPrediction or any
     * LabeledFlag event clears it.
     */
    private boolean loading = false;
    /**
     * Deep-link extras read in onCreate and consumed, then set back to null, in the next onStart;
     * at most one of the two is set.
     */
    private String timeParam;
    private String slugParam;

    @Subscribe
    public void onGetPredictionEvent(PredictionHolder predictionHolder) {
        // Removing the sticky event keeps it from being delivered again to later subscribers;
        // every handler here does the same before acting.
        EventBus.getDefault().removeStickyEvent(predictionHolder);
        showPrediction(predictionHolder.getPrediction());
    }

    public void selectTab(final int predictionType, final DrawerLayout drawer,
                          final TextView tabView, final String slug) {
        // Accepts only when no load is pending and either the tab differs or no version check has
        // passed. Example: on first start handleVersionCheck passes the today tab that is already
        // selected, and it still loads because versionChecked is false.
        if (!loading && (tabView != selectedTab || !versionChecked)) {
            loading = true;
            drawer.closeDrawers();
            // The 200 ms delay runs the switch after the drawer starts closing; favorites use the
            // same delay.
            new Handler().postDelayed(() -> {
                // Unhighlight the old tab before the new one becomes selectedTab.
                selectedTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tabView.setBackgroundColor(getResources().getColor(R.color.colorBluePredictions));
                selectedTab = tabView;
                // Both history lists grow here together, so onBackPressed can pop them as a pair.
                tabHistory.add(getCurrentCategory());
                tabIdHistory.add(tabView.getId());
                if (!versionChecked) {
                    versionChecked = true;
                    // Runs at most once per activity instance, because versionChecked was set just
                    // before.
                    this.maybeShowRateDialog();
                }
                // Reset event goes out before the new load request.
                ApiClient.getInstance().postResetEvent();
                ApiClient.getInstance().loadPrediction("https://api.horoscope.example/index.php/prediction/byType/" + predictionType, slug,
                        this);
            }, 200);
        } else if (connectionFailed) {
            // Retry path: same request, but selectedTab, loading and the history lists stay as
            // they are.
            ApiClient.getInstance().loadPrediction("https://api.horoscope.example/index.php/prediction/byType/" + predictionType, slug,
                    this);
        }
    }

    /**
     * Reuses the tagged fragment if it exists. A new fragment gets the prediction as its
     * "prediction" argument; an existing one is re-added when isAdded() is false and then given the new
     * prediction.
     */
    public void showPrediction(Prediction prediction) {
        // Only the first prediction fills an unset category, using its category name in upper
        // case; drawer clicks normally set it first.
        if (selectedCategory == null) {
            selectedCategory = prediction.getCategory().getName().toUpperCase();
        }
        // Swap the error/loading container out and the prediction container in.
        findViewById(R.id.flMain).setVisibility(View.VISIBLE);
        findViewById(R.id.flConnectionError).setVisibility(View.GONE);
        // The "prediction_fragment" tag is how showPrediction, onActivityResult and onBackPressed
        // all find the same fragment.
        Fragment predictionFragment = getSupportFragmentManager().findFragmentByTag("prediction_fragment");
        if (predictionFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("prediction", prediction);
            predictionFragment = new PredictionFragment();
            predictionFragment.setArguments(bundle);
            replaceFragment("prediction_fragment", predictionFragment, false);
        } else {
            // A fragment found by tag but not attached is put back into flMain before it gets the
            // new data.
            if (!predictionFragment.isAdded()) {
                replaceFragment("prediction_fragment", predictionFragment, false);
            }
            if (predictionFragment instanceof PredictionView) {
                ((PredictionView) predictionFragment).showPrediction(prediction);
            }
        }
        // Releases selectTab's guard once a prediction is on screen.
        loading = false;
    }

    /**
     * With addToBackStack false, back does not pop the replaced fragment; showPrediction always
     * passes false.
     */
    public void replaceFragment(String tag, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flMain, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Also resets selectedCategory to the today label before any tab is chosen.
     */
    public void handleVersionCheck(int checkVersionResult) {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        selectedCategory = getResources().getString(R.string.prediction_today);
        // Results other than 2 and 3 go straight to the today tab. Result 2 shows a dialog whose
        // later button loads that tab. Result 3 hides the progress bar and offers only the update
        // button, so no tab is loaded.
        if (checkVersionResult == 2 || checkVersionResult == 3) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            if (checkVersionResult == 2) {
                alertDialogBuilder.setMessage(R.string.not_recommended_version_message);
                alertDialogBuilder.setTitle(R.string.version_dialog_title);
                alertDialogBuilder.setNegativeButton(R.string.dialog_later,
                        (dialog, id) -> selectTab(1, drawer, selectedTab, null));
            } else {
                findViewById(R.id.pbMainActivity).setVisibility(View.GONE);
                alertDialogBuilder.setMessage(R.string.not_min_version_message);
                alertDialogBuilder.setTitle(R.string.version_dialog_title);
            }
            alertDialogBuilder.setPositiveButton(R.string.version_dialog_update,
                    (dialog, id) -> openPlayStore());
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else {
            selectTab(1, drawer, selectedTab, null);
        }
    }

    /**
     * Steps one place back through the cycle yesterday, today, tomorrow, weekly, monthly, yearly,
     * wrapping from yesterday to yearly. It matches selectedTab's tag against the label strings,
     * and performClick routes through the drawer listeners, so category and guard logic still
     * apply.
     */
    public void selectPreviousTab() {
        if (selectedTab != null) {
            if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_yesterday))) {
                findViewById(R.id.tvDrawerYearly).performClick();
            } else if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_today))) {
                findViewById(R.id.tvDrawerYesterday).performClick();
            } else if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_tomorrow))) {
                findViewById(R.id.tvDrawerToday).performClick();
            } else if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_weekly))) {
                findViewById(R.id.tvDrawerTomorrow).performClick();
            } else if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_monthly))) {
                findViewById(R.id.tvDrawerWeekly).performClick();
            } else if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_yearly))) {
                findViewById(R.id.tvDrawerMonthly).performClick();
            }
        }
    }

    /**
     * Steps one place forward through the same cycle, wrapping from yearly to yesterday; a tag
     * that matches no label does nothing.
     */
    public void selectNextTab() {
        if (selectedTab != null) {
            if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_yesterday))) {
                findViewById(R.id.tvDrawerToday).performClick();
            } else if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_today))) {
                findViewById(R.id.tvDrawerTomorrow).performClick();
            } else if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_tomorrow))) {
                findViewById(R.id.tvDrawerWeekly).performClick();
            } else if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_weekly))) {
                findViewById(R.id.tvDrawerMonthly).performClick();
            } else if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_monthly))) {
                findViewById(R.id.tvDrawerYearly).performClick();
            } else if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_yearly))) {
                findViewById(R.id.tvDrawerYesterday).performClick();
            }
        }
    }

    // Asks for a rating once the app opens reach the Fibonacci number of the current step
    public void maybeShowRateDialog() {
        // Rating state lives in private shared preferences: HAS_RATED, FIBONACCI_STEP (default 3)
        // and APP_OPENS (default 1).
        final SharedPreferences preferences = getSharedPreferences("com.telroren", MODE_PRIVATE);
        boolean hasRated = preferences.getBoolean("HAS_RATED", false);
        if (!hasRated) {
            int fibonacciStep = preferences.getInt("FIBONACCI_STEP", 3);
            int appOpens = preferences.getInt("APP_OPENS", 1);
            // Counts this open before the comparison, so the stored count is one ahead of appOpens
            // here.
            preferences.edit().putInt("APP_OPENS", appOpens + 1).apply();
            // Once the count reaches the threshold, the step advances, so the next dialog waits
            // for the larger threshold of the next step. Only the accept button sets HAS_RATED,
            // which stops all later prompts.
            if (appOpens >= FibonacciCalculator.fibonacci(fibonacciStep)) {
                preferences.edit().putInt("FIBONACCI_STEP", fibonacciStep + 1).apply();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.rate_dialog_message));
                builder.setTitle(getResources().getString(R.string.rate_dialog_title));
                builder.setNegativeButton(R.string.dialog_later, (dialogInterface, i) -> dialogInterface.cancel());
                builder.setPositiveButton(R.string.rate_dialog_accept, (dialog, id) -> {
                    openPlayStore();
                    preferences.edit().putBoolean("HAS_RATED", true).apply();
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Next-button label for the current tab, found by the same tag matching as selectNextTab.
     */
    public String getNextButtonText() {
        if (this.selectedTab != null) {
            if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_yesterday))) {
                return getResources().getString(R.string.bt_next_yesterday);
            }
            if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_today))) {
                return getResources().getString(R.string.bt_next_today);
            }
            if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_tomorrow))) {
                return getResources().getString(R.string.bt_next_tomorrow);
            }
            if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_weekly))) {
                return getResources().getString(R.string.bt_next_weekly);
            }
            if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_monthly))) {
                return getResources().getString(R.string.bt_next_monthly);
            }
            if (selectedTab.getTag().equals(getResources().getString(R.string.prediction_yearly))) {
                return getResources().getString(R.string.bt_next_yearly);
            }
        }
        // Null when there is no selected tab or its tag matches no label.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the favorites launch in setupDrawer; on success the prediction
        // fragment reloads.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("prediction_fragment");
            if (fragment instanceof PredictionView) {
                ((PredictionView) fragment).reload();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, and that press does nothing else.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawers();
        } else {
            Fragment predictionFragment = getSupportFragmentManager().findFragmentByTag("prediction_fragment");
            // The previous tab comes back with its prediction, before the fragment rebinds it with
            // that tab's title and next label.
            if (predictionFragment instanceof BackPressListener && tabHistory.size() > 1) {
                // Needing more than one entry leaves the earliest tab in place as the last
                // fallback.
                tabHistory.remove(tabHistory.size() - 1);
                tabIdHistory.remove(tabIdHistory.size() - 1);
                selectedCategory = tabHistory.get(tabHistory.size() - 1);
                selectedTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                selectedTab = findViewById(tabIdHistory.get(tabIdHistory.size() - 1));
                selectedTab.setBackgroundColor(getResources().getColor(R.color.colorBluePredictions));
            }
            // The fragment gets the press first; only if it is not a BackPressListener or returns
            // false does the activity's default back run.
            if (!(predictionFragment instanceof BackPressListener listener && listener.onBackPressed())) {
                super.onBackPressed();
            }
        }
    }

    @Subscribe
    public void onConnectionErrorEvent(LabeledFlag labeledFlag) {
        // Event name aside, the handler reads only isConnectionFailed on the flag.
        EventBus.getDefault().removeStickyEvent(labeledFlag);
        // Any error event frees the tab guard. The error view and the retry flag change only when
        // the connection failed.
        loading = false;
        if (labeledFlag.isConnectionFailed()) {
            showConnectionError();
            connectionFailed = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Toolbar and drawer listeners must exist before onStart, which may performClick a drawer
        // tab.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar();
        setupDrawer();
        AnalyticsLogger.logAppActivate(this);
        interstitialAdLoader = new InterstitialAdLoader();
        selectedTab = findViewById(R.id.tvDrawerToday);
        // A time extra wins over a slug extra; only one is kept.
        if (getIntent().getStringExtra("time") != null) {
            timeParam = getIntent().getStringExtra("time");
        } else if (getIntent().getStringExtra("slug") != null) {
            slugParam = getIntent().getStringExtra("slug");
        }
    }

    @Subscribe
    public void onGetLoadingEvent(PlaceholderHolder placeholderHolder) {
        EventBus.getDefault().removeStickyEvent(placeholderHolder);
        // Put the loading fragment into flConnectionError while a request is pending.
        showLoadingState();
    }

    @Subscribe
    public void onGetVersionCheckEvent(IntHolder intHolder) {
        EventBus.getDefault().removeStickyEvent(intHolder);
        // The version-check result from onStart's checkVersion arrives here as an int.
        handleVersionCheck(intHolder.getValue());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Home toggles the drawer. The method returns true for every item, so no item reaches the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            LinearLayout drawerView = findViewById(R.id.left_drawer);
            if (drawer.isDrawerOpen(drawerView)) {
                drawer.closeDrawer(drawerView);
            } else {
                drawer.openDrawer(drawerView);
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        this.interstitialAdLoader.loadInterstitial(this);
    }

    // Saves an empty bundle instead of the activity state
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The footer banner reloads on each start.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = findViewById(R.id.adViewFooterArticle);
        mAdView.loadAd(adRequest);
        // A time extra maps to the matching drawer tab click; an unknown value clicks nothing but
        // is still cleared.
        if (timeParam != null) {
            switch (timeParam) {
                case "ayer":
                    findViewById(R.id.tvDrawerYesterday).performClick();
                    break;
                case "hoy":
                    findViewById(R.id.tvDrawerToday).performClick();
                    break;
                case "manana":
                    findViewById(R.id.tvDrawerTomorrow).performClick();
                    break;
                case "semanal":
                    findViewById(R.id.tvDrawerWeekly).performClick();
                    break;
                case "mensual":
                    findViewById(R.id.tvDrawerMonthly).performClick();
                    break;
                case "anual":
                    findViewById(R.id.tvDrawerYearly).performClick();
                    break;
            }
            // Clearing the param stops later starts from repeating the deep link.
            timeParam = null;
        } else if (slugParam != null) {
            // A slug extra loads that prediction directly, without touching selectedTab or the
            // history lists.
            ApiClient.getInstance().loadPredictionBySlug(slugParam, this);
            slugParam = null;
        } else if (!versionChecked) {
            ApiClient.getInstance().checkVersion(this);
        }
    }

    public String getCurrentCategory() {
        // Falls back to the today label when nothing has set a category.
        return selectedCategory == null ? getResources().getString(R.string.prediction_today) : selectedCategory;
    }

    public void openPlayStore() {
        // Tries the store app's scheme first, and falls back to the web store page when no
        // activity handles it.
        try {
            startActivity(buildStoreIntent("market://details"));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
        }
    }

    private Intent buildStoreIntent(final String baseUrl) {
        // The URL is the base plus this app's package name as the id query parameter.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s",
                baseUrl,
                getPackageName())));
        // Both branches keep the store out of this app's history and task. Newer API levels add
        // the new-document flag; older ones use clear-when-task-reset.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        return intent;
    }

    public void showConnectionError() {
        findViewById(R.id.flMain).setVisibility(View.GONE);
        findViewById(R.id.flConnectionError).setVisibility(View.VISIBLE);
        // Error and loading fragments share the flConnectionError container, so this replaces any
        // loading fragment.
        Fragment connectionErrorFragment = getSupportFragmentManager().findFragmentByTag("connection_error_fragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (connectionErrorFragment == null) {
            Bundle bundle = new Bundle();
            // A new fragment gets versionChecked as an argument; a reused one is told through
            // VersionCheckListener after the replace.
            bundle.putBoolean("versionChecked", versionChecked);
            connectionErrorFragment = new ConnectionErrorFragment();
            connectionErrorFragment.setArguments(bundle);
            transaction.replace(R.id.flConnectionError, connectionErrorFragment, "connection_error_fragment");
            transaction.commit();
        } else {
            transaction.replace(R.id.flConnectionError, connectionErrorFragment, "connection_error_fragment");
            transaction.commit();
            if (connectionErrorFragment instanceof VersionCheckListener) {
                ((VersionCheckListener) connectionErrorFragment).onVersionChecked(versionChecked);
            }
        }
    }

    public void reloadSelectedTab() {
        // Repeats the current tab's click, which reloads only when versionChecked is false or the
        // connectionFailed retry path applies.
        selectedTab.performClick();
    }

    public void setupDrawer() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Transparent scrim leaves the content unshaded while the drawer is open.
        drawer.setScrimColor(Color.TRANSPARENT);
        TextView tvSettings = findViewById(R.id.tvDrawerConfig);
        LinearLayout drawerLayout = findViewById(R.id.left_drawer);
        // The empty listener makes the drawer panel clickable, so taps on its blank areas are
        // consumed there instead of reaching views below.
        drawerLayout.setOnClickListener((v) -> {
        });
        tvSettings.setOnClickListener(v -> {
            startActivity(new Intent(this, ConfigActivity.class));
            drawer.closeDrawers();
        });
        findViewById(R.id.tvDrawerFavorites).setOnClickListener(v -> {
            drawer.closeDrawers();
            // Waits 200 ms for the drawer to close. Request code 1 makes onActivityResult reload
            // on return.
            new Handler().postDelayed(
                    () -> startActivityForResult(new Intent(MainActivity.this, FavoritesActivity.class), 1),
                    200);
        });
        final TextView yesterday = findViewById(R.id.tvDrawerYesterday);
        yesterday.setOnClickListener(view -> {
            // Yesterday, today and tomorrow all use type 1, told apart by the slug: "yesterday",
            // null and "tomorrow".
            selectedCategory = getResources().getString(R.string.prediction_yesterday);
            selectTab(1, drawer, yesterday, "yesterday");
        });
        final TextView today = findViewById(R.id.tvDrawerToday);
        today.setOnClickListener(view -> {
            selectedCategory = getResources().getString(R.string.prediction_today);
            selectTab(1, drawer, today, null);
        });
        final TextView tomorrow = findViewById(R.id.tvDrawerTomorrow);
        tomorrow.setOnClickListener(view -> {
            selectedCategory = getResources().getString(R.string.prediction_tomorrow);
            selectTab(1, drawer, tomorrow, "tomorrow");
        });
        final TextView weekly = findViewById(R.id.tvDrawerWeekly);
        weekly.setOnClickListener(view -> {
            selectedCategory = getResources().getString(R.string.prediction_weekly);
            // Weekly, monthly and yearly use types 2, 3 and 4 with no slug.
            selectTab(2, drawer, weekly, null);
        });
        final TextView monthly = findViewById(R.id.tvDrawerMonthly);
        monthly.setOnClickListener(view -> {
            selectedCategory = getResources().getString(R.string.prediction_monthly);
            selectTab(3, drawer, monthly, null);
        });
        final TextView yearly = findViewById(R.id.tvDrawerYearly);
        yearly.setOnClickListener(view -> {
            selectedCategory = getResources().getString(R.string.prediction_yearly);
            selectTab(4, drawer, yearly, null);
        });
    }

    public void showLoadingState() {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        // The prediction container hides while the loading fragment fills flConnectionError.
        findViewById(R.id.flMain).setVisibility(View.GONE);
        findViewById(R.id.flConnectionError).setVisibility(View.VISIBLE);
        // Reuses the tagged loading fragment when one exists.
        Fragment loadingFragment = getSupportFragmentManager().findFragmentByTag("loading_fragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (loadingFragment == null) {
            loadingFragment = new LoadingFragment();
        }
        transaction.replace(R.id.flConnectionError, loadingFragment, "loading_fragment");
        transaction.commit();
    }

    public void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbarMain);
        setSupportActionBar(toolbar);
        // Home shows a menu icon, and onOptionsItemSelected turns presses on it into a drawer
        // toggle.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_menu_24px);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A single space blanks the toolbar title.
        getSupportActionBar().setTitle(" ");
        final ImageView arrowBack = findViewById(R.id.ivArrowBack);
        final ImageView arrowForward = findViewById(R.id.ivArrowForward);
        // Toolbar arrows step through the same tab cycle as the drawer.
        arrowBack.setOnClickListener(v -> selectPreviousTab());
        arrowForward.setOnClickListener(v -> selectNextTab());
    }
}
