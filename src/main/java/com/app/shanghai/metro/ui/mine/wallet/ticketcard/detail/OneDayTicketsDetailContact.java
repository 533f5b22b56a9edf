package com.app.shanghai.metro.ui.mine.wallet.ticketcard.detail;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.DayTicketDetailRsp;
import com.app.shanghai.metro.output.DayTicketRecordModel;

/**
 * One bought day ticket: its details and rides, its refund and its activation.
 */
public interface OneDayTicketsDetailContact {

    interface View extends BaseView {
        void showDetail(DayTicketDetailRsp info);

        void finishAct();

        void closePage();

        /** Activation refused because another day ticket is active already. */
        void showActiveMoreOne();

        boolean isDestory();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDetail(String code, String dayTicketRecordId);

        public abstract void refund(String dayTicketRecordId, String accountToken);

        public abstract void active(DayTicketRecordModel dayTicketRecordModel);
    }
}
