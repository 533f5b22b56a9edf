package com.app.shanghai.metro.output;

import java.io.Serializable;

/** Request of a line's run info at a station: the line, the station and the direction (its terminus). */
public class RouteGetlineruninfoGetReq implements Serializable {
    public String lineNo;
    public String stationName;
    public String endStationName;

    public RouteGetlineruninfoGetReq() {
    }

    public RouteGetlineruninfoGetReq(String lineNo, String stationName, String endStationName) {
        this.lineNo = lineNo;
        this.stationName = stationName;
        this.endStationName = endStationName;
    }
}
