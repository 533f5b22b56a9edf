/*
 * Singleton that picks an offline QR generator from the certificate's qrcodeType and returns a new
 * generator instance on each call.
 */
package com.torderix.go.go.crypto;

import com.torderix.go.go.auth.CertInfo;

/**
 * 按证书的生码器类型选生成器：01（或空）标准城市码，02 南京码；其它类型不支持
 */
public class CryptoFactory {
    private static final CryptoFactory INSTANCE = new CryptoFactory();

    public static CryptoFactory instance() {
        return INSTANCE;
    }

    public QrCodeBuilder createGenerator(CertInfo certInfo) {
        String type = certInfo.getQrcodeType();
        // Null and empty types fall back to the standard generator, the same as type 01.
        if (type == null || type.isEmpty() || "01".equals(type)) {
            return new StandardQrCodeGenerator();
        }
        if ("02".equals(type)) {
            return new NjMetroQrCodeGenerator();
        }
        // Any other type fails at once with the type in the message; certInfo itself must not be
        // null.
        throw new IllegalArgumentException("qrcodeType " + type);
    }
}
