/*
 * Receives push intents on a worker thread and routes them by action, which is prefixed with the
 * app's package name. Registration intents carry either the push token or a third-party channel
 * token with its channel number, and message intents carry a message key, data and a click flag.
 * Both tokens are kept in static fields so the report, which needs both, can run after whichever
 * intent arrives second. Subclasses decide through the abstract callbacks whether to report tokens
 * and whether they consume a message or click; when they return false, default handling shows a
 * notification or opens the message URL.
 */
package com.alipay.pushsdk.content;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.alipay.pushsdk.badge.BadgeOperator;
import com.alipay.pushsdk.badge.BadgeSetting;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.net.NetFactory;
import com.alipay.pushsdk.rpc.net.ResultBean;
import com.alipay.pushsdk.ui.NotificationHelper;
import com.alipay.pushsdk.ui.UserActionReceiver;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * Base service that receives mPaaS push tokens and messages; subclasses implement the callbacks.
 */
public abstract class MPPushMsgService extends OreoServiceUnlimitedIntentService {

    private static final String logTag = LogUtil.makeLogTag(MPPushMsgService.class);

    public MPPushMsgService() {
        super(logTag);
    }

    /**
     * Static so tokens from separate intents, possibly handled by different service instances in
     * one process, stay available until both are known; channelOsType is set together with
     * channelToken.
     */
    private static PushOsType channelOsType;
    private static String adToken;
    private static String channelToken;
    /**
     * Static, as the receiver is registered on the application context, so it outlives
     * this service.
     */
    private static boolean receiverRegistered;

    /**
     * Registers the click receiver at most once per process; the flag is set after the first call
     * either way.
     */
    private void registerClickReceiver(Context context) {
        if (!receiverRegistered) {
            IntentFilter intent = new IntentFilter("mpaas.push.action.MESSAGE_CLICKED");
            context.getApplicationContext().registerReceiver(new UserActionReceiver(), intent);
        }
        receiverRegistered = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.init(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (null == intent) {
            LogUtil.e(logTag, "intent is null.");
            return;
        }
        // Registration happens before dispatch, so clicks can be received even when this intent's
        // action is not recognised.
        registerClickReceiver(this);
        String data = intent.getAction();
        String pkgName = getPackageName();
        // Example: for package "com.example.app" the registration action is
        // "com.example.app.push.action.REGISTRATION_ID".
        if (TextUtils.equals(data, pkgName + ".push.action.REGISTRATION_ID")) {
            handleRegistration(intent);
        } else if (TextUtils.equals(data, pkgName + ".push.action.MESSAGE_RECEIVED")) {
            dispatchMessage(intent);
        } else {
            LogUtil.e(logTag, "unknown action: " + data);
        }
    }

    /**
     * Whether the channel token should be reported once both tokens are known.
     */
    public abstract boolean shouldReportChannelToken();

    public abstract void onChannelTokenReport(ResultBean resultBean);

    public abstract void onTokenReceive(String tk);

    public abstract void onChannelTokenReceive(String tk, PushOsType pushOsType);

    public abstract boolean onMessageReceive(MPPushMsg msg);

    public abstract boolean onChannelMessageClick(MPPushMsg msg);

    private void handleRegistration(Intent intent) {
        // The push token takes precedence: an intent with a non-empty push_adtoken is never read
        // for a channel token.
        String token = intent.getStringExtra("push_adtoken");
        if (!TextUtils.isEmpty(token)) {
            LogUtil.d(logTag, "receive token: " + token);
            adToken = token;
            onTokenReceive(token);
            reportChannelToken();
        } else {
            String partyToken = intent.getStringExtra("push_thirdpartytoken");
            // A missing channel extra defaults to 0, and only a positive channel with a non-empty
            // token is accepted; anything else is dropped without a log.
            int channel = intent.getIntExtra("push_thirdchannel", 0);
            if (!TextUtils.isEmpty(partyToken) && channel > 0) {
                LogUtil.d(logTag, "receive channel token: " + partyToken + ", channel: " + channel);
                channelToken = partyToken;
                channelOsType = PushOsType.create(channel);
                onChannelTokenReceive(partyToken, channelOsType);
                reportChannelToken();
            }
        }
    }

    /**
     * Called after either token arrives; it reports only when the subclass opts in and both tokens
     * are non-empty, e.g. a push token arriving first is skipped here until the channel token
     * arrives.
     */
    private void reportChannelToken() {
        if (!shouldReportChannelToken()) {
            LogUtil.d(logTag, "report channel token skipped, shouldReportChannelToken: false.");
            return;
        }
        if (TextUtils.isEmpty(adToken) || TextUtils.isEmpty(channelToken)) {
            LogUtil.d(logTag, "report channel token skipped, token: " + adToken + ", channelToken: " + channelToken);
            return;
        }

        // The network call runs synchronously on this worker thread; its result, possibly null,
        // goes to onChannelTokenReport, but on an exception the failure is only logged and the
        // callback is not invoked.
        try {
            ResultBean resultBean = NetFactory.getIns().report(getApplicationContext(), adToken, channelOsType.value(),
                channelToken);
            LogUtil.d(logTag, "report channel token result: " + (resultBean == null ? "null" : resultBean.toString()));
            onChannelTokenReport(resultBean);
        } catch (Exception e) {
            LogUtil.e(logTag, "report channel token error: ", e);
        }
    }

    private void dispatchMessage(Intent intent) {
        String msgId = intent.getStringExtra("push_msgkey");
        String msgData = intent.getStringExtra("push_msgdata");
        boolean isClick = intent.getBooleanExtra("push_tag_clicked", false);
        LogUtil.d(logTag, "msgId: " + msgId + ", msgData: " + msgData + ", clicked: " + isClick);
        MPPushMsg msg = MPPushMsg.create(msgData, msgId);
        LogUtil.d(logTag, msg.toString());
        // Click path: reports the open, lets the subclass handle it and otherwise opens the
        // message URL, then resets the badge to 0 when auto-clear is enabled and a badge activity
        // class is configured.
        if (isClick) {
            AliPushRcvServiceReporter.reportPushOpen(msg);
            if (!onChannelMessageClick(msg)) {
                PushUtil.openUrl(this, msg);
            }

            if (BadgeSetting.isAutoClearEnabled(getApplicationContext())) {
                String clazzName = BadgeSetting.getBadgeActivityClass(getApplicationContext());
                if (!TextUtils.isEmpty(clazzName)) {
                    BadgeOperator.getInstance().setBadgeNumber(getApplicationContext(), 0, clazzName);
                }
            }
        } else {
            // Arrival path: reports arrival; a message the subclass does not consume is shown as a
            // notification unless it is silent.
            AliPushRcvServiceReporter.reportPushArrived(msg);
            if (!onMessageReceive(msg)) {
                if (!msg.isSilent()) {
                    NotificationHelper notificationHelper = new NotificationHelper();
                    notificationHelper.showNotification(getApplicationContext(), msg);
                }
            }
        }
    }
}
