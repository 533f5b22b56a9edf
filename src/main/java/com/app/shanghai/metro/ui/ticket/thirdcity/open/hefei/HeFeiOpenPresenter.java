/*
 * Runs the Hefei open-card flow against DataService and reports each outcome to the attached view.
 * openCard must return errCode "9999" before getOpenList loads the channels. getSignData fetches
 * the sign text for one channel and hands it to toSign. queryOpenStatus polls the sign query on a
 * timer until a true state arrives. cityCode is shared by the requests; isQuery and the static
 * TimeCountUtil timer are the state that polling shares across calls.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.hefei;

import app.metro.tracking.util.LogStrings;

import android.os.Handler;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.PayResultRsp;
import com.app.shanghai.metro.output.PaySignRsp;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;

import javax.inject.Inject;

@PerActivity
public class HeFeiOpenPresenter extends HeFeiOpenContract.Presenter {

    private DataService mDataService;
    private boolean isQuery;

    /**
     * Built once per presenter and reused by openCard and getOpenList.
     */
    private String cityCode = LogStrings.append(CityCode.CityCodeHf, new StringBuilder(), "");

    @Inject
    public HeFeiOpenPresenter(DataService dataService) {

        mDataService = dataService;
    }

    private void getOpenList() {
        // Skips the request entirely when no view is attached.
        if (mView != null) {
            mView.hideLoading();
            mDataService.interconnectwzGetpaylistPost(cityCode, new BaseObserver<ChannelPayRsp>(mView) {
                @Override
                public void onError(String code, String msg) {
                    mView.hideLoading();
                }

                @Override
                public void next(ChannelPayRsp channelPayRsp) {
                    mView.hideLoading();
                    // Only errCode "9999" shows the list; any other code shows errMsg instead.
                    if (StringUtils.equals(channelPayRsp.errCode, "9999")) {
                        mView.showOpenList(channelPayRsp.list);
                    } else {
                        mView.showMsg(channelPayRsp.errMsg);
                    }
                }
            });

        }
    }

    public void getSignData(String channelPay, String produCode, String proDesc) {
        mView.showLoading();
        mDataService.interconnectwzBindcardPost(channelPay, produCode, "metro://com.app.shanghai.metro.thirdopen", proDesc, new BaseObserver<PaySignRsp>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
            }

            @Override
            public void next(PaySignRsp paySignRsp) {
                mView.hideLoading();
                // Any other errCode just clears loading; the captured channelPay tells toSign
                // which channel the sign text belongs to.
                if (StringUtils.equals("9999", paySignRsp.errCode)) {
                    mView.toSign(paySignRsp.signInfo, channelPay);
                }
            }
        });
    }

    public void openCard() {
        mView.showLoading();
        mDataService.interconnectOpencardNewGet(cityCode, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String s, String msg) {
                mView.hideLoading();
                mView.showMsg(msg);
            }

            @Override
            public void next(commonRes commonRes) {
                // On success, getOpenList takes over and hides the loading shown here.
                if ("9999".equals(commonRes.errCode)) {
                    getOpenList();
                } else {
                    mView.showMsg(commonRes.errMsg);
                }
            }
        });

    }

    public void queryOpenStatus(String merchantCode, String channelPay) {
        // isQuery ignores repeat calls for 800 ms after one starts, such as a quick second
        // fragmentShow.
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
            // Cancels any earlier countdown so that only one polling timer runs at a time.
            TimeCountUtil.cancel();
            TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    // On tick 2 the timer is cancelled and loading hidden, but that tick's query
                    // below still goes out, so its reply can still report success.
                    if (number == 2) {
                        TimeCountUtil.cancel();
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                    mDataService.interconnectxmSignqueryPost(merchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
                        @Override
                        public void next(PayResultRsp payResultRsp) {
                            // Success needs errCode "9999" and state true together. Anything else,
                            // errors included, is ignored and left to a later tick.
                            if (StringUtils.equals(payResultRsp.errCode, "9999") && payResultRsp.state) {
                                TimeCountUtil.cancel();
                                mView.showOpenSuccess();
                                mView.hideLoading();
                            }
                        }

                        @Override
                        public void onError(String code, String msg) {
                        }
                    });
                }
            });
        }
    }

}
