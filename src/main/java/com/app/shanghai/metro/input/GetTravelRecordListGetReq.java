package com.app.shanghai.metro.input;

/**
 * Request of The operation ends in .post although the request class is named GetReq.
 * metropayGettravelflowlistGet sends the same class.; 获取行程流水列表.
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
