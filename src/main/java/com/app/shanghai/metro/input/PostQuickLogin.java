/*
 * Holds a quick-login request: loginSource, authCode and weiboUid as public strings. It has the
 * same three fields as QuickLoginReq.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 快速登录 (travel.user.quickLogin.post).
 */
public class PostQuickLogin {

    public String loginSource;
    public String authCode;
    public String weiboUid;

    public PostQuickLogin() {
    }

    public PostQuickLogin(String loginSource, String authCode, String weiboUid) {
        this.loginSource = loginSource;
        this.authCode = authCode;
        this.weiboUid = weiboUid;
    }
}
