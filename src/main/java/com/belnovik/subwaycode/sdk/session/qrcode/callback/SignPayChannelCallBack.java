package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Answer of the ride-code SDK: a started payment-channel agreement (its order number), or the failure.
 */
public interface SignPayChannelCallBack extends RPBaseCallBack {
    void onSuccess(String orderNum);
}
