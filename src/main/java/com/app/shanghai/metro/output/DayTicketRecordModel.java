/*
 * One held day ticket: its account token, card name and type, code, image, record id, state, an
 * int use count, and long create and validity-end times.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class DayTicketRecordModel implements Serializable {
    public String accountToken;
    public String cardName;
    public String cardType;
    public String code;
    public long createTime;
    public String imgUrl;
    public String recordId;
    public String ticketState;
    public int useSize;
    public long validityTimeEnd;
}
