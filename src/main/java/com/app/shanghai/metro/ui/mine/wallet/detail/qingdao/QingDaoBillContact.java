package com.app.shanghai.metro.ui.mine.wallet.detail.qingdao;

import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.QDOrderModel;

import java.util.List;

/**
 * Qingdao orders, pages numbered from 1; the view is handed every row loaded so far.
 */
public interface QingDaoBillContact {

    interface View extends BaseView {
        void showWalletDetailData(List<QDOrderModel> orderModels);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initWalletDetailInfo(String pageNo, String pageSize, boolean isRefresh);
    }
}
