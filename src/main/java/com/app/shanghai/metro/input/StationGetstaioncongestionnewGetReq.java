/*
 * Has the same single stationId field as StationGetstaioncongestionGetReq, kept as a separate type
 * for the newer call.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 查询车站拥挤度信息（新） (travel.station.getStaionCongestionNew.get).
 */
public class StationGetstaioncongestionnewGetReq {

    public String stationId;

    public StationGetstaioncongestionnewGetReq() {
    }

    public StationGetstaioncongestionnewGetReq(String stationId) {
        this.stationId = stationId;
    }
}
