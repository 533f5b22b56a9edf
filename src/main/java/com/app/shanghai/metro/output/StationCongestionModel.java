/*
 * Colours, direction, free and congestion values are all strings, and this type does no parsing or
 * checking.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class StationCongestionModel implements Serializable {
    public String congestionColor;
    public String directionNew;
    public String frameColor;
    public String free;
    public String lineCongestion;
    public String stationId;
}
