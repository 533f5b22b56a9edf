/*
 * Holds a lookup of a lost-item application as a queryKey, queryValue and queryType triple, all
 * strings stored unchanged.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.receivethings.applyProcessInfo.
 */
public class ReceivethingsApplyprocessinfoPostReq {

    public String queryKey;
    public String queryValue;
    public String queryType;

    public ReceivethingsApplyprocessinfoPostReq() {
    }

    public ReceivethingsApplyprocessinfoPostReq(String queryKey, String queryValue, String queryType) {
        this.queryKey = queryKey;
        this.queryValue = queryValue;
        this.queryType = queryType;
    }
}
