/*
 * onError is a default alias forwarding to onQrCodeFailed, which is the method implementers
 * override.
 */
package com.torderix.yisdk.qrcode;

/** 请码失败 */
public interface DdhRequestListener {
    void onQrCodeFailed(String code, String message);

    default void onError(String code, String message) {
        onQrCodeFailed(code, message);
    }
}
