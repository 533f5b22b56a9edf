/*
 * Immutable ride-code request made for the page. It carries the service scope, user, card, city
 * and trade number, plus the script functions to call on success and on failure, all set once in
 * the constructor.
 */
package com.torderix.yisdk.webview.common.action;

/** 取乘车码：成功/失败各调一个脚本函数 */
public class NavigationEvent extends H5Event2 {
    public final String serviceScope;
    public final String userId;
    public final String cardId;
    public final String cityId;
    public final String tradeNo;
    public final String successCallback;
    public final String failCallback;

    public NavigationEvent(String serviceScope, String userId, String cardId, String cityId, String tradeNo,
                           String successCallback, String failCallback) {
        this.serviceScope = serviceScope;
        this.userId = userId;
        this.cardId = cardId;
        this.cityId = cityId;
        this.tradeNo = tradeNo;
        this.successCallback = successCallback;
        this.failCallback = failCallback;
    }
}
