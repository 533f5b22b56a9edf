/*
 * Combines DirectionData and FirstLastTimeModel lists with one StationPlanRunTimeModel and several
 * strings. Its upDown is separate from the nested model's upDown.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;
import java.util.List;

public class StationFirstLastModel implements Serializable {
    public List<DirectionData> directionData;
    public List<FirstLastTimeModel> firstLastTimeModelList;
    public String lastStName;
    public String lineCongestion;
    public String nextStname;
    public StationPlanRunTimeModel stationPlanRunTimeModel;
    public String upDown;
}
