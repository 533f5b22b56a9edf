/*
 * Backs the wallet screen: it loads the account summary, asks the backend for web page addresses
 * by request type, reads an encrypted file on external storage to derive an account token, and
 * picks view variants and banners from the stored user's metropayType. Every call shares two
 * things: the injected DataService, which sends each request, and the inherited mView, which
 * receives each result. Each request that calls showLoading has both callbacks return early when
 * mView is null, and otherwise call hideLoading before showing a result or message. A request's
 * subscription goes to addDisposable only where the code wraps it that way; the banner and config
 * calls don't.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import app.metro.tracking.util.LogStrings;

import android.content.Context;
import android.text.TextUtils;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNewNoLoading;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.SystemConfigBatchRsp;
import com.app.shanghai.metro.output.SystemConfigModel;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.ui.bluetooth.AESUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.MD5Util;
import com.app.shanghai.metro.utils.MetroQrUtils;
import com.app.shanghai.metro.utils.NetUtil;
import com.app.shanghai.metro.utils.SDCardHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the presenter half of MyWalletContact; the view it drives is the inherited mView,
 * which the callbacks below treat as possibly null by the time a response arrives.
 */
public class MyWalletPresenter extends MyWalletContact.Presenter
{
    /**
     * Supplied once through the injected constructor and used for every network call in this
     * class.
     */
    private final DataService mDataService;

    /**
     * Built by the javax.inject-based graph, which passes the DataService in; the field
     * initializers below run before this body.
     */
    @Inject
    public MyWalletPresenter(DataService dataService)
    {
        mDataService = dataService;
    }

    /**
     * Name of the folder, under the external storage base directory, that holds the saved QR file.
     */
    private String sdCardMetroDir = "systemsubw";

    /**
     * Full folder path, computed once when the presenter is created from SDCardHelper's base
     * directory, the platform separator and the folder name above.
     */
    private String getSdCardMetroDirPath = SDCardHelper.getSDCardBaseDir() + File.separator + sdCardMetroDir;

    /**
     * Fixed suffix of the QR file name; the full name is built in getAccountToken.
     */
    private String sdCardMetroQrFile = "metro_qr.metro";


