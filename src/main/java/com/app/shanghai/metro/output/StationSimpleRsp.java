/*
 * Flags such as isCollected, limit and open are strings, not booleans. stationModelList nests
 * StationModel entries and stays null until set.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;
import java.util.List;

public class StationSimpleRsp implements Serializable {
    public String isCollected;
    public String limit;
    public String lines;
    public String open;
    public String stationCollectId;
    public List<StationModel> stationModelList;
    public String stationName;
}
