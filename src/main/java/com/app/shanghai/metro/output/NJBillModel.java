/*
 * Station names, times and payRealAmount are all strings, and nothing here parses or checks them.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class NJBillModel implements Serializable {
    public String inStationName;
    public String inStationTime;
    public String outStationName;
    public String outStationTime;
    public String payRealAmount;
}
