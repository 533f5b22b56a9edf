/*
 * Holds a certificate name, a certificate number and a return address as strings, set in that
 * order by the three-argument constructor; none of them is checked here.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.certify.getCertifyUrl.get.
 */
public class GetZhiMaCertifyUrl {

    public String certName;
    public String certNo;
    public String returnUrl;

    public GetZhiMaCertifyUrl() {
    }

    public GetZhiMaCertifyUrl(String certName, String certNo, String returnUrl) {
        this.certName = certName;
        this.certNo = certNo;
        this.returnUrl = returnUrl;
    }
}
