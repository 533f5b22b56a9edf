package com.app.shanghai.metro.input;

/**
 * A quick (third-party) login: the source ("alipay", "wechat", "weibo", "unionPay"), the code it
 * gave, and the Weibo uid for Weibo.
 */
public class QuickLoginReq {

    public String loginSource;
    public String authCode;
    public String weiboUid;

    public QuickLoginReq() {
    }

    public QuickLoginReq(String loginSource, String authCode) {
        this.loginSource = loginSource;
        this.authCode = authCode;
    }

    public QuickLoginReq(String loginSource, String authCode, String weiboUid) {
        this.loginSource = loginSource;
        this.authCode = authCode;
        this.weiboUid = weiboUid;
    }
}
