/*
 * Holds the run-time data of one line at one station, split into up and down direction details,
 * together with the time it was read; being Serializable, it can be passed whole between
 * components.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class StationRunTime implements Serializable {
    public String lineNo;
    public String stationId;
    public String currentTime;
    public DetailModelList upStationDetail;
    public DetailModelList downStationDetail;

    @Override
    public String toString() {
        return "StationRunTime{" +
                "lineNo='" + lineNo + '\'' +
                ", downStationDetail=" + downStationDetail +
                ", upStationDetail=" + upStationDetail +
                ", currentTime='" + currentTime + '\'' +
                '}';
    }
}
