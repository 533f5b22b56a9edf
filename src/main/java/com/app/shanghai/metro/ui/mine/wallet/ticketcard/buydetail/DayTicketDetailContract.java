package com.app.shanghai.metro.ui.mine.wallet.ticketcard.buydetail;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.DayTicketConfigDetailRsp;

/**
 * A day ticket on sale: its description, price and card pictures.
 */
public interface DayTicketDetailContract {

    interface View extends BaseView {
        void showTicketDetail(DayTicketConfigDetailRsp rsp);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTicketDetail(String code, String payType);
    }
}
