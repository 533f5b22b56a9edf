/*
 * Mutable holder for one gate passage: its direction, station code and name, time and the passage
 * id. Values are filled through setters and read back through getters, with no checks of their
 * own.
 */
package com.neusoft.wzqr.wzqrsdk.data;

import java.util.Date;

/**
 * One gate passage of the Wenzhou ride code.
 */
public class AcrossInfo {
    private AcrossType type;
    private String stationCodeAcross;
    private String stationNameAcross;
    /**
     * The getter returns this same Date object, so a caller who changes it changes the record too.
     */
    private Date timeAcross;
    private String guidAcross;

    public AcrossType getType() {
        return type;
    }

    public void setType(AcrossType type) {
        this.type = type;
    }

    public String getStationCodeAcross() {
        return stationCodeAcross;
    }

    public void setStationCodeAcross(String stationCodeAcross) {
        this.stationCodeAcross = stationCodeAcross;
    }

    public String getStationNameAcross() {
        return stationNameAcross;
    }

    public void setStationNameAcross(String stationNameAcross) {
        this.stationNameAcross = stationNameAcross;
    }

    public Date getTimeAcross() {
        return timeAcross;
    }

    public void setTimeAcross(Date timeAcross) {
        this.timeAcross = timeAcross;
    }

    public String getGuidAcross() {
        return guidAcross;
    }

    public void setGuidAcross(String guidAcross) {
        this.guidAcross = guidAcross;
    }
}