    /**
     * Loads the account summary for the given account code, then sets whether the pledge section
     * is shown.
     */
    @Override
    public void initMyWalletData(String accountcode)
    {
        mView.showLoading();
        // If the code is "2" or anything else, onError just passes the message to the view.
        addDisposable(mDataService.metropayGetaccountinfoPost(accountcode, new BaseSubscriber<MetroPayAccountInfoRes>(mView.context())
        {
            @Override
            public void onError(String errCode, String message)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                if (TextUtils.equals("2", errCode))
                {
                    mView.onError(message);
                } else
                {
                    mView.onError(message);
                }
            }

            @Override
            public void next(MetroPayAccountInfoRes res)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                // On "9999" the account info is shown if present; if it is null, only the loading
                // indicator is cleared. Any other code goes to ResultService with the raw code.
                if (TextUtils.equals("9999", res.errCode))
                {
                    if (res.metroPayAccountInfo != null)
                    {
                        mView.showMyWalletData(res.metroPayAccountInfo);

                        if(res.metroPayAccountInfo != null){
                            // The pledge flag is true only for a non-empty amount that parses
                            // above zero: "30" gives true, "0.00" gives false, and an empty string
                            // gives false without parsing.
                            if(!TextUtils.isEmpty(res.metroPayAccountInfo.pledgeAmount) && Double.valueOf(res.metroPayAccountInfo.pledgeAmount)>0){
                                mView.showPledgeAmount(true);
                            }else{
                                mView.showPledgeAmount(false);
                            }
                        }
                    }
                } else
                {
                    // Non-"9999" codes are handed to ResultService with the view's context rather
                    // than shown here, so the handling of each code lives there.
                    ResultService.handleErrorResult(mView.context(), res.errCode);
                }
            }
        }));
    }

    /**
     * 获取银联页面地址并展示
     */
    @Override
    public void toUnionPay(String type)
    {
        // The caller's type goes out unchanged with three empty extra fields; the result handling
        // matches the fixed-type methods below.
        GetUnionMetroPayAccessUrl access = new GetUnionMetroPayAccessUrl(type, "", "", "");
        mView.showLoading();
        addDisposable(mDataService.getUnionMetroPayAccessUrl(access, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context())
        {
            @Override
            public void onError(String errCode, String message)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                mView.onError(message);
            }

            @Override
            public void next(UnionMetropayAccessUrlRes res)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode))
                {
                    mView.showUnionpay(res.unionPageUrl);
                } else
                {
                    mView.showMsg(res.errMsg);
                }
            }
        }));
    }

    /**
     * Same flow as toUnionPay, with the type fixed to "balance"; on "9999" the returned
     * unionPageUrl goes to showUnionpay, otherwise errMsg goes to showMsg.
     */
    @Override
    public void toUnionpayBalance()
    {
        GetUnionMetroPayAccessUrl access = new GetUnionMetroPayAccessUrl("balance", "", "", "");
        mView.showLoading();
        addDisposable(mDataService.getUnionMetroPayAccessUrl(access, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context())
        {
            @Override
            public void onError(String errCode, String message)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                mView.onError(message);
            }

            @Override
            public void next(UnionMetropayAccessUrlRes res)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode))
                {
                    mView.showUnionpay(res.unionPageUrl);
                } else
                {
                    mView.showMsg(res.errMsg);
                }
            }
        }));
    }

    /**
     * Same flow with the type fixed to "deposit".
     */
    @Override
    public void toUnionpayDeposit()
    {
        GetUnionMetroPayAccessUrl access = new GetUnionMetroPayAccessUrl("deposit", "", "", "");
        mView.showLoading();
        addDisposable(mDataService.getUnionMetroPayAccessUrl(access, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context())
        {
            @Override
            public void onError(String errCode, String message)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                mView.onError(message);
            }

            @Override
            public void next(UnionMetropayAccessUrlRes res)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode))
                {
                    mView.showUnionpay(res.unionPageUrl);
                } else
                {
                    mView.showMsg(res.errMsg);
                }
            }
        }));
    }

    /**
     * Same flow with the type fixed to "payOrder".
     */
    @Override
    public void toUnionpayPayOrder()
    {
        GetUnionMetroPayAccessUrl access = new GetUnionMetroPayAccessUrl("payOrder", "", "", "");
        mView.showLoading();
        addDisposable(mDataService.getUnionMetroPayAccessUrl(access, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context())
        {
            @Override
            public void onError(String errCode, String message)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                mView.onError(message);
            }

            @Override
            public void next(UnionMetropayAccessUrlRes res)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode))
                {
                    mView.showUnionpay(res.unionPageUrl);
                } else
                {
                    mView.showMsg(res.errMsg);
                }

            }
        }));
    }

    /**
     * 支付渠道管理
     */
    @Override
    public void toUnionpayOrWechatPayChannel()
    {
        // Uses the two-argument request, which carries the current user's open code from
        // AppUserInfoUitl instead of three empty fields.
        GetUnionMetroPayAccessUrl access = new GetUnionMetroPayAccessUrl("payChannel", AppUserInfoUitl.getInstance().getOpenCode());
        mView.showLoading();
        addDisposable(mDataService.getUnionMetroPayAccessUrl(access, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context())
        {
            @Override
            public void onError(String errCode, String message)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                mView.onError(message);
            }

            @Override
            public void next(UnionMetropayAccessUrlRes res)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode))
                {
                    mView.showUnionpay(res.unionPageUrl);
                } else
                {
                    mView.showMsg(res.errMsg);
                }

            }
        }));
    }

    /**
     * 交易记录
     */
    @Override
    public void toUnionpayOrWechatTransRecord()
    {
        // Same as the payment-channel request except for the "transRecord" type.
        GetUnionMetroPayAccessUrl access = new GetUnionMetroPayAccessUrl("transRecord", AppUserInfoUitl.getInstance().getOpenCode());
        mView.showLoading();
        addDisposable(mDataService.getUnionMetroPayAccessUrl(access, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context())
        {
            @Override
            public void onError(String errCode, String message)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                mView.onError(message);
            }

            @Override
            public void next(UnionMetropayAccessUrlRes res)
            {
                if (mView == null)
                    return;
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode))
                {
                    mView.showUnionpay(res.unionPageUrl);
                } else
                {
                    mView.showMsg(res.errMsg);
                }

            }
        }));
    }


    /**
     * Turns each byte straight into one char with no charset decoding, so the string length always
     * equals the byte count; getAccountToken uses it to hand the file contents to AESUtils.decrypt
     * as a string.
     */
    private String bytesToString(byte[] arg)
    {
        StringBuffer mSB = new StringBuffer("");
        for(byte lk:arg){
            mSB.append((char)lk);
        }
        return mSB.toString();
    }

    /**
     * Returns "" when no user info is stored, the file is missing or empty, or any step throws.
     * Otherwise it returns the account id taken from the decrypted QR content.
     */
    @Override
    public String getAccountToken()
    {

        String accountToken = "";
        GetUserInfoRes userInfo = AppUserInfoUitl.getInstance().getUserInfo();
        if (userInfo == null)
            return accountToken;
        // The file name joins the MD5Util form of the current card mobile, the user's metropayType
        // and "metro_qr.metro", so each mobile, QR index and payment type reads its own file.
        byte[] fileFromSDCard = SDCardHelper.loadFileFromSDCard(getSdCardMetroDirPath + File.separator + MD5Util.encrypt(getCurrentCardMobile()) +userInfo.metropayType+ sdCardMetroQrFile);
        if (fileFromSDCard != null && fileFromSDCard.length > 0)
        {
            try
            {
                // The decryption key is the same string as the one hashed into the file name, so
                // both come from getCurrentCardMobile at the moment of the call.
                String decrypt = AESUtils.decrypt(getCurrentCardMobile(), bytesToString(fileFromSDCard));
                byte[] content = MetroQrUtils.hexStringToByte(decrypt);
                // Takes the bytes at indexes 7 to 16, which is ten bytes, as 20 hex characters,
                // then reorders them pair by pair. Content shorter than 7 bytes throws and is
                // caught; content of 7 to 16 bytes is padded with zero bytes by copyOfRange.
                accountToken = convertAccountId(MetroQrUtils.bytesToHexString(Arrays.copyOfRange(content, 7, 17)));
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return accountToken;
    }

    /**
     * Shows exactly one of three open states for "metropay", "unionmetropay" or "wechatmetropay";
     * for any other type, or with no stored user info, the view gets no call.
     */
    @Override
    public void checkAplipayOrUnionOrWechat()
    {
            GetUserInfoRes userInfo = AppUserInfoUitl.getInstance().getUserInfo();
        if(userInfo != null){
            if(TextUtils.equals("metropay",userInfo.metropayType)){
                mView.showAlipayOpen();
            }else if(TextUtils.equals("unionmetropay",userInfo.metropayType)){
                mView.showUnionOpen();
            }
            else if(TextUtils.equals("wechatmetropay",userInfo.metropayType)){
                mView.showWechatOpen();
            }
        }
    }

    /**
     * Returns null for null or empty input, otherwise the character pairs in reverse order.
     */
    public String convertAccountId(String content){
        String net="";
        if (!TextUtils.isEmpty(content)) {
            // The loop walks from the end two characters at a time: "A1B2C3" gives "C3", "B2",
            // "A1", so "C3B2A1".
            for (int i = content.length(); i>0; i-=2) {
                // When the length is odd, the last pass has i equal to 1 and takes just the first
                // character: "ABC" gives "BC" and then "A", so "BCA".
                if(i < 2){
                    net = LogStrings.newBuilderFromString(net).append(content.substring(i-1, i)).toString();
                }else{
                    net = LogStrings.newBuilderFromString(net).append(content.substring(i-2, i)).toString();
                }
            }
            return net;
        }
        return null;
    }

    /**
     * Sends two banner requests, one for the advert strip and one for the logo, and never
     * registers either with addDisposable.
     */
    @Override
    public void getBanner(){
        // The serviceType stays empty when no user info is stored or the payment type is none of
        // the three known ones, and the request is still sent.
        String serviceType = "";

        GetUserInfoRes userInfo = AppUserInfoUitl.getInstance().getUserInfo();
        if (userInfo != null) {
            if (TextUtils.equals("metropay", userInfo.metropayType)) {
                serviceType = "alipay_purse";
            } else if (TextUtils.equals("unionmetropay", userInfo.metropayType)) {
                serviceType = "unionpay_purse";
            }
            else if (TextUtils.equals("wechatmetropay", userInfo.metropayType)) {
                serviceType = "wx_purse";
            }
        }
        // Errors on this request are ignored, so the advert strip keeps whatever it showed before.
        mDataService.getAppBanner(serviceType,"ad","", new BaseObserver<BannerAdRes>(mView)
        {
            @Override
            public void next(BannerAdRes bannerAdRes)
            {
                ArrayList<BannerAd> banners = new ArrayList<>();
                if ("9999".equals(bannerAdRes.errCode))
                {
                    ArrayList<BannerAd> bannerList = bannerAdRes.bannerList;
                    if (bannerList != null)
                    {
                        for (com.app.shanghai.metro.output.BannerAd mBannerAd : bannerList){

                            // Only banners whose showPosition is "middle" are kept, in the order
                            // the server returned them.
                            if (mBannerAd.showPosition.equals("middle")){
                                banners.add(mBannerAd);
                            }
                        }
                       // Called on "9999" with a non-null list even if no entry matched, so the
                       // view may get an empty list; a null list or another code makes no call.
                       mView.showIvAdvert(banners);
                    }
                }
            }

            @Override
            public void onError(String code, String msg)
            {

            }
        });
        // The logo request uses the fixed service type "my_purse" whatever the payment type; every
        // non-"9999" code, empty list or error sets the logo to "".
        mDataService.getAppBanner("my_purse","logo", "",new BaseObserver<BannerAdRes>(mView)
        {
            @Override
            public void next(BannerAdRes bannerAdRes)
            {
                ArrayList<BannerAd> banners = new ArrayList<>();
                if ("9999".equals(bannerAdRes.errCode))
                {
                    ArrayList<BannerAd> bannerList = bannerAdRes.bannerList;
                    if (bannerList != null && bannerList.size()>0)
                    {
                        // When several logos come back, the last entry in the list wins.
                        mView.showLogo(bannerAdRes.bannerList.get(bannerAdRes.bannerList.size()-1).imageUrl);
                    } else
                    {
                        mView.showLogo("");
                    }
                }else{
                    mView.showLogo("");
                }
            }

            @Override
            public void onError(String code, String msg)
            {
                mView.showLogo("");
            }
        });

        // When there is no network, the logo is cleared at once rather than waiting for the
        // request to fail; the requests above have already been sent.
        if(mView != null && !NetUtil.isNetworkConnected(mView.context())){
            mView.showLogo("");
        }
    }

    /**
     * Fetches the batch system config without a loading indicator and hands eight entries, plus
     * the response's userId, to the view in one call.
     */
    public void getUnionJinRong() {
        mDataService.systemconfigBatchgetPost(new BaseObserverNewNoLoading<SystemConfigBatchRsp>(mView) {
            @Override
            public void next(SystemConfigBatchRsp systemConfigRsp) {
                Map<String, SystemConfigModel> data = systemConfigRsp.data;
                SystemConfigModel cardCenterData = null;
                SystemConfigModel oneHitTaxiData = null;
                SystemConfigModel unionWalletData = null;
                SystemConfigModel invoiceSwitch = null;

                SystemConfigModel unCardCenterData = null;
                SystemConfigModel unTravelCard = null;
                SystemConfigModel weCardCenterData = null;
                SystemConfigModel bikeBreakfst = null;


                // Keys missing from the map reach the view as null arguments, but a null map skips
                // the view call entirely, so the view keeps its last state.
                if (data != null) {
                    oneHitTaxiData = data.get("one_hit_taxi");
                    cardCenterData = data.get("card_coupon_center");
                    unionWalletData = data.get("union_wallet_module");
                    invoiceSwitch = data.get("invoice_switch");
                    unCardCenterData = data.get("metropay_travel_card");
                    unTravelCard = data.get("unionmetropay_travel_card");
                    weCardCenterData = data.get("wechatmetropay_travel_card");
                    bikeBreakfst = data.get("ALI_BREAKFST");
                    mView.showCardCenterAndTravelService(oneHitTaxiData, cardCenterData, unionWalletData,invoiceSwitch, unCardCenterData,unTravelCard,weCardCenterData,bikeBreakfst,systemConfigRsp.userId);
                }

            }

        });
    }

    /**
     * Asks for the card and coupon centre page with the user's open code through
     * getUnionMetroPayAccessUrlNew, the only request here that uses that DataService method.
     */
    public void getcardCouponCenterRong() {
        GetUnionMetroPayAccessUrl access = new GetUnionMetroPayAccessUrl("cardCouponCenter", AppUserInfoUitl.getInstance().getOpenCode());
        mView.showLoading();
        // The result handling is the same as the other page requests: on "9999" unionPageUrl goes
        // to showUnionpay, otherwise errMsg goes to showMsg.
        addDisposable(mDataService.getUnionMetroPayAccessUrlNew(access, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
            @Override
            public void onError(String errCode, String message) {
                if (mView == null)
                    return;
                mView.hideLoading();
                mView.onError(message);
            }

            @Override
            public void next(UnionMetropayAccessUrlRes res) {
                if (mView == null)
                    return;
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.showUnionpay(res.unionPageUrl);
                } else {
                    mView.showMsg(res.errMsg);
                }

            }
        }));
    }

    /**
     * Gives the string that names and decrypts the QR file, so it must match whatever wrote that
     * file.
     */
    public String getCurrentCardMobile(){
        if(LogStrings.isMetroPayType("metropay")){
            int qrIndex = AppUserInfoUitl.getInstance().getCurrentQrCodeIndex();
            // When LogStrings.isMetroPayType reports true for "metropay", QR index 0 gives the
            // bare mobile, and any other index is appended, so index 2 adds a trailing "2". In
            // every other case the bare mobile is returned.
            if(qrIndex ==0){
                return  AppUserInfoUitl.getInstance().getMobile();
            }else{
                return  AppUserInfoUitl.getInstance().getMobile()+qrIndex;
            }
        }
        return  AppUserInfoUitl.getInstance().getMobile();
    }

    /** The WeChat wallet's card and coupon centre: the same page, asked for with the user's open code. */
    public void getcardCouponCenterWechat() {
        getcardCouponCenterRong();
    }

    /** Opens a web page (the WeChat wallet's help centre) with its title. */
    public void startCommonH5Act(Context context, String title, String url) {
        NavigateManager.startH5PageAct(context, title, url);
    }
}
