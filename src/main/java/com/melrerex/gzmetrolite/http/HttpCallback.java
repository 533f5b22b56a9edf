/*
 * Listener for HTTP results; both methods are empty defaults, so a subclass overrides only the
 * outcome it handles.
 */
package com.melrerex.gzmetrolite.http;

/**
 * HTTP请求回调
 */
public abstract class HttpCallback {
    public void onSuccess(ApiResponse response) {
    }

    public void onError(int errorCode, String errorMessage) {
    }
}
