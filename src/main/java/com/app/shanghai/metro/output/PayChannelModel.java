/*
 * Entrance text and logos are strings, while localQrIndex is a primitive int that reads as 0 when
 * never assigned.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class PayChannelModel implements Serializable {
    public String entranceDesc;
    public String entranceLogo;
    public String entranceName;
    public String entranceTipsLogo;
    public int localQrIndex;
    public String name;
    public String ticketType;
}
