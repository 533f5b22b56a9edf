package com.belnovik.subwaycode.sdk.session.qrcode.callback;

import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPVerificationTripRecordDetailsResBean;

/**
 * Answer of the ride-code SDK: the details of one verified trip, or the failure.
 */
public interface QueryVerificationTripRecordDetailsCallBack extends RPBaseCallBack {
    void onSuccess(RPVerificationTripRecordDetailsResBean details);
}
