/*
 * Robolectric tests that feed data messages to MyFirebaseMessagingService and inspect the
 * notifications it posts. push builds the data map, sets notificationId and runs the service off
 * the main thread. One test covers routing, channel importance, sound, the image and the big view
 * for each message type, then the token and dismissal paths. The other covers the filter that
 * skips links already in the stored history.
 */
package com.telroren.fcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.telroren.AppTestCase;
import com.telroren.R;
import com.telroren.ui.ArticleActivity;
import com.telroren.ui.MainActivity;
import com.telroren.util.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

public class PushTest extends AppTestCase {
    static final String SITE = "https://www.horoscope.example/";
    MyFirebaseMessagingService svc = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    NotificationManager manager = svc.getSystemService(NotificationManager.class);
    ShadowNotificationManager nm = shadowOf(manager);

    // The service blocks on the image download, so it runs off the main thread
    Notification push(int id, String body, String... kv) throws Exception {
        Map<String, String> data = new HashMap<>();
        // kv holds keys and values alternately, so "message", "x" maps message to x; an odd length
        // throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) data.put(kv[i], kv[i + 1]);
        // notificationId is always set so the posted notification can be fetched by that id.
        data.put("notificationId", "" + id);
        // Waits at most 20 s; a slower push fails with a TimeoutException.
        CompletableFuture.runAsync(() -> svc.onMessageReceived(new RemoteMessage(data, body))).get(20, TimeUnit.SECONDS);
        // Null when the service posted nothing under that id, for example for a repeated link.
        return nm.getNotification(id);
    }

    static Intent target(Notification n) {
        // The saved intent is the one the PendingIntent would start, so routing can be checked
        // without sending it.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void messagesBecomeNotifications() throws Exception {
        Notification n = push(1, "Hola", "message", "x", "link", SITE + "tomorrow", "imgUrl", "https://cdn.example/img/1.png");
        assertEquals(MainActivity.class.getName(), target(n).getComponent().getClassName());
        // The last path segment of a site link, here tomorrow, becomes the time extra.
        assertEquals("tomorrow", target(n).getStringExtra("time"));
        assertEquals("com.telroren", n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel("com.telroren").getImportance());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), n.sound);
        View big = n.bigContentView.apply(svc, new FrameLayout(svc));
        assertEquals("Hola", ((TextView) big.findViewById(R.id.notification_message)).getText().toString());
        assertEquals(64, ((BitmapDrawable) ((ImageView) big.findViewById(R.id.notification_img)).getDrawable()).getBitmap().getWidth());

        // An ALERT push with a weekly horoscope path routes by slug and must be silent.
        n = push(2, null, "message", "Semanal", "link", SITE + "horoscopo/semanal", "notificationType", "ALERT");
        assertEquals("semanal", target(n).getStringExtra("slug"));
        assertNull(n.sound);
        assertEquals(0, n.defaults);
        // The channel id is shared, so this checks the importance as changed by the ALERT push.
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("com.telroren").getImportance());
        // With no imgUrl, the image view in the big layout is hidden.
        assertEquals(View.GONE, n.bigContentView.apply(svc, new FrameLayout(svc)).findViewById(R.id.notification_img).getVisibility());

        // With sound turned off, the REGULAR push must have no sound while defaults is exactly 6.
        AppPreferences.getInstance(svc).setSoundNotifications(false);
        String article = SITE + "noticias/bienestar/meditar-cinco-minutos";
        n = push(3, null, "link", article, "notificationType", "REGULAR");
        assertEquals(ArticleActivity.class.getName(), target(n).getComponent().getClassName());
        assertEquals(article, target(n).getStringExtra("link"));
        assertTrue(target(n).getBooleanExtra("isNotification", false));
        assertNull(n.sound);
        assertEquals(6, n.defaults);
        // Sending the content intent and building the activity from the next started intent
        // reproduces the user's tap into the article screen.
        n.contentIntent.send();
        ArticleActivity opened = Robolectric.buildActivity(ArticleActivity.class, shadowOf(svc.getApplication()).getNextStartedActivity()).setup().get();
        // Passes once the title served by WebServiceStub has been bound.
        waitFor(() -> opened.findViewById(R.id.tvArticleTitle) instanceof TextView t && t.getText().toString().equals("Meditar cinco minutos al día"));

        // A new token must be stored in preferences right away.
        svc.onNewToken("token-1");
        assertEquals("token-1", AppPreferences.getInstance(svc).getFbToken());

        // The delete intent of the article notification carries its link to
        // NotificationDeletedService.
        Intent deleted = shadowOf(n.deleteIntent).getSavedIntent();
        // Starts the service with flags 0 and startId 1.
        Robolectric.buildService(NotificationDeletedService.class, deleted).create().startCommand(0, 1);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.contains("notification_dismissed_event") && l.msg.contains(article)));
    }

    @Test
    public void lastTenLinksAreNotRepeated() throws Exception {
        ArrayList<String> keys = new ArrayList<>();
        // Fills the stored history with ten keys, n0 to n9, each a host plus a path.
        for (int i = 0; i < 10; i++) keys.add("other.example/n" + i);
        AppPreferences prefs = AppPreferences.getInstance(svc);
        prefs.setLastNotifications(keys);
        // A push with no message and no link is expected to post nothing.
        push(1, "x");
        // The stored key drops the scheme, query and fragment, so this link becomes
        // other.example/n5, which is already stored and therefore skipped.
        push(2, null, "link", "https://other.example/n5?q=1#f");
        assertEquals(0, nm.size());
        // A new link is posted and appended. The history stays at ten entries by dropping the
        // oldest, n0, so n1 becomes first and the new key last.
        push(3, null, "link", "https://other.example/new");
        ArrayList<String> last = prefs.getLastNotifications();
        assertEquals(10, last.size());
        assertEquals("other.example/n1", last.get(0));
        assertEquals("other.example/new", last.get(9));
        // n0 was dropped from the history, so it is posted again.
        assertNotNull(push(4, null, "link", "https://other.example/n0"));
        // new is now in the history, so the second push of it is suppressed.
        assertNull(push(5, null, "link", "https://other.example/new"));
        // Site links are posted every time and never enter the history, so after two pushes of
        // today the last entry is still n0.
        assertNotNull(push(6, null, "link", SITE + "today"));
        assertNotNull(push(7, null, "link", SITE + "today"));
        assertEquals("other.example/n0", prefs.getLastNotifications().get(9));
        // A link with no host is an article link.
        assertEquals(ArticleActivity.class.getName(), target(push(8, null, "link", "noticias/x")).getComponent().getClassName());
    }
}
