/*
 * Validates a stored session config and, when it passes, installs its access key, secret and token
 * into RuleService. checkSession tests, in order, that the config exists, that all three
 * credentials have text, and that the current time lies within the validity window around the auth
 * time. The first failing test returns false with a message and null credentials.
 */
package com.torderix.cert.auth;

import com.torderix.sdk.core.service.RuleService;
import com.torderix.sdk.core.cert.ConfigInfo;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.sdk.core.util.result.ResultQuad;

import app.metro.tracking.util.LogStrings;

public class SessionAuthHelper {

    private ConfigInfo sessionResult;

    public SessionAuthHelper(ConfigInfo sessionResult) {
        this.sessionResult = sessionResult;
        // the session result holds access credentials, so only its presence is logged
        logSession(LogStrings.concatPairPlain("new SessionAuthResult load! ", sessionResult == null ? "null" : "present"));
    }

    public static void applySession(ConfigInfo sessionResult) {
        if (CallbackUtils.isNull(sessionResult)) {
            // A null config clears the access credentials by passing nulls for all three.
            RuleService.updateAccess(null, null, null);
        } else {
            RuleService.updateAccess(sessionResult.getAccessKey(), sessionResult.getAccessSecret(), sessionResult.getAccessToken());
        }
    }

    private static void logSession(String msg) {
        LogStrings.logInfoPair("SessionAuthHelper: ", msg);
    }

    private boolean isResultMissing() {
        return this.sessionResult == null;
    }

    private boolean isWithinValidity() {
        if (!hasAllFields()) return false;
        int duration = sessionResult.getValiditySeconds();
        long authTime = sessionResult.getAuthTime();
        // The window is symmetric: with 300 validity seconds, an auth time 200,000 ms in the past
        // or in the future passes, while 400,000 ms does not.
        return Math.abs(System.currentTimeMillis() - authTime) <= duration * 1000;
    }

    private boolean hasAllFields() {
        return !isResultMissing()
                && CallbackUtils.allHaveText(new String[]{sessionResult.getAccessKey(), sessionResult.getAccessSecret(), sessionResult.getAccessToken()});
    }

    public ResultQuad<Boolean, String, String, String> checkSession() {
        if (isResultMissing()) {
            return new ResultQuad<>(false, "SessionAuthResult is null!", null, null);
        }
        if (!hasAllFields()) {
            return new ResultQuad<>(false, "SessionAuthResult Access is null!", null, null);
        }
        if (!isWithinValidity()) {
            return new ResultQuad<>(false, "SessionAuthResult is not Validity!", null, null);
        }
        applySession(sessionResult);
        // On success the second to fourth slots carry the credentials instead of a message.
        return new ResultQuad<>(true, sessionResult.getAccessKey(), sessionResult.getAccessSecret(), sessionResult.getAccessToken());
    }

}
