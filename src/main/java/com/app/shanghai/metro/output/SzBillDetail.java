/*
 * payAmount is a boxed Long, so it can be null, while the other fields, times included, are
 * strings.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class SzBillDetail implements Serializable {
    public String assetsFlowId;
    public String endStationName;
    public String endStationTime;
    public Long payAmount;
    public String startStationTime;
    public String startStrationName;
}
