/*
 * Reduces the server's pay channel list to a single status flag for a GzCallBack. On "OK" the data
 * is parsed into PayChannel objects, and the result data becomes a map with one "status" key
 * serialized by GsonUtils. Other codes give ERROR_REQUEST_DATA with the server message, and
 * transport errors go to onFail.
 */
package com.melrerex.gzmetrolite;

import com.melrerex.gzmetrolite.bean.PayChannel;
import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;

public class PayChannelCallback extends HttpCallback {

    public final GzPresenter presenter;
    public final GzCallBack callback;

    public PayChannelCallback(GzPresenter presenter, GzCallBack callback) {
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
            List<PayChannel> payChannels = GsonUtils.toList(data, PayChannel.class);
            // The status starts as INACTIVE, so an empty list or a null parse result reports
            // INACTIVE.
            String status = "INACTIVE";
            if (payChannels!=null&&payChannels.size()>0) {
                // Any one channel whose signstatus is exactly "signed" sets ACTIVE, and no later
                // entry can reset it. For example, signstatus values "unsigned" then "signed" give
                // status ACTIVE.
                for (int i = 0; i < payChannels.size(); i++) {
                    if ("signed".equals(payChannels.get(i).getSignstatus())) {
                        status = "ACTIVE";
                    }
                }
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("status", status);
            // The original channel list is not passed on; the caller receives only the status.
            result.setData(GsonUtils.toString(map));
        } else {
            result.setCode(ResponseCode.ERROR_REQUEST_DATA);
            result.setMessage(response.getMsg());
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }


}
