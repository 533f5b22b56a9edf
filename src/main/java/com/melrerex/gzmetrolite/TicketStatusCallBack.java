/*
 * Handles ticket-status poll responses for a GZQRCode and keeps the poll running, since both error
 * and success reschedule MSG_TICKET_STATUS after getTicketRefreshInterval. When the server's card
 * status differs from the last known qrCodeStatus, a fresh QR code is requested and the listener
 * is told of the change.
 */
package com.melrerex.gzmetrolite;

import com.melrerex.gzmetrolite.bean.TicketStatus;
import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.ApiResponse;
import com.melrerex.gzmetrolite.http.HttpCallback;
import com.melrerex.gzmetrolite.utils.CommonUtils;
import com.melrerex.gzmetrolite.utils.GsonUtils;

public class TicketStatusCallBack extends HttpCallback {

    public final GZQRCode qrCode;

    public TicketStatusCallBack(GZQRCode qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        qrCode.qrcHandler.sendEmptyMessageDelayed(GZQRCode.MSG_TICKET_STATUS, qrCode.getTicketRefreshInterval());
    }

    @Override
    public void onSuccess(ApiResponse body) {
        super.onSuccess(body);
        APIResult result = new APIResult();
        if ("OK".equals(body.getCode())) {
            TicketStatus status = GsonUtils.toBean(body.getData(), TicketStatus.class);
            // Acts only when both statuses pass isStatus and differ when case is ignored. It then
            // requests a new code with "Y" and false, and passes the listener the status, station
            // name and update time.
            if (status != null && qrCode.isStatus(GZQRCode.qrCodeStatus)
                    && qrCode.isStatus(status.getCardStatus())
                    && !CommonUtils.equalsIgnoreCaseNullSafe(status.getCardStatus(), GZQRCode.qrCodeStatus)) {
                qrCode.getQrCode("Y", false);
                qrCode.gzQrCodeListener.onQrCodeStatusChange(status.getCardStatus(), status.getStationName(), status.getTicketupdatetime());
            }
        } else {
            result.setCode(ResponseCode.ERROR_REQUEST_DATA);
            result.setMessage(body.getMsg());
        }
        qrCode.qrcHandler.sendEmptyMessageDelayed(GZQRCode.MSG_TICKET_STATUS, qrCode.getTicketRefreshInterval());
    }
}
