/*
 * Pairs the Wenzhou trip screen with its presenter. The presenter is given a page number and size,
 * and the view receives one page of WZTravelData rows.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.wenzhou;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.WZTravelData;

import java.util.List;

/**
 * Wenzhou trips, pages numbered from 1.
 */
public interface WenZhouBillContract {

    interface View extends BaseView {
        void showBillList(List<WZTravelData> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getWenZhouBillList(int page, int pageSize);
    }
}
