/*
 * Copies supcount from an "OK" response into a new one-key map, serialized for the GzCallBack,
 * leaving the value in whatever type toMap produced. Non-OK codes give ERROR_REQUEST_DATA with the
 * server message, and transport errors go to onFail.
 */
package com.melrerex.gzmetrolite;

import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.utils.GsonUtils;

import java.util.HashMap;

public class SupCountRawCallback extends HttpCallback {

    public final GzPresenter presenter;
    public final GzCallBack callback;

    public SupCountRawCallback(GzPresenter presenter, GzCallBack callback) {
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
            String data = response.getData();
            HashMap<String, Object> map = GsonUtils.toMap(data);
            HashMap<String, Object> mapData = new HashMap<>();
            // There is no cast here, unlike the int conversion SupCountCallback applies to the
            // same key. How the count serializes depends entirely on the value toMap returned.
            mapData.put("supcount", map.get("supcount"));
            result.setData(GsonUtils.toString(mapData));
        } else {
            result.setCode(ResponseCode.ERROR_REQUEST_DATA);
            result.setMessage(response.getMsg());
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }


}
