// Stands in for mPaaS push's com.alipay.pushsdk.util.PushUtil: opens a clicked message's URL.
package com.alipay.pushsdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.util.log.LogUtil;

public class PushUtil {
    public static void openUrl(Context context, MPPushMsg msg) {
        if (msg == null || TextUtils.isEmpty(msg.getUrl())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.getUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtil.e("mPush.PushUtil", "cannot open " + msg.getUrl(), e);
        }
    }
}
