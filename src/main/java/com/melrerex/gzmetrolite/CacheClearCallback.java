/*
 * Turns an ApiResponse into an APIResult for a GzCallBack. On an "OK" code it also removes the
 * cached "key_user_qrcode_data" entry. Transport errors go to onFail unchanged, and any other
 * server code still goes through onSuccess as ERROR_REQUEST_DATA with the server message.
 */
package com.melrerex.gzmetrolite;

import android.content.Context;

import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.utils.CacheUtils;

public class CacheClearCallback extends HttpCallback {

    public final GzPresenter presenter;
    public final GzCallBack callback;
    public final Context context;

    public CacheClearCallback(GzPresenter presenter, Context context, GzCallBack callback) {
        this.presenter = presenter;
        this.context = context;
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
        // The literal is on the left, so a null code falls into the else branch instead of
        // throwing.
        if ("OK".equals(response.getCode())) {
            result.setCode(ResponseCode.SUCCESS);
            result.setMessage(response.getMsg());
            // The entry is removed only on success, and before the callback runs, so the listener
            // already sees it gone.
            CacheUtils.with(context).remove("key_user_qrcode_data");
        } else {
            result.setCode(ResponseCode.ERROR_REQUEST_DATA);
            result.setMessage(response.getMsg());
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }


}
