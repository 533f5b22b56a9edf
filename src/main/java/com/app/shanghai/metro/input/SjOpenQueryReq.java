package com.app.shanghai.metro.input;

/**
 * Request of The Songjiang bus open-status check reads BusUnionInfoResp..
 */
public class SjOpenQueryReq {

    public String merchantId;

    public SjOpenQueryReq() {
    }

    public SjOpenQueryReq(String merchantId) {
        this.merchantId = merchantId;
    }
}
