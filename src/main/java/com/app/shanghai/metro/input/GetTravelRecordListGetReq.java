package com.app.shanghai.metro.input;

/**
 * Request of 获取行程流水列表 (travel.metropay.getTravelRecordList.post,
 * travel.metropay.getTravelFlowList.get).
 */
public class GetTravelRecordListGetReq {

    public int pageNo;
    public int pageSize;
    /** The record after which the page starts ("" for the first page). */
    public String recordId;
    /** Serial numbers of records the rider tapped repeatedly, each followed by a comma. */
    public String clickItem;

    public GetTravelRecordListGetReq() {
    }

    public GetTravelRecordListGetReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public GetTravelRecordListGetReq(String recordId, int pageSize, String clickItem) {
        this.recordId = recordId;
        this.pageSize = pageSize;
        this.clickItem = clickItem;
    }
}
