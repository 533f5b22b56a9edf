/*
 * Immutable request for the city list, naming the page tag and the script functions to call on
 * success or on failure.
 */
package com.torderix.yisdk.webview.common.action;

/** 取城市列表，成功/失败各调一个脚本函数 */
public class CityListAction extends H5Event2 {
    public final String jsTag;
    public final String successCallBack;
    public final String failCallBack;

    public CityListAction(String jsTag, String successCallBack, String failCallBack) {
        this.jsTag = jsTag;
        this.successCallBack = successCallBack;
        this.failCallBack = failCallBack;
    }
}
