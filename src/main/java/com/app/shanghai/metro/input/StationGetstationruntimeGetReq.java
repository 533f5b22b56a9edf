/*
 * Holds the station run-time request, which carries one stationId string, stored unchanged.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取站点运行时间信息 (travel.station.getStationRuntime.get).
 */
public class StationGetstationruntimeGetReq {

    public String stationId;

    public StationGetstationruntimeGetReq() {
    }

    public StationGetstationruntimeGetReq(String stationId) {
        this.stationId = stationId;
    }
}
