package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Answer of the ride-code SDK: the ride-code business opened, or the failure.
 */
public interface OpenBusinessCallBack extends RPBaseCallBack {
    void onSuccess();
}
