package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Answer of the ride-code SDK: whether the ride-code business is open, or the failure.
 */
public interface QueryQrCodeBusinessStatusCallBack extends RPBaseCallBack {
    void onSuccess(boolean opened);
}
