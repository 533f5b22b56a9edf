/*
 * Fetches and re-checks the payment channels that can be opened for a city merchant through
 * DataService, and drives the view's loading state, messages and results. openCard stores the
 * merchant code and first calls the open-card endpoint (skipped for the Hangzhou, Ningbo and
 * Nanjing codes), then loads the list. querySpecialStatus checks one channel and either reports
 * success or falls through to getSignData, whose "9999" answer goes back to the view through
 * toSign. queryOpenStatus polls the same sign-status endpoint on the shared TimeCountUtil timer
 * until it confirms the channel or the timer stops. Every response handler treats errCode "9999"
 * as success.
 */
package com.app.shanghai.metro.ui.payset.other.wenzhou;

import android.os.Handler;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.MerchantListResp;
import com.app.shanghai.metro.output.PayResultRsp;
import com.app.shanghai.metro.output.PaySignRsp;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class WenZhouPayListOpenPresenter extends WenZhouPayListOpenContract.Presenter {


    private DataService mDataService;
    /**
     * Set only by openCard and read by getOpenList() and querySpecialStatus, so openCard must run
     * before either of those.
     */
    private String merchantCode;

    @Inject
    public WenZhouPayListOpenPresenter(DataService dataService) {
        this.mDataService = dataService;
    }


    @Override
    public void getOpenList() {
        getOpenList(merchantCode);
    }


    @Override
    public void getSignData(String channelPay, String merchartNo, String signData) {
        mView.showLoading();
        mDataService.interconnectwzBindcardPost(channelPay, merchartNo, "metro://com.app.shanghai.metro.thirdopenlist"
                , signData, new BaseObserver<PaySignRsp>(mView) {
                    @Override
                    public void onError(String errorCode, String msg) {
                        mView.hideLoading();
                    }

                    @Override
                    public void next(PaySignRsp paySignRsp) {
                        mView.hideLoading();
                        if (StringUtils.equals("9999", paySignRsp.errCode)) {
                            mView.toSign(paySignRsp.signInfo, channelPay);
                        }
                    }
                });

    }

    /**
     * Hangzhou, Ningbo and Nanjing codes go straight to the list. Any other code must first get
     * "9999" from the open-card call; otherwise loading is hidden and the server message is shown.
     * On success, loading stays visible until getOpenList's handler hides it.
     */
    @Override
    public void openCard(String code) {
        mView.showLoading();
        merchantCode=code;
        if ((CityCode.CityCodeHz + "").equals(code)
                ||(CityCode.CityCodeNb + "").equals(code)
                ||(CityCode.CityCodeNj + "").equals(code)){
            getOpenList();
            return;
        }
        mDataService.interconnectOpencardNewGet(code, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errorCode, String msg) {
                mView.hideLoading();
                mView.showMsg(msg);
            }

            @Override
            public void next(commonRes commonRes) {
                if ("9999".equals(commonRes.errCode)) {
                    getOpenList();
                } else {
                    mView.hideLoading();
                    mView.showMsg(commonRes.errMsg);
                }
            }
        });
    }


    /**
     * Debounce flag: set on entry and cleared by a Handler post 800 ms later, so repeated calls
     * within that window return at once.
     */
    private boolean isQuery;
    public void queryOpenStatus(String code, String channelPay) {
        if (isQuery)
            return;
        if (null!=mView){
            mView.showLoading();
        }
        isQuery = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isQuery = false;
            }
        }, 800);
        // Any earlier countdown is cancelled first, so only one poll runs at a time on the shared
        // timer.
        TimeCountUtil.cancel();
        TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // The tick numbered 2 stops the timer and hides loading, but that tick still sends
                // its query below.
                if (number == 2) {
                    TimeCountUtil.cancel();
                    if (null!=mView){
                        mView.hideLoading();
                    }
                }
                // For the three merchant-list cities each tick just reloads the list; getOpenList
                // cancels the timer once the list loads with "9999".
                if ((CityCode.CityCodeHz + "").equals(code)
                        ||(CityCode.CityCodeNb + "").equals(code)
                        ||(CityCode.CityCodeNj + "").equals(code)){
                    getOpenList();
                    return;
                }
                mDataService.interconnectxmSignqueryPost(code, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
                    @Override
                    public void next(PayResultRsp signRess) {
                        // A successful, signed state stops polling and reloads the list. Errors
                        // and unsigned states are ignored, so the next tick retries.
                        if (StringUtils.equals(signRess.errCode, "9999") && signRess.state) {
                            TimeCountUtil.cancel();
                            getOpenList();
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String msg) {

                    }
                });
            }
        });
    }

    /**
     * The status is queried with the stored merchantCode, while sign data is requested with
     * merchartNo. Success requires errCode "9999": a signed state shows the success view, an
     * unsigned one asks for sign data with no extra sign payload, and any other code or an error
     * leaves the view unchanged.
     */
    public void querySpecialStatus(String channelPay, String merchartNo) {
        mDataService.interconnectxmSignqueryPost(merchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
            @Override
            public void next(PayResultRsp baseRes) {
                if (StringUtils.equals(baseRes.errCode, "9999")) {
                    if (baseRes.state) {
                        mView.showOpenSuccess();
                        mView.hideLoading();
                    } else {
                        getSignData(channelPay, merchartNo, null);
                    }

                }
            }

            @Override
            public void onError(String errorCode, String msg) {

            }
        });

    }

    /**
     * Does nothing once the view is gone. For the three list cities it builds a single Alipay row
     * from the matching merchant's state; each match calls showOpenList again, and if nothing
     * matches the list is left as it was.
     */
    private void getOpenList(String merchartNo) {
        if (null != mView) {
            mView.showLoading();
            // Hangzhou, Ningbo and Nanjing merchants are looked up in the merchant list
            if ((CityCode.CityCodeHz + "").equals(merchartNo)
                    ||(CityCode.CityCodeNb + "").equals(merchartNo)
                    ||(CityCode.CityCodeNj + "").equals(merchartNo)) {
                mDataService.interconnectGetmerchantlistGet(new BaseObserver<MerchantListResp>(mView) {
                    @Override
                    public void onError(String errorCode, String msg) {
                        mView.hideLoading();
                        mView.showMsg(msg);
                    }

                    @Override
                    public void next(MerchantListResp commonRes) {
                        mView.hideLoading();
                        if ("9999".equals(commonRes.errCode)) {
                            TimeCountUtil.cancel();
                            List<QrMarchant> qrMarchants = commonRes.data;
                            if (null != qrMarchants) {
                                for (QrMarchant qrMarchant : qrMarchants) {
                                    if (StringUtils.equals(qrMarchant.merchantId, merchartNo)) {
                                        List<ChannelPayDetail> channelPayDetailList = new ArrayList<>();
                                        ChannelPayDetail channelPayDetail = new ChannelPayDetail();
                                        channelPayDetail.ChannelPay = CityPayCode.CityPayCodeAlipay.getCityPayCode();
                                        channelPayDetail.Status = qrMarchant.state;
                                        channelPayDetailList.add(channelPayDetail);
                                        mView.showOpenList(channelPayDetailList);
                                    }
                                }
                            }
                        } else {
                            mView.showMsg(commonRes.errMsg);
                        }
                    }
                });
                return;
            }
            // Other cities use the channel list from the Wenzhou pay-list endpoint as it is, or
            // show errMsg when errCode is not "9999".
            mDataService.interconnectwzGetpaylistPost(merchartNo, new BaseObserver<ChannelPayRsp>(mView) {
                @Override
                public void onError(String errorCode, String msg) {
                    mView.hideLoading();
                }

                @Override
                public void next(ChannelPayRsp baseRes) {
                    mView.hideLoading();
                    if (StringUtils.equals(baseRes.errCode, "9999")) {
                        mView.showOpenList(baseRes.list);
                    } else {
                        mView.showMsg(baseRes.errMsg);
                    }
                }
            });

        }
    }


}
