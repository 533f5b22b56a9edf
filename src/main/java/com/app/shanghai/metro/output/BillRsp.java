/*
 * One trip bill: its amount, start and end stations, and end time.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class BillRsp implements Serializable {
    public String amount;
    public String endStation;
    public String endTime;
    public String startStation;
}
