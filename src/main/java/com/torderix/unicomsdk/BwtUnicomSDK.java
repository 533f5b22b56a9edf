/*
 * Singleton that caches one platform token per user in a map guarded by the instance lock.
 * getQRCode uses a cached token straight away. Otherwise it builds an auth request string and has
 * the host sign it through the registered OnUnicomAppAuthCallBack. It then exchanges the signed
 * result at /cq/auth for a token, caches the token and calls requestCode. requestCode posts to
 * /cq/qrCode and wraps the returned text as a bitmap result; on error it drops the token it used
 * if that token is still cached, so the next call authorizes again. Both getQRCode and loadPage
 * overwrite the shared appId field from their parameter maps.
 */
package com.torderix.unicomsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.torderix.sdk.core.http.util.CityApi;
import com.torderix.sdk.core.util.QrBitmaps;
import com.torderix.unicomsdk.jsbridge.view.BwtYXHybirdActivity;
import com.torderix.unicomsdk.yientity.IQrCodeResult;
import com.torderix.unicomsdk.yisdkinterface.OnGetQrCodeImageCallBack;
import com.torderix.unicomsdk.yisdkinterface.OnUnicomAppAuthCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 重庆乘车码：授权请求经接入方签名后交平台换令牌，再取码画图；loadPage 打开 H5 页面。
 * 参数表里的 url 只记下；请求发往 RequestUtil 的服务端地址。
 */
public class BwtUnicomSDK {
    private static final BwtUnicomSDK INSTANCE = new BwtUnicomSDK();
    /**
     * Maps userId to token. It is accessed only under the instance lock, because the CityApi
     * callbacks also update it.
     */
    private final Map<String, String> tokens = new HashMap<>();
    private Context context;
    private boolean debug;
    private String appId;
    private OnUnicomAppAuthCallBack appAuthCallBack;

    private BwtUnicomSDK() {
    }

    /** 记下应用 Context（授权回调等可以在 init 之前登记） */
    public static synchronized void init(Context context) {
        // Keeps the application Context when one is available and falls back to the given context
        // otherwise.
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static BwtUnicomSDK getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void registerOnAppAuthCallBack(OnUnicomAppAuthCallBack callBack) {
        this.appAuthCallBack = callBack;
    }

    /** 当前接入的 appId */
    public String getAppId() {
        return appId;
    }

    /**
     * Draws the code into a Bitmap once, at construction, so getBitmap returns the same image on
     * every call.
     */
    static final class Result implements IQrCodeResult {
        private final Bitmap bitmap;
        private final int expiresIn;

        Result(String code, int expiresIn) {
            this.bitmap = QrBitmaps.encode(code, 400);
            this.expiresIn = expiresIn;
        }

        @Override
        public Bitmap getBitmap() { return bitmap; }

        @Override
        public int getExpiresIn() { return expiresIn; }
    }

    /**
     * 取码。参数表：appId、apiKey、pubilckey、url、userId、cardId、serviceScope、cityId
     */
    public void getQRCode(Map<String, String> params, OnGetQrCodeImageCallBack callBack) {
        // appId is stored on the singleton before validation, so even a rejected call replaces the
        // value getAppId returns.
        appId = params.get("appId");
        String userId = params.get("userId");
        // Only appId presence and a non-empty userId are checked. apiKey, cardId, cityId and the
        // other entries may be null and are passed on as null.
        if (appId == null || userId == null || userId.isEmpty()) {
            callBack.onFail("1002", "参数错误");
            return;
        }
        String token;
        // Reads the token under the same lock that the CityApi callbacks use when they write it.
        synchronized (this) {
            token = tokens.get(userId);
        }
        if (token != null) {
            requestCode(params, token, callBack);
            return;
        }
        // This check comes after the cache lookup, so users with a cached token still get codes
        // when no auth callback is registered.
        if (appAuthCallBack == null) {
            callBack.onFail("1007", "未注册授权回调");
            return;
        }
        // Unsigned text for the host to sign, in the form appId=A&userId=U&timestamp=<current
        // millis>. The millisecond timestamp makes each request differ.
        String authRequest = "appId=" + appId + "&userId=" + userId + "&timestamp=" + System.currentTimeMillis();
        // The host receives apiKey, the pubilckey entry, and cityId as authExtra. Nothing proceeds
        // until the host calls needAuthCallBack on the lambda.
        appAuthCallBack.onAppAuth(appId, params.get("apiKey"), params.get("pubilckey"), authRequest, params.get("cityId"),
                (authStr, signature, signType) -> {
                    Map<String, String> body = new HashMap<>();
                    body.put("appId", appId);
                    body.put("userId", userId);
                    body.put("authStr", authStr);
                    body.put("signature", signature);
                    body.put("signType", signType);
                    // Exchanges the host's signed auth for a token. An error here goes straight to
                    // the caller, and nothing is cached.
                    CityApi.call("/cq/auth", body, new CityApi.Result() {
                        @Override
                        public void onResult(JsonObject data) {
                            String t = data.has("token") ? data.get("token").getAsString() : null;
                            if (t == null) {
                                callBack.onFail("1007", "授权失败");
                                return;
                            }
                            // The token is cached before the code request; if that request errors,
                            // requestCode removes it again.
                            synchronized (BwtUnicomSDK.this) {
                                tokens.put(userId, t);
                            }
                            requestCode(params, t, callBack);
                        }

                        @Override
                        public void onError(String code, String message) {
                            callBack.onFail(code, message);
                        }
                    });
                });
    }

    /**
     * Builds the /cq/qrCode body from the caller's map plus the token. appId comes from the map,
     * not the shared field, so another call overwriting that field does not change this body.
     */
    private void requestCode(Map<String, String> params, String token, OnGetQrCodeImageCallBack callBack) {
        Map<String, String> body = new HashMap<>();
        body.put("appId", params.get("appId"));
        body.put("userId", params.get("userId"));
        body.put("cardId", params.get("cardId"));
        body.put("serviceScope", params.get("serviceScope"));
        body.put("cityId", params.get("cityId"));
        body.put("token", token);
        CityApi.call("/cq/qrCode", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                // A missing or empty qrCode fails with 1005. expiresIn defaults to 60 seconds when
                // the reply lacks it.
                String code = data.has("qrCode") ? data.get("qrCode").getAsString() : null;
                if (code == null || code.isEmpty()) {
                    callBack.onFail("1005", "生成二维码失败");
                    return;
                }
                callBack.onSuccess(new Result(code, data.has("expiresIn") ? data.get("expiresIn").getAsInt() : 60));
            }

            @Override
            public void onError(String code, String message) {
                String userId = params.get("userId");
                synchronized (BwtUnicomSDK.this) {
                    // Removes the token only if it is still the one this request used. For
                    // example, if T1 fails after another call cached T2, T2 stays.
                    if (token.equals(tokens.get(userId))) {
                        tokens.remove(userId);
                    }
                }
                callBack.onFail(code, message);
            }
        });
    }

    /** 打开 H5 页面（行程等），参数表同取码，另有 pageType */
    public void loadPage(Activity activity, Map<String, String> params) {
        appId = params.get("appId");
        Intent intent = new Intent(activity, BwtYXHybirdActivity.class);
        // Copies params into a HashMap so the Intent extra is Serializable and later changes to
        // the caller's map do not reach the page.
        intent.putExtra(BwtYXHybirdActivity.EXTRA_PARAMS, new HashMap<>(params));
        activity.startActivity(intent);
    }
}
