/*
 * Stores user settings through a lazily created singleton, in one private SharedPreferences file
 * named com.telroren. Plain values are kept as strings or booleans. The favourite tagtegory,
 * favourite time and last-notification list are stored as JSON written by Gson and read back with
 * the TypeToken subclasses in this package. Every setter writes with apply(), so later reads see
 * the change at once while the disk write happens asynchronously.
 */
package com.telroren.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.telroren.model.Tagtegory;

import java.util.ArrayList;

/**
 *  App Preferences
 */
public class AppPreferences {

    //  Singleton instance
    private static AppPreferences instance;

    // Android preferences object
    private SharedPreferences preferences;

    // Hoy Preferences keys
    private final String firstSetFavoritesKey = "FIRST_SET_FAVORITES";
    private final String favoriteTagtegoriesKey = "PREF_FAVORITE_TAGTEGORIES";
    private final String firstRunKey = "FIRST_RUN";
    private final String timeZoneKey = "TIME_ZONE";
    private final String fbTokenKey = "FB_TOKEN";
    private final String hasRatedKey = "HAS_RATED";
    private final String fibonacciStepKey = "FIBONACCI_STEP";
    private final String appOpensKey = "APP_OPENS";
    private final String soundNotificationsKey = "KEY_SOUND_NOTIFICATIONS";
    private final String lastNotificationKey = "LAST_NOTIFICATION";
    private final String mainTopicKey = "MAIN_TOPIC";
    private final String favoriteTimeKey = "PREF_FAVORITE_TIME";


    /**
     * Reachable only through getInstance, so the app shares one preferences object.
     */
    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("com.telroren", Context.MODE_PRIVATE);
    }

    /**
     * The context from the first call opens the file; later calls ignore their context argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }

        return instance;
    }

    public Tagtegory getFavoriteTagtegory() {
        // A missing key defaults to an empty string here, which returns null without calling Gson.
        if(preferences.getString(favoriteTagtegoriesKey, "").equals("")) {
            return null;
        } else {
            // The key is read a second time for parsing, and the TypeToken subclass supplies
            // Tagtegory as the target type.
            return new Gson().fromJson(preferences.getString(favoriteTagtegoriesKey, ""), new FavoriteTagtegoryType(this).getType());
        }

    }

    /**
     * Passing null stores the text null, which Gson later reads back as null.
     */
    public void setFavoriteTagtegory(Tagtegory favoriteTagtegory) {
        String json = new Gson().toJson(favoriteTagtegory);
        preferences.edit().putString(favoriteTagtegoriesKey, json).apply();
    }

    public void setFbToken(String token) {
        preferences.edit().putString(fbTokenKey, token).apply();
    }

    /**
     * The whole list is serialised, replacing any earlier list; getLastNotifications reads it
     * back.
     */
    public void setLastNotifications(ArrayList<String> list) {
        String json = new Gson().toJson(list);
        preferences.edit().putString(lastNotificationKey, json).apply();
    }

    public void setFirstRun(boolean flag) {
        preferences.edit().putBoolean(firstRunKey, flag).apply();
    }

    /**
     * Same scheme as getFavoriteTagtegory, under its own key and also typed as Tagtegory.
     */
    public Tagtegory getFavoriteTime() {
        if(preferences.getString(favoriteTimeKey, "").equals("")) {
            return null;
        } else {
            return new Gson().fromJson(preferences.getString(favoriteTimeKey, ""), new FavoriteTimeType(this).getType());
        }
    }

    public void setFavoriteTime(Tagtegory favoriteTime) {
        String json = new Gson().toJson(favoriteTime);
        preferences.edit().putString(favoriteTimeKey, json).apply();
    }

    public void setMainTopic(String mainTopic) {
        preferences.edit().putString(mainTopicKey, mainTopic).apply();
    }

    public void setSoundNotifications(boolean active) {
        preferences.edit().putBoolean(soundNotificationsKey, active).apply();
    }

    public String getFbToken() {
        return preferences.getString(fbTokenKey, "");
    }

    public void setTimeZone(String timeZone) {
        preferences.edit().putString(timeZoneKey, timeZone).apply();
    }

    public ArrayList<String> getLastNotifications() {
        String items = preferences.getString(lastNotificationKey, "");
        // With nothing stored this returns a new empty list rather than null, unlike the two
        // Tagtegory getters.
        if(items.equals("")) {
            return new ArrayList<>();
        } else {
            return new Gson().fromJson(items, new NotificationListType(this).getType());
        }
    }

    public String getMainTopic() {
        return preferences.getString(mainTopicKey, "");
    }

    public boolean isSoundNotifications() {
        // Sound notifications count as on until they are set otherwise.
        return preferences.getBoolean(soundNotificationsKey, true);
    }

    public String getTimeZone() {
        return preferences.getString(timeZoneKey, "");
    }

    public boolean isFirstRun() {
        // Defaults to true, so a fresh install reads as a first run until setFirstRun(false) is
        // called.
        return preferences.getBoolean(firstRunKey, true);
    }

}
