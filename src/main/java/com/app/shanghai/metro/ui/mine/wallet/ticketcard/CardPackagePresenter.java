/*
 * Presenter for the card package screen. It forwards two DataService requests, ticket open status
 * and the day-ticket list, and passes each successful result unchanged to the attached view. Error
 * handling is left to BaseObserverNew, which is built with mView. It also works out a numeric pay
 * type from LogStrings and combines it with the stored mobile number to ask SHQRCode128 for a card
 * status.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.DayTicketListRsp;
import com.app.shanghai.metro.output.SpecialInfoRsp;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.zenvono.library.SHQRCode128;

import javax.inject.Inject;

public class CardPackagePresenter extends CardPackageContract.Presenter {

    private DataService                          mDataService;

    /**
     * Fixed first argument to SHQRCode128.getCardStatus in mainIsComplete.
     */
    private final String                         cityName = "systemsubw";

    @Inject
    public CardPackagePresenter(DataService mDataService) {
        this.mDataService = mDataService;
    }

    @Override
    public void getTicketOpenStauts(boolean isUnionPay) {

        // The isUnionPay flag is passed through unchanged. Only the success callback is overridden
        // here.
        mDataService.dayticketGetticketinfoPost(isUnionPay, new BaseObserverNew<SpecialInfoRsp>(mView) {
            @Override
            public void next(SpecialInfoRsp info) {

                mView.showTicketOpenStauts(info);

            }
        });

    }

    public void getDayTickList() {

        mDataService.dayticketGetlistNewPost(new BaseObserverNew<DayTicketListRsp>(mView) {
            @Override
            public void next(DayTicketListRsp rsp) {

                // rsp.list goes to the view as it arrives, with no null or empty check.
                mView.showDayTickList(rsp.list);

            }
        });

    }

    /**
     * 1:上海地铁 2：微信  3银联
     */
    public int getMetroPayType(){

        // The checks run in this order and the first match wins. If none match, the result is 1,
        // the same as for "metropay".
        if(LogStrings.isMetroPayType("metropay")){
            return 1;
        }else if(LogStrings.isMetroPayType("wechatmetropay")){
            return 2;
        }else if(LogStrings.isMetroPayType("unionmetropay")){
            return 3;
        }

        return 1;
    }

    public boolean mainIsComplete() {

        // Uses this presenter's pay type and the mobile number stored in AppUserInfoUitl.
        int  status =  SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile());

        // True only for status -1 or 0. Any other status gives false.
        return status == -1 || status == 0;

    }
}
