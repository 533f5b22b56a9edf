/*
 * Reports the outcome of an auth attempt: success, failure with an error code and message, or
 * retry.
 */
package com.torderix.session.callback;

public interface AuthListener {
    void onSuccess();

    void onFailure(String errorCode, String errorMsg);

    void onRetry();
}
