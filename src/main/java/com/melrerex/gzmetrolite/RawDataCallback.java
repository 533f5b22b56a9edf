/*
 * Converts an ApiResponse into an APIResult and hands it to a GzCallBack. An "OK" code gives
 * SUCCESS with the message and untouched data string. Every other code gives ERROR_REQUEST_DATA
 * with the message only, and a transport error is forwarded to onFail with its own code and
 * message.
 */
package com.melrerex.gzmetrolite;

import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.http.ApiResponse;

public class RawDataCallback extends HttpCallback {

    public final GzPresenter presenter;
    public final GzCallBack callback;

    public RawDataCallback(GzPresenter presenter, GzCallBack callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(int errCode, String errorMsg) {
        super.onError(errCode, errorMsg);
        if (callback != null) {
            callback.onFail(errCode, errorMsg);
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        super.onSuccess(response);
        APIResult result = new APIResult();
        if ("OK".equals(response.getCode())) {
            result.setCode(ResponseCode.SUCCESS);
            result.setMessage(response.getMsg());
            result.setData(response.getData());
        } else {
            result.setCode(ResponseCode.ERROR_REQUEST_DATA);
            result.setMessage(response.getMsg());
        }
        // Server-side rejections arrive here through onSuccess, not onFail, so callers must check
        // the result code.
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

}
