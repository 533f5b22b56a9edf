/*
 * Data for a family QR code: account token and cert code, card type and child type, several MAC
 * strings, a factor, station codes, a refresh interval and valid hours, all kept as strings.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class FamilyQrCodeModel implements Serializable {
    public String accountCertCode;
    public String accountToken;
    public String activeTime;
    public String cardChildType;
    public String cardType;
    public String channelMac;
    public String dataMac;
    public String extendMac;
    public String factor;
    public String mobile;
    public String processKey;
    public String rangeMark;
    public String refreshInterval;
    public String stationCode1;
    public String stationCode2;
    public String vaildHours;
}
