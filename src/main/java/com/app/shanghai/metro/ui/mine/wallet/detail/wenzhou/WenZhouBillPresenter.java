/*
 * Fetches one page of Wenzhou trips from the backend, using a merchant id fixed at construction,
 * and forwards it to showBillList. Every outcome ends in showBillList: the rows when errCode is
 * "9999", and an empty list for any other code or a request error. The view therefore never gets
 * onError from this presenter.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.wenzhou;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.WZBillInquireRsp;
import com.app.shanghai.metro.output.WZTravelData;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads Wenzhou trips page by page for the merchant id of CityCode.CityCodeWz. Failures and
 * non-success codes reach the view as an empty page.
 */
public class WenZhouBillPresenter extends WenZhouBillContract.Presenter {

    private DataService mDataSerivce;
    private String merchantId;

    @Inject
    public WenZhouBillPresenter(DataService dataService) {
        // Read once at construction, so every request from this presenter uses the same id.
        this.merchantId = CityCode.CityCodeWz.getCityCode();
        this.mDataSerivce = dataService;
    }

    @Override
    public void getWenZhouBillList(int page, int pageSize) {
        mDataSerivce.interconnectwzBillinquirePost(merchantId, page, pageSize, new BaseObserver<WZBillInquireRsp>(mView) {
            @Override
            public void onError(String code, String desc) {
                mView.showBillList(new ArrayList<WZTravelData>());
            }

            @Override
            public void next(WZBillInquireRsp data) {
                if (StringUtils.equals(data.errCode, "9999")) {
                    mView.showBillList(data.data);
                } else {
                    mView.showBillList(new ArrayList<WZTravelData>());
                }
            }
        });
    }
}
