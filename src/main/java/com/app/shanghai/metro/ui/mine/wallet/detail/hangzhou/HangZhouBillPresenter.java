/*
 * Sends each page request through DataService's cross-city trip query with the Hangzhou code fixed
 * at construction. It forwards the returned list, or an empty list on error, to the attached view.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.hangzhou;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.AccrossBean;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads Hangzhou trips page by page for the city code of CityCode. A failure reaches the view as an
 * empty page.
 */
public class HangZhouBillPresenter extends HangZhouBillContact.Presenter {

    private DataService mDataSerivce;
    /**
     * Read once in the constructor and never changed, so every request asks for Hangzhou trips.
     */
    private String cityCode;

    @Inject
    public HangZhouBillPresenter(DataService dataService) {
        this.cityCode = CityCode.CityCodeHz.getCityCode();
        this.mDataSerivce = dataService;
    }

    @Override
    public void getOrderList(int pageSize, int pageNo) {
        // The argument order is city, page size, page number. mView must be attached before this
        // call, since both callbacks dereference it.
        mDataSerivce.interconnectQueryacrosslistPost(cityCode, pageSize, pageNo, new BaseObserver<List<AccrossBean>>(mView) {
            @Override
            public void onError(String code, String desc) {
                mView.showWalletDetailData(new ArrayList<AccrossBean>());
            }

            @Override
            public void next(List<AccrossBean> orderList) {
                // The server's page goes to the view as received; no earlier page is kept here.
                mView.showWalletDetailData(orderList);
            }
        });
    }
}
