/*
 * Loads and refreshes the open status of payment channels for one merchant code and reports to the
 * view. openCard stores the code and, unless it matches CityCodeHz, CityCodeNb or CityCodeNj,
 * calls the open-card service before loading the list. Those three codes load the list by reading
 * the merchant list and building a one-entry list for the merchant; other codes fetch the pay list
 * directly. getSignData fetches sign info for the view to launch, queryOpenStatus polls on the
 * shared TimeCountUtil timer, and querySpecialStatus checks once and either reports success or
 * restarts signing.
 */
package com.app.shanghai.metro.ui.payset.other.hefei;

import app.metro.tracking.util.LogStrings;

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
public class HeFeiPayListOpenPresenter extends HeFeiPayListOpenContract.Presenter {

    private DataService mDataService;

    /**
     * Set only by openCard, so the no-argument getOpenList and querySpecialStatus depend on
     * openCard having run first.
     */
    private String merchantCode;

    @Inject
    public HeFeiPayListOpenPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getOpenList() {
        getOpenList(merchantCode);
    }

    private void getOpenList(String merchantCode) {
        // With no attached view nothing is requested and no loading is shown.
        if (mView != null) {
            mView.showLoading();

            // Codes other than the three named cities fetch the pay list for the merchant
            // directly.
            if (!LogStrings.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", merchantCode)
                    && !LogStrings.isCityCodeEqual(CityCode.CityCodeNb, new StringBuilder(), "", merchantCode)
                    && !LogStrings.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", merchantCode)) {
                mDataService.interconnectwzGetpaylistPost(merchantCode, new BaseObserver<ChannelPayRsp>(mView) {
                    @Override
                    public void onError(String errCode, String errMsg) {
                        // Errors on this route only hide loading; no message is shown.
                        mView.hideLoading();
                    }

                    @Override
                    public void next(ChannelPayRsp rsp) {
                        mView.hideLoading();
                        // Only errCode "9999" shows the list; any other code shows errMsg instead.
                        if (StringUtils.equals(rsp.errCode, "9999")) {
                            mView.showOpenList(rsp.list);
                        } else {
                            mView.showMsg(rsp.errMsg);
                        }
                    }
                });
            } else {
                mDataService.interconnectGetmerchantlistGet(new BaseObserver<MerchantListResp>(mView) {
                    @Override
                    public void onError(String errCode, String errMsg) {
                        mView.hideLoading();
                        mView.showMsg(errMsg);
                    }

                    @Override
                    public void next(MerchantListResp rsp) {
                        mView.hideLoading();
                        if ("9999".equals(rsp.errCode)){
                            // Cancels the same timer queryOpenStatus runs on, ending any poll in
                            // progress once the list arrives.
                            TimeCountUtil.cancel();
                            List<QrMarchant> list = rsp.data;
                            if (list != null) {
                                // Each merchant whose merchantId matches yields a one-item list
                                // with the CityPayCodeAlipay channel and that merchant's state;
                                // with several matches the last one shown wins, and with none the
                                // view keeps its old list.
                                for (QrMarchant marchant : list) {//过滤状态
                                    if (StringUtils.equals(marchant.merchantId, merchantCode)) {
                                        ArrayList<ChannelPayDetail> data = new ArrayList<>();
                                        ChannelPayDetail e = new ChannelPayDetail();
                                        e.ChannelPay = CityPayCode.CityPayCodeAlipay.getCityPayCode();
                                        e.Status = marchant.state;

                                        data.add(e);
                                        mView.showOpenList(data);
                                    }
                                }

                            }
                        } else {
                            mView.showMsg(rsp.errMsg);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void getSignData(String channelPay, String merchantCode, String feeSum) {
        mView.showLoading();
        mDataService.interconnectwzBindcardPost(channelPay, merchantCode, "metro://com.app.shanghai.metro.thirdopenlist", feeSum, new BaseObserver<PaySignRsp>(mView) {
            @Override
            public void onError(String errCode, String errMsg) {
                mView.hideLoading();
            }

            @Override
            public void next(PaySignRsp rsp) {
                mView.hideLoading();
                // Only errCode "9999" forwards the sign info; other codes end silently after
                // loading is hidden.
                if (StringUtils.equals("9999", rsp.errCode)) {
                    mView.toSign(rsp.signInfo, channelPay);
                }
            }
        });
    }

    @Override
    public void openCard(String marchantCode) {
        mView.showLoading();

        // Stored before branching so every later getOpenList call sees this code.
        merchantCode = marchantCode;

        // The three city codes skip the open-card call and go straight to the list.
        if(LogStrings.isCityCodeEqual(CityCode.CityCodeHz,new StringBuilder(),"",marchantCode)){
            getOpenList();
            return;
        }

        if(LogStrings.isCityCodeEqual(CityCode.CityCodeNb,new StringBuilder(),"",marchantCode)){
            getOpenList();
            return;
        }

        if(LogStrings.isCityCodeEqual(CityCode.CityCodeNj,new StringBuilder(),"",marchantCode)){
            getOpenList();
            return;
        }

        mDataService.interconnectOpencardNewGet(marchantCode, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errCode, String errMsg) {
                mView.hideLoading();
                mView.showMsg(errMsg);
            }

            @Override
            public void next(commonRes rsp) {
                // On success loading stays visible, because getOpenList shows it again and hides
                // it on its own response.
                if ("9999".equals(rsp.errCode)) {
                    getOpenList();
                } else {
                    mView.hideLoading();
                    mView.showMsg(rsp.errMsg);
                }
            }
        });
    }

    /**
     * Debounce flag for queryOpenStatus, cleared 800ms after each accepted call.
     */
    private boolean isQuery;

    public void queryOpenStatus(String marchantCode, String channelPay) {
        // A call within 800ms of an accepted one is dropped; for example, two fragmentShow calls
        // 300ms apart start only one poll.
        if (!isQuery) {
            if (mView != null) {
                mView.showLoading();
            }
            isQuery = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isQuery = false;
                }
            }, 800);

            // Stops any earlier poll so only one interval runs at a time.
            TimeCountUtil.cancel();
            TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    // The tick numbered 2 stops the timer and hides loading, but still falls
                    // through to run one more query below.
                    if (number == 2) {
                        TimeCountUtil.cancel();
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                    // For the three city codes each tick reloads the list instead of querying sign
                    // status.
                    if(LogStrings.isCityCodeEqual(CityCode.CityCodeHz,new StringBuilder(),"",marchantCode)){
                        getOpenList();
                        return;
                    }

                    if(LogStrings.isCityCodeEqual(CityCode.CityCodeNb,new StringBuilder(),"",marchantCode)){
                        getOpenList();
                        return;
                    }

                    if(LogStrings.isCityCodeEqual(CityCode.CityCodeNj,new StringBuilder(),"",marchantCode)){
                        getOpenList();
                        return;
                    }

                    // Errors are ignored, and a non-"9999" code or a false state leaves the timer
                    // running until the tick numbered 2.
                    mDataService.interconnectxmSignqueryPost(marchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
                        @Override
                        public void onError(String errCode, String errMsg) {

                        }

                        @Override
                        public void next(PayResultRsp rsp) {
                            if (StringUtils.equals(rsp.errCode, "9999")) {
                                if (rsp.state) {
                                    // Once signed, polling stops and the full list is reloaded to
                                    // refresh every card.
                                    TimeCountUtil.cancel();
                                    getOpenList();//全面刷新状态
                                    mView.hideLoading();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * One-off check: the query uses the merchantCode field, and a false state requests sign data
     * again with the marchantCode argument, restarting the signing flow.
     */
    public void querySpecialStatus(String channelPay, String marchantCode) {
        mDataService.interconnectxmSignqueryPost(merchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
            @Override
            public void next(PayResultRsp rsp) {
                // Any code other than "9999", and any error, leaves the view unchanged.
                if (StringUtils.equals(rsp.errCode, "9999")) {
                    if (rsp.state) {
                        mView.showOpenSuccess();
                        mView.hideLoading();
                    } else {
                        getSignData(channelPay, marchantCode, null);
                    }
                }
            }

            @Override
            public void onError(String errCode, String errMsg) {

            }
        });
    }
}
