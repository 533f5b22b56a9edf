package com.quavevo.xmbrtlib.listener;

/**
 * Whether the ride code may be shown now.
 */
public interface OnQrCodeVisibleChangeListener {
    void onQrCodeVisible();

    void onQrCodeInvisible();

    void onQrCodeShowDefault();
}
