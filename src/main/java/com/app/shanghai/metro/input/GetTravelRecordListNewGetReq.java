/*
 * Holds a metro pay type with int paging, taken by the three-argument constructor as type, page
 * number and page size. The empty constructor leaves the type null and both ints 0.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metropay.getTravelFlowListNew.get.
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
