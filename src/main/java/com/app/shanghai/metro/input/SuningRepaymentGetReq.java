/*
 * Holds the repayment request, which carries only an appName string.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 苏宁还款 (travel.suNing.repayment).
 */
public class SuningRepaymentGetReq {

    public String appName;

    public SuningRepaymentGetReq() {
    }

    public SuningRepaymentGetReq(String appName) {
        this.appName = appName;
    }
}
