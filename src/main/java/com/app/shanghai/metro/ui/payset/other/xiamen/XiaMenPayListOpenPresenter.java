/*
 * Loads and opens the payment channels of a merchant number for the fragment's view, using
 * DataService calls whose results go back through mView. openCard stores the number in
 * merchantCode and calls the open-card service before loading the list, except for the Hz, Nb and
 * Nj city codes. Those three cities read a merchant list instead of a channel list.
 * querySpecialStatus checks one channel's sign state and either reports success or fetches JD sign
 * data. queryOpenStatus polls the sign state on a TimeCountUtil timer until it is opened, and
 * replies are acted on only when errCode is "9999".
 */
package com.app.shanghai.metro.ui.payset.other.xiamen;

import android.os.Handler;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.MerchantListResp;
import com.app.shanghai.metro.output.PayResultRsp;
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

@PerActivity
public class XiaMenPayListOpenPresenter extends XiaMenPayListOpenContract.Presenter{

    private DataService mDataService;

    /**
     * Merchant number saved by openCard. The no-argument getOpenList and querySpecialStatus both
     * read it, so before openCard runs they pass null.
     */
    private String merchantCode;

    /**
     * Guards queryOpenStatus. It stays true for 800 ms after a poll starts, and further calls
     * during that time are dropped.
     */
    private boolean isQuery;

    @Inject
    public XiaMenPayListOpenPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    //城市编码拼接后与商户号比较
    private static boolean isCityCodeEqual(CityCode cityCode, String suffix, String code) {
        return (cityCode.getDescCode() + suffix).equals(code);
    }

    @Override
    public void getOpenList() {
        getOpenList(merchantCode);
    }

    @Override
    public void getSignData(String channelPay,String mechNo,String sign) {
        // Loading is hidden on both error and reply. Only an errCode of "9999" hands the response
        // to toSignJingDong; any other reply is dropped without a message.
        mView.showLoading();
        mDataService.interconnectxmGetjdsignapplyPost(new BaseObserver<XmSignApplyRsp>(mView) {
            @Override
            public void onError(String errcode, String errmsg) {
                mView.hideLoading();
            }

            @Override
            public void next(XmSignApplyRsp resp) {
                mView.hideLoading();
                if(StringUtils.equals(resp.errCode,"9999")) {
                    mView.toSignJingDong(resp);
                }
            }
        });
    }

    @Override
    public void openCard(String mechNo) {
        mView.showLoading();
        // Saved before any branch, so the later list loads and querySpecialStatus use this number.
        merchantCode = mechNo;
        if(isCityCodeEqual(CityCode.CityCodeHz,"",mechNo)
                || isCityCodeEqual(CityCode.CityCodeNb,"",mechNo)
                || isCityCodeEqual(CityCode.CityCodeNj,"",mechNo)){//这几个城市直接获取列表
            getOpenList();
            return;
        }
        // On "9999" the loading indicator stays up, because getOpenList shows it again and hides
        // it when the list arrives. Any other code hides it and shows errMsg.
        mDataService.interconnectOpencardNewGet(mechNo, new BaseObserver<commonRes>(mView) {


            @Override
            public void onError(String errcode, String errmsg) {
                mView.hideLoading();
                mView.showMsg(errmsg);
            }

            @Override
            public void next(commonRes resp) {
                if ("9999".equals(resp.errCode)) {
                    getOpenList();
                }else {
                    mView.hideLoading();
                    mView.showMsg(resp.errMsg);
                }
            }
        });
    }

