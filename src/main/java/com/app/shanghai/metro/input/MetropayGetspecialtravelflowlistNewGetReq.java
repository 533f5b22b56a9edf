/*
 * Holds a metro pay type with int paging, taken by the three-argument constructor as type, page
 * number and page size. The empty constructor leaves the type null and both ints 0.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metropay.getSpecialTravelFlowListNew.get.
 */
public class MetropayGetspecialtravelflowlistNewGetReq {

    public String metroPayType;
    public int pageNo;
    public int pageSize;

    public MetropayGetspecialtravelflowlistNewGetReq() {
    }

    public MetropayGetspecialtravelflowlistNewGetReq(String metroPayType, int pageNo, int pageSize) {
        this.metroPayType = metroPayType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
