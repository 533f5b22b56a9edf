/*
 * Requests one page of bill records for the merchant id built from CityCode.CityCodeDl and passes
 * the result to the view. Both the error callback and the response callback end in showBillList,
 * with the response data when errCode is "9999" and an empty list otherwise, so the view's refresh
 * and load-more indicators stop either way.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.dalian;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.SzBillDetail;
import com.app.shanghai.metro.output.SzBillRsp;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class DaLianBillPresenter extends DaLianBillContract.Presenter {

    private DataService mDataSerivce;
    private String merchantId;


    @Inject
    public DaLianBillPresenter(DataService dataService) {
        // Appending "" converts the city code constant into the string sent as merchant id.
        this.merchantId = new StringBuilder().append(CityCode.CityCodeDl).append("").toString();
        this.mDataSerivce = dataService;
    }

    @Override
    public void getSuZhouBillList(String assetFlowId) {
        // Matched by hideLoading in both the error and the response callbacks.
        mView.showLoading();
        mDataSerivce.interconnectszBillinquirePost(assetFlowId, merchantId, new BaseObserver<SzBillRsp>(mView) {
            @Override
            public void onError(String code, String error) {
                mView.hideLoading();
                mView.showBillList(new ArrayList<SzBillDetail>());
            }

            @Override
            public void next(SzBillRsp billRsp) {
                // Only the code "9999" counts as success; any other code yields an empty page.
                if (StringUtils.equals(billRsp.errCode, "9999")) {
                    mView.showBillList(billRsp.data);
                }else{
                    mView.showBillList(new ArrayList<SzBillDetail>());
                }
                mView.hideLoading();
            }

        });
    }

}
