package com.app.shanghai.metro.ui.mine.wallet.detail.tianjin;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.torderix.draneria.entity.TripDetailEntity;
import com.torderix.draneria.entity.TripEntity;

import java.util.List;

/**
 * Tianjin trips: the list (pages from 1), one trip's detail and its payment, and the invoice page.
 * tianJinOpen signs the rider in to the Tianjin service first, then loads the trip set by
 * setTripId, else the first page of the list.
 */
public interface TianJinBillContract {

    interface View extends BaseView {
        void showBillList(List<TripEntity> list);

        void showBillDetail(TripDetailEntity tripDetailEntity);

        void tripPaySuccess();

        void tripPayFail(String msg);

        void getInvoiceUrlSuccess(String url);

        void getInvoiceUrlFail(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void tianJinOpen();

        public abstract void getTianJinBillList(int page);

        public abstract void tripPay(String tripId);

        public abstract void getInvoiceUrl();
    }
}
