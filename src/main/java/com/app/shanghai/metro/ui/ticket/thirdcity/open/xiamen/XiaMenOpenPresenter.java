/*
 * Presenter for the Xiamen open screen: it calls DataService and reports back through the view
 * contract. openCard runs first and, only on errCode "9999", goes on to getOpenList to load the
 * channel list. querySpecialStatus checks one channel's sign state and either reports success or
 * moves on to getOpenSignJingDong, which passes the JD sign parameters to the view.
 * queryOpenStatus polls the sign query on a timer until the state is true or the tick counter
 * reaches 2, and isQuery blocks a second start within 800 ms.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.xiamen;

import android.os.Handler;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.PayResultRsp;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;

import javax.inject.Inject;

@PerActivity
public class XiaMenOpenPresenter extends XiaMenOpenContract.Presenter {

    private DataService mDataService;
    private String cityCode = CityCode.CityCodeXm + "";
    /**
     * True for 800 ms after queryOpenStatus starts, which blocks a second start in that window.
     */
    private boolean isQuery;

    @Inject
    public XiaMenOpenPresenter(DataService mDataService) {
        this.mDataService = mDataService;
    }

    public void openCard() {
        // Loading is shown here and hidden in onError or at the start of getOpenList.
        mView.showLoading();
        mDataService.interconnectOpencardNewGet(cityCode, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
                mView.showMsg(msg);
            }

            @Override
            public void next(commonRes res) {
                // Only errCode "9999" goes on to load the channel list; any other code shows
                // errMsg.
                if ("9999".equals(res.errCode)) {
                    getOpenList();
                } else {
                    mView.showMsg(res.errMsg);
                }
            }
        });
    }

    private void getOpenList() {
        // Checks for a view first, since it may have detached while the open-card request was
        // running.
        if (mView != null) {
            mView.hideLoading();
            mDataService.interconnectwzGetpaylistPost(cityCode, new BaseObserver<ChannelPayRsp>(mView) {
                @Override
                public void onError(String code, String msg) {
                    mView.hideLoading();
                }

                @Override
                public void next(ChannelPayRsp mChannelPayRsp) {
                    mView.hideLoading();
                    // A list is passed to the view only on "9999"; otherwise errMsg is shown.
                    if (StringUtils.equals(mChannelPayRsp.errCode, "9999")) {
                        mView.showOpenList(mChannelPayRsp.list);
                    } else {
                        mView.showMsg(mChannelPayRsp.errMsg);
                    }
                }
            });
        }
    }


    private void getOpenSignJingDong() {
        mView.showLoading();
        mDataService.interconnectxmGetjdsignapplyPost(new BaseObserver<XmSignApplyRsp>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
            }

            @Override
            public void next(XmSignApplyRsp mSignApplyRsp) {
                mView.hideLoading();
                // Any other errCode makes no view call, so the JD flow simply does not start.
                if (StringUtils.equals(mSignApplyRsp.errCode, "9999")) {
                    mView.toSignJingDong(mSignApplyRsp);
                }
            }
        });
    }

    /**
     * The fragment passes its city code as ruuid, so the query uses the same value as
     * querySpecialStatus.
     */
    public void queryOpenStatus(String ruuid, String channelPay) {
        //防两次轮询
        if (isQuery) return;
        if (mView != null) {
            mView.showLoading();
        }
        isQuery = true;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isQuery = false;
            }
        }, 800L);

        // Cancels any earlier timer first, so two polls never run at once.
        TimeCountUtil.cancel();
        // Each tick sends one sign query; the interval argument and tick timing are handled inside
        // TimeCountUtil.
        TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // When the counter reaches 2, the timer is cancelled and loading is hidden, but
                // the query below is still sent for that tick, so its answer can still report
                // success.
                if (number == 2L) {
                    TimeCountUtil.cancel();
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }
                mDataService.interconnectxmSignqueryPost(ruuid, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
                    @Override
                    public void onError(String code, String msg) {
                    }

                    @Override
                    public void next(PayResultRsp mSignQueryRsp) {
                        if (StringUtils.equals(mSignQueryRsp.errCode, "9999")) {
                            // A true state ends polling early and shows success.
                            if (mSignQueryRsp.state) {//轮询通知开卡成功 停止轮询
                                TimeCountUtil.cancel();
                                mView.showOpenSuccess();
                                mView.hideLoading();
                            }
                        }
                    }

                });
            }
        });
    }

    /**
     * 查询返回状态
     */
    public void querySpecialStatus(String channelPay, String merchantCode) {
        // Uses this presenter's city code with the tapped channel, and shows no loading for the
        // call.
        mDataService.interconnectxmSignqueryPost(cityCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void next(PayResultRsp mSignQueryRsp) {
                if (StringUtils.equals(mSignQueryRsp.errCode, "9999")) {
                    if (mSignQueryRsp.state) {//查询开卡成功
                        mView.showOpenSuccess();
                        mView.hideLoading();
                    } else {
                        // Not signed yet, so fetch the JD sign parameters next.
                        getOpenSignJingDong();
                    }
                }
            }

        });
    }
}
