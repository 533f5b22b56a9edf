/*
 * Turns the fragment's steps into DataService calls and reports the results back through mView.
 * Registration and pay-contract status are polled with the static TimeCountUtil. Each poll cancels
 * any running timer first, sends a request on every tick, and stops on the tick whose value is 2
 * or as soon as it succeeds. A registration result feeds showUserRegInfo. A contract reply of 1000
 * leads to rereading the pay list, where a bound match for the tapped channel ends polling and
 * calls openSuccess. mView must already be attached, since every request method uses it.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.xuzhou;

import app.metro.tracking.util.LogStrings;

import com.app.shanghai.metro.base.BaseObserverNormal;
import com.app.shanghai.metro.base.BaseObserverNormalNoLoading;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import com.app.shanghai.metro.output.UserRegBean;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.ucitychina.iafc.intercon.Model.RequestResultModel;
import com.ucitychina.iafc.intercon.Model.ResultInterconModel;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class XuZhouOpenPresenter extends XuZhouOpenContract.Presenter {

    private DataService mDataService;

    @Inject
    public XuZhouOpenPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getGetAnnouncement(String targetOrgID) {
        mDataService.interconnectionGetAnnouncement(mView.context(), targetOrgID, new BaseObserverNormal<String>(mView) {
            @Override
            public void next(String result) {
                mView.showAnnouncement(result);
            }
        });
    }

    @Override
    public void getPayList(String targetOrgID, String userSerialNo) {
        mDataService.interconnectionGetPayList(mView.context(), targetOrgID, userSerialNo, new BaseObserverNormal<List<PayBean>>(mView) {
            @Override
            public void next(List<PayBean> result) {
                mView.showPayList(result);
            }
        });

    }

    @Override
    public void getRegInfo(String targetOrgID) {
        mDataService.interconnectionGetRegInfo(mView.context(), targetOrgID, new BaseObserverNormal<OrgBean>(mView) {
            @Override
            public void next(OrgBean result) {
                mView.showUserRegInfo(result);
            }
        });
    }

    @Override
    public void queryPayContactSuccess(String targetOrgID, String targetUserID, PayBean payBean) {
        // Cancelling first keeps a poll left over from an earlier tap or visit from ticking
        // alongside this one, since all polls share TimeCountUtil.
        TimeCountUtil.cancel();
        TimeCountUtil.interval(2,new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long value) {
                // The tick with value 2 cancels the timer but still sends its request, so that
                // request is the last query.
                if (value == 2){
                    TimeCountUtil.cancel();
                }
                mDataService.interconnectionQueryPayContactSuccess(mView.context(), payBean.getPayChannel(), payBean.getPayType(), payBean.getPayInfoID(), targetOrgID, targetUserID, new BaseObserverNormal<RequestResultModel>(mView) {
                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        LogStrings.sendInterconnectionQrcode(code,message,BuriedPointUtil.getInstance(),"fail","Xuzhou");
                    }

                    @Override
                    public void next(RequestResultModel result) {
                        // Only code 1000 moves on to the list check. Any other code shows its
                        // message, and the timer keeps ticking until its own cancel.
                        if (result.code == 1000){
                            queryPayListStatus(targetOrgID,targetUserID,payBean);
                        }else {
                            mView.showMsg(result.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void queryPayListStatus(String targetOrgID, String targetUserID, PayBean payBean) {
        mDataService.interconnectionGetPayList(mView.context(), targetOrgID, targetUserID, new BaseObserverNormal<List<PayBean>>(mView) {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                LogStrings.sendInterconnectionQrcode(code,message,BuriedPointUtil.getInstance(),"fail","Xuzhou");
            }

            @Override
            public void next(List<PayBean> result) {
                // Rows are matched by channel alone. A bound match stops polling and shows
                // success, and the list is still refreshed afterwards.
                if (result != null){
                    for (PayBean bean: result) {
                        if (StringUtils.equals(bean.getPayChannel(),payBean.getPayChannel())){
                            if (bean.getIsBind() == 1){
                                TimeCountUtil.cancel();
                                mView.openSuccess();
                            }
                        }
                    }
                }

                mView.showPayList(result);
            }
        });

    }

    @Override
    public void queryUserReg(String targetOrgID, String txHash) {
        // Loading is shown once here. It is hidden by a success or by the tick with value 2.
        // Errors on earlier ticks are swallowed, so the poll retries quietly.
        if (mView != null) mView.showLoading();
        TimeCountUtil.cancel();
        TimeCountUtil.interval(2,new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if (number == 2){
                    TimeCountUtil.cancel();
                    mView.hideLoading();
                }
                mDataService.interconnectionQueryRegInfo(mView.context(), txHash, targetOrgID, new BaseObserverNormalNoLoading<OrgBean>(mView) {

                    @Override
                    public void onError(String code, String message) {
                        // number is the value of the tick that sent this request, so only the last
                        // tick's failure is shown and logged.
                        if (number == 2){
                            mView.hideLoading();
                            mView.showMsg(message);
                            LogStrings.sendInterconnectionQrcode(code,message,BuriedPointUtil.getInstance(),"fail","Xuzhou");
                        }
                    }

                    @Override
                    public void next(OrgBean result) {
                        TimeCountUtil.cancel();
                        mView.showUserRegInfo(result);
                        mView.hideLoading();
                    }
                });
            }
        });

    }

    @Override
    public void setPayContact(String targetOrgID, String targetUserID, PayBean payBean) {
        mDataService.interconnectionPayContact(mView.context(), targetOrgID, targetUserID, payBean.getPayChannel(), payBean.getPayInfoID(),payBean.getPayType(), "metro://com.app.shanghai.metro.thirdopen",payBean.getCardType(), new BaseObserverNormal<ResultInterconModel>(mView) {
            @Override
            public void next(ResultInterconModel result) {
                if (StringUtils.equals(result.code,"706")){
                    queryPayContactSuccess(targetOrgID, targetUserID,payBean);
                }
            }
        });
    }

    @Override
    public void startUserReg(String targetOrgID) {
        // The observer shows no loading of its own, so loading is shown here. It is hidden
        // manually on error, or handed on to queryUserReg together with the returned txHash.
        mView.showLoading();
        mDataService.interconnectionStartUserReg(mView.context(), targetOrgID, new BaseObserverNormalNoLoading<UserRegBean>(mView) {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                mView.hideLoading();
            }

            @Override
            public void next(UserRegBean result) {
                if (result != null){
                    queryUserReg(targetOrgID,result.getTxHash());
                }
            }
        });
    }
}
