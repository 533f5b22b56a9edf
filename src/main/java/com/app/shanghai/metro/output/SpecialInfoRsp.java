/*
 * All three ticket figures are held as strings, so counts must be parsed before any arithmetic.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class SpecialInfoRsp extends ResponseData implements Serializable {
    public String daily_ticket;
    public String familyTicketCount;
    public String trible_daily_ticket;
}
