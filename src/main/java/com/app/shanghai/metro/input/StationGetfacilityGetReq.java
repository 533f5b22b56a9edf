/*
 * Holds the facility request, which carries a single stationId string.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.station.getFacility.
 */
public class StationGetfacilityGetReq {

    public String stationId;

    public StationGetfacilityGetReq() {
    }

    public StationGetfacilityGetReq(String stationId) {
        this.stationId = stationId;
    }
}
