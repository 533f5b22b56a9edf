/*
 * Reads the pledge from the metro pay account and asks for its refund, each through DataService
 * with loading shown until an answer arrives. "9999" counts as success, other answers show errMsg,
 * and transport errors show their message.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgepay;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.commonRes;

import javax.inject.Inject;

/**
 * The pledge screen: reads the pledge from the metro pay account and asks for its refund.
 */
public class CashPledgePayPresenter extends CashPledgePayContact.Presenter {

    private final DataService mDataService;

    @Inject
    public CashPledgePayPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getDeposit() {
        mView.showLoading();
        addDisposable(mDataService.metropayGetaccountinfoPost(null, new BaseSubscriber<MetroPayAccountInfoRes>(mView.context()) {
            @Override
            public void next(MetroPayAccountInfoRes res) {
                // An answer that arrives after the view detaches is dropped, and the loading view
                // is then left untouched.
                if (mView == null)
                    return;
                mView.hideLoading();
                // Success also needs a non-null account, so a 9999 answer without
                // metroPayAccountInfo goes to onError with its errMsg and showDepositValue never
                // receives null.
                if (TextUtils.equals("9999", res.errCode) && res.metroPayAccountInfo != null) {
                    mView.showDepositValue(res.metroPayAccountInfo);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String errCode, String message) {
                if (mView == null)
                    return;
                mView.hideLoading();
                mView.onError(message);
            }
        }));
    }

    @Override
    public void reFundDeposit() {
        mView.showLoading();
        // subscribeWith returns the same subscriber, and that is what addDisposable keeps; the
        // refund request itself takes no arguments.
        addDisposable(mDataService.metropayRefunddepositPost().subscribeWith(new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            public void next(commonRes res) {
                if (mView == null)
                    return;
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    // The presenter does not reload the pledge after a refund.
                    mView.reFundDepositSuccess();
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String errCode, String message) {
                if (mView == null)
                    return;
                mView.hideLoading();
                mView.onError(message);
            }
        }));
    }
}
