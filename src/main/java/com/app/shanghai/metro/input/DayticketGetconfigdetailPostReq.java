package com.app.shanghai.metro.input;

/**
 * Request of getConfigDetail.
 */
public class DayticketGetconfigdetailPostReq {

    public String code;

    public DayticketGetconfigdetailPostReq() {
    }

    public DayticketGetconfigdetailPostReq(String code) {
        this.code = code;
    }
}
