/*
 * Runs the network calls behind the open screen, all keyed by one merchantId fixed in the
 * constructor. getBindStatus is the hub. On errCode "9999" it maps status "-1", "-2", "-3" and
 * "-4" to the open tips, the confirmation screen, notifyUnion, or hasOpend. Code "5016" goes to
 * qianfei, and any other code shows errMsg. openBankPayAccount fetches the H5 access URL; openCard
 * runs after the activity result and loops back into getBindStatus; notifyUnion ends in
 * openSuccess. Only openBankPayAccount passes its subscription to addDisposable and checks mView
 * for null.
 */
package com.app.shanghai.metro.ui.payset.other.wuxi;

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
public class WuXiPayListOpenPresenter extends WuXiPayListOpenContract.Presenter {
    /**
     * Fixed for the presenter's life and sent with each of the three interconnect calls.
     */
    private String merchantId;
    private DataService mDataService;

    @Inject
    public WuXiPayListOpenPresenter(DataService dataService) {
        StringBuilder builder = new StringBuilder();
        this.merchantId = LogStrings.appendCityCode(CityCode.CityCodeWx, builder, "");
        this.mDataService = dataService;
    }

    @Override
    public void openCard() {
        this.mView.showLoading();
        this.mDataService.interconnectOpencardNewGet(this.merchantId, new BaseObserver<commonRes>(this.mView) {
            @Override
            public void onError(String code, String message) {
                WuXiPayListOpenPresenter.this.mView.hideLoading();
                WuXiPayListOpenPresenter.this.mView.showMsg(message);
            }

            @Override
            public void next(commonRes res) {
                // Only "9999" leads to a fresh status query; any other code shows errMsg and
                // leaves the view as it is.
                if ("9999".equals(res.errCode)) {
                    WuXiPayListOpenPresenter.this.getBindStatus();
                } else {
                    WuXiPayListOpenPresenter.this.mView.showMsg(res.errMsg);
                }
            }
        });
    }

    @Override
    public void getBindStatus() {
        // There is no loading indicator, and onError is empty, so a failed status query leaves the
        // screen unchanged without any message.
        this.mDataService.interconnectszGetbindstatusPost(this.merchantId, new BaseObserver<BindCardStatusRsp>(this.mView) {
            @Override
            public void onError(String code, String message) {
            }

            @Override
            public void next(BindCardStatusRsp res) {
                if (StringUtils.equals(res.errCode, "9999")) {
                    // A status outside "-1" to "-4" matches no branch and changes nothing on
                    // screen.
                    if (StringUtils.equals("-1", res.status)) {
                        WuXiPayListOpenPresenter.this.mView.showOpenTips(WuXiPayListOpenPresenter.this.mView.context().getString(R.string.openUnionTips));
                    } else if (StringUtils.equals("-2", res.status)) {
                        WuXiPayListOpenPresenter.this.mView.showConfirmation();
                    } else if (StringUtils.equals("-3", res.status)) {
                        // "-3" chains into notifyUnion, which shows openSuccess on a "9999" reply.
                        WuXiPayListOpenPresenter.this.notifyUnion();
                    } else if (StringUtils.equals("-4", res.status)) {
                        WuXiPayListOpenPresenter.this.mView.hasOpend();
                    }
                } else if (StringUtils.equals(res.errCode, "5016")) {
                    WuXiPayListOpenPresenter.this.mView.qianfei(res.errMsg);
                } else {
                    WuXiPayListOpenPresenter.this.mView.showMsg(res.errMsg);
                }
            }
        });
    }

    @Override
    public void notifyUnion() {
        // Loading is shown here and hidden only in onError.
        this.mView.showLoading();
        this.mDataService.interconnectszInformPost(this.merchantId, new BaseObserver<commonRes>(this.mView) {
            @Override
            public void onError(String code, String message) {
                WuXiPayListOpenPresenter.this.mView.hideLoading();
                WuXiPayListOpenPresenter.this.mView.showMsg(message);
            }

            @Override
            public void next(commonRes res) {
                if ("9999".equals(res.errCode)) {
                    WuXiPayListOpenPresenter.this.mView.openSuccess();
                } else {
                    WuXiPayListOpenPresenter.this.mView.showMsg(res.errMsg);
                }
            }
        });
    }

    @Override
    public void openBankPayAccount() {
        // The request always carries the same two values, "register" and "unionmetropayDay".
        GetUnionMetroPayAccessUrl getUnionMetroPayAccessUrl = new GetUnionMetroPayAccessUrl("register", "unionmetropayDay");
        this.mView.showLoading();
        // Unlike the other calls here, this subscription is registered through addDisposable.
        addDisposable(this.mDataService.getUnionMetroPayAccessUrl(getUnionMetroPayAccessUrl, new BaseSubscriber<UnionMetropayAccessUrlRes>(this.mView.context()) {
            @Override
            public void onError(String code, String message) {
                // Checks mView for null before using it, because the view may be gone when the
                // reply arrives.
                if (WuXiPayListOpenPresenter.this.mView != null) {
                    WuXiPayListOpenPresenter.this.mView.hideLoading();
                    WuXiPayListOpenPresenter.this.mView.onError(message);
                }
            }

            @Override
            public void next(UnionMetropayAccessUrlRes res) {
                if (WuXiPayListOpenPresenter.this.mView != null) {
                    WuXiPayListOpenPresenter.this.mView.hideLoading();
                    // A "9999" reply passes unionPageUrl to the view, which opens it only if it is
                    // non-empty.
                    if (TextUtils.equals("9999", res.errCode)) {
                        WuXiPayListOpenPresenter.this.mView.getUnionPayAccessUrlSuccess(res.unionPageUrl);
                    } else {
                        WuXiPayListOpenPresenter.this.mView.showMsg(res.errMsg);
                    }
                }
            }
        }));
    }
}
