/*
 * Extracts signing parameters from an "OK" response for a GzCallBack. The data is parsed into a
 * SignParamBean, and its body is rewrapped as a map under the key "param" and serialized through
 * GsonUtils. Non-OK codes give ERROR_REQUEST_DATA with the server message, and transport errors go
 * to onFail.
 */
package com.melrerex.gzmetrolite;

import com.melrerex.gzmetrolite.bean.SignParamBean;
import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.utils.GsonUtils;

import java.util.HashMap;

public class SignParamCallback extends HttpCallback {

    public final GzPresenter presenter;
    public final GzCallBack callback;

    public SignParamCallback(GzPresenter presenter, GzCallBack callback) {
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
            SignParamBean bean = GsonUtils.toBean(data, SignParamBean.class);
            // If parsing yields null, the code becomes ERROR_REQUEST_DATA but keeps the server
            // message set above and carries no data. The callback is still reached through
            // onSuccess.
            if (bean != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("param", bean.getBody());
                result.setData(GsonUtils.toString(map));
            }else{
                result.setCode(ResponseCode.ERROR_REQUEST_DATA);
            }
        } else {
            result.setCode(ResponseCode.ERROR_REQUEST_DATA);
            result.setMessage(response.getMsg());
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }


}
