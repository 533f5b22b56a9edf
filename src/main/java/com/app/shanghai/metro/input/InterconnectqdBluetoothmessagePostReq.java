/*
 * Pairs the mac string with itpResult, which the two-argument constructor sets in that order; both
 * stay null after the empty constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnectQD.bluetoothMessage.
 */
public class InterconnectqdBluetoothmessagePostReq {

    public String mac;
    public String itpResult;

    public InterconnectqdBluetoothmessagePostReq() {
    }

    public InterconnectqdBluetoothmessagePostReq(String mac, String itpResult) {
        this.mac = mac;
        this.itpResult = itpResult;
    }
}
