package com.melrerex.gzmetrolite.http;

import com.melrerex.gzmetrolite.ResponseCode;

/**
 * Tells the listener, on its handler's thread, that the request did not reach the server.
 */
public class NetworkErrorTask implements Runnable {
    private final NetCallback callback;

    public NetworkErrorTask(NetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.listener != null) {
            callback.listener.onError(ResponseCode.ERROR_NETWORK, "网络错误");
        }
    }
}
