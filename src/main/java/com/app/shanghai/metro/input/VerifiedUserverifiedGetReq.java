/*
 * Holds an identity verification request: certName, certNo and certType, all strings. Either
 * constructor leaves the fields it does not take as null.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 用户实名认证 (travel.verified.userVerified.get).
 */
public class VerifiedUserverifiedGetReq {

    public String certName;
    public String certNo;

    public VerifiedUserverifiedGetReq() {
    }

    public VerifiedUserverifiedGetReq(String certName, String certNo) {
        this.certName = certName;
        this.certNo = certNo;
    }

    /** The document's type code (VerifiedType.verifiedCode). */
    public String certType;

    /**
     * Delegates to the two-argument constructor, then sets certType; the two-argument form leaves
     * certType null.
     */
    public VerifiedUserverifiedGetReq(String certName, String certNo, String certType) {
        this(certName, certNo);
        this.certType = certType;
    }
}
