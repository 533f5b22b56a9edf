package com.belnovik.subwaycode.sdk.session.qrcode.callback;

import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchedRecordResBean;
import java.util.ArrayList;

/**
 * Answer of the ride-code SDK: the matched (billed) trips, or the failure.
 */
public interface QueryMatchedRecordsListCallBack extends RPBaseCallBack {
    void onSuccess(ArrayList<RPGetMatchedRecordResBean> records);
}
