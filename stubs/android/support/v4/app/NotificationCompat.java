// Stand-in for the support library's NotificationCompat, over the platform's Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

public class NotificationCompat {
    /**
     * A platform Notification style here, not a NotificationCompat.Style as in the library, which
     * is why setStyle accepts only this style.
     */
    public static class DecoratedCustomViewStyle extends Notification.DecoratedCustomViewStyle { }

    public static class Builder {
        private final Notification.Builder n;

        public Builder(Context context, String channel) { n = new Notification.Builder(context, channel); }

        public Builder setSmallIcon(int icon) { n.setSmallIcon(icon); return this; }
        public Builder setColor(int color) { n.setColor(color); return this; }
        public Builder setContentTitle(CharSequence title) { n.setContentTitle(title); return this; }
        public Builder setContentText(CharSequence text) { n.setContentText(text); return this; }
        public Builder setAutoCancel(boolean autoCancel) { n.setAutoCancel(autoCancel); return this; }
        public Builder setContentIntent(PendingIntent i) { n.setContentIntent(i); return this; }
        public Builder setDeleteIntent(PendingIntent i) { n.setDeleteIntent(i); return this; }
        public Builder setSound(Uri sound) { n.setSound(sound); return this; }
        public Builder setDefaults(int defaults) { n.setDefaults(defaults); return this; }
        public Builder setCustomContentView(RemoteViews v) { n.setCustomContentView(v); return this; }
        public Builder setCustomBigContentView(RemoteViews v) { n.setCustomBigContentView(v); return this; }
        public Builder setStyle(DecoratedCustomViewStyle style) { n.setStyle(style); return this; }
        public Builder setLargeIcon(Bitmap icon) { n.setLargeIcon(icon); return this; }
        public Builder setChannelId(String channel) { n.setChannelId(channel); return this; }
        public Notification build() { return n.build(); }
    }
}
