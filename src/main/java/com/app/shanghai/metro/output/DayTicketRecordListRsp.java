/*
 * Day-ticket record response split into two DayTicketRecordModel lists, acticed and suspending,
 * together with a boolean status.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class DayTicketRecordListRsp extends ResponseData implements Serializable {
    public List<DayTicketRecordModel> acticed;
    public boolean status;
    public List<DayTicketRecordModel> suspending;
}
