/*
 * Groups DetailModel entries under one openDoor value. Both classes are Serializable, so the whole
 * group can be serialized whenever the list implementation can be.
 */
package com.app.shanghai.metro.output;

import app.metro.tracking.util.LogStrings;

import java.io.Serializable;
import java.util.List;

public class DetailModelList implements Serializable{
    public String openDoor;
    public List<DetailModel> detailModelList;

    @Override
    public String toString() {
        StringBuilder sb = LogStrings.newBuilderFromString("DetailModelList{openDoor='");
        LogStrings.appendThreeParts(sb, openDoor, '\'', ", detailModelList=");
        // List.toString calls each DetailModel's toString, so only arrival times and end stations
        // show up in this log line.
        sb.append(detailModelList);
        sb.append('}');
        return sb.toString();
    }
}
