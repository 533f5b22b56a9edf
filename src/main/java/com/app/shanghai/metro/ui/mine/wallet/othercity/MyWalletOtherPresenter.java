/*
 * Presenter for the other-city wallet screen: it loads the wallet account summary and the
 * repayment and bank-card entries, and for several third-party SDKs works out which payment
 * channel is current, reporting it through mView.showCurrentType, mostly as a CityPayCode value.
 * Each city path is its own chain of calls: tianJingOpen, then getTjAuth, then getPayList;
 * initSdk, then getGuangZhouPayType, which needs the appUserId that initSdk stores;
 * getBeiJingPayType, then getPayTypeChannelList, with the authorize response kept in a field so
 * later calls skip the fetch. getChongQingBill instead opens a page inside an SDK. Loading
 * indicators are shown and hidden around these calls, mostly behind a null check on mView.
 */
package com.app.shanghai.metro.ui.mine.wallet.othercity;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.text.TextUtils;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.BaseObserverNewNoLoading;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.BeiJIngAuthRsp;
import com.app.shanghai.metro.output.CQ_GetPayChannelList;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.ChannelPayRsp;
import com.app.shanghai.metro.output.CommonDataRsp;
import com.app.shanghai.metro.output.FinancialSupermarketModel;
import com.app.shanghai.metro.output.GetTJAuthorizeInfo;
import com.app.shanghai.metro.output.GuangZhouPayBean;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.SystemConfigRepaymentRsp;
import com.app.shanghai.metro.output.TJOpenModel;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.torderix.draneria.TJMetroSdk;
import com.torderix.draneria.bwtinterface.OnGetPayChannelListCallBack;
import com.torderix.draneria.entity.PayChannelEntity;
import com.torderix.unicomsdk.BwtUnicomSDK;
import com.melrerex.gzmetrolite.ResponseCode;
import com.melrerex.gzmetrolite.GZQRLib;
import com.melrerex.gzmetrolite.GzPresenter;
import com.melrerex.gzmetrolite.bean.GZQRLibResult;
import com.melrerex.gzmetrolite.contract.GzApi;
import com.melrerex.gzmetrolite.http.APIResult;
import com.melrerex.gzmetrolite.http.GzCallBack;
import com.belnovik.subwaycode.sdk.common.RPSDK;
import com.belnovik.subwaycode.sdk.session.qrcode.callback.GetAllPayChannelListCallBack;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MyWalletOtherPresenter extends MyWalletOtherCityContract.Presenter {

    private DataService mDataService;
    /**
     * Null until the first successful getBeiJingPayType fetch. Nothing in this class clears it
     * once set, so later calls reuse the same credentials without fetching again.
     */
    private BeiJIngAuthRsp beiJIngAuthRsp;

    @Inject
    public MyWalletOtherPresenter(DataService dataService){
        this.mDataService = dataService;
    }

    /**
     * Passes mNotices straight into the account-info request. Loading is hidden on both the error
     * and success paths. On success the view is updated only when errCode equals "9999" and
     * metroPayAccountInfo is non-null; any other reply makes no view call.
     */
    public void initMyWalletData(String mNotices) {
        mView.showLoading();
        addDisposable(mDataService.metropayGetaccountinfoPost(mNotices, new BaseSubscriber<MetroPayAccountInfoRes>(mView.context()) {
            @Override
            public void onError(String errorId, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("2", errorId)){
                        mView.onError(msg);
                    }else {
                        mView.onError(msg);
                    }
                }
            }

            @Override
            public void next(MetroPayAccountInfoRes metroPayAccountInfoRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999",metroPayAccountInfoRes.errCode)){
                        MetroPayAccountInfo accountInfo = metroPayAccountInfoRes.metroPayAccountInfo;
                        if (accountInfo!=null){
                            mView.showMyWalletData(accountInfo);
                        }
                    }
                }
            }
        }));

    }

    /**
     * Uses the no-loading observer, so no spinner appears. It reads two entries from the
     * response's data by key, "payment" and "bank_card", and hands both to the view in a single
     * call.
     */
    public void repayment() {
        mDataService.systemconfigRefundPost(new BaseObserverNewNoLoading<SystemConfigRepaymentRsp>(mView) {
            @Override
            public void next(SystemConfigRepaymentRsp systemConfigRepaymentRsp) {
                FinancialSupermarketModel payment = systemConfigRepaymentRsp.data.get("payment");
                FinancialSupermarketModel carBind = systemConfigRepaymentRsp.data.get("bank_card");
                mView.showCardCenterAndTravelService(payment,carBind);

            }
        });
    }

    /**
     * First step of a three-step chain: this request, then getTjAuth with the returned data
     * string, then getPayList. A null or empty data ends the chain with no view update.
     */
    public void tianJingOpen() {
        mDataService.interconnecttjOpentjGet(new BaseObserverNew<TJOpenModel>(mView) {
            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
            }

            @Override
            public void next(TJOpenModel tjOpenModel) {
                if (!TextUtils.isEmpty(tjOpenModel.data)){
                    getTjAuth(tjOpenModel.data);
                }
            }
        });
    }

    /**
     * The authorize result itself is never read. Its success only triggers getPayList, so the SDK
     * channel list is requested only after this request succeeds.
     */
    private void getTjAuth(String data) {
        mDataService.getTjAuth(data, new BaseObserverNew<GetTJAuthorizeInfo>(mView) {
            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
            }

            @Override
            public void next(GetTJAuthorizeInfo getTJAuthorizeInfo) {
                getPayList();
            }
        });
    }

    public void getChongQingCurrentPayType() {
        mDataService.interconnectcqGetpaychannellistGet(new BaseObserverNew<CQ_GetPayChannelList>(mView) {

            @Override
            public void next(CQ_GetPayChannelList cqGetPayChannelList) {
                if (cqGetPayChannelList.payList!=null){
                    // isChoice becomes true when at least one entry has status "1", but the shown
                    // type is taken from entry 0 whatever its status. Example: [{status "0",
                    // payChannel "02"}, {status "1", payChannel "01"}] sets isChoice and shows
                    // CityPayCodeAlipay from entry 0.
                    boolean isChoice = false;
                    for (ChannelPayDetail channelPayDetail : cqGetPayChannelList.payList){
                    if (StringUtils.equals("1",channelPayDetail.status))
                        isChoice = true;
                    }

                    if (isChoice&&cqGetPayChannelList.payList.size()>0){
                        // Codes map "01" to CityPayCodeUnion, "02" to CityPayCodeAlipay and "03"
                        // to CityPayCodeWechat. Any other code makes no showCurrentType call.
                        if (StringUtils.equals(cqGetPayChannelList.payList.get(0).payChannel,"01")){
                            mView.showCurrentType(CityPayCode.CityPayCodeUnion.getCityPayCode());
                        }else if (StringUtils.equals(cqGetPayChannelList.payList.get(0).payChannel,"02")){
                            mView.showCurrentType(CityPayCode.CityPayCodeAlipay.getCityPayCode());
                        }else if (StringUtils.equals(cqGetPayChannelList.payList.get(0).payChannel,"03")){
                            mView.showCurrentType(CityPayCode.CityPayCodeWechat.getCityPayCode());
                        }
                    }
                }

            }
        });
    }

    /**
     * Depends on appUserId, which only initSdk sets, in its success callback, and that callback is
     * where this class calls this method. Loading is handled by the callback's onStart and
     * onFinish, not by this method.
     */
    public void getGuangZhouPayType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);

        GzPresenter.with(mView.context())
                .call(GzApi.GET_PAYMENT_STATUS_LIST, map, new GzCallBack() {
                    @Override
                    public void onSuccess(APIResult result) {
                        super.onSuccess(result);
                        if (mView!=null){
                            List<GuangZhouPayBean> list =  JsonUtil.jsonToList(result.getData(),GuangZhouPayBean.class);
                            if (list!=null){
                                // Every entry with isdefault "Y" triggers a showCurrentType call,
                                // so more than one default produces several calls in list order.
                                // Channel "1" maps to CityPayCodeAlipay and "2" to
                                // CityPayCodeWechat; other channels are skipped.
                                for (GuangZhouPayBean guangZhouPayBean : list){
                                    if(StringUtils.equals(guangZhouPayBean.isdefault,"Y")){
                                        if(StringUtils.equals(guangZhouPayBean.channel,"1")){
                                            mView.showCurrentType(CityPayCode.CityPayCodeAlipay.getCityPayCode());
                                        }else if (StringUtils.equals(guangZhouPayBean.channel,"2")){
                                            mView.showCurrentType(CityPayCode.CityPayCodeWechat.getCityPayCode());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (mView!=null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (mView!=null){
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Only entry 0 of the SDK's list decides the type. Example: [{payWay "103"}, {payWay "102"}]
     * shows CityPayCodeWechat. A null or empty list, or the error callback, makes no view call.
     */
    public void getPayList() {
        TJMetroSdk.getInstance().getPayChannelList(new OnGetPayChannelListCallBack() {
            @Override
            public void success(List<PayChannelEntity> list) {
                if (list!=null&&list.size()>0){
                    String type = list.get(0).payWay;
                    // 102: Alipay, 103: WeChat, anything else: UnionPay
                    if (StringUtils.equals(type,"102")){
                        mView.showCurrentType(CityPayCode.CityPayCodeAlipay.getCityPayCode());
                    }else if (StringUtils.equals(type,"103")){
                        mView.showCurrentType(CityPayCode.CityPayCodeWechat.getCityPayCode());
                    }else {
                        mView.showCurrentType(CityPayCode.CityPayCodeUnion.getCityPayCode());
                    }

                }

            }

            @Override
            public void error(String code, String message) {

            }
        });
    }

    /**
     * Loading is hidden before the request is sent, then hidden again on error or on a "9999"
     * reply. Replies with any other errCode are ignored.
     */
    @Override
    public void getCurrentPayType(String cityCode) {
        if (mView!=null){
            mView.hideLoading();
            mDataService.interconnectwzGetpaylistPost(cityCode, new BaseObserver<ChannelPayRsp>(mView) {
                @Override
                public void onError(String errorId, String msg) {
                    mView.hideLoading();
                }

                @Override
                public void next(ChannelPayRsp channelPayRsp) {
                    if (StringUtils.equals(channelPayRsp.errCode,"9999")){
                        mView.hideLoading();
                        filterCurrent(channelPayRsp.list);
                    }
                }
            });
        }
    }

    /**
     * Chooses the shown channel by list size. One entry is shown whatever its IsMaster flag, and
     * an empty list shows "". With two or more entries, each IsMaster entry is shown, in list
     * order. Example: three entries with only the second marked IsMaster show that entry's
     * ChannelPay; with none marked, nothing is shown. A null list is ignored.
     */
    private void filterCurrent(List<ChannelPayDetail> channelPayDetailList) {
        if (channelPayDetailList!=null){
            if (channelPayDetailList.size() == 1){
                mView.showCurrentType(channelPayDetailList.get(0).ChannelPay);
            }else if (channelPayDetailList.size() == 0){
                mView.showCurrentType("");
            }else{
                for (ChannelPayDetail channelPayDetail: channelPayDetailList){
                    if (channelPayDetail.IsMaster){
                        if (mView!=null){
                            mView.showCurrentType(channelPayDetail.ChannelPay);
                        }
                    }
                }
            }
        }
    }
    /**
     * partnerId, appId and appSecret are reassigned on every initSdk call from one of two
     * AppConfig sets.
     */
    private String partnerId = "";
    private String appId = "";
    private String appSecret = "";
    /**
     * Set only by a successful GZQRLib init and read by getGuangZhouPayType as the "appUserId"
     * request parameter. It stays null before that.
     */
    private String appUserId;
    private String metroPayType = "";
    /**
     * isDefaultWorkSpace is checked twice: once to pick the AppConfig credentials or their Test
     * counterparts, and once to pass 1 or 0 as an int argument to GZQRLib.init. The mobile number
     * and user id come from AppUserInfoUitl. The loading shown here is hidden later, either by the
     * failure branch of onResult or by getGuangZhouPayType.
     */
    public void initSdk() {
        if (mView!=null){
            mView.showLoading();
        }
        if (AppInfoUtils.isDefaultWorkSpace(mView.context())){
            partnerId = AppConfig.gzPartnerId;
            appId = AppConfig.gzAppId;
            appSecret = AppConfig.gzAppSecret;
        }else {
            partnerId = AppConfig.gzPartnerIdTest;
            appId = AppConfig.gzAppIdTest;
            appSecret = AppConfig.gzAppSecretTest;
        }
        GZQRLib.init(mView.context(),partnerId,appId,appSecret, AppUserInfoUitl.getInstance().getMobile(),
                AppUserInfoUitl.getInstance().getUserId(),null,AppInfoUtils.isDefaultWorkSpace(mView.context())? 1 : 0,new GZQRLib.OnGZQRLibListener(){

            @Override
            public void onResult(GZQRLibResult gzqrLibResult) {
                // Any other code stops here and hides the loading shown above. On 10000,
                // getGuangZhouPayType's onFinish hides it.
                if (gzqrLibResult.getCode() == ResponseCode.SUCCESS) {
                    appUserId = gzqrLibResult.getAppUserId();
                    getGuangZhouPayType();
                } else if (mView!=null) {
                    mView.hideLoading();
                }
            }
        });
    }

    /**
     * The first call shows loading, fetches authorize info and stores it in beiJIngAuthRsp. It
     * then calls RPSDK's initWithAppId, setUserOpenId and finally getPayTypeChannelList, in that
     * order. Later calls go straight to getPayTypeChannelList without showing loading, and that
     * method's callbacks hide loading in both cases.
     */
    public void getBeiJingPayType(){
        if (beiJIngAuthRsp == null ){
            mView.showLoading();
            mDataService.interconnectbjGetauthorizeinfoGet(new BaseObserverNew<BeiJIngAuthRsp>(mView) {
                @Override
                public void next(BeiJIngAuthRsp beiJIngAuthRsp) {
                    MyWalletOtherPresenter.this.beiJIngAuthRsp = beiJIngAuthRsp;
                    RPSDK.getInstance().getService().initWithAppId(beiJIngAuthRsp.appId,beiJIngAuthRsp.appSecret,beiJIngAuthRsp.cityCode,beiJIngAuthRsp.industryCode);
                    RPSDK.getInstance().getService().setUserOpenId(beiJIngAuthRsp.openId,beiJIngAuthRsp.token);
                    getPayTypeChannelList();

                }
            });
        }else {
            getPayTypeChannelList();
        }
    }

    public void getPayTypeChannelList(){
        RPSDK.getInstance().getService().getAllPayChannelList(new GetAllPayChannelListCallBack() {
            @Override
            public void onSuccess(ArrayList<RPPayChannelBean> signedPayChannels, ArrayList<RPPayChannelBean> unsignedPayChannels) {
                if (mView!=null) {
                    mView.hideLoading();
                    // The unsigned channels are appended to the signed list the SDK returned, so
                    // both sets are scanned in one pass. A null signed list skips the scan.
                    if (signedPayChannels != null)
                        signedPayChannels.addAll(unsignedPayChannels);
                    if (signedPayChannels != null) {
                        for (RPPayChannelBean rpPayChannelBean : signedPayChannels) {
                            // Only entries with status "1" count. Type "31" maps to
                            // CityPayCodeAlipay, "41" to CityPayCodeWechat and "61" to
                            // CityPayCodeUnion. Each match calls showCurrentType, so several
                            // active entries produce several calls in list order.
                            if (StringUtils.equals(rpPayChannelBean.getStatus(), "1")) {
                                if (StringUtils.equals(rpPayChannelBean.getPayChannelType(), "31")) {
                                    mView.showCurrentType(CityPayCode.CityPayCodeAlipay.getCityPayCode());
                                } else if (StringUtils.equals(rpPayChannelBean.getPayChannelType(), "41")) {
                                    mView.showCurrentType(CityPayCode.CityPayCodeWechat.getCityPayCode());
                                } else if (StringUtils.equals(rpPayChannelBean.getPayChannelType(), "61")) {
                                    mView.showCurrentType(CityPayCode.CityPayCodeUnion.getCityPayCode());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mView!=null) {
                    mView.hideLoading();
                    mView.showMsg(message);
                }
            }
        });
    }

    /**
     * Requests the third-party user id for the key "CQMETRO". On success it initializes
     * BwtUnicomSDK and opens its page with a parameter map. On error it shows the message and
     * hides loading; the success path does not hide loading within this method.
     */
    public void getChongQingBill(){
        if (mView!=null){
            mView.showLoading();
        }
        mDataService.interconnectGetthirduseridPost("CQMETRO", new BaseObserverNew<CommonDataRsp>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.showMsg(msg);
                mView.hideLoading();
            }

            @Override
            public void next(CommonDataRsp commonDataRsp) {
                BwtUnicomSDK.init(mView.context());
                String cardId = "";
                String ScopeTest = "";
                String domin = "";
                String Appid = "";
                String ApiKey = "";
                String PlatPublicKey = "";
                // The same workspace check as initSdk picks the value set. Production values are
                // assigned inline here, while test values come from AppConfig.
                if (AppInfoUtils.isDefaultWorkSpace(mView.context())) {
                    cardId = AppConfig.cqCardId;
                    ScopeTest = AppConfig.ServiceScope;
                    domin = "https://ycx.cqmetro.cn/cgyx/";
                    Appid = "YOUR_CQ_APP_ID";
                    ApiKey = "YOUR_CQ_API_KEY";
                    PlatPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqsPpI1wJV7S51EEea1gLMfjiazkZ9MMsG7npas1baZ+63T/CFxJ0iyCyR2TEkieQQA38XAQ+uBY5yDl+si9mAt9kF00PPw5b56d7HymndI+4yehohLg5rc81Zz3kQK5XDxcHnCzTNUxxJfjIKWDRZaqkyL6t3W6ZK/Em6zb3oVP0ZqVlfAln45rscmoCWw5054abc5Ek8ScAUe/GeAzoFC4uGu1XUuG+gvdeMunHGBDOK4inHjc2p/ycwoGo8+SRbIDZ7B0Y38iogxbH9rBT16GrEbJA5ZsoTxPN4FF3FdSNKCrSIRiKmR7gN7zBlGOx3mTFkwHkxaplMqFm4wiIKQIDAQAB";
                } else {
                    cardId = AppConfig.cqCardIdTest;
                    ScopeTest = AppConfig.ServiceScopeTest;

                    domin = AppConfig.DomainTest;
                    Appid = AppConfig.AppidTestCQ;
                    ApiKey = AppConfig.ApiKeyTest;
                    PlatPublicKey = AppConfig.PlatPublicKeyTestCQ;
                }
                // newMapOfTwoPairs seeds the keys "appId" and "apiKey", and the rest are added
                // with put under the key names as written, including "pubilckey". userId is the
                // data string from the request, and pageType "TRIP" and cityId "5000" are fixed.
                HashMap map = LogStrings.newMapOfTwoPairs("appId", Appid, "apiKey", ApiKey);
                map.put("pubilckey", PlatPublicKey);
                map.put("url", domin);
                map.put("userId", commonDataRsp.data);
                map.put("cardId", cardId);
                map.put("serviceScope", ScopeTest);
                map.put("pageType", "TRIP");
                map.put("cityId", "5000");
                // The view's context is cast to Activity, so this path needs a view whose context
                // is an Activity; any other context throws ClassCastException here.
                BwtUnicomSDK.getInstance().loadPage((Activity) mView.context(), map);
            }
        });
    }
}
