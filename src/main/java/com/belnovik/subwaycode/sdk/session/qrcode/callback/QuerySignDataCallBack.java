package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Answer of the ride-code SDK: a new code signature (certificate of the rider key), or the failure.
 */
public interface QuerySignDataCallBack extends RPBaseCallBack {
    void onSuccess(String signData);
}
