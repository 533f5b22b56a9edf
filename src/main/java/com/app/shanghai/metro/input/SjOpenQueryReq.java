/*
 * Holds a request whose only content is a merchantId string.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.songjiangbus.merchantIsOpen.
 */
public class SjOpenQueryReq {

    public String merchantId;

    public SjOpenQueryReq() {
    }

    public SjOpenQueryReq(String merchantId) {
        this.merchantId = merchantId;
    }
}
