package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Answer of the ride-code SDK: a cancelled payment-channel agreement, or the failure.
 */
public interface CancelPayChannelAgreementCallBack extends RPBaseCallBack {
    void onSuccess();
}
