/*
 * Runs the open flow for the fragment by calling DataService and reporting back through mView.
 * openCard stores the merchant code, then for CityCodeHz, CityCodeNb or CityCodeNj loads the list
 * at once, while other codes first call the open-card endpoint and load the list only on errCode
 * "9999". For those three codes the list is built from the merchant list as a single
 * CityPayCodeAlipay row; for other codes it comes from a per-channel pay list. querySpecialStatus
 * either reports success or fetches sign data that ends in mView.toSign, and queryOpenStatus polls
 * with TimeCountUtil. merchantCode must be set by openCard before getOpenList() or
 * querySpecialStatus is used.
 */
package com.app.shanghai.metro.ui.payset.other.qingdao;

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
public class QingDaoPayListOpenPresenter extends QingDaoPayListOpenContract.Presenter {

    private DataService mDataService;
    /**
     * True for 800 ms after a poll starts, so repeated doQuery calls inside that window are
     * dropped.
     */
    private boolean isQuery;
    /**
     * Set by openCard and read by getOpenList() and querySpecialStatus; null before openCard has
     * run.
     */
    private String merchantCode;

    @Inject
    public QingDaoPayListOpenPresenter(DataService dataService) {
        mDataService = dataService;
    }

    @Override
    public void openCard(String mechNo) {
        mView.showLoading();
        merchantCode = mechNo;
        // City codes are compared as decimal strings, the same form the fragment builds mechNo in.
        if (StringUtils.equals(CityCode.CityCodeHz.getCityCode() + "", mechNo)
                || StringUtils.equals(CityCode.CityCodeNb.getCityCode() + "", mechNo)
                || StringUtils.equals(CityCode.CityCodeNj.getCityCode() + "", mechNo)) {
            getOpenList();
        } else {
            mDataService.interconnectOpencardNewGet(mechNo, new BaseObserver<commonRes>(mView) {

                @Override
                public void onError(String code, String msg) {
                    mView.hideLoading();
                    mView.showMsg(msg);
                }

                @Override
                public void next(commonRes commonRes) {
                    // "9999" loads the list, "5016" opens the qianfei dialog, and any other code
                    // shows errMsg.
                    if ("9999".equals(commonRes.errCode)) {
                        getOpenList();
                    } else if (StringUtils.equals(commonRes.errCode, "5016")) {
                        mView.qianfei(commonRes.errMsg);
                    } else {
                        mView.showMsg(commonRes.errMsg);
                    }
                }
            });
        }
    }

    @Override
    public void getOpenList() {
        getOpenList(merchantCode);
    }

