/*
 * Serializable ride record of six strings: actual price, begin and end station, status name and
 * both times.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class WZTravelData implements Serializable {
    public String PriceActually;
    public String StationBeginName;
    public String StationEndName;
    public String StatusName;
    public String TimeBegin;
    public String TimeEnd;
}
