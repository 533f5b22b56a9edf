/*
 * Mutable bean for the access credentials returned by session auth, with key material, validity
 * and creation time. AuthInfoStore caches instances by id in memory and persists them through
 * BwtDataHelper; RequestInfo.prepare reads platformPublicKey from a stored one when the request
 * lacks it. Accessors only copy values and do no checks, so any field may be null or zero.
 */
package com.torderix.go.go.auth;

/**
 * 会话鉴权得到的接入密钥
 */
public class AccessKeyInfo {
    private String accessId;
    private String accessKey;
    private String accessSecret;
    private String appId;
    private String publicKey;
    private String privateKey;
    private String platformPublicKey;
    private int validity;
    private long createTime;

    public String getAccessId() { return accessId; }
    public void setAccessId(String accessId) { this.accessId = accessId; }
    public String getAccessKey() { return accessKey; }
    public void setAccessKey(String accessKey) { this.accessKey = accessKey; }
    public String getAccessSecret() { return accessSecret; }
    public void setAccessSecret(String accessSecret) { this.accessSecret = accessSecret; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getPublicKey() { return publicKey; }
    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
    public String getPrivateKey() { return privateKey; }
    public void setPrivateKey(String privateKey) { this.privateKey = privateKey; }
    public String getPlatformPublicKey() { return platformPublicKey; }
    public void setPlatformPublicKey(String platformPublicKey) { this.platformPublicKey = platformPublicKey; }
    /**
     * Validity and createTime are stored as given; this class never compares them to the clock.
     */
    public int getValidity() { return validity; }
    public void setValidity(int validity) { this.validity = validity; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
