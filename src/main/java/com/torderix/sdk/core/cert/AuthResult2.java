/*
 * Value object with no setters: only the three-argument constructor assigns fields, and the no-arg
 * constructor leaves qrcode and qrcodeFormat null and expiresIn 0.
 */
package com.torderix.sdk.core.cert;

/**
 * 取码结果
 */
public class AuthResult2 {
    private String qrcode;
    private String qrcodeFormat;
    private int expiresIn;

    public AuthResult2() {
    }

    public AuthResult2(String qrcode, String qrcodeFormat, int expiresIn) {
        this.qrcode = qrcode;
        this.qrcodeFormat = qrcodeFormat;
        this.expiresIn = expiresIn;
    }

    public String getQrcode() { return qrcode; }
    public String getQrcodeFormat() { return qrcodeFormat; }
    public int getExpiresIn() { return expiresIn; }
}
