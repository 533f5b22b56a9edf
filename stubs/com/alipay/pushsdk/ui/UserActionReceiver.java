// Stands in for mPaaS push's com.alipay.pushsdk.ui.UserActionReceiver: a click on a push notification
// ("mpaas.push.action.MESSAGE_CLICKED") goes back to the app's push service as a clicked message.
package com.alipay.pushsdk.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UserActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent message = new Intent(context.getPackageName() + ".push.action.MESSAGE_RECEIVED");
        message.setPackage(context.getPackageName());
        message.putExtra("push_msgkey", intent.getStringExtra("push_msgkey"));
        message.putExtra("push_msgdata", intent.getStringExtra("push_msgdata"));
        message.putExtra("push_tag_clicked", true);
        context.startService(message);
    }
}
