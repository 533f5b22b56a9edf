/*
 * Initializes the SDK once a context is available: chooses the storage mode, registers the
 * auth-store and storage clearers as cache cleaners, records the caller's appId and marks the
 * context initialized, reporting the outcome through the given logger.
 */
package com.torderix.go.go.sign;

import com.torderix.go.go.AppContext;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.go.AuthInfoStore;
import com.torderix.go.go.common.function.BiCallback;
import com.torderix.go.go.storage.BwtDataHelper;
import com.torderix.go.go.storage.ErrorCode;
import com.torderix.go.go.SdkInfo;

/**
 * SDK 初始化：有应用 Context 时选定存储方式并标记已初始化
 */
public class SdkInitializer {
    private static final Runnable CLEAR_AUTH = () -> AuthInfoStore.instance().clear();
    private static final Runnable CLEAR_STORAGE = BwtDataHelper::clearAll;

    /**
     * The class-level lock keeps two initializations from interleaving. Without a context nothing
     * is changed and failCode's code is appended to the log text, so failCode must be non-null in
     * that case.
     */
    public static synchronized boolean initSdk(BiCallback<RequestInfo, String> logger, RequestInfo requestInfo, ErrorCode failCode) {
        AppContext appContext = AppContext.getInstance();
        if (appContext.getContext() == null) {
            logger.accept(requestInfo, "init failed: no context, " + failCode.getCode());
            return false;
        }
        BwtDataHelper.initMode();
        appContext.addCacheCleaner(CLEAR_AUTH);
        appContext.addCacheCleaner(CLEAR_STORAGE);
        // A request without an appId keeps whatever SdkInfo.appId already holds.
        if (requestInfo != null && requestInfo.getAppId() != null) {
            SdkInfo.appId = requestInfo.getAppId();
        }
        // Set last, after the storage mode and cleaners are in place.
        appContext.setInitialized(true);
        logger.accept(requestInfo, "init success");
        return true;
    }
}
