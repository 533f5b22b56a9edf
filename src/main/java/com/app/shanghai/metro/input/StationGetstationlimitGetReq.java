/*
 * Holds the limit request, which carries only a stationName string.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.station.getStationLimit.get.
 */
public class StationGetstationlimitGetReq {

    public String stationName;

    public StationGetstationlimitGetReq() {
    }

    public StationGetstationlimitGetReq(String stationName) {
        this.stationName = stationName;
    }
}
