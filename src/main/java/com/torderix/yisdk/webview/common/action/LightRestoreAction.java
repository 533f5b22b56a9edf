package com.torderix.yisdk.webview.common.action;

/** 恢复屏幕亮度 */
public class LightRestoreAction extends H5Event2 {
}
