/*
 * Entry points for session authorization, which report their outcomes through a callback rather
 * than a return value. authorizeSession checks the stored session through SessionAuthStore and
 * hands valid requests to SessionAuthManager. authorizeWithParams validates its inputs and
 * compares the request's user id with the one derived from the session id. It then calls
 * SessionAuthApi with two handlers: responses go to handleAuthResponse, which saves a successful
 * result through SessionAuthStore before reporting success, and errors go to handleError. Both
 * public authorize methods are static synchronized, so they hold the class lock while they run.
 */
package com.torderix.go.go.session;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.metro.tracking.util.LogStrings;
import com.torderix.go.go.AppContext;
import com.torderix.go.go.auth.AuthStorageInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.SessionAuthResult;
import com.torderix.go.go.callback.AuthCallback;
import com.torderix.go.go.callback.SessionCallback;
import com.torderix.go.go.version.go.SdkVersion;
import com.torderix.go.go.exception.BaseException;
import com.torderix.go.go.biz.BizException;
import com.torderix.go.go.go.SessionAuthApi;
import com.torderix.go.go.qd.tuple.Quad;
import com.torderix.go.go.sign.CheckUtils;
import com.torderix.go.go.sign.SdkSignHelper;
import com.torderix.go.go.storage.ErrorCode;

public class SessionAuthService {
    /**
     * 验证授权信息
     *
     * @param requestInfo 请求参数
     * @param callback 回调函数
     */
    public static synchronized void authorizeSession(RequestInfo requestInfo, String time, @NonNull AuthCallback  callback) {
        // An invalid stored session is reported as a failure with the QR_AUTH_SESSION_INVALIDATE
        // code, and the manager is never called.
        if (!SessionAuthStore.isSessionValid(requestInfo)) {
            ErrorCode error = ErrorCode.of("QR_AUTH_SESSION_INVALIDATE");
            notifyResult(callback, Boolean.FALSE,error.getCode(), error.getMessage());
            return;
        }
        SessionAuthManager.getInstance().authorize(requestInfo, time, callback);
    }

    public static String getSdkVersion() {
        return SdkVersion.get();
    }

    /**
     * Returns true and wipes the app-wide cache only for "0002" and "0003"; any other code returns
     * false and changes nothing. Because this is a switch on a String, a null errorCode throws
     * NullPointerException.
     */
    public static final boolean clearCacheOnErrorCode(final String errorCode) {
        final String tag = "XXXXX receive errorCode from server,[errorCode: %s] do clear local all cache !!!!!!";
        switch (errorCode) {
            case "0003":
            case "0002":
                SdkSignHelper.logDebug(String.format(tag, errorCode));
                AppContext.getInstance().clearCache();
                return true;
        }
        return false;
    }

    /**
     * The null check makes notifyResult accept a null callback, unlike handleAuthResponse and
     * authorizeWithParams, which call the callback directly.
     */
    private static void sendResult(AuthCallback callback, Boolean state, String errorCode, String message) {
        if (callback != null) {
            callback.onResult(state, errorCode, message);
        }
    }

    public static void notifyBizFailure(SessionCallback callback, BizException bizException) {
        failWithBizError(callback, bizException);
    }

    public static void notifyResult(AuthCallback callback, Boolean state, String errorCode, String message) {
        sendResult(callback, state, errorCode, message);
    }

    /**
     * Has three outcomes: null result, server success, server failure. Only the success path
     * writes to storage, and the callback's success is reported only after that write.
     */
    private static void handleAuthResponse(SessionCallback callback, RequestInfo requestInfo, String sessionId, long startTime, SessionAuthResult result) {
        if (result == null) {
            ErrorCode errorEnum = ErrorCode.of("PLATFORM_RESPONSE_SESSIONAUTH_RESULT_ISNULL");
            callback.onFail(errorEnum.getCode(), errorEnum.getMessage());
        } else {
            if (result.isSuccess()) {
                Quad<String, Boolean, Boolean, String> mm = SessionAuthStore.saveSessionAuth(requestInfo, sessionId, startTime,
                        result.getData());
                // The third slot of the save result decides success; when it is false the fourth
                // slot is logged and the caller sees SESSION_AUTH_RESULT_VERIFY_FAILED instead of
                // success.
                if (mm.third) {
                    callback.onSuccess();
                } else {
                    SdkSignHelper.logDebug(LogStrings.newBuilderFromString("saveSessionAuth result: ").append(mm.fourth).toString());
                    ErrorCode errorEnum = ErrorCode.of("SESSION_AUTH_RESULT_VERIFY_FAILED");
                    callback.onFail(errorEnum.getCode(), errorEnum.getMessage());
                }
            } else {
                // A non-success response passes the server's own code and message through
                // unchanged.
                callback.onFail(result.getCode(), result.getMessage());
            }
        }
    }

