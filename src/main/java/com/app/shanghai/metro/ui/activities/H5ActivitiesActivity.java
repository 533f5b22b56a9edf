/*
 * Hosts a web page in the mPaaS H5 container and lets the page call native features through a
 * JavaScript bridge. showH5Page creates the page and registers two plugins: one follows title,
 * progress and load-finished events, and the other answers named actions sent by the page (token,
 * location, sharing, scanning, several payment SDKs, stored values). Many actions save their
 * bridge context in scanBridgeContext, so results that arrive later go to the most recent such
 * caller. Those later results come from login events, activity results, new intents and SDK
 * callbacks. mUrl and mtype link a sign-in round trip back to the action that started it. initView
 * reads the url, initData shows the page and may follow unionCode, and onDestroy tears the page
 * down.
 */
package com.app.shanghai.metro.ui.activities;

import app.metro.tracking.util.LogStrings;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cmbapi.CMBApiFactory;
import cmbapi.CMBEventHandler;
import cmbapi.CMBRequest;
import cmbapi.CMBResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APHitTestResult;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.ui.activities.share.ShareDialog;
import com.app.shanghai.metro.ui.lead.LeadActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.scan.ScanHelper;
import com.app.shanghai.metro.ui.brarovex.ShareWebClient;
import com.app.shanghai.metro.ui.ticket.open.PayTypeFragment;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.Base64BitmapUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.NetUtil;
import com.app.shanghai.metro.utils.ReleaseUtil;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.ViewSavePicutreUtil;
import com.app.shanghai.metro.utils.WechatMiniUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.jdpaysdk.author.JDPayAuthor;
import com.veldevia.UPAuthStart;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5ActivitiesActivity extends BaseActivity implements View.OnLongClickListener, WbShareCallback, H5Contract.View, CMBEventHandler {

    private static final String TAG = "H5ActivitiesActivity";


    /**
     * Placeholder shown in place of the page when showH5Page finds no network; its refresh button
     * runs showH5Page again, which clears the content layout before adding either view.
     */
    private View mErrorView;

    /**
     * Address the page was opened with, read from the intent bundle in initView. A login action
     * with a non-empty "url" parameter replaces it. It is the key suffix for isFirstIntoPage, is
     * reloaded after sign-in when mtype is "url", and its text picks the WeChat, title and back
     * behaviours.
     */
    private String mUrl = "";

    @Inject
    public H5Presenter mPresenter;

    @BindView(R.id.contentLayout)
    public FrameLayout mContentLayout;

    @BindView(R.id.tvLeft2Title)
    public TextView mTvLeft2Title;

    @BindView(R.id.tvCenterTitle)
    public TextView tvCenterTitle;

    @BindView(R.id.ivShare)
    public ImageView ivShare;

    @BindView(R.id.ivZan)
    public ImageView ivZan;

    @BindView(R.id.ivCollection)
    public ImageView ivCollection;

    @BindView(R.id.webViewProgressBar)
    public ProgressBar webViewProgressBar;

    private APWebView apWebView;

    /**
     * Created by showH5Page and set to null again in onDestroy. It stays null when the device was
     * offline at creation or page creation threw, which is why most handlers check it first.
     */
    H5Page h5Page;

    /**
     * Looked up only on the online branch of showH5Page, so it is unset while the error view is
     * shown.
     */
    private H5Service h5Service;
    /**
     * 第三方注册的JSAPI Plugin实例
     */
    private List<H5Plugin> lPlugin = new ArrayList<H5Plugin>();


    /**
     * Splits a query string on "&" and then each piece on "=", keeping only pieces with exactly
     * one "=". For example, "a=1&b&c=2=3" gives {a=1}, because "b" has one part and "c=2=3" has
     * three. Values are not URL-decoded, a repeated key keeps its last value, and empty or null
     * input returns an empty map.
     */
    public static Map<String, Object> getUrlParams(String param) {
        Map<String, Object> map = new HashMap<String, Object>(0);
        if (StringUtils.isEmpty(param)) {
            return map;
        }
        String[] params = param.split("&");
        for (int i = 0; i < params.length; i++) {
            String[] p = params[i].split("=");
            if (p.length == 2) {
                map.put(p[0], p[1]);
            }
        }
        return map;
    }

    /**
     * Remembers what a sign-in started from the page should resume: "url" reloads mUrl, "scan"
     * opens the scanner and "token" sends the auth token. onLoginSuccess reads it. Because it
     * starts as "url", any successful sign-in reloads mUrl unless a page action changed it.
     */
    private String mtype = "url";


    /**
     * Integer "type" from the intent bundle; onPause opens the lead or main screen on each pause
     * while it equals 1.
     */
    private int type;
    /**
     * Set in initView when mUrl contains one of two markers. It makes back presses finish the page
     * and makes onResume reload it.
     */
    private boolean isWechat;
    /**
     * Optional intent extra handled in initData: an "http" value is loaded into the page, and any
     * other non-empty value is sent as trade numbers to toUnionpayPayChannel.
     */
    private String unionCode;
    private DataService mDataService;
    private H5BridgeContext bridgeCon;

    /**
     * Static handle to the live page. initView sets it and onDestroy clears it, so it is null
     * while no instance exists.
     */
    public static H5ActivitiesActivity Instance;

    /**
     * Opens url in this page; with needLogin a signed-out user goes to sign-in instead. The page
     * always shows its title bar, so showTitle changes nothing.
     */
    public static void startActivity(Context context, String url, boolean showTitle, boolean needLogin) {
        // Signed-out users are sent to sign-in and the page is not opened; after sign-in the
        // caller has to open it again.
        if (needLogin && !AppUserInfoUitl.getInstance().isLogin()) {
            NavigateManager.startUserLoginAct(context);
            return;
        }
        NavigateManager.startH5PageAct(context, "", url);
    }

    /**
     * Result code set before finishing on the closePage and unionRealNameAuthentication actions,
     * so the screen that opened this page can tell those exits apart.
     */
    public static int H5RESULT = 1999;

    /**
     * 云闪付
     */
    private String ScopeLogin = "upapi_user";
    /**
     * Chooses how onActivityResult uses a successful union authcode. When true, the presenter
     * checks the user. When false, which checkUnionUserSuccess sets, the user id and authcode go
     * to the page.
     */
    private boolean isUnionLogin = true;

    /**
     * Each of the three Weibo callbacks shows a message and reports {share, channel:"weibo"} to
     * the last stored bridge context; only success sends share=true.
     */
    @Override
    public void onWbShareSuccess() {
        showMsg(getString(R.string.shareSuccess));

        JSONObject params = new JSONObject();
        params.put("share", true);
        params.put("channel", "weibo");
        if (scanBridgeContext != null) {
            scanBridgeContext.sendBridgeResult(params);
        }

    }

    @Override
    public void onWbShareCancel() {

        showMsg(getString(R.string.Cancellationofsharing));

        JSONObject params = new JSONObject();
        params.put("share", false);
        params.put("channel", "weibo");
        if (scanBridgeContext != null) {
            scanBridgeContext.sendBridgeResult(params);
        }

    }

    @Override
    public void onWbShareFail() {

        showMsg(getString(R.string.shareFail));

        JSONObject params = new JSONObject();
        params.put("share", false);
        params.put("channel", "weibo");
        if (scanBridgeContext != null) {
            scanBridgeContext.sendBridgeResult(params);
        }

    }


    /**
     * JSAPI 插件：处理页面调用的原生功能
     */
    public class MPaaSH5ActivitiesPlugin extends H5SimplePlugin {

        /**
         * Action names handed to the container in onPrepare; the container delivers only these
         * actions to handleEvent. ALIPAY has the same value as alipayChecksStand, so that name is
         * added twice.
         */
        public List<String> list = new ArrayList<>();
        /**
         * Kept for starting sign-in and the payment SDKs; showH5Page passes this activity.
         */
        private Context context;
        public static final String phonePay = "phonePay";
        public static final String getToken = "getToken";
        public static final String isFirstInto = "isFirstInto";
        public static final String getLocation = "getLocation";
        public static final String getLocationNew = "getLocationNew";
        public static final String getNearStation = "getNearStation";
        public static final String login = "login";
        public static final String getShareContent = "getShareContent";
        public static final String shareImage = "shareImage";
        public static final String unionRealNameAuthentication = "unionRealNameAuthentication";
        public static final String phonePayInfo = "phonePayInfo";
        public static final String checkTravelStatus = "checkTravelStatus";
        public static final String closePage = "closePage";
        public static final String isBluetoothOpen = "isBluetoothOpen";
        public static final String getVersion = "getVersion";
        public static final String startNativePage = "startNativePage";
        public static final String isLogin = "isLogin";
        public static final String isFirstIntoPage = "isFirstIntoPage";
        public static final String getDistance = "getDistance";
        public static final String startScan = "startScan";
        public static final String isMuseumShare = "isMuseumShare";
        public static final String unionPaySign = "unionPaySign";
        public static final String jDPaySign = "jDPaySign";
        public static final String jDPayOpen = "jDPayOpen";
        public static final String refresh = "refresh";
        public static final String getNetType = "getNetType";
        public static final String loadMiaoZhenRequest = "loadMiaoZhenRequest";
        public static final String menu = "menu";
        public static final String setTitle = "setTitle";
        public static final String authtokenInvalidNotif = "authtokenInvalidNotif";
        public static final String callCCBNetPay = "callCCBNetPay";
        public static final String alipayChecksStand = "alipayChecksStand";
        public static final String callWechatMiniProgram = "callWechatMiniProgram";
        public static final String ALIPAY = "alipayChecksStand";
        public static final String getAvatar = "getAvatar";
        public static final String judgeCanOpenSuning = "judgeCanOpenSuning";
        public static final String signSuningBankCard = "signSuningBankCard";
        public static final String getUserId = "getUserId";
        public static final String isCMBAppInstalled = "isCMBAppInstalled";
        public static final String callCMBApp = "callCMBApp";
        public static final String callCMBAppPay = "callCMBAppPay";
        public static final String callUPPay = "callUPPay";
        public static final String pushDayTicket = "pushDayTicket";
        public static final String unionPushDayTicket = "unionPushDayTicket";
        public static final String dayTicketBuyResultCallBack = "dayTicketBuyResultCallBack";
        public static final String getAppLanguageEnvironment = "getAppLanguageEnvironment";
        public static final String callSaveWebDomainList = "callSaveWebDomainList";
        public static final String callReadWebDomainList = "callReadWebDomainList";


        public MPaaSH5ActivitiesPlugin(Context context) {
            list.add(phonePay);
            list.add(getToken);
            list.add(isFirstInto);
            list.add(getLocation);
            list.add(getLocationNew);
            list.add(getNearStation);
            list.add(login);
            list.add(getShareContent);
            list.add(unionRealNameAuthentication);
            list.add(phonePayInfo);
            list.add(checkTravelStatus);
            list.add(closePage);
            list.add(isBluetoothOpen);
            list.add(getVersion);
            list.add(startNativePage);
            list.add(isLogin);
            list.add(isFirstIntoPage);
            list.add(getDistance);
            list.add(startScan);
            list.add(isMuseumShare);
            list.add(unionPaySign);
            list.add(jDPaySign);
            list.add(jDPayOpen);
            list.add(refresh);
            list.add(shareImage);
            list.add(getNetType);
            list.add(menu);
            list.add(setTitle);
            list.add(loadMiaoZhenRequest);
            list.add(authtokenInvalidNotif);
            list.add(callCCBNetPay);
            list.add(alipayChecksStand);
            list.add(callWechatMiniProgram);
            list.add(ALIPAY);
            list.add(getAvatar);
            list.add(judgeCanOpenSuning);
            list.add(signSuningBankCard);
            list.add(getUserId);
            list.add(isCMBAppInstalled);
            list.add(callCMBApp);
            list.add(callCMBAppPay);
            list.add(callUPPay);
            list.add(pushDayTicket);
            list.add(unionPushDayTicket);
            list.add(dayTicketBuyResultCallBack);
            list.add(getAppLanguageEnvironment);
            list.add(callSaveWebDomainList);
            list.add(callReadWebDomainList);

            this.context = context;
        }

        /**
         * Each action is checked in its own if, not an else-if chain, so a name runs every branch
         * it matches. The alipayChecksStand branch with an orderStr returns early; without one,
         * the same name falls through to the ALIPAY branch. The method returns true, so the
         * container treats every delivered action as handled even when the reply comes later or
         * never.
         */
        @Override
        public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {

            String action = event.getAction();

            // Answered only when the shown page is served from the app's own host. An empty type
            // returns the current token whether or not the user is signed in. Any other type needs
            // a signed-in user; otherwise mtype becomes "token" and onLoginSuccess sends the token
            // after sign-in.
            if (getToken.equals(action) && isOwnPage()) {

                String type = event.getParam().getString("type");

                if (type == null || type.equals("")) {
                    JSONObject params = new JSONObject();
                    params.put("token", AppUserInfoUitl.getInstance().getAuthToken());
                    String token = AppUserInfoUitl.getInstance().getAuthToken();
                    bridgeContext.sendBridgeResult(params);
                } else {
                    if (AppUserInfoUitl.getInstance().isLogin()) {
                        JSONObject params = new JSONObject();
                        params.put("token", AppUserInfoUitl.getInstance().getAuthToken());
                        String token = AppUserInfoUitl.getInstance().getAuthToken();
                        bridgeContext.sendBridgeResult(params);
                    } else {
                        mtype = "token";
                        NavigateManager.startUserLoginAct(context);
                    }
                }


            }
            // One flag for the whole app, not per page. The first call finds it empty, replies "1"
            // and stores "false"; every later call replies "0".
            if (isFirstInto.equals(action)) {
                if (SharedPrefUtils.getSpInstance().getProp(getApplicationContext(), "isFirstInto").equals("")) {
                    JSONObject params = new JSONObject();
                    params.put("isFirstInto", "1");
                    bridgeContext.sendBridgeResult(params);
                    SharedPrefUtils.getSpInstance().putProp(getApplicationContext(), "isFirstInto", "false");
                } else {
                    JSONObject params = new JSONObject();
                    params.put("isFirstInto", "0");
                    bridgeContext.sendBridgeResult(params);
                }

            }
            // A new LocationService asks for one fix. The reply carries coordinates, accuracy,
            // speed and address fields, or {"location":"fail"} when the callback gets null. No
            // permission is requested here, unlike getNearStation.
            if (getLocation.equals(action)) {
                LocationService mLocation = new LocationService();
                mLocation.getLocationInfo(H5ActivitiesActivity.this,
                        new LocationService.OnLocationChangeListener() {
                            @Override
                            public void onLocationChanged(AMapLocation amapLocation) {
                                JSONObject params = new JSONObject();
                                if (amapLocation != null) {

                                    params.put("latitude", amapLocation.getLatitude());
                                    params.put("longitude", amapLocation.getLongitude());
                                    params.put("accuracy", amapLocation.getAccuracy());
                                    params.put("speed", amapLocation.getSpeed());
                                    params.put("city", amapLocation.getCity());
                                    params.put("adcode", amapLocation.getAdCode());
                                    params.put("citycode", amapLocation.getCityCode());
                                    params.put("province", amapLocation.getProvince());
                                    params.put("address", amapLocation.getAddress());
                                    params.put("aoiname", amapLocation.getAoiName());
                                    params.put("country", amapLocation.getCountry());

                                } else {
                                    params.put("location", "fail");
                                }
                                if (bridgeContext != null) {
                                    bridgeContext.sendBridgeResult(params);
                                }

                            }
                        });
            }
            // Builds the same reply as getLocation from its own LocationService request.
            if (getLocationNew.equals(action)) {
                LocationService mLocation = new LocationService();
                mLocation.getLocationInfo(H5ActivitiesActivity.this, new LocationService.OnLocationChangeListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        JSONObject params = new JSONObject();
                        if (amapLocation != null) {

                            params.put("latitude", amapLocation.getLatitude());
                            params.put("longitude", amapLocation.getLongitude());
                            params.put("accuracy", amapLocation.getAccuracy());
                            params.put("speed", amapLocation.getSpeed());
                            params.put("city", amapLocation.getCity());
                            params.put("adcode", amapLocation.getAdCode());
                            params.put("citycode", amapLocation.getCityCode());
                            params.put("province", amapLocation.getProvince());
                            params.put("address", amapLocation.getAddress());
                            params.put("aoiname", amapLocation.getAoiName());
                            params.put("country", amapLocation.getCountry());

                        } else {
                            params.put("location", "fail");
                        }
                        if (bridgeContext != null) {
                            bridgeContext.sendBridgeResult(params);
                        }

                    }
                });

            }
            // Both location permissions are requested first. When they are granted, the presenter
            // looks up nearby stations and answers through this bridge context. When they are
            // refused, only a toast appears and the page gets no reply.
            if (getNearStation.equals(action)) {
                RxPermissions rxPermissions = new RxPermissions(H5ActivitiesActivity.this);
                rxPermissions
                        .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    mPresenter.getNearStations(bridgeContext);

                                } else {

                                    showMsg("请允许使用该权限");


                                }
                            }
                        });


            }
            // The context is stored because the result may come after sign-in. A signed-in user
            // gets isLogin=true at once. Type "url" also reloads mUrl, and type "scan" also opens
            // the scanner, whose result arrives later as {url}. A signed-out user gets no
            // immediate reply: mtype takes the type, and onLoginSuccess resumes the flow.
            if (login.equals(action)) {

                scanBridgeContext = bridgeContext;
                if (event.getParam().getString("url") != null && !TextUtils.isEmpty(event.getParam().getString("url"))) {
                    mUrl = event.getParam().getString("url");
                }
                String type = event.getParam().getString("type");

                if (AppUserInfoUitl.getInstance().isLogin()) {
                    if (type != null && !TextUtils.isEmpty(type) && type.equals("url")) {

                        h5Page.getWebView().loadUrl(mUrl);

                    }

                    if (type != null && !TextUtils.isEmpty(type) && type.equals("scan")) {
                        ScanHelper.getInstance().scan(H5ActivitiesActivity.this, (isProcessed, intent) -> {
                            try {
                                if (isProcessed) {
                                    if (intent != null && intent.getData() != null) {

                                        JSONObject params = new JSONObject();
                                        params.put("url", intent.getData().toString());
                                        if (scanBridgeContext != null) {
                                            scanBridgeContext.sendBridgeResult(params);
                                        }

                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });

                    }

                    JSONObject params = new JSONObject();
                    params.put("isLogin", AppUserInfoUitl.getInstance().isLogin());
                    bridgeContext.sendBridgeResult(params);
                } else {
                    mtype = type;

                    NavigateManager.startUserLoginAct(context);

                }


            }
            // share routes to image sharing when the page supplies "img64"; otherwise it opens a
            // link share dialog.
            if (getShareContent.equals(action)) {
                scanBridgeContext = bridgeContext;
                share(event, bridgeContext);
            }
            if (shareImage.equals(action)) {
                scanBridgeContext = bridgeContext;
                shareImage(event, bridgeContext);
            }

            // Ends the page with H5RESULT, the same exit as closePage.
            if (unionRealNameAuthentication.equals(action)) {

                H5ActivitiesActivity.this.setResult(H5RESULT);
                finish();
            }
            // Starts UnionPay with the page's "tn" and "mode". The outcome returns in
            // onActivityResult as the "pay_result" extra and goes to scanBridgeContext.
            if (phonePay.equals(action)) {
                scanBridgeContext = bridgeContext;
                UPPayAssistEx.startPay(H5ActivitiesActivity.this, null, null, event.getParam().getString("tn"), event.getParam().getString("mode"));

            }
            // One JSON object is filled by whichever callback runs. onError adds errorCode and
            // errorDesc, and onResult adds cardNumbers; both add SEName and seType.
            if (phonePayInfo.equals(action)) {
                JSONObject jsonObject = new JSONObject();
                UPPayAssistEx.getSEPayInfo(H5ActivitiesActivity.this, new UPQuerySEPayInfoCallback() {
                    @Override
                    public void onError(String SEName, String SEType, String errorCode, String errorDesc) {
                        jsonObject.put("SEName", SEName);
                        jsonObject.put("seType", SEType);
                        jsonObject.put("errorCode", errorCode);
                        jsonObject.put("errorDesc", errorDesc);
                        bridgeContext.sendBridgeResult(jsonObject);
                    }

                    @Override
                    public void onResult(String SEName, String SEType, int cardNumbers, Bundle extra) {
                        jsonObject.put("SEName", SEName);
                        jsonObject.put("seType", SEType);
                        jsonObject.put("cardNumbers", cardNumbers);
                        bridgeContext.sendBridgeResult(jsonObject);
                    }
                });

            }

            // Replies "0" when RidingRecordDao.checkLastIsIn returns true and "1" otherwise.
            if (checkTravelStatus.equals(action)) {
                boolean result = RidingRecordDao.checkLastIsIn(H5ActivitiesActivity.this);
                JSONObject params = new JSONObject();
                params.put("status", result ? "0" : "1");
                bridgeContext.sendBridgeResult(params);
            }
            if (closePage.equals(action)) {
                H5ActivitiesActivity.this.setResult(H5RESULT);
                finish();
            }
            if (isBluetoothOpen.equals(action)) {
                JSONObject params = new JSONObject();
                params.put("isOpen", isBluetoothManagerOn());
                bridgeContext.sendBridgeResult(params);
            }

            // versionNum is the version name with its dots removed; for example "3.2.1" becomes
            // "321".
            if (getVersion.equals(action)) {
                JSONObject params = new JSONObject();
                params.put("version", AppInfoUtils.getVersionName(context));
                params.put("versionNum", AppInfoUtils.getVersionName(context).replaceAll("\\.", ""));
                bridgeContext.sendBridgeResult(params);
            }
            // Allowed only on the app's own host. The "path" parameter is a class name inside this
            // app's package, started with an explicit intent and no extras.
            if (startNativePage.equals(action) && isOwnPage()) {
                String className = event.getParam().getString("path");
                Intent intent = new Intent();
                intent.setClassName(H5ActivitiesActivity.this, className);
                H5ActivitiesActivity.this.startActivity(intent);
            }
            // A page visited before has "1" stored under its address, kept apart ("firstIntoPage_" before it).
            if (isFirstIntoPage.equals(action)) {
                String StringVlue = SharePreferenceUtils.getString("firstIntoPage_" + mUrl);
                JSONObject params = new JSONObject();
                if (TextUtils.isEmpty(StringVlue)) {
                    params.put("isFirst", true);
                    SharePreferenceUtils.putString("firstIntoPage_" + mUrl, "1");
                } else {
                    params.put("isFirst", false);
                }
                bridgeContext.sendBridgeResult(params);
            }
            if (isLogin.equals(action)) {
                scanBridgeContext = bridgeContext;
                JSONObject params = new JSONObject();
                params.put("isLogin", AppUserInfoUitl.getInstance().isLogin());
                bridgeContext.sendBridgeResult(params);
            }
            // Each of the four coordinate parameters is parsed with Double.valueOf, so each must
            // be a numeric string. The reply is AMap's straight-line distance in metres between
            // the two points.
            if (getDistance.equals(action)) {

                String pointAValueLat = event.getParam().getString("latitude1");
                String pointAValueLong = event.getParam().getString("longitude1");
                LatLng pointA = new LatLng(Double.valueOf(pointAValueLat), Double.valueOf(pointAValueLong));
                String pointBValueLat = event.getParam().getString("latitude2");
                String pointBValueLong = event.getParam().getString("longitude2");
                LatLng pointB = new LatLng(Double.valueOf(pointBValueLat), Double.valueOf(pointBValueLong));
                JSONObject params = new JSONObject();
                params.put("distance", AMapUtils.calculateLineDistance(pointA, pointB));
                bridgeContext.sendBridgeResult(params);
            }

            // Camera permission comes first; if it is refused, nothing is sent. A processed scan
            // with data replies {url: the scanned data URI} to scanBridgeContext.
            if (startScan.equals(action)) {
                scanBridgeContext = bridgeContext;
                RxPermissions rxPermissions = new RxPermissions(H5ActivitiesActivity.this);
                rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // 已经获取权限
                                ScanHelper.getInstance().scan(H5ActivitiesActivity.this, (isProcessed, intent) -> {
                                    try {
                                        if (isProcessed) {
                                            if (intent != null && intent.getData() != null) {

                                                JSONObject params = new JSONObject();
                                                params.put("url", intent.getData().toString());
                                                if (scanBridgeContext != null) {
                                                    scanBridgeContext.sendBridgeResult(params);
                                                }

                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                });
                            }
                        });

            }
            // The flag is also stored as the share icon's tag. "0" hides the icon and any other
            // value shows it. A tag of "2" makes the share button send shareAchievementAction to
            // the page instead of opening the dialog (see setActionBar).
            if (isMuseumShare.equals(action)) {
                //是否分享
                String isShare = event.getParam().getString("isMuseumShare");

                ivShare.setTag(isShare);

                if ("0".equals(isShare)) {
                    ivShare.setVisibility(View.GONE);
                } else {
                    ivShare.setVisibility(View.VISIBLE);
                }
            }
            // Marks the coming authcode as a user check and opens the UnionPay authorisation
            // screen; onActivityResult receives the result.
            if (StringUtils.equals(unionPaySign, action)) {
                scanBridgeContext = bridgeContext;
                isUnionLogin = true;
                UPAuthStart.LaunchUPActivity(context, AppConfig.unionPayId, ScopeLogin);
            }

            // Passes the page's signed order fields to JDPayAuthor. onActivityResult watches for
            // resultCode 1024 and finishes the page when payStatus reports success.
            if (StringUtils.equals(jDPaySign, action)) {
                String orderId = event.getParam().getString("orderId");
                String merchant = event.getParam().getString("merchant");
                String appId = event.getParam().getString("appId");
                String signData = event.getParam().getString("signData");
                String extraInfo = event.getParam().getString("extraInfo");
                doJingdongPay(orderId, merchant, appId, signData, extraInfo);
            }
            // Opens a JD Pay account flow with the page's fields; no bridge reply is sent here.
            if (StringUtils.equals(jDPayOpen, action)) {

                String merchant = event.getParam().getString("merchant");
                String appId = event.getParam().getString("appId");
                String bizType = event.getParam().getString("bizType");
                String bizParam = event.getParam().getString("bizParam");
                doJingdongOpen(merchant, appId, bizType, bizParam);
            }
            // Reloads the current document without returning anything to the page.
            if (StringUtils.equals(refresh, action)) {
                h5Page.getWebView().reload();
            }
            // Goes through setTitle, which also resets the back button's handler.
            if (StringUtils.equals(setTitle, action)) {
                String title = event.getParam().getString("title");
                setTitle(title);
            }
            // Replies with whatever NetUtil reports for the current connection.
            if (StringUtils.equals(getNetType, action)) {
                JSONObject params = new JSONObject();
                params.put("netType", NetUtil.getNetWorkStatus(H5ActivitiesActivity.this));
                bridgeContext.sendBridgeResult(params);
            }
            // Hands the "mzDomain" address to the presenter's adMonitor; the page gets no reply.
            if (StringUtils.equals(loadMiaoZhenRequest, action)) {
                String url = event.getParam().getString("mzDomain");
                mPresenter.adMonitor(url);
            }
            // Signs the user out locally when the page reports that the token is no longer valid.
            if (StringUtils.equals(authtokenInvalidNotif, action)) {
                AppUserInfoUitl.getInstance().loginOut();
            }
            // Pays with the CCB SDK; success or failure arrives through listener.
            if (StringUtils.equals(callCCBNetPay, action)) {
                scanBridgeContext = bridgeContext;
                String orderStr = event.getParam().getString("orderStr");
                startLongPay(orderStr);
            }

            // A CCB order string (orderStr) pays through CCB alone; else the Alipay branch below pays the orderInfo.
            if (StringUtils.equals(alipayChecksStand, action) && !TextUtils.isEmpty(event.getParam().getString("orderStr"))) {
                scanBridgeContext = bridgeContext;
                String orderStr = event.getParam().getString("orderStr");
                startLongPay(orderStr);
                return true;
            }
            // Opens the mini program named by "userName" and "path". A later call to wechatProgram
            // reports whether it opened.
            if (StringUtils.equals(callWechatMiniProgram, action)) {
                scanBridgeContext = bridgeContext;
                String userName = event.getParam().getString("userName");
                String path = event.getParam().getString("path");

                WechatMiniUtil.callWxMiNiProgramH5(H5ActivitiesActivity.this, userName, path);
            }
            // Replies {result} from isInstallApp, which searches installed packages for one fixed
            // package name.
            if (StringUtils.equals(judgeCanOpenSuning, action)) {
                scanBridgeContext = bridgeContext;
                JSONObject params = new JSONObject();
                params.put("result", isInstallApp(H5ActivitiesActivity.this));
                scanBridgeContext.sendBridgeResult(params);

            }
            // Opens the signing app through a deep link carrying "signKey". Its reply comes back
            // as a new intent, which onNewIntent turns into bridge results.
            if (StringUtils.equals(signSuningBankCard, action)) {
                scanBridgeContext = bridgeContext;
                String signKey = event.getParam().getString("signKey");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uriCrive = Uri.parse("com.suning.jr://t.suning.cn?key=" + signKey);
                intent.setData(uriCrive);
                startActivity(intent);
            }
            // Returns AppUserInfoUitl's user id whether or not the user is signed in.
            if (StringUtils.equals(getUserId, action)) {

                JSONObject params = new JSONObject();
                params.put("userId", AppUserInfoUitl.getInstance().getUserId());
                bridgeContext.sendBridgeResult(params);
            }
            // The stored avatar address is used unless it is empty or contains "null", with a
            // resize query for 100x100 appended. Glide loads it asynchronously and the bitmap is
            // returned as a base64 data string. Without a usable address, the bundled default head
            // image is encoded and sent at once.
            if (StringUtils.equals(getAvatar, action)) {
                scanBridgeContext = bridgeContext;
                String urlStr = "";
                if (!TextUtils.isEmpty(AppUserInfoUitl.getInstance().getUserInfo().avatar) && !(AppUserInfoUitl.getInstance().getUserInfo().avatar.contains("null"))) {
                    urlStr = AppUserInfoUitl.getInstance().getUserInfo().avatar + "?x-oss-process=image/resize,m_lfit,h_100,w_100";
                }
                if (!TextUtils.isEmpty(urlStr)) {

                    Glide.with(H5ActivitiesActivity.this).load(urlStr)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    String base64 = Base64BitmapUtil.bitmapToBase64(bitmap);
                                    JSONObject params = new JSONObject();
                                    String imgString = "data:img/jpg;base64," + base64;
                                    params.put("avatar", imgString);
                                    scanBridgeContext.sendBridgeResult(params);
                                }
                            });

                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_normal_head);
                    JSONObject params = new JSONObject();
                    String imgString = "data:img/jpg;base64," + Base64BitmapUtil.bitmapToBase64(bitmap);
                    params.put("avatar", imgString);
                    scanBridgeContext.sendBridgeResult(params);
                }
            }
            // Reached for this name only when alipayChecksStand had no orderStr, since that branch
            // returns first. payV2 blocks until the cashier closes, so it runs on a new thread.
            // The result map is converted to JSON and sent to scanBridgeContext from that thread.
            if (ALIPAY.equalsIgnoreCase(action)) {
                scanBridgeContext = bridgeContext;
                final String orderInfo = event.getParam().getString("orderInfo");   // 订单信息

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(H5ActivitiesActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        JSONObject params = JSON.parseObject(JSON.toJSONString(result));
                        scanBridgeContext.sendBridgeResult(params);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
            // Reports isEnglish=true for any current language other than "zh".
            if (StringUtils.equals(getAppLanguageEnvironment, action)) {
                scanBridgeContext = bridgeContext;
                JSONObject params = new JSONObject();
                params.put("isEnglish", !StringUtils.equals(AppLanguageUtils.getCurrentLanguage(), "zh"));
                scanBridgeContext.sendBridgeResult(params);
            }
            // Replies {result} from a search of installed packages for the bank's package name.
            if (StringUtils.equals(isCMBAppInstalled, action)) {
                scanBridgeContext = bridgeContext;
                JSONObject params = new JSONObject();
                params.put("result", isCMBAppInstalled(mActivity));
                scanBridgeContext.sendBridgeResult(params);
            }
            // The "jsonRequestData" parameter is appended to the deep link unencoded. If no app
            // can open the link, the exception is swallowed and the page gets no reply.
            if (StringUtils.equals(callCMBApp, action)) {
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("cmbmobilebank://CMBLS/FunctionJump?action=gofuncid"
                            + "&funcid=0027013&requesttype=post&cmb_app_trans_parms_start=here"
                            + "&jsonRequestData=" + event.getParam().getString("jsonRequestData")));
                    intent.setAction("android.intent.action.VIEW");
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
            // Creates the CMB API for the page's appId and lets it inspect this activity's current
            // intent before sending the request. The bank's answer comes back through onResp.
            if (StringUtils.equals(callCMBAppPay, action)) {
                scanBridgeContext = bridgeContext;
                CMBApiFactory.createCMBAPI(mActivity, event.getParam().getString("appId"));
                if (CMBApiFactory.getCMBApi() != null) {
                    CMBApiFactory.getCMBApi().handleIntent(getIntent(), H5ActivitiesActivity.this);
                }
                CMBRequest req = new CMBRequest();
                req.requestData = event.getParam().getString("requestData");
                req.CMBJumpAppUrl = event.getParam().getString("jumpUrl");
                req.CMBH5Url = event.getParam().getString("h5Url");
                req.method = event.getParam().getString("method");
                req.isShowNavigationBar = true;
                CMBApiFactory.getCMBApi().sendReq(req);
            }

            // Same UnionPay start as phonePay; onActivityResult reports the outcome.
            if (StringUtils.equals(callUPPay, action)) {
                scanBridgeContext = bridgeContext;
                UPPayAssistEx.startPay(H5ActivitiesActivity.this, null, null, event.getParam().getString("tn"), event.getParam().getString("mode"));
            }
            // Type "01" opens the day ticket detail with "01"; any other value, including a
            // missing one, uses "03". The code is saved in dayTickOpenCode, which onPause reads,
            // and the page then closes.
            if (StringUtils.equals(pushDayTicket, action)) {
                String type = event.getParam().getString("type");
                if (StringUtils.equals("01", type)) {
                    NavigateManager.startDayTicketDetailAct(H5ActivitiesActivity.this, "01", "wechatmetropay");
                    AppUserInfoUitl.getInstance().dayTickOpenCode = "01";
                } else {
                    NavigateManager.startDayTicketDetailAct(H5ActivitiesActivity.this, "03", "wechatmetropay");
                    AppUserInfoUitl.getInstance().dayTickOpenCode = "03";
                }
                H5ActivitiesActivity.this.finish();

            }
            // Same routing as pushDayTicket, but with the union pay channel name.
            if (StringUtils.equals(unionPushDayTicket, action)) {
                String type = event.getParam().getString("type");
                if (StringUtils.equals("01", type)) {
                    NavigateManager.startDayTicketDetailAct(H5ActivitiesActivity.this, "01", "unionmetropay");
                    AppUserInfoUitl.getInstance().dayTickOpenCode = "01";
                } else {
                    NavigateManager.startDayTicketDetailAct(H5ActivitiesActivity.this, "03", "unionmetropay");
                    AppUserInfoUitl.getInstance().dayTickOpenCode = "03";
                }
                H5ActivitiesActivity.this.finish();

            }
            // Only stored here. onPause acts on it on every pause while it is non-empty.
            if (StringUtils.equals(dayTicketBuyResultCallBack, action)) {
                dayOpenResult = event.getParam().getString("result");
            }
            // "type" lists the icons joined by "_", for example "share_praise". First, every icon
            // missing from the list is hidden (here collection). Then each listed icon is shown.
            // Collection and praise pick their filled image when their flag is "1", and a click
            // sends menuFunction {click} to the top page. The type must be present.
            if (StringUtils.equals(menu, action)) {
                String type = event.getParam().getString("type");//share_collection_praise

                if (!type.contains("share")) {
                    ivShare.setVisibility(View.GONE);
                }
                if (!type.contains("collection")) {
                    ivCollection.setVisibility(View.GONE);
                }
                if (!type.contains("praise")) {
                    ivZan.setVisibility(View.GONE);
                }
                String menuTypes[] = type.split("_");
                for (String menuType : menuTypes) {
                    switch (menuType) {
                        case "share":
                            ivShare.setVisibility(View.VISIBLE);

                            break;
                        case "collection":
                            String collection = event.getParam().getString("collection");
                            ivCollection.setVisibility(View.VISIBLE);
                            if (StringUtils.equals("1", collection)) {
                                ivCollection.setImageResource(R.drawable.ic_h5collectioned);
                            } else {
                                ivCollection.setImageResource(R.drawable.ic_h5collection);
                            }

                            ivCollection.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    H5Page h5Page = h5Service.getTopH5Page();
                                    if (h5Page != null) {
                                        JSONObject params = LogStrings.newJsonPair("click", "collection");
                                        h5Page.getBridge().sendDataWarpToWeb("menuFunction", params, null);
                                    }
                                }
                            });


                            break;
                        case "praise":
                            String praise = event.getParam().getString("praise");
                            ivZan.setVisibility(View.VISIBLE);
                            if (StringUtils.equals("1", praise)) {
                                ivZan.setImageResource(R.drawable.ic_praiseed);
                            } else {
                                ivZan.setImageResource(R.drawable.ic_praise);
                            }
                            ivZan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    H5Page h5Page = h5Service.getTopH5Page();
                                    if (h5Page != null) {
                                        JSONObject params = LogStrings.newJsonPair("click", "praise");
                                        h5Page.getBridge().sendDataWarpToWeb("menuFunction", params, null);
                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            }
            // The page's keys are kept apart ("webDomain_" before them), so they reach no other preference.
            if (StringUtils.equals(callReadWebDomainList, action)) {
                // Writes "domainValue" under the page's key and sends no reply.
                String domainKey = event.getParam().getString("domainKey");
                String domainValue = event.getParam().getString("domainValue");
                SharePreferenceUtils.putString("webDomain_" + domainKey, domainValue);
            }
            if (StringUtils.equals(callSaveWebDomainList, action)) {
                // Reads back the value stored under the same prefixed key and replies with it as
                // domainValue.
                String domainKey = event.getParam().getString("domainKey");
                String value = SharePreferenceUtils.getString("webDomain_" + domainKey);
                JSONObject params = new JSONObject();
                params.put("domainValue", value);
                bridgeContext.sendBridgeResult(params);
            }


            // Reached by every action except alipayChecksStand with an orderStr; it tells the
            // container the event was consumed.
            return true;
        }

        /**
         * Subscribes this plugin to exactly the names gathered in the constructor.
         */
        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.setEventsList(list);
        }
    }

    /** Whether the page shown is one of the app's own, served from its backend (AppConfig.Domain). */
    private boolean isOwnPage() {
        // Only hosts are compared, so scheme, port and path may differ. For example, a page on the
        // configured domain over http with another path still counts.
        return h5Page != null && StringUtils.equals(Uri.parse(String.valueOf(h5Page.getWebView().getUrl())).getHost(),
                Uri.parse(AppConfig.Domain).getHost());
    }

    /**
     * Walks every installed package looking for an exact package name match; a null context or an
     * empty package list gives false.
     */
    public boolean isCMBAppInstalled(final Context context) {
        if (context == null || TextUtils.isEmpty("cmb.pb")) {
            return false;
        }

        List<PackageInfo> pis = context.getPackageManager().getInstalledPackages(0);// 获取所有安装包
        if (pis == null || pis.isEmpty()) {
            return false;
        }

        for (PackageInfo pi : pis) {
            if (pi != null && "cmb.pb".equals(pi.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts JD Pay authorisation with this activity as host; the result returns through
     * onActivityResult.
     */
    public void doJingdongPay(String orderId, String merchant, String appId, String signData, String ext) {
        JDPayAuthor jdPayAuthor = new JDPayAuthor();
        jdPayAuthor.author(this, orderId, merchant, appId, signData, ext);
    }

    /**
     * Starts JD Pay account opening; the outcome is not forwarded to the page.
     */
    public void doJingdongOpen(String merchant, String appId, String bizType, String bizParam) {
        JDPayAuthor jdPayAuthor = new JDPayAuthor();
        jdPayAuthor.openAccount(this, merchant, appId, bizType, bizParam);
    }

    /**
     * When mUrl contains the marker checked here, the back step is handed to the page's "goBack"
     * handler and true is returned, even with no top page. Otherwise it returns false so the
     * caller navigates normally.
     */
    public boolean goBack() {
        if (mUrl.contains("51ping")) {
            H5Page topH5Page = h5Service.getTopH5Page();
            if (topH5Page != null) {
                topH5Page.getBridge().sendDataWarpToWeb("goBack", null, null);
            }
            return true;
        }
        return false;
    }

    /**
     * Used by the title bar share button with a null event. In that case it asks the top page to
     * send getShareContent, and the page's answer comes back through the plugin. With an event, it
     * opens a link share dialog and reports {share, channel} to scanBridgeContext.
     */
    private void share(H5Event event) {
        if (h5Page != null) {
            if (event != null) {
                JSONObject params = event.getParam();
                ShareContent content = new ShareContent();
                content.setContent(params.getString("content"));
                content.setContentType("url");
                content.setTitle(params.getString("title"));
                content.setImgUrl(params.getString("img"));
                content.setUrl(params.getString("url"));
                content.setIconUrl(params.getString("img"));
                final ShareDialog dialog = new ShareDialog(H5ActivitiesActivity.this, content);
                dialog.setShareListener(new ShareDialog.shareListener() {
                    @Override
                    public void shareListener(boolean isSuccess, String channel) {
                        JSONObject params = new JSONObject();
                        params.put("share", isSuccess);
                        params.put("channel", channel);
                        if (scanBridgeContext != null) {
                            scanBridgeContext.sendBridgeResult(params);
                        }
                    }
                });
                dialog.show();
            } else {
                if (h5Page != null) {
                    H5Page h5Page = h5Service.getTopH5Page();
                    h5Page.getBridge().sendToWeb("getShareContent", null, null);
                }
            }
        }
    }

    /**
     * Like share(event), but the result goes to the given context. A non-empty "img64" switches to
     * shareImage, so the link fields are ignored.
     */
    private void share(H5Event event, H5BridgeContext bridgeContext) {
        if (h5Page != null) {
            if (event != null) {
                JSONObject params = event.getParam();
                ShareContent content = new ShareContent();

                String base64Img = params.getString("img64");

                if (!TextUtils.isEmpty(base64Img)) {

                    shareImage(event, bridgeContext);

                } else {

                    content.setContent(params.getString("content"));
                    content.setContentType("url");
                    content.setTitle(params.getString("title"));
                    content.setImgUrl(params.getString("img"));
                    content.setUrl(params.getString("url"));
                    content.setIconUrl(params.getString("img"));
                    final ShareDialog dialog = new ShareDialog(H5ActivitiesActivity.this, content);
                    dialog.setShareListener(new ShareDialog.shareListener() {
                        @Override
                        public void shareListener(boolean isSuccess, String channel) {
                            JSONObject params = new JSONObject();
                            params.put("share", isSuccess);
                            params.put("channel", channel);
                            if (bridgeContext != null) {
                                bridgeContext.sendBridgeResult(params);
                            }

                        }
                    });
                    dialog.show();


                }


            } else {
                if (h5Page != null) {
                    H5Page h5Page = h5Service.getTopH5Page();
                    h5Page.getBridge().sendToWeb("getShareContent", null, null);
                }

            }

        }

    }


    /**
     * Builds image share content from the page parameters, with img64 as the image and content
     * type "image". The loading indicator starts when the item passes doOnNext, the dialog opens
     * in onNext, and onComplete hides the indicator. The dialog reports {share, channel} to the
     * given context.
     */
    private void shareImage(H5Event event, final H5BridgeContext bridgeContext) {
        if (h5Page != null) {
            if (event != null) {


                Observable.create(new ObservableOnSubscribe<ShareContent>() {
                    @Override
                    public void subscribe(ObservableEmitter<ShareContent> emitter) throws Exception {
                        emitter.onNext(new ShareContent());
                        emitter.onComplete();
                    }
                })
                        .map(shareContent -> {
                            // 用页面传入的参数填充图片分享内容
                            JSONObject params = event.getParam();
                            shareContent.setContent(params.getString("content"));
                            shareContent.setContentType("image");
                            shareContent.setTitle(params.getString("title"));
                            shareContent.setImgUrl(params.getString("img64"));
                            shareContent.setUrl(params.getString("url"));
                            return shareContent;
                        })
                        .compose(applySchedulersObserval())
                        .doOnNext(new Consumer<ShareContent>() {
                            @Override
                            public void accept(ShareContent shareContent) throws Exception {
                                showLoading();
                            }
                        }).compose(applySchedulersObserval())
                        .subscribe(new Observer<ShareContent>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ShareContent shareContent) {


                                final ShareDialog dialog = new ShareDialog(H5ActivitiesActivity.this, shareContent);
                                dialog.setShareListener(new ShareDialog.shareListener() {
                                    @Override
                                    public void shareListener(boolean isSuccess, String channel) {
                                        JSONObject params = new JSONObject();
                                        params.put("share", isSuccess);
                                        params.put("channel", channel);
                                        if (bridgeContext != null) {
                                            bridgeContext.sendBridgeResult(params);
                                        }

                                    }
                                });
                                dialog.show();

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                hideLoading();

                            }
                        });


            } else {
                if (h5Page != null) {
                    H5Page h5Page = h5Service.getTopH5Page();
                    h5Page.getBridge().sendToWeb("getShareContent", null, null);
                }

            }
        }
    }


    /**
     * Presenter callback when the user check fails; the server message is not shown, only the
     * fixed dialog.
     */
    @Override
    public void checkUnionUserFail(String message) {
        showUnionCheckUserFailDialog();
    }

    ///云闪付
    private void showUnionCheckUserFailDialog() {
        new MessageDialog(this, "开通失败", "大都会端实名信息与云闪付端实名信息不一致，请重新登录。如有疑问，请致电客服021-00000000转8转1"
                , "我知道了", false, () -> {
        }
        ).show();
    }

    /**
     * After a successful check, the next authorisation is contract signing. isUnionLogin is
     * cleared first so that its authcode goes to the page instead of back to the presenter.
     */
    @Override
    public void checkUnionUserSuccess() {
        isUnionLogin = false;
        UPAuthStart.nonSecertSigning(this, AppConfig.unionPayId, "upapi_contract", AppConfig.unionPlainId);
    }


    /**
     * Presenter errors are ignored on this screen.
     */
    @Override
    public void onError(String error) {

    }

    /**
     * Loads the decoded text as an address on the UI thread and does nothing if the activity is
     * finishing; a null result shows a "no code found" toast.
     */
    private void processBitmapRecognizeResult(final MaScanResult maScanResult) {
        runOnUiThread(() -> {
            if (this.isFinishing()) {
                return;
            }
            if (maScanResult != null) {
                String result = maScanResult.text;
                if (h5Page != null)
                    h5Page.getWebView().loadUrl(result);
            } else {
                showToast(getString(R.string.Notwodimensionalcodebarcodewasfound));
            }
        });

    }

    /**
     * CCB payment callbacks: failure only shows the SDK message, and success copies every entry of
     * the result map into the JSON sent to scanBridgeContext.
     */
    public CcbPayResultListener listener = new CcbPayResultListener() {
        @Override
        public void onFailed(String msg) {
            showMsg(msg);
        }

        @Override
        public void onSuccess(Map<String, String> map) {

            String srt = "接口请求成功 --" + map;
            JSONObject params = new JSONObject();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.put(entry.getKey() + "", entry.getValue());

                String result = "key --" + entry.getKey() + "  value --" + entry.getValue();

            }

            if (scanBridgeContext != null) {
                scanBridgeContext.sendBridgeResult(params);
            }


        }
    };

    /**
     * Sets the bar title and replaces the back button's handler on each call. The handler follows
     * onBackPressed: it finishes on a WeChat page or a URL with the sign-OK marker. Otherwise it
     * goes back in history and reloads when it can, or finishes when it cannot. The icons are
     * hidden after going back so the earlier page must send its menu again.
     */
    private void setTitle(String title) {
        setActivityTitle(title);


        setActivityLeft(getResources().getDrawable(R.drawable.ic_back), getString(R.string.back), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (h5Page != null) {
                    if (isWechat) {
                        finish();
                    }
                    if (h5Page.getWebView() != null) {
                        String url = h5Page.getWebView().getUrl();
                        if (url.contains("MB_OSNPSign_OK")) {
                            finish();

                        } else {
                            if (h5Page.getWebView().canGoBack()) {
                                h5Page.getWebView().goBack();
                                h5Page.getWebView().reload();

                                ivZan.setVisibility(View.GONE);
                                ivShare.setVisibility(View.GONE);
                                ivCollection.setVisibility(View.GONE);

                            } else {

                                finish();
                            }
                        }

                    } else {

                        finish();
                    }
                } else {
                    finish();
                }

            }
        });

    }


    /**
     * Reports a share outcome without a channel field to the last stored context.
     */
    public void doShareReturnListener(boolean isSuccess) {
        JSONObject params = new JSONObject();
        params.put("share", isSuccess);
        if (scanBridgeContext != null) {
            scanBridgeContext.sendBridgeResult(params);
        }
    }


    /**
     * True only in STATE_ON; turning-on, turning-off and a missing manager or adapter all give
     * false.
     */
    private boolean isBluetoothManagerOn() {
        BluetoothManager bm = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);

        if (bm == null) {
            LogUtil.e("BluetoothManager is null");
            return false;
        }

        BluetoothAdapter ba = bm.getAdapter();

        if (ba == null) {
            LogUtil.e("BluetoothAdapter is null");
            return false;
        }
        return (ba.getState() == BluetoothAdapter.STATE_ON);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The bundle supplies the url and type. A url starting with "metro" calls finish, but the rest
     * of this method still runs. Host markers in the url then set isWechat and hide the centre
     * title.
     */
    @Override
    public void initView() {

        FloatingViewManager.getInstance().remove();

        Instance = H5ActivitiesActivity.this;

        mErrorView = LayoutInflater.from(this).inflate(R.layout.layout_error, null);
        mErrorView.findViewById(R.id.tvRefresh).setOnClickListener(view -> {
            //重试
            showH5Page();
        });

        Bundle bundle = NavigateManager.getBundleExtra(this);
        if (null != bundle) {
            type = bundle.getInt("type");
            mUrl = bundle.getString("url");

            if (mUrl.startsWith("metro")) {
                finish();
            }

        }

        unionCode = getIntent().getStringExtra("unionCode");

        if (mUrl.contains("weixin") || mUrl.contains("tenchii")) {
            isWechat = true;
        }

        if (mUrl.contains("apift")) {

            tvCenterTitle.setVisibility(View.GONE);
        }
    }


    @Override
    public void initInjector() {
        // Fills mPresenter; setPresenter attaches it to this view.
        getDataServiceComponent().inject(this);
    }

    /**
     * Debounce for onResume: the first resume sets it and schedules a reset 3000 ms later. For
     * example, resumes at 0 s and 4 s each reload a WeChat page, but a resume at 2 s does nothing.
     */
    private boolean isOnce;

    @Override
    public void onResume() {
        super.onResume();

        if (!isOnce) {
            isOnce = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isOnce = false;
                }
            }, 3000);
            if (isWechat) {
                if (h5Page != null) {
                    h5Page.getWebView().reload();
                }
            }

        }

    }

    /**
     * The page must exist before unionCode is handled. If showH5Page left h5Page null, for example
     * when offline, the load throws and the exception is swallowed.
     */
    @Override
    public void initData() {
        showH5Page();

        try {
            if (!TextUtils.isEmpty(unionCode)) {
                if (unionCode.startsWith("http")) {
                    h5Page.getWebView().loadUrl(unionCode);

                } else {
                    toUnionpayPayChannel(unionCode);

                }
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Asks the backend for a union metro pay page for the given trade numbers. Only errCode "9999"
     * loads the returned page; any other code or an error just hides the loading indicator.
     */
    public void toUnionpayPayChannel(String tradeNos) {
        mDataService = new DataService(H5ActivitiesActivity.this);
        GetUnionMetroPayAccessUrl mUtest = new GetUnionMetroPayAccessUrl(tradeNos, "", "", "");
        showLoading();
        addResource(mDataService.getUnionMetroPayAccessUrl(mUtest, new BaseSubscriber<UnionMetropayAccessUrlRes>(H5ActivitiesActivity.this) {
            @Override
            public void onError(String code, String msg) {
                hideLoading();
            }

            @Override
            public void next(UnionMetropayAccessUrlRes unionMetropayAccessUrlRes) {
                hideLoading();
                if (TextUtils.equals("9999", unionMetropayAccessUrlRes.errCode)) {
                    if (h5Page != null) {
                        h5Page.getWebView().loadUrl(unionMetropayAccessUrlRes.unionPageUrl);
                    }
                }
            }

        }));
    }


    /**
     * The extra left text always finishes the whole activity, unlike the back button, which steps
     * through history. The share button checks its tag, set by isMuseumShare.
     */
    @Override
    public void setActionBar() {
        setActivityTitle("");

        mTvLeft2Title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        ivShare.setImageResource(R.drawable.h5_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String tag = (String) view.getTag();
                if (StringUtils.equals("2", tag)) {
                    if (h5Page != null)
                        h5Page.getBridge().sendDataWarpToWeb("shareAchievementAction", null, null);
                } else {
                    H5ActivitiesActivity.this.share(null);
                }


            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        // The presenter is attached to this view before it is returned to the base class.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_activities_content;
    }


    private void showH5Page() {
        mContentLayout.removeAllViews();

        if (!mNetStatus) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContentLayout.addView(mErrorView, layoutParams);
        } else {
            h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());

            h5Service.getProviderManager().setProvider(
                    H5UaProvider.class.getName(),
                    new H5UaProvider() {
                        @Override
                        public String getUa(String ua) {
                            return LogStrings.concat(ua, "app/metro");
                        }
                    });

            Bundle params = new Bundle();
            params.putString("url", mUrl);
            params.putBoolean("showTitleBar", true);
            params.putBoolean("showToolBar", true);
            params.putBoolean("showLoading", false);
            params.putBoolean("pullRefresh", true);
            params.putBoolean("showOptionMenu", true);
            params.putBoolean("canPullDown", true);
            params.putBoolean("readTitle", true);
            params.putString("backBehavior", "back");

            H5Bundle bundle = new H5Bundle();
            bundle.setParams(params);

            try {
                h5Page = h5Service.createPage(this, bundle);


                h5Page.getWebView().getSettings().setJavaScriptEnabled(true);
                h5Page.getWebView().getSettings().setSavePassword(false);
                h5Page.getWebView().getSettings().setAllowFileAccess(false);
                if (mUrl != null && mUrl.startsWith("file://")) {
                    h5Page.getWebView().getSettings().setJavaScriptEnabled(false);
                } else {
                    h5Page.getWebView().getSettings().setAllowFileAccess(true);
                }
                if (ReleaseUtil.isApkInDebug(this)) {
                    h5Page.getWebView().setWebContentsDebuggingEnabled(true);
                }
                // The loading plugin is registered before the action plugin; both stay in lPlugin
                // so onDestroy can unregister them.
                lPlugin.add(new NativeLoadingPlugin());
                lPlugin.add(new MPaaSH5ActivitiesPlugin(this));

                h5Page.getPluginManager().register(lPlugin);

                h5Page.getContentView().setOnLongClickListener(this);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams2.setMargins(0, 0, 0, 0);
                mContentLayout.addView(h5Page.getContentView(), layoutParams2);

                // Only this one publishing address gets the custom client, which routes selected
                // addresses to other screens and loads every other address in place.
                if (mUrl.equals("https://pages.example/publish/index.html")) {

                    h5Page.getWebView().setWebViewClient(new ShareWebClient(new ShareWebClient.onReceiveUrlAllListener() {
                        @Override
                        public void onPageFinished() {
                            hideLoading();
                            if (h5Page != null) {
                                if (h5Page.getWebView().canGoBack()) {
                                    mTvLeft2Title.setVisibility(View.VISIBLE);
                                } else {

                                    mTvLeft2Title.setVisibility(View.GONE);
                                }
                            }
                            if (h5Page != null) {

                                try {
                                    h5Page.getBridge().sendToWeb("isShareShow", null, null);
                                } catch (Exception e) {
                                }

                            }
                        }

                        @Override
                        public void onReceiveUrl(String url) {
                            if (url.equals("https://common.ofo.so/newdist/")) {
                                NavigateManager.startBraroVexAct(H5ActivitiesActivity.this, "https://common.ofo.so/newdist/");

                            } else if (url.contains("h5.mobike")) {

                                NavigateManager.startBraroVexAct(H5ActivitiesActivity.this, "https://h5.mobike.com/#/mobike-map?platform=122");

                            } else if (url.contains("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID")) {
                                NavigateManager.startHelloBike(H5ActivitiesActivity.this);


                            } else {
                                h5Page.getWebView().loadUrl(url);
                            }


                        }
                    }));

                }

            } catch (Exception e) {
            }

        }

    }

    /**
     * A WeChat page calls finish but the checks below still run. A null URL or a URL with the
     * sign-OK marker finishes. Otherwise the page goes back and reloads when it has history,
     * hiding the icons until the earlier page sends its menu. Without history or a page, the
     * default back runs.
     */
    @Override
    public void onBackPressed() {

        if (h5Page != null) {
            if (isWechat) {
                finish();
            }
            if (h5Page.getWebView() != null) {

                if (h5Page.getWebView().getUrl() == null) {
                    finish();
                } else {


                    String url = h5Page.getWebView().getUrl();
                    if (url.contains("MB_OSNPSign_OK")) {
                        finish();
                    } else {
                        if (h5Page.getWebView().canGoBack()) {
                            h5Page.getWebView().goBack();
                            h5Page.getWebView().reload();
                            ivZan.setVisibility(View.GONE);
                            ivShare.setVisibility(View.GONE);
                            ivCollection.setVisibility(View.GONE);

                        } else {
                            super.onBackPressed();
                        }
                    }
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Returns false so the container still receives the long press after the save dialog is
     * offered.
     */
    @Override
    public boolean onLongClick(View v) {
        APHitTestResult result = h5Page.getWebView().getHitTestResult();
        if (result != null) {
            int type = result.getType();
            // 5：图片，8：带链接的图片
            if (type == 5 ||
                    type == 8) {
                //弹出保存图片的对话框
                showNoticeDialog(result.getExtra());
            }
        }
        return false;
    }


    /**
     * Delivered on the main thread by EventBus; sign-out events are ignored. The last stored
     * context gets isLogin=true. mtype then picks the follow-up: "url" reloads mUrl, "scan" opens
     * the scanner and "token" sends the token on the app's own host. mtype is not reset
     * afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess event) {
        if (!event.mIsLogin){
            return;
        }

        JSONObject params = new JSONObject();
        params.put("isLogin", true);
        if (scanBridgeContext != null) {
            scanBridgeContext.sendBridgeResult(params);
        }

        if (!TextUtils.isEmpty(mtype) && mtype.equals("url")) {

            if (h5Page != null) {
                h5Page.getWebView().loadUrl(mUrl);
            }


        }

        if (!TextUtils.isEmpty(mtype) && mtype.equals("scan")) {
            ScanHelper.getInstance().scan(this, (isProcessed, intent) -> {
                try {
                    if (isProcessed) {
                        if (intent != null && intent.getData() != null) {

                            JSONObject params1 = new JSONObject();
                            params1.put("url", intent.getData().toString());
                            if (scanBridgeContext != null) {
                                scanBridgeContext.sendBridgeResult(params1);
                            }

                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        }

        if (!TextUtils.isEmpty(mtype) && mtype.equals("token") && isOwnPage()) {
            JSONObject param = new JSONObject();
            param.put("token", AppUserInfoUitl.getInstance().getAuthToken());
            if (scanBridgeContext != null) {
                scanBridgeContext.sendBridgeResult(param);
            }

        }
    }

    /**
     * 处理页面标题、加载进度和加载完成事件
     */
    public class NativeLoadingPlugin extends H5SimplePlugin {

        /**
         * Subscribes to the container's page events for title, load finished and progress.
         */
        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.addAction("h5PageFinished");
            filter.addAction("h5PageReceivedTitle");
            filter.addAction("h5PageProgress");
        }

        /**
         * Returns false so the container still processes these events after the bar is updated. A
         * received title first hides the three icons, because a new document must send its menu
         * again. Titles containing "http" are ignored, since they look like addresses.
         */
        @Override
        public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {


            String action = event.getAction();
            if ("h5PageReceivedTitle".equals(action)) {
                ivZan.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                ivCollection.setVisibility(View.GONE);

                if (!h5Page.getTitle().contains("http")) {
                    setTitle(h5Page.getTitle());
                }
            }

            // When loading finishes, the title is set without the "http" filter and the back text
            // is shown only with history. The top page is asked for its isMuseumShare flag, and
            // failures are swallowed.
            if ("h5PageFinished".equals(action)) {
                setTitle(h5Page.getTitle());
                hideLoading();

                if (h5Page != null) {
                    if (h5Page.getWebView().canGoBack()) {
                        mTvLeft2Title.setVisibility(View.VISIBLE);
                    } else {

                        mTvLeft2Title.setVisibility(View.GONE);
                    }
                }
                if (h5Page != null) {

                    try {
                        if (h5Page != null) {
                            H5Page h5Page = h5Service.getTopH5Page();
                            h5Page.getBridge().sendToWeb("isMuseumShare", null, null);
                        }
                    } catch (Exception e) {
                    }

                }
            }

            // Progress runs from 0 to 100; the bar is hidden at exactly 100 and shown for any
            // other value.
            if ("h5PageProgress".equals(action)) {
                int progress = event.getParam().getIntValue("progress");
                webViewProgressBar.setProgress(progress);
                if (progress == 100) {
                    webViewProgressBar.setVisibility(View.GONE);
                } else {
                    webViewProgressBar.setVisibility(View.VISIBLE);
                }
            }

            return false;
        }
    }


    /**
     * The CMB API sees the data before the null check, so it is called even for empty results.
     * Then union authorisation is handled: "00" with isUnionLogin checks the user, otherwise
     * userId and authCode go to the page, and "02" shows the error message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (CMBApiFactory.getCMBApi() != null) {
            CMBApiFactory.getCMBApi().handleIntent(data, this);
        }
        if (data == null) {
            return;
        }
        HashMap<String, String> retMap = UPAuthStart.UPAuthActivityResult(data);
        if (null != retMap) {
            String status_code = retMap.get("status_code");
            switch (status_code) {
                case "00":
                    String authCode = retMap.get("authcode"); // 得到 authcode
                    if (isUnionLogin) {
                        mPresenter.checkUnionUserMsg(authCode);
                    } else {

                        JSONObject params = new JSONObject();

                        if (AppUserInfoUitl.getInstance().isLogin()) {
                            params.put("userId", AppUserInfoUitl.getInstance().getUserId());
                            params.put("authCode", authCode);
                        }

                        if (scanBridgeContext != null) {
                            scanBridgeContext.sendBridgeResult(params);
                        }
                    }
                    break;
                case "02":
                    String authErrorMsg = retMap.get("errormsg"); // 得到授权错误的信息
                    String authErrorCode = retMap.get("errorcode"); // 得到授权错误码
                    showMsg(authErrorMsg);

                    break;
                default:
                    break;
            }
        }
        // UnionPay outcome: "success", "fail" and "cancel" (any case) are forwarded; any other
        // non-empty value sends an empty object.
        String payResult = data.getStringExtra("pay_result");
        if (!TextUtils.isEmpty(payResult)) {
            JSONObject object = new JSONObject();
            if (payResult.equalsIgnoreCase("success")) {

                object.put("result", "success");


            } else if (payResult.equalsIgnoreCase("fail")) {
                object.put("result", "fail");


            } else if (payResult.equalsIgnoreCase("cancel")) {
                object.put("result", "cancel");

            }
            scanBridgeContext.sendBridgeResult(object);
        }

        // JD Pay results carry resultCode 1024 and a JSON "jdpay_Result"; only the JDP_PAY_SUCCESS
        // status closes the page.
        if (1024 == resultCode) {
            String jdpay_Result = data.getStringExtra("jdpay_Result");
            JSONObject resJsonObj = JSON.parseObject(jdpay_Result);
            String payStatus = resJsonObj.getString("payStatus");
            if (StringUtils.equals(payStatus, "JDP_PAY_SUCCESS")) {
                finish();
            }
        }

    }

    /**
     * Shared slot for the most recent bridge context that expects a later answer. Each action that
     * sets it replaces the previous one, so a slow result goes to whoever asked last.
     */
    public H5BridgeContext scanBridgeContext;

    /**
     * Same package scan as isCMBAppInstalled, for a different fixed package name.
     */
    public static boolean isInstallApp(Context context) {
        if (context == null || TextUtils.isEmpty("com.suning.mobile.epa")) {
            return false;
        }

        List<PackageInfo> pis = context.getPackageManager().getInstalledPackages(0);// 获取所有安装包
        if (pis == null || pis.isEmpty()) {
            return false;
        }

        for (PackageInfo pi : pis) {
            if (pi != null && "com.suning.mobile.epa".equals(pi.packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Set by dayTicketBuyResultCallBack and read on each pause; nothing here clears it.
     */
    private String dayOpenResult;

    /**
     * 长链接支付
     */
    public void startLongPay(String orderStr) {


        // APP_OR_H5_PAY lets the CCB SDK use the bank app or its web page; either way the result
        // arrives through listener.
        new CcbPayPlatform.Builder()
                .setActivity(H5ActivitiesActivity.this)
                .setListener(listener)
                .setParams(orderStr)
                .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY)
                .build()
                .pay();

    }


    /**
     * A page opened with type 1 opens the lead or main screen on each pause. When a day ticket
     * result is set, the QR index is saved as 98 for code "01" or 99 for "03". The status is also
     * saved if PayTypeFragment.Instance exists, and the result is posted on EventBus.
     */
    @Override
    public void onPause() {
        super.onPause();


        if (type == 1) {
            intoMainAct();
        }

        if (!TextUtils.isEmpty(dayOpenResult)) {
            if (StringUtils.equals(AppUserInfoUitl.getInstance().dayTickOpenCode, "01")) {
                AppUserInfoUitl.getInstance().saveCurrentQrCodeIndex(98);
            } else if (StringUtils.equals(AppUserInfoUitl.getInstance().dayTickOpenCode, "03")) {
                AppUserInfoUitl.getInstance().saveCurrentQrCodeIndex(99);
            }

            if (PayTypeFragment.Instance != null) {
                AppUserInfoUitl.getInstance().saveDayOpenStatus();
            }
            EventBus.getDefault().post(new EventManager.DayOpenReult(dayOpenResult));
        }
    }

    private void intoMainAct() {
        Intent intent;
        // An isFirstLead value of 0 opens the lead screen; any other value opens the main screen.
        if (SharePreferenceUtils.getInt("isFirstLead") == 0) {
            intent = new Intent(this, LeadActivity.class);

        } else {
            intent = new Intent(this, MainActivity.class);

        }

        startActivity(intent);
    }

    /**
     * Reports to the last stored context whether the mini program opened; without a stored context
     * nothing is sent.
     */
    public void wechatProgram(boolean isOpen) {
        if (scanBridgeContext != null) {
            JSONObject params = new JSONObject();
            params.put("result", isOpen);
            scanBridgeContext.sendBridgeResult(params);
        }

    }

    /**
     * Sends the screenshot share outcome as screenShotShareImageCallBack, or does nothing when no
     * page exists.
     */
    public void shareScreenShotSuccess(boolean isSucc) {
        JSONObject params = new JSONObject();
        params.put("result", isSucc);

        if (h5Page != null) {
            h5Page.getBridge().sendDataWarpToWeb("screenShotShareImageCallBack", params, null);
        }

    }

    /**
     * Called on a worker thread from showNoticeDialog, because the http path waits on Glide's get.
     * A base64 data URL is decoded from the text after its last comma; for example,
     * "data:image/png;base64,XYZ" yields "XYZ". Any other URL without "http" is not saved. Success
     * posts saveImgCallBack on the UI thread, while failure posts it from the calling thread.
     */
    public void saveImage(final String url) {

        boolean isSuccess = false;


        if (url.contains("base64")) {
            String base64 = url.substring(url.lastIndexOf(",") + 1, url.length());
            Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(base64);
            isSuccess = ViewSavePicutreUtil.savePicture(H5ActivitiesActivity.this, bitmap, DateUtils.getCurrentTime());

        } else if (url.contains("http")) {

            try {
                Bitmap bitmap = Glide.with(this).load(url)
                        .asBitmap().into(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL)
                        .get();
                isSuccess = ViewSavePicutreUtil.savePicture(H5ActivitiesActivity.this, bitmap, DateUtils.getCurrentTime());

            } catch (InterruptedException e) {
                e.printStackTrace();
                isSuccess = false;
            } catch (ExecutionException e) {
                e.printStackTrace();
                isSuccess = false;
            }

        }

        if (isSuccess) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject params = new JSONObject();
                    params.put("result", true);
                    if (h5Page != null) {
                        h5Page.getBridge().sendDataWarpToWeb("saveImgCallBack", params, null);
                    }
                }
            });

            showMsg(getString(R.string.Savethesuccesspleasegotothealbumtocheck));
        } else {
            JSONObject params = new JSONObject();
            params.put("result", false);
            if (h5Page != null) {
                h5Page.getBridge().sendDataWarpToWeb("saveImgCallBack", params, null);
            }
        }
    }

    /**
     * Destroys the web view first. The plugins are unregistered, the page exited and h5Page
     * cleared only when a plugin manager exists. Instance is cleared in all cases.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        if (h5Page != null) {
            if (h5Page.getWebView() != null) {
                h5Page.getWebView().destroy();
            }
            if (lPlugin != null) {
                if (h5Page.getPluginManager() != null) {
                    h5Page.getPluginManager().unregister(lPlugin);
                    h5Page.exitPage();
                    h5Page = null;
                }
            }

        }

        Instance = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * One-item dialog; picking it saves the image on a new thread so the main thread is not
     * blocked.
     */
    public void showNoticeDialog(final String url) {


        final String[] items = {getString(R.string.savePicture)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.notice))
                .setItems(items, (dialog, which) -> new Thread(() -> saveImage(url)).start());
        builder.create().show();
    }

    /**
     * Sends the bank's response code and message to the last stored context, which must already be
     * set by callCMBAppPay.
     */
    @Override
    public void onResp(CMBResponse resp) {

        JSONObject params = new JSONObject();
        params.put("code", resp.respCode);
        params.put("msg", resp.respMsg);

        scanBridgeContext.sendBridgeResult(params);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Tells the page about connectivity changes with an onNetChange event and no data.
     */
    @Override
    public void onNetChange() {
        super.onNetChange();
        if (h5Page != null) {
            h5Page.getBridge().sendToWeb("onNetChange", null, null);
        }
    }

    /**
     * When a context is waiting, every query pair of the returning link goes to it and to the page
     * as suningH5SignCallback; for example, "?status=1&key=x" gives {status:"1", key:"x"}. The
     * intent is then offered to the CMB API so its payment callbacks can run.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (scanBridgeContext != null) {
            Uri uri = intent.getData();
            if (uri != null) {

                JSONObject params = new JSONObject();
                Map<String, Object> retMap = getUrlParams(uri.getQuery());
                if (retMap != null && retMap.size() > 0) {
                    for (String key : retMap.keySet()) {
                        params.put(key, retMap.get(key));
                    }
                }
                scanBridgeContext.sendBridgeResult(params);

                if (h5Page != null) {
                    h5Page.getBridge().sendDataWarpToWeb("suningH5SignCallback", params, null);
                }


            }
        }

        if (CMBApiFactory.getCMBApi() != null) {
            CMBApiFactory.getCMBApi().handleIntent(intent, H5ActivitiesActivity.this);
        }
    }
}
