package com.belnovik.subwaycode.sdk.session.qrcode.callback;

/**
 * Failure side of the SDK's answers: 2001-2014 are the SDK's codes (2007 not initialised, 2008 no
 * rider, 2011 the request failed).
 */
public interface RPBaseCallBack {
    void onFailure(int code, String message);
}
