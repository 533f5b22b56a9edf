/*
 * Holds a location and a query type as plain strings, taken in that order by the two-argument
 * constructor; neither value is checked here.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.station.nearbyStation.get.
 */
public class GetNearbyStation {

    public String location;
    public String queryType;

    public GetNearbyStation() {
    }

    public GetNearbyStation(String location, String queryType) {
        this.location = location;
        this.queryType = queryType;
    }
}
