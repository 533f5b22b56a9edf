/*
 * Keeps up and down DirectionData in two separate lists, beside the lineNo, stationNo and
 * lineCongestion strings.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;
import java.util.List;

public class StationTrainFreeRspModel implements Serializable {
    public List<DirectionData> downDirectionData;
    public String lineCongestion;
    public String lineNo;
    public String stationNo;
    public List<DirectionData> upDirectionData;
}
