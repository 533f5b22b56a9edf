/*
 * Holds the station URL request: a single stationNo string set through the constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取车站URL (travel.station.getStationUrl.get).
 */
public class StationGetstationurlGetReq {

    public String stationNo;

    public StationGetstationurlGetReq() {
    }

    public StationGetstationurlGetReq(String stationNo) {
        this.stationNo = stationNo;
    }
}
