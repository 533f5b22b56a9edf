/*
 * The signed result goes back through the AppAuthCallback passed with each request.
 */
package com.torderix.sdk.core.callback;

/**
 * 接入方实现的应用授权：为 systemCode 等参数签出授权串后回调
 */
public interface AppAuthHandler {
    void requestAppAuth(String systemCode, String messageKey1, String messageKey2, String signType, AppAuthCallback callback);
}
