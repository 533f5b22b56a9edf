/*
 * Sends the day ticket detail, refund and activation requests through DataService and hands each
 * result back to the attached view. Refund and activation also update the QR code index and
 * account token kept in AppUserInfoUitl. dayTickIsComplete reads that stored index, together with
 * SHQRCode128 and the pay type from getMetroPayType, to choose the activity's activation message.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.detail;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.DayTicketActiveRsp;
import com.app.shanghai.metro.output.DayTicketDetailRsp;
import com.app.shanghai.metro.output.DayTicketRecordModel;
import com.app.shanghai.metro.output.DayTicketRefundRsp;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.zenvono.library.SHQRCode128;

import javax.inject.Inject;

public class OneDayTicketsDetailPresenter extends OneDayTicketsDetailContact.Presenter{

    private final DataService mDataService;
    /**
     * Passed as the first argument of SHQRCode128.getCardStatus.
     */
    private final String cityName ="systemsubw";

    @Inject
    public OneDayTicketsDetailPresenter(DataService mDataService) {
        this.mDataService = mDataService;
    }

    @Override
    public void getDetail(String code,String dayTicketRecordId) {
        // Errors are left to BaseObserverNew's own handling.
        mDataService.dayticketGetdetailPost(code,dayTicketRecordId, new BaseObserverNew<DayTicketDetailRsp>(mView) {
            @Override
            public void next(DayTicketDetailRsp detailRsp) {
                mView.showDetail(detailRsp);
            }
        });
    }

    @Override
    public void refund(String dayTicketRecordId,String accountToken) {
        mDataService.dayticketRefundPost(dayTicketRecordId, new BaseObserverNew<DayTicketRefundRsp>(mView) {
            @Override
            public void next(DayTicketRefundRsp activeRsp) {
                // The stored index is reset to 0 only when the refunded ticket's token is the
                // current QR token, so any other selected code stays as it was.
                if(StringUtils.equals(accountToken, AppUserInfoUitl.getInstance().getCurrentQrCodeAccountToken())){
                    AppUserInfoUitl.getInstance().saveCurrentQrCodeIndex(0);
                }
                mView.showMsg("已退票");
                mView.finishAct();
            }
        });
    }

    @Override
    public void active(DayTicketRecordModel dayTicketRecordModel) {
        mDataService.dayticketActivePost(dayTicketRecordModel.recordId, dayTicketRecordModel.code,new BaseObserverNew<DayTicketActiveRsp>(mView) {
            // Skips the view when it is gone or destroyed; error code "3515" gets its own dialog
            // and every other error shows the server message.
            @Override
            public void onError(String errorCode,String msg) {
                if(mView != null && !mView.isDestory()){
                       mView.hideLoading();
                       if(StringUtils.equals("3515",errorCode)){
                           mView.showActiveMoreOne();
                       }else {
                           mView.onError(msg);
                       }
                }
            }
            @Override
            public void next(DayTicketActiveRsp activeRsp) {
                 mView.showMsg(mView.context().getString(R.string.dayActiveSuccess));
                // Same code-to-index mapping as the activity: "01" gives 98, "03" gives 99.
                if(StringUtils.equals(dayTicketRecordModel.code,"01")){
                    AppUserInfoUitl.getInstance().saveDayTickQrCode(98,dayTicketRecordModel.accountToken);
                }else if(StringUtils.equals(dayTicketRecordModel.code,"03")){
                    AppUserInfoUitl.getInstance().saveDayTickQrCode(99,dayTicketRecordModel.accountToken);
                }
                // A record with no token of its own takes the token returned by the activation.
                if(TextUtils.isEmpty(dayTicketRecordModel.accountToken)){
                    AppUserInfoUitl.getInstance().saveDayTickAccountToekn(activeRsp.accountToken);
                }
                mView.closePage();
            }
        });
    }

    /**
     * True only when the current index is 98 or 99 and getCardStatus returns -1 or 0; its key is
     * the mobile string followed by the index, such as the mobile then "98".
     */
    public boolean dayTickIsComplete(){
        if(AppUserInfoUitl.getInstance().getCurrentQrCodeIndex()==98 || AppUserInfoUitl.getInstance().getCurrentQrCodeIndex()==99 ){
            int code = SHQRCode128.getCardStatus(cityName,getMetroPayType(), AppUserInfoUitl.getInstance().getMobile()+AppUserInfoUitl.getInstance().getCurrentQrCodeIndex());
            return code == -1 || code == 0;
        }
        return false;
    }

    /**
     * The first matching pay type wins: metropay 1, wechatmetropay 2, unionmetropay 3, and 1 when
     * none match.
     */
    public int getMetroPayType(){
        if(LogStrings.isMetroPayType("metropay")) {
            return 1;
        }
        if(LogStrings.isMetroPayType("wechatmetropay")) {
            return 2;
        }
        if(LogStrings.isMetroPayType("unionmetropay")){
            return 3;
        }
        return 1;
    }

}
