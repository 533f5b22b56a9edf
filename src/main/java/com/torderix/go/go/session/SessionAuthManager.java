/*
 * Singleton entry point for two flows. authorize fetches the certificate list through
 * SessionAuthApi, stores it, applies the rule config and then reports through
 * AuthCallback.onResult. authenticate starts session auth through SessionAuthService with a fresh
 * random. Both methods return at once, and results arrive later from the API's async task.
 */
package com.torderix.go.go.session;

import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.go.AuthInfoStore;
import com.torderix.go.go.auth.go.RuleConfig;
import com.torderix.go.go.callback.AuthCallback;
import com.torderix.go.go.callback.SessionCallback;
import com.torderix.go.go.crypto.SignUtil;
import com.torderix.go.go.go.SessionAuthApi;
import com.torderix.go.go.storage.ErrorCode;

/**
 * 会话鉴权与扫码授权
 */
public class SessionAuthManager {
    private static final SessionAuthManager INSTANCE = new SessionAuthManager();

    public static SessionAuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * Alias of getInstance; both return the same instance.
     */
    public static SessionAuthManager instance() {
        return INSTANCE;
    }

    /** 扫码授权：向平台取证书列表并保存 */
    public void authorize(RequestInfo requestInfo, String tag, AuthCallback callback) {
        SessionAuthApi.requestQrCodeAuth(requestInfo, result -> {
            // Success needs code 0000 and non-null data. The data is stored and the rules are
            // applied before the callback, so the listener sees the saved state.
            if (result != null && result.isSuccess() && result.getData() != null) {
                AuthInfoStore.instance().saveQrCodeAuth(requestInfo.getQrCodeAuthId(), result.getData());
                RuleConfig.getInstance().apply(requestInfo, result.getData());
                // On success, the tag is passed in the message slot.
                callback.onResult(true, ErrorCode.SUCCESS.getCode(), tag);
            } else if (result != null && !result.isSuccess()) {
                callback.onResult(false, result.getCode(), result.getMessage());
            } else {
                callback.onResult(false, ErrorCode.QR_AUTH_FAIL.getCode(), ErrorCode.QR_AUTH_FAIL.getMessage());
            }
        }, error -> callback.onResult(false, ErrorCode.NET_ERROR.getCode(), ErrorCode.NET_ERROR.getMessage()));
    }

    /** 会话鉴权：随机数 16 位数字 */
    public void authenticate(RequestInfo requestInfo, SessionCallback callback, String tag) {
        // The ids come from requestInfo, and the random is 16 digits from SignUtil.randomDigits.
        SessionAuthService.authorizeWithParams(requestInfo.getSessionId(), requestInfo.getUnionId(), requestInfo.getUserId(),
                requestInfo, SignUtil.randomDigits(16), callback);
    }
}
