package com.melrerex.gzmetrolite;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melrerex.gzmetrolite.bean.NPSCodeData;
import com.melrerex.gzmetrolite.bean.OfflineData;
import com.melrerex.gzmetrolite.contract.APIConfig;
import com.melrerex.gzmetrolite.contract.GzApi;
import com.melrerex.gzmetrolite.http.HttpManager;
import com.melrerex.gzmetrolite.utils.CacheUtils;
import com.melrerex.gzmetrolite.utils.CommonUtils;
import com.melrerex.gzmetrolite.utils.GsonUtils;
import com.melrerex.gzmetrolite.utils.LoadingDialogUtils;
import com.melrerex.gzmetrolite.utils.MLog;
import com.melrerex.gzmetrolite.utils.OfflineTripUtils;
import com.melrerex.gzmetrolite.utils.QrCodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The Guangzhou ride code on a page. start uploads a trip finished offline first, then fetches the
 * rider's code data; the code itself is made on the phone from the cached data and the current
 * time, and made again every interval (message 111). The card status is polled (112), and a manual
 * refresh fetches new data at most once per manual-refresh period (113 allows the next).
 */
public class GZQRCode {
    static final int MSG_REGENERATE = 111;
    static final int MSG_TICKET_STATUS = 112;
    static final int MSG_MANUAL_REFRESH_ALLOWED = 113;

    /** the card status of the data last fetched: 01 entered .. 04 */
    public static String qrCodeStatus;

    public final Activity partnerActivity;
    public OnQrCodeListener gzQrCodeListener;
    public final Handler qrcHandler;
    private final int qrCodeInterval;
    private boolean manualRefreshAllowed = true;

    public interface OnQrCodeListener {
        void onQrCodeError(int code, String errorCode, String error);

        void onQrCodeStatusChange(String status, String stationName, String time);

        void onShowQrCode(String qrCode, String status, JSONObject extra);
    }

    private GZQRCode(Builder builder) {
        partnerActivity = builder.activity;
        gzQrCodeListener = builder.listener;
        qrCodeInterval = builder.interval;
        qrcHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_REGENERATE:
                        showCode();
                        break;
                    case MSG_TICKET_STATUS:
                        // Both a status answer and a new code's answer schedule the next poll: one
                        // poll at a time, or a second one, before the new code's status arrives,
                        // reports the same change again.
                        removeMessages(MSG_TICKET_STATUS);
                        pollTicketStatus();
                        break;
                    case MSG_MANUAL_REFRESH_ALLOWED:
                        manualRefreshAllowed = true;
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public void startQRCode() {
        if (!manualRefreshAllowed && !qrcHandler.hasMessages(MSG_MANUAL_REFRESH_ALLOWED)) {
            qrcHandler.sendEmptyMessageDelayed(MSG_MANUAL_REFRESH_ALLOWED, getManualRefreshMinSec());
        }
        if (!OfflineTripUtils.isOfflineUpload(partnerActivity)) {
            uploadOfflineTrip();
        } else {
            getQrCode("N", false);
        }
    }

    public void stopQRCode() {
        qrcHandler.removeCallbacksAndMessages(null);
    }

    public void destroyQRCode() {
        stopQRCode();
    }

    /** new data from the server, or the cached data again while a manual refresh is too soon */
    public void refreshQRCode() {
        if (manualRefreshAllowed) {
            manualRefreshAllowed = false;
            getQrCode("Y", true);
        } else {
            showCode();
        }
    }

    /** asks the server for the rider's code data; refresh "Y" forces new data */
    public void getQrCode(String refresh, boolean manual) {
        Map<String, Object> params = userParams();
        params.put("refresh", refresh);
        params.put("manual", manual ? "Y" : "N");
        HttpManager.postMap(partnerActivity, GzApi.url(GzApi.GET_QRCODE), params, new QrCodeCallBack(this));
    }

    /** sends the trip finished offline; the answer refreshes the code */
    public void uploadOfflineTrip() {
        AlertDialog loading = LoadingDialogUtils.showLoading(partnerActivity, "", false);
        OfflineData data = OfflineTripUtils.loadOfflineData(partnerActivity);
        Map<String, Object> params = GsonUtils.toMap(GsonUtils.toString(data));
        params.putAll(userParams());
        HttpManager.postMap(partnerActivity, CacheUtils.with(partnerActivity).get(APIConfig.SDK_API_FINISH_TRIP), params,
                new QrCodeRefreshCallback(this, loading));
    }

    /** makes the code from the cached data with the current time and shows it */
    public void showCode() {
        String cached = CacheUtils.with(partnerActivity).get("key_user_qrcode_data");
        NPSCodeData data = CommonUtils.isEmptyText(cached) ? null : GsonUtils.toBean(cached, NPSCodeData.class);
        if (data == null || CommonUtils.isEmptyText(data.getCardData())) {
            gzQrCodeListener.onQrCodeError(ResponseCode.ERROR_USERID, "", "no code data");
            return;
        }
        String code;
        try {
            code = QrCodeUtils.generateQrCode(partnerActivity, data.getCardData(), data.getCardNo(), data.getKey(), 0);
        } catch (IllegalStateException e) {
            gzQrCodeListener.onQrCodeError(ResponseCode.ERROR_REQUEST_DATA, "", e.getMessage());
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("cardStatus", data.getCardStatus());
        } catch (JSONException e) {
            MLog.exception(e);
        }
        gzQrCodeListener.onShowQrCode(code, qrCodeStatus, extra);
        qrcHandler.removeMessages(MSG_REGENERATE);
        qrcHandler.sendEmptyMessageDelayed(MSG_REGENERATE, qrCodeInterval * 1000L);
    }

    /** the card statuses the SDK knows: 01 to 04 */
    public boolean isStatus(String status) {
        return "01".equals(status) || "02".equals(status) || "03".equals(status) || "04".equals(status);
    }

    /** milliseconds between card-status polls (workspace property, 5 s by default) */
    public long getTicketRefreshInterval() {
        return propertyMillis("SDK_PROP_QRCODE.TICKET_REFRESH_SEC", 5000L);
    }

    /** milliseconds before the next manual refresh may fetch new data (3 s by default) */
    public long getManualRefreshMinSec() {
        return propertyMillis("SDK_PROP_QRCODE.MANUAL_REFRESH_MIN_SEC", 3000L);
    }

    private long propertyMillis(String key, long defaultMillis) {
        String value = CacheUtils.with(partnerActivity).get(key);
        try {
            return value == null ? defaultMillis : Long.parseLong(value.trim()) * 1000L;
        } catch (NumberFormatException e) {
            return defaultMillis;
        }
    }

    private void pollTicketStatus() {
        HttpManager.postMap(partnerActivity, CacheUtils.with(partnerActivity).get(APIConfig.SDK_API_GET_TICKET_STAT), userParams(),
                new TicketStatusCallBack(this));
    }

    private Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("partnerid", GZQRLib.getPartnerid());
        params.put("appid", GZQRLib.getAppid());
        params.put("userid", GZQRLib.getAppUserId(partnerActivity));
        params.put("token", GZQRLib.getToken(partnerActivity));
        return params;
    }

    public static class Builder {
        private final Activity activity;
        private OnQrCodeListener listener;
        private int interval = 10;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOnQrCodeListener(OnQrCodeListener listener) {
            this.listener = listener;
            return this;
        }

        /** seconds between two codes */
        public Builder setQrCodeInterval(int seconds) {
            this.interval = seconds;
            return this;
        }

        public GZQRCode build() {
            return new GZQRCode(this);
        }
    }
}
