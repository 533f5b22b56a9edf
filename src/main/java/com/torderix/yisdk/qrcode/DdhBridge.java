/*
 * Request a code first, then supply the auth info that the request asked for.
 */
package com.torderix.yisdk.qrcode;

/** 大都会蓝牙乘车码 */
public interface DdhBridge {
    void requestQrCode(QrCodeParams params);

    void sendAuthInfo(DdhResponse response);
}
