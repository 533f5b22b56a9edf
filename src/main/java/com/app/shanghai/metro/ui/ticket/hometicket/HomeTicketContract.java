/*
 * Pairs a view that shows family ticket lists, wallet data, sign pages and close outcomes with a
 * presenter that loads the list, closes a ticket, fetches sign data and renames a ticket.
 */
package com.app.shanghai.metro.ui.ticket.hometicket;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.FamilyNotifyModel;
import com.app.shanghai.metro.output.FamilyTicketTicketModel;
import com.app.shanghai.metro.output.MetroPayAccountInfo;

/**
 * MVP contract of the family-ticket screens (list and switch).
 */
public interface HomeTicketContract {
    interface View extends BaseView {
        void showFamilyList(FamilyTicketTicketModel ticketModel);

        void showMyWalletData(MetroPayAccountInfo info);

        void toSignPage(FamilyNotifyModel model);

        void toCloseSuccess();

        void toCloseFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getFamilyTicketList();

        /**
         * Tickets are addressed by their QR code index, as in the other presenter operations.
         */
        public abstract void closeFamily(int qrCodeIndex);

        public abstract void getSignData(int qrIndex);

        public abstract void changeNickName(int qrCodeIndex, String nickName);
    }
}
