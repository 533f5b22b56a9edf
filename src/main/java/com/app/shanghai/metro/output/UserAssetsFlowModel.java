/*
 * Serializable record of one entry in the user's assets flow list; payAmount is a boxed Double, so
 * it can be null, while the int fields are 0 until assigned.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class UserAssetsFlowModel implements Serializable {
    public String accountToken;
    public String assetsFlowId;
    public int index;
    public int isFamilyTicket;
    public int month;
    public String orderDesc;
    public String orderStatus;
    public String orderTitle;
    public String orderType;
    public Double payAmount;
    public String payDate;
    public String specialTicketType;
    public String time;
}
