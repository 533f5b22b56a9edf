package com.app.shanghai.metro.ui.mine.wallet.ticketcard.list;

import android.app.Activity;
import android.content.Context;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.DayTicketRecordListRsp;

/**
 * The user's bought day tickets: the list, clearing a record and activating a ticket.
 */
public interface DayTicketContract {

    interface View extends BaseView {
        void showTickRecordList(DayTicketRecordListRsp data);

        /** Loads the list again from its first page. */
        void refresh();

        /** Activation refused because another day ticket is active already. */
        void showActiveMoreOne();

        /** Whether the screen is gone (its activity finishing or the view detached). */
        default boolean isDestory() {
            Context context = context();
            return context == null || (context instanceof Activity && ((Activity) context).isFinishing());
        }
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTicketRecordList(String code, int pageNo, boolean showProgressDialog);

        public abstract void deleteRecoid(String recordId);
    }
}
