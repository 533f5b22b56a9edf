/*
 * Presenter that runs the Hangzhou interconnection calls through DataService and hands each result
 * to the fragment's view methods. Registration runs in two stages: startUserReg yields a tx hash,
 * and queryUserReg polls the registration info with it. Pay-list and pay-contract requests follow
 * once the view has an OrgBean. queryUserReg and queryOpenQrCode share the static TimeCountUtil
 * timer, and each cancels it first, so starting one stops the other's polling. Most failures go to
 * the tracking log tagged "fail" and "Hangzhou".
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.hangzhou;

import app.metro.tracking.util.LogStrings;

import android.graphics.Bitmap;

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
import com.ucitychina.iafc.intercon.Model.ResultInterconModel;
import com.ucitychina.iafc.intercon.QRCode;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class HangZhouOpenPresenter extends HangZhouOpenContract.Presenter {


    private DataService mDataService;

    @Inject
    public HangZhouOpenPresenter(DataService dataService) {
        mDataService = dataService;
    }


    @Override
    public void getRegInfo(String orgId) {
        // BaseObserverNormal takes mView, and super.onError is called first in onError so its
        // default error handling still runs before the tracking log.
        mDataService.interconnectionGetRegInfo(mView.context(),orgId, new BaseObserverNormal<OrgBean>(mView) {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                LogStrings.sendInterconnectionQrcode(code, message, BuriedPointUtil.getInstance(), "fail", "Hangzhou");
            }

            @Override
            public void next(OrgBean orgBean) {
                mView.showUserRegInfo(orgBean);
            }
        });

    }

    @Override
    public void getGetAnnouncement(String orgId) {
        mDataService.interconnectionGetAnnouncement(mView.context(),orgId, new BaseObserverNormal<String>(mView) {
            @Override
            public void next(String content) {
                mView.showAnnouncement(content);
            }
        });
    }

    @Override
    public void getPayList(String orgId, String userId) {
        mDataService.interconnectionGetPayList(mView.context(),orgId, userId, new BaseObserverNormal<List<PayBean>>(mView) {
            @Override
            public void next(List<PayBean> resultInterconModel) {
                mView.showPayList(resultInterconModel);
            }
        });
    }

    @Override
    public void queryUserReg(String orgId, String txRecipt) {
        // Loading is shown once here, and hidden either on the tick numbered 2 or when a query
        // succeeds.
        if (mView != null) {
            mView.showLoading();
        }
        TimeCountUtil.cancel();
        // Every tick fires a new query. The tick numbered 2 cancels the timer and hides loading,
        // so later ticks stop and that tick's request is the last one.
        TimeCountUtil.interval(2, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if (number == 2) {
                    TimeCountUtil.cancel();
                    mView.hideLoading();
                }
                mDataService.interconnectionQueryRegInfo(mView.context(),txRecipt, orgId, new BaseObserverNormalNoLoading<OrgBean>(mView) {
                    @Override
                    public void onError(String code, String message) {
                        // Errors from earlier ticks are dropped silently; only a failure of the
                        // last tick's request is shown and logged.
                        if (number == 2) {
                            mView.hideLoading();
                            mView.showMsg(message);
                            LogStrings.sendInterconnectionQrcode(code, message, BuriedPointUtil.getInstance(), "fail", "Hangzhou");
                        }
                    }

                    @Override
                    public void next(OrgBean orgBean) {
                        // The first successful response stops the polling, so only one success
                        // reaches showUserRegInfo, unless earlier requests are still in flight.
                        TimeCountUtil.cancel();
                        mView.showUserRegInfo(orgBean);
                        mView.hideLoading();
                    }
                });
            }
        });
    }

    public void queryOpenQrCode(String orgId) {
        // Unlike queryUserReg, this path does not check mView for null and does not hide loading
        // on the tick numbered 2.
        mView.showLoading();
        TimeCountUtil.cancel();
        TimeCountUtil.interval(2, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if (number == 2) {
                    TimeCountUtil.cancel();
                }
                // Results come back through the QRCode listener; the observer's next is empty, so
                // its role here is only what BaseObserverNormal does for mView.
                mDataService.interconnectionGetQRCode(mView.context(),orgId, "metro://com.app.shanghai.metro.thirdopen", new QRCode.GetQrCodeListener() {


                    @Override
                    public void onBimap(Bitmap bitmap, String extraInfo) {
                        // Receiving a bitmap counts as the merchant being opened, so polling stops
                        // and the view shows success.
                        TimeCountUtil.cancel();
                        mView.openSuccess();
                    }

                    @Override
                    public void onError(String errCode, String errMsg) {
                        // Only the last tick's failure reaches the user, as in queryUserReg.
                        if (mView != null && number == 2) {
                            mView.showMsg(errMsg);
                            LogStrings.sendInterconnectionQrcode(errCode, errMsg, BuriedPointUtil.getInstance(), "fail", "Hangzhou");
                        }
                    }

                }, new BaseObserverNormal<QRCode>(mView) {
                    @Override
                    public void next(QRCode qrCode) {

                    }
                });
            }
        });

    }

    @Override
    public void setPayContact(String orgId, String userId, PayBean payBean) {
        mDataService.interconnectionPayContact(mView.context(),orgId, userId, payBean.getPayChannel(), payBean.getPayInfoID(), payBean.getPayType(), "metro://com.app.shanghai.metro.thirdopen", payBean.getCardType(), new BaseObserverNormal<ResultInterconModel>(mView) {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                LogStrings.sendInterconnectionQrcode(code, message, BuriedPointUtil.getInstance(), "fail", "Hangzhou");
            }

            @Override
            public void next(ResultInterconModel resultInterconModel) {

                // Only result code "1000" counts as success; any other code shows the server
                // message and is logged through BuriedPointUtil directly, not through LogStrings.
                if (StringUtils.equals(resultInterconModel.code, "1000")) {
                    mView.openSuccess();
                } else {
                    mView.showMsg(resultInterconModel.getMessage());
                    BuriedPointUtil.getInstance().InterconnectionQrcode("fail", resultInterconModel.getMessage(), "Hangzhou");

                }
            }
        });

    }

    @Override
    public void startUserReg(String orgId) {
        // The observer is a no-loading variant, so this method owns the loading indicator, and
        // onError has to hide it by hand.
        mView.showLoading();
        mDataService.interconnectionStartUserReg(mView.context(),orgId, new BaseObserverNormalNoLoading<UserRegBean>(mView) {
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                mView.hideLoading();
                LogStrings.sendInterconnectionQrcode(code, message, BuriedPointUtil.getInstance(), "fail", "Hangzhou");
            }

            @Override
            public void next(UserRegBean userRegBean) {
                // The registration's tx hash becomes the receipt that queryUserReg polls with; a
                // null result starts no polling.
                if (userRegBean != null)
                    queryUserReg(orgId, userRegBean.getTxHash());
            }
        });
    }


}
