/*
 * Holds one serializable order. createTime is a long while the other values are strings, and
 * isSelected is a mutable boolean that defaults to false.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class AppOrderModel implements Serializable {
    public String amount;
    public String cardType;
    public long createTime;
    public String endStationName;
    public String endTime;
    public String flowId;
    public boolean isSelected;
    public String recordId;
    public String startStationName;
    public String tickAmt;
    public String travelTicketTitle;
}
