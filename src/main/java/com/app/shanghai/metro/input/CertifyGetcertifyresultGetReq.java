/*
 * Holds the business number whose certification result is queried; the empty constructor leaves it
 * null.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 查询认证结果 (travel.certify.getCertifyResult.get).
 */
public class CertifyGetcertifyresultGetReq {

    public String bizNo;

    public CertifyGetcertifyresultGetReq() {
    }

    public CertifyGetcertifyresultGetReq(String bizNo) {
        this.bizNo = bizNo;
    }
}
