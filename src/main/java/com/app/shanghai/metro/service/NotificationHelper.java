/*
 * Posts notifications on one channel: the constructor creates that channel on Android 8.0 and
 * later, and each notify call builds a notification, takes the next id from a counter shared by
 * all instances and posts it.
 */
package com.app.shanghai.metro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Posts the app's system notifications (pushed messages, arrival reminders) on its own channel;
 * tapping one fires the given intent.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "metro_messages";

    private final Context mContext;
    private final NotificationManager mManager;
    /**
     * Starts at 1 and only grows, so each post gets a new id and does not replace an earlier
     * notification.
     */
    private static int mNextId = 1;

    public NotificationHelper(Context context) {
        this.mContext = context.getApplicationContext();
        this.mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps its settings, so building many helpers
            // does not reset it.
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** Posts a notification and returns its id. */
    public int notify(String title, String content, PendingIntent intent) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(mContext, CHANNEL_ID) : new Notification.Builder(mContext);
        // Uses the app icon, or the system chat icon when the app has none, since a small icon is
        // required.
        builder.setSmallIcon(mContext.getApplicationInfo().icon != 0 ? mContext.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        // With no intent, tapping only dismisses it through auto-cancel.
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        int id = mNextId++;
        mManager.notify(id, builder.build());
        return id;
    }
}
