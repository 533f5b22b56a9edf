/*
 * Carries an access-number request from the page in one of two shapes: a callback with its
 * argument, or a session check for a user and city that looks up the user's access number when it
 * is built.
 */
package com.torderix.yisdk.webview.common.action;

import com.torderix.lib.core.AccessIdManager;

/**
 * 接入号：(function, param) 为页面要接入号后调 function；
 * (userId, cityId, success, fail) 为会话鉴权，已有接入号时直接用
 */
public class AccessIdAction extends H5Event2 {
    public final String accessId;
    public final String userId;
    public final String cityId;
    public final String function;
    public final String param;

    public AccessIdAction(String function, String param) {
        this.accessId = null;
        this.userId = null;
        this.cityId = null;
        this.function = function;
        this.param = param;
    }

    public AccessIdAction(String userId, String cityId, String successCallBack, String failCallBack) {
        this.accessId = AccessIdManager.getInstance().find(userId);
        this.userId = userId;
        this.cityId = cityId;
        // In the session shape, function holds the success callback and param holds the fail
        // callback.
        this.function = successCallBack;
        this.param = failCallBack;
    }
}
