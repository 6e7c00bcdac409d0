// Stand-in for the support library's NotificationCompat (android.support.v4.app.X), over the platform's Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

public class X {
    // Decorated custom view style
    public static class e extends Notification.DecoratedCustomViewStyle { }

    public static class d_2 {
        private final Notification.Builder n;

        public d_2(Context context, String channel) { n = new Notification.Builder(context, channel); }

        public d_2 d(int icon) { n.setSmallIcon(icon); return this; }
        public d_2 a(int color) { n.setColor(color); return this; }
        public d_2 c(CharSequence title) { n.setContentTitle(title); return this; }
        public d_2 b(CharSequence text) { n.setContentText(text); return this; }
        public d_2 a(boolean autoCancel) { n.setAutoCancel(autoCancel); return this; }
        public d_2 a(PendingIntent i) { n.setContentIntent(i); return this; }
        public d_2 b(PendingIntent i) { n.setDeleteIntent(i); return this; }
        public d_2 a(Uri sound) { n.setSound(sound); return this; }
        public d_2 b(int defaults) { n.setDefaults(defaults); return this; }
        public d_2 b(RemoteViews v) { n.setCustomContentView(v); return this; }
        public d_2 a(RemoteViews v) { n.setCustomBigContentView(v); return this; }
        public d_2 a(e style) { n.setStyle(style); return this; }
        public d_2 a(Bitmap icon) { n.setLargeIcon(icon); return this; }
        public d_2 a(String channel) { n.setChannelId(channel); return this; }
        public Notification a() { return n.build(); }
    }
}
