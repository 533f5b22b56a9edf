package com.app.shanghai.metro.spmodel;

import java.io.Serializable;

/**
 * The ticket page's background picked by the backend's banner configuration, kept in the
 * preferences under "PICTUREKEY": its colour (or picture), the link a tap opens and that link's
 * title.
 */
public class PictureCacheModel implements Serializable {

    private String ticketBgColor;
    private String ticketBgColorClicl;
    private String ticketBgColorTitle;

    public String getTicketBgColor() {
        return ticketBgColor;
    }

    public void setTicketBgColor(String ticketBgColor) {
        this.ticketBgColor = ticketBgColor;
    }

    public String getTicketBgColorClicl() {
        return ticketBgColorClicl;
    }

    public void setTicketBgColorClicl(String ticketBgColorClicl) {
        this.ticketBgColorClicl = ticketBgColorClicl;
    }

    public String getTicketBgColorTitle() {
        return ticketBgColorTitle;
    }

    public void setTicketBgColorTitle(String ticketBgColorTitle) {
        this.ticketBgColorTitle = ticketBgColorTitle;
    }
}
