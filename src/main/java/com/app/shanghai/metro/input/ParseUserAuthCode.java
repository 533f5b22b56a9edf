/*
 * Holds an auth code, an app id and an auth source, set in that order by the three-argument
 * constructor. All three stay null after the empty constructor, and nothing here checks them.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 解析预定义授权码 接口地址：com.bangdao.metro.travel.user.parseAuthCode.post @param
 * parseUserAuthCode (travel.user.parseAuthCode.post).
 */
public class ParseUserAuthCode {

    public String authCode;
    public String appId;
    public String authSource;

    public ParseUserAuthCode() {
    }

    public ParseUserAuthCode(String authCode, String appId, String authSource) {
        this.authCode = authCode;
        this.appId = appId;
        this.authSource = authSource;
    }
}
