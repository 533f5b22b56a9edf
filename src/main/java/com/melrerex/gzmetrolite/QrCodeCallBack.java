/*
 * Handles responses to a QR code request for a GZQRCode. Valid code data is cached under
 * key_user_qrcode_data and shown, and failures go to the code's listener. After every server
 * response, the handler is scheduled to re-allow manual refresh and to poll ticket status. On a
 * network error, a cached code that has not expired is shown again, and the listener still
 * receives an error.
 */
package com.melrerex.gzmetrolite;

import com.melrerex.gzmetrolite.bean.NPSCodeData;
import com.melrerex.gzmetrolite.bean.QrCode;
import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.utils.CacheUtils;
import com.melrerex.gzmetrolite.utils.CommonUtils;
import com.melrerex.gzmetrolite.utils.GsonUtils;

public class QrCodeCallBack extends HttpCallback {

    public final GZQRCode qrCode;

    public QrCodeCallBack(GZQRCode qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // Starts as ERROR_NETWORK; with a cached code, the result depends on whether that code has
        // expired.
        int result = ResponseCode.ERROR_NETWORK;
        String codeStr = "";
        String mag = msg;
        String cardData = CacheUtils.with(qrCode.partnerActivity).get("key_user_qrcode_data");
        if (!CommonUtils.isEmptyText(cardData)) {
            NPSCodeData data = GsonUtils.toBean(cardData, NPSCodeData.class);
            if (data != null) {
                GZQRCode.qrCodeStatus = data.getCardStatus();
                QrCode qrCodeData = new QrCode();
                // The card data splits at character 12 into head info and industry data, e.g. a
                // 40-character string gives characters 0–11 and 12–39.
                qrCodeData.setHeadInfo(data.getCardData().substring(0, 12));
                qrCodeData.setIndustryData(data.getCardData().substring(12, data.getCardData().length()));
                // getUselessTime is compared with the current epoch seconds. Past it, ERROR_USERID
                // is reported; otherwise the code is shown again while the listener still gets
                // ERROR_NETWORK.
                if (System.currentTimeMillis() / 1000 > qrCodeData.getUselessTime())
                    result = ResponseCode.ERROR_USERID;
                else {
                    qrCode.showCode();
                }
            } else {
                result = ResponseCode.ERROR_USERID;
            }
        }
        qrCode.gzQrCodeListener.onQrCodeError(result, codeStr, mag);
        // Manual refresh is re-enabled at once here, whereas onSuccess delays it by
        // getManualRefreshMinSec.
        qrCode.qrcHandler.sendEmptyMessage(GZQRCode.MSG_MANUAL_REFRESH_ALLOWED);
    }

    @Override
    public void onSuccess(ApiResponse body) {
        super.onSuccess(body);
        if ("OK".equals(body.getCode())) {
            NPSCodeData data = GsonUtils.toBean(body.getData(), NPSCodeData.class);
            if (data != null) GZQRCode.qrCodeStatus = data.getCardStatus();
            CacheUtils.with(qrCode.partnerActivity).put("key_user_qrcode_data", body.getData());
            qrCode.showCode();
        } else if ("DEVICE_CHANGED".equals(body.getCode()) || "DEVICE_ID_EXISTS".equals(body.getCode())
                || "USER_BLACK_LIST".equals(body.getCode())
                || "USER_CARD_NOT_OPENED".equals(body.getCode())
                || "USER_CHG_DEVICE_LT_NOT_USE_CARDCODE".equals(body.getCode())
                || "USER_SELF_UPDATE_OVER_LIMIT".equals(body.getCode())
                || "USER_NEED_FINISH_SUPRECORD".equals(body.getCode())) {
            // For these server codes, the cached code is dropped and any pending MSG_REGENERATE is
            // cancelled. The listener gets 30001 with the server's code and message.
            CacheUtils.with(qrCode.partnerActivity).remove("key_user_qrcode_data");
            qrCode.gzQrCodeListener.onQrCodeError(30001, body.getCode(), body.getMsg());
            qrCode.qrcHandler.removeMessages(GZQRCode.MSG_REGENERATE);
        } else {
            qrCode.gzQrCodeListener.onQrCodeError(ResponseCode.ERROR_REQUEST_DATA, body.getCode(), body.getMsg());
        }
        // Runs for every server response, whatever its code.
        qrCode.qrcHandler.sendEmptyMessageDelayed(GZQRCode.MSG_MANUAL_REFRESH_ALLOWED, qrCode.getManualRefreshMinSec());
        qrCode.qrcHandler.sendEmptyMessageDelayed(GZQRCode.MSG_TICKET_STATUS, qrCode.getTicketRefreshInterval());
    }
}
