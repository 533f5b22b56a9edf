package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Answer of the ride-code SDK: a changed default payment channel, or the failure.
 */
public interface ChangePayChannelCallBack extends RPBaseCallBack {
    void onSuccess();
}
