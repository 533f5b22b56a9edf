/*
 * Singleton client for the ride-code service. Through CityApi it opens the code business, queries
 * its status, and lists, signs, unsigns and chooses the default payment channel. Every call sends
 * the userId read from preferences at that moment and passes the result, or the error code and
 * message, to the caller's callback. Signing through the com.unionpay app takes two steps:
 * signUnionYSF launches the app and keeps the callback, then the host activity must pass its
 * result to signUnionYSFResult.
 */
package com.torderix.draneria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torderix.draneria.bwtinterface.OnGetAllPayChannelListCallBack;
import com.torderix.draneria.bwtinterface.OnGetPayChannelListCallBack;
import com.torderix.draneria.bwtinterface.OnOpenQrCodeBusinessCallBack;
import com.torderix.draneria.bwtinterface.OnQrCodeStatusCallBack;
import com.torderix.draneria.bwtinterface.OnSetDefaultPayChannelResultCallBack;
import com.torderix.draneria.bwtinterface.OnSignPayChannelResultCallBack;
import com.torderix.draneria.bwtinterface.OnUnSignPayChannelResultCallBack;
import com.torderix.draneria.entity.PayChannelEntity;
import com.torderix.go.go.AppContext;
import com.torderix.sdk.core.http.util.CityApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 天津乘车码：开通、支付渠道的签约/解约/默认。用户号存在 draneria_user 偏好里（键 userId）。
 * 银联云闪付签约要装有云闪付，本机没有时回 error。
 */
public class TJMetroSdk {
    private static final TJMetroSdk INSTANCE = new TJMetroSdk();
    public static final int REQUEST_UNION_SIGN = 3001;
    /**
     * Set by init; while it is null, getContext falls back to AppContext.get().
     */
    private Context context;
    /**
     * Holds the callback of a launched union sign until signUnionYSFResult consumes it. A second
     * launch before the result replaces it, and the first callback then never hears back.
     */
    private OnSignPayChannelResultCallBack pendingUnionSign;

