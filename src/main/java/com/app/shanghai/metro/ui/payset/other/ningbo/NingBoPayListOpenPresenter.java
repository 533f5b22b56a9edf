/*
 * Fetches and refreshes the list of payment channels for a merchant code and reports it to the
 * view. openCard stores the code in merchantCode, which the no-argument getOpenList later reads,
 * so openCard has to run first. The codes CityCodeHz, CityCodeNb and CityCodeNj go straight to a
 * pay-list request; any other code goes through an open-card request and is then listed from the
 * merchant list as a single Alipay entry. queryOpenStatus polls with the shared TimeCountUtil
 * timer, while querySpecialStatus checks the sign state once and either reports success or
 * requests sign data for the view's toSign.
 */
package com.app.shanghai.metro.ui.payset.other.ningbo;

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
public class NingBoPayListOpenPresenter extends NingBoPayListOpenContract.Presenter {

    private DataService mDataService;
    /**
     * Set by openCard and read by the no-argument getOpenList and by querySpecialStatus.
     */
    private String merchantCode;

    @Inject
    public NingBoPayListOpenPresenter(DataService mDataService) {
        this.mDataService = mDataService;
    }

    @Override
    public void getOpenList() {
        // Before openCard this code is null, which matches none of the three city codes and so
        // takes the merchant-list branch.
        getOpenList(merchantCode);
    }

