package com.app.shanghai.metro.input;

/**
 * Request of 开卡; This takes InterconnectOpencardGetReq, the same request class as
 * interconnectOpencardGet, but reads only a commonRes..
 */
public class InterconnectOpencardGetReq {

    public String merchantId;
    public String extInfo;

    public InterconnectOpencardGetReq() {
    }

    public InterconnectOpencardGetReq(String merchantId, String extInfo) {
        this.merchantId = merchantId;
        this.extInfo = extInfo;
    }
}
