/*
 * Relays the caller's city code, page size and page number to DataService's cross-city trip query.
 * It passes the resulting list, or an empty one on error, to the view.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.lanzhou;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.AccrossBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads Lanzhou trips page by page. A failure reaches the view as an empty page.
 */
public class LanZhouBillPresenter extends LanZhouBillContact.Presenter {

    private DataService mDataSerivce;

    @Inject
    public LanZhouBillPresenter(DataService dataService) {
        this.mDataSerivce = dataService;
    }

    @Override
    public void getOrderList(String cityCode, int pageSize, int pageNo) {
        // This is the same query the Hangzhou and Ningbo presenters use; only the source of the
        // city code differs, and the code is passed on unchecked.
        mDataSerivce.interconnectQueryacrosslistPost(cityCode, pageSize, pageNo, new BaseObserver<List<AccrossBean>>(mView) {
            @Override
            public void onError(String code, String desc) {
                mView.showWalletDetailData(new ArrayList<AccrossBean>());
            }

            @Override
            public void next(List<AccrossBean> orderList) {
                // Each page is handed over on its own; no earlier page is kept here.
                mView.showWalletDetailData(orderList);
            }
        });
    }
}
