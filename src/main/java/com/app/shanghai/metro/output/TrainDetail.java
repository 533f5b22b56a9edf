/*
 * type is a primitive int that reads as 0 when unset. detailModel nests a DetailModel beside the
 * begin and end station strings.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class TrainDetail implements Serializable {
    public String beginStationId;
    public String beginStationName;
    public DetailModel detailModel;
    public String endStationId;
    public String endStationName;
    public String trainGroupId;
    public int type;
}
