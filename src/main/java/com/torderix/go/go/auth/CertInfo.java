/*
 * Mutable per-channel certificate record used for local or online code generation. Besides plain
 * fields it keeps two time values of its own: refresh stamps refreshTime from Clock, and
 * clockOffset lets CertEncoder turn local time into server time. validate fills defaults for the
 * code format and signing algorithm in place.
 */
package com.torderix.go.go.auth;

import com.torderix.go.go.crypto.Clock;

/**
 * 发码证书（通道）信息
 */
public class CertInfo {
    private String channelId;
    /** 证书数据：用户业务数据（十六进制） */
    private String certData;
    /** 签名算法：SM2 或 RSA */
    private String keyIndex;
    /** 用户证书 JSON：certData 带私钥/公钥 */
    private String publicKey;
    private String userSecret;
    private String qrcodeFormat;
    /** 生码器类型：01 标准，02 南京 */
    private String qrcodeType;
    /** 城市编码（四位） */
    private String serial;
    /** 在线生码脚本地址，为空时本地生码 */
    private String genCodeUrl;
    /**
     * Validity of generated codes; CertEncoder returns it directly, and reports 0 when it has no
     * certificate.
     */
    private int expiresIn;
    private long serverTime;
    private long refreshTime;
    private int offlineSeconds;
    private long authExpireTime;
    /** 本地时间减服务器时间（毫秒），下发证书时算出 */
    private long clockOffset;

    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getCertData() { return certData; }
    public void setCertData(String certData) { this.certData = certData; }
    public String getKeyIndex() { return keyIndex; }
    public void setKeyIndex(String keyIndex) { this.keyIndex = keyIndex; }
    public String getPublicKey() { return publicKey; }
    public void setPublicKey(String publicKey) { this.publicKey = publicKey; }
    public String getUserSecret() { return userSecret; }
    public void setUserSecret(String userSecret) { this.userSecret = userSecret; }
    public String getQrcodeFormat() { return qrcodeFormat; }
    public void setQrcodeFormat(String qrcodeFormat) { this.qrcodeFormat = qrcodeFormat; }
    public String getQrcodeType() { return qrcodeType; }
    public void setQrcodeType(String qrcodeType) { this.qrcodeType = qrcodeType; }
    public String getSerial() { return serial; }
    public void setSerial(String serial) { this.serial = serial; }
    public String getGenCodeUrl() { return genCodeUrl; }
    public void setGenCodeUrl(String genCodeUrl) { this.genCodeUrl = genCodeUrl; }
    public int getExpiresIn() { return expiresIn; }
    public void setExpiresIn(int expiresIn) { this.expiresIn = expiresIn; }
    public long getServerTime() { return serverTime; }
    public void setServerTime(long serverTime) { this.serverTime = serverTime; }
    /**
     * refreshTime has no setter; refresh is the only way it changes.
     */
    public long getRefreshTime() { return refreshTime; }
    public int getOfflineSeconds() { return offlineSeconds; }
    public void setOfflineSeconds(int offlineSeconds) { this.offlineSeconds = offlineSeconds; }
    public long getAuthExpireTime() { return authExpireTime; }
    public void setAuthExpireTime(long authExpireTime) { this.authExpireTime = authExpireTime; }

    /**
     * CertEncoder subtracts this from Clock.millis: with local 10,000 and server 9,000 the offset
     * is 1,000, so a later local 20,000 yields a code time of 19,000.
     */
    public long getClockOffset() { return clockOffset; }
    public void setClockOffset(long clockOffset) { this.clockOffset = clockOffset; }

    /** 记录本次使用时刻 */
    public void refresh() {
        this.refreshTime = Clock.millis();
    }

    /** 补全缺省值：格式缺省为 Base64（非 03），签名算法缺省为 SM2 */
    public void validate() {
        // Only null is replaced here, so an empty format string is kept as is, unlike keyIndex,
        // where an empty value is also replaced.
        if (qrcodeFormat == null) {
            qrcodeFormat = "01";
        }
        if (keyIndex == null || keyIndex.isEmpty()) {
            keyIndex = "SM2";
        }
    }
}