    private void getOpenList(String mechNo) {
        // Skips the request when no view is attached.
        if (mView != null) {
            mView.showLoading();
            if (StringUtils.equals(CityCode.CityCodeHz.getCityCode() + "", mechNo)
                    || StringUtils.equals(CityCode.CityCodeNb.getCityCode() + "", mechNo)
                    || StringUtils.equals(CityCode.CityCodeNj.getCityCode() + "", mechNo)) {
                mDataService.interconnectGetmerchantlistGet(new BaseObserver<MerchantListResp>(mView) {
                    @Override
                    public void next(MerchantListResp t) {
                        // Only "9999" is handled; any other code, and onError, leave the current
                        // list unchanged.
                        if ("9999".equals(t.errCode)) {
                            // Receiving the list ends any polling started by queryOpenStatus.
                            TimeCountUtil.cancel();
                            List<QrMarchant> data = t.data;
                            if (data != null) {
                                mView.hideLoading();
                                for (QrMarchant que : data) {
                                    // Each merchant whose merchantId equals mechNo becomes a
                                    // one-row CityPayCodeAlipay list with its state; if none
                                    // match, showOpenList is not called, and if several match,
                                    // each call replaces the last.
                                    if (StringUtils.equals(que.merchantId, mechNo)) {
                                        ArrayList<ChannelPayDetail> details = new ArrayList<>();
                                        ChannelPayDetail payDetail = new ChannelPayDetail();
                                        payDetail.ChannelPay = CityPayCode.CityPayCodeAlipay.getCityPayCode();
                                        payDetail.Status = que.state;
                                        details.add(payDetail);
                                        mView.showOpenList(details);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {

                    }
                });
            } else {
                mDataService.interconnectwzGetpaylistPost(mechNo, new BaseObserver<ChannelPayRsp>(mView) {

                    @Override
                    public void onError(String code, String msg) {
                        mView.hideLoading();
                    }

                    @Override
                    public void next(ChannelPayRsp channelPayRsp) {
                        mView.hideLoading();
                        // Any code other than "9999" shows errMsg and leaves the list unchanged.
                        if (StringUtils.equals(channelPayRsp.errCode, "9999")) {
                            mView.showOpenList(channelPayRsp.list);
                        } else {
                            mView.showMsg(channelPayRsp.errMsg);
                        }
                    }
                });
            }
        }
    }

    /**
     * @param channelPay 开通渠道
     * @param mechNo     城市机构号
     */
    @Override
    public void getSignData(String channelPay, String mechNo, String pid) {
        mView.showLoading();
        String rsptokUrl = "metro://com.app.shanghai.metro.thirdopenlist";

        mDataService.interconnectwzBindcardPost(channelPay, mechNo, rsptokUrl, pid, new BaseObserver<PaySignRsp>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
            }

            @Override
            public void next(PaySignRsp rsp) {
                mView.hideLoading();
                if (StringUtils.equals("9999", rsp.errCode)) {
                    // signInfo goes to toSign, which acts only for the CityPayCodeAlipay channel.
                    mView.toSign(rsp.signInfo, channelPay);
                } else {
                    mView.showMsg(rsp.errMsg);
                }
            }
        });
    }

    public void querySpecialStatus(String channelPay, String mechNo) {
        // The request uses merchantCode, not the mechNo argument; mechNo is only passed on to
        // getSignData, and errors are ignored.
        mDataService.interconnectxmSignqueryPost(merchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void next(PayResultRsp rsp) {
                if (StringUtils.equals(rsp.errCode, "9999")) {
                    // State true shows success; false fetches sign data with a null pid; a code
                    // other than "9999" does nothing.
                    if (rsp.state) {
                        mView.showOpenSuccess();
                        mView.hideLoading();
                    } else {
                        getSignData(channelPay, mechNo, null);
                    }
                }
            }
        });
    }

    public void queryOpenStatus(String mechNo, String channelPay) {
        // A call within 800 ms of the last started poll is ignored.
        if (!isQuery) {
            if (mView != null) {
                mView.showLoading();
            }
            isQuery = true;
            // Handler() binds to the calling thread's Looper, so the flag is cleared on that
            // thread.
            new Handler().postDelayed(() -> isQuery = false, 800);
            // Cancelling first ensures only one polling interval runs at a time.
            TimeCountUtil.cancel();
            TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    // At tick number 2 the interval is cancelled and loading hidden, but that tick
                    // still runs its query below.
                    if (number == 2) {
                        TimeCountUtil.cancel();
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                    // For these three codes each tick reloads the list, and getOpenList cancels
                    // the interval when it gets a "9999" result.
                    if (StringUtils.equals(CityCode.CityCodeHz.getCityCode() + "", mechNo)
                            || StringUtils.equals(CityCode.CityCodeNb.getCityCode() + "", mechNo)
                            || StringUtils.equals(CityCode.CityCodeNj.getCityCode() + "", mechNo)) {
                        getOpenList();
                    } else {
                        mDataService.interconnectxmSignqueryPost(mechNo, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
                            @Override
                            public void onError(String code, String msg) {

                            }

                            @Override
                            public void next(PayResultRsp rsp) {
                                if (StringUtils.equals(rsp.errCode, "9999")) {
                                    // When the channel is open, polling stops and the list is
                                    // reloaded, so the row shows has_open; when it is still
                                    // closed, the next tick asks again.
                                    if (rsp.state) {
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
    }
}
