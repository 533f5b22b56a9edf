/*
 * List-result callback; onError defaults to onFailure, so implementers need only onSuccess and
 * onFailure.
 */
package com.torderix.sdk.core.callback;

import java.util.List;

public interface ArrayCallback {
    void onSuccess(List<Object> data);

    void onFailure(String code, String msg);

    default void onError(String code, String msg) {
        onFailure(code, msg);
    }
}
