/*
 * Decides whether one certificate record may authorize an operation for a user and card, and
 * derives its refresh and expiry dates from it. checkAuth runs its checks in a fixed order and
 * returns at the first one that fails: certificate present, service scope supported, rule type
 * equal to "01", expiry time not yet passed (told apart from clock skew), then usage count. Every
 * check first consults the authEnabled condition, so a missing certificate makes each query return
 * false, null, zero or empty text. Server time is local time corrected by the certificate's clock
 * offset, and both dates are built on it.
 */
package com.torderix.cert.auth;

import androidx.annotation.NonNull;

import com.torderix.sdk.core.cert.CertInfo;
import com.torderix.sdk.core.function.AuthConditions.AuthCondition;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.sdk.core.util.Logger2;
import com.torderix.sdk.core.util.TextUtils2;
import com.torderix.sdk.core.util.result.ResultQuad;
import com.torderix.go.go.storage.ErrorCode;
import com.torderix.session.storage.PreferenceStore;

import app.metro.tracking.util.LogStrings;

import java.util.Date;

public class CertAuthHelper {
    /**
     * Lets every check gate on the certificate being present; certInfo is only assigned in the
     * constructor, so the answer stays the same for the life of an instance.
     */
    private final AuthCondition authEnabled = () -> hasCertInfo(); //是否有可用证书
    private CertInfo certInfo;

    public CertAuthHelper(CertInfo _CertInfo) {
        this.certInfo = _CertInfo;
    }

    /**
     * Builds a failure quad: first slot false, second the message, third true only when the
     * certificate was refreshed within the last five seconds, fourth the caller's reset flag.
     */
    private ResultQuad<Boolean, String, Boolean, Boolean> newResult(String msg, boolean reset) {
        Boolean result = false;
        if (isRecentlyRefreshed()) {
            return new ResultQuad<>(result, msg, true, reset);
        }
        return new ResultQuad<>(result, msg, result, reset);
    }

    //校验证书行业范围 serviceScope
    private boolean isServiceScopeSupported(String _ServiceScope) {
        if (!authEnabled.getAsBoolean()) return false;
        return TextUtils2.containsItem(_ServiceScope, certInfo.getServiceScope());
    }

    private static void logMessage(String msg) {
        LogStrings.logInfoPair("CertInfoHelpr: ", msg);
    }

    //校验账号标志位，和计数是否可用
    private boolean isCountAvailable(String userId, String cardId) {
        if (!authEnabled.getAsBoolean()) return false;
        // A set flag state decides on its own; otherwise the stored count for this user and card
        // must stay below getMaxCount, so a count of 4 with a maximum of 5 passes and a count of 5
        // fails.
        FlagState flagState = FlagState.parse(certInfo.getFlags());
        if (flagState.isSet()) {
            return flagState.isAllowed();
        } else {
            return PreferenceStore.getIntByKeys(userId, cardId) < certInfo.getMaxCount();
        }
    }

    private boolean isAuthTimeValid() {
        if (!authEnabled.getAsBoolean()) return false;
        // The expiry text is converted to milliseconds by Logger2.parseTime and compared with
        // local time that has no clock-offset correction.
        long expireTime = Logger2.parseTime(certInfo.getAuthExpireTime());
        return System.currentTimeMillis() < expireTime;
    }

    private boolean isRecentlyRefreshed() {
        if (!authEnabled.getAsBoolean()) return false;
        long diffTime = System.currentTimeMillis() - certInfo.getRefreshTime();
        // Only a refresh in the last five seconds counts: 3000 ms ago gives true and 6000 ms ago
        // gives false, while a refresh time ahead of the local clock gives a non-positive
        // difference and also false.
        return diffTime > 0 && diffTime <= 5000L;
    }

    private boolean hasCertInfo() {
        return !CallbackUtils.isNull(certInfo);
    }

