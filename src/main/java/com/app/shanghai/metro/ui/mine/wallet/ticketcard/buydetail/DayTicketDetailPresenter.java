/*
 * Fetches the sale configuration of one day ticket by its code and hands it to the view unchanged.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.buydetail;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.DayTicketConfigDetailRsp;

import javax.inject.Inject;

public class DayTicketDetailPresenter extends DayTicketDetailContract.Presenter {

    private final DataService mDataService;

    @Inject
    public DayTicketDetailPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /** payType is the channel the ticket will be paid with; the configuration depends on code alone. */
    @Override
    public void getTicketDetail(String code, String payType) {
        // Only next is overridden, so failures get the handling BaseObserverNew gives by default.
        mDataService.dayticketGetconfigdetailPost(code, new BaseObserverNew<DayTicketConfigDetailRsp>(mView) {
            @Override
            public void next(DayTicketConfigDetailRsp rsp) {
                mView.showTicketDetail(rsp);
            }
        });
    }
}
