/*
 * Presents the metro ride QR-code screen: it reads the user's account flags to pick between
 * certification, an error dialog, help, or the QR code. It also fetches the code itself, screen
 * adverts, pop-up tips, the more-menu setting, the merchant list and the nearest station's detail,
 * and can pin a home-screen shortcut. Network calls go through the injected DataService, and every
 * result is pushed back through mView, the view held by the base presenter. Two instance flags,
 * isOnce and isNewCity, make the advert fetch and the pop-up fetch happen at most once per
 * presenter. A successful checkUserStatus chains into getSjOpenList and getPopTips, and getPoi
 * chains into getNewStationDetail.
 */
package com.app.shanghai.metro.ui.ticket;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.shanghai.library.utils.ResUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.IsHideQrcodeMenuRes;
import com.app.shanghai.metro.output.MerchantListResp;
import com.app.shanghai.metro.output.PopupResp;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.StationFirstLastModel;
import com.app.shanghai.metro.output.StationModel;
import com.app.shanghai.metro.output.StationPlanRunTimeModel;
import com.app.shanghai.metro.output.StationPlanRunTimeResponse;
import com.app.shanghai.metro.output.StationPlanRunTimeRsp;
import com.app.shanghai.metro.output.StationSimpleResponse;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.WechatSignResp;
import com.app.shanghai.metro.service.ShortcutsReciever;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.PictureCacheUtil;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Most callbacks check mView for null before touching it, because a response can arrive when no
 * view is attached. The callbacks in wechatRepayment, getNewStationDetail, getSjOpenList and
 * getPopTips do not check.
 */
public class TicketPresenter extends TicketContract.Presenter {

    /**
     * Source of every remote call here. Some calls are wrapped in addDisposable and others are
     * only subscribed.
     */
    private DataService mDataService;

    /**
     * Set only after a network advert response whose errCode is "9999", so a failed fetch is
     * retried on the next getAdvertInfo call while a successful one is never repeated.
     */
    private boolean isOnce;
    /**
     * Set as soon as getPopTips issues its request, whatever the outcome, so the tips request runs
     * at most once per presenter.
     */
    private boolean isNewCity;

    @Inject
    public TicketPresenter(DataService dataService) {
        this.mDataService = dataService;
    }


    @Override
    public void checkIsLogin() {
        // A user who is not logged in gets the not-logged-in dialog and the method stops there.
        // Only the logged-in case reaches mView.loginIn().
        if (!AppUserInfoUitl.getInstance().isLogin()) {
            mView.showError(mView.context().getString(R.string.user_not_login), mView.context().getString(R.string.user_not_login_tip),
                    mView.context().getString(R.string.login));
            return;
        }
        //去登陆
        mView.loginIn();
    }


