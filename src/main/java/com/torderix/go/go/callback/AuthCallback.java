/*
 * Callback for the QR-code authorization result. onResult sends a true state to onSuccess; any
 * other state goes to onFailure, with the session-auth flag derived from the code.
 */
package com.torderix.go.go.callback;

/**
 * 扫码授权回调。onResult 把状态分到成功或失败；失败时错误码 0002/0003 表示需要重新会话鉴权。
 */
public interface AuthCallback {
    void onSuccess();

    void onFailure(boolean needSessionAuth, String code, String message);

    default void onResult(Boolean state, String code, String message) {
        // A null state counts as failure, since Boolean.TRUE.equals(null) is false.
        if (Boolean.TRUE.equals(state)) {
            onSuccess();
        } else {
            onFailure("0002".equals(code) || "0003".equals(code), code, message);
        }
    }
}
