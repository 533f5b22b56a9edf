/*
 * Read-only view over a CertInfo for code time, validity and online generation URL, tolerating a
 * null certificate.
 */
package com.torderix.go.go.auth.go;

import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.crypto.Clock;

import java.util.Date;

/**
 * 证书时间与在线生码地址
 */
public class CertEncoder {
    private final CertInfo certInfo;

    public CertEncoder(CertInfo certInfo) {
        this.certInfo = certInfo;
    }

    /**
     * 二维码生成时刻：按服务器时间校正过的当前时间；证书为空时为 null
     */
    public Date getDate() {
        if (certInfo == null) {
            return null;
        }
        // An offset of -500, when the local clock lags the server, yields local time plus 500.
        return new Date(Clock.millis() - certInfo.getClockOffset());
    }

    public int getExpiresIn() {
        return certInfo == null ? 0 : certInfo.getExpiresIn();
    }

    /** 在线生码脚本地址，没有时为空串 */
    public String encode() {
        // A null certificate or a null URL both give an empty string, never null.
        if (certInfo == null || certInfo.getGenCodeUrl() == null) {
            return "";
        }
        return certInfo.getGenCodeUrl();
    }
}
