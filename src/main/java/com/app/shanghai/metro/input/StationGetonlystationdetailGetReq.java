/*
 * Carries only stationName, so each endpoint that shares this type gets nothing but a station
 * name.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取站点简要信息 (travel.station.getStationSimple,
 * travel.collection.getCollectionIdByStName, travel.station.getOnlyStationDetail.get,
 * travel.station.getStationPlanTime).
 */
public class StationGetonlystationdetailGetReq {

    public String stationName;

    public StationGetonlystationdetailGetReq() {
    }

    public StationGetonlystationdetailGetReq(String stationName) {
        this.stationName = stationName;
    }
}
