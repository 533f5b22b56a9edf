/*
 * Holds the result of a pay trade to upload: tradeNo, resultStatus and result, all strings stored
 * as given.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metropay.metroTradeResultUpload.post.
 */
public class SubmitMetroPayTradeReq {

    public String tradeNo;
    public String resultStatus;
    public String result;

    public SubmitMetroPayTradeReq() {
    }

    public SubmitMetroPayTradeReq(String tradeNo, String resultStatus, String result) {
        this.tradeNo = tradeNo;
        this.resultStatus = resultStatus;
        this.result = result;
    }
}
