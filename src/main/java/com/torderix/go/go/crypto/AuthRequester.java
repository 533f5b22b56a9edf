/*
 * Singleton that hands authorization code generation to JsBridge inside an async task from
 * Dispatcher. requestAuthorization returns at once, and the result or error arrives later through
 * the two callbacks.
 */
package com.torderix.go.go.crypto;

import com.torderix.go.go.auth.CertInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.ResultBean2;
import com.torderix.go.go.bridge.JsBridge;
import com.torderix.go.go.common.function.BiCallback;
import com.torderix.go.go.common.function.Callback2;
import com.torderix.go.go.util.Dispatcher;

/**
 * 脚本生码：交给 JsBridge 载入证书的生码脚本
 */
public class AuthRequester {
    private static final AuthRequester INSTANCE = new AuthRequester();

    public static AuthRequester instance() {
        return INSTANCE;
    }

    public void requestAuthorization(String url, RequestInfo requestInfo, CertInfo certInfo,
                                     Callback2<ResultBean2> onResult, BiCallback<String, String> onError) {
        // The session id and auth token are read from requestInfo inside the task, when it runs,
        // not when this method is called.
        Dispatcher.runAsync(() -> JsBridge.getInstance().requestAuth(url, requestInfo.getSessionId(), requestInfo.getAuthToken(),
                certInfo, onResult, onError));
    }
}
