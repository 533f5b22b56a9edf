/*
 * Links the open-channel view to DataService. Each query method sends one interconnection request
 * and hands the result to mView. Two methods poll through the static TimeCountUtil timer:
 * queryUserReg until registration info arrives, and queryPayContactSuccess until the tapped
 * channel reports bound. Each calls TimeCountUtil.cancel() before starting its interval, and on
 * success. Registration then chains into the pay list through the view's showUserRegInfo. Signing
 * a channel chains setPayContact → queryPayContactSuccess → queryPayListStatus → openSuccess.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.citysign;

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
public class AliPaySignOpenPresenter extends AliPaySignOpenContract.Presenter {

    /**
     * Injected through the constructor; every request in this class goes through it, with
     * mView.context() as the context.
     */
    private DataService mDataService;

    @Inject
    public AliPaySignOpenPresenter(DataService mDataService) {
        this.mDataService = mDataService;
    }

    @Override
    public void getGetAnnouncement(String orgID) {
        mDataService.interconnectionGetAnnouncement(mView.context(), orgID, new BaseObserverNormal<String>(mView) {

            @Override
            public void next(String data) {
                mView.showAnnouncement(data);
            }
        });
    }

    @Override
    public void getPayList(String targetOrgID, String targetUserID) {
        mDataService.interconnectionGetPayList(mView.context(), targetOrgID, targetUserID, new BaseObserverNormal<List<PayBean>>(mView) {
            @Override
            public void next(List<PayBean> data) {
                mView.showPayList(data);
            }
        });
    }

    @Override
    public void getRegInfo(String orgID) {
        mDataService.interconnectionGetRegInfo(mView.context(), orgID, new BaseObserverNormal<OrgBean>(mView) {
            @Override
            public void next(OrgBean data) {
                mView.showUserRegInfo(data);
            }
        });
    }

    @Override
    public void queryPayContactSuccess(String targetOrgID, String targetUserID, PayBean payBean) {
        // Stops any earlier TimeCountUtil interval before starting this one, since fragmentShow
        // can call this repeatedly.
        TimeCountUtil.cancel();
        TimeCountUtil.interval(3, number -> {
            // When number reaches 2, the timer is cancelled, but this tick's query is still sent
            // below.
            if (number == 2) {
                TimeCountUtil.cancel();
            }
            mDataService.interconnectionQueryPayContactSuccess(mView.context(), payBean.getPayChannel(), payBean.getPayType(),
                    payBean.getPayInfoID(), targetOrgID, targetUserID, new BaseObserverNormal<RequestResultModel>(mView) {
                        @Override
                        public void onError(String string, String msg) {
                            super.onError(string, msg);
                            
                            // After the default error handling, each failed query is also reported
                            // through LogStrings with a "fail" tag.
                            LogStrings.sendInterconnectionQrcode(string, msg, BuriedPointUtil.getInstance(), "fail", "Xuzhou");
                        }

                        @Override
                        public void next(RequestResultModel data) {
                            // Only code 1000 leads to re-reading the pay list; any other code is
                            // shown as a message, and later ticks keep querying.
                            if (data.code == 1000) {
                                queryPayListStatus(targetOrgID, targetUserID, payBean);
                            } else {
                                mView.showMsg(data.getMessage());
                            }
                        }
                    });
        });
    }

    @Override
    public void queryPayListStatus(String targetOrgID, String targetUserID, PayBean payBean) {
        mDataService.interconnectionGetPayList(mView.context(), targetOrgID, targetUserID, new BaseObserverNormal<List<PayBean>>(mView) {
            @Override
            public void onError(String string, String msg) {
                super.onError(string, msg);
                
                LogStrings.sendInterconnectionQrcode(string, msg, BuriedPointUtil.getInstance(), "fail", "Xuzhou");
            }

            @Override
            public void next(List<PayBean> data) {
                // Rows are matched by pay channel; only a bound match stops the timer and shows
                // success. The list is passed to showPayList in every case, including when it is
                // null.
                if (data != null) {
                    for (PayBean item : data) {
                        if (StringUtils.equals(item.getPayChannel(), payBean.getPayChannel())) {
                            if (item.getIsBind() == 1) {
                                TimeCountUtil.cancel();
                                mView.openSuccess();
                            }
                        }
                    }
                }
                mView.showPayList(data);
            }
        });
    }

    @Override
    public void queryUserReg(String targetOrgID, String txHash) {
        if (mView != null) {
            mView.showLoading();
        }
        TimeCountUtil.cancel();
        // Registration polling uses an interval of 2, while contact polling uses 3.
        TimeCountUtil.interval(2, number -> {
            if (number == 2) {
                TimeCountUtil.cancel();
                mView.hideLoading();
            }

            // This uses the NoLoading observer because this method shows and hides loading itself.
            // Errors before tick 2 are ignored; only the tick-2 error hides loading, shows the
            // message and is logged.
            mDataService.interconnectionQueryRegInfo(mView.context(), txHash, targetOrgID, new BaseObserverNormalNoLoading<OrgBean>(mView) {
                @Override
                public void onError(String string, String msg) {
                    if (number == 2) {
                        mView.hideLoading();
                        mView.showMsg(msg);
                        LogStrings.sendInterconnectionQrcode(string, msg, BuriedPointUtil.getInstance(), "fail", "Xuzhou");
                    }
                }

                @Override
                public void next(OrgBean data) {
                    // The first successful response stops polling, and showUserRegInfo then
                    // requests the pay list for that OrgBean.
                    TimeCountUtil.cancel();
                    mView.showUserRegInfo(data);
                    mView.hideLoading();
                }
            });
        });
    }

    @Override
    public void setPayContact(String targetOrgID, String targetUserID, PayBean payBean) {
        mDataService.interconnectionPayContact(mView.context(), targetOrgID, targetUserID, payBean.getPayChannel(),
                payBean.getPayInfoID(), payBean.getPayType(), "metro://com.app.shanghai.metro.thirdopen", payBean.getCardType(), new BaseObserverNormal<ResultInterconModel>(mView) {

                    @Override
                    public void next(ResultInterconModel data) {
                        // Only code "706" starts result polling; other response codes produce
                        // nothing further from this method.
                        if (StringUtils.equals(data.code, "706")) {
                            queryPayContactSuccess(targetOrgID, targetUserID, payBean);
                        }
                    }
                });
    }

    @Override
    public void startUserReg(String targetOrgID) {
        // This loading indicator is hidden in onError below, or by queryUserReg on success or at
        // its last tick.
        mView.showLoading();
        mDataService.interconnectionStartUserReg(mView.context(), targetOrgID, new BaseObserverNormalNoLoading<UserRegBean>(mView) {

            @Override
            public void onError(String string, String msg) {
                super.onError(string, msg);
                mView.hideLoading();
            }

            @Override
            public void next(UserRegBean data) {
                if (data != null) {
                    // The tx hash from the registration start identifies which registration
                    // queryUserReg polls for.
                    queryUserReg(targetOrgID, data.getTxHash());
                }
            }
        });
    }
}
