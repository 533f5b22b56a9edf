/*
 * Receives page events; by default, onAction just forwards each event to handleEvent.
 */
package com.torderix.yisdk.webview.common;

import com.torderix.yisdk.webview.common.action.H5Event2;

/**
 * BwtJsObj 的宿主：接收页面事件
 */
public interface JsObjProvider {
    void handleEvent(H5Event2 event);

    default void onAction(H5Event2 event) {
        handleEvent(event);
    }
}
