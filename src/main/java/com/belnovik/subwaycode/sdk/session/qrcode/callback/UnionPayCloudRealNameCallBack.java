package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Answer of the ride-code SDK: the rider id UnionPay confirmed, or the failure.
 */
public interface UnionPayCloudRealNameCallBack extends RPBaseCallBack {
    void onSuccess(String openId);
}
