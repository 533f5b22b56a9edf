/*
 * Fetches WuXi bill records through DataService and hands them to the attached view. The merchant
 * id is built once in the constructor from the WuXi city code and sent with every request,
 * together with the caller's flow cursor. Both the success path and the error path end in
 * showBillList, with an empty list when there is no usable data, so the view stops its indicators
 * either way.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.wuxi;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.SzBillDetail;
import com.app.shanghai.metro.output.SzBillRsp;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class WuXiBillPresenter extends WuXiBillContract.Presenter {

    private String merchantId;
    private DataService mDataSerivce;

    @Inject
    public WuXiBillPresenter(DataService dataService) {
        StringBuilder builder = new StringBuilder();
        // Computed once from CityCode.CityCodeWx and reused for every bill request.
        merchantId = LogStrings.buildString(CityCode.CityCodeWx, builder, "");
        this.mDataSerivce = dataService;
    }

    @Override
    public void getSuZhouBillList(String respFlow) {
        // Matched by hideLoading in both onError and next.
        mView.showLoading();
        mDataSerivce.interconnectszBillinquirePost(respFlow,
                merchantId, new BaseObserver<SzBillRsp>(mView) {
                    @Override
                    public void onError(String code, String desc) {
                        mView.hideLoading();
                        // Failures produce an empty list rather than a call to the view's onError,
                        // so this path shows no toast.
                        mView.showBillList(new ArrayList<SzBillDetail>());
                    }

                    @Override
                    public void next(SzBillRsp data) {
                        // Only an errCode equal to "9999" counts as success; any other code,
                        // including null, shows an empty list.
                        if (StringUtils.equals(data.errCode, "9999")) {
                            mView.showBillList(data.data);
                        } else {
                            mView.showBillList(new ArrayList<SzBillDetail>());
                        }
                        mView.hideLoading();
                    }
                });
    }

}
