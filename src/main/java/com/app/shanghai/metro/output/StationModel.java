/*
 * Holds notices and StationFirstLastModel entries beside the lineNo, lineNameShort and stationNo
 * strings. Both lists start null.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;
import java.util.List;

public class StationModel implements Serializable {
    public String lineNameShort;
    public String lineNo;
    public List<Notice> noticeList;
    public List<StationFirstLastModel> stationFirstLastDetailModelList;
    public String stationNo;
}
