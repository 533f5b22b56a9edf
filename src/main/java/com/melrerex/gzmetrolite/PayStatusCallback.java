package com.melrerex.gzmetrolite;

import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.http.ApiResponse;

/**
 * Reports payment status. On "OK" the data is the server payload (the channel list). A rejection
 * (20003) also goes through onSuccess; only transport errors reach onFail. A null callback drops
 * the result.
 */
public class PayStatusCallback extends HttpCallback {

    public final GzPresenter presenter;
    public final GzCallBack callback;

    public PayStatusCallback(GzPresenter presenter, GzCallBack callback) {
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
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
