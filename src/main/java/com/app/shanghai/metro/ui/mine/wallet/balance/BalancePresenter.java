/*
 * Fetches the metro pay account for the balance screen and the address of the UnionPay balance
 * page, both through DataService. Each request shows loading, hides it on any answer, and treats
 * errCode "9999" as success. A refused account load goes to ResultService with its error code,
 * while a refused page request only shows errMsg. Callbacks return early when no view is attached,
 * so a late answer does nothing.
 */
package com.app.shanghai.metro.ui.mine.wallet.balance;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;

import javax.inject.Inject;

/**
 * Loads the metro pay account for the balance screen, and UnionPay's balance page for its users.
 */
public class BalancePresenter extends BalanceContract.Presenter {

    private final DataService mDataService;

    @Inject
    public BalancePresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void initMyWalletData() {
        mView.showLoading();
        // mView.context() is read while the request is built, so this must be called with a view
        // attached, even though the answer may find none.
        addDisposable(mDataService.metropayGetaccountinfoPost(null, new BaseSubscriber<MetroPayAccountInfoRes>(mView.context()) {
            @Override
            public void next(MetroPayAccountInfoRes res) {
                if (mView == null)
                    return;
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.showMyWalletData(res.metroPayAccountInfo);
                } else {
                    // Hands the error code, not errMsg, to ResultService, which decides what the
                    // user sees.
                    ResultService.handleErrorResult(mView.context(), res.errCode);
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
    public void toUnionpayBalance() {
        mView.showLoading();
        // Requests the page of type "balance"; the other three fields go as empty strings.
        addDisposable(mDataService.getUnionMetroPayAccessUrl(new GetUnionMetroPayAccessUrl("balance", "", "", ""),
                new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
                    @Override
                    public void next(UnionMetropayAccessUrlRes res) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        if (TextUtils.equals("9999", res.errCode)) {
                            // unionPageUrl is passed on unchanged, and opening it is left to the
                            // view.
                            mView.showUnionpayBalance(res.unionPageUrl);
                        } else {
                            mView.showMsg(res.errMsg);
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
