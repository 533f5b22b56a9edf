/*
 * Drives the Suzhou activation flow against DataService, keyed by a merchantId built once in the
 * constructor from the Suzhou city code. getBindStatus maps the returned status string to one view
 * action. A status of -3 chains into notifyUnion, whose success shows the success panel.
 * openBankPayAccount fetches the union-pay page URL for the view to open, and openCard re-runs
 * getBindStatus on success so the fresh status drives the view again. Every call uses mView, so a
 * view must be attached first. Each response counts as successful only when errCode equals "9999".
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.suzhou;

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
public class SuZhouOpenPresenter extends SuZhouOpenContract.Presenter {
    private DataService mDataService;
    private String merchantId;

    /**
     * Instantiates a new SuZhou open presenter.
     *
     * @param dataService the data service
     */
    @Inject
    public SuZhouOpenPresenter(DataService dataService) {
        // The merchant id is fixed for the presenter's lifetime and sent with every status, inform
        // and open-card request.
        merchantId = LogStrings.appendCityCode(CityCode.CityCodeSz, new StringBuilder(), "");
        mDataService = dataService;
    }

    @Override
    public void getBindStatus() {
        mDataService.interconnectszGetbindstatusPost(merchantId, new BaseObserver<BindCardStatusRsp>(mView) {
            @Override
            public void next(BindCardStatusRsp bindCardStatusRsp) {
                // Only a "9999" response is acted on. Any other errCode, or a status outside -1 to
                // -4, leaves the view unchanged.
                if (StringUtils.equals(bindCardStatusRsp.errCode, "9999")) {
                    //按绑定状态分别处理，-4为已开通
                    if (StringUtils.equals("-1", bindCardStatusRsp.status)) {
                        mView.showOpenTips(mView.context().getString(R.string.openUnionTips_sz));
                    } else if (StringUtils.equals("-2", bindCardStatusRsp.status)) {
                        mView.showConfirmation();
                    } else if (StringUtils.equals("-3", bindCardStatusRsp.status)) {
                        notifyUnion();
                    } else if (StringUtils.equals("-4", bindCardStatusRsp.status)) {
                        mView.hasOpend();
                    }
                }
            }

            // Network failures of the status query show no message and change no loading state.
            @Override
            public void onError(String errCode, String message) {

            }
        });
    }

    @Override
    public void notifyUnion() {
        mView.showLoading();
        //通知银联开通
        mDataService.interconnectszInformPost(merchantId, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errCode, String message) {
                mView.hideLoading();
                mView.showMsg(message);
            }

            @Override
            public void next(commonRes rsp) {
                if ("9999".equals(rsp.errCode)) {
                    mView.openSuccess();
                } else {
                    mView.showMsg(rsp.errMsg);
                }
            }
        });
    }

    @Override
    public void openBankPayAccount() {
        mView.showLoading();
        // This is the only request here registered through addDisposable, and its callbacks check
        // mView for null before touching the view. hideLoading runs before either the URL or the
        // error message is handed over.
        addDisposable(mDataService.getUnionMetroPayAccessUrl(new GetUnionMetroPayAccessUrl("register", "unionmetropayDay"), new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
            @Override
            public void onError(String errCode, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(message);
                }
            }

            @Override
            public void next(UnionMetropayAccessUrlRes unionMetropayAccessUrlRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", unionMetropayAccessUrlRes.errCode)) {
                        mView.getUnionPayAccessUrlSuccess(unionMetropayAccessUrlRes.unionPageUrl);
                    } else {
                        mView.showMsg(unionMetropayAccessUrlRes.errMsg);
                    }
                }
            }
        }));
    }

    @Override
    public void openCard() {
        mView.showLoading();
        mDataService.interconnectOpencardNewGet(merchantId, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errCode, String message) {
                mView.hideLoading();
                mView.showMsg(message);
            }

            @Override
            public void next(commonRes commonRes) {
                // Success does not update the view directly. It re-queries the bind status, so the
                // reported status picks the next screen through the same branches as the first
                // load.
                if ("9999".equals(commonRes.errCode)) {
                    getBindStatus();
                } else {
                    mView.showMsg(commonRes.errMsg);
                }
            }
        });
    }
}
