/*
 * Wraps a single transit number string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.route.planingDetail.get.
 */
public class GetRoutePlaningDetail {

    public String transitNo;

    public GetRoutePlaningDetail() {
    }

    public GetRoutePlaningDetail(String transitNo) {
        this.transitNo = transitNo;
    }
}
