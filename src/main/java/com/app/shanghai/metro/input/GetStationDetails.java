/*
 * Identifies a station by its name rather than an id; the one field is null unless it is set.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取站点详情信息 (travel.station.getStationDetail.get).
 */
public class GetStationDetails {

    public String stationName;

    public GetStationDetails() {
    }

    public GetStationDetails(String stationName) {
        this.stationName = stationName;
    }
}
