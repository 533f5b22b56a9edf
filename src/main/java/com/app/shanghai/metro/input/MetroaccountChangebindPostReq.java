/*
 * Holds countryCode, verifCode and mobile, taken in that order by the three-argument constructor,
 * so callers must keep the two codes apart; all three stay null after the empty constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metroAccount.changeBind.post.
 */
public class MetroaccountChangebindPostReq {

    public String countryCode;
    public String verifCode;
    public String mobile;

    public MetroaccountChangebindPostReq() {
    }

    public MetroaccountChangebindPostReq(String countryCode, String verifCode, String mobile) {
        this.countryCode = countryCode;
        this.verifCode = verifCode;
        this.mobile = mobile;
    }
}
