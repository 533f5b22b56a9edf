/*
 * Holds the plan-info request, whose only field is a stationCode string.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.station.getStationPlanInfo.
 */
public class StationGetstationplaninfoGetReq {

    public String stationCode;

    public StationGetstationplaninfoGetReq() {
    }

    public StationGetstationplaninfoGetReq(String stationCode) {
        this.stationCode = stationCode;
    }
}
