/*
 * Singleton that needs initRideSdk first. initRideSdk stores appId, apiKey and the platform key,
 * and registers appId and key with AppInfo, which SignManager reads. getQRCodeImageWithUserId
 * reuses a per-user token from the lock-guarded map. If there is none, it asks the host through
 * OnYXAppAuthCallBack to sign with a timestamp and random numbers, trades the result at /yx/auth
 * for a token and caches it. requestCode then posts to /yx/qrCode and turns the reply into a
 * Result that carries both the text and its bitmap. Tokens are dropped by clearCache, or by the
 * two error codes that requestCode checks.
 */
package com.torderix.yisdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.torderix.lib.core.storage.AppInfo;
import com.torderix.sdk.core.http.util.CityApi;
import com.torderix.sdk.core.http.util.RequestUtil;
import com.torderix.sdk.core.util.QrBitmaps;
import com.torderix.yisdk.yientity.IQrCodeResult;
import com.torderix.yisdk.yisdkinterface.OnGetQrCodeImageCallBack;
import com.torderix.yisdk.yisdkinterface.OnYXAppAuthCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 互联互通城市乘车码：先经接入方授权取得令牌，再向平台取码并画成图片。
 * 令牌按用户缓存，clearCache 清掉。domain 只记下；请求发往 RequestUtil 的服务端地址。
 */
public class BwtSYXSdk {
    private static final BwtSYXSdk INSTANCE = new BwtSYXSdk();
    /**
     * Maps userId to token. It is touched only under the instance lock, because CityApi callbacks
     * also write to it.
     */
    private final Map<String, String> tokens = new HashMap<>();
    private Context context;
    private String appId;
    private String apiKey;
    private String platPublicKey;
    private String domain;
    private boolean debug;
    private OnYXAppAuthCallBack appAuthCallBack;

    public static BwtSYXSdk getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void registerYXOnAppAuthCallBack(OnYXAppAuthCallBack callBack) {
        this.appAuthCallBack = callBack;
    }

    public void initRideSdk(Context context, String appId, String apiKey, String platPublicKey) {
        // Prefers the application Context when one exists.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.apiKey = apiKey;
        this.platPublicKey = platPublicKey;
        // Shares appId and the platform key with AppInfo, which SignManager reads when it builds
        // signing requests.
        AppInfo.set(appId, platPublicKey);
    }

    /**
     * Forces every user to authorize again on their next code request.
     */
    public synchronized void clearCache() {
        tokens.clear();
    }

    /**
     * Keeps the raw code text next to its bitmap, so H5Dispatcher can send the text to the page.
     * The bitmap is drawn once, here.
     */
    static final class Result implements IQrCodeResult {
        private final String qrCode;
        private final int expiresIn;
        private final Bitmap bitmap;

        Result(String qrCode, int expiresIn) {
            this.qrCode = qrCode;
            this.expiresIn = expiresIn;
            this.bitmap = QrBitmaps.encode(qrCode, 400);
        }

        @Override
        public Bitmap getBitmap() { return bitmap; }

        @Override
        public int getExpiresIn() { return expiresIn; }

        @Override
        public String getQrCode() { return qrCode; }
    }

    /**
     * 取码。未初始化或缺用户号时失败；没有令牌时先走授权。
     */
    public void getQRCodeImageWithUserId(String userId, String cardId, String serviceScope, String tradeNo, String extra,
                                         OnGetQrCodeImageCallBack callBack) {
        // appId is set only by initRideSdk, so a null appId means initRideSdk was never called or
        // was called with null.
        if (appId == null || userId == null || userId.isEmpty()) {
            callBack.onFail("1002", "SDK未初始化或用户为空");
            return;
        }
        String token;
        synchronized (this) {
            token = tokens.get(userId);
        }
        // A cached token skips the host authorization step entirely.
        if (token != null) {
            requestCode(userId, token, cardId, serviceScope, callBack);
            return;
        }
        // This check comes after the cache lookup, so users who already have a token are served
        // even when no callback is registered.
        if (appAuthCallBack == null) {
            callBack.onFail("1007", "未注册授权回调");
            return;
        }
        // The host receives userId, appId, this millisecond timestamp and
        // RequestUtil.getRandomNumbers() to sign, and continues the flow by calling the lambda.
        String timestamp = String.valueOf(System.currentTimeMillis());
        appAuthCallBack.onAppAuth(userId, appId, timestamp, RequestUtil.getRandomNumbers(), (authStr, signature, signType) -> {
            Map<String, String> body = new HashMap<>();
            body.put("appId", appId);
            body.put("userId", userId);
            body.put("authStr", authStr);
            body.put("signature", signature);
            body.put("signType", signType);
            // Trades the host's signature for a token. Errors go straight to the caller and cache
            // nothing.
            CityApi.call("/yx/auth", body, new CityApi.Result() {
                @Override
                public void onResult(JsonObject data) {
                    String t = data.has("token") ? data.get("token").getAsString() : null;
                    if (t == null) {
                        callBack.onFail("1007", "授权失败");
                        return;
                    }
                    // The token is cached before the code request, so later calls reuse it unless
                    // requestCode drops it on error code 0002 or 0003.
                    synchronized (BwtSYXSdk.this) {
                        tokens.put(userId, t);
                    }
                    requestCode(userId, t, cardId, serviceScope, callBack);
                }

                @Override
                public void onError(String code, String message) {
                    callBack.onFail(code, message);
                }
            });
        });
    }

    private void requestCode(String userId, String token, String cardId, String serviceScope, OnGetQrCodeImageCallBack callBack) {
        Map<String, String> body = new HashMap<>();
        // The body uses the SDK-wide appId field set by initRideSdk, not a per-call value.
        body.put("appId", appId);
        body.put("userId", userId);
        body.put("token", token);
        body.put("cardId", cardId);
        body.put("serviceScope", serviceScope);
        CityApi.call("/yx/qrCode", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                String code = data.has("qrCode") ? data.get("qrCode").getAsString() : null;
                if (code == null || code.isEmpty()) {
                    callBack.onFail("1005", "生成二维码失败");
                    return;
                }
                // expiresIn defaults to 60 seconds when the reply lacks it.
                callBack.onSuccess(new Result(code, data.has("expiresIn") ? data.get("expiresIn").getAsInt() : 60));
            }

            @Override
            public void onError(String code, String message) {
                // Only error codes 0002 and 0003 evict the user's token. Any other error leaves it
                // cached, so the next call tries the same token again.
                if ("0002".equals(code) || "0003".equals(code)) {
                    synchronized (BwtSYXSdk.this) {
                        tokens.remove(userId);
                    }
                }
                callBack.onFail(code, message);
            }
        });
    }
}