    private static void failWithBizError(SessionCallback callback, BizException exception) {
        if (callback != null) {
            callback.onFail(exception.getErrorCode(), exception.getErrorMessage());
        }
    }

    /**
     * BizException errors keep their own code and message; every other BaseException is reported
     * as SESSION_AUTH_THROWABLE_ERROR.
     */
    private static void handleError(SessionCallback callback, BaseException throwable) {
        SdkSignHelper.logDebug(LogStrings.newBuilderFromString("var1:").append(throwable.toString()).append(throwable.getMessage()).toString());
        if (throwable instanceof BizException) {
            BizException bizException = (BizException) throwable;
            notifyBizFailure(callback, bizException);
        } else {
            throwable.getCause();
            ErrorCode errorEnum = ErrorCode.of("SESSION_AUTH_THROWABLE_ERROR");
            callback.onFail(errorEnum.getCode(), errorEnum.getMessage());
        }
    }

    /**
     * Checks run in a fixed order, and each failure reports its own code and stops. The order is:
     * empty sessionId, unnionId or userId; no storage info derivable from sessionId; empty time or
     * stored user id; request user id differing from the stored one. Only after all pass is the
     * network request made.
     */
    public static synchronized void authorizeWithParams(String sessionId, String unnionId, String userId, final RequestInfo requestInfo, final String time, @NonNull final SessionCallback callback) {
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(unnionId) || TextUtils.isEmpty(userId)) {
            ErrorCode errorEnum = ErrorCode.of("SESSION_AUTH_PARAMETER_IS_EMPTY");
            callback.onFail(errorEnum.getCode(), errorEnum.getMessage());
        } else {
            // The user id derived here from sessionId is what the request's user id must match
            // below.
            AuthStorageInfo authStorageInfo = SdkSignHelper.createAuthStorageInfo(sessionId);
            if (authStorageInfo == null) {
                ErrorCode errorEnum = ErrorCode.of("SESSION_AUTH_AUTHSTRIFO_IS_NULL");
                callback.onFail(errorEnum.getCode(), errorEnum.getMessage());
            } else {
                String keyId = authStorageInfo.getUserId();
                // An empty time and an empty derived user id share the same
                // SESSION_AUTH_RANDOM_IS_NULL error.
                if (!(TextUtils.isEmpty(time) || TextUtils.isEmpty(keyId))) {
                    if (!CheckUtils.isEqual(requestInfo.getUserId(), keyId)) {
                        ErrorCode errorCode = ErrorCode.USERID_INCONFORMITY;
                        callback.onFail(errorCode.getCode(), errorCode.getMessage());
                    } else {
                        // Captured before the request and handed to the save step, so the stored
                        // session records when authorization began rather than when the response
                        // arrived.
                        final long startTime = System.currentTimeMillis();
                        SessionAuthApi.requestSessionAuth(sessionId, unnionId, userId, requestInfo, time,
                                result -> {
                                    handleAuthResponse(callback, requestInfo, sessionId, startTime, result);
                                },
                                throwable -> {
                                    // The handler casts every throwable to BaseException, so
                                    // handleError only ever sees that type.
                                    handleError(callback, (BaseException) throwable);
                                });
                    }
                } else {
                    ErrorCode errorEnum = ErrorCode.of("SESSION_AUTH_RANDOM_IS_NULL");
                    callback.onFail(errorEnum.getCode(), errorEnum.getMessage());
                }
            }
        }
    }
}
