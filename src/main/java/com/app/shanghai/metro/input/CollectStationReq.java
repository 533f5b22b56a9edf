/*
 * Request body for saving a station or place as a favourite, filled in one constructor call and
 * printed for logs by toString.
 */
package com.app.shanghai.metro.input;

import app.metro.tracking.util.LogStrings;

public class CollectStationReq {
    public String collectFlag;  //  收藏标识
    public String collectType;//  收藏类型
    public String collectName;
    public String collectDesc;
    public String location;//   地点位置

    /**
     * Takes collectFlag, collectType, collectName, collectDesc and location in that order; because
     * all five are Strings, a swapped pair compiles without any warning.
     */
    public CollectStationReq(String collectFlag, String collectType, String collectName, String collectDesc, String location) {
        this.collectFlag = collectFlag;
        this.collectType = collectType;
        this.collectName = collectName;
        this.collectDesc = collectDesc;
        this.location = location;
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, with each value wrapped in single quotes.
        StringBuilder sb = LogStrings.newBuilderFromString("CollectStationReq{collectFlag='");
        LogStrings.appendThreeParts(sb, collectFlag, '\'', ", collectType='");
        LogStrings.appendThreeParts(sb, collectType, '\'', ", collectName='");
        LogStrings.appendThreeParts(sb, collectName, '\'', ", collectDesc='");
        LogStrings.appendThreeParts(sb, collectDesc, '\'', ", location='");
        return LogStrings.appendStringTwoChars(sb, location, '\'', '}');
    }
}
