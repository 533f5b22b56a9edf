/*
 * Makes the Suzhou interconnect service calls for SuZhouPayListOpenFragment and turns each reply
 * into a view callback. getBindStatus is the hub: its status value picks a tips dialog, the
 * confirmation screen, notifyUnion or the opened state. openCard loops back into getBindStatus, so
 * the view learns the outcome through that same mapping. A reply goes down its success path only
 * when errCode equals "9999"; otherwise openBankPayAccount, notifyUnion and openCard show errMsg.
 */
package com.app.shanghai.metro.ui.payset.other.suzhou;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.BindCardStatusRsp;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.StringUtils;

import javax.inject.Inject;

@PerActivity
public class SuZhouPayListOpenPresenter extends SuZhouPayListOpenContract.Presenter {
    private DataService mDataService;
    /**
     * Built once from the Suzhou city code; openCard builds the same argument inline instead of
     * reusing this field.
     */
    private String merchantId = LogStrings.appendCityCode(CityCode.CityCodeSz, new StringBuilder(), "");

    @Inject
    public SuZhouPayListOpenPresenter(DataService mDataService) {
        this.mDataService = mDataService;
    }

    @Override
    public void getBindStatus() {
        mDataService.interconnectszGetbindstatusPost(merchantId, new BaseObserver<BindCardStatusRsp>(mView) {
            @Override
            public void next(BindCardStatusRsp bindCardStatusRsp) {
                // Replies with any errCode other than "9999", statuses not listed below, and
                // network errors (the empty onError) all leave the view unchanged.
                if (StringUtils.equals(bindCardStatusRsp.errCode, "9999")) {
                    // Each status has its own callback: "-1" shows tips, "-2" opens confirmation,
                    // "-3" notifies union, "-4" marks the card opened.
                    if (StringUtils.equals("-1", bindCardStatusRsp.status)) {
                        mView.showOpenTips(mView.context().getString(R.string.openUnionTips_sz));
                    } else {
                        if (StringUtils.equals("-2", bindCardStatusRsp.status)) {
                            mView.showConfirmation();
                        } else if (StringUtils.equals("-3", bindCardStatusRsp.status)) {
                            notifyUnion();
                        } else if (StringUtils.equals("-4", bindCardStatusRsp.status)) {
                            mView.hasOpend();
                        }
                    }
                }
            }

            @Override
            public void onError(String errCode, String errMsg) {
            }
        });
    }

    @Override
    public void notifyUnion() {
        mView.showLoading();
        mDataService.interconnectszInformPost(merchantId, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errCode, String errMsg) {
                mView.hideLoading();
                mView.showMsg(errMsg);
            }

            @Override
            public void next(commonRes commonRes) {
                if ("9999".equals(commonRes.errCode)) {
                    mView.openSuccess();
                } else {
                    mView.showMsg(commonRes.errMsg);
                }
            }
        });
    }

    @Override
    public void openBankPayAccount() {
        // The request is built from two fixed strings; the reply carries unionPageUrl.
        GetUnionMetroPayAccessUrl params = new GetUnionMetroPayAccessUrl("register", "unionmetropayDay");
        mView.showLoading();
        // Only this call is registered through addDisposable. Its callbacks check mView for null
        // before touching the view.
        addDisposable(mDataService.getUnionMetroPayAccessUrl(params, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
            @Override
            public void onError(String errCode, String errMsg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(errMsg);
                }
            }

            @Override
            public void next(UnionMetropayAccessUrlRes s) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", s.errCode)) {
                        mView.getUnionPayAccessUrlSuccess(s.unionPageUrl);
                    } else {
                        mView.showMsg(s.errMsg);
                    }
                }

            }
        }));
    }

    @Override
    public void openCard() {
        mView.showLoading();
        // When the reply's errCode is "9999", the result is reported by re-running getBindStatus
        // rather than calling the view directly.
        mDataService.interconnectOpencardNewGet(LogStrings.appendCityCode(CityCode.CityCodeSz, new StringBuilder(), ""), new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errCode, String errMsg) {
                mView.hideLoading();
                mView.showMsg(errMsg);
            }

            @Override
            public void next(commonRes commonRes) {
                if ("9999".equals(commonRes.errCode)) {
                    getBindStatus();
                } else {
                    mView.showMsg(commonRes.errMsg);
                }
            }
        });
    }
}