    public void queryOpenStatus(String mechNo,String channelPay) {
        // Calls within 800 ms of the last accepted one are ignored. The flag is cleared by a
        // Handler bound to the calling thread's looper.
        if(!isQuery){
            if (mView != null){
                mView.showLoading();
            }
            isQuery = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isQuery = false;
                }
            }, 800);

            TimeCountUtil.cancel();
            // Each tick queries the sign state. On tick number 2 the timer is cancelled and
            // loading is hidden, but that tick still goes on to send its query.
            TimeCountUtil.interval(3, new TimeCountUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    if(number == 2){
                        TimeCountUtil.cancel();
                        if (mView != null){
                            mView.hideLoading();
                        }
                    }
                    // For the three list-only cities, a tick just reloads the merchant list. A
                    // "9999" reply there also cancels the timer.
                    if (isCityCodeEqual(CityCode.CityCodeHz,"",mechNo)
                            || isCityCodeEqual(CityCode.CityCodeNb,"",mechNo)
                            || isCityCodeEqual(CityCode.CityCodeNj,"",mechNo)){//这几个城市直接获取列表
                        getOpenList();
                        return;
                    }
                    mDataService.interconnectxmSignqueryPost(mechNo, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {

                        @Override
                        public void onError(String errcode, String errmsg) {
                        }

                        @Override
                        public void next(PayResultRsp resp) {
                            // An opened state ends polling at once and reloads the list so the row
                            // shows as opened. A closed state waits for the next tick.
                            if(StringUtils.equals(resp.errCode,"9999")) {
                                if (resp.state){
                                    TimeCountUtil.cancel();
                                    getOpenList();
                                    mView.hideLoading();
                                }
                            }
                        }
                    });
                }
            });
        }

    }
    public void querySpecialStatus(String channelPay,String mechNo) {

        // Queries with merchantCode, not the mechNo argument, which is only forwarded to
        // getSignData. Errors are dropped without any feedback.
        mDataService.interconnectxmSignqueryPost(merchantCode, channelPay, new BaseObserverNoLoading<PayResultRsp>(mView) {

            @Override
            public void onError(String errcode, String errmsg) {
            }

            @Override
            public void next(PayResultRsp resp) {
                if(StringUtils.equals(resp.errCode,"9999")) {
                    // If the channel is already opened, the success screen is shown. If not, JD
                    // sign data is requested, which leads to toSignJingDong.
                    if (resp.state){
                        mView.showOpenSuccess();
                        mView.hideLoading();
                    }else {
                        getSignData(channelPay,mechNo,null);
                    }
                }
            }
        });
    }

    private void getOpenList(String mechNo){
        // Polling ticks and late replies can arrive with no view attached; they return here
        // without doing anything.
        if (mView == null){
            return;
        }
        mView.showLoading();
        if (isCityCodeEqual(CityCode.CityCodeHz,"",mechNo)
                || isCityCodeEqual(CityCode.CityCodeNb,"",mechNo)
                || isCityCodeEqual(CityCode.CityCodeNj,"",mechNo)){//这三个城市请求商户列表
            // These cities get no channel list. The merchant list is searched for mechNo, and each
            // match becomes a single Alipay row whose Status is that merchant's state.
            mDataService.interconnectGetmerchantlistGet(new BaseObserver<MerchantListResp>(mView) {

                @Override
                public void onError(String errcode, String errmsg) {
                    mView.hideLoading();
                    mView.showMsg(errmsg);
                }

                @Override
                public void next(MerchantListResp resp) {
                    if ("9999".equals(resp.errCode)){
                        // A "9999" reply ends any status polling, because the rows about to be
                        // shown carry the latest state.
                        TimeCountUtil.cancel();
                        List<QrMarchant> arrayList = resp.data;
                        if (arrayList != null){
                            mView.hideLoading();
                            for (QrMarchant merchantData :
                                    arrayList) {
                                if (StringUtils.equals(merchantData.merchantId,mechNo)){
                                    //就是这个开通状态
                                    ArrayList<ChannelPayDetail> channelPayDetailArrayList = new ArrayList<>();
                                    ChannelPayDetail channelPayDetail = new ChannelPayDetail();

                                    channelPayDetail.ChannelPay = (CityPayCode.CityPayCodeAlipay.getCityPayCode());
                                    channelPayDetail.Status = merchantData.state;
                                    channelPayDetailArrayList.add(channelPayDetail);
                                    mView.showOpenList(channelPayDetailArrayList);
                                }
                            }
                        }
                    }
                }
            });
            return;
        }
        // Other merchants get their channel list directly. A reply other than "9999" shows errMsg
        // but keeps the current rows, and a failed call only hides loading.
        mDataService.interconnectwzGetpaylistPost(mechNo, new BaseObserver<ChannelPayRsp>(mView){

            @Override
            public void onError(String errcode, String errmsg) {
                mView.hideLoading();
            }

            @Override
            public void next(ChannelPayRsp resp) {
                mView.hideLoading();
                if(StringUtils.equals(resp.errCode,"9999")) {
                    mView.showOpenList(resp.list);
                }else {
                    mView.showMsg(resp.errMsg);
                }
            }
        });
    }
}
