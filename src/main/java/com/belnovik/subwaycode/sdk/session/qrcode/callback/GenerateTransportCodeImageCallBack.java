package com.belnovik.subwaycode.sdk.session.qrcode.callback;

import android.graphics.Bitmap;
import java.util.Map;

/**
 * Answer of the ride-code SDK: a ride code image and its expiry (Unix seconds), or the failure.
 */
public interface GenerateTransportCodeImageCallBack {
    void onFailure(int code, String message, Map<String, String> canComeInCode);
    void onSuccess(Bitmap qrCode, long expireTime);
}
