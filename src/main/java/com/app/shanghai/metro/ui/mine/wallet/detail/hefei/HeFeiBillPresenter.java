package com.app.shanghai.metro.ui.mine.wallet.detail.hefei;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.HFOrderDetail;
import com.app.shanghai.metro.output.HFOrderRsp;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads Hefei bills after the order id the view passes. Failures and non-success codes reach the
 * view as an empty page, which still ends its refresh and load-more indicators.
 */
public class HeFeiBillPresenter extends HeFeiBillContract.Presenter {

    private DataService mDataSerivce;

    @Inject
    public HeFeiBillPresenter(DataService dataService) {
        this.mDataSerivce = dataService;
    }

    @Override
    public void getHefeiBillList(String flowId) {
        mDataSerivce.interconnecthfQueryorderdetailPost(flowId, new BaseObserver<HFOrderRsp>(mView) {
            @Override
            public void onError(String code, String desc) {
                mView.showBillList(new ArrayList<HFOrderDetail>());
            }

            @Override
            public void next(HFOrderRsp data) {
                if (StringUtils.equals(data.errCode, "9999") && data.data != null) {
                    mView.showBillList(data.data);
                } else {
                    mView.showBillList(new ArrayList<HFOrderDetail>());
                }
            }
        });
    }
}
