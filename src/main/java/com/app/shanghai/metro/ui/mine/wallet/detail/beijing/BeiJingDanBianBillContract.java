/*
 * Pairs a view that takes the abnormal-trip list in one call with a presenter that loads it from
 * an offset.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPAbnormalTripRecordResBean;

import java.util.List;

/**
 * Beijing trips that need a fare made up (abnormal trips).
 */
public interface BeiJingDanBianBillContract {

    interface View extends BaseView {
        void AbnormalTripRecordsList(List<RPAbnormalTripRecordResBean> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The presenter shown answers the same whole list for any offset.
         */
        public abstract void getBeiJingBillList(int offset);
    }
}
