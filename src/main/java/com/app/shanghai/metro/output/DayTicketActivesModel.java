/*
 * One day-ticket entry: its id, amount as a double, card type, a long create time, a count and a
 * selected flag.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class DayTicketActivesModel implements Serializable {
    public String activeDayTicketId;
    public double amount;
    public String cardType;
    public long createTime;
    public boolean isSelected;
    public int num;
}
