/*
 * Keeps the current access key, secret and token as shared static state. It also answers two local
 * questions from CertCache: whether a user's cached session passes its check, and which rule code
 * applies to a user's card. queryRule looks only at the first cached certificate.
 */
package com.torderix.sdk.core.service;

import com.torderix.cert.auth.CertAuthHelper;
import com.torderix.cert.auth.CertCache;
import com.torderix.cert.auth.SessionAuthHelper;
import com.torderix.sdk.core.cert.AccountInfo;
import com.torderix.sdk.core.cert.CertInfo;
import com.torderix.sdk.core.util.result.ResultPair;
import com.torderix.sdk.core.util.result.ResultQuad;

/**
 * 发码规则：当前接入凭证与本地规则判断
 */
public class RuleService {
    private static String accessKey;
    private static String accessSecret;
    private static String accessToken;

    /**
     * Synchronized so that the three values are replaced together; the getters read them without
     * locking.
     */
    public static synchronized void updateAccess(String key, String secret, String token) {
        accessKey = key;
        accessSecret = secret;
        accessToken = token;
    }

    public static String getAccessKey() { return accessKey; }
    public static String getAccessSecret() { return accessSecret; }
    public static String getAccessToken() { return accessToken; }

    /** 用户的会话凭证有效时为真（为假时先做会话鉴权） */
    public static boolean needsSessionAuth(String userId) {
        ResultQuad<Boolean, String, String, String> r = new SessionAuthHelper(CertCache.getInstance().getSession(userId)).checkSession();
        // A null first element counts as false.
        return Boolean.TRUE.equals(r.first);
    }

    /**
     * 查本地规则：0 可发码；2 需扫码授权（没有证书或证书不可用）；3 需同步规则（规则过期或非离线规则）
     */
    public static ResultPair<Integer, String> queryRule(String userId, String cityId, String serviceScope) {
        AccountInfo account = CertCache.getInstance().getQrResult(userId, cityId);
        if (account == null || account.getCertList() == null || account.getCertList().isEmpty()) {
            return new ResultPair<>(2, "no cert");
        }
        CertInfo cert = account.getCertList().get(0);
        // The same check the code service runs, so a result of 0 here means the offline code can
        // be built.
        ResultQuad<Boolean, String, Boolean, Boolean> r = new CertAuthHelper(cert).checkAuth(userId, cityId, serviceScope, false, false);
        if (Boolean.TRUE.equals(r.first)) {
            return new ResultPair<>(0, r.second);
        }
        // For example, a certificate with rule type "01" that fails with any other message gives
        // 2, while any other rule type gives 3 whatever the message.
        if (!"01".equals(cert.getRuleType()) || "证书失效!".equals(r.second)) {
            return new ResultPair<>(3, r.second);
        }
        return new ResultPair<>(2, r.second);
    }
}
