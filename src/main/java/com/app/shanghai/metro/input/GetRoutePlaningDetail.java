package com.app.shanghai.metro.input;

/**
 * Request of This shares the route.planingDetail.get operation with planingdetailTransitnoGet but
 * sends a GetRoutePlaningDetail instead of a GetPlaningDetails. Both read the reply as
 * planingDetailRes..
 */
public class GetRoutePlaningDetail {

    public String transitNo;

    public GetRoutePlaningDetail() {
    }

    public GetRoutePlaningDetail(String transitNo) {
        this.transitNo = transitNo;
    }
}
