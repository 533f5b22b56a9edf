/*
 * Reads supcount from an "OK" response and sends it to the GzCallBack as an int in a one-key map
 * serialized through GsonUtils. Non-OK codes give ERROR_REQUEST_DATA with the server message, and
 * transport errors go to onFail.
 */
package com.melrerex.gzmetrolite;

import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.utils.GsonUtils;

import java.util.HashMap;

public class SupCountCallback extends HttpCallback {

    public final GzPresenter presenter;
    public final GzCallBack callback;

    public SupCountCallback(GzPresenter presenter, GzCallBack callback) {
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
            // A fresh map is built, so any other fields in the server data are left out of the
            // result.
            HashMap<String, Object> mapData = new HashMap<>();
            // Gson parses numbers as Double; report the count as an int
            mapData.put("supcount", (int) ((double) map.get("supcount")));
            // The int cast truncates toward zero: 3.0 becomes 3 and 2.7 becomes 2. The serialized
            // count therefore has no decimal part.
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
