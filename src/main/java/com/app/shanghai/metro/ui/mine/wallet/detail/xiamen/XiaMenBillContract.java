/*
 * Links the Xiamen BRT order screen to its presenter. The presenter is given a page number and
 * size, and the view gets one page as OrderBean rows.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.xiamen;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.quavevo.xmbrtlib.bean.OrderBean;

import java.util.List;

/**
 * Xiamen BRT orders, pages numbered from 1.
 */
public interface XiaMenBillContract {

    interface View extends BaseView {
        void showBillList(List<OrderBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getXiamenBillList(int page, int pageSize);
    }
}
