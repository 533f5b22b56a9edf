package com.app.shanghai.metro.ui.mine.wallet.ticketcard;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.DayTicketListModel;
import com.app.shanghai.metro.output.SpecialInfoRsp;

import java.util.List;

/**
 * The card package: whether day tickets are open to the user, and the day tickets on sale.
 */
public interface CardPackageContract {

    interface View extends BaseView {
        void showTicketOpenStauts(SpecialInfoRsp rsp);

        void showDayTickList(List<DayTicketListModel> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTicketOpenStauts(boolean isUnionPay);
    }
}
