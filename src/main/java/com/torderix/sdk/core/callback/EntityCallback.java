/*
 * Callback carrying an AuthResult2; onError and onFailure both default to onFail, so implementing
 * onFail covers all three failure methods.
 */
package com.torderix.sdk.core.callback;

import com.torderix.sdk.core.cert.AuthResult2;

public interface EntityCallback {
    void onSuccess(AuthResult2 entity);

    void onFail(String errorCode, String errorMsg);

    default void onError(String errorCode, String errorMsg) {
        onFail(errorCode, errorMsg);
    }

    default void onFailure(String errorCode, String errorMsg) {
        onFail(errorCode, errorMsg);
    }
}
