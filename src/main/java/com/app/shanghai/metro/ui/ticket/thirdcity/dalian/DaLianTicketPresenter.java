/*
 * Drives the Dalian ride QR code screen: it asks the server whether the user may get a code and
 * then has the ride SDK build the code image for the attached view. attachView must run first,
 * because it sets view and picks the production or test card id and service scope by workspace.
 * initWuXiSdk configures the SDK and registers a callback that fetches an auth signature from the
 * server when the SDK asks for one. preGetQrCode either leads to the SDK image fetch on a worker
 * thread or, on code "5102", to openBankPayAccount and view.showUnionUrl. detachView nulls view,
 * and the asynchronous callbacks that check view before use then skip the UI.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.dalian;

import app.metro.tracking.util.LogStrings;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.base.BaseView;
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

public class DaLianTicketPresenter extends ThirdCityPresenter {

    /**
     * Set once in the constructor from the Dalian city code and sent with every QR code consult
     * request.
     */
    private String merchantId;
    /**
     * These two defaults are replaced in attachView according to the workspace, so their initial
     * values matter only before a view is attached.
     */
    private String CardId = AppConfig.dlCardIdTest;
    private String ServiceScop = AppConfig.ServiceScope;
    /**
     * Holds the attached view cast to the Dalian contract, for showQrCode and showUnionUrl; a view
     * that doesn't implement it makes attachView throw ClassCastException.
     */
    private DaLianTicketContract.View view;
    @Inject
    public DaLianTicketPresenter(DataService dataService) {
        super(dataService);
        StringBuilder str = new StringBuilder();
        merchantId = str.append(CityCode.CityCodeDl).append("").toString();
    }

    @Override
    public void attachView(ThirdCityContract.View view) {
        super.attachView(view);
        this.view = (DaLianTicketContract.View) view;
        // In the default workspace the production card id is used; in any other workspace both the
        // card id and the service scope switch to their test values.
        if (AppInfoUtils.isDefaultWorkSpace(view.context())) {
            CardId = AppConfig.wxCardId;
            ServiceScop = AppConfig.ServiceScope;
        } else {
            CardId = AppConfig.dlCardIdTest;
            ServiceScop = AppConfig.ServiceScopeTest;
        }
    }

    /**
     * view is cleared before the SDK cache so that callbacks arriving later find it null and skip
     * the UI.
     */
    @Override
    public void detachView() {
        view = null;
        BwtSYXSdk.getInstance().clearCache();
        super.detachView();
    }

    /**
     * Chooses the domain, app id, API key and platform public key by workspace, with SDK debug off
     * in production and on otherwise; any exception during setup stops it without reaching the
     * caller.
     */
    public void initWuXiSdk(Context context) {
        try {
            String dlDomain = AppConfig.Domain;
            String dlAppid = AppConfig.Appid;
            String dlApiKey = AppConfig.ApiKey;
            String dlPlatPublicKey = AppConfig.PlatPublicKey;
            if (AppInfoUtils.isDefaultWorkSpace(context)) {
                dlDomain = AppConfig.Domain;
                dlAppid = AppConfig.Appid;
                dlApiKey = AppConfig.ApiKey;
                dlPlatPublicKey = AppConfig.PlatPublicKey;
                BwtSYXSdk.getInstance().setDebug(false);
            } else {
                dlDomain = AppConfig.DomainTest;
                dlAppid = AppConfig.AppidTest;
                dlApiKey = AppConfig.ApiKeyTest;
                dlPlatPublicKey = AppConfig.PlatPublicKeyTest;
                BwtSYXSdk.getInstance().setDebug(true);
            }
            BwtSYXSdk.getInstance().setDomain(dlDomain);

            // When the SDK asks for an auth signature, it is fetched from the server and handed
            // back through authApplyCallBack. On a server error nothing is handed back: the message
            // is shown and loading hidden.
            BwtSYXSdk.getInstance().registerYXOnAppAuthCallBack((certNo, appId, timeStamp, phone, authApplyCallBack) -> {
                // Logs the four auth values joined by underscores, in the form
                // certNo_appId_timeStamp_phone.
                LogUtil.d("BwtSYXSdk", new StringBuilder().append(certNo)
                        .append("_")
                        .append(appId)
                        .append("_")
                        .append(timeStamp)
                        .append("_")
                        .append(phone).toString());
                if (null != context) {
                    // A new DataService is built from the captured context for each signature
                    // request instead of reusing mDataService.
                    DataService dataService = new DataService(context);
                    dataService.interconnectszGetauthsignPost(phone, certNo, timeStamp, appId, new BaseObserverNoView<SzAuthSignRsp>() {
                        @Override
                        public void onError(String code, String msg) {
                            if (view != null) {
                                view.showMsg(msg);
                                view.hideLoading();
                            }
                        }

                        @Override
                        public void next(SzAuthSignRsp res) {
                            LogUtil.d("signType", res.signType);
                            // The server's authStr, signature and signType are handed back to the
                            // SDK unchanged to complete its auth request.
                            authApplyCallBack.needAuthCallBack(res.authStr, res.signature, res.signType);
                        }
                    });
                }
            });

            if (null != context) {
                // Skipped when context is null, even though the domain and auth callback have
                // already been set.
                BwtSYXSdk.getInstance().initRideSdk(context, dlAppid, dlApiKey, dlPlatPublicKey);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows loading, then asks the server for an access URL; errCode "9999" passes res.url to
     * showUnionUrl and any other code shows errMsg, with loading hidden on both paths if a view is
     * attached.
     */
    public void openBankPayAccount(){
        mView.showLoading();
        mDataService.interconnectGetunionmetropayaccessurlPost(new BaseObserver<UnionRegisterRsp>(view){
            @Override
            public void onError(String code, String msg) {
                if (mView != null){
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void next(UnionRegisterRsp res) {
                if (mView != null){
                    mView.hideLoading();
                    if (TextUtils.equals("9999", res.errCode)){
                        view.showUnionUrl(res.url);
                    }else {
                        mView.showMsg(res.errMsg);
                    }
                }
            }
        });
    }

    /**
     * Loading stays visible through the consult and, when a code is enabled, until the SDK
     * callback hides it.
     */
    public void preGetQrCode() {

        if (null != mView) mView.showLoading();
        mDataService.interconnectszQrcodeconsultPost(merchantId, new BaseObserverNoLoading<QrCodeConsultRsp>(view) {
            @Override
            public void onError(String code, String msg) {
                if (view != null) {
                    view.showMsg(msg);
                    view.hideLoading();
                }
            }

            @Override
            public void next(QrCodeConsultRsp res) {
                if (StringUtils.equals(res.errCode, "9999")) {
                    // A null enable counts as false, and showQrCode(null, 0) then tells the view
                    // there is no code to show.
                    if (res.enable != null && res.enable) {
                        getQRCodeImageWithUserId(res.thirdId);
                    } else {
                        mView.hideLoading();
                        view.showQrCode(null, 0);
                    }
                } else if (StringUtils.equals(res.errCode, "5102")) {
                    // openBankPayAccount shows loading again and hides it when its own response
                    // arrives, so this branch does not hide loading itself.
                    openBankPayAccount();
                    view.showMsg(res.errMsg);
                } else {
                    view.showMsg(res.errMsg);
                    mView.hideLoading();
                    view.showQrCode(null, 0);
                }
            }
        });
    }

    /**
     * Each call starts its own thread for the SDK request; the callbacks use the view only while
     * it is still attached.
     */
    private void getQRCodeImageWithUserId(String userId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // userId is the thirdId from the consult response, and the card id and scope
                    // are the values chosen in attachView.
                    BwtSYXSdk.getInstance().getQRCodeImageWithUserId(userId, CardId, ServiceScop, "", "", new OnGetQrCodeImageCallBack() {

                        @Override
                        public void onFail(String s, String s1) {
                            // The failure code and message are recorded with the tags "fail" and
                            // "DaLian" before the message is shown.
                            LogStrings.sendInterconnectionQrcode(s, s1, BuriedPointUtil.getInstance(),
                                    "fail", "DaLian");
                            if (view != null) {
                                view.showMsg(s1);
                                view.hideLoading();
                            }
                        }

                        @Override
                        public void onSuccess(IQrCodeResult iQrCodeResult) {
                            BuriedPointUtil.getInstance().InterconnectionQrcode("success", "getQRCode", "DaLian");
                            Bitmap bitmap = iQrCodeResult.getBitmap();
                            // The expiry value goes to the view together with the bitmap so the
                            // view can time the code.
                            int time = iQrCodeResult.getExpiresIn();
                            if (view != null) {
                                view.showQrCode(bitmap, time);
                                view.hideLoading();
                            }
                        }
                    });

                } catch (Exception e) {
                    // This catches exceptions thrown by the SDK call itself, as opposed to
                    // failures it reports through onFail.
                    if (view != null) {
                        view.onError(e.getMessage());
                        view.hideLoading();
                    }
                }
            }
        }).start();
    }
}
