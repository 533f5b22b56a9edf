/*
 * Carries out the Ningbo opening flow's server calls for NingBoOpenFragment through DataService
 * and turns each reply into a view callback. startUserReg gets a transaction hash and hands it to
 * queryUserReg, which polls until registration info arrives. setPayContact submits the chosen pay
 * channel, and queryOpenQrCode polls the QR-code query to confirm opening. Both polls use the
 * static TimeCountUtil timer and cancel it before starting, so only one poll runs at a time.
 * Failures are sent to LogStrings or BuriedPointUtil with a "fail" result and "Ningbo".
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.ningbo;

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
public class NingBoOpenPresenter extends NingBoOpenContract.Presenter {


    private DataService mDataService;

    @Inject
    public NingBoOpenPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getGetAnnouncement(String targetOrgID) {
        mDataService.interconnectionGetAnnouncement(mView.context(), targetOrgID, new BaseObserverNormal<String>(mView) {
            @Override
            public void next(String s) {
                mView.showAnnouncement(s);
            }
        });
    }

    @Override
    public void getPayList(String targetOrgID, String targetUserID) {

        mDataService.interconnectionGetPayList(mView.context(), targetOrgID, targetUserID, new BaseObserverNormal<List<PayBean>>(mView) {
            @Override
            public void next(List<PayBean> s) {
                mView.showPayList(s);
            }
        });
    }

    @Override
    public void getRegInfo(String targetOrgID) {
        mDataService.interconnectionGetRegInfo(mView.context(), targetOrgID, new BaseObserverNormal<OrgBean>(mView) {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                // Runs the base error handling first, then records the failure for tracking.
                LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "Ningbo");
            }

            @Override
            public void next(OrgBean s) {
                mView.showUserRegInfo(s);
            }
        });
    }


    public void queryOpenQrCode(String targetOrgID) {

        mView.showLoading();
        // Stops any poll still running from queryUserReg or an earlier call before starting a new
        // one.
        TimeCountUtil.cancel();
        TimeCountUtil.interval(2, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // The tick numbered 2 stops the timer but still sends its own request, so it is
                // the last attempt.
                if (number == 2) {
                    TimeCountUtil.cancel();
                }
                mDataService.interconnectionGetQRCode(mView.context(), targetOrgID, "metro://com.app.shanghai.metro.thirdopen", new QRCode.GetQrCodeListener() {
                    @Override
                    public void onBimap(Bitmap bitmap, String s) {
                        // A returned bitmap means the code is available, so polling ends early and
                        // the screen switches to success.
                        TimeCountUtil.cancel();
                        mView.openSuccess();
                    }

                    @Override
                    public void onError(String s, String s1) {
                        // Only the last tick's failure is shown and tracked, as in queryUserReg.
                        if (mView != null && number == 2) {
                            mView.showMsg(s1);
                            LogStrings.sendInterconnectionQrcode(s, s1, BuriedPointUtil.getInstance(), "fail", "Ningbo");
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
    public void queryUserReg(final String targetOrgID, final String txHash) {

        // The null check covers the view being detached before the call.
        if (mView != null) {
            mView.showLoading();
        }
        TimeCountUtil.cancel();
        TimeCountUtil.interval(2, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if (number == 2) {
                    TimeCountUtil.cancel();
                    // Loading is hidden on the final tick; a failing final request hides it again
                    // and shows the message.
                    mView.hideLoading();
                }
                mDataService.interconnectionQueryRegInfo(mView.context(), txHash, targetOrgID, new BaseObserverNormalNoLoading<OrgBean>(mView) {


                    @Override
                    public void onError(String code, String msg) {
                        // Failures on earlier ticks are silent so polling can keep retrying.
                        if (number == 2) {
                            mView.hideLoading();
                            mView.showMsg(msg);
                            LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "Ningbo");
                        }
                    }

                    @Override
                    public void next(OrgBean s) {
                        // Registration info ends polling at once, whatever tick it came on.
                        TimeCountUtil.cancel();
                        mView.showUserRegInfo(s);
                        mView.hideLoading();
                    }
                });
            }
        });


    }


    @Override
    public void setPayContact(String targetOrgID, String targetUserID, PayBean payBean) {

        mDataService.interconnectionPayContact(mView.context(), targetOrgID, targetUserID, payBean.getPayChannel(),
                payBean.getPayInfoID(), payBean.getPayType(), "metro://com.app.shanghai.metro.thirdopen", payBean.getCardType(),

                new BaseObserverNormal<ResultInterconModel>(mView) {


                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "Ningbo");
                    }

                    @Override
                    public void next(ResultInterconModel model) {
                        // Only code "1000" counts as opened; any other code shows the server
                        // message and is tracked directly through BuriedPointUtil.
                        if (StringUtils.equals(model.code, "1000")) {
                            mView.openSuccess();
                        } else {
                            mView.showMsg(model.getMessage());
                            BuriedPointUtil.getInstance().InterconnectionQrcode("fail", model.getMessage(), "Ningbo");
                        }
                    }
                });
    }


    @Override
    public void startUserReg(final String targetOrgID) {

        // The no-loading observer does not manage the indicator, so it is shown here and hidden in
        // onError; on success, queryUserReg takes it over.
        mView.showLoading();

        mDataService.interconnectionStartUserReg(mView.context(), targetOrgID, new BaseObserverNormalNoLoading<UserRegBean>(mView) {

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                mView.hideLoading();
                LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "Ningbo");
            }

            @Override
            public void next(UserRegBean s) {

                if (s != null) {
                    // The transaction hash from the start response is what queryUserReg polls on,
                    // together with the org ID.
                    queryUserReg(targetOrgID, s.getTxHash());
                }

            }
        });
    }
}
