/*
 * isNotificationEnabled reports whether the app may post notifications, and openAppSetting opens
 * the app's system settings page. showNotification creates the channel on API 26 and later when it
 * is missing, then builds and posts an auto-cancelling notification. Posting again with the same
 * id replaces the earlier one.
 */
package com.jalsalia.vshhc.base.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the app's notifications (push messages, cart reminders, upgrade download) and checks the
 * notification permission.
 */
public class NotificationsUtils {

    private NotificationsUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system settings page of this app. */
    public static void openAppSetting(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start the
        // page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Posts (or replaces) notification id on the given channel; a tap sends pendingIntent.
     */
    public static void showNotification(Context context, int id, String channelId, String title, String tickerText,
                                        String content, PendingIntent pendingIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager nothing is posted.
        if (manager == null) {
            return;
        }
        // The channel is created only once, named after the title of the first notification that
        // used it; later calls keep that channel and its settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // An application without an icon gives 0, so a system drawable is used instead.
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_more)
                .setContentTitle(title)
                .setTicker(tickerText)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
