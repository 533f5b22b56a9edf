/*
 * Signs and verifies H5 messages by delegating to SdkSignHelper. Each call builds a fresh
 * RequestInfo from AppInfo's appId and platform key, plus the caller's userId and signType.
 * AppInfo is filled by BwtSYXSdk.initRideSdk, so calls made before that use whatever AppInfo holds
 * at the time. sign and signWithPlatformPublicKey pass their arguments straight through, while
 * verify first unpacks the response JSON.
 */
package com.torderix.yisdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.sign.SdkSignHelper;
import com.torderix.lib.core.storage.AppInfo;

/**
 * H5 页面的报文签名与验签（按用户的会话密钥或平台公钥）
 */
public class SignManager {
    private static final SignManager INSTANCE = new SignManager();

    public static SignManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a new request on every call, so signing calls share no RequestInfo. signType goes
     * both into the request and, separately, to SdkSignHelper.
     */
    private static RequestInfo request(String userId, String signType) {
        RequestInfo req = new RequestInfo();
        req.setAppId(AppInfo.getAppId());
        req.setUserId(userId);
        req.setSignType(signType);
        req.setPlatformPublicKey(AppInfo.getPublicKey());
        return req;
    }

    public String sign(String userId, String message, String timestamp, String nonce, String version, String sequence,
                       String signType, String random) {
        return SdkSignHelper.getSdkSignature(request(userId, signType), message, timestamp, nonce, version, sequence, signType, random);
    }

    public String signWithPlatformPublicKey(String userId, String message, String timestamp, String nonce, String version,
                                            String sequence, String signType, String random) {
        return SdkSignHelper.signWithPlatformPublicKey(request(userId, signType), message, timestamp, nonce, version, sequence, signType, random);
    }

    /**
     * 验平台应答：response 为 {"message": 原文, "signature": 签名}；不是这个形式时为 false
     */
    public boolean verify(String userId, String response, String timestamp, String nonce, String version, String sequence,
                          String signType) {
        // Any RuntimeException from parsing, from non-object JSON such as "[]", from a missing
        // field such as {"message":"m"}, or from the verifier itself yields false.
        try {
            JsonObject o = JsonParser.parseString(response).getAsJsonObject();
            return SdkSignHelper.verifyResponseSignature(request(userId, signType), o.get("signature").getAsString(),
                    o.get("message").getAsString(), timestamp, nonce, version, sequence);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
