/*
 * Loads the channel open state for a merchant and runs the sign and confirm steps for the view.
 * openCard records the merchant code; for the Hangzhou, Ningbo and Nanjing codes it goes straight
 * to the list, and for other codes it first calls the open-card service. getOpenList branches the
 * same way: a merchant-list lookup turned into a single Alipay row, or the pay-list service.
 * queryOpenStatus polls through the shared TimeCountUtil timer, and querySpecialStatus either
 * reports success or fetches sign data that comes back to the view through toSign.
 */
package com.app.shanghai.metro.ui.payset.other.nanjing;

import abc.common.CommonUtils;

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
public class NanJingPayListOpenPresenter extends NanJingPayListOpenContract.Presenter {

    private DataService mDataService;

    /**
     * Set only by openCard; the no-argument getOpenList and querySpecialStatus read it, so
     * openCard has to run first.
     */
    private String merchantCode;

    /**
     * Blocks a repeat call to queryOpenStatus for 800ms after one starts.
     */
    private boolean isQuery;

    @Inject
    public NanJingPayListOpenPresenter(DataService service) {
        mDataService = service;
    }

    @Override
    public void getOpenList() {
        getOpenList(merchantCode);
    }

    @Override
    public void getSignData(final String channelPay, String mchNo, String merchantid){
        mView.showLoading();
        // Loading is hidden on both success and error; toSign is called only when errCode is
        // "9999", and any other code ends silently.
        mDataService.interconnectwzBindcardPost(channelPay, mchNo, "metro://com.app.shanghai.metro.thirdopenlist",merchantid, new BaseObserver<PaySignRsp>(mView) {
            @Override
            public void next(PaySignRsp rsp) {
                mView.hideLoading();
                if(StringUtils.equals("9999",rsp.errCode)){
                    mView.toSign(rsp.signInfo,channelPay);
                }
            }

            @Override
            public void onError(String error, String errMsg) {
                mView.hideLoading();
            }})
        ;
    }

    @Override
    public void openCard(final String mchNo) {
        mView.showLoading();
        merchantCode = mchNo;
        // These three city codes skip the open-card call and load the list directly.
        if(CommonUtils.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", mchNo)
                || CommonUtils.isCityCodeEqual(CityCode.CityCodeNb, new StringBuilder(), "", mchNo)
                || CommonUtils.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", mchNo)){
            getOpenList();
        }else{
            mDataService.interconnectOpencardNewGet(mchNo, new BaseObserver<commonRes>(mView) {
                @Override
                public void next(commonRes res) {
                    // Any errCode other than "9999" shows the server message and stops; no list is
                    // loaded.
                    if("9999".equals(res.errCode)){
                        getOpenList();
                    }else{
                        mView.hideLoading();
                        mView.showMsg(res.errMsg);
                    }
                }

                @Override
                public void onError(String errCode, String errMsg) {
                    mView.hideLoading();
                    mView.showMsg(errMsg);
                }
            });
        }
    }

