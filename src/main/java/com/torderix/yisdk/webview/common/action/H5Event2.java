package com.torderix.yisdk.webview.common.action;

/**
 * H5 页面经 BwtJsObj 发给宿主页面的事件
 */
public class H5Event2 {
}
