/*
 * Combines session validity with the local authority check into one tuple. The first slot is true
 * when a session exists but the local check fails. The third slot is true when both checks pass.
 * The second slot is always false, and the fourth is the check's message.
 */
package com.torderix.go.go.session;

import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.qd.tuple.Quad;
import com.torderix.go.go.sign.SdkSignHelper;

/**
 * 发码状态：(已会话鉴权但需扫码授权, 网络态上报, 逻辑态可发码, 说明)
 */
public class SessionState {
    public static Quad<Boolean, Boolean, Boolean, String> getState(RequestInfo requestInfo) {
        boolean session = hasSession(requestInfo);
        Quad<Boolean, String, Boolean, Boolean> qr = SdkSignHelper.checkLocalAuthority(requestInfo);
        boolean qrOk = Boolean.TRUE.equals(qr.first);
        // Example: a session with a failed local check gives (true, false, false, msg), and no
        // session gives (false, false, false, msg).
        return new Quad<>(session && !qrOk, false, session && qrOk, qr.second);
    }

    public static boolean hasSession(RequestInfo requestInfo) {
        return SessionAuthStore.isSessionValid(requestInfo);
    }
}