    @Override
    public void getSignData(final String channelPay, final String mechNo, String orderId) {
        mView.showLoading();
        // Requests sign data with the app's own return URI and the given orderId.
        mDataService.interconnectwzBindcardPost(channelPay, mechNo, "metro://com.app.shanghai.metro.thirdopenlist", orderId, new BaseObserver<PaySignRsp>(mView) {

            @Override
            public void next(PaySignRsp response) {
                mView.hideLoading();
                // Only errCode 9999 passes signInfo on to toSign; any other code just leaves the
                // loading indicator hidden.
                if (StringUtils.equals("9999", response.errCode)) {
                    mView.toSign(response.signInfo, channelPay);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void openCard(final String mechNo) {
        mView.showLoading();
        // Saved before any request so the no-argument getOpenList, used here and during polling,
        // refers to this code.
        this.merchantCode = mechNo;

        // The three city codes skip the open-card request and fetch their list directly.
        if ((CityCode.CityCodeHz + "").equals(mechNo) || (CityCode.CityCodeNb + "").equals(mechNo) || (CityCode.CityCodeNj + "").equals(mechNo)) {
            this.getOpenList();
        } else {
            mDataService.interconnectOpencardNewGet(mechNo, new BaseObserver<commonRes>(mView) {

                @Override
                public void next(commonRes response) {
                    // On 9999 the loading indicator stays up, because getOpenList shows it again
                    // and hides it when its own response arrives.
                    if ("9999".equals(response.errCode)) {
                        NingBoPayListOpenPresenter.this.getOpenList();
                    } else {
                        mView.hideLoading();
                        mView.showMsg(response.errMsg);
                    }
                }

                @Override
                public void onError(String code_, String message_) {
                    mView.hideLoading();
                    mView.showMsg(message_);
                }
            });
        }
    }

    /**
     * Set for 800 ms after a query starts; while it is set, further queryOpenStatus calls are
     * dropped, which absorbs repeated fragmentShow calls.
     */
    private boolean isQuery;

    public void queryOpenStatus(final String mechNo, final String channelPay) {
        if (!isQuery) {
            if (mView != null) {
                mView.showLoading();
            }
            isQuery = true;
            // new Handler() binds to the calling thread's looper, so the flag is cleared on that
            // thread; polling itself does not depend on this flag.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isQuery = false;
                }
            }, 800);
            // Stops any earlier polling sequence so only one timer drives requests.
            TimeCountUtil.cancel();
            //轮询次数
            TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    // On the tick numbered 2 the timer is cancelled and loading hidden, yet that
                    // same tick still makes its request below, so the last tick also refreshes.
                    if (number == 2) {
                        TimeCountUtil.cancel();
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                    // For the three city codes every tick re-fetches the whole list instead of
                    // querying the sign state.
                    if ((CityCode.CityCodeHz + "").equals(mechNo) || (CityCode.CityCodeNb + "").equals(mechNo) || (CityCode.CityCodeNj + "").equals(mechNo)) {
                        NingBoPayListOpenPresenter.this.getOpenList();
                    } else {
                        mDataService.interconnectxmSignqueryPost(mechNo, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
                            @Override
                            public void next(PayResultRsp response) {
                                if (StringUtils.equals(response.errCode, "9999")) {
                                    // A true state stops polling early and refreshes the list; a
                                    // false state, another errCode or an error (its handler is
                                    // empty) lets polling carry on to the next tick.
                                    if (response.state) {
                                        TimeCountUtil.cancel();
                                        NingBoPayListOpenPresenter.this.getOpenList();
                                        mView.hideLoading();
                                    }
                                }
                            }

                            @Override
                            public void onError(String code_, String message_) {

                            }
                        });
                    }
                }
            });
        }
    }

    public void querySpecialStatus(final String channelPay, final String mechNo) {
        // The query uses merchantCode from openCard, not the mechNo argument, which is only passed
        // on to getSignData.
        mDataService.interconnectxmSignqueryPost(merchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
            @Override
            public void next(PayResultRsp response) {
                if (StringUtils.equals(response.errCode, "9999")) {
                    // True reports success to the view; false requests sign data with a null
                    // orderId, which leads to toSign when that response carries 9999.
                    if (response.state) {
                        mView.showOpenSuccess();
                        mView.hideLoading();
                    } else {
                        getSignData(channelPay, mechNo, null);
                    }
                }
            }

            @Override
            public void onError(String code_, String message_) {

            }
        });
    }

    private void getOpenList(String mechNo) {
        // Nothing happens once the view is detached, so a late poll tick makes no request.
        if (mView != null) {
            mView.showLoading();
            if ((CityCode.CityCodeHz + "").equals(mechNo) || (CityCode.CityCodeNb + "").equals(mechNo) ||
                    (CityCode.CityCodeNj + "").equals(mechNo)) {

                mDataService.interconnectwzGetpaylistPost(mechNo, new BaseObserver<ChannelPayRsp>(mView) {

                    @Override
                    public void next(ChannelPayRsp response) {
                        mView.hideLoading();
                        if (StringUtils.equals(response.errCode, "9999")) {
                            mView.showOpenList(response.list);
                        } else {
                            mView.showMsg(response.errMsg);
                        }
                    }

                    @Override
                    public void onError(String code_, String message_) {
                        mView.hideLoading();
                    }
                });
            } else {
                mDataService.interconnectGetmerchantlistGet(new BaseObserver<MerchantListResp>(mView) {

                    @Override
                    public void next(MerchantListResp response) {
                        mView.hideLoading();
                        if ("9999".equals(response.errCode)) {
                            // A 9999 merchant-list response also ends any polling sequence.
                            TimeCountUtil.cancel();
                            List<QrMarchant> data = response.data;
                            if (data != null) {
                                // Each merchant whose merchantId equals mechNo produces a one-row
                                // Alipay list with that merchant's state. With several matches
                                // each call replaces the previous list, and with no match the
                                // view's list is left as it was.
                                for (QrMarchant merchant : data) {
                                    if (StringUtils.equals(merchant.merchantId, mechNo)) {
                                        ArrayList<ChannelPayDetail> payDetails = new ArrayList<>();
                                        ChannelPayDetail detail = new ChannelPayDetail();
                                        detail.ChannelPay = CityPayCode.CityPayCodeAlipay.getCityPayCode();
                                        detail.Status = merchant.state;
                                        payDetails.add(detail);
                                        mView.showOpenList(payDetails);
                                    }
                                }
                            }
                        } else {
                            mView.showMsg(response.errMsg);
                        }
                    }

                    @Override
                    public void onError(String code_, String message_) {
                        mView.hideLoading();
                        // Unlike the pay-list branch, an error here is shown to the user as well
                        // as hiding the loading indicator.
                        mView.showMsg(message_);
                    }
                });
            }
        }
    }
}
