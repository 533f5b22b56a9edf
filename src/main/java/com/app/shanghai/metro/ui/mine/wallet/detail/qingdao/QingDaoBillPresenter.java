package com.app.shanghai.metro.ui.mine.wallet.detail.qingdao;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.QDOrderListRsp;
import com.app.shanghai.metro.output.QDOrderModel;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads Qingdao orders page by page. The view replaces its rows with what it is given, so the
 * presenter keeps the rows loaded so far: a refresh starts them again, a load-more appends to them.
 */
public class QingDaoBillPresenter extends QingDaoBillContact.Presenter {

    private DataService mDataSerivce;
    private final List<QDOrderModel> orders = new ArrayList<>();

    @Inject
    public QingDaoBillPresenter(DataService dataService) {
        this.mDataSerivce = dataService;
    }

    @Override
    public void initWalletDetailInfo(String pageNo, String pageSize, boolean isRefresh) {
        mDataSerivce.interconnectqdQueryorderlistPost(Integer.parseInt(pageNo), Integer.parseInt(pageSize), new BaseObserver<QDOrderListRsp>(mView) {
            @Override
            public void onError(String code, String desc) {
                mView.onError(desc);
            }

            @Override
            public void next(QDOrderListRsp data) {
                if (!StringUtils.equals(data.errCode, "9999")) {
                    mView.onError(data.errMsg);
                    return;
                }
                if (isRefresh) {
                    orders.clear();
                }
                if (data.data != null) {
                    orders.addAll(data.data);
                }
                mView.showWalletDetailData(new ArrayList<>(orders));
            }
        });
    }
}
