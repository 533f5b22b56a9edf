/*
 * Carries one station id, which is null after the empty constructor; nothing here checks its form.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取站点基础信息 (travel.station.getStationBase.get).
 */
public class GetStationBase {

    public String stationId;

    public GetStationBase() {
    }

    public GetStationBase(String stationId) {
        this.stationId = stationId;
    }
}
