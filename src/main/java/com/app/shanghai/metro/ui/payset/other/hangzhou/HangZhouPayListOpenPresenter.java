/*
 * Loads the open state of pay channels for a merchant code and pushes results to the view.
 * openCard records the code that later calls reuse. For the Hz, Nb and Nj codes it goes straight
 * to the merchant list and builds a single Alipay row from the matching merchant; for other codes
 * it first calls the open-card service and then reads the pay list. queryOpenStatus polls through
 * the shared TimeCountUtil timer, while querySpecialStatus checks once and, if the channel is
 * still closed, requests sign data that reaches the view through toSign. Service responses move
 * the flow on only when errCode is "9999".
 */
package com.app.shanghai.metro.ui.payset.other.hangzhou;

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
public class HangZhouPayListOpenPresenter extends HangZhouPayListOpenContract.Presenter {

    private DataService mDataService;

    /**
     * Set by openCard and read by getOpenList() and querySpecialStatus, so openCard must run first
     * or those calls use null.
     */
    private String merchantCode;

    /**
     * Debounce flag for queryOpenStatus, cleared by a delayed handler 800 ms after it is set.
     */
    private boolean isQuery;

    @Inject
    public HangZhouPayListOpenPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void getOpenList() {
        getOpenList(merchantCode);
    }

    @Override
    public void getSignData(final String channelPay, final String mechNo, String uid) {
        mView.showLoading();
        mDataService.interconnectwzBindcardPost(channelPay, mechNo, "metro://com.app.shanghai.metro.thirdopenlist", uid, new BaseObserver<PaySignRsp>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
            }

            @Override
            public void next(PaySignRsp data) {
                mView.hideLoading();
                // Sign data reaches the view only on errCode "9999"; any other code just ends the
                // loading state without a message.
                if (StringUtils.equals("9999", data.errCode)) {
                    mView.toSign(data.signInfo, channelPay);
                }
            }
        });
    }

    @Override
    public void openCard(final String merchantCode) {
        mView.showLoading();
        this.merchantCode = merchantCode;
        // These three codes skip the open-card request and load the list directly; the loading
        // shown above is hidden by getOpenList's callbacks.
        if ((CityCode.CityCodeHz + "").equals(merchantCode)
                || (CityCode.CityCodeNb + "").equals(merchantCode)
                || (CityCode.CityCodeNj + "").equals(merchantCode)) {
            getOpenList();
        }else {
            mDataService.interconnectOpencardNewGet(merchantCode, new BaseObserver<commonRes>(mView) {
                @Override
                public void onError(String code, String msg) {
                    mView.hideLoading();
                    mView.showMsg(msg);
                }

                @Override
                public void next(commonRes data) {
                    // Any other errCode stops here with the server message, so the list is not
                    // loaded.
                    if ("9999".equals(data.errCode)) {
                        getOpenList();
                    } else {
                        mView.hideLoading();
                        mView.showMsg(data.errMsg);
                    }
                }
            });
        }
    }

    public void queryOpenStatus(final String merchantCode,final String channelPay) {
        // Calls within 800 ms of an accepted call return at once, leaving the running timer
        // untouched.
        if (isQuery)
            return;
        isQuery = true;

        if (mView != null) {
            mView.showLoading();
        }

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isQuery = false;
            }
        }, 800);

        // Cancels any earlier poll so only one timer drives the callback below.
        TimeCountUtil.cancel();
        TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // When the tick number reaches 2 the timer is stopped and loading hidden, yet the
                // query below still runs for that tick.
                if (number == 2) {
                    TimeCountUtil.cancel();
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }
                // For Hz, Nb and Nj each tick reloads the merchant list, and a successful load
                // cancels the timer itself.
                if ((CityCode.CityCodeHz + "").equals(merchantCode) || (CityCode.CityCodeNb + "").equals(merchantCode) || (CityCode.CityCodeNj + "").equals(merchantCode)) {
                    getOpenList();
                }else {
                    // Other codes ask the sign-query service; errors are ignored and the next tick
                    // simply tries again.
                    mDataService.interconnectxmSignqueryPost(merchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
                        @Override
                        public void onError(String code, String msg) {

                        }

                        @Override
                        public void next(PayResultRsp data) {
                            if (StringUtils.equals(data.errCode, "9999")) {
                                // A true state ends polling early and refreshes the list; a false
                                // state waits for the next tick.
                                if (data.state) {
                                    TimeCountUtil.cancel();
                                    getOpenList();
                                    mView.hideLoading();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    public void querySpecialStatus(final String channelPay, final String mechNo) {
        // Queries with the stored merchantCode, not mechNo; mechNo only goes on to getSignData.
        mDataService.interconnectxmSignqueryPost(merchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void next(PayResultRsp data) {
                if (StringUtils.equals(data.errCode, "9999")) {
                    if (data.state) {
                        mView.showOpenSuccess();
                        mView.hideLoading();
                    }else {
                        // Still closed, so sign data is fetched for the view to send the user to
                        // Alipay.
                        getSignData(channelPay, mechNo, null);
                    }
                }
            }
        });
    }

    private void getOpenList(String cityCode) {
        // Returns without any request when no view is attached.
        if (mView == null) return;
        mView.showLoading();
        // Hangzhou, Ningbo and Nanjing take their state from the merchant list instead of the pay list
        if (!((CityCode.CityCodeHz + "").equals(cityCode) || (CityCode.CityCodeNb + "").equals(cityCode)
                || (CityCode.CityCodeNj + "").equals(cityCode))) {
            // Codes other than the three use the pay-list service, which returns the channel rows
            // ready to show.
            mDataService.interconnectwzGetpaylistPost(cityCode, new BaseObserver<ChannelPayRsp>(mView) {
                @Override
                public void onError(String code, String msg) {
                    mView.hideLoading();
                }

                @Override
                public void next(ChannelPayRsp data) {
                    mView.hideLoading();
                    // A non-"9999" code shows the server message and keeps the current list.
                    if (StringUtils.equals(data.errCode, "9999")) {
                        mView.showOpenList(data.list);
                    } else {
                        mView.showMsg(data.errMsg);
                    }
                }
            });
        } else {
            mDataService.interconnectGetmerchantlistGet(new BaseObserver<MerchantListResp>(mView) {
                @Override
                public void onError(String code, String msg) {
                    mView.hideLoading();
                    mView.showMsg(msg);
                }

                @Override
                public void next(MerchantListResp data) {
                    if ("9999".equals(data.errCode)) {
                        // A successful merchant list stops any polling timer, since the state is
                        // now known.
                        TimeCountUtil.cancel();
                        List<QrMarchant> merchantCode = data.data;
                        if (merchantCode != null) {
                            mView.hideLoading();
                            // Each merchant whose merchantId matches builds its own one-row Alipay
                            // list, so with several matches the last one shown wins and with none
                            // the view keeps its old list; loading is hidden only when data is
                            // non-null.
                            for (QrMarchant q : merchantCode) {
                                if (StringUtils.equals(q.merchantId, cityCode)) {
                                    ArrayList<ChannelPayDetail> list = new ArrayList<>();
                                    ChannelPayDetail channelPayDetail = new ChannelPayDetail();
                                    channelPayDetail.ChannelPay = CityPayCode.CityPayCodeAlipay.getCityPayCode();
                                    channelPayDetail.Status = q.state;
                                    list.add(channelPayDetail);
                                    mView.showOpenList(list);
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
