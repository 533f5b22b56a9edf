/*
 * Mutable holder for one gate passage: its direction, where it happened (station, line and city,
 * each as a code and a name), when it happened, and the passage id. Setters store values as given,
 * and getters return them with no checks or defaults, so any field that is never set stays null.
 */
package com.pelvovo.qrcodesdk.data;

import java.util.Date;

/**
 * One gate passage (entry or exit) of the Ningbo ride code.
 */
public class AcrossInfo {
    /**
     * AcrossType has two values; this field stays null until setType is called.
     */
    private AcrossType type;
    private String stationCodeAcross;
    private String stationNameAcross;
    /**
     * The city and line fields come in code/name pairs like the station pair; the names are stored
     * as given and not looked up from the codes.
     */
    private String cityNameAcross;
    private String cityCodeAcross;
    private String lineCodeAcross;
    private String lineNameAcross;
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

    public String getCityNameAcross() {
        return cityNameAcross;
    }

    public void setCityNameAcross(String cityNameAcross) {
        this.cityNameAcross = cityNameAcross;
    }

    public String getCityCodeAcross() {
        return cityCodeAcross;
    }

    public void setCityCodeAcross(String cityCodeAcross) {
        this.cityCodeAcross = cityCodeAcross;
    }

    public String getLineCodeAcross() {
        return lineCodeAcross;
    }

    public void setLineCodeAcross(String lineCodeAcross) {
        this.lineCodeAcross = lineCodeAcross;
    }

    public String getLineNameAcross() {
        return lineNameAcross;
    }

    public void setLineNameAcross(String lineNameAcross) {
        this.lineNameAcross = lineNameAcross;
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
