/*
 * Immutable event carrying the authorization result the page returns: a code, a message and the
 * JSON auth data.
 */
package com.torderix.yisdk.webview.common.action;

/** 页面交回的大都会授权信息（JSON） */
public class AuthInfoAction extends H5Event2 {
    public final String code;
    public final String msg;
    public final String authData;

    public AuthInfoAction(String code, String msg, String authData) {
        this.code = code;
        this.msg = msg;
        this.authData = authData;
    }
}
