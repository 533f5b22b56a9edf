/*
 * A picture URL with an isClick flag.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class DayTicketConfigDetaiPic implements Serializable {
    public boolean isClick;
    public String url;
}
