package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Answer of the ride-code SDK: the payment channel an agreement was signed for, or the failure.
 */
public interface QuerySignResultCallBack extends RPBaseCallBack {
    void onSuccess(String payChannelId);
}
