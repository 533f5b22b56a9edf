package com.app.shanghai.metro.input;

/**
 * Request of The facility query reads StationBaseRes, the same reply class as
 * stationGetstationbaseGet..
 */
public class StationGetfacilityGetReq {

    public String stationId;

    public StationGetfacilityGetReq() {
    }

    public StationGetfacilityGetReq(String stationId) {
        this.stationId = stationId;
    }
}
