/*
 * Holds one boolean flag, again, which is false after the empty constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.interconnectQD.qrCode.
 */
public class InterconnectqdQrcodePostReq {

    public boolean again;

    public InterconnectqdQrcodePostReq() {
    }

    public InterconnectqdQrcodePostReq(boolean again) {
        this.again = again;
    }
}
