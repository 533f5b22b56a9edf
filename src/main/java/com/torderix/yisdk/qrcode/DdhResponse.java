/*
 * Public mutable fields filled by the host; b reads only certCode, userToken and factor.
 */
package com.torderix.yisdk.qrcode;

/** 大都会授权信息 */
public class DdhResponse {
    public String userToken;
    public String certCode;
    public String cardType;
    public String cardMac;
    public String factor;
    public String processKey;
    public String processDataMac;
    public String bluetoothAddress;
    public String qrInterval;
}
