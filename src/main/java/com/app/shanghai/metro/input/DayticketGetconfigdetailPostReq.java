/*
 * Holds the code of the day ticket whose config detail is fetched; null until set.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.dayTicket.getConfigDetail.
 */
public class DayticketGetconfigdetailPostReq {

    public String code;

    public DayticketGetconfigdetailPostReq() {
    }

    public DayticketGetconfigdetailPostReq(String code) {
        this.code = code;
    }
}
