/*
 * Drives the Chongqing metro ticket screen: it configures and starts the BwtUnicomSDK, fetches a
 * per-user QR code through it, loads payment channels and requests a bank account opening URL,
 * pushing results into the attached view. attachView picks the card id and service scope.
 * initChongQingSdk sets the credentials and registers an auth callback that has the backend sign
 * the SDK's auth request. getQRCodeImageWithUserId reads all of these values, so both setup steps
 * must run before a QR request, and preGetQrCode caches the third-party user id after the first
 * fetch. The typed view field mirrors the superclass mView and is cleared on detach, so callbacks
 * check it before use.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.chongqing;

import app.metro.tracking.util.LogStrings;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.CQ_GetPayChannelList;
import com.app.shanghai.metro.output.CommonDataRsp;
import com.app.shanghai.metro.output.SzAuthSignRsp;
import com.app.shanghai.metro.output.UnionRegisterRsp;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityPresenter;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.NetUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.torderix.unicomsdk.BwtUnicomSDK;
import com.torderix.unicomsdk.yientity.IQrCodeResult;
import com.torderix.unicomsdk.yisdkinterface.OnGetQrCodeImageCallBack;
import com.torderix.unicomsdk.yisdkinterface.OnUnicomAppAuthCallBack;
import com.torderix.unicomsdk.yisdkinterface.OnUnicomAuthApplyCallBack;

import java.util.HashMap;

import javax.inject.Inject;

public class ChongQingTicketPresenter extends ThirdCityPresenter {

    /**
     * Credentials and endpoint read by getQRCodeImageWithUserId; set only in initChongQingSdk and
     * null until it runs.
     */
    public String ApiKey;
    public String Appid;
    public String PlatPublicKey;

    public String domain;

    private String merchantId;
    /**
     * Chosen in attachView by workspace: production AppConfig values in the default workspace,
     * test values otherwise.
     */
    private String CardId;
    private String ServiceScop;

    /**
     * The same object as the superclass mView, cast to the Chongqing contract for its extra
     * methods; null after detachView.
     */
    private ChongQingTicketContract.View view;
    /**
     * Third-party user id cached after the first successful lookup, so later QR requests skip that
     * network call; nothing here clears it.
     */
    private String userId;

    @Inject
    public ChongQingTicketPresenter(DataService dataService) {
        super(dataService);
        // Built once from the Chongqing city code through LogStrings.appendCityCode.
        merchantId = LogStrings.appendCityCode(CityCode.CityCodeCq, new StringBuilder(), "");
    }

    @Override
    public void attachView(ThirdCityContract.View mView) {
        super.attachView(mView);
        // The cast throws ClassCastException if the attached view does not implement
        // ChongQingTicketContract.View.
        view = (ChongQingTicketContract.View) mView;

        if (AppInfoUtils.isDefaultWorkSpace(mView.context())) {
            CardId = AppConfig.cqCardId;
            ServiceScop = AppConfig.ServiceScope;
        } else {
            CardId = AppConfig.cqCardIdTest;
            ServiceScop = AppConfig.ServiceScopeTest;
        }
    }

    @Override
    public void detachView() {
        // Cleared before the superclass detaches, so callbacks that finish later see null and
        // leave the screen alone.
        view = null;
        super.detachView();
    }

    /**
     * Does nothing when no view is attached. Without a cached userId it first asks the backend for
     * the id under the "CQMETRO" channel and goes on to the QR request only on success.
     */
    public void preGetQrCode() {
        if (mView != null) {
            if (StringUtils.isEmpty(userId)) {
                mDataService.interconnectGetthirduseridPost("CQMETRO",
                        new BaseObserverNew<CommonDataRsp>(view) {
                            @Override
                            public void next(CommonDataRsp commonDataRsp) {

                                // The id is stored before use so a repeat call goes straight to
                                // the QR request.
                                userId = commonDataRsp.data;
                                getQRCodeImageWithUserId(userId);
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                // On failure loading is hidden and the message shown; userId stays
                                // unset, so the next call retries the lookup.
                                view.showMsg(errorMessage);
                                mView.hideLoading();
                            }
                        });
            } else {
                getQRCodeImageWithUserId(userId);
            }
        }
    }


    /**
     * Starts a new background thread on every call; the parameter shadows the field, so the id
     * passed in is the one the SDK receives.
     */
    private void getQRCodeImageWithUserId(String userId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The SDK takes its settings as string pairs; any value not yet set by
                    // attachView or initChongQingSdk goes in as null, which HashMap accepts, while
                    // cityId is always the fixed "5000".
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appId", Appid);
                    map.put("apiKey", ApiKey);
                    map.put("pubilckey", PlatPublicKey);
                    map.put("url", domain);
                    map.put("userId", userId);
                    map.put("cardId", CardId);
                    map.put("serviceScope", ServiceScop);
                    map.put("cityId", "5000");

                    BwtUnicomSDK.getInstance().getQRCode(map, new OnGetQrCodeImageCallBack() {
                        @Override
                        public void onSuccess(IQrCodeResult iQrCodeResult) {
                            BuriedPointUtil.getInstance().InterconnectionQrcode("success", "getQRCode", "ChongQing");
                            Bitmap qrCodeImage = iQrCodeResult.getBitmap();
                            int expiresIn = iQrCodeResult.getExpiresIn();
                            // The view may have been detached while the SDK worked, hence the null
                            // check before showing the bitmap and its expiry.
                            if (view != null) {
                                view.showQrCode(qrCodeImage, expiresIn);
                                view.hideLoading();
                            }
                        }

                        @Override
                        public void onFail(String errorCode, String errorMessage) {

                            LogStrings.sendInterconnectionQrcode(errorCode, errorMessage, BuriedPointUtil.getInstance(), "fail", "ChongQing");
                            if (view != null) {
                                view.hideLoading();
                                // For this one fixed error message loading is hidden but nothing
                                // is shown; any other message is displayed as an error.
                                if (StringUtils.equals("系统异常", errorMessage)) {
                                    return;
                                }
                                view.showError(errorMessage);
                            }
                        }
                    });
                } catch (final Exception e) {
                    LogUtil.d("BwtSYXSdk", "getQRCode error: " + e.getMessage());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.hideLoading();
                                view.showError(e.getMessage());
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Requests the channel list only when the network is connected; with no connection nothing
     * happens and the view is not told.
     */
    public void getPayList() {
        if (NetUtil.isNetworkConnected(mView.context())) {
            mDataService.interconnectcqGetpaychannellistGet(new BaseObserverNew<CQ_GetPayChannelList>(mView) {
                @Override
                public void next(CQ_GetPayChannelList cq_getPayChannelList) {
                    view.showPayList(cq_getPayChannelList.payList);
                }
            });
        }
    }

    /**
     * Shows loading before the request and hides it on both success and error, provided a view is
     * still attached.
     */
    public void openBankPayAccount() {

        mView.showLoading();
        mDataService.interconnectGetunionmetropayaccessurlPost(new BaseObserver<UnionRegisterRsp>(view) {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(errorMessage);
                }
            }

            @Override
            public void next(UnionRegisterRsp unionRegisterRsp) {
                if (mView != null) {
                    mView.hideLoading();
                    // Only errCode "9999" leads to showing the returned URL; any other code shows
                    // errMsg instead.
                    if (TextUtils.equals("9999", unionRegisterRsp.errCode)) {
                        view.showUnionUrl(unionRegisterRsp.url);
                    } else {
                        mView.showMsg(unionRegisterRsp.errMsg);
                    }
                }
            }
        });
    }

    /**
     * Must be called before getQRCodeImageWithUserId so the credential fields are filled;
     * applicationContext is captured by the auth callback and used for later signing requests.
     */
    public void initChongQingSdk(Context applicationContext) {

        try {
            // Default workspace uses the hard-coded production endpoint and keys with SDK debug
            // off; other workspaces take test values from AppConfig with debug on.
            if (AppInfoUtils.isDefaultWorkSpace(applicationContext)) {
                domain = "https://ycx.cqmetro.cn/cgyx/";
                Appid = "YOUR_APP_ID";
                ApiKey = "YOUR_API_KEY";
                PlatPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqsPpI1wJV7S51EEea1gLMfjiazkZ9MMsG7npas1baZ+63T/CFxJ0iyCyR2TEkieQQA38XAQ+uBY5yDl+si9mAt9kF00PPw5b56d7HymndI+4yehohLg5rc81Zz3kQK5XDxcHnCzTNUxxJfjIKWDRZaqkyL6t3W6ZK/Em6zb3oVP0ZqVlfAln45rscmoCWw5054abc5Ek8ScAUe/GeAzoFC4uGu1XUuG+gvdeMunHGBDOK4inHjc2p/ycwoGo8+SRbIDZ7B0Y38iogxbH9rBT16GrEbJA5ZsoTxPN4FF3FdSNKCrSIRiKmR7gN7zBlGOx3mTFkwHkxaplMqFm4wiIKQIDAQAB";
                BwtUnicomSDK.getInstance().setDebug(false);
            } else {
                domain = AppConfig.DomainTest;
                Appid = AppConfig.AppidTestCQ;
                ApiKey = AppConfig.ApiKeyTest;
                PlatPublicKey = AppConfig.PlatPublicKeyTestCQ;
                BwtUnicomSDK.getInstance().setDebug(true);
            }

            // When the SDK needs app authorization, the request details are sent to the backend
            // for signing, and the returned authStr, signature and signType are handed back
            // through the SDK's apply callback.
            BwtUnicomSDK.getInstance().registerOnAppAuthCallBack(new OnUnicomAppAuthCallBack() {
                @Override
                public void onAppAuth(String appId, String apiKey, String platPublicKey, String authRequest, String authExtra, final OnUnicomAuthApplyCallBack onUnicomAuthApplyCallBack) {
                    LogUtil.d("BwtSYXSdk", LogStrings.newBuilderFiveStrings(appId, "_", apiKey, "_", platPublicKey).append("_").append(authRequest).toString());
                    // ask the server to sign the SDK's auth request
                    if (applicationContext != null) {
                        // Builds a new DataService on the given context instead of using
                        // mDataService, with an observer that needs no view.
                        new DataService(applicationContext).interconnectcqGetauthsignPost(authRequest, appId, platPublicKey, apiKey,
                                new BaseObserverNoView<SzAuthSignRsp>() {
                                    @Override
                                    public void next(SzAuthSignRsp szAuthSignRsp) {

                                        LogUtil.d("authStr", szAuthSignRsp.authStr);
                                        LogUtil.d("signature", szAuthSignRsp.signature);
                                        LogUtil.d("signType", szAuthSignRsp.signType);

                                        onUnicomAuthApplyCallBack.needAuthCallBack(szAuthSignRsp.authStr, szAuthSignRsp.signature, szAuthSignRsp.signType);
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        // On a signing error the SDK's apply callback is never
                                        // called; the error is logged and shown on any attached
                                        // view.
                                        LogUtil.d("BwtSYXSdk", "auth sign error: " + errorCode + " " + errorMessage);
                                        if (view != null) {
                                            view.hideLoading();
                                            view.showError(errorMessage);
                                        }
                                    }
                                });
                    }
                }
            });

            // init is skipped when no view is attached, leaving the SDK configured but not
            // initialized, so this should run after attachView.
            if (mView != null) {
                BwtUnicomSDK.init(mView.context());
            }

        } catch (Exception e) {
            // Any exception during setup is logged and, if a view is attached, shown to the user;
            // the fields set before the failure keep their values.
            LogUtil.d("BwtSYXSdk", "SDK init error: " + e.getMessage());
            if (view != null) {
                view.showError(e.getMessage());
            }
        }
    }


}
