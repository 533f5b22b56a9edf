/*
 * Holds one CertInfo in a final field and returns that same reference.
 */
package com.torderix.cert.auth;

import com.torderix.sdk.core.cert.CertInfo;

/**
 * 用户某张卡的发码证书
 */
public class SecureCertificate {
    private final CertInfo certInfo;

    public SecureCertificate(CertInfo certInfo) {
        this.certInfo = certInfo;
    }

    public CertInfo getCertInfo() {
        return certInfo;
    }
}
