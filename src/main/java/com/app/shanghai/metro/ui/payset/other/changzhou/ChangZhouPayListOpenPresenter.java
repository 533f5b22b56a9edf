/*
 * openCard asks the server to open the interconnect card for this city's merchant id and, on
 * errCode 9999, moves on to getBindStatus. getBindStatus maps the returned status to one view
 * callback, and status -3 chains into notifyUnion, which reports openSuccess when the server
 * accepts. openBankPayAccount runs separately: it requests the registration page URL and hands it
 * to the view. All three server calls use merchantId, which is read once from CityCode when the
 * presenter is built.
 */
package com.app.shanghai.metro.ui.payset.other.changzhou;

import android.text.TextUtils;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.output.BindCardStatusRsp;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.StringUtils;

import javax.inject.Inject;

/**
 * Changzhou's pay setting (UnionPay): the bind status decides the step (tips, confirmation,
 * informing UnionPay, opened); opening the card and the UnionPay registration page.
 */
public class ChangZhouPayListOpenPresenter extends BasePresenter<ChangZhouPayListOpenContract.View> {

    /**
     * This is read from CityCode once per presenter instance and sent unchanged with the open,
     * bind-status and inform requests.
     */
    private final String merchantId = CityCode.CityCodeCz.getCityCode();
    private final DataService mDataService;

    @Inject
    public ChangZhouPayListOpenPresenter(DataService dataService) {
        mDataService = dataService;
    }

    public void openCard() {
        mView.showLoading();
        mDataService.interconnectOpencardNewGet(merchantId, new BaseObserver<commonRes>(mView) {
            @Override
            public void next(commonRes res) {
                // Only 9999 continues the flow. Any other code shows errMsg and stops, so the bind
                // status is not queried.
                if ("9999".equals(res.errCode)) {
                    getBindStatus();
                } else {
                    mView.showMsg(res.errMsg);
                }
            }
        });
    }

    /** -1 shows the opening tips, -2 asks to confirm, -3 informs UnionPay, -4 is opened. */
    public void getBindStatus() {
        // getBindStatus shows no loading of its own, since it relies on the indicator openCard
        // raised. Its onError is overridden to hide that indicator and report the message,
        // checking mView first.
        mDataService.interconnectszGetbindstatusPost(merchantId, new BaseObserver<BindCardStatusRsp>(mView) {
            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(message);
                }
            }

            @Override
            public void next(BindCardStatusRsp res) {
                // With errCode 9999, a status outside -1 to -4 calls no view method at all.
                // Example: status "-3" leads to notifyUnion, then the inform request, then
                // openSuccess on 9999.
                if (StringUtils.equals(res.errCode, "9999")) {
                    if (StringUtils.equals("-1", res.status)) {
                        mView.showOpenTips(mView.context().getString(R.string.openUnionTips));
                    } else if (StringUtils.equals("-2", res.status)) {
                        mView.showConfirmation();
                    } else if (StringUtils.equals("-3", res.status)) {
                        notifyUnion();
                    } else if (StringUtils.equals("-4", res.status)) {
                        mView.hasOpend();
                    }
                } else if (StringUtils.equals(res.errCode, "5016")) {
                    mView.qianfei(res.errMsg);
                } else {
                    mView.showMsg(res.errMsg);
                }
            }
        });
    }

    private void notifyUnion() {
        // Loading is shown again before the inform request, since this step can follow a
        // bind-status reply.
        mView.showLoading();
        mDataService.interconnectszInformPost(merchantId, new BaseObserver<commonRes>(mView) {
            @Override
            public void next(commonRes res) {
                if ("9999".equals(res.errCode)) {
                    mView.openSuccess();
                } else {
                    mView.showMsg(res.errMsg);
                }
            }
        });
    }

    /** The UnionPay registration page, which the view opens. */
    public void openBankPayAccount() {
        mView.showLoading();
        // Unlike the observer-based calls above, this request uses a BaseSubscriber built from the
        // view's context and is registered with addDisposable. Its two request arguments are fixed
        // strings.
        addDisposable(mDataService.getUnionMetroPayAccessUrl(new GetUnionMetroPayAccessUrl("register", "unionmetropayDay"),
                new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
                    @Override
                    public void onError(String code, String message) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onError(message);
                        }
                    }

                    @Override
                    public void next(UnionMetropayAccessUrlRes res) {
                        // Loading is hidden on both outcomes, but only while a view is attached. A
                        // 9999 reply passes unionPageUrl to the view, and anything else shows
                        // errMsg.
                        if (mView != null) {
                            mView.hideLoading();
                            if (TextUtils.equals("9999", res.errCode)) {
                                mView.getUnionPayAccessUrlSuccess(res.unionPageUrl);
                            } else {
                                mView.showMsg(res.errMsg);
                            }
                        }
                    }
                }));
    }
}
