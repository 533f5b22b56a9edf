/*
 * Holds the congestion request, which carries a single stationId string set through the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 查询车站拥挤度信息 (travel.station.getStaionCongestion.get).
 */
public class StationGetstaioncongestionGetReq {

    public String stationId;

    public StationGetstaioncongestionGetReq() {
    }

    public StationGetstaioncongestionGetReq(String stationId) {
        this.stationId = stationId;
    }
}
