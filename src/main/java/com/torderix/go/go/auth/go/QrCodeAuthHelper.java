/*
 * Validates a stored scan authorization against a request in fixed order: presence, non-empty
 * certificates, a matching channel, then expiry. Only a fully valid authorization records its rule
 * type into RuleConfig.
 */
package com.torderix.go.go.auth.go;

import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.QrCodeAuthInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.qd.tuple.Quad;

/**
 * 扫码授权检查：有授权、有请求通道的证书、授权未过期。
 * 结果：(是否可用, 说明, 是否需要重新授权, 是否需要会话鉴权)
 */
public class QrCodeAuthHelper {
    private final QrCodeAuthInfo info;

    public QrCodeAuthHelper(QrCodeAuthInfo info) {
        this.info = info;
    }

    public Quad<Boolean, String, Boolean, Boolean> checkAuthority(RequestInfo requestInfo) {
        if (info == null) {
            // Every failure here asks for re-authorization and never for session auth.
            return new Quad<>(false, "QrCodeAuthResult is null!", true, false);
        }
        if (info.getCertList() == null || info.getCertList().isEmpty()) {
            return new Quad<>(false, "CertList is empty!", true, false);
        }
        CertInfo found = null;
        for (CertInfo c : info.getCertList()) {
            // The first certificate with an equal channel id wins; a null request channel never
            // matches, so it fails as unauthorized.
            if (c != null && c.getChannelId() != null && c.getChannelId().equals(requestInfo.getChannelId())) {
                found = c;
                break;
            }
        }
        if (found == null) {
            return new Quad<>(false, "channel not authorized!", true, false);
        }
        // An expiry of 0 or less skips this check; otherwise at exactly expireTime the
        // authorization already counts as expired.
        if (info.getExpireTime() > 0 && System.currentTimeMillis() >= info.getExpireTime()) {
            return new Quad<>(false, "QrCodeAuth expired!", true, false);
        }
        RuleConfig.getInstance().apply(requestInfo, info);
        return new Quad<>(true, "success", false, false);
    }
}