    @Override
    public void checkUserStatus() {
        if (mView == null) {
            return;
        }
        // With no cached user info the flags are fetched and saved first, so a later call takes
        // the cached branch below. Both branches apply the same decision tree to isOpenMetropay,
        // isCertBody and isShowHelp.
        if (AppUserInfoUitl.getInstance().getUserInfo()==null||mView==null) {//没有用户信息

            // Loading is hidden in both callbacks, but only while a view is still attached.
            mView.showLoading();
            //调用接口获取用户信息
            addDisposable(mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
                @Override
                public void onError(String code, String msg) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.showMsg(msg);
                    }
                }

                @Override
                public void next(GetUserInfoRes getUserInfoRes) {

                    if (mView != null) {
                        mView.hideLoading();

                        //保存用户数据
                        AppUserInfoUitl.getInstance().saveUserInfo(getUserInfoRes);

                        //判断开通时返回的是否显示帮助按钮
                        if ("0".equals(getUserInfoRes.isOpenMetropay)) {
                            // Only reached when isOpenMetropay is "0". isCertBody "0" routes to
                            // certification, and any other value, including null, shows the
                            // open-failed dialog with a continue button.
                            if ("0".equals(getUserInfoRes.isCertBody)) {
                                //没有认证权限去认证
                                mView.noCertBody();
                            } else {
                                mView.showError(mView.context().getString(R.string.open_ride_failed), "", mView.context().getString(R.string.continue_open_ride));
                            }
                        } else {
                            // With the service open, the help screen replaces the QR code.
                            // Otherwise the QR code is shown and the merchant list and pop-up tips
                            // are loaded.
                            if (getUserInfoRes.isShowHelp) {
                                mView.showHelp();
                            } else {
                                mView.showQrCode(false);
                                getSjOpenList();
                                getPopTips();
                            }
                        }
                    }
                }
            }));
        } else {//有用户信息
            //判断开通状态是什么
            if ("0".equals(AppUserInfoUitl.getInstance().getUserInfo().isOpenMetropay)) {
                // Same decision as in the fetched branch, read from the cached user info.
                if ("0".equals(AppUserInfoUitl.getInstance().getUserInfo().isCertBody)) {
                    //没有认证权限去认证
                    mView.noCertBody();
                } else {
                    mView.showError(mView.context().getString(R.string.open_ride_failed), "", mView.context().getString(R.string.continue_open_ride));
                }
            } else {
                //用户开通成功没有失败
                if (AppUserInfoUitl.getInstance().getUserInfo().isShowHelp) {
                    mView.showHelp();
                } else {
                    mView.showQrCode(false);
                    getSjOpenList();
                    getPopTips();
                }
            }

        }
    }

    /**
     * Asks the server for launch data, then builds a mini-program launch request with the WeChat
     * OpenSDK using the returned appid and path. There is no null check on mView in either
     * callback.
     */
    public void wechatRepayment() {
        mView.showLoading();
        mDataService.wechatRepayment(new BaseObserver<WechatSignResp>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
            }

            @Override
            public void next(WechatSignResp resp) {
                mView.hideLoading();
                String appid=resp.appid;
                // A new API object is created on every successful response, keyed by the appid the
                // server returned.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mView.context(), appid);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 填小程序原始id ，gh_
                req.userName = "MINI_PROGRAM_ORIGINAL_ID";
                //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.path =resp.path;
                //可选打开 开发版，体验版和正式版
                req.miniprogramType = 0;
                // The request is sent without checking whether the app is installed or whether the
                // send succeeded.
                msgApi.sendReq(req);
            }
        });
    }

    @Override
    public void toUnionpay(String orderNo) {
        // Only the order number is passed, and the other three constructor arguments are empty
        // strings.
        GetUnionMetroPayAccessUrl getUnionMetroPayAccessUrl = new GetUnionMetroPayAccessUrl(orderNo, "", "", "");
        mView.showLoading();
        mDataService.getUnionMetroPayAccessUrl(getUnionMetroPayAccessUrl, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
            @Override
            public void onError(String code, String msg) {
                if(mView!=null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void next(UnionMetropayAccessUrlRes unionMetropayAccessUrlRes) {
                if(mView!=null) {
                    mView.hideLoading();
                    // Only errCode "9999" opens the returned page URL. Any other code shows errMsg
                    // as a toast-style message.
                    if (TextUtils.equals("9999", unionMetropayAccessUrlRes.errCode)) {
                        //跳转
                        mView.showUnionPayBalance(unionMetropayAccessUrlRes.unionPageUrl);
                    } else {
                        mView.showMsg(unionMetropayAccessUrlRes.errMsg);
                    }
                }

            }
        });
    }

    /**
     * 获取活动图片资源信息
     */
    @Override
    public void getAdvertInfo() {
        //先本地缓存中拿
        List<BannerAd> sharebannerAdList = SharePreferenceUtils.getList("tickBanner", BannerAd.class);
        // Cached adverts from the last successful fetch are shown at once, before the network call
        // below. When both paths run, showAdvert is called twice, first with cached data and then
        // with fresh data.
        if (sharebannerAdList != null && sharebannerAdList.size() > 0) {
            BannerAd topAd = null;
            BannerAd bottomAd = null;
            BannerAd bgImageAd = null;
            BannerAd bgColor = null;
            List<BannerAd> bannerAdList = new ArrayList<>();
            BannerAd bottomQrImageAd = null;
            // Each slot keeps only the first matching entry, while "banner" entries all collect
            // into a list. Because the branches are checked in order, an entry whose showType is
            // "bgimage" fills the background slot even if its position is "qrbottom".
            for (BannerAd bannerAd : sharebannerAdList) {
                if (TextUtils.equals("top", bannerAd.showPosition) && TextUtils.equals("ad", bannerAd.showType)) {
                    if (topAd == null) {
                        topAd = bannerAd;
                    }
                } else if (TextUtils.equals("bottom", bannerAd.showPosition) && TextUtils.equals("ad", bannerAd.showType)) {
                    if (bottomAd == null) {
                        bottomAd = bannerAd;
                    }
                } else if (TextUtils.equals("bgimage", bannerAd.showType)) {
                    if (bgImageAd == null) {
                        bgImageAd = bannerAd;
                    }
                } else if (TextUtils.equals("bgcolor", bannerAd.showType)) {
                    if (bgColor == null) {
                        bgColor = bannerAd;
                    }
                } else if (TextUtils.equals("banner", bannerAd.showType)) {
                    bannerAdList.add(bannerAd);
                }else if (TextUtils.equals("qrbottom", bannerAd.showPosition) && TextUtils.equals("ad", bannerAd.showType)) {
                    if (bottomQrImageAd == null) {
                        bottomQrImageAd = bannerAd;
                    }
                }


            }
            // Any slot with no match is passed as null, and bannerAdList may be empty.
            mView.showAdvert(topAd, bottomAd, bgImageAd, bgColor, bannerAdList, bottomQrImageAd);
        }
        // The request asks for the "qrcode" placement with the four types joined by "|". Errors
        // are ignored, so the cached adverts, if any, stay on screen.
        if(!isOnce) {
            mDataService.getAppBanner( "qrcode", "ad|bgimage|bgcolor|banner", "", new BaseObserver<BannerAdRes>(mView) {
                @Override
                public void onError(String code, String msg) {

                }

                @Override
                public void next(BannerAdRes bannerAdRes) {
                    if (mView != null) {
                        // Responses whose errCode is not "9999" leave the cache, the picture store
                        // and isOnce untouched.
                        if ("9999".equals(bannerAdRes.errCode)) {
                            //保存
                            SharePreferenceUtils.saveSharePerfence("tickBanner", bannerAdRes.bannerList);
                            // The raw list is cached under the same key that the start of
                            // getAdvertInfo reads, so the next screen visit can draw adverts
                            // before the network answers.
                            PictureCacheUtil.saveOrDeleteSplashPicture("qrcode", mView.context(), bannerAdRes.bannerList);
                            // isOnce is set before the list is parsed, so a null bannerList still
                            // counts as a completed fetch.
                            isOnce=true;
                            BannerAd topAd = null;
                            BannerAd bottomAd = null;
                            BannerAd bgImageAd = null;
                            BannerAd bgColor = null;
                            List<BannerAd> bannerAdList = new ArrayList<>();
                            BannerAd bottomQrImageAd = null;
                            if (bannerAdRes.bannerList != null) {
                                for (
                                        BannerAd bannerAd : bannerAdRes.bannerList) {
                                    if (TextUtils.equals("top", bannerAd.showPosition) && TextUtils.equals("ad", bannerAd.showType)) {
                                        if (topAd == null) {
                                            topAd = bannerAd;
                                        }
                                    } else if (TextUtils.equals("bottom", bannerAd.showPosition) && TextUtils.equals("ad", bannerAd.showType)) {
                                        if (bottomAd == null) {
                                            bottomAd = bannerAd;
                                        }
                                    } else if (TextUtils.equals("bgimage", bannerAd.showType)) {
                                        if (bgImageAd == null) {
                                            bgImageAd = bannerAd;
                                        }
                                    } else if (TextUtils.equals("bgcolor", bannerAd.showType)) {
                                        if (bgColor == null) {
                                            bgColor = bannerAd;
                                        }
                                    } else if (TextUtils.equals("banner", bannerAd.showType)) {
                                        bannerAdList.add(bannerAd);
                                    }else if (TextUtils.equals("qrbottom", bannerAd.showPosition) && TextUtils.equals("ad", bannerAd.showType)) {
                                        if (bottomQrImageAd == null) {
                                            bottomQrImageAd = bannerAd;
                                        }
                                    }
                                }
                                // Unlike the cached path, this runs only when bannerList is
                                // non-null. An empty list still calls showAdvert with every slot
                                // null.
                                mView.showAdvert(topAd, bottomAd, bgImageAd, bgColor, bannerAdList, bottomQrImageAd);

                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取二维码信息
     */
    @Override
    public void getQrCodeInfo(String key, String identity, String sign, String request_time) {
        // The start time is captured before the request so both callbacks can report elapsed
        // milliseconds. For example, a start at 1000 ms and a response at 1350 ms reports "350".
        Date trackRequestConsumingStart = new Date();
        LogUtil.e("getQrCodeInfo 开始调用接口");
        mView.showLoading(false);
        addDisposable(mDataService.userGetQrCodeOrRefresh(key, identity, sign, request_time, new BaseSubscriber<UQrCodeRes>(mView.context()) {
            @Override
            public void onError(String code, String msg) {
                // The failure point and the timing are recorded even if no view is attached
                // anymore.
                BuriedPointUtil.getInstance().initQrCode("fail",BuriedPointUtil.ErrorCode.Error10012.getErrorCode());
                LogUtil.e("生码接口异常:" + code + "," + msg);
                Date errorTime=new Date();
                if(trackRequestConsumingStart!=null){
                    BuriedPointUtil.getInstance().requestConsuming(errorTime.getTime()-trackRequestConsumingStart.getTime()+"");
                }

                if (mView != null) {
                    mView.hideLoading();
                    mView.showMsg(msg);
                }
            }

            @Override
            public void next(UQrCodeRes uQrCodeRes) {
                LogUtil.e("生码接口成功 code:"+uQrCodeRes.getErrCode());
                Date nextTime=new Date();
                if(trackRequestConsumingStart!=null){
                    BuriedPointUtil.getInstance().requestConsuming(nextTime.getTime()-trackRequestConsumingStart.getTime()+"");
                }
                if (mView != null) {
                    mView.hideLoading();
                    // Each errCode maps to a dialog title, message and button label. Codes 3301,
                    // 3506 and 5008 offer a pay button. Codes 3504 has no button, and 6001 gets
                    // the acknowledge button.
                    if (TextUtils.equals("9999", uQrCodeRes.errCode)) {
                        LogUtil.e("生码接口成功数据:卡类型:"+uQrCodeRes.cardType);
                        mView.getQrCodeInfoSuccess(uQrCodeRes);
                    } else if (TextUtils.equals("3504", uQrCodeRes.errCode)) {
                        mView.showError(mView.context().getString(R.string.pleasenotethat), uQrCodeRes.errMsg, "");
                    } else if (TextUtils.equals("3301", uQrCodeRes.errCode)) {
                        mView.showError(mView.context().getString(R.string.pleasenotethat), uQrCodeRes.errMsg, mView.context().getString(R.string.wallet_go_pay));
                    }else if (TextUtils.equals("3506", uQrCodeRes.errCode)) {
                        mView.showError(mView.context().getString(R.string.pleasenotethat), uQrCodeRes.errMsg, mView.context().getString(R.string.wallet_go_pay));
                    } else if (TextUtils.equals("5007", uQrCodeRes.errCode)) {
                        // The 5007 dialog depends on the stored pay type. With a pay type other
                        // than the two checked here, no dialog is shown, and only the loading
                        // indicator is hidden.
                        if(StringUtils.equals("wechatmetropay", AppUserInfoUitl.getInstance().getMetroPayType())) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), uQrCodeRes.errMsg, mView.context().getString(R.string.repayment_go_pay));
                        }else if(StringUtils.equals("unionmetropay", AppUserInfoUitl.getInstance().getMetroPayType())) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), uQrCodeRes.errMsg, mView.context().getString(R.string.i_know));
                        }

                    } else if (TextUtils.equals("6001", uQrCodeRes.errCode)) {
                        mView.showError(mView.context().getString(R.string.pleasenotethat), uQrCodeRes.errMsg, mView.context().getString(R.string.i_know));
                    } else if (TextUtils.equals("5008", uQrCodeRes.errCode)) {
                        mView.showError(mView.context().getString(R.string.pleasenotethat), uQrCodeRes.errMsg, mView.context().getString(R.string.repayment_go_pay));
                    }
                    else if (TextUtils.equals("TRIVEL_QRCORD_BUSY", uQrCodeRes.errCode)) {
                        // The busy code gets its own view callback instead of a dialog.
                        mView.showBoom();
                    } else {
                        // Unrecognised codes are recorded with the same failure point as a
                        // transport error, then errMsg is shown.
                        BuriedPointUtil.getInstance().initQrCode("fail", BuriedPointUtil.ErrorCode.Error10012.getErrorCode());
                        mView.showMsg(uQrCodeRes.errMsg);

                    }
                }

            }
        }));
    }


    @Override
    public void addDesk(Context context) {
        // The icon is looked up by resource name at run time, so renaming the drawable makes
        // getResId's result invalid for the icon.
        createShortCut(context, MainActivity.class, context.getString(R.string.Carcode),  ResUtils.getResId(context, "drawable", "icon_qrcode"));
    }

    /**
     * Broadcast action used only on releases before Android O, where launchers listened for this
     * intent to add a shortcut.
     */
    public static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    /**
     * Fixed id, so each pin request refers to the same shortcut.
     */
    private String mPinShortcutId = "metro_shortcut";

    private void createShortCut(Context context, Class<?> cls, String shortName, int rsId) {
        //8.0新特性  动态添加快捷键
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager mShortcutManager;
            mShortcutManager = context.getSystemService(android.content.pm.ShortcutManager.class);
            // If a pinned shortcut with this id exists but is disabled, nothing is requested. If
            // it exists and is enabled, the loop stops early and a pin request is still made
            // below.
            List<ShortcutInfo> shortcutInfos = mShortcutManager.getPinnedShortcuts();
            for (int i = 0; i < shortcutInfos.size(); i++) {
                ShortcutInfo shortcutInfo = shortcutInfos.get(i);
                if (shortcutInfo.getId().equals(mPinShortcutId)) {
                    if (!shortcutInfo.isEnabled()) {
                        return;
                    } else {
                        break;
                    }
                }
            }
            String shortcutId = mPinShortcutId;
            // 判断当前版本是否支持创建快捷方式的 api
            if (mShortcutManager.isRequestPinShortcutSupported()) {

                // The shortcut intent is a plain VIEW of the qrcode URI rather than an explicit
                // component, so cls is not used on either path.
                Uri uri = Uri.parse("metro://qrcode");
                Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                mIntent.setAction("android.intent.action.VIEW");
                ShortcutInfo info = new ShortcutInfo.Builder(context, shortcutId)
                        .setIcon(Icon.createWithResource(context, rsId))// 快捷方式图标
                        .setShortLabel(shortName)// 快捷方式名称
                        .setIntent(mIntent)// 快捷方式 intent
                        .build();
                // The launcher fires this broadcast at the receiver after the user accepts the
                // pin. FLAG_UPDATE_CURRENT reuses any existing PendingIntent with request code 0
                // and updates its extras.
                PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, ShortcutsReciever.class).setAction("hankin.shortcuts.ShortcutsReciever"), PendingIntent.FLAG_UPDATE_CURRENT);
                mShortcutManager.requestPinShortcut(info, shortcutCallbackIntent.getIntentSender());
            }
        } else {

            // The "duplicate" extra set to false asks the launcher not to add a second copy of the
            // same shortcut.
            Intent addShortcutIntent = new Intent(ACTION_ADD_SHORTCUT);
            // 设置快捷方式 文字
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortName);
            // 设置快捷方式的重复创建
            addShortcutIntent.putExtra("duplicate", false);
            //设置快捷方式
            Uri uri = Uri.parse("metro://qrcode");
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, uri);
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
                    launchIntent);
            // 设置图标
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(context, rsId));
            // 发送广播_通知桌面实现快捷方式的创建
            context.sendBroadcast(addShortcutIntent);
        }
    }


    /**
     * Runs an AMap POI search for category "150500" with an empty keyword, limited to a 2000-metre
     * bound around the given location, and takes only the first page of two results. The callback
     * is asynchronous and hands the first POI's title to getNewStationDetail.
     */
    public void getPoi(AMapLocation location) {
        LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // The empty keyword and empty city mean only the category code filters the results.
        PoiSearch.Query query = new PoiSearch.Query("", "150500", "");
        //keyWord表示搜索字符串，
        //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageSize(2);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(mView.context(), query);
        //设置一个搜索范围
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 2000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                // Any resultCode other than 1000, a null result, or an empty POI list ends
                // silently, with no view callback.
                if (resultCode == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                            // The POI title is used directly as the station name for the station
                            // lookups.
                            String siteName = poiResult.getPois().get(0).getTitle();
                            //获取到站点
                            getNewStationDetail(siteName);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });//设置数据返回的监听器
        poiSearch.searchPOIAsyn();
    }

    /**
     * Issues the station-info and planned-run-time requests together and zips them into one
     * response. zip waits for both, and if either fails, onError runs and nothing is shown.
     */
    public void getNewStationDetail(String stationName) {
        Observable<StationSimpleResponse> observable = mDataService.stationGetstationsimpleGet(stationName);
        Observable<StationPlanRunTimeResponse> observable1 = mDataService.stationGetstationplantimeGet(stationName);
        // Merging walks station lines, then matching plan entries by lineNo, then first/last
        // records, then run-time models by upDown. It mutates the station response in place and
        // returns it.
        Observable<StationSimpleResponse> observable2 = Observable.zip(observable, observable1, new BiFunction<StationSimpleResponse, StationPlanRunTimeResponse, StationSimpleResponse>() {
            @Override
            public StationSimpleResponse apply(StationSimpleResponse getStationDetailRsp, StationPlanRunTimeResponse getStationPlanRunTimeRsp) throws Exception {

                if (getStationDetailRsp.result != null) {
                    // Any exception while merging, such as a null inner list, is swallowed. The
                    // response is still returned with whatever matches were already attached.
                    try {
                        if (getStationDetailRsp.result.stationModelList != null) {
                            for (StationModel stationModel : getStationDetailRsp.result.stationModelList) {
                                //获取到线路编号
                                String lineNo = stationModel.lineNo;
                                List<StationPlanRunTimeRsp> rspList = getStationPlanRunTimeRsp.planTime;
                                if (rspList != null) {
                                    for (StationPlanRunTimeRsp rsp : rspList) {
                                        if (StringUtils.equals(lineNo, rsp.lineNo)) {
                                            for (StationFirstLastModel firstLastModel : stationModel.stationFirstLastDetailModelList) {
                                                String upDown = firstLastModel.upDown;
                                                // When several run-time models share the same
                                                // upDown, each match overwrites the previous one, so
                                                // the last one in the list is kept.
                                                for (StationPlanRunTimeModel temp : rsp.stationPlanRunTimeModelList) {
                                                    if (StringUtils.equals(upDown, temp.upDown)) {
                                                        firstLastModel.stationPlanRunTimeModel = temp;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // The plan-time response is used only for merging and is not returned.
                return getStationDetailRsp;
            }
        });
        // The shared scheduler transformer from the base presenter is applied before subscribing.
        // This subscription is not added to the presenter's disposables.
        observable2.compose(applySchedulersObserval()).subscribe(
                new BaseObserver<StationSimpleResponse>(mView) {
                    @Override
                    public void onError(String code, String msg) {
                        mView.hideLoading();
                    }

                    @Override
                    public void next(StationSimpleResponse getStationDetailRsp) {
                        mView.hideLoading();
                        // A result without a stationName is dropped without any message.
                        if (getStationDetailRsp.result != null && getStationDetailRsp.result.stationName != null) {
                            mView.showStationDetail(getStationDetailRsp.result);
                        }
                    }
                }
        );
    }

    /**
     * The server's popup template is shown only when it differs from the one stored under
     * "tickNewCityTips", so each distinct template appears once per install. The stored value is
     * replaced right after showing it.
     */
    public void getPopTips(){
        if(!isNewCity) {
            mDataService.getPopTips(new BaseObserver<PopupResp>(mView) {
                @Override
                public void onError(String code, String msg) {

                }

                @Override
                public void next(PopupResp popupResp) {
                    if (StringUtils.equals(popupResp.errCode, "9999")) {
                        if(!TextUtils.isEmpty(popupResp.popupTemplate)) {
                            String tickNewCityTips=SharePreferenceUtils.getString("tickNewCityTips");
                            if(!StringUtils.equals(tickNewCityTips,popupResp.popupTemplate)) {
                                mView.showNewCityTips(popupResp.popupTemplate);
                                SharePreferenceUtils.putString("tickNewCityTips",popupResp.popupTemplate);
                            }
                        }
                    }
                }
            });
          // The flag is set synchronously, before the response arrives, so a failed or non-"9999"
          // response is not retried in the life of this presenter.
          isNewCity=true;
        }
    }

    //获取是否隐藏二维码页更多菜单
    @Override
    public void getCodemenuGet(){
        // Nothing happens for a logged-out user, and the view keeps whatever menu state it had.
        if(AppUserInfoUitl.getInstance().isLogin()) {
            mDataService.systemconfigGetishideqrcodemenuGetcodemenuGet(new BaseSubscriber<IsHideQrcodeMenuRes>(mView.context()) {
                @Override
                public void onError(String code, String msg) {
                    if(mView!=null){
                        mView.showMoreMenu(false);
                    }
                }

                @Override
                public void next(IsHideQrcodeMenuRes res) {
                    if(mView!=null) {
                        if(TextUtils.equals("9999",res.errCode)){
                            // A null isHide and any non-"9999" code or error all default to
                            // showing the menu, since false is passed.
                            mView.showMoreMenu(res.isHide!=null?res.isHide:false);
                        }else{
                            mView.showMoreMenu(false);
                        }
                    }
            }
        });
        }
    }

    public void getSjOpenList() {

        // Called from checkUserStatus once the QR code is shown. Failures are ignored.
        mDataService.interconnectGetmerchantlistGet(new BaseObserver<MerchantListResp>(mView) {

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void next(MerchantListResp resp) {
                if (StringUtils.equals(resp.errCode, "9999")) {
                    mView.showSjOpenList(resp.data);
                    List<QrMarchant> merchants = resp.data;
                    // The same merchant list shown in the view is passed on to getLocation.
                    getLocation(merchants);
                }
            }
        });
    }

    public void getLocation(List<QrMarchant> merchants) {

    }

    public void onSureClick(boolean isSign, BaseActivity context, String marketName) {

    }
}
