/*
 * Holds one certificate's signing material together with its synced rule and clock state. Most
 * fields are plain properties, but refreshTime, clockOffset and useCount have no setters and
 * change only through markRefreshed and markUsed. markRefreshed derives the local-minus-server
 * clock offset from serverTime. refresh runs that step lazily, once, for an object whose
 * serverTime was set but which was never marked.
 */
package com.torderix.sdk.core.cert;

import com.torderix.sdk.core.util.Logger2;

/**
 * 城市发码证书与其规则
 */
public class CertInfo {
    /** 卡号（写入二维码的用户业务数据） */
    private String cardNo;
    /** 签名算法：SM2 或 RSA */
    private String algorithm;
    /** 密钥 JSON：private_secret、public_secret */
    private String secretJson;
    /** 二维码编码：03 十六进制，其它 Base64 */
    private String encodeType;
    /** 城市序号（四位），空时用 0000 */
    private String sequence;
    private String serviceScope;
    private String userSecret;
    private String ruleId;
    private String ruleType;
    private String ruleVersion;
    private String flags;
    private int maxCount;
    /** 授权截止时间 yyyyMMddHHmmss */
    private String authExpireTime;
    private long authTime;
    private int onlineSeconds;
    private int offlineSeconds;
    private int graceSeconds;
    /** 规则同步时的服务器时间 yyyyMMddHHmmss */
    private String serverTime;
    /** 规则同步的本地时刻（毫秒） */
    private long refreshTime;
    /** 本地时间减服务器时间（毫秒） */
    private long clockOffset;
    /**
     * Counts markUsed calls; it starts at 0 and this class never resets it.
     */
    private int useCount;

    public String getCardNo() { return cardNo; }
    public void setCardNo(String cardNo) { this.cardNo = cardNo; }
    public String getAlgorithm() { return algorithm; }
    public void setAlgorithm(String algorithm) { this.algorithm = algorithm; }
    public String getSecretJson() { return secretJson; }
    public void setSecretJson(String secretJson) { this.secretJson = secretJson; }
    public String getEncodeType() { return encodeType; }
    public void setEncodeType(String encodeType) { this.encodeType = encodeType; }
    public String getSequence() { return sequence; }
    public void setSequence(String sequence) { this.sequence = sequence; }
    public String getServiceScope() { return serviceScope; }
    public void setServiceScope(String serviceScope) { this.serviceScope = serviceScope; }
    public String getUserSecret() { return userSecret; }
    public void setUserSecret(String userSecret) { this.userSecret = userSecret; }
    public String getRuleId() { return ruleId; }
    public void setRuleId(String ruleId) { this.ruleId = ruleId; }
    public String getRuleType() { return ruleType; }
    public void setRuleType(String ruleType) { this.ruleType = ruleType; }
    public String getRuleVersion() { return ruleVersion; }
    public void setRuleVersion(String ruleVersion) { this.ruleVersion = ruleVersion; }
    public String getFlags() { return flags; }
    public void setFlags(String flags) { this.flags = flags; }
    public int getMaxCount() { return maxCount; }
    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }
    public String getAuthExpireTime() { return authExpireTime; }
    public void setAuthExpireTime(String authExpireTime) { this.authExpireTime = authExpireTime; }
    public long getAuthTime() { return authTime; }
    public void setAuthTime(long authTime) { this.authTime = authTime; }
    public int getOnlineSeconds() { return onlineSeconds; }
    public void setOnlineSeconds(int onlineSeconds) { this.onlineSeconds = onlineSeconds; }
    public int getOfflineSeconds() { return offlineSeconds; }
    public void setOfflineSeconds(int offlineSeconds) { this.offlineSeconds = offlineSeconds; }
    public int getGraceSeconds() { return graceSeconds; }
    public void setGraceSeconds(int graceSeconds) { this.graceSeconds = graceSeconds; }
    public String getServerTime() { return serverTime; }
    public void setServerTime(String serverTime) { this.serverTime = serverTime; }
    public long getRefreshTime() { return refreshTime; }
    public long getClockOffset() { return clockOffset; }
    public int getUseCount() { return useCount; }

    /** 规则同步后记下本地时刻，并按服务器时间算出时钟偏差 */
    public void markRefreshed() {
        // Local time is taken first so the offset compares it with the server time reported in the
        // same sync.
        refreshTime = System.currentTimeMillis();
        long server = Logger2.parseTime(serverTime);
        // Example: serverTime parses to 1,000,000 ms and refreshTime is 1,003,000 ms, giving
        // clockOffset 3000, so the local clock runs 3 s ahead; a parse result of 0 or less sets
        // the offset to 0 rather than to the whole local time.
        clockOffset = server > 0 ? refreshTime - server : 0;
    }

    /** 还没算过时钟偏差时按服务器时间补算 */
    public void refresh() {
        // After any markRefreshed, refreshTime holds the current time in milliseconds and is no
        // longer 0, so this runs at most once per object, and not at all while serverTime is null.
        if (refreshTime == 0 && serverTime != null) {
            markRefreshed();
        }
    }

    /** 记一次使用 */
    public void markUsed() {
        // This only increments the counter; this class never compares it with maxCount.
        useCount++;
    }
}
