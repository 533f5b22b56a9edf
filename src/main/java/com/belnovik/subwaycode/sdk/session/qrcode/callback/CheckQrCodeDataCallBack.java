package com.belnovik.subwaycode.sdk.session.qrcode.callback;

import com.belnovik.subwaycode.sdk.common.model.RPBaseResponse;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPCheckQrCodeDataResBean;
import java.util.Map;

/**
 * Answer of the ride-code SDK: the refreshed code data (card number and offline count), or the failure.
 */
public interface CheckQrCodeDataCallBack {
    void onFailure(int code, String message, Map<String, String> canComeInCode);
    void onSuccess(RPBaseResponse<RPCheckQrCodeDataResBean> response);
}