    private void getOpenList(final String mchNo){
        // Everything is skipped once the view is detached, including the loading indicator.
        if(mView != null){
            mView.showLoading();
            if(CommonUtils.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", mchNo)
                    || CommonUtils.isCityCodeEqual(CityCode.CityCodeNb, new StringBuilder(), "", mchNo)
                    || CommonUtils.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", mchNo)){
                mDataService.interconnectGetmerchantlistGet(new BaseObserver<MerchantListResp>(mView) {
                    @Override
                    public void next(MerchantListResp resp) {
                        mView.hideLoading();
                        if("9999".equals(resp.errCode)){
                            // A successful list ends any polling that queryOpenStatus started.
                            TimeCountUtil.cancel();
                            List<QrMarchant> data = resp.data;
                            if(data != null){
                                for(QrMarchant marchant : data){
                                    // Only merchants whose id equals mchNo count; each match
                                    // builds a one-item Alipay list with that merchant's state.
                                    // With no match, the view keeps its previous data.
                                    if(StringUtils.equals(marchant.merchantId,mchNo)){
                                        List<ChannelPayDetail> list = new ArrayList<>();
                                        ChannelPayDetail detail = new ChannelPayDetail();
                                        detail.ChannelPay = CityPayCode.CityPayCodeAlipay.getCityPayCode();
                                        detail.Status = marchant.state;
                                        list.add(detail);
                                        mView.showOpenList(list);
                                    }
                                }
                            }
                        }else{
                            mView.showMsg(resp.errMsg);
                        }
                    }

                    @Override
                    public void onError(String errCode, String errMsg) {
                        mView.hideLoading();
                        mView.showMsg(errMsg);
                    }
                });
            }else{
                mDataService.interconnectwzGetpaylistPost(mchNo, new BaseObserver<ChannelPayRsp>(mView) {
                    @Override
                    public void next(ChannelPayRsp rsp) {
                        mView.hideLoading();
                        if(StringUtils.equals(rsp.errCode,"9999")){
                            mView.showOpenList(rsp.list);
                        }else{
                            mView.showMsg(rsp.errMsg);
                        }
                    }

                    @Override
                    public void onError(String errCode, String errMsg) {
                        mView.hideLoading();
                    }
                });
            }
        }
    }

    public void queryOpenStatus(final String mchNo, final String channelPay) {
        // A call arriving while the 800ms window is still open returns at once.
        if(isQuery){
            return;
        }
        isQuery = true;
        if(mView != null){
            mView.showLoading();
        }
        // The handler binds to the calling thread's looper, so this method must be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isQuery = false;
            }
        },800);
        // Any earlier run of the timer is cancelled first, so only one polling run is active at a
        // time.
        TimeCountUtil.cancel();
        TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // At tick 2 the timer is cancelled and loading hidden, but that tick still falls
                // through and runs the query below once more.
                if(number == 2L){
                    TimeCountUtil.cancel();
                    if(mView != null){
                        mView.hideLoading();
                    }
                }
                // For the three listed cities a poll simply reloads the list, and a successful
                // reload cancels the timer.
                if(CommonUtils.isCityCodeEqual(CityCode.CityCodeHz, new StringBuilder(), "", mchNo)
                        || CommonUtils.isCityCodeEqual(CityCode.CityCodeNb, new StringBuilder(), "", mchNo)
                        || CommonUtils.isCityCodeEqual(CityCode.CityCodeNj, new StringBuilder(), "", mchNo)){
                    getOpenList();
                }else{
                    mDataService.interconnectxmSignqueryPost(mchNo, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
                        @Override
                        public void next(PayResultRsp rsp) {
                            // Polling stops only when errCode is "9999" and state is true; any
                            // other answer waits for the next tick.
                            if(StringUtils.equals(rsp.errCode,"9999") && rsp.state){
                                TimeCountUtil.cancel();
                                getOpenList();
                                mView.hideLoading();
                            }
                        }

                        @Override
                        public void onError(String error, String errMsg) {

                        }});
                }
            }

        });
    }

    public void querySpecialStatus(final String channelPay, final String mechNo) {
        // The query uses the stored merchantCode; the mechNo argument is only passed on to
        // getSignData.
        mDataService.interconnectxmSignqueryPost(merchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {
            @Override
            public void next(PayResultRsp rsp) {
                if(StringUtils.equals(rsp.errCode,"9999")){
                    // A confirmed sign switches the view to its success layout; otherwise fresh
                    // sign data is requested with a null merchant id, which returns to the view
                    // through toSign.
                    if(rsp.state){
                        mView.showOpenSuccess();
                        mView.hideLoading();
                    }else{
                        getSignData(channelPay,mechNo,null);
                    }
                }
            }

            @Override
            public void onError(String error, String errMsg) {

            }});
    }
}
