package com.app.shanghai.metro.ui.mine.wallet.detail.beijing;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchedRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchingRecordResBean;

import java.util.List;

/**
 * Beijing trips: those still being matched, the matched (billed) ones from an offset, whether any need a fare made up, and a trip's invoice page.
 */
public interface BeiJingBillContract {

    interface View extends BaseView {
        void showBillMechingList(List<RPGetMatchingRecordResBean> lists);

        void showBillMechedList(List<RPGetMatchedRecordResBean> lists);

        void hasDanBian(boolean hasDanBian);

        void showUrl(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBeiJingBillList(int offset);

        public abstract void getFapiaoUrl(String retriInvoiceNo);
    }
}
