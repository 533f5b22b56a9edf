package com.app.shanghai.metro.input;

/**
 * Request of This is the newer flow-list call with its own request class,
 * GetTravelRecordListNewGetReq, and the same TravelFlowListRes reply as the older one..
 */
public class GetTravelRecordListNewGetReq {

    public String metroPayType;
    public int pageNo;
    public int pageSize;

    public GetTravelRecordListNewGetReq() {
    }

    public GetTravelRecordListNewGetReq(String metroPayType, int pageNo, int pageSize) {
        this.metroPayType = metroPayType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
