/*
 * Presenter that runs the card-opening flow against DataService and reports back through the
 * contract's view. openCard comes first and, on success, fetches the channel list;
 * querySpecialStatus checks whether a channel is signed and, if not, requests signing data, which
 * it hands to the view through toSign. queryOpenStatus polls the signing status on a timer after
 * the user returns from the signing app. A response counts as successful only when errCode equals
 * "9999". isQuery and isQuerySpecial make repeat calls within 800 ms return early.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.wenzhou;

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
public class WenZhouOpenPresenter extends WenZhouOpenContract.Presenter {

    private DataService mDataService;
    private String cityCode = LogStrings.buildString(CityCode.CityCodeWz, new StringBuilder(), "");

    /**
     * Each flag is cleared by a Handler 800 ms after it is set, not when the response arrives, so
     * a slow request can be started again once that time passes.
     */
    private boolean isQuery, isQuerySpecial;


    @Inject
    public WenZhouOpenPresenter(DataService dataService) {
        this.mDataService = dataService;


    }

    private void getOpenList() {
        // Skips the request when no view is attached; getSignData and openCard have no such check,
        // so callers must attach the view first.
        if (mView == null)
            return;
        mView.hideLoading();
        mDataService.interconnectwzGetpaylistPost(cityCode, new BaseObserver<ChannelPayRsp>(mView) {
            @Override
            public void onError(String code, String message) {
                mView.hideLoading();
            }

            @Override
            public void next(ChannelPayRsp channelPayRsp) {
                mView.hideLoading();
                // Only "9999" fills the list; any other code shows errMsg to the user instead.
                if (StringUtils.equals(channelPayRsp.errCode, "9999"))
                    mView.showOpenList(channelPayRsp.list);
                else
                    mView.showMsg(channelPayRsp.errMsg);
            }
        });

    }

    /**
     * 获取签约数据
     *
     * @param channelPay         开卡渠道
     * @param merchant           业务主体
     * @param specialAcoountType 账户类型
     */
    public void getSignData(String channelPay, String merchant, String specialAcoountType) {
        mView.showLoading();
        // The signing request carries this app URI so the signing app can return here;
        // specialAcoountType is null when called from querySpecialStatus.
        mDataService.interconnectwzBindcardPost(channelPay, merchant, "metro://com.app.shanghai.metro.thirdopen", specialAcoountType, new BaseObserver<PaySignRsp>(mView) {
            @Override
            public void onError(String code, String message) {
                mView.hideLoading();
            }

            @Override
            public void next(PaySignRsp paySignRsp) {
                mView.hideLoading();
                // A response with any other code only hides loading and shows no message.
                if (StringUtils.equals("9999", paySignRsp.errCode)) {
                    mView.toSign(paySignRsp.signInfo, channelPay);
                }
            }
        });
    }

    /**
     * 开卡，成功后请求渠道列表
     */
    public void openCard() {
        mView.showLoading();
        mDataService.interconnectOpencardNewGet(cityCode, new BaseObserver<commonRes>(mView) {
            @Override
            public void onError(String code, String message) {
                mView.hideLoading();
                mView.showMsg(message);
            }

            @Override
            public void next(commonRes commonRes) {
                // getOpenList runs only after a "9999" open response, so the channel list never
                // appears if opening fails.
                if ("9999".equals(commonRes.errCode)) {
                    //请求渠道
                    getOpenList();
                } else {
                    mView.showMsg(commonRes.errMsg);
                }
            }
        });
    }

    public void queryOpenStatus(String merchantCode, String channelPay) {

        if (isQuery) return;

        if (mView != null)
            mView.showLoading();
        isQuery = true;
        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isQuery = false;
            }
        }, 800);

        // TimeCountUtil is called through static methods, so cancelling first stops any poll still
        // running from an earlier call before a new interval starts.
        TimeCountUtil.cancel();
        TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {

                // When the tick counter reaches 2, polling is stopped and loading hidden; the
                // query for that tick is still sent because it comes after this check.
                if (number == 2) {
                    //超时，强制取消
                    TimeCountUtil.cancel();
                    if (mView != null)
                        mView.hideLoading();
                }

                // 需要每隔一段时间查询的内容
                mDataService.interconnectxmSignqueryPost(merchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
                    @Override
                    public void next(PayResultRsp payResultRsp) {
                        // Success needs both the "9999" code and state true; any other result or
                        // error is ignored and the poll continues until the timeout.
                        if (StringUtils.equals(payResultRsp.errCode, "9999") && payResultRsp.state) {
                            TimeCountUtil.cancel();
                            mView.showOpenSuccess();
                            mView.hideLoading();

                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                });
            }
        });

    }

    //wz开卡
    public void querySpecialStatus(String channelPay, String merchant) {

        if (isQuerySpecial) return;
        if (mView != null)
            mView.showLoading();
        isQuerySpecial = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isQuerySpecial = false;
            }
        }, 800);

        // The query uses the cityCode field, not the merchant parameter, which is used only when
        // requesting signing data.
        mDataService.interconnectxmSignqueryPost(cityCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
            @Override
            public void next(PayResultRsp payResultRsp) {
                if (StringUtils.equals(payResultRsp.errCode, "9999")) {
                    // A signed channel ends the flow; an unsigned one moves on to fetching signing
                    // data, which shows its own loading indicator.
                    if (payResultRsp.state) {
                        mView.showOpenSuccess();
                        mView.hideLoading();
                    } else {
                        getSignData(channelPay, merchant, null);
                    }
                } else {
                    mView.hideLoading();
                    mView.showMsg(payResultRsp.errMsg);
                }
            }

            @Override
            public void onError(String code, String message) {
                mView.hideLoading();
                mView.showMsg(message);
            }
        });
    }
}
