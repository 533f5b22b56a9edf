package com.belnovik.subwaycode.sdk.session.qrcode.callback;

import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchingRecordResBean;
import java.util.ArrayList;

/**
 * Answer of the ride-code SDK: the trips still being matched, or the failure.
 */
public interface QueryMatchingRecordsListCallBack extends RPBaseCallBack {
    void onSuccess(ArrayList<RPGetMatchingRecordResBean> records);
}
