/*
 * Runs on the callback Handler's thread and reports an HTTP 4xx or 5xx reply to the listener as
 * ResponseCode.ERROR_REQUEST_DATA. The message asks the user to retry and includes the HTTP status
 * code.
 */
package com.melrerex.gzmetrolite.http;

import app.metro.tracking.util.LogStrings;
import com.melrerex.gzmetrolite.ResponseCode;

import okhttp3.Response;

/**
 * 服务器错误
 */
public class ServerErrorTask implements Runnable {

    /**
     * Kept so run can read the status code after the post.
     */
    public final Response response;
    public final NetCallback callback;

    public ServerErrorTask(NetCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.listener.onError(ResponseCode.ERROR_REQUEST_DATA, LogStrings.newBuilderFromString("系统开小差了，请您稍候再试（").append(response.code()).append("").toString());
    }
}
