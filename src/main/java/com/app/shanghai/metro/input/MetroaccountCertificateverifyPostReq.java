/*
 * Carries one certificate number string, which stays null unless it is assigned or passed to the
 * constructor.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.metroAccount.certificateVerify.post.
 */
public class MetroaccountCertificateverifyPostReq {

    public String certNo;

    public MetroaccountCertificateverifyPostReq() {
    }

    public MetroaccountCertificateverifyPostReq(String certNo) {
        this.certNo = certNo;
    }
}
