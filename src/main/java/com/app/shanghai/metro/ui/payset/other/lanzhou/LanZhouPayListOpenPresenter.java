/*
 * Drives the Lanzhou interconnection flow by calling DataService endpoints and passing results to
 * the View. Each request's observer forwards its result to the view, and registration and
 * announcement results feed the fragment's list flow. Two flows poll on the shared static
 * TimeCountUtil timer. queryUserReg checks registration after startUserReg returns a transaction
 * hash. queryPayContactSuccess checks a channel contract after setPayContact gets code "706". Each
 * poll cancels any running timer before starting its own.
 */
package com.app.shanghai.metro.ui.payset.other.lanzhou;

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
public class LanZhouPayListOpenPresenter extends LanZhouPayListOpenContract.Presenter {
    private DataService mDataService;

    @Inject
    public LanZhouPayListOpenPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getRegInfo(String orgID) {
        // Fetches existing registration info and hands the OrgBean straight to showUserRegInfo.
        mDataService.interconnectionGetRegInfo(mView.context(), orgID, new BaseObserverNormal<OrgBean>(mView) {
            @Override
            public void next(OrgBean resultInterconModel) {
                mView.showUserRegInfo(resultInterconModel);
            }
        });
    }

    @Override
    public void setPayContact(String targetOrgID, String targetUserID, PayBean data) {
        mDataService.interconnectionPayContact(mView.context(), targetOrgID, targetUserID, data.getPayChannel(),
                data.getPayInfoID(), data.getPayType(), "metro://com.app.shanghai.metro.thirdopenlist", data.getCardType(),
                new BaseObserverNormal<ResultInterconModel>(mView) {
                    @Override
                    public void next(ResultInterconModel model) {
                        if (StringUtils.equals(model.code, "706")) {
                            queryPayContactSuccess(targetOrgID, targetUserID, data);
                        }
                    }
                });
    }


    @Override
    public void queryPayContactSuccess(String targetOrgID, String targetUserID, PayBean payBean) {
        // Cancelling first stops an earlier poll, whether for registration or a contract, from
        // continuing alongside this one.
        TimeCountUtil.cancel();
        TimeCountUtil.interval(2, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // The tick numbered 2 stops further ticks but still sends its own query below.
                if (number == 2) {
                    TimeCountUtil.cancel();
                }
                mDataService.interconnectionQueryPayContactSuccess(mView.context(), payBean.getPayChannel(), payBean.getPayType(),
                        payBean.getPayInfoID(), targetOrgID, targetUserID, new BaseObserverNormal<RequestResultModel>(mView) {
                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                super.onError(errorCode, errorMsg);
                                LogStrings.sendInterconnectionQrcode(errorCode,errorMsg, BuriedPointUtil.getInstance(),"fail","Lanzhou");
                            }

                            @Override
                            public void next(RequestResultModel model) {
                                // Code 1000 reloads the pay list, and any other code shows the
                                // server message. A success does not cancel the timer here.
                                if (model.code == 1000) {
                                    getPayList(targetOrgID, targetUserID);
                                } else {
                                    mView.showMsg(model.getMessage());
                                }

                            }
                        });
            }
        });
    }

    @Override
    public void queryPayListStatus(String targetOrgID, String targetUserID, PayBean payBean) {
        // Fetches the list and cancels the poll timer if the given channel now appears with isBind
        // == 1. The list, even a null one, is shown either way.
        mDataService.interconnectionGetPayList(mView.context(), targetOrgID, targetUserID, new BaseObserverNormal<List<PayBean>>(mView) {
            @Override
            public void onError(String errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                LogStrings.sendInterconnectionQrcode(errorCode,errorMsg, BuriedPointUtil.getInstance(),"fail","Lanzhou");
            }

            @Override
            public void next(List<PayBean> list) {
                if (list != null) {
                    for (PayBean listOrg : list) {
                        if (StringUtils.equals(listOrg.getPayChannel(), payBean.getPayChannel()) && listOrg.getIsBind() == 1) {
                            //已开通
                            TimeCountUtil.cancel();
                        }
                    }
                }
                mView.showPayList(list);
            }
        });
    }


    @Override
    public void getPayList(String targetOrgID, String targetUserID) {
        // Plain list reload, used after registration info arrives and after a successful contract
        // poll.
        mDataService.interconnectionGetPayList(mView.context(), targetOrgID, targetUserID, new BaseObserverNormal<List<PayBean>>(mView) {
            @Override
            public void next(List<PayBean> resultInterconModel) {
                mView.showPayList(resultInterconModel);
            }
        });
    }

    @Override
    public void getGetAnnouncement(String orgID) {
        // The announcement string is passed through unchanged; the fragment decides whether it is
        // a URL or HTML.
        mDataService.interconnectionGetAnnouncement(mView.context(), orgID, new BaseObserverNormal<String>(mView) {
            @Override
            public void next(String html) {
                mView.showAnnouncement(html);
            }
        });
    }

    /**
     * 开始授权
     */
    @Override
    public void startUserReg(String orgID) {
        // Loading is shown here by hand because the observer is the no-loading kind. Each exit
        // path must therefore call hideLoading itself.
        mView.showLoading();
        mDataService.interconnectionStartUserReg(mView.context(), orgID, new BaseObserverNormalNoLoading<UserRegBean>(mView) {
            @Override
            public void onError(String errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                mView.hideLoading();
            }

            @Override
            public void next(UserRegBean resultInterconModel) {
                // A null result hides loading and stops the flow without any message.
                if (resultInterconModel != null) {
                    //TX hash只代表用户支付授权申请发出成功，后续需要做一次查询：
                    queryUserReg(orgID, resultInterconModel.getTxHash());
                } else {
                    mView.hideLoading();
                }
            }
        });
    }


    /**
     * 查询授权
     */
    @Override
    public void queryUserReg(String orgID, String txHash) {
        if (mView != null) {
            mView.showLoading();
        }
        TimeCountUtil.cancel();
        TimeCountUtil.interval(2, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // The tick numbered 2 also ends the loading state, even if its query is still
                // pending.
                if (number == 2) {
                    TimeCountUtil.cancel();
                    mView.hideLoading();
                }
                mDataService.interconnectionQueryRegInfo(mView.context(), txHash, orgID,
                        new BaseObserverNormalNoLoading<OrgBean>(mView) {
                            @Override
                            public void onError(String errorCode, String errorMsg) {
                                // Errors on earlier ticks are ignored so polling can retry. Only
                                // an error on tick 2 is shown and logged.
                                if (number == 2) {
                                    mView.hideLoading();
                                    mView.showMsg(errorMsg);
                                    LogStrings.sendInterconnectionQrcode(errorCode,errorMsg, BuriedPointUtil.getInstance(),"fail","Lanzhou");
                                }
                            }

                            @Override
                            public void next(OrgBean orgBean) {
                                // The first successful query stops polling and hands the OrgBean
                                // to the fragment.
                                TimeCountUtil.cancel();
                                mView.showUserRegInfo(orgBean);
                                mView.hideLoading();
                            }
                        });
            }
        });
    }

}
