/*
 * Immutable ride-code request from the page: the user, ticket number and code type, the caller's
 * app id and token, and the two script functions for the outcome.
 */
package com.torderix.yisdk.webview.common.action;

/** 大都会蓝牙乘车码请求 */
public class DdhQrCodeAction extends H5Event2 {
    public final String userId;
    public final String outTicketNo;
    public final String qrCodeType;
    public final String appId;
    public final String token;
    public final String successCallback;
    public final String failCallback;

    /**
     * @param params 城市（接入方 appId）
     * @param sign   接入方的请码令牌
     */
    public DdhQrCodeAction(String userId, String outTicketNo, String qrCodeType, String params, String sign,
                           String successCallback, String failCallback) {
        this.userId = userId;
        this.outTicketNo = outTicketNo;
        this.qrCodeType = qrCodeType;
        // The constructor's params argument becomes appId, and sign becomes token.
        this.appId = params;
        this.token = sign;
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }
}
