/*
 * Presenter for the CityCodeCz opening flow that turns server replies into view calls. Every
 * request except the access-URL one is keyed by merchantId, which is built once in the
 * constructor. getBindStatus is the hub: its status chooses between tips, confirmation,
 * notifyUnion or marking the card opened. openCard calls getBindStatus again after a 9999 reply so
 * the flow continues from the new status. errCode 9999 is the success path in each reply, 5016
 * routes to qianfei in getBindStatus and openCard, and any other code shows the server's errMsg.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.changzhou;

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
public class ChangZhouOpenPresenter extends ChangZhouOpenContract.Presenter {
    private DataService mDataService;
    /**
     * Shared by getBindStatus, notifyUnion and openCard, and not changed after construction.
     */
    private String merchantId;

    @Inject
    public ChangZhouOpenPresenter(DataService dataService) {
        merchantId = LogStrings.appendCityCode (CityCode.CityCodeCz, new StringBuilder (), "");
        mDataService = dataService;
    }

    @Override
    public void getBindStatus() {
        mDataService.interconnectszGetbindstatusPost(merchantId, new BaseObserver<BindCardStatusRsp>(mView) {
            @Override
            public void next(BindCardStatusRsp res) {
                // Status is read only from a 9999 reply. A status value outside the four branches
                // does nothing.
                if (StringUtils.equals(res.errCode, "9999")) {
                    if (StringUtils.equals("-1", res.status)) {//未开通
                        mView.showOpenTips(mView.context().getString(R.string.openUnionTips_cz));
                    } else if (StringUtils.equals("-2", res.status)) {//绑卡
                        mView.showConfirmation();
                    } else if (StringUtils.equals("-3", res.status)) {//有卡，未通知
                        // This step chains straight into a second request, and a 9999 reply to it
                        // shows the success panel.
                        notifyUnion();
                    } else if (StringUtils.equals("-4", res.status)) {//已开通
                        mView.hasOpend();
                    }
                } else if (StringUtils.equals(res.errCode, "5016")) {
                    mView.qianfei(res.errMsg);
                } else {
                    mView.showMsg(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    @Override
    public void notifyUnion() {
        mView.showLoading();
        mDataService.interconnectszInformPost(merchantId, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.showMsg(msg);
            }

            @Override
            public void next(commonRes res) {
            	//发送成功并直接通知开通成功
                if ("9999".equals(res.errCode)) {//通知成功
                    // Success is shown directly from this reply, without another bind-status
                    // query.
                    mView.openSuccess();
                } else {
                    mView.showMsg(res.errMsg);
                }
            }
        });
    }

    @Override
    public void openBankPayAccount() {
        // Requests a register page. The reply's unionPageUrl goes to the view, which opens it in
        // an H5 page if it is non-empty.
        GetUnionMetroPayAccessUrl getUnionMetroPayAccessUrl = new GetUnionMetroPayAccessUrl("register", "unionmetropayDay");
        mView.showLoading();
        // This is the only call here that is tracked with addDisposable and checks mView for null
        // before using it.
        addDisposable(mDataService.getUnionMetroPayAccessUrl(getUnionMetroPayAccessUrl, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
            @Override
            public void next(UnionMetropayAccessUrlRes res) {
                if (null != mView) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", res.errCode)) {
                        mView.getUnionPayAccessUrlSuccess(res.unionPageUrl);
                    } else {
                        mView.showMsg(res.errMsg);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (null != mView) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }
        }));
    }

    @Override
    public void openCard() {
        mView.showLoading();
        // Shows loading before the request. On a 9999 reply the bind status is fetched again so
        // its branches pick the next step.
        mDataService.interconnectOpencardNewGet(merchantId, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.showMsg(msg);
            }

            @Override
            public void next(commonRes res) {
                //返回前待通知，可通过【查询绑卡状态】进行下一步操作
                if ("9999".equals(res.errCode)) {
                    getBindStatus();
                } else if (StringUtils.equals(res.errCode, "5016")) {
                    mView.qianfei(res.errMsg);
                } else {
                    mView.showMsg(res.errMsg);
                }
            }
        });
    }
}
