package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

/** A line's run info at a station: first and last train, the next two arrivals ("HH:mm:ss"). */
public class GetLineRunInfoRes extends ResponseData implements Serializable {
    public String startTime;
    public String endTime;
    public String near1st;
    public String near2nd;
}
