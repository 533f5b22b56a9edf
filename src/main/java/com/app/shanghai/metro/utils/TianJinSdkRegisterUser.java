package com.app.shanghai.metro.utils;

import android.text.TextUtils;

import com.torderix.draneria.TJMetroSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Tianjin SDK user (openId and token) and tells the registered callbacks whether the
 * user is complete.
 */
public class TianJinSdkRegisterUser {
    private static TianJinSdkRegisterUser instance;
    private final List<ResultCallback> callbacks = new ArrayList<>();
    private String openId;
    private String token;

    public static synchronized TianJinSdkRegisterUser getInstance() {
        if (instance == null) instance = new TianJinSdkRegisterUser();
        return instance;
    }

    public TianJinSdkRegisterUser setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public TianJinSdkRegisterUser setToken(String token) {
        this.token = token;
        return this;
    }

    public String getOpenId() { return openId; }

    public String getToken() { return token; }

    /** Registers the callback and reports the current user to it at once; a complete user becomes the SDK's user. */
    public TianJinSdkRegisterUser addResultCallBack(ResultCallback callback) {
        if (callback == null) return this;
        callbacks.add(callback);
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(token)) {
            callback.onError("-1", "openId or token is empty");
        } else {
            TJMetroSdk.getInstance().setUserId(openId);
            callback.onSuccess();
        }
        return this;
    }

    public void removeCallBack(ResultCallback callback) {
        callbacks.remove(callback);
    }

    public interface ResultCallback {
        void onSuccess();

        void onError(String code, String msg);
    }
}
