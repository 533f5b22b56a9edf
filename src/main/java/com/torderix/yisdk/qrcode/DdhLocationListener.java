/*
 * loadQrCode is a default alias that forwards to onAuthInfoRequested, which is the one method
 * implementers override.
 */
package com.torderix.yisdk.qrcode;

import java.util.Map;

/** 请码前要授权信息：宿主去页面取，取到后经 DdhBridge.sendAuthInfo 交回 */
public interface DdhLocationListener {
    void onAuthInfoRequested(Map<String, String> message);

    default void loadQrCode(Map<String, String> message) {
        onAuthInfoRequested(message);
    }
}
