/*
 * Holds a request to collect a station as seven public string fields. The class has no logic of
 * its own.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.collection.collectStation.post.
 */
public class PostCollectStation {

    public String collectType;
    public String collectFlag;
    public String collectName;
    public String stationId;
    public String lineNo;
    public String collectDesc;
    public String location;

    public PostCollectStation() {
    }

    /**
     * lineNo and collectDesc are not parameters here, so they stay null unless they are assigned
     * after construction.
     */
    public PostCollectStation(String collectType, String collectFlag, String collectName, String stationId, String location) {
        this.collectType = collectType;
        this.collectFlag = collectFlag;
        this.collectName = collectName;
        this.stationId = stationId;
        this.location = location;
    }
}
