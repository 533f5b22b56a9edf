/*
 * Checks and saves session access keys. isSessionValid defers to the session check in
 * SdkSignHelper. saveSessionAuth validates a server result, saves it under the request's access
 * key id, attaches it to the request, and reports the outcome as a four-value tuple.
 */
package com.torderix.go.go.session;

import com.torderix.go.go.auth.AccessKeyInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.auth.go.AuthInfoStore;
import com.torderix.go.go.qd.tuple.Quad;
import com.torderix.go.go.sign.CheckUtils;
import com.torderix.go.go.sign.SdkSignHelper;

/**
 * 会话密钥的校验与保存
 */
public class SessionAuthStore {
    public static boolean isSessionValid(RequestInfo requestInfo) {
        return requestInfo != null && Boolean.TRUE.equals(SdkSignHelper.checkSessionAuthority(requestInfo).first);
    }

    /**
     * 保存会话鉴权结果。返回 (sessionId, 是否已保存, 是否通过校验, 说明)
     */
    public static Quad<String, Boolean, Boolean, String> saveSessionAuth(RequestInfo requestInfo, String sessionId, long startTime, AccessKeyInfo data) {
        // The early returns leave both storage and requestInfo untouched, and both flags are
        // false.
        if (data == null) {
            return new Quad<>(sessionId, false, false, "data is null");
        }
        // All three of the access id, key and secret must be non-empty.
        if (!CheckUtils.allNotEmpty(data.getAccessId(), data.getAccessKey(), data.getAccessSecret())) {
            return new Quad<>(sessionId, false, false, "access fields are empty");
        }
        // A missing or non-positive create time is replaced by startTime, which changes data
        // before it is saved.
        if (data.getCreateTime() <= 0) {
            data.setCreateTime(startTime);
        }
        // The data is persisted first and then set on requestInfo.
        AuthInfoStore.instance().saveAccessKeyInfo(requestInfo.getAccessKeyId(), data);
        requestInfo.setAccessKeyInfo(data);
        return new Quad<>(sessionId, true, true, "success");
    }
}
