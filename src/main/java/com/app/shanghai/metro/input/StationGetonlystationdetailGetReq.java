package com.app.shanghai.metro.input;

/**
 * Request of 获取站点简要信息; Lookup by station name uses StationGetonlystationdetailGetReq. The
 * simple-station, only-station-detail and plan-time calls take the same class..
 */
public class StationGetonlystationdetailGetReq {

    public String stationName;

    public StationGetonlystationdetailGetReq() {
    }

    public StationGetonlystationdetailGetReq(String stationName) {
        this.stationName = stationName;
    }
}
