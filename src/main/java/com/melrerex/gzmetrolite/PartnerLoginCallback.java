/*
 * Completes a partner login for a GZQRLib listener. On "OK" it parses the data as JSON, stores the
 * returned user id and token plus the constructor's partner user id through GZQRLib, and reports
 * SUCCESS with the app user id. Other server codes report ERROR_REQUEST_DATA, and transport
 * failures report ERROR_NETWORK. The listener is not null-checked.
 */
package com.melrerex.gzmetrolite;

import android.content.Context;

import com.melrerex.gzmetrolite.bean.GZQRLibResult;
import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.utils.GsonUtils;

import org.json.JSONObject;

public final class PartnerLoginCallback extends HttpCallback {
    public final Context context;
    public final String partnerUserId;
    public final GZQRLib.OnGZQRLibListener listener;

    public PartnerLoginCallback(Context context, String partnerUserId, GZQRLib.OnGZQRLibListener listener) {
        this.context = context;
        this.partnerUserId = partnerUserId;
        this.listener = listener;
    }

    @Override
    public void onError(int errCode, String errorMsg) {
        super.onError(errCode, errorMsg);
        GZQRLibResult result = new GZQRLibResult();
        // The incoming error code and message are dropped, so the listener only ever sees
        // ERROR_NETWORK with a fixed text.
        result.setCode(ResponseCode.ERROR_NETWORK);
        result.setMessage("网络错误");
        listener.onResult(result);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        super.onSuccess(response);
        GZQRLibResult result;
        String code = response.getCode();
        if ("OK".equals(code)) {
            result = new GZQRLibResult();
            result.setCode(ResponseCode.SUCCESS);
            result.setMessage(response.getMsg());
            JSONObject object = GsonUtils.toJson(response.getData());
            // When toJson yields null, SUCCESS is still reported, but nothing is stored and no app
            // user id is set.
            if (object != null) {
                // optString returns an empty string for a missing key, so an absent userid or
                // token is stored as empty text rather than null.
                String userId = object.optString("userid");
                String token = object.optString("token");
                GZQRLib.setAppUserId(context, userId);
                GZQRLib.setPartnerUserId(context, partnerUserId);
                GZQRLib.setToken(context, token);
                result.setAppUserId(userId);
            }
        } else {
            result = new GZQRLibResult();
            result.setCode(ResponseCode.ERROR_REQUEST_DATA);
            result.setMessage(response.getMsg());
        }
        listener.onResult(result);

    }
}
