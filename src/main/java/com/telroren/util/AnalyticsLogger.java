/*
 * Sends analytics events: one Facebook app-activation event, plus Firebase Analytics events about
 * notifications and articles. Each Firebase method builds a fresh Bundle, puts its arguments under
 * the parameter keys declared here, and logs it through the FirebaseAnalytics instance for the
 * given context. Every method is static and keeps no state, so they can be called in any order.
 */
package com.telroren.util;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {

    // Custom Analytics events
    private final static String EVENT_NOTIFICATION_RECEIVED = "notification_link_received_event";
    private final static String EVENT_NOTIFICATION_OPEN = "notification_open_event";
    private final static String EVENT_NOTIFICATION_DISMISSED = "notification_dismissed_event";
    private final static String EVENT_NOTIFICATION_LINK_OPEN = "notification_link_open_event";
    private final static String EVENT_ARTICLE = "article_event";

    // Custom Analytics parameters
    private final static String PARAMETER_ITEM_ID = "item_id";
    private final static String PARAMETER_CONTENT_TYPE = "content_type";
    private final static String PARAMETER_SLUG_NOTI = "slug_noti";
    private final static String PARAMETER_ARTICLE_TITLE = "article_title";
    private final static String PARAMETER_SLUG_CAT = "slug_category";

    // Facebook
    public static void logAppActivate(Context context) {
        // Logs the fixed event name fb_mobile_activate_app with no parameters, through a new
        // AppEventsLogger for the context.
        AppEventsLogger.newLogger(context).logEvent("fb_mobile_activate_app");
    }

    // Notifications
    public static void logNotificationLinkOpen(Context context, String link) {
        Bundle bundle = new Bundle();
        // The link goes under item_id, the same key the other notification events use.
        bundle.putString(PARAMETER_ITEM_ID, link);
        FirebaseAnalytics.getInstance(context).logEvent(EVENT_NOTIFICATION_LINK_OPEN, bundle);

    }

    /**
     * Puts all five values into one article_event. The argument order here is id, type, context,
     * category slug, notification slug, title, whereas the notification methods take the context
     * first.
     */
    public static void logArticleEvent(String itemId, String type, Context context, String slugCat, String slugNoti, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMETER_CONTENT_TYPE, type);
        bundle.putString(PARAMETER_ITEM_ID, itemId);
        bundle.putString(PARAMETER_SLUG_CAT, slugCat);
        bundle.putString(PARAMETER_SLUG_NOTI, slugNoti);
        bundle.putString(PARAMETER_ARTICLE_TITLE, title);
        FirebaseAnalytics.getInstance(context).logEvent(EVENT_ARTICLE, bundle);

    }

    /**
     * Like the other notification events, the value goes under item_id, so only the event name
     * tells these events apart.
     */
    public static void logNotificationDismissed(Context context, String link) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMETER_ITEM_ID, link);
        FirebaseAnalytics.getInstance(context).logEvent(EVENT_NOTIFICATION_DISMISSED, bundle);

    }

    /**
     * Here item_id holds an article id rather than a link, so item_id values differ in kind across
     * events.
     */
    public static void logNotificationOpen(Context context, String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMETER_ITEM_ID, articleId);
        FirebaseAnalytics.getInstance(context).logEvent(EVENT_NOTIFICATION_OPEN, bundle);

    }

    public static void logNotificationLinkReceived(Context context, String link) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMETER_ITEM_ID, link);
        FirebaseAnalytics.getInstance(context).logEvent(EVENT_NOTIFICATION_RECEIVED, bundle);
    }

}
