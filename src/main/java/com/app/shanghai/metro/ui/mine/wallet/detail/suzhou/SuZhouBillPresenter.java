/*
 * Fetches Suzhou bill pages for the fragment and answers every request with a list. It passes the
 * server data on errCode "9999", and sends an empty list on any other code or on a request error,
 * so the view's spinners are finished in every case.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.suzhou;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.SzBillRsp;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class SuZhouBillPresenter extends SuZhouBillContract.Presenter {
    private DataService mDataSerivce;
    private String merchantId ;

    @Inject
    public SuZhouBillPresenter(DataService dataService ){
        // merchantId is built once from the Suzhou city code and sent with every request.
        merchantId = LogStrings.appendCityCode(CityCode.CityCodeSz, new StringBuilder(), "");
        mDataSerivce = dataService;

    }

    @Override
    public void getSuZhouBillList(String flowId) {
        // Paired with hideLoading in both callbacks below.
        mView.showLoading();
        mDataSerivce.interconnectszBillinquirePost(flowId, merchantId, new BaseObserver<SzBillRsp>(mView) {
            @Override
            public void onError(String e, String errCode) {
                mView.hideLoading();
                mView.showBillList(new ArrayList<>());


            }

            @Override
            public void next(SzBillRsp data) {
                if (StringUtils.equals(data.errCode,"9999")){
                    mView.showBillList(data.data);
                }else{

                    mView.showBillList(new ArrayList<>());
                }
                mView.hideLoading();
            }
        });

    }
}
