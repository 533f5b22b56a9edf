package com.quavevo.xmbrtlib.listener;

/**
 * The ride code to show (one char per byte) and whether the rider is in a station (1) or not (2).
 */
public interface OnQrCodeShowListener {
    void onQrCodeShowDefault();

    void onShowQrCode(String qrCode, int isOpenCard);

    void onShowQrCodeError();
}
