/*
 * Serializable entry for one arrival, with its end station, train group, crowding values and a lit
 * flag for display. toString prints only arriveTime and endStation.
 */
package com.app.shanghai.metro.output;

import app.metro.tracking.util.LogStrings;

import java.io.Serializable;

public class DetailModel implements Serializable {


    public String arriveTime;
    public String endStation;

    public String trainGroupId;//列车组编号
    public String weight;//拥挤等级
    public String congestion;//客流密度

    //判断是否是亮灯
    public boolean isBirght;

    public String temp;


    @Override
    public String toString() {
        StringBuilder sb = LogStrings.newBuilderFromString("DetailModel{arriveTime='");
        LogStrings.appendThreeParts(sb, arriveTime, '\'', ", endStation='");
        return LogStrings.appendStringTwoChars(sb, endStation, '\'', '}');
    }
}
