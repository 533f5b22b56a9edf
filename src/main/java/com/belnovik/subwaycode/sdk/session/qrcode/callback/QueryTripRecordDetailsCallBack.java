package com.belnovik.subwaycode.sdk.session.qrcode.callback;

import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPTripRecordDetailsResBean;

/**
 * Answer of the ride-code SDK: the details of one trip, or the failure.
 */
public interface QueryTripRecordDetailsCallBack extends RPBaseCallBack {
    void onSuccess(RPTripRecordDetailsResBean details);
}
