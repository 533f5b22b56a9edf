/*
 * Opens the device's SMS app with a prefilled message built from share content, and logs the
 * outcome as an mPaaS share behaviour. send delegates to the static sendSms, which composes the
 * body and picks the default SMS package by reflection. It then starts the activity through the
 * launcher's micro-application context. A lazily created singleton registers receivers for the
 * sent and delivered broadcasts on the application context, and its receiver forwards the sent
 * result to the listener that instance holds.
 */
package com.alipay.android.shareassist.api;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.shareassist.utils.LoggerUtils;
import com.alipay.mobile.common.logging.api.BizType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ShareService;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SmsApi {
    /**
     * Each of these broadcast actions is registered to its own MyServiceReceiver, but only
     * SENT_ACTON is acted on in onReceive.
     */
    private static final String SENT_ACTON = "com.mpaas.share.SMS_SEND_ACTON";
    private static final String DELIVERED_ACTON = "com.mpaas.share.SMS_DELIVERED_ACTION";

    private BroadcastReceiver sendReceiver;
    private BroadcastReceiver deliveredReceiver;
    private static SmsApi instance;
    private ShareService.ShareActionListener listener;

    /**
     * Synchronized so that only one instance is created, and so only one pair of receivers is
     * registered.
     */
    public static synchronized SmsApi getInstance() {
        if (instance == null) {
            instance = new SmsApi();
        }
        return instance;
    }

    public static void send(Context context, MicroApplication sourceApp, final ShareContent shareContent, ShareService.ShareActionListener listener, String token) {
        sendSms(context, sourceApp, shareContent, listener, token);
    }

    /**
     * Logs share type 2 with the token before any check, so the log entry is written even when
     * nothing is sent.
     */
    private static void sendSms(final Context context, MicroApplication sourceApp, final ShareContent shareContent, ShareService.ShareActionListener listener, final String token) {
        LoggerUtils.logShare(2, token);
        Uri uri = Uri.parse("mms://");
        Intent intent = new Intent(Intent.ACTION_SEND, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The body is the content, with the URL appended after a separator built by LogStrings.
        // With neither present the body stays empty, and the method returns without launching
        // anything or notifying the listener.
        String smsBody = "";
        if (shareContent.getContent() != null) {
            smsBody = LogStrings.newBuilderFromString(smsBody).append(shareContent.getContent()).toString();
        }
        if (shareContent.getUrl() != null) {
            smsBody = LogStrings.newBuilderFromString(LogStrings.concatPairPlain(smsBody," ")).append(shareContent.getUrl()).toString();
        }

        if (TextUtils.isEmpty(smsBody)) {
            LoggerFactory.getTraceLogger().info("share", "msg is empty!");
            return;
        }

        String mDefaultSmsApp = null;
        try {
            // Reflection reaches Telephony.Sms.getDefaultSmsPackage. Any Throwable, such as a
            // missing class or method or a failed invocation, falls back to "com.android.mms".
            Class<?> smsApp = Class.forName("android.provider.Telephony$Sms");
            Method method = smsApp.getDeclaredMethod("getDefaultSmsPackage", Context.class);
            mDefaultSmsApp = (String) method.invoke(null, context);

        } catch (Throwable t) {
            mDefaultSmsApp = "com.android.mms";
        }

        intent.setPackage(mDefaultSmsApp);
        // The text goes under both EXTRA_TEXT and "sms_body", so apps that read either key get the
        // message.
        intent.putExtra(Intent.EXTRA_TEXT, smsBody);
        intent.putExtra("sms_body", smsBody);
        intent.setType("text/plain");

        final Behavor behavor = new Behavor();
        behavor.setParam1("sms");
        behavor.setParam2(shareContent.getContentType());
        behavor.setBehaviourPro(BizType.SHARE.getDesc());
        final Map<String, String> params = new HashMap<String, String>();
        behavor.setExtParam(params);
        try {
            // If no activity handles the intent, the method returns silently with nothing logged
            // and no listener call.
            if (intent.resolveActivity(context.getPackageManager()) == null) return;
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startExtActivity(sourceApp, intent);
            // Success is logged and the listener is told as soon as the activity starts, not when
            // the message is actually sent.
            behavor.setSeedID("Share_Success");
            LoggerFactory.getMpaasLogger().behavior(behavor, BizType.SHARE, null);
            if (listener != null) {
                listener.onComplete(2);
            }
        } catch (ActivityNotFoundException e) {
            behavor.setSeedID("Share_Failure");
            params.put("errorCode", "1003");
            params.put("errorMsg", "未知错误");
            LoggerFactory.getMpaasLogger().behavior(behavor, BizType.SHARE, null);
        }

    }

    /**
     * Private, so instances come only from getInstance, and construction registers both receivers.
     */
    private SmsApi() {
        registerReceivers();
    }

    private void registerReceivers() {
        IntentFilter sendFilter = new IntentFilter();
        sendFilter.addAction(SENT_ACTON);
        sendReceiver = new MyServiceReceiver();
        LauncherApplicationAgent.getInstance().getApplicationContext().registerReceiver(sendReceiver, sendFilter);

        IntentFilter deliveredFilter = new IntentFilter();
        deliveredFilter.addAction(DELIVERED_ACTON);
        deliveredReceiver = new MyServiceReceiver();
        LauncherApplicationAgent.getInstance().getApplicationContext().registerReceiver(deliveredReceiver, deliveredFilter);
    }

    /**
     * Both registered receivers are this class, so DELIVERED_ACTON broadcasts reach onReceive but
     * match no branch.
     */
    public class MyServiceReceiver extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // The result code is set by whoever sent the broadcast. RESULT_OK means success;
                // any other value is reported as a ShareException with code 1003 that carries the
                // raw code in its message.
                int errCode = getResultCode();
                if (SENT_ACTON.equals(action)) {
                    if (errCode != Activity.RESULT_OK) {
                        if (getListener(SmsApi.this) != null)
                            getListener(SmsApi.this).onException(2, new ShareException("sms error code = " + errCode, 1003));
                    } else {
                        if (getListener(SmsApi.this) != null)
                            getListener(SmsApi.this).onComplete(2);
                    }
                }
            } catch (Exception e) {
                // Exceptions thrown here, including any from the listener, are swallowed.
                e.getStackTrace();
            }
        }
    }

    /**
     * Static accessor that the inner receiver uses; it returns the instance's listener field,
     * which may be null.
     */
    public static ShareService.ShareActionListener getListener(SmsApi sms) {
        return sms.listener;
    }
}
