// Stands in for mPaaS push's com.alipay.pushsdk.ui.NotificationHelper: shows a message as a plain
// notification; tapping it sends "mpaas.push.action.MESSAGE_CLICKED" with the message.
package com.alipay.pushsdk.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alipay.pushsdk.data.MPPushMsg;

public class NotificationHelper {
    private static final String CHANNEL = "mpaas_push";

    public void showNotification(Context context, MPPushMsg msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent click = new Intent("mpaas.push.action.MESSAGE_CLICKED");
        click.setPackage(context.getPackageName());
        click.putExtra("push_msgkey", msg.getId());
        click.putExtra("push_msgdata", msg.getData());
        int id = msg.getId() == null ? 0 : msg.getId().hashCode();
        PendingIntent pending = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.getTitle())
                .setContentText(msg.getContent())
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
