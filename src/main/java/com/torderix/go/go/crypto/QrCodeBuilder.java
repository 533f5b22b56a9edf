/*
 * Contract for offline code generators. generate is a plain alias for generateQrCode, so
 * implementations only supply generateQrCode.
 */
package com.torderix.go.go.crypto;

import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.ResultBean2;

/**
 * 离线二维码生成器
 */
public interface QrCodeBuilder {
    ResultBean2 generateQrCode(RequestInfo req, CertInfo info);

    default ResultBean2 generate(RequestInfo req, CertInfo info) {
        return generateQrCode(req, info);
    }
}
