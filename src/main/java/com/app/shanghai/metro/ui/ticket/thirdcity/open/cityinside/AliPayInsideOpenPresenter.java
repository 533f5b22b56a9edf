/*
 * Performs the network steps of opening a partner pay channel through DataService and reports each
 * result to the attached view. Registration is a two-step handshake: startUserReg obtains a
 * transaction hash, and queryUserReg polls with it until registration info arrives. Linking a
 * channel is one request judged by its result code, and queryOpenQrCode polls for a QR code as a
 * second way to confirm the channel opened. Both polls use the static TimeCountUtil timer,
 * cancelling it before they start and again once a result or the tick numbered 2 arrives. Failures
 * in several steps are also sent to tracking through LogStrings.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.cityinside;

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
public class AliPayInsideOpenPresenter extends AliPayInsideOpenContract.Presenter {
    private DataService mDataService;

    @Inject
    public AliPayInsideOpenPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getGetAnnouncement(String targetOrgID) {
        // The announcement string is passed through unchanged; showAnnouncement decides whether it
        // is a URL or HTML.
        mDataService.interconnectionGetAnnouncement(mView.context(), targetOrgID, new BaseObserverNormal<String>(mView) {
            @Override
            public void next(String string) {
                mView.showAnnouncement(string);
            }
        });
    }

    @Override
    public void getPayList(String OrgId, String userId) {
        mDataService.interconnectionGetPayList(mView.context(), OrgId, userId, new BaseObserverNormal<List<PayBean>>(mView) {
            @Override
            public void next(List<PayBean> payBeans) {
                mView.showPayList(payBeans);
            }
        });
    }

    @Override
    public void getRegInfo(String targetOrgID) {
        mDataService.interconnectionGetRegInfo(mView.context(), targetOrgID, new BaseObserverNormal<OrgBean>(mView) {
            @Override
            public void onError(String code, String msg) {
                // Base error handling runs first, then the failure is logged to tracking.
                super.onError(code, msg);
                LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "Hangzhou");
            }

            @Override
            public void next(OrgBean orgBean) {
                mView.showUserRegInfo(orgBean);
            }
        });

    }


    public void queryOpenQrCode(String targetOrgId) {
        mView.showLoading();
        // Stops any running poll, so only one timer drives requests at a time.
        TimeCountUtil.cancel();
        // Poll for the QR code; receiving one means opening succeeded.
        TimeCountUtil.interval(2, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // The tick numbered 2 cancels the timer but still sends its own request below,
                // making that request the last one of this poll.
                if (number == 2l) {
                    TimeCountUtil.cancel();
                }
                mDataService.interconnectionGetQRCode(mView.context(), targetOrgId, "metro://com.app.shanghai.metro.thirdopen", new QRCode.GetQrCodeListener() {
                    @Override
                    public void onBimap(Bitmap bitmap, String qrCode) {
                        // Any delivered bitmap counts as success; the QR code string itself is not
                        // used here.
                        TimeCountUtil.cancel();
                        mView.openSuccess();
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // Only the last tick's failure reaches the user, as in queryUserReg.
                        if (mView != null && number == 2l) {
                            mView.showMsg(errorMsg);
                        }
                    }
                }, new BaseObserverNormal<QRCode>(mView) {
                    // next is left empty; success is handled only by the listener's onBimap.
                    @Override
                    public void next(QRCode qrCoed) {

                    }
                });
            }

        });
    }

    @Override
    public void queryUserReg(String targetOrgID, String txHash) {
        // The NoLoading observer below leaves the loading indicator to this method, which hides it
        // on the last tick or on success.
        if (mView != null) {
            mView.showLoading();
        }
        TimeCountUtil.cancel();
        TimeCountUtil.interval(2, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if (number == 2l) {
                    TimeCountUtil.cancel();
                    mView.hideLoading();
                }
                // Each tick queries by txHash. Failures before tick 2 stay silent, so later ticks
                // can still succeed.
                mDataService.interconnectionQueryRegInfo(mView.context(), txHash, targetOrgID, new BaseObserverNormalNoLoading<OrgBean>(mView) {
                    @Override
                    public void onError(String code, String msg) {
                        if (number == 2l) {
                            mView.hideLoading();
                            mView.showMsg(msg);
                            LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "Hangzhou");
                        }
                    }

                    @Override
                    public void next(OrgBean orgBean) {
                        // The first registration info to arrive ends the poll and goes to the
                        // view, which then requests the pay list.
                        TimeCountUtil.cancel();
                        mView.showUserRegInfo(orgBean);
                        mView.hideLoading();
                    }
                });
            }
        });
    }

    @Override
    public void setPayContact(String OrgId, String userId, PayBean payBean) {
        mDataService.interconnectionPayContact(mView.context(), OrgId, userId, payBean.getPayChannel(), payBean.getPayInfoID(), payBean.getPayType(),
                "metro://com.app.shanghai.metro.thirdopen", payBean.getCardType(), new BaseObserverNormal<ResultInterconModel>(mView) {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "Hangzhou");
            }

            @Override
            public void next(ResultInterconModel resultInterconModel) {
                // Only result code 1000 counts as opened. Any other code shows the server message
                // and records a tracking failure event.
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
    public void startUserReg(String targetOrgID) {
        // Loading stays visible through the handshake; queryUserReg's poll or onError here hides
        // it.
        mView.showLoading();
        mDataService.interconnectionStartUserReg(mView.context(), targetOrgID, new BaseObserverNormalNoLoading<UserRegBean>(mView) {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                mView.hideLoading();
                LogStrings.sendInterconnectionQrcode(code, msg, BuriedPointUtil.getInstance(), "fail", "Hangzhou");
            }

            @Override
            public void next(UserRegBean userRegBean) {
                // A non-null result carries the transaction hash that queryUserReg polls with; a
                // null result starts no poll.
                if (userRegBean != null) {
                    queryUserReg(targetOrgID, userRegBean.getTxHash());
                }
            }
        });
    }
}
