package com.melrerex.gzmetrolite.http;

/**
 * The app's callback for a GzPresenter call: start, the result or a failure, then finish.
 */
public abstract class GzCallBack {
    public void onStart() {
    }

    public void onSuccess(APIResult apiResult) {
    }

    public void onFail(int code, String msg) {
    }

    public void onFinish() {
    }
}
