package com.melrerex.gzmetrolite.http;

/**
 * Hands the parsed answer to the listener on its handler's thread.
 */
public class SuccessTask implements Runnable {
    private final NetCallback callback;
    private final ApiResponse response;

    public SuccessTask(NetCallback callback, ApiResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (callback.listener != null) {
            callback.listener.onSuccess(response);
        }
    }
}
