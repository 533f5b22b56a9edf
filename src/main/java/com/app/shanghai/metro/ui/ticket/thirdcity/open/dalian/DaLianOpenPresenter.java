/*
 * Sends the Dalian opening requests for the fragment, each keyed by merchantId built from the
 * Dalian city code. getBindStatus maps the reply's errCode and status strings to one view
 * callback. Status "-3" chains into notifyUnion, and a successful openCard chains back into
 * getBindStatus. openBankPayAccount fetches the UnionPay H5 page URL and is the only request
 * passed to addDisposable. Across these calls errCode "9999" means success, and "5016" from the
 * status query or openCard means arrears.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.dalian;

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

/**
 * 大连开通
 *
 */
@PerActivity
public class DaLianOpenPresenter extends DaLianOpenContract.Presenter {
    private DataService mDataService;
    /**
     * Set once in the constructor as the string form of the Dalian city code and sent with every
     * request.
     */
    private String merchantId ;


    @Inject
    public DaLianOpenPresenter(DataService mDataService) {
        merchantId = CityCode.CityCodeDl.getCityCode() + "";
        this.mDataService = mDataService;
    }

    @Override
    public void getBindStatus() {
        // Failures are dropped without feedback; no loading view was shown for this call, so there
        // is nothing to hide.
        mDataService.interconnectszGetbindstatusPost(merchantId, new BaseObserver<BindCardStatusRsp>(mView) {
            @Override
            public void onError(String errCode, String errMsg) {

            }

            @Override
            public void next(BindCardStatusRsp bindCardStatusRsp) {
                // Within "9999", status "-1" shows tips, "-2" opens the ride confirmation, "-3"
                // notifies the bank, and "-4" marks the card opened; any other status triggers no
                // callback.
                if (StringUtils.equals(bindCardStatusRsp.errCode, "9999")) {
                    if (StringUtils.equals("-1", bindCardStatusRsp.status)) {
                        mView.showOpenTips(mView.context().getString(R.string.openUnionTips_dl));
                    } else if (StringUtils.equals("-2", bindCardStatusRsp.status)) {
                        mView.showConfirmation();

                    } else if (StringUtils.equals("-3", bindCardStatusRsp.status)) {
                        notifyUnion();
                    } else if(StringUtils.equals("-4", bindCardStatusRsp.status)){
                        mView.hasOpend();   //已开通
                    }

                } else if(StringUtils.equals(bindCardStatusRsp.errCode, "5016")){
                    mView.qianfei(bindCardStatusRsp.errMsg);   //欠费中状态
                }else {
                    mView.showMsg(bindCardStatusRsp.errMsg);
                }

            }
        });
    }

    /**
     * 通知开通银联卡
     */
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
            public void next(commonRes baseRes) {
                // "9999" switches the fragment to its success layout; any other code only shows
                // the server message.
                if ("9999".equals(baseRes.errCode)) {
                    mView.openSuccess();
                } else {
                    mView.showMsg(baseRes.errMsg);
                }

            }
        });

    }

    @Override
    public void openBankPayAccount() {
        // Built on each call with the register action and the unionmetropayDay value.
        GetUnionMetroPayAccessUrl getUnionMetroPayAccessUrl = new GetUnionMetroPayAccessUrl("register", "unionmetropayDay");
        mView.showLoading();
        addDisposable(mDataService.getUnionMetroPayAccessUrl(getUnionMetroPayAccessUrl, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {

            @Override
            public void onError(String errCode, String errMsg) {
                // Both callbacks check mView for null before touching the view.
                if(mView != null){
                    mView.hideLoading();
                    mView.onError(errMsg);
                }

            }

            @Override
            public void next(UnionMetropayAccessUrlRes accessUrlRes) {
                if(mView != null){
                    mView.hideLoading();
                    // On success the URL goes to the fragment, which opens the H5 page only if the
                    // URL is non-empty.
                    if(TextUtils.equals("9999",accessUrlRes.errCode)){
                        mView.getUnionPayAccessUrlSuccess(accessUrlRes.unionPageUrl);
                    }else {
                        mView.showMsg(accessUrlRes.errMsg);
                    }

                }
            }
        }));
    }

    /**
     * 开卡，成功后重新查询绑定状态
     */
    @Override
    public void openCard() {
        mView.showLoading();
        mDataService.interconnectOpencardNewGet(merchantId, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errCode, String errMsg) {
                mView.hideLoading();
                mView.showMsg(errMsg);
            }

            @Override
            public void next(commonRes baseRes) {
                if ("9999".equals(baseRes.errCode)) {
                    // Success does not mark the card opened directly; the new status query decides
                    // which callback runs, e.g. "-3" leads to notifyUnion.
                    getBindStatus();
                } else if(StringUtils.equals(baseRes.errCode, "5016")){
                    // Same arrears handling as in getBindStatus.
                    mView.qianfei(baseRes.errMsg);
                }else {
                    mView.showMsg(baseRes.errMsg);
                }

            }
        });

    }




}
