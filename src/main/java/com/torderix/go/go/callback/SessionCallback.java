/*
 * Session-auth callback; onFail is an alias that forwards both arguments to onFailure unchanged.
 */
package com.torderix.go.go.callback;

/**
 * 会话鉴权回调
 */
public interface SessionCallback {
    void onSuccess();

    void onFailure(String code, String msg);

    default void onFail(String code, String msg) {
        onFailure(code, msg);
    }
}
