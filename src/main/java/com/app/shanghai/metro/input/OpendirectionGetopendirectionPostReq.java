/*
 * Pairs a station number with a direction string, which the two-argument constructor sets in that
 * order; both are null after the empty one.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取开门方向 (travel.opendirection.getOpenDirection.post).
 */
public class OpendirectionGetopendirectionPostReq {

    public String stationNo;
    public String direction;

    public OpendirectionGetopendirectionPostReq() {
    }

    public OpendirectionGetopendirectionPostReq(String stationNo, String direction) {
        this.stationNo = stationNo;
        this.direction = direction;
    }
}
