/*
 * Day-ticket config response: one DayTicketListModel detail, descriptions for the one-day and
 * three-day tickets, and a list of pictures.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class DayTicketConfigDetailRsp extends ResponseData implements Serializable {
    public DayTicketListModel detail;
    public String oneDayDesc;
    public List<DayTicketConfigDetaiPic> pics;
    public String threeDayDesc;
}
