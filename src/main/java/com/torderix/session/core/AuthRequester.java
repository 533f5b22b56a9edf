/*
 * Fetches a city QR-code rule from the platform on a background thread and stores it in the
 * certificate cache, then reports the result through AuthListener. requestAuth posts appId,
 * userId, cityId and serviceScope as JSON to /city/syncRule and parses the reply envelope. It then
 * hands the envelope's data to CertCache.syncQrCodeRule. Each outcome, including a thrown
 * exception, ends in an onSuccess or onFailure call; onRetry is not called here.
 */
package com.torderix.session.core;

import com.google.gson.Gson;
import com.torderix.cert.auth.CertCache;
import com.torderix.sdk.core.cert.RuleResult;
import com.torderix.sdk.core.http.util.RequestUtil;
import com.torderix.sdk.core.storage.SdkConfig;
import com.torderix.sdk.core.util.ThreadUtil;
import com.torderix.sdk.core.util.result.ResultPair;
import com.torderix.session.callback.AuthListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 同步发码规则：向平台取规则并写入缓存的证书
 */
public class AuthRequester {
    private static final AuthRequester INSTANCE = new AuthRequester();
    private static final Gson GSON = new Gson();

    public static AuthRequester getInstance() {
        return INSTANCE;
    }

    /**
     * Shape of the /city/syncRule reply as Gson maps it; any field the reply lacks stays null.
     */
    static class RuleEnvelope {
        String code;
        String message;
        RuleResult data;
    }

    public void requestAuth(String userId, String cityId, String serviceScope, String tag, AuthListener listener) {
        // The whole request runs off the caller's thread, so the listener is invoked from the
        // thread ThreadUtil runs it on.
        ThreadUtil.execute(() -> {
            Map<String, String> body = new HashMap<>();
            body.put("appId", SdkConfig.getAppId());
            body.put("userId", userId);
            body.put("cityId", cityId);
            body.put("serviceScope", serviceScope);
            try {
                RuleEnvelope r = GSON.fromJson(RequestUtil.postJson("/city/syncRule", GSON.toJson(body)), RuleEnvelope.class);
                // A null envelope (Gson returns null for an empty body) or any code other than
                // 0000 fails with the reply's code and message, or with empty strings when there
                // is no envelope.
                if (r == null || !"0000".equals(r.code)) {
                    listener.onFailure(r == null ? "" : r.code, r == null ? "" : r.message);
                    return;
                }
                // synced.first tells whether the rule was stored; when it is false, synced.second
                // carries the reason passed to onFailure.
                ResultPair<Boolean, String> synced = CertCache.getInstance().syncQrCodeRule(userId, cityId, r.data);
                if (Boolean.TRUE.equals(synced.first)) {
                    listener.onSuccess();
                } else {
                    listener.onFailure("SYNC_RULE_FAIL", synced.second);
                }
            } catch (Exception e) {
                listener.onFailure("NET_ERROR", e.getMessage());
            }
        });
    }
}
