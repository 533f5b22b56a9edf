package com.belnovik.subwaycode.sdk.session.qrcode.callback;

import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPAbnormalTripRecordResBean;
import java.util.ArrayList;

/**
 * Answer of the ride-code SDK: the abnormal trips, or the failure.
 */
public interface QueryAbnormalTripRecordsListCallBack extends RPBaseCallBack {
    void onSuccess(ArrayList<RPAbnormalTripRecordResBean> records);
}
