/*
 * Runs the network steps of the CityCodeWx opening flow and reports each outcome to the view.
 * getBindStatus is the hub: its errCode and status choose which view callback fires, and status
 * "-3" chains into notifyUnion. openBankPayAccount fetches the H5 URL the user opens, and
 * openCard, called after an OK activity result, re-enters getBindStatus on errCode "9999". Each
 * request sends the merchantId built once in the constructor.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.wuxi;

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
public class WuXiOpenPresenter extends WuXiOpenContract.Presenter{

    private DataService mDataService;

    /**
     * Computed once in the constructor from CityCodeWx with an empty buffer and empty suffix, then
     * shared by all three service calls.
     */
    private String merchantId;

    @Inject
    public WuXiOpenPresenter(DataService dataService){
        StringBuilder accountBuffer = new StringBuilder();
        merchantId = LogStrings.appendCityCode(CityCode.CityCodeWx, accountBuffer, "");
        mDataService = dataService;
    }

    @Override
    public void getBindStatus() {
        mDataService.interconnectszGetbindstatusPost(merchantId,new BaseObserver<BindCardStatusRsp>(mView) {
            @Override
            public void next(BindCardStatusRsp bindCardStatusRsp) {
                // Status is read only under errCode "9999", where "-1" to "-4" map to the tips
                // dialog, the confirmation screen, notifyUnion and hasOpend, and any other status
                // does nothing; errCode "5016" passes errMsg to qianfei, which blocks further taps
                // in the fragment, and any other code just shows errMsg.
                if(StringUtils.equals(bindCardStatusRsp.errCode,"9999")){
                    if(StringUtils.equals("-1",bindCardStatusRsp.status)){
                        mView.showOpenTips(mView.context().getString(R.string.openUnionTips));
                    }else if(StringUtils.equals("-2",bindCardStatusRsp.status)){
                        mView.showConfirmation();
                    }else if(StringUtils.equals("-3",bindCardStatusRsp.status)){
                        // This step leads straight on to the inform request instead of waiting for
                        // a tap.
                        notifyUnion();
                    }else if(StringUtils.equals("-4",bindCardStatusRsp.status)){
                        mView.hasOpend();
                    }
                }else if(StringUtils.equals(bindCardStatusRsp.errCode,"5016")){
                    mView.qianfei(bindCardStatusRsp.errMsg);
                }else {
                    mView.showMsg(bindCardStatusRsp.errMsg);
                }
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
            }
         });
    }

    @Override
    public void notifyUnion() {
        mView.showLoading();
        mDataService.interconnectszInformPost(merchantId,new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errorCode, String errorMessage) {
                mView.hideLoading();
                mView.showMsg(errorMessage);
            }

            @Override
            public void next(commonRes responsebody) {
                // errCode "9999" swaps the list for the success layout; any other code shows
                // errMsg.
                if ("9999".equals(responsebody.errCode)) {
                    mView.openSuccess();
                } else {
                    mView.showMsg(responsebody.errMsg);
                }
            }
        });
    }

    @Override
    public void openBankPayAccount() {
        // Both request values are fixed literals, so each call asks for the same register page.
        GetUnionMetroPayAccessUrl req = new GetUnionMetroPayAccessUrl("register","unionmetropayDay");
        mView.showLoading();
        // Unlike the other requests, this one is registered through addDisposable and checks mView
        // for null before touching it in both callbacks.
        addDisposable(mDataService.getUnionMetroPayAccessUrl(req, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
            @Override
            public void next(UnionMetropayAccessUrlRes aurl) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", aurl.errCode)) {
                        // The fragment opens this URL only when it is not empty.
                        mView.getUnionPayAccessUrlSuccess(aurl.unionPageUrl);
                    } else {
                        mView.showMsg(aurl.errMsg);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(errorMessage);
                }
            }
        }));
    }

    @Override
    public void openCard() {
        mView.showLoading();
        mDataService.interconnectOpencardNewGet(merchantId, new BaseObserver<commonRes>(mView) {

            @Override
            public void onError(String errorCode, String errorMessage) {
                mView.hideLoading();
                mView.showMsg(errorMessage);
            }

            @Override
            public void next(commonRes responsebody) {
                // On "9999" the view is updated by re-querying the bind status rather than
                // directly; "5016" goes to qianfei just as in getBindStatus.
                if ("9999".equals(responsebody.errCode)) {
                    getBindStatus();
                } else {
                    if(StringUtils.equals(responsebody.errCode,"5016")){
                        mView.qianfei(responsebody.errMsg);
                    }else {
                        mView.showMsg(responsebody.errMsg);
                    }
                }
            }
        });
    }
}
