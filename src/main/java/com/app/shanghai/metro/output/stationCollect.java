/*
 * Serializable record of a collected station, with its location and collectFlag kept as strings.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class stationCollect implements Serializable {
    public String collectDesc;
    public String collectFlag;
    public String collectName;
    public String location;
    public String stationCollectId;
}
