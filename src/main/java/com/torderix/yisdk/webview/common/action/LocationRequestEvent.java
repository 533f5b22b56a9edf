package com.torderix.yisdk.webview.common.action;

/** 请求当前位置 */
public class LocationRequestEvent extends H5Event2 {
}
