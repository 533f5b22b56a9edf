package com.torderix.yisdk.webview.common.action;

/** 查询定位权限 */
public class LocationPermissionEvent extends H5Event2 {
}
