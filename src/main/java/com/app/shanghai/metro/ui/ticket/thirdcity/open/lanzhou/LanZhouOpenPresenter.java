/*
 * Runs the payment-channel opening flow for LanZhouOpenFragment, issuing DataService requests
 * whose observers call back into mView. Registration goes from startUserReg to the polling
 * queryUserReg, which hands the OrgBean to showUserRegInfo; the view then calls getPayList.
 * Opening a channel goes from setPayContact to the polling queryPayContactSuccess and then to
 * queryPayListStatus, which reports openSuccess once the chosen channel shows as bound. The two
 * polls share the static TimeCountUtil timer, and each cancels any running timer before starting
 * its own.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.lanzhou;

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
public class LanZhouOpenPresenter extends LanZhouOpenContract.Presenter {
    private DataService mDataService;

    @Inject
    public LanZhouOpenPresenter(DataService mDataService) {

        this.mDataService = mDataService;
    }

    /**
     * 获取授权公告
     *
     * @param targetOrgID
     */
    @Override
    public void getGetAnnouncement(String targetOrgID) {
        mDataService.interconnectionGetAnnouncement(mView.context(), targetOrgID, new BaseObserverNormal<String>(mView) {
            @Override
            public void next(String o) {
                mView.showAnnouncement(o);
            }
        });
    }


    /**
     * 启动用户注册
     *
     * @param targetOrgID
     */
    @Override
    public void startUserReg(String targetOrgID) {
        // Loading is shown by hand because the observer is the no-loading kind. It is hidden on
        // error here, or later by queryUserReg.
        mView.showLoading();
        mDataService.interconnectionStartUserReg(mView.context(), targetOrgID, new BaseObserverNormalNoLoading<UserRegBean>(mView) {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                mView.hideLoading();
            }

            @Override
            public void next(UserRegBean o) {
                if (o != null) {
                    // The transaction hash from registration is what queryUserReg polls with.
                    queryUserReg(targetOrgID, o.getTxHash());
                }
            }
        });
    }

    /**
     * 查询用户注册结果
     *
     * @param targetOrgID
     * @param txHash
     */
    @Override
    public void queryUserReg(String targetOrgID, String txHash) {
        if (mView != null) {
            mView.showLoading();
        }
        // Any running timer is cancelled first, so this poll replaces one already in progress.
        TimeCountUtil.cancel();
        TimeCountUtil.interval(2, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // The tick numbered 2 cancels the timer and hides loading, so no requests are sent
                // after it. Its request is still sent below.
                if (number == 2) {
                    TimeCountUtil.cancel();
                    mView.hideLoading();
                }
                mDataService.interconnectionQueryRegInfo(mView.context(), txHash, targetOrgID, new BaseObserverNormalNoLoading<OrgBean>(mView) {
                    @Override
                    public void onError(String code, String msg) {
                        // Errors on earlier ticks are ignored so polling continues. Only the tick
                        // numbered 2 reports and logs the failure.
                        if (number == 2) {
                            mView.hideLoading();
                            mView.showMsg(msg);
                            LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "Lanzhou");
                        }
                    }

                    @Override
                    public void next(OrgBean o) {
                        // The first successful result stops the timer, so later ticks send no more
                        // queries.
                        TimeCountUtil.cancel();


                        mView.showUserRegInfo(o);
                        mView.hideLoading();
                    }
                });
            }
        });
    }


    /**
     * 获取支付列表
     *
     * @param targetOrgID
     * @param targetUserID
     */
    @Override
    public void getPayList(String targetOrgID, String targetUserID) {
        mDataService.interconnectionGetPayList(mView.context(), targetOrgID, targetUserID, new BaseObserverNormal<List<PayBean>>(mView) {
            @Override
            public void next(List<PayBean> o) {
                mView.showPayList(o);
            }
        });
    }

    /**
     * 开通支付通道
     *
     * @param targetOrgID
     * @param targetUserID
     */
    @Override
    public void setPayContact(String targetOrgID, String targetUserID, PayBean payBean) {
        // The request passes the channel's channel, info ID, type and card type, plus a fixed
        // app-scheme return address.
        mDataService.interconnectionPayContact(mView.context(), targetOrgID, targetUserID, payBean.getPayChannel(), payBean.getPayInfoID(), payBean.getPayType(), "metro://com.app.shanghai.metro.thirdopen", payBean.getCardType(), new BaseObserverNormal<ResultInterconModel>(mView) {
            @Override
            public void next(ResultInterconModel o) {
                // Only the result code "706" starts the result poll. Any other code ends here with
                // no message.
                if (StringUtils.equals(o.code, "706")) {
                    queryPayContactSuccess(targetOrgID, targetUserID, payBean);
                }

            }
        });
    }


    /**
     * 执行成功后 再次调用轮询
     *
     * @param targetOrgID
     * @param targetUserID
     */
    @Override
    public void queryPayContactSuccess(String targetOrgID, String targetUserID, PayBean payBean) {
        // This poll can also be started from the fragment's fragmentShow, so cancelling first
        // keeps only one timer running.
        TimeCountUtil.cancel();
        TimeCountUtil.interval(2, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // The tick numbered 2 stops the timer, but its query still runs.
                if (number == 2) {
                    TimeCountUtil.cancel();
                }
                mDataService.interconnectionQueryPayContactSuccess(mView.context(), payBean.getPayChannel(), payBean.getPayType(), payBean.getPayInfoID(), targetOrgID, targetUserID, new BaseObserverNormal<RequestResultModel>(mView) {
                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "Lanzhou");
                    }

                    @Override
                    public void next(RequestResultModel o) {
                        // Code 1000 moves on to checking the pay list. Any other code shows the
                        // server message, and polling continues until a later tick succeeds or the
                        // timer is cancelled.
                        if (o.code == 1000) {
                            queryPayListStatus(targetOrgID, targetUserID, payBean);
                        } else {
                            mView.showMsg(o.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * 执行完后查询 是否开通成功
     *
     * @param targetOrgID
     * @param targetUserID
     */
    @Override
    public void queryPayListStatus(String targetOrgID, String targetUserID, PayBean payBean) {
        mDataService.interconnectionGetPayList(mView.context(), targetOrgID, targetUserID, new BaseObserverNormal<List<PayBean>>(mView) {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "Lanzhou");
            }

            @Override
            public void next(List<PayBean> o) {
                if (o != null) {
                    for (PayBean item : o) {
                        // A match needs the same pay channel as the tapped PayBean and isBind ==
                        // 1. The timer is cancelled and success is shown for each such item.
                        if (StringUtils.equals(item.getPayChannel(), payBean.getPayChannel()) && item.getIsBind() == 1) {
                            TimeCountUtil.cancel();
                            mView.openSuccess();
                        }
                    }
                }
                // The list is refreshed whether or not the channel is bound yet, and it is passed
                // on even when it is null.
                mView.showPayList(o);
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param targetOrgID
     */
    @Override
    public void getRegInfo(String targetOrgID) {
        mDataService.interconnectionGetRegInfo(mView.context(), targetOrgID, new BaseObserverNormal<OrgBean>(mView) {
            @Override
            public void next(OrgBean o) {
                // Used when the QrMarchant status is not 0, so registration already exists and no
                // polling is needed.
                mView.showUserRegInfo(o);
            }
        });
    }
}
