/*
 * Drives a test subclass of MPPushMsgService by calling onHandleIntent directly with
 * package-scoped push actions. It then checks the token-binding reports, the stored channel token,
 * and the notifications posted through the shadow NotificationManager.
 */
package com.alipay.pushsdk.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.net.ResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Push tokens and messages reaching the app's push service. */
@RunWith(RobolectricTestRunner.class)
public class MPPushMsgServiceTest {

    /**
     * Test service: it always asks for channel-token reporting and records each report. It ignores
     * incoming tokens, returns false for every message (the second test shows that such a message
     * becomes a notification) and claims every click.
     */
    public static class AppPushService extends MPPushMsgService {
        final List<ResultBean> reports = new ArrayList<>();

        @Override
        public boolean shouldReportChannelToken() {
            return true;
        }

        @Override
        public void onChannelTokenReport(ResultBean resultBean) {
            reports.add(resultBean);
        }

        @Override
        public void onTokenReceive(String tk) {
        }

        @Override
        public void onChannelTokenReceive(String tk, PushOsType pushOsType) {
        }

        @Override
        public boolean onMessageReceive(MPPushMsg msg) {
            return false;
        }

        @Override
        public boolean onChannelMessageClick(MPPushMsg msg) {
            return true;
        }
    }

    /**
     * Each action is the app's package name, then ".push.action.", then the given suffix.
     */
    private static Intent intent(Context context, String action) {
        return new Intent(context.getPackageName() + ".push.action." + action);
    }

    @Test
    public void bindingIsReportedOnceBothTokensAreKnown() {
        AppPushService service = Robolectric.setupService(AppPushService.class);
        // The ad token arrives alone first; the vendor token with channel 3 comes in a second
        // intent. Only after both are there is a single successful report made, and the vendor
        // token is kept in preferences.
        service.onHandleIntent(intent(service, "REGISTRATION_ID").putExtra("push_adtoken", "ad-1"));
        service.onHandleIntent(intent(service, "REGISTRATION_ID")
                .putExtra("push_thirdpartytoken", "vendor-9").putExtra("push_thirdchannel", 3));

        assertEquals(1, service.reports.size());
        assertTrue(service.reports.get(0).success);
        assertEquals("vendor-9", service.getSharedPreferences("mpaas_push_binding", Context.MODE_PRIVATE)
                .getString("channelToken", null));
    }

    @Test
    public void unhandledMessageIsShownAsNotification() {
        AppPushService service = Robolectric.setupService(AppPushService.class);
        // The message data is JSON, and its title becomes the android.title extra of the
        // notification.
        service.onHandleIntent(intent(service, "MESSAGE_RECEIVED").putExtra("push_msgkey", "m1")
                .putExtra("push_msgdata", "{\"title\":\"Line 2\",\"content\":\"Service resumed\"}"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Line 2", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));
    }
}
