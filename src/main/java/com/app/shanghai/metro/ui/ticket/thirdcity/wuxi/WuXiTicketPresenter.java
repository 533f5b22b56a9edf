/*
 * Presenter for the Wuxi ride QR code. It configures the vendor ride SDK, asks the backend whether
 * a code may be issued, and then asks the SDK for the code image. preGetQrCode starts the flow,
 * and the consult reply leads to one of three outcomes: getQRCodeImageWithUserId on a new thread,
 * openBankPayAccount, or an empty code. Results go to the WuXi-specific view field, which
 * attachView sets and detachView clears. attachView also picks production or test values for the
 * card id and scope.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.wuxi;

import outline.helper.Outlines;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.QrCodeConsultRsp;
import com.app.shanghai.metro.output.SzAuthSignRsp;
import com.app.shanghai.metro.output.UnionRegisterRsp;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.torderix.yisdk.BwtSYXSdk;
import com.torderix.yisdk.yientity.IQrCodeResult;
import com.torderix.yisdk.yisdkinterface.OnGetQrCodeImageCallBack;
import com.torderix.yisdk.yisdkinterface.OnYXAppAuthCallBack;
import com.torderix.yisdk.yisdkinterface.OnYXAuthApplyCallBack;

import javax.inject.Inject;

public class WuXiTicketPresenter extends ThirdCityPresenter {

    /**
     * The attached view cast to the WuXi contract, so that showQrCode and showUnionUrl can be
     * called. It is set in attachView and cleared in detachView.
     */
    private WuXiTicketContract.View view;
    /**
     * Both fields start with production values; attachView overwrites them depending on the
     * workspace.
     */
    private String CardId = AppConfig.wxCardId;
    private String ServiceScop = AppConfig.ServiceScope;
    private String merchantId;

    @Inject
    public WuXiTicketPresenter(DataService dataService) {
        super(dataService);
        StringBuilder name = new StringBuilder();
        // Computed once from the Wuxi city code and sent with every consult request in
        // preGetQrCode.
        merchantId = Outlines.appendCityCode(CityCode.CityCodeWx,name,"");
    }

    /**
     * A new thread is started for each call. thirdId is the id taken from the consult reply, and
     * CardId and ServiceScop are read as they stand at that moment.
     */
    private void getQRCodeImageWithUserId(final String thirdId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BwtSYXSdk.getInstance().getQRCodeImageWithUserId(thirdId, CardId, ServiceScop,
                            "", "", new OnGetQrCodeImageCallBack() {
                                @Override
                                public void onFail(String s, String s1) {
                                    // Both the failure code and the message are recorded for the
                                    // fail event, but only the message is shown.
                                    Outlines.appendInterconnectionQrcode(s,s1,BuriedPointUtil.getInstance(),"fail"
                                            ,"WuXi");
                                    if(view != null){
                                        view.showMsg(s1);
                                        view.hideLoading();
                                    }
                                }

                                @Override
                                public void onSuccess(IQrCodeResult iQrCodeResult) {
                                    BuriedPointUtil.getInstance().InterconnectionQrcode("success", "getQRCode", "WuXi");
                                    Bitmap bitmap = iQrCodeResult.getBitmap();
                                    // The expiry value from the result is passed to showQrCode
                                    // together with the bitmap.
                                    int duration = iQrCodeResult.getExpiresIn();
                                    if(view!= null){
                                        view.showQrCode(bitmap,duration);
                                        view.hideLoading();
                                    }
                                }
                            });
                }catch (Exception e){
                    if (view != null) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }
                }
            }
        }).start();
    }

    @Override
    public void detachView() {
        // view is cleared first, so SDK and network callbacks that arrive later find null and skip
        // the UI. The SDK cache is cleared as well.
        view = null;
        BwtSYXSdk.getInstance().clearCache();
        super.detachView();
    }

    /**
     * The workspace check decides whether production or test values are used for the domain, app
     * id and keys, and whether debug is turned on. After that the auth callback is registered, and
     * the ride module starts only when context is non-null.
     */
    public void initWuXiSdk(final Context context){
        try {
            String domain = AppConfig.Domain;
            String appId = AppConfig.Appid;
            String ak = AppConfig.ApiKey;
            String pk = AppConfig.PlatPublicKey;
            if(AppInfoUtils.isDefaultWorkSpace(context)){
                domain = AppConfig.Domain;
                appId = AppConfig.Appid;
                ak = AppConfig.ApiKey;
                pk = AppConfig.PlatPublicKey;
                BwtSYXSdk.getInstance().setDebug(false);
            }else{
                domain = AppConfig.DomainTest;
                appId = AppConfig.AppidTest;
                ak = AppConfig.ApiKeyTest;
                pk = AppConfig.PlatPublicKeyTest;
                BwtSYXSdk.getInstance().setDebug(true);
            }
            BwtSYXSdk.getInstance().setDomain(domain);
            // 注册授权协议回调接口
            BwtSYXSdk.getInstance().registerYXOnAppAuthCallBack(new OnYXAppAuthCallBack() {
                // When the SDK asks for auth, the request fields are sent to the backend and its
                // authStr, signature and signType are handed back. When the request fails, the
                // message is shown and loading is hidden; needAuthCallBack is not called.
                @Override
                public void onAppAuth(String appid, String format, String charset, String timestamp, final OnYXAuthApplyCallBack onYXAuthApplyCallBack) {
                    // 需要用户自己去app后台通过appid获取authStr, signature, signType
                    LogUtil.d("BwtSYXSdk", Outlines.newBuilderFiveStrings(appid, "_",format, "_",charset)
                            .append("_").append(timestamp).toString());
                    if(context != null){
                        // A new DataService is built from the captured context for each auth
                        // request, rather than using the injected one.
                        final DataService dataService = new DataService(context);
                        dataService.interconnectszGetauthsignPost(timestamp,appid,charset,format,new BaseObserverNoView<SzAuthSignRsp>() {
                            @Override
                            public void onError(String code, String msg) {
                                if(view != null){
                                    view.showMsg(msg);
                                    view.hideLoading();
                                }
                            }
                            @Override
                            public void next(SzAuthSignRsp rsp) {
                                LogUtil.d("signType",rsp.signType);
                                // Hands the signed values from the backend back to the SDK so it
                                // can continue the pending request.
                                onYXAuthApplyCallBack.needAuthCallBack(rsp.authStr,rsp.signature,rsp.signType);
                            }
                        });
                    }
                }
            });

            // 开启乘车码模块
            if(context != null){
                BwtSYXSdk.getInstance().initRideSdk(context, appId, ak, pk);
            }
        }catch (Exception e){
        }
    }

    /**
     * Shows loading, then asks the backend for a union pay access URL. On the 9999 reply the URL
     * goes to showUnionUrl; otherwise errMsg is shown. Loading is hidden in both cases if mView is
     * still set.
     */
    public void openBankPayAccount() {
        mView.showLoading();
        mDataService.interconnectGetunionmetropayaccessurlPost(new BaseObserver<UnionRegisterRsp>(view) {

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void next(UnionRegisterRsp rsp) {
                if (mView != null) {

                    mView.hideLoading();
                    if (TextUtils.equals("9999", rsp.errCode)) {
                        view.showUnionUrl(rsp.url);
                    } else {
                        mView.showMsg(rsp.errMsg);
                    }
                }
            }
        });
    }


    /**
     * Returns at once, and the outcome arrives through the observer. With errCode 9999 and enable
     * true, loading stays visible until the SDK image callback hides it. A 5102 reply starts
     * openBankPayAccount, which hides loading itself. Any other code shows the message and then a
     * null code with duration 0.
     */
    public void preGetQrCode() {
        if(mView != null){
            mView.showLoading();
        }
        mDataService.interconnectszQrcodeconsultPost(merchantId, new BaseObserverNoLoading<QrCodeConsultRsp>(view) {

            @Override
            public void onError(String code, String msg) {
                if(view != null){
                    view.showMsg(msg);
                    view.hideLoading();
                }
            }
            @Override
            public void next(QrCodeConsultRsp rsp) {
                if (StringUtils.equals(rsp.errCode,"9999")) {
                    // enable is a Boolean that may be null; null takes the same branch as false.
                    if (rsp.enable != null && rsp.enable){
                        getQRCodeImageWithUserId(rsp.thirdId);
                    } else {
                        mView.hideLoading();
                    }
                } else if(StringUtils.equals(rsp.errCode,"5102")){
                    openBankPayAccount();
                    view.showMsg(rsp.errMsg);
                } else {
                    view.showMsg(rsp.errMsg);
                    mView.hideLoading();
                    // showQrCode is called with a null bitmap and 0, the same call a real code
                    // uses but with no image.
                    view.showQrCode(null,0);
                }
            }
        });
    }

    @Override
    public void attachView(ThirdCityContract.View view) {
        super.attachView(view);
        this.view = (WuXiTicketContract.View) view;
        if(AppInfoUtils.isDefaultWorkSpace(view.context())){
            CardId = AppConfig.wxCardId;
            ServiceScop = AppConfig.ServiceScope;
        }else{
            CardId = AppConfig.wxCardIdTest;
            ServiceScop = AppConfig.ServiceScopeTest;
        }
    }
}
