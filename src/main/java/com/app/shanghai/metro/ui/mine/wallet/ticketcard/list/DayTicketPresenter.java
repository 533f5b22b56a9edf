/*
 * Connects the day-ticket screens to DataService and to local QR state. Each request uses a
 * BaseObserverNew tied to mView, and results go back through view methods such as
 * showTickRecordList, refresh and showActiveMoreOne. A successful activation stores the ticket's
 * accountToken under QR index 98 or 99, keyed by code, and then reloads the list.
 * dayTickIsComplete asks SHQRCode128 for the status of the current day-ticket QR card.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.list;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.DayTicketActiveRsp;
import com.app.shanghai.metro.output.DayTicketClearRsp;
import com.app.shanghai.metro.output.DayTicketRecordListRsp;
import com.app.shanghai.metro.output.DayTicketRecordModel;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.zenvono.library.SHQRCode128;

import javax.inject.Inject;

public class DayTicketPresenter extends DayTicketContract.Presenter{
    private DataService mDataService;

    /**
     * Fixed first argument to SHQRCode128.getCardStatus.
     */
    private final String cityName = "systemsubw";


    @Inject
    public DayTicketPresenter(DataService mDataService) {
        this.mDataService = mDataService;
    }
    @Override
    public void getTicketRecordList(String code,int pageNo,boolean showProgressDialog) {
        mDataService.dayticketRecordlistPost(code,pageNo, showProgressDialog, new BaseObserverNew<DayTicketRecordListRsp>(mView) {
            @Override
            public void next(DayTicketRecordListRsp data) {
                DayTicketPresenter.this.mView.showTickRecordList(data);
            }
        });
    }
   @Override
    public void deleteRecoid(String recordId) {
        mDataService.dayticketClearPost(recordId, new BaseObserverNew<DayTicketClearRsp>(mView) {
            @Override
            public void next(DayTicketClearRsp data) {
                if (data.data != null && data.data) {
                    DayTicketPresenter.this.mView.refresh();
                }
            }
        });

    }

    public void active(DayTicketRecordModel item,String code,int pageNo,boolean showProgressDialog){
        mDataService.dayticketActivePost(item.recordId,code,
                new BaseObserverNew<DayTicketActiveRsp>(mView) {
                    @Override
                    public void onError(String code, String message) {
                        if (DayTicketPresenter.this.mView == null || DayTicketPresenter.this.mView.isDestory()) {
                            return;
                        }
                        DayTicketPresenter.this.mView.hideLoading();
                        if(StringUtils.equals("3515",code)){
                            DayTicketPresenter.this.mView.showActiveMoreOne();
                        }else {
                            DayTicketPresenter.this.mView.onError(message);
                        }
                    }
                    @Override
                    public void next(DayTicketActiveRsp data) {
                        DayTicketPresenter.this.mView.showMsg(DayTicketPresenter.this.mView.context().getString(R.string.dayActiveSuccess));

                        // The QR slot follows the code argument: "01" saves under 98, "03" under
                        // 99, and other codes save nothing here.
                        if(StringUtils.equals(code,"01")){
                            AppUserInfoUitl.getInstance().saveDayTickQrCode(98,item.accountToken);
                        }else if(StringUtils.equals(code,"03")){
                            AppUserInfoUitl.getInstance().saveDayTickQrCode(99,item.accountToken);

                        }
                        // The token from the response is stored only when the activated item had
                        // none.
                        if (TextUtils.isEmpty(item.accountToken)){
                            AppUserInfoUitl.getInstance().saveDayTickAccountToekn(data.accountToken);
                        }
                        // Reloads with the same code and page so the ticket moves from the pending
                        // list to the activated list.
                        getTicketRecordList(code,pageNo,true);
                    }
                });
    }




    /**
     * Checks the pay types in order metropay, wechatmetropay, unionmetropay and returns 1, 2 or 3
     * for the first match; with no match it returns 1.
     */
    public int getMetroPayType(){
        if(LogStrings.isMetroPayType("metropay")){
            return 1;
        }else if(LogStrings.isMetroPayType("wechatmetropay")) {
            return 2;
        }else if(LogStrings.isMetroPayType("unionmetropay")) {
            return 3;
        }else {
            return 1;
        }
    }

    /**
     * Returns true only when the current QR index is 98 or 99 and getCardStatus returns -1 or 0;
     * the card key is the mobile number followed by the index, such as the mobile number then
     * "98".
     */
    public boolean dayTickIsComplete(){
        if(AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98 || AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99){
            int state = SHQRCode128.getCardStatus(cityName, getMetroPayType() , AppUserInfoUitl.getInstance().getMobile()+AppUserInfoUitl.getInstance().getCurrentQrCodeIndex());
            if (state==-1||state==0){
                return true;
            }
        }
        return false;
    }
}
