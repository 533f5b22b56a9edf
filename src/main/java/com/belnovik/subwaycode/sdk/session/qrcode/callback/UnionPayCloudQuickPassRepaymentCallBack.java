package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Answer of the ride-code SDK: a started repayment through UnionPay, or the failure.
 */
public interface UnionPayCloudQuickPassRepaymentCallBack extends RPBaseCallBack {
    void onSuccess();
}
