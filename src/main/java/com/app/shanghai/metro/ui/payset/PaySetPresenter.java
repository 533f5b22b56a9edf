/*
 * Sends each request through DataService with a BaseSubscriber registered by addDisposable, and
 * each callback checks that a view is still attached before using it. Success is errCode "9999",
 * and other codes bring errMsg to the view. A successful bind stores the new code in
 * AppUserInfoUitl and then reloads through getPaySetList, so the view sees the change in a new
 * showPaySetList call.
 */
package com.app.shanghai.metro.ui.payset;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

import javax.inject.Inject;

/**
 * The pay settings: the user's pay channels (with the limit message that blocks a switch), binding
 * another channel as the ride code's, and the UnionPay page.
 */
public class PaySetPresenter extends PaySetContract.Presenter {

    private final DataService mDataService;

    @Inject
    public PaySetPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getPaySetList() {
        // mView.context() is read when the request is made, so the view must be attached at that
        // moment.
        addDisposable(mDataService.payconfigGet(new BaseSubscriber<MetropayTypeRes>(mView.context()) {
            @Override
            public void next(MetropayTypeRes res) {
                if (mView == null) {
                    return;
                }
                // A "9999" reply without metropayList is treated as a failure and shows errMsg.
                if (TextUtils.equals("9999", res.errCode) && res.metropayList != null) {
                    mView.showPaySetList(res.metropayList, res.limitMessage);
                } else {
                    mView.showMsg(res.errMsg);
                }
            }
        }));
    }

    /** On success the channel becomes the ride code's and the list is asked again. */
    @Override
    public void bindMetropayAccount(final String paySetCode) {
        // showLoading is paired with hideLoading in both onError and next, so the loading
        // indicator closes on either path.
        mView.showLoading();
        addDisposable(mDataService.bindmetropayaccountGet(paySetCode, new BaseSubscriber<commonRes>(mView.context()) {
            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showMsg(msg);
                }
            }

            @Override
            public void next(commonRes res) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    // Saved before the reload so the locally kept type already matches the newly
                    // bound channel.
                    AppUserInfoUitl.getInstance().setMetropayType(paySetCode);
                    getPaySetList();
                } else {
                    // A refused bind is shown as a dialog, unlike the list and URL failures, which
                    // use showMsg.
                    mView.showMessageDialog(res.errMsg);
                }
            }
        }));
    }

    @Override
    public void getUnionPayUrl(String accessType) {
        mView.showLoading();
        // The request carries only accessType, and its other three arguments are empty strings.
        addDisposable(mDataService.getUnionMetroPayAccessUrl(new GetUnionMetroPayAccessUrl(accessType, "", "", ""),
                new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
                    @Override
                    public void onError(String code, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                            // Errors reported to onError reach the view's onError here, while a
                            // non-"9999" reply goes to showMsg.
                            mView.onError(msg);
                        }
                    }

                    @Override
                    public void next(UnionMetropayAccessUrlRes res) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (TextUtils.equals("9999", res.errCode)) {
                            mView.showUnionPayUrl(res.unionPageUrl);
                        } else {
                            mView.showMsg(res.errMsg);
                        }
                    }
                }));
    }
}
