/*
 * Turns incoming push messages into system notifications that open the app at the page named by
 * the payload's link, and saves refreshed push tokens in AppPreferences. onMessageReceived reads
 * the data map and the notification body, then hands everything to showNotification, which picks
 * the target screen from the link's host and path segments. Links other than the home form are
 * first checked against a stored list of the last ten seen keys, so a repeated link posts nothing.
 * On Android N and later the notification uses custom layouts, with the image loaded synchronously
 * through Glide and NotificationImageTarget.
 */
package com.telroren.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telroren.R;
import com.telroren.ui.ArticleActivity;
import com.telroren.ui.MainActivity;
import com.telroren.util.AnalyticsLogger;
import com.telroren.util.AppPreferences;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The empty defaults apply only when the data map is empty; a key missing from a non-empty
        // map still gives null from get(), so any value can reach showNotification as null.
        String mensaje="",urlImg="",link="";
        String idNotificacion = "";
        String notificationType = "";
        if (remoteMessage.getData().size() > 0) {
            mensaje = remoteMessage.getData().get("message");
            urlImg = remoteMessage.getData().get("imgUrl");
            link = remoteMessage.getData().get("link");
            idNotificacion = remoteMessage.getData().get("notificationId");
            notificationType = remoteMessage.getData().get("notificationType");

        }
        // When getNotification() is non-null, its body replaces any "message" value from the map.
        if (remoteMessage.getNotification() != null){
            mensaje = remoteMessage.getNotification().getBody();
        }

        // Nothing is shown without a non-empty "link" in the data map, even when a notification
        // body was present.
        showNotification( mensaje,urlImg, link, idNotificacion, notificationType);


    }


    @Override
    public void onNewToken(String token) {
        // Stores token via setFbToken after the superclass has handled it.
        super.onNewToken(token);
        AppPreferences.getInstance(this).setFbToken(token);
    }

    /**
     * Builds and posts one notification for link, or returns without posting when link is null,
     * empty or already notified; the parsed notification id is also the PendingIntent request
     * code.
     */
    private void showNotification(String mensaje, String urlImg, final String link, String idNotificacion, String notificationType) {
        if (link == null || link.equals("")) {
            return;
        }

        // Logged before the duplicate check, so repeated links are still logged.
        AnalyticsLogger.logNotificationLinkReceived(this, link);

        Uri uri = Uri.parse(link);
        Intent intent = null;
        // Home case: the host equals site_host and the path has exactly one segment, e.g. path
        // "/abc" puts "abc" in the "time" extra. This branch skips the recent-links list, so the
        // same home link notifies every time.
        if( getResources().getString(R.string.site_host).equals( uri.getHost() )
                && uri.getPathSegments().size() == 1 ){
            //Si el link es para el Home
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("time", uri.getPathSegments().get(0) );
        } else {
            //Chequear si ya tenemos el link en una lista de últimas noticias
            ArrayList<String> lastNotifications = AppPreferences.getInstance(this).getLastNotifications();
            // Keying on host plus path ignores scheme, query and fragment, so two links that
            // differ only in their query count as the same item and the second is dropped.
            String urlKey = buildUrlKey(link);
            if( ! lastNotifications.contains( urlKey ) ){
                // The list holds at most ten keys, oldest at index 0, and an evicted key can
                // notify again; the list is saved back only when a new key is added.
                if( lastNotifications.size() >= 10 ){
                    lastNotifications.remove(0);
                }
                lastNotifications.add( urlKey );
                AppPreferences.getInstance(this).setLastNotifications( lastNotifications );

                // Category case: same host with exactly two segments; the second is sent as
                // "slug", e.g. "/section/sports" gives "sports".
                if( getResources().getString(R.string.site_host).equals( uri.getHost() )
                        && uri.getPathSegments().size() == 2 ){
                    //Si el link es de una categoría
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("slug", uri.getPathSegments().get(1) );
                } else {
                    //Si del link es para una noticia interna
                    intent = new Intent(this, ArticleActivity.class);
                    intent.putExtra("link", link);
                    intent.putExtra("isNotification", true);
                }

            }
        }

        // Si el intent es null, significa que el link ya fue enviado
        if( intent == null ){
            return;
        }

        int requestID;
        try {
            // A null or non-numeric notificationId makes parseInt throw, so the current time in
            // seconds is used instead.
            requestID = Integer.parseInt( idNotificacion );
        } catch ( Exception e){
            requestID = nowSeconds();
        }
        NotificationCompat.Builder mBuilder =  new NotificationCompat.Builder(this, "com.telroren");

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final PendingIntent pendingIntent;
        // On Jelly Bean and later the activity opens on a back stack built by TaskStackBuilder,
        // and FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent with the same
        // request code; older versions get a one-shot PendingIntent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            pendingIntent = TaskStackBuilder.create(this)
                    .addNextIntent(intent)
                    .getPendingIntent(requestID, PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            pendingIntent = PendingIntent.getActivity(this, requestID /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }

        mBuilder.setSmallIcon(R.drawable.ic_small);
        mBuilder.setColor( ContextCompat.getColor(this,R.color.colorPrimary));
        mBuilder.setContentTitle(getResources().getString(R.string.app_name));
        mBuilder.setContentText(mensaje);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntent);
        // Only null, empty or "REGULAR" types reach the sound branch or setDefaults(6). Other types get
        // neither, and on O and later they also get a low-importance channel.
        if( notificationType == null || notificationType.equals("") || notificationType.equals("REGULAR") ) {
            // The sound is the system default notification tone and is set only when the user's
            // sound preference is on.
            if (AppPreferences.getInstance(this).isSoundNotifications()) {
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder.setSound(defaultSoundUri);
            } else {
                mBuilder.setDefaults(6);
            }
        }

        // Custom layouts are built only on N and later; older versions get the standard layout
        // with the round launcher icon as the large icon.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){

            RemoteViews layoutBig = new RemoteViews(getPackageName(), R.layout.notification_expanded);
            Uri uriUrlImg;
            if(urlImg != null && !urlImg.equals("")){
                uriUrlImg= Uri.parse(urlImg);

                RequestOptions options = new RequestOptions()
                        .h()
                        .error(ResourcesCompat.getDrawable( getResources(), R.drawable.placeholder_frontpage, null ) )
                        .placeholder(ResourcesCompat.getDrawable( getResources(), R.drawable.placeholder_frontpage, null ) );

                // Blocks until the image has been loaded into the expanded layout
                try {
                    // Glide refuses a blocking get() on the main thread, which is fine here
                    // because onMessageReceived is called off it. Load errors are swallowed, and
                    // the notification is still posted without the bitmap.
                    Glide.with(this)
                            .asBitmap()
                            .load(uriUrlImg)
                            .apply(options)
                            .addListener( new NotificationImageTarget(this, layoutBig ) )
                            .submit()
                            .get();

                } catch (InterruptedException | ExecutionException e) {

                }
            }
            // The time shown is when the notification was built, formatted as time of day only.
            layoutBig.setTextViewText(R.id.timestamp, DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));
            layoutBig.setTextViewText(R.id.notification_message, mensaje);

            // Only a missing URL hides the image view; a URL that fails to load leaves the view
            // visible.
            if(urlImg == null || urlImg.equals("")){
                layoutBig.setViewVisibility(R.id.notification_img, View.GONE);
            }



            RemoteViews layoutCollapsed = new RemoteViews(getPackageName(), R.layout.notification_collapsed);
            layoutCollapsed.setTextViewText(R.id.timestamp, DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));
            layoutCollapsed.setTextViewText(R.id.content_text, mensaje);

            mBuilder.setCustomContentView(layoutCollapsed);
            mBuilder.setCustomBigContentView(layoutBig);
            mBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        }else{
            Bitmap bitmapLargeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);
            mBuilder.setLargeIcon(bitmapLargeIcon);

        }

        final Intent deletedIntent = new Intent(this, NotificationDeletedService.class);
        // NotificationDeletedService receives the link when the user dismisses the notification.
        deletedIntent.putExtra("link", link);
        PendingIntent pendingIntentDeletedIntent = PendingIntent.getService(this, 1, deletedIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setDeleteIntent(pendingIntentDeletedIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.O)  {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            if( notificationType != null && !notificationType.equals("") && !notificationType.equals("REGULAR")){
                importance = NotificationManager.IMPORTANCE_LOW;
            }
            mBuilder.setChannelId("com.telroren");
            NotificationChannel channel = new NotificationChannel("com.telroren", getResources().getString(R.string.app_name), importance );
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

        }

        if (notificationManager != null) {

            // requestID is also the notification id, so a later message with the same id replaces
            // this one.
            notificationManager.notify(requestID /* ID of notification */, mBuilder.build());

        }

    }



    /**
     * Seconds since the epoch narrowed to int; used as the fallback notification id.
     */
    private static int nowSeconds() {
        return (int)(System.currentTimeMillis() / 1000);
    }

    public String buildUrlKey( String link ){
        Uri uri = Uri.parse(link);
        return uri.getHost() + uri.getPath();
    }

}
