package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Answer of the ride-code SDK: the outcome of a repayment the rider has just paid, or the failure.
 */
public interface AffirmRepaymentResultCallBack extends RPBaseCallBack {
    void onPaySuccess();
}
