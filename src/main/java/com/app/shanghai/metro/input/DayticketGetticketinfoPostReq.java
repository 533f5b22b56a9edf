package com.app.shanghai.metro.input;

/**
 * Request of The operation sits under the specialTicket namespace, whatever the method name says,
 * and its reply is read as SpecialInfoRsp..
 */
public class DayticketGetticketinfoPostReq {

    public boolean isUnionPay;

    public DayticketGetticketinfoPostReq() {
    }

    public DayticketGetticketinfoPostReq(boolean isUnionPay) {
        this.isUnionPay = isUnionPay;
    }
}
