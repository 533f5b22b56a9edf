/*
 * Wraps one transit number string, which stays null unless it is set or passed to the constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取路线规划详情 (travel.route.planingDetail.get).
 */
public class GetPlaningDetails {

    public String transitNo;

    public GetPlaningDetails() {
    }

    public GetPlaningDetails(String transitNo) {
        this.transitNo = transitNo;
    }
}
