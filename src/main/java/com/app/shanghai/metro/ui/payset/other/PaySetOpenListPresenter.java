/*
 * Drives opening and signing a payment account for another city's merchant, reporting every result
 * to a PaySetOpenListContract view. Merchant codes matching CityCode Hz, Nb or Nj skip card
 * opening and read their state from the merchant list. Other codes call open-card, fetch sign data
 * and poll sign status, and Xm codes sign through getOpenSignJingDong. openCard stores
 * merchantCode, which the no-argument getOpenList and querySpecialStatus reuse, so openCard must
 * run before them. Results reach the view through showOpenList, toSign, toSignJingDong,
 * showOpenSuccess or showMsg.
 */
package com.app.shanghai.metro.ui.payset.other;

import app.metro.tracking.util.LogStrings;

import android.os.Handler;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.MerchantListResp;
import com.app.shanghai.metro.output.PayResultRsp;
import com.app.shanghai.metro.output.PaySignRsp;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaySetOpenListPresenter extends PaySetOpenListContract.Presenter {

    private DataService mDataService;
    /**
     * Stays true for 800 ms after queryOpenStatus starts, so repeated calls within that window are
     * dropped.
     */
    private boolean isQuery;

    /**
     * Written only by openCard and null before it; the no-argument getOpenList and
     * querySpecialStatus read it.
     */
    private String merchantCode;

    @Inject
    public PaySetOpenListPresenter(DataService dataService){
        mDataService = dataService;
    }

    @Override
    public void getOpenList(){
        getOpenList(merchantCode);
    }

    @Override
    public void getSignData(String paySetCode, String marchantCode, String status) {
        mView.showLoading();
        if (LogStrings.isCityCodeEqual(CityCode.CityCodeXm, new StringBuilder(), "", marchantCode)) {
            getOpenSignJingDong();
        } else {
            mDataService.interconnectwzBindcardPost(paySetCode,marchantCode,"metro://com.app.shanghai.metro.thirdopenlist", status,
                    new BaseObserver<PaySignRsp>(mView) {
                        @Override
                        public void onError(String code, String msg) {
                            mView.hideLoading();
                        }

                        @Override
                        public void next(PaySignRsp bean) {
                            mView.hideLoading();
                            if (StringUtils.equals("9999", bean.errCode)) {
                                mView.toSign(bean.signInfo,paySetCode);
                            }
                        }
                    });
        }
    }

    @Override
    public void openCard(String marchantCode) {
        mView.showLoading();
        merchantCode = marchantCode;
        if (LogStrings.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", marchantCode)
                ||LogStrings.isCityCodeEqual(CityCode.CityCodeNb, new StringBuilder(), "", marchantCode)
                ||LogStrings.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", marchantCode)) {
            //这几个城市无需发卡操作，直接查询支付列表
            getOpenList();
        } else {
            // Only errCode "9999" moves on to fetch the open list; any other code shows errMsg
            // from the response.
            mDataService.interconnectOpencardNewGet( marchantCode, new BaseObserver<commonRes>(mView) {
                @Override
                public void onError(String code, String msg) {
                    mView.hideLoading();
                    mView.showMsg(msg);
                }

                @Override
                public void next(commonRes bean) {
                    if ("9999".equals(bean.errCode)){
                        getOpenList();
                    }else{
                        mView.showMsg(bean.errMsg);
                    }
                }
            });
        }
    }

    /**
     * Polls the sign status after the user comes back from signing, using TimeCountUtil ticks.
     */
    public void queryOpenStatus(final String marchantCode,final String paySetCode) {
        if (!isQuery) {
            if (mView != null) mView.showLoading();
            isQuery = true;
            // Clears isQuery after 800 ms. This is what throttles calls, while polling itself
            // continues on the timer.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isQuery = false;
                }
            }, 800);
            // Cancels any earlier timer so that only one polling loop runs at a time.
            TimeCountUtil.cancel();
            TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    // On tick 2 the timer is cancelled and loading hidden, but that same tick
                    // still runs the query below, so this last query can still reach getOpenList.
                    if (number ==2){
                        TimeCountUtil.cancel();
                        if (mView!=null)mView.hideLoading();
                    }
                    if (LogStrings.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", marchantCode)
                            || LogStrings.isCityCodeEqual(CityCode.CityCodeNb, new StringBuilder(), "", marchantCode)
                            || LogStrings.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", marchantCode)) {
                        // For the three list-based cities each tick refetches the merchant list,
                        // and that fetch cancels the timer itself on a "9999" response.
                        getOpenList();
                    } else {
                        mDataService.interconnectxmSignqueryPost(marchantCode, paySetCode, new BaseObserverNoLoading<PayResultRsp>(mView) {

                            @Override
                            public void next(PayResultRsp bean) {
                                // Polling stops early only when errCode is "9999" and state is
                                // true. Otherwise it continues until tick 2, and errors are
                                // ignored.
                                if (StringUtils.equals(bean.errCode, "9999") && bean.state) {
                                    TimeCountUtil.cancel();
                                    getOpenList();
                                    mView.hideLoading();
                                }
                            }

                            @Override
                            public void onError(String code, String msg) {

                            }
                        });
                    }
                }
            });
        }
    }


    public void querySpecialStatus(final String paySetCode,final String marchantCode) {
        // Queries with the merchantCode field stored by openCard. A true state reports success,
        // while a false one restarts signing through getSignData with the passed codes; a
        // non-"9999" reply does nothing.
        mDataService.interconnectxmSignqueryPost(merchantCode,paySetCode,new BaseObserverNoLoading<PayResultRsp>(mView) {

            @Override
            public void next(PayResultRsp bean) {
                if (StringUtils.equals(bean.errCode,"9999")){
                    if ( bean.state ){
                    mView.showOpenSuccess();
                    mView.hideLoading();
                }else{
                    getSignData(paySetCode,marchantCode,null);
                }
            }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }


    /**
     * 开卡结果的查询
     */
    private void getOpenList(String merchantCode) {
        // Does nothing when no view is attached, so late callbacks after detach skip both
        // requests.
        if (mView != null ){
            mView.showLoading();
            if (!(LogStrings.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", merchantCode)
                    || LogStrings.isCityCodeEqual(CityCode.CityCodeNb, new StringBuilder(), "", merchantCode)
                    || LogStrings.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", merchantCode))) {
                // Non-list cities fetch the merchant's pay list. On "9999" bean.list is shown;
                // otherwise the server's errMsg is shown.
                mDataService.interconnectwzGetpaylistPost(merchantCode,new BaseObserver<ChannelPayRsp>(mView) {
                    @Override
                    public void onError(String code, String msg) {
                        mView.hideLoading();
                    }

                    @Override
                    public void next(ChannelPayRsp bean) {
                        mView.hideLoading();
                        if (StringUtils.equals(bean.errCode,"9999")) {
                            mView.showOpenList(bean.list);
                        }else{
                            mView.showMsg(bean.errMsg);
                        }
                    }
                });
            }else{
                // List-based cities convert the matching merchant entry into a single Alipay-coded
                // row carrying its state. For example, with entries for merchants A and B and
                // merchantCode B, showOpenList receives one row holding B's state.
                mDataService.interconnectGetmerchantlistGet(new BaseObserver<MerchantListResp>(mView) {
                    @Override
                    public void onError(String code, String msg) {

                    }

                    @Override
                    public void next(MerchantListResp bean) {
                        if ("9999".equals(bean.errCode)) {
                            // Cancelling here stops the queryOpenStatus polling as soon as the
                            // merchant list has been read.
                            TimeCountUtil.cancel();
                            List<QrMarchant> qrMarchants = bean.data;
                            if (qrMarchants != null) {
                                mView.hideLoading();
                                for (QrMarchant qrMarchant:qrMarchants){
                                    if (StringUtils.equals(qrMarchant.merchantId,merchantCode)){
                                        ArrayList<ChannelPayDetail> cPays = new ArrayList<>();
                                        ChannelPayDetail cPay = new ChannelPayDetail();
                                        cPay.ChannelPay = CityPayCode.CityPayCodeAlipay.getCityPayCode();
                                        cPay.Status = qrMarchant.state;
                                        cPays.add(cPay);
                                        mView.showOpenList(cPays);
                                    }
                                }
                            }

                        }
                    }
                });
            }
        }
    }


    /**
     * 获取京东签约申请信息，成功后进入签约
     */
    private void getOpenSignJingDong(){
        mView.showLoading();
        mDataService.interconnectxmGetjdsignapplyPost(new BaseObserver<XmSignApplyRsp>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
            }

            @Override
            public void next(XmSignApplyRsp bean) {
                mView.hideLoading();
                // Only errCode "9999" passes the whole response to toSignJingDong; any other code
                // just leaves loading hidden.
                if (StringUtils.equals(bean.errCode,"9999")){
                    mView.toSignJingDong(bean);
                }
            }
        });
    }


}
