/*
 * Request body for saving a route as a favourite: the constructor fills all seven public fields in
 * one call and toString renders them for logs. Flags and times such as isReminder, reminderTime
 * and departureTime are kept as plain text, so whatever format a caller passes is stored
 * unchanged.
 */
package com.app.shanghai.metro.input;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.output.lineCollectDetailRes;

public class CollectLineReq {
    public String collectName;//  收藏名字
    public String collectDesc;//  收藏描述
    public lineCollectDetailRes transitMap;//   路线详情
    public String isReminder;//  是否开启提醒
    public String reminderTime;//  提醒时间
    public String departureTime;//  发车时间
    public String collectType;//  收藏类型

    /**
     * Parameters follow the field declaration order, and all but transitMap are Strings, so
     * swapping two of them still compiles; keep call sites in this order.
     */
    public CollectLineReq(String collectName, String collectDesc, lineCollectDetailRes transitMap, String isReminder, String reminderTime, String departureTime, String collectType) {
        this.collectName = collectName;
        this.collectDesc = collectDesc;
        this.transitMap = transitMap;
        this.isReminder = isReminder;
        this.reminderTime = reminderTime;
        this.departureTime = departureTime;
        this.collectType = collectType;
    }

    @Override
    public String toString() {
        StringBuilder sb = LogStrings.newBuilderFromString("CollectLineReq{collectName='");
        LogStrings.appendThreeParts(sb, collectName, '\'', ", collectDesc='");
        LogStrings.appendThreeParts(sb, collectDesc, '\'', ", transitMap=");
        // The route detail is appended through its own toString, and StringBuilder.append prints a
        // null transitMap as null.
        sb.append(transitMap);
        sb.append(", isReminder='");
        LogStrings.appendThreeParts(sb, isReminder, '\'', ", reminderTime='");
        LogStrings.appendThreeParts(sb, reminderTime, '\'', ", departureTime='");
        LogStrings.appendThreeParts(sb, departureTime, '\'', ", collectType='");
        return LogStrings.appendStringTwoChars(sb, collectType, '\'', '}');
    }
}
