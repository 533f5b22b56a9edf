package com.app.shanghai.metro.input;

/**
 * Request of 查询车站拥挤度信息.
 */
public class StationGetstaioncongestionGetReq {

    public String stationId;

    public StationGetstaioncongestionGetReq() {
    }

    public StationGetstaioncongestionGetReq(String stationId) {
        this.stationId = stationId;
    }
}
