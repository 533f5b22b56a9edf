package com.quavevo.xmbrtlib.listener;

/**
 * Result of a server call.
 */
public interface OnNetListener<T> {
    void onRequestFailed(int code, String msg);

    void onRequestSuccess(T data);
}
