/*
 * One trip on a day ticket: its stations, outbound time as text, and amount as a double.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class DayTicketDetailFlowModel implements Serializable {
    public String endStation;
    public double orderAmount;
    public String outboundTime;
    public String startStation;
}