    public static TJMetroSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Prefers the application context and falls back to the given one only when that returns
        // null, so the long-lived singleton holds the passed context only in that case.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context != null ? context : AppContext.get();
    }

    public void setUserId(String userId) {
        Context c = getContext();
        if (c != null) {
            // With no context available the id is silently not stored. apply() writes
            // asynchronously, but the next read already sees the new value.
            c.getSharedPreferences("draneria_user", Context.MODE_PRIVATE).edit().putString("userId", userId).apply();
        }
    }

    private String userId() {
        Context c = getContext();
        // Read fresh for every request, so setUserId and cleanUserInfo take effect on the next
        // call. Returns null when the id is unset or no context exists.
        return c == null ? null : c.getSharedPreferences("draneria_user", Context.MODE_PRIVATE).getString("userId", null);
    }

    /** 退出登录：清掉用户数据与乘车码缓存 */
    public void cleanUserInfo() {
        Context c = getContext();
        if (c != null) {
            // Clearing draneria_user removes userId, so later requests send a null userId until
            // setUserId runs again.
            c.getSharedPreferences("draneria_user", Context.MODE_PRIVATE).edit().clear().apply();
            c.getSharedPreferences("draneria_ridecode", Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    private Map<String, String> body() {
        Map<String, String> body = new HashMap<>();
        // Returns a new mutable map on each call, so a caller can add its own keys without
        // affecting other requests.
        body.put("userId", userId());
        return body;
    }

    private static List<PayChannelEntity> channels(JsonObject data) {
        // A reply without "list" yields an empty list rather than null.
        if (!data.has("list")) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the List<PayChannelEntity> element type that
        // erasure would otherwise lose.
        return CityApi.as(data.get("list"), new TypeToken<List<PayChannelEntity>>() {
        }.getType());
    }

    public void queryQrCodeStatus(OnQrCodeStatusCallBack callBack) {
        CityApi.call("/tj/qrCodeStatus", body(), new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                // A missing "opened" counts as not opened, and userId is passed as null when the
                // reply has none.
                boolean opened = data.has("opened") && data.get("opened").getAsBoolean();
                callBack.success(opened, data.has("userId") ? data.get("userId").getAsString() : null);
            }

            @Override
            public void onError(String code, String message) {
                callBack.error(code, message);
            }
        });
    }

    public void openQrCodeBusiness(OnOpenQrCodeBusinessCallBack callBack) {
        CityApi.call("/tj/openQrCode", body(), new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                callBack.success();
            }

            @Override
            public void onError(String code, String message) {
                callBack.error(code, message);
            }
        });
    }

    /** 全部可用渠道（带本用户的签约状态） */
    public void getAllPayChannelList(OnGetAllPayChannelListCallBack callBack) {
        CityApi.call("/tj/allPayChannels", body(), new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                callBack.success(channels(data));
            }

            @Override
            public void onError(String code, String message) {
                callBack.error(code, message);
            }
        });
    }

    /** 本用户已签约的渠道，默认渠道在前 */
    public void getPayChannelList(OnGetPayChannelListCallBack callBack) {
        CityApi.call("/tj/payChannels", body(), new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                // Uses the same parsing as the full list, so the order is the one the server
                // returned.
                callBack.success(channels(data));
            }

            @Override
            public void onError(String code, String message) {
                callBack.error(code, message);
            }
        });
    }

    public void setDefaultPayChannel(String pwId, OnSetDefaultPayChannelResultCallBack callBack) {
        Map<String, String> body = body();
        // Adds pwId to a fresh base body that already carries userId.
        body.put("pwId", pwId);
        CityApi.call("/tj/setDefault", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                callBack.success();
            }

            @Override
            public void onError(String code, String message) {
                callBack.error(code, message);
            }
        });
    }

    public void unSignPayChannel(String payWay, String pwId, OnUnSignPayChannelResultCallBack callBack) {
        Map<String, String> body = body();
        body.put("payWay", payWay);
        body.put("pwId", pwId);
        CityApi.call("/tj/unsign", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                callBack.success();
            }

            @Override
            public void onError(String code, String message) {
                callBack.error(code, message);
            }
        });
    }

    /** 支付宝/微信签约：平台记下签约，签约页返回 schemeUrl */
    public void signPayChannel(String payWay, String schemeUrl, OnSignPayChannelResultCallBack callBack) {
        Map<String, String> body = body();
        body.put("payWay", payWay);
        body.put("schemeUrl", schemeUrl);
        CityApi.call("/tj/sign", body, new CityApi.Result() {
            @Override
            public void onResult(JsonObject data) {
                callBack.success();
            }

            @Override
            public void onError(String code, String message) {
                callBack.error(code, message);
            }
        });
    }

    /** 银联云闪付签约：拉起云闪付，结果经 signUnionYSFResult 回来 */
    public void signUnionYSF(Context context, OnSignPayChannelResultCallBack callBack) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.unionpay");
        // A context that is not an Activity cannot receive an activity result, so it gets the same
        // not-installed error as a missing app.
        if (intent == null || !(context instanceof Activity)) {
            callBack.error("YSF_NOT_INSTALLED", "未安装云闪付");
            return;
        }
        // Stored before launching so that the result handler can find it.
        pendingUnionSign = callBack;
        ((Activity) context).startActivityForResult(intent, REQUEST_UNION_SIGN);
    }

    /** 云闪付签约页的返回：pay_result 为 success 时向平台登记 */
    public void signUnionYSFResult(Activity activity, int requestCode, int resultCode, Intent data) {
        OnSignPayChannelResultCallBack callBack = pendingUnionSign;
        // Results with another request code, or with no pending sign, are ignored and leave any
        // pending callback in place.
        if (requestCode != REQUEST_UNION_SIGN || callBack == null) {
            return;
        }
        // Cleared before the result is handled, so a second delivery of the same result does
        // nothing.
        pendingUnionSign = null;
        String result = data == null ? null : data.getStringExtra("pay_result");
        if ("success".equalsIgnoreCase(result)) {
            // A successful result is registered as payWay "101" with a null schemeUrl, through the
            // same request that the other channels use.
            signPayChannel("101", null, callBack);
        } else {
            // The error code embeds the raw result: a result of "fail" gives "YSF_SIGN_fail", and
            // a missing extra or a null intent gives "YSF_SIGN_cancel".
            callBack.error("YSF_SIGN_" + (result == null ? "cancel" : result), "云闪付签约未完成");
        }
    }
}
