/*
 * Identifies a train, carriage and door, with a map position and a timetable list. toString quotes
 * the string ids, while positionData and the list are appended through their own toString.
 */
package com.app.shanghai.metro.output;

import app.metro.tracking.util.LogStrings;

import java.util.List;

public class PositionRsp {
    public String responseTime;
    public String trainId;//   系统编号
    public String trainGroupId;// 列车组编号
    public String trainCarriageId;// 列车车厢编号
    public String trainDoorId;// 列车车门编号
    public PositionData positionData;// 列车在地图上的位置编号
    public List<TimeTable> timeTable;//  时间轴分割的目录

    @Override
    public String toString() {
        StringBuilder sb = LogStrings.newBuilderFromString("PositionRsp{responseTime='");
        LogStrings.appendThreeParts(sb, responseTime, '\'', ", trainId='");
        LogStrings.appendThreeParts(sb, trainId, '\'', ", trainGroupId='");
        LogStrings.appendThreeParts(sb, trainGroupId, '\'', ", trainCarriageId='");
        LogStrings.appendThreeParts(sb, trainCarriageId, '\'', ", trainDoorId='");
        LogStrings.appendThreeParts(sb, trainDoorId, '\'', ", positionData=");
        // StringBuilder.append prints a null positionData or timeTable as null.
        sb.append(positionData);
        sb.append(", timeTable=");
        sb.append(timeTable);
        sb.append('}');
        return sb.toString();
    }
}
