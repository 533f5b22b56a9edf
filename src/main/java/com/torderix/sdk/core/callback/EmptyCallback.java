/*
 * Result-less callback; onError forwards to onFailure unless it is overridden.
 */
package com.torderix.sdk.core.callback;

public interface EmptyCallback {
    void onSuccess();

    void onFailure(String code, String msg);

    default void onError(String code, String msg) {
        onFailure(code, msg);
    }
}
