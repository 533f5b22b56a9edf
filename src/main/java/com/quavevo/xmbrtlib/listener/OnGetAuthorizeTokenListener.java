package com.quavevo.xmbrtlib.listener;

/**
 * Asks the app for a fresh authorization token, or reports that the key factor could not be had.
 */
public interface OnGetAuthorizeTokenListener {
    void getAuthorizeToken();

    void getQRFailed(int errorCode, String errorMessage);
}
