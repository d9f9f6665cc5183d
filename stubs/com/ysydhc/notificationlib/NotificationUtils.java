// Stand-in for com.ysydhc.notificationlib: small working replacement (posts one updatable notification)
package com.ysydhc.notificationlib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/** Every call posts under the same id, so a later call replaces the earlier notification. */
public class NotificationUtils {
    private static final String CHANNEL_ID = "notification_utils";
    private static final int NOTIFICATION_ID = 1001;
    private final NotificationManager manager;

    public NotificationUtils(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showNotification(Context context, String title, String content, int icon, RemoteViews view) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setOnlyAlertOnce(true);
        if (view != null) builder.setCustomContentView(view);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
