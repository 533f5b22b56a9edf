package com.melrerex.gzmetrolite.http;

/**
 * The app's callback for a GzPresenter call: start, the result or a failure, then finish.
 * Used raw or as GzCallBack<APIResult>.
 */
public abstract class GzCallBack<T extends APIResult> {
    public void onStart() {
    }

    public void onSuccess(T apiResult) {
    }

    public void onFail(int code, String msg) {
    }

    public void onFinish() {
    }
}
