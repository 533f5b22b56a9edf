/*
 * Start and end for a direction, with each time held both as text and as a long value.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class FirstLastTimeModel implements Serializable {
    public String direction;
    public String end;
    public String endTime;
    public long endTimeMillies;
    public String start;
    public String startTime;
    public long startTimeMillies;
}