    //按照规则校验证书信息是否可用
    public synchronized ResultQuad<Boolean, String, Boolean, Boolean> checkAuth(String userId, String cardId, String serviceScope, boolean skipWarn, boolean isCountZero) {
        // success is passed as the reset flag of each early failure result; it is not the outcome
        // of the check.
        final Boolean success = true;
        Boolean failure = false;
        if (!authEnabled.getAsBoolean()) {
            logMessage("CertInfo  is null! 证书为空!");
            return newResult("证书为空!", success);
        }

        if (!isServiceScopeSupported(serviceScope)) {
            logMessage("CertInfo unSupport serviceScope!证书不支持该行业范围!");
            return newResult("证书不支持该行业范围!", success);
        }

        //判断规则类型
        if (!CallbackUtils.isEqual("01", certInfo.getRuleType())) {
            if (!skipWarn) {
                logMessage(String.format("userId:%s, cardId:%s isAuthRefreshTimeValid false ruletype is online!", userId, cardId));
            }
            // Any rule type other than "01" ends the check here: the first slot echoes skipWarn,
            // the message is the clock-failure text, and the third slot echoes isCountZero.
            return new ResultQuad<>(skipWarn, ErrorCode.CLOCK_FAIL.getMessage(), isCountZero, true);
        }

        //最终授权时间是否可用
        if (!isAuthTimeValid()) {
            // An expired time is reported as a clock failure when the offset is out of range, and
            // as a genuine expiry when the offset is acceptable.
            if (!isClockSkewAcceptable()) {
                return newResult(ErrorCode.CLOCK_FAIL.getMessage(), success);
            } else {
                logMessage("CertInfo AuthExpireTime inValid! 证书失效!");
                return newResult("证书失效!", success);
            }
        }

        //计数是否可用
        if (!isCountAvailable(userId, cardId)) {
            // The third slot is true only when the stored count is zero and the certificate was
            // refreshed in the last five seconds.
            return new ResultQuad<>(failure, "count is zero!", isSameCardAndRecent(userId, cardId), true);
        }

        // The fourth slot of the success quad is the inverse of skipWarn.
        return new ResultQuad<>(true, "success", false, !skipWarn);
    }

    //上次刷新时间
    public Date getLastRefreshDate() {
        if (!authEnabled.getAsBoolean()) return null;
        // Example: a server time of 10,000,000 ms with 600 offline seconds gives 9,400,000 ms.
        long lastRefreshTime = getServerTime() - certInfo.getOfflineSeconds() * 1000L;
        return new Date(lastRefreshTime);
    }

    //刷新后失效时间
    public Date getExpireDate(@NonNull Date lastRefreshTime) {
        if (!authEnabled.getAsBoolean()) return null;
        // Example: 3600 online, 600 offline and 60 grace seconds add 4,260,000 ms to the given
        // date.
        long expireTime = lastRefreshTime.getTime() + getTotalValidSeconds() * 1000L;
        return new Date(expireTime);
    }

    public boolean isSameCardAndRecent(String userId, String cardId) {
        return PreferenceStore.getIntByKeys(userId, cardId) == 0 && isRecentlyRefreshed();
    }

    public long getTotalValidSeconds() {
        if (!authEnabled.getAsBoolean()) return 0L;
        return certInfo.getOnlineSeconds() + certInfo.getOfflineSeconds() + certInfo.getGraceSeconds();
    }

    public String getAuthTimeText() {
        if (!authEnabled.getAsBoolean()) return "";
        return Logger2.formatTime(certInfo.getAuthTime());
    }

    //计算服务器时间
    public long getServerTime() {
        if (CallbackUtils.isNull(certInfo)) {
            return System.currentTimeMillis();
        }
        // Subtracts the offset from local time: a local time of 1,000,000 ms with an offset of
        // 2,000 gives 998,000 ms.
        return System.currentTimeMillis() - certInfo.getClockOffset();
    }

    //本地时间和服务时间，时间差是否可以接受
    public boolean isClockSkewAcceptable() {
        if (!authEnabled.getAsBoolean()) return false;
        // The offset must be under 600,000 ms in magnitude, so -120,000 passes and 600,000 fails.
        return Math.abs(certInfo.getClockOffset()) < 600000L;
    }

}
