/*
 * Drives the card-opening flow for its view, turning each data-service reply into loading, message
 * or navigation calls on mView. openCard records merchantCode, and on a "9999" reply it fetches
 * the pay channel list for that code. getSignData then requests signing data, switching to
 * getOpenSignJingDong when mechNo matches CityCodeXm. queryOpenStatus polls the sign query on a
 * timer until it reports success, while querySpecialStatus runs a single query and falls back to
 * getSignData when the state is not yet open. getOpenList() and querySpecialStatus both read the
 * merchantCode left by the last openCard.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity;

import app.metro.tracking.util.LogStrings;

import android.os.Handler;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.PayResultRsp;
import com.app.shanghai.metro.output.PaySignRsp;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;

import javax.inject.Inject;

public class ThirdCityCommonPresenter extends ThirdCityCommonContract.Presenter {
    private DataService mDataService;
    /**
     * Set only by openCard; before that call it is null, and both getOpenList() and
     * querySpecialStatus send that null code.
     */
    private String merchantCode;

    @Inject
    public ThirdCityCommonPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getOpenList() {
        getOpenList(merchantCode);
    }

    @Override
    public void getSignData(String payChannel, String mechNo, String xmMsg) {
        mView.showLoading();
        if (LogStrings.isCityCodeEqual(CityCode.CityCodeXm, new StringBuilder(), "", mechNo)) {
            getOpenSignJingDong();
        } else {
            // Other codes use the bind-card request with an app-scheme return URI. The signing
            // view is shown only when errCode is "9999"; any other reply just hides loading.
            mDataService.interconnectwzBindcardPost(payChannel, mechNo, "metro://com.app.shanghai.metro.thirdopen", xmMsg, new BaseObserver<PaySignRsp>(mView) {
                @Override
                public void onError(String errCode, String msg) {
                    ThirdCityCommonPresenter.this.mView.hideLoading();
                }

                @Override
                public void next(PaySignRsp response) {
                    ThirdCityCommonPresenter.this.mView.hideLoading();
                    if (StringUtils.equals("9999", response.errCode)) {
                        ThirdCityCommonPresenter.this.mView.toSign(response.signInfo, payChannel);
                    }
                }
            });
        }
    }

    @Override
    public void openCard(String mechNo) {
        mView.showLoading();
        merchantCode = mechNo;
        mDataService.interconnectOpencardNewGet(mechNo, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String errCode, String msg) {
                ThirdCityCommonPresenter.this.mView.hideLoading();
                ThirdCityCommonPresenter.this.mView.showMsg(msg);
            }

            @Override
            public void next(commonRes response) {
                if ("9999".equals(response.errCode)) {//调用开通列表
                    getOpenList();
                } else {
                    ThirdCityCommonPresenter.this.mView.showMsg(response.errMsg);
                }
            }
        });
    }

    /**
     * Guards queryOpenStatus against re-entry: it is set when polling starts and cleared 800 ms
     * later, so calls inside that window are ignored. new Handler() posts to the calling thread's
     * Looper, so the method must be called on a Looper thread.
     */
    private boolean isQuery;

    /**
     * 查询是否开通成功
     */
    public void queryOpenStatus(String merchantCode, String channelPay) {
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
            // Any earlier timer is cancelled before the new interval starts; cancel is also how
            // polling ends below.
            TimeCountUtil.cancel();
            TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    // On the tick numbered 2 the timer is cancelled and loading is hidden, but
                    // that tick's query is still sent, so a late success can still reach
                    // showOpenSuccess.
                    if (number == 2) {
                        TimeCountUtil.cancel();
                        if(mView != null){
                            mView.hideLoading();
                        }
                    }
                    // Errors are ignored. Only errCode "9999" with state true stops the timer and
                    // reports success.
                    mDataService.interconnectxmSignqueryPost(merchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
                        @Override
                        public void onError(String errCode, String msg) {

                        }

                        @Override
                        public void next(PayResultRsp response) {
                            if (StringUtils.equals(response.errCode, "9999") && response.state) {
                                TimeCountUtil.cancel();
                                ThirdCityCommonPresenter.this.mView.showOpenSuccess();
                                ThirdCityCommonPresenter.this.mView.hideLoading();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 查询开通状态，未开通则获取签约信息
     */
    public void querySpecialStatus(String payType, String mechCode) {
        // The query uses the merchantCode field from the last openCard, not the mechCode argument;
        // mechCode is only passed on to getSignData when the state is not yet open. An error or a
        // non-"9999" reply leaves the view unchanged.
        mDataService.interconnectxmSignqueryPost(merchantCode, payType, new BaseObserverNoLoading<PayResultRsp>(mView) {
            @Override
            public void onError(String errCode, String msg) {

            }

            @Override
            public void next(PayResultRsp response) {
                if (StringUtils.equals(response.errCode, "9999")) {
                    if (response.state) {//已开通
                        ThirdCityCommonPresenter.this.mView.showOpenSuccess();
                        ThirdCityCommonPresenter.this.mView.hideLoading();
                    } else {//去开通
                        getSignData(payType, mechCode, null);
                    }
                }
            }
        });
    }


    /**
     * Loading is hidden before the request and again in each callback; if mView is null, no
     * request is sent.
     */
    private void getOpenList(String openCode) {
        if (mView != null) {
            mView.hideLoading();
            mDataService.interconnectwzGetpaylistPost(openCode, new BaseObserver<ChannelPayRsp>(mView) {
                @Override
                public void onError(String errCode, String msg) {
                    ThirdCityCommonPresenter.this.mView.hideLoading();
                }

                @Override
                public void next(ChannelPayRsp response) {
                    ThirdCityCommonPresenter.this.mView.hideLoading();
                    if (StringUtils.equals(response.errCode, "9999")) {
                        ThirdCityCommonPresenter.this.mView.showOpenList(response.list);
                    } else {
                        ThirdCityCommonPresenter.this.mView.showMsg(response.errMsg);
                    }
                }
            });
        }
    }

    /**
     * 获取京东签约信息
     */
    private void getOpenSignJingDong() {
        // No arguments are sent. On "9999" the whole response goes to toSignJingDong; any other
        // reply only hides loading.
        mView.showLoading();
        mDataService.interconnectxmGetjdsignapplyPost(new BaseObserver<XmSignApplyRsp>(mView) {
            @Override
            public void onError(String errCode, String msg) {
                ThirdCityCommonPresenter.this.mView.hideLoading();
            }

            @Override
            public void next(XmSignApplyRsp response) {
                ThirdCityCommonPresenter.this.mView.hideLoading();
                if (StringUtils.equals(response.errCode, "9999")) {
                    ThirdCityCommonPresenter.this.mView.toSignJingDong(response);
                }
            }
        });
    }
}
