/*
 * Plain holder of session access credentials: every field has a getter and setter and none is
 * derived, so authTime and validitySeconds are stored as given, with no expiry logic here.
 */
package com.torderix.sdk.core.cert;

/**
 * 会话鉴权结果（接入凭证）
 */
public class ConfigInfo {
    private String accessKey;
    private String accessSecret;
    private String accessToken;
    /**
     * No unit or range is checked; the value is kept exactly as set.
     */
    private long authTime;
    private int validitySeconds;
    /** 会话的平台公钥（H5 加密随机数用） */
    private String publicKey;

    public String getAccessKey() { return accessKey; }
    public void setAccessKey(String accessKey) { this.accessKey = accessKey; }
    public String getAccessSecret() { return accessSecret; }
    public void setAccessSecret(String accessSecret) { this.accessSecret = accessSecret; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public long getAuthTime() { return authTime; }
    public void setAuthTime(long authTime) { this.authTime = authTime; }
    public int getValiditySeconds() { return validitySeconds; }
    public void setValiditySeconds(int validitySeconds) { this.validitySeconds = validitySeconds; }
    public String getPublicKey() { return publicKey; }
    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
}
