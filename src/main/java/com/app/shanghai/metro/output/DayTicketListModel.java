/*
 * One day-ticket product: its config id, code, name, description, logo and tip logo URLs, and a
 * remark.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class DayTicketListModel implements Serializable {
    public String amountsConfigId;
    public String code;
    public String depict;
    public String logoUrl;
    public String name;
    public String remark1;
    public String tipLogo;
}
