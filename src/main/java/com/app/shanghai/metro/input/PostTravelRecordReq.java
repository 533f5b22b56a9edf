package com.app.shanghai.metro.input;

import com.app.shanghai.metro.output.TravelRecordModel;

import java.util.List;

/**
 * Request of 批量上传行程记录 (travel.metropay.travelRecordBatchUpload.post): the ride records kept
 * on the phone that are to be uploaded.
 */
public class PostTravelRecordReq {

    public List<TravelRecordModel> travelRecordList;

    public PostTravelRecordReq() {
    }

    public PostTravelRecordReq(List<TravelRecordModel> travelRecordList) {
        this.travelRecordList = travelRecordList;
    }
}
