/*
 * Mutable parameter bag for a code-generation request. Identity fields feed two derived storage
 * keys, an access-key info object is created lazily or injected, and prepare fills in the platform
 * public key from stored credentials before signature checking. isReady gates use on appId and
 * userId only.
 */
package com.torderix.go.go.auth;

import android.text.TextUtils;

import com.torderix.go.go.storage.BwtDataHelper;

/**
 * 发码请求参数
 */
public class RequestInfo {
    private String appId;
    private String subAppId;
    private String userId;
    private String unionId;
    private String sessionId;
    private String authToken;
    private String channelId;
    private String accessKey;
    private String accessKeyId;
    private String qrCodeAuthId;
    private String tag;
    /**
     * Starts as SM2, matching the default algorithm that CertInfo.validate fills in.
     */
    private String signType = "SM2";
    private String signConfig;
    private String sdkPublicKey;
    private String platformPublicKey;
    /**
     * Transient, so Java serialization skips it; getKeyInfo rebuilds it lazily when absent.
     */
    private transient AccessKeyInfo keyInfo;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getSubAppId() { return subAppId; }
    public void setSubAppId(String subAppId) { this.subAppId = subAppId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUnionId() { return unionId; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getAuthToken() { return authToken; }
    public void setAuthToken(String authToken) { this.authToken = authToken; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getAccessKey() { return accessKey; }
    public void setAccessKey(String accessKey) { this.accessKey = accessKey; }
    /** 会话密钥按 appId + userId 保存 */
    public String getAccessKeyId() { return accessKeyId != null ? accessKeyId : appId + "_" + userId; }
    /**
     * Unset, the key is derived: appId a1 and userId u9 give a1_u9, and a null part appears as the
     * text null.
     */
    public void setAccessKeyId(String accessKeyId) { this.accessKeyId = accessKeyId; }
    /** 扫码授权按 appId + userId + 通道保存 */
    public String getQrCodeAuthId() { return qrCodeAuthId != null ? qrCodeAuthId : appId + "_" + userId; }
    /**
     * When both ids are unset, this key equals the access-key id, since both derive from appId and
     * userId alone.
     */
    public void setQrCodeAuthId(String qrCodeAuthId) { this.qrCodeAuthId = qrCodeAuthId; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getSignType() { return signType; }
    public void setSignType(String signType) { this.signType = signType; }
    public String getSignConfig() { return signConfig; }
    public void setSignConfig(String signConfig) { this.signConfig = signConfig; }
    public String getSdkPublicKey() { return sdkPublicKey; }
    public void setSdkPublicKey(String sdkPublicKey) { this.sdkPublicKey = sdkPublicKey; }
    public String getPlatformPublicKey() { return platformPublicKey; }
    public void setPlatformPublicKey(String platformPublicKey) { this.platformPublicKey = platformPublicKey; }

    public AccessKeyInfo getKeyInfo() {
        // The lazily made object carries only the platform key as it is at creation; later
        // setPlatformPublicKey calls do not reach it.
        if (keyInfo == null) {
            keyInfo = new AccessKeyInfo();
            keyInfo.setPlatformPublicKey(platformPublicKey);
        }
        return keyInfo;
    }

    public void setAccessKeyInfo(AccessKeyInfo info) {
        this.keyInfo = info;
        // An accessKey already on the request wins; only an empty one is filled from the info.
        // Passing null clears keyInfo so the next getKeyInfo builds a fresh one.
        if (info != null && TextUtils.isEmpty(accessKey)) {
            this.accessKey = info.getAccessKey();
        }
    }

    /** 请求可用：appId 与 userId 都有值 */
    public boolean isReady() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(userId);
    }

    /** 验签前补全平台公钥：请求里没有时取已保存的会话密钥里的 */
    public void prepare() {
        if (TextUtils.isEmpty(platformPublicKey)) {
            // Reads storage directly through BwtDataHelper, not the AuthInfoStore memory cache,
            // using the derived or explicit access-key id.
            AccessKeyInfo stored = BwtDataHelper.getSdkAuth(getAccessKeyId());
            if (stored != null) {
                platformPublicKey = stored.getPlatformPublicKey();
            }
        }
    }
}
