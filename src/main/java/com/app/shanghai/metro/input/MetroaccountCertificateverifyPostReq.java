package com.app.shanghai.metro.input;

/**
 * Request of certificateVerify.
 */
public class MetroaccountCertificateverifyPostReq {

    public String certNo;

    public MetroaccountCertificateverifyPostReq() {
    }

    public MetroaccountCertificateverifyPostReq(String certNo) {
        this.certNo = certNo;
    }
}
