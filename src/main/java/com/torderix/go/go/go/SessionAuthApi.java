/*
 * The three platform calls (code generation, session auth and QR-code auth) all follow one path. A
 * string map is built from the request's app, user and channel ids, and call-specific fields are
 * added. Then, inside an async task, the map is posted as JSON through RequestUtil and the reply
 * is parsed with Gson. The parsed object goes to the success callback, and failures go to the
 * error callback as BaseException. A null or empty reply body parses to null, so success callbacks
 * must handle a null argument.
 */
package com.torderix.go.go.go;

import com.google.gson.Gson;
import com.torderix.go.go.auth.QrCodeAuthInfo;
import com.torderix.go.go.auth.QrCodeResponse;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.SessionAuthResult;
import com.torderix.go.go.common.function.Callback2;
import com.torderix.go.go.exception.BaseException;
import com.torderix.go.go.util.Dispatcher;
import com.torderix.sdk.core.http.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台接口：经 RequestUtil 发往后台，在后台线程执行，回调也在后台线程
 */
public class SessionAuthApi {
    private static final Gson GSON = new Gson();

    /** 扫码授权的响应 */
    public static class QrCodeAuthResult {
        private String code;
        private String message;
        private QrCodeAuthInfo data;

        public boolean isSuccess() {
            return "0000".equals(code);
        }

        public String getCode() { return code; }
        public String getMessage() { return message; }
        public QrCodeAuthInfo getData() { return data; }
    }

    /**
     * Any failure from RequestUtil, checked or unchecked, is rewrapped as BaseException with the
     * original message and cause.
     */
    static String post(String path, Map<String, String> body) throws BaseException {
        try {
            return RequestUtil.postJson(path, GSON.toJson(body));
        } catch (Exception e) {
            throw new BaseException(e.getMessage(), e);
        }
    }

    /**
     * A new mutable map is made on each call, so callers can add fields without affecting other
     * requests.
     */
    private static Map<String, String> base(RequestInfo requestInfo) {
        Map<String, String> body = new HashMap<>();
        body.put("appId", requestInfo.getAppId());
        body.put("userId", requestInfo.getUserId());
        body.put("channelId", requestInfo.getChannelId());
        return body;
    }

    /** 在线生码（二次生码） */
    public static void requestSessionAuth(RequestInfo requestInfo, Callback2<QrCodeResponse> onResponse, Callback2<BaseException> onError) {
        Map<String, String> body = base(requestInfo);
        body.put("accessKey", requestInfo.getAccessKey());
        // The body is built on the caller's thread and captured; the post and the parse run inside
        // the task.
        Dispatcher.runAsync(() -> {
            try {
                onResponse.accept(GSON.fromJson(post("/rideQrCode", body), QrCodeResponse.class));
            } catch (BaseException e) {
                onError.accept(e);
            } catch (RuntimeException e) {
                onError.accept(new BaseException(e.getMessage(), e));
            }
        });
    }

    /** 会话鉴权 */
    public static void requestSessionAuth(String sessionId, String unionId, String userId, RequestInfo requestInfo, String random,
                                          Callback2<SessionAuthResult> onResult, Callback2<Throwable> onError) {
        Map<String, String> body = base(requestInfo);
        body.put("sessionId", sessionId);
        body.put("unionId", unionId);
        // The userId argument replaces the one that base copied from requestInfo.
        body.put("userId", userId);
        body.put("random", random);
        Dispatcher.runAsync(() -> {
            try {
                onResult.accept(GSON.fromJson(post("/sessionAuth", body), SessionAuthResult.class));
            } catch (BaseException e) {
                onError.accept(e);
            } catch (RuntimeException e) {
                // onError is typed as Throwable here, but it still receives a BaseException, as in
                // the other two calls.
                onError.accept(new BaseException(e.getMessage(), e));
            }
        });
    }

    /** 扫码授权：取证书列表 */
    public static void requestQrCodeAuth(RequestInfo requestInfo, Callback2<QrCodeAuthResult> onResult, Callback2<BaseException> onError) {
        Map<String, String> body = base(requestInfo);
        body.put("accessKey", requestInfo.getAccessKey());
        Dispatcher.runAsync(() -> {
            try {
                onResult.accept(GSON.fromJson(post("/qrCodeAuth", body), QrCodeAuthResult.class));
            } catch (BaseException e) {
                onError.accept(e);
            } catch (RuntimeException e) {
                onError.accept(new BaseException(e.getMessage(), e));
            }
        });
    }
}
