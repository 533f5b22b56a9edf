/*
 * Entry and exit dates and payAmount are all kept as strings, and nothing here parses them.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class QDOrderModel implements Serializable {
    public String entryDate;
    public String entryStationName;
    public String exitDate;
    public String exitStationName;
    public String payAmount;
}
