/*
 * Drives the Qingdao opening flow through DataService, and treats a reply as successful only when
 * its errCode is "9999". openCard runs first and on success calls getOpenList, which hands the
 * channels to the view. querySpecialStatus checks the sign state once and, if the channel is
 * unsigned, calls getSignData, whose sign info returns to the view's toSign. queryOpenStatus polls
 * the same sign query on a TimeCountUtil interval. The flags isQuery and isQuerySpecial ignore
 * repeat calls for 800 ms.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.qingdao;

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

/**
 * @描述 掌上青岛开通
 */

@PerActivity
public class QingDaoOpenPresenter extends QingDaoOpenContract.Presenter {
    /**
     * Same value as the fragment's cityCode.
     */
    private String cityCode = CityCode.CityCodeQd + "";
    /**
     * True for 800 ms after queryOpenStatus starts; calls in that window return without querying.
     */
    private boolean isQuery;
    /**
     * Same 800 ms guard, for querySpecialStatus.
     */
    private boolean isQuerySpecial;
    private DataService mDataService;

    @Inject
    public QingDaoOpenPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    /**
     * 获取列表
     */
    private void getOpenList() {
        if (mView != null) {
            // openCard's success path leaves loading shown, so it is hidden here before the list
            // request.
            mView.hideLoading();
            mDataService.interconnectwzGetpaylistPost(cityCode, new BaseObserver<ChannelPayRsp>(mView) {
                @Override
                public void onError(String errCode, String msg) {
                    mView.hideLoading();
                }

                @Override
                public void next(ChannelPayRsp channelPayRsp) {
                    mView.hideLoading();
                    // Only "9999" fills the list; any other code just shows the server message.
                    if (StringUtils.equals(channelPayRsp.errCode, "9999")) {
                        mView.showOpenList(channelPayRsp.list);
                    } else {
                        mView.showMsg(channelPayRsp.errMsg);
                    }
                }
            });
        }
    }

    /**
     * 获取掌上青岛参数
     *
     * @param channelPay
     * @param merchantCode
     * @param jsonStr
     */
    public void getSignData(String channelPay, String merchantCode, String jsonStr) {
        mView.showLoading();
        // The fixed app-scheme URI and jsonStr are sent with the channel; querySpecialStatus
        // passes null for jsonStr.
        mDataService.interconnectwzBindcardPost(channelPay, merchantCode, "metro://com.app.shanghai.metro.thirdopen", jsonStr, new BaseObserver<PaySignRsp>(mView) {
            @Override
            public void onError(String errCode, String msg) {
                mView.hideLoading();
            }

            @Override
            public void next(PaySignRsp paySignRsp) {
                mView.hideLoading();
                if (StringUtils.equals("9999", paySignRsp.errCode)) {
                    // The channel is passed back so the view can decide by channel which sign flow
                    // to run.
                    mView.toSign(paySignRsp.signInfo, channelPay);
                } else {
                    mView.showMsg(paySignRsp.errMsg);
                }
            }
        });

    }

    /**
     * 开通卡片
     */
    public void openCard() {
        mView.showLoading();
        mDataService.interconnectOpencardNewGet(cityCode, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errCode, String msg) {
                mView.hideLoading();
                mView.showMsg(msg);
            }

            @Override
            public void next(commonRes res) {
                // "9999" moves on to the channel list, "5016" goes to the qianfei dialog, and any
                // other code shows errMsg.
                if ("9999".equals(res.errCode)) {
                    getOpenList();
                } else {
                    if (StringUtils.equals(res.errCode, "5016")) {
                        mView.qianfei(res.errMsg);
                    } else {
                        mView.showMsg(res.errMsg);
                    }

                }
            }
        });
    }

    /**
     * 轮询签约状态
     *
     * @param channelPayRsp 参数
     * @param merchantCode  参数
     */
    public void queryOpenStatus(String merchantCode, String channelPayRsp) {
        if (!isQuery) {
            if (mView != null) {
                mView.showLoading();
            }
            isQuery = true;
            // The no-argument Handler posts to the calling thread's Looper, so this must be called
            // on a Looper thread such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isQuery = false;
                }
            }, 800);

            // Cancels any earlier interval so only one poll runs.
            TimeCountUtil.cancel();
            TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    // On the tick numbered 2 the timer is cancelled and loading hidden, but that
                    // tick's query below is still sent.
                    if (number == 2) {
                        TimeCountUtil.cancel();
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                    // Queries with the merchantCode argument; the fragment passes its cityCode
                    // here.
                    mDataService.interconnectxmSignqueryPost(merchantCode, channelPayRsp, new BaseObserverNoLoading<PayResultRsp>(mView) {
                        @Override
                        public void onError(String errCode, String msg) {
                        }

                        @Override
                        public void next(PayResultRsp payResultRsp) {

                            // A signed state ends polling early; an unsigned "9999" reply lets
                            // polling continue; other codes show errMsg on each tick.
                            if (StringUtils.equals(payResultRsp.errCode, "9999")) {
                                if (payResultRsp.state) {
                                    TimeCountUtil.cancel();
                                    mView.showOpenSuccess();
                                    mView.hideLoading();
                                }
                            } else {
                                mView.showMsg(payResultRsp.errMsg);
                            }
                        }
                    });
                }
            });

        }
    }

    /**
     * 点击签约状态查询
     *
     * @param channelPayRsp 参数
     */
    public void querySpecialStatus(String channelPayRsp, String merchantCode) {
        // Same 800 ms guard as queryOpenStatus, but this path makes a single query with no
        // interval.
        if (!isQuerySpecial) {
            if (mView != null) {
                mView.showLoading();
            }
            isQuerySpecial = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isQuerySpecial = false;
                }
            }, 800);

            // Queries with the cityCode field; merchantCode is used only when forwarding to
            // getSignData.
            mDataService.interconnectxmSignqueryPost(cityCode, channelPayRsp, new BaseObserverNoLoading<PayResultRsp>(mView) {
                @Override
                public void onError(String errCode, String msg) {
                    mView.hideLoading();
                }

                @Override
                public void next(PayResultRsp payResultRsp) {
                    if (StringUtils.equals(payResultRsp.errCode, "9999")) {
                        // If signed, success is shown; if not, sign data is requested, and
                        // getSignData shows and hides loading itself.
                        if (payResultRsp.state) {
                            mView.showOpenSuccess();
                            mView.hideLoading();
                        } else {
                            getSignData(channelPayRsp, merchantCode,null);
                        }
                    } else {
                        // Failure codes clear loading and show the server message.
                        mView.hideLoading();
                        mView.showMsg(payResultRsp.errMsg);
                    }
                }
            });

        }
    }
}
