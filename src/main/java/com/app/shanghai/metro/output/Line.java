/*
 * One line: its number, short and English names, a selected flag, and its directions. Each
 * DirectionListBean gives a direction's up/down value, last station, and start and end times as
 * strings.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;
import java.util.List;

public class Line implements Serializable {
    public List<Line.DirectionListBean> directionList;
    public boolean isSelected;
    public String lineNameEn;
    public String lineNameShort;
    public String lineNo;

    public static class DirectionListBean implements Serializable {
        public String endTime;
        public String lastStName;
        public String startTime;
        public String upDown;
    }
}
