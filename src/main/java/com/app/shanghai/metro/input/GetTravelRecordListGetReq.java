package com.app.shanghai.metro.input;

/**
 * Request of 获取行程流水列表 (travel.metropay.getTravelRecordList.post,
 * travel.metropay.getTravelFlowList.get).
 */
public class GetTravelRecordListGetReq {

    public int pageNo;
    public int pageSize;

    public GetTravelRecordListGetReq() {
    }

    public GetTravelRecordListGetReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
