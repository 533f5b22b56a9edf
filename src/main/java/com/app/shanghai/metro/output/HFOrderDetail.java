/*
 * One trip order: its id, entry and exit station names with long timestamps, and a string total
 * amount.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class HFOrderDetail implements Serializable {
    public String entryStationName;
    public long entryTimeStamp;
    public String exitStationName;
    public long exitTimeStamp;
    public String id;
    public String totalAmount;
}
