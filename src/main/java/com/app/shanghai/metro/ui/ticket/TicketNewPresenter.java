/*
 * Drives the ride-code screen of the ticket tab. It picks which QR code to request: the main metro
 * code, a family-ticket code, or a day-ticket code at index 98 or 99. It then calls DataService
 * and turns each response's errCode into a call on mView. Shared state lives mostly in the
 * AppUserInfoUitl singleton (current code index, pay type, cached user info) and in shared
 * preferences, so one call's results steer later calls, and checkUserStatus or checkIsLogin
 * re-enter the flow after activation or a family switch. Alongside this it loads banners and
 * travel config, matches the device location against merchant cities to offer a switch, looks up
 * the nearest station's timetable, and pins a home-screen shortcut.
 */
package com.app.shanghai.metro.ui.ticket;

import app.ticket.fragment.BannerListConsumer;
import app.ticket.fragment.BannerLoader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ResUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.BaseObserverNewNoLoading;
import com.app.shanghai.metro.base.BaseObserverNoLoading;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.base.BaseObserverNormal;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.OkHttpDataService;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.BuryingPointModel;
import com.app.shanghai.metro.output.DataRsp;
import com.app.shanghai.metro.output.DayTicketActiveModel;
import com.app.shanghai.metro.output.DayTicketActiveRsp;
import com.app.shanghai.metro.output.DayTicketRecordModel;
import com.app.shanghai.metro.output.FamilyAccountModel;
import com.app.shanghai.metro.output.FamilyNotifyRsp;
import com.app.shanghai.metro.output.FamilyQrCodeModel;
import com.app.shanghai.metro.output.FamilyQrCodeRsp;
import com.app.shanghai.metro.output.FamilyTicketTicketModel;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.MerchantListResp;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.PayChannelModel;
import com.app.shanghai.metro.output.PopupResp;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.QrMerchantState;
import com.app.shanghai.metro.output.StationFirstLastModel;
import com.app.shanghai.metro.output.StationModel;
import com.app.shanghai.metro.output.StationPlanInfoResp;
import com.app.shanghai.metro.output.StationPlanRunTimeModel;
import com.app.shanghai.metro.output.StationPlanRunTimeRsp;
import com.app.shanghai.metro.output.TravelConfigResp;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.WechatSignResp;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.output.getTicketTypeRsp;
import com.app.shanghai.metro.output.getUrlRes;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.service.ShortcutsReciever;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.dialog.SwitchMetroPayTypeDialog;
import com.app.shanghai.metro.ui.ticket.hometicket.HomeTickState;
import com.app.shanghai.metro.utils.AppBaseInfoUtil;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.PictureCacheUtil;
import com.app.shanghai.metro.utils.SharePreferenceColorUtils;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.zenvono.library.SHQRCode128;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class TicketNewPresenter extends TicketContractNew.Presenter {
    /**
     * Every server call in this presenter goes through this service, except the ad impression and
     * click pings, which use okHttpDataService.
     */
    private DataService mDataService;
    private OkHttpDataService okHttpDataService;
    /**
     * Passed as the first argument to each SHQRCode128.getCardStatus call, together with the
     * numeric pay type from getMetroPayType and a key made of the mobile plus a code index.
     */
    final private String cityName = "systemsubw";
    /**
     * Holds the last barcode given to getQrCodeInfo. checkDayStatus takes a parameter of the same
     * name, which shadows this field inside that method.
     */
    private String pubmsCode;
    private boolean isOnce;
    /**
     * Set once a new-city tip has been shown or requested during this presenter's life. getPopTips
     * returns at once when it is true, and getCodemenuGet skips showing its own tip.
     */
    private boolean isNewCity;
    /**
     * Caches the merchant list that getSjOpenList stores on a "9999" response, so later calls pass
     * it straight to getLocation. detachView clears it, which forces a fresh fetch after the next
     * attach.
     */
    private List<QrMarchant> data;
    /**
     * Receives the position fields that getLocation copies from each location result.
     */
    private AppBaseInfoUtil appBaseInfoUtil;

    /**
     * All three collaborators are injected; the constructor stores them and does nothing else.
     */
    @Inject
    public TicketNewPresenter(DataService dataService, AppBaseInfoUtil appBaseInfoUtil, OkHttpDataService okHttpDataService) {
        this.mDataService = dataService;
        this.okHttpDataService = okHttpDataService;
        this.appBaseInfoUtil = appBaseInfoUtil;
    }

    /**
     * Loads the qrcode page's ads along two paths at once. BannerLoader emits on the io scheduler
     * into BannerListConsumer on the main thread. getAppBanner asks the server for the listed show
     * types, and its result is cached and sorted into the slots that showAdvert takes.
     */
    @Override
    public void getAdvertInfo() {
        // Registered through addDisposable, so this load can be disposed together with the
        // presenter's other subscriptions.
        addDisposable(Observable.create(BannerLoader.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BannerListConsumer(this)));
        // The second argument lists the requested show types separated by pipes. These are the
        // showType values that the loop below sorts into slots.
        mDataService.getAppBanner("qrcode", "ad|bgimage|bgcolor|banner|citypass|wechatSkin"
                , "", new BaseObserver<BannerAdRes>(mView) {
                    // Request failures are dropped here, so the view keeps whatever advert state
                    // it already had.
                    @Override
                    public void onError(String code, String msg) {

                    }

                    @Override
                    public void next(BannerAdRes bannerAdRes) {
                        if (mView != null) {
                            if ("9999".equals(bannerAdRes.errCode)) {
                                // The list and the splash-picture cache are only updated on "9999".
                                SharePreferenceUtils.saveSharePerfence("tickBanner", bannerAdRes.bannerList);
                                PictureCacheUtil.saveOrDeleteSplashPicture("qrcode", mView.context(), bannerAdRes.bannerList);
                                if (bannerAdRes.bannerList != null) {
                                    BannerAd top_ad_banner = null;
                                    BannerAd bottom_ad_banner = null;
                                    BannerAd bgimage_ad_banner = null;
                                    BannerAd bgcolor_ad_banner = null;
                                    BannerAd qrbottom_ad_banner = null;
                                    BannerAd citypass_banner_ad_banner = null;
                                    BannerAd wechat_skin_ad_banner = null;
                                    ArrayList<BannerAd> banner = new ArrayList<>();

                                    // Each entry goes to the first branch of this else-if chain
                                    // that matches. An entry with showType "ad" and showPosition
                                    // "qrbottom" fails the top and bottom tests and lands in
                                    // qrbottom, while any showType "banner" joins the list
                                    // whatever its position. Single slots keep the first match, so
                                    // of two top ads the earlier wins; the banner list keeps all
                                    // matches in server order.
                                    for (BannerAd bannerAd : bannerAdRes.bannerList) {
                                        if (TextUtils.equals("top", bannerAd.showPosition)
                                                && TextUtils.equals("ad", bannerAd.showType)) {
                                            if (top_ad_banner == null) {
                                                top_ad_banner = bannerAd;
                                            }
                                        } else if (TextUtils.equals("bottom", bannerAd.showPosition)
                                                && TextUtils.equals("ad", bannerAd.showType)) {
                                            if (bottom_ad_banner == null) {
                                                bottom_ad_banner = bannerAd;
                                            }
                                        } else if (TextUtils.equals("bgimage", bannerAd.showType)) {
                                            if (bgimage_ad_banner == null) {
                                                bgimage_ad_banner = bannerAd;
                                            }
                                        } else if (TextUtils.equals("bgcolor", bannerAd.showType)) {
                                            if (bgcolor_ad_banner == null) {
                                                bgcolor_ad_banner = bannerAd;
                                            }
                                        } else if (TextUtils.equals("banner", bannerAd.showType)) {
                                            banner.add(bannerAd);
                                        } else if (TextUtils.equals("qrbottom", bannerAd.showPosition)
                                                && TextUtils.equals("ad", bannerAd.showType)) {
                                            if (qrbottom_ad_banner == null) {
                                                qrbottom_ad_banner = bannerAd;
                                            }
                                        } else if (TextUtils.equals("citypass", bannerAd.showType) &&
                                                TextUtils.equals("bottom", bannerAd.showPosition)) {
                                            // citypass entries count only when showPosition is
                                            // "bottom"; a citypass entry at any other position
                                            // matches no branch and is dropped.
                                            if (citypass_banner_ad_banner == null) {
                                                citypass_banner_ad_banner = bannerAd;
                                            }
                                        } else if (TextUtils.equals("wechatSkin", bannerAd.showType)) {
                                            // Unlike the other single slots, this one is
                                            // overwritten on every match, so the last wechatSkin
                                            // entry in the list wins.
                                            wechat_skin_ad_banner = bannerAd;
                                        }
                                    }
                                    // Reached only for a "9999" response with a non-null list.
                                    // Slots with no match are passed as null, and the banner list
                                    // may be empty.
                                    mView.showAdvert(top_ad_banner, bottom_ad_banner, bgimage_ad_banner,
                                            bgcolor_ad_banner, banner,qrbottom_ad_banner,citypass_banner_ad_banner,wechat_skin_ad_banner);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the not-logged-in prompt with a login button when AppUserInfoUitl reports no login,
     * and otherwise lets the view continue through loginIn. getFamilyFirstOpen calls this again
     * after making a family code current.
     */
    @Override
    public void checkIsLogin() {
        if (!AppUserInfoUitl.getInstance().isLogin()) {
            mView.showError(mView.context().getString(R.string.user_not_login), mView.context().getString(R.string.user_not_login_tip),
                    mView.context().getString(R.string.login));
        } else {
            mView.loginIn();
        }
    }

    /**
     * Decides what the ticket page shows for the signed-in user. With no cached user info it first
     * fetches and caches it, then applies the same decision as the cached branch. If pay is not
     * opened, the user sees the cert-body or open-failed prompt; a pending help flag shows help
     * once; otherwise the page loads config, the QR code, the merchant list, the switch-pay cache
     * and the active day tickets.
     */
    @Override
    public void checkUserStatus() {
        // When mView is null, the outer test sends the call here and the inner test then skips
        // everything, so nothing happens.
        if (AppUserInfoUitl.getInstance().getUserInfo() == null || mView == null) {
            if (mView != null) {
                mView.showLoading();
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
                            AppUserInfoUitl.getInstance().saveUserInfo(getUserInfoRes);
                            // When isOpenMetropay is "0" the flow stops at a prompt. Inside that
                            // case, isCertBody "0" selects noCertBody, and any other value selects
                            // the open-failed dialog with a continue button.
                            if ("0".equals(getUserInfoRes.isOpenMetropay)) {
                                if ("0".equals(getUserInfoRes.isCertBody)) {
                                    mView.noCertBody();
                                } else {
                                    mView.showError(mView.context().getString(R.string.open_ride_failed), "", mView.context().getString(R.string.continue_open_ride));
                                }
                            } else {
                                if (getUserInfoRes.isShowHelp) {
                                    mView.showHelp();
                                    // Clearing the flag on the cached user info makes help a
                                    // one-time step, so the next checkUserStatus goes on to the
                                    // QR-code branch.
                                    AppUserInfoUitl.getInstance().getUserInfo().setShowHelp(false);
                                } else {
                                    // getCodemenuGet refreshes the stored family state and QR
                                    // colours, and getSjOpenList starts the location-based city
                                    // check. checkLocalSwitchPay and getDayStatus handle the
                                    // day-ticket pay channels.
                                    getCodemenuGet();
                                    mView.showQrCode();
                                    getSjOpenList();
                                    checkLocalSwitchPay();
                                    getDayStatus();
                                }
                            }
                        }
                    }
                }));
            }
        } else {
            // Makes the same decision as next above, using the cached user info without a request
            // or a loading indicator.
            if (AppUserInfoUitl.getInstance().getUserInfo() != null && mView != null) {
                if ("0".equals(AppUserInfoUitl.getInstance().getUserInfo().isOpenMetropay)) {
                    if ("0".equals(AppUserInfoUitl.getInstance().getUserInfo().isCertBody)) {
                        mView.noCertBody();
                    } else {
                        mView.showError(mView.context().getString(R.string.open_ride_failed), "", mView.context().getString(R.string.continue_open_ride));
                    }
                } else {
                    if (AppUserInfoUitl.getInstance().getUserInfo().isShowHelp) {
                        mView.showHelp();
                        AppUserInfoUitl.getInstance().getUserInfo().setShowHelp(false);
                    } else {
                        getCodemenuGet();
                        mView.showQrCode();
                        getSjOpenList();
                        checkLocalSwitchPay();
                        getDayStatus();
                    }
                }
            }
        }
    }

    /**
     * Requests or refreshes the day-ticket code for the given barcode and maps the errCode to a
     * view action. Elapsed time from date to the callback is reported through requestConsuming on
     * both the success and error paths; for example, 350 ms elapsed is sent as "350".
     */
    @Override
    public void getDayCardQrCodeInfo(String barcode) {
        if (mView != null) {
            Date date = new Date();
            LogUtil.d("getQrCodeInfo 开始调用接口");
            mView.showLoading(false);

            mDataService.dayticketRefreshqrcodePost(barcode, new BaseObserver<FamilyQrCodeRsp>(mView) {
                @Override
                public void next(FamilyQrCodeRsp familyQrCodeRsp) {
                    FamilyQrCodeModel data = familyQrCodeRsp.data;
                    LogUtil.d("生码接口成功 code:" + familyQrCodeRsp.getErrCode());
                    Date consumingEnd = new Date();
                    if (date != null) {
                        BuriedPointUtil.getInstance().requestConsuming((consumingEnd.getTime() - date.getTime()) + "");
                    }
                    if (mView != null) {
                        mView.hideLoading();
                        // "9999" is the only success code here. data can still be null, and it is
                        // handed to the view unchanged.
                        if (TextUtils.equals("9999", familyQrCodeRsp.errCode)) {
                            if (data != null) {
                                LogUtil.d("生码接口成功数据:卡类型:" + data.cardType);
                            }
                            mView.getQrCodeInfoDaySuccess(data);
                        } else if (TextUtils.equals("3504", familyQrCodeRsp.errCode)) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.i_know), "3504");
                        } else if (TextUtils.equals("3301", familyQrCodeRsp.errCode)) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.wallet_go_pay), "3301");
                        } else if (TextUtils.equals("3506", familyQrCodeRsp.errCode)) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.wallet_go_pay), "3506");
                        } else if (TextUtils.equals("5007", familyQrCodeRsp.errCode)) {
                            // The 5007 button depends on the stored pay type: a repayment button
                            // for wechatmetropay, an acknowledge button for unionmetropay.
                            if (StringUtils.equals("wechatmetropay", AppUserInfoUitl.getInstance().getMetroPayType())) {
                                mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                        mView.context().getString(R.string.repayment_go_pay), "5007");
                            } else if (StringUtils.equals("unionmetropay", AppUserInfoUitl.getInstance().getMetroPayType())) {
                                mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                        mView.context().getString(R.string.i_know), "5007");
                            }
                        } else if (TextUtils.equals("6001", familyQrCodeRsp.errCode)) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.iwanttopayback), "6001");
                        } else if (TextUtils.equals("5008", familyQrCodeRsp.errCode)) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.repayment_go_pay), "5008");
                        } else if (TextUtils.equals("3524", familyQrCodeRsp.errCode)) {
                            //日票失效
                            if (!dayTickIsComplete(AppUserInfoUitl.getInstance().getCurrentQrCodeIndex())) {
                                mView.showTimeOut();
                            } else {
                                if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98) {
                                    mView.showErrorKnow(String.format(mView.context().getString(R.string.dayExpires), "一"));
                                } else {
                                    mView.showErrorKnow(String.format(mView.context().getString(R.string.dayExpires), "三"));
                                }
                            }
                        } else if (TextUtils.equals("3525", familyQrCodeRsp.errCode)) {
                            mView.showErrorDialog(mView.context().getString(R.string.dayTickNoDevice));
                        } else if(TextUtils.equals("TRIVEL_QRCORD_BUSY",familyQrCodeRsp.errCode)){
                            mView.showBoom();
                        }else if (TextUtils.equals("0028", familyQrCodeRsp.errCode)) {
                            mView.showMsg(familyQrCodeRsp.errMsg);
                            mView.showTimeOut();
                        } else {
                            // Any unlisted code is recorded as a failed QR initialisation with
                            // Error10012 before the server message is shown.
                            BuriedPointUtil.getInstance().initQrCode("fail", BuriedPointUtil.ErrorCode.Error10012.getErrorCode());
                            mView.showMsg(familyQrCodeRsp.errMsg);
                        }
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    // Request failures are also recorded as Error10012, and they also put the code
                    // view into its timed-out state.
                    BuriedPointUtil.getInstance().initQrCode("fail", BuriedPointUtil.ErrorCode.Error10012.getErrorCode());
                    LogUtil.d("生码接口异常:" + code + "," + msg);
                    Date consumingEnd = new Date();
                    if (date != null) {
                        BuriedPointUtil.getInstance().requestConsuming((consumingEnd.getTime() - date.getTime()) + "");
                    }
                    if (mView != null) {
                        mView.hideLoading();
                        mView.showMsg(msg);
                        mView.showTimeOut();
                    }
                }
            });
        }
    }

    //查询乘车码状态,刷新乘车码
    @Override
    public void getQrCodeInfo(String startStationCode,
                              String endStationCode, String travelType,String barcode) {
        // Routes a refresh by page and current index. On the family page, index 0, 98 or 99 first
        // switches to the first open family code, and any other index refreshes that family code.
        // Off the family page, an open day-ticket status always goes to checkDayStatus; otherwise
        // 98 or 99 refresh a day-ticket code, and any other index refreshes the main metro code.
        this.pubmsCode = barcode;
        int currentQrCodeIndex = AppUserInfoUitl.getInstance().getCurrentQrCodeIndex();
        if (AppUserInfoUitl.getInstance().isCurrentFamilyPage) {
            //亲情票刷码
            if (currentQrCodeIndex == 0 || currentQrCodeIndex == 98 || currentQrCodeIndex == 99) {  //打开第一张亲情票
                getFamilyFirstOpen();
            } else {
                getFukaQrCodeInfo(currentQrCodeIndex,barcode);
            }

        } else {
            //地铁码生码
            if (currentQrCodeIndex == 98 || currentQrCodeIndex == 99) {
                if (AppUserInfoUitl.getInstance().getDayOpenStatus()) {
                    // getDayOpenStatus takes priority over the index, so while it is set even the
                    // main code is routed through checkDayStatus.
                    checkDayStatus(barcode);
                } else {
                    // checkDayLogo then restyles the QR area for the current day-ticket channel,
                    // reusing the cached payTypeModel when its index matches.
                    getDayCardQrCodeInfo(barcode);
                    //更新地铁码底层的颜色
                    checkDayLogo();
                }
            } else {
                if (AppUserInfoUitl.getInstance().getDayOpenStatus()) {
                    checkDayStatus(barcode);
                } else {
                    getMainQrCodeInfo(startStationCode, endStationCode, travelType,barcode);
                }
            }
        }
    }

    /*
     *地铁码生码
     */
    @Override
    public void getMainQrCodeInfo(String startStationCode,
                                                     String endStationCode, String travelType, String barcode) {
        // Requests or refreshes the main metro code for the given stations, travel type and
        // barcode. Elapsed time is reported the same way as in getDayCardQrCodeInfo, and the
        // subscription is held through addDisposable.
        if (mView != null) {
            Date date = new Date();
            LogUtil.d("getQrCodeInfo 开始调用接口");
            mView.showLoading(false);
            addDisposable(mDataService.userGetQrCodeOrRefresh(startStationCode, endStationCode, travelType,barcode,
                    new BaseSubscriber<UQrCodeRes>(mView.context()) {
                        @Override
                        public void onError(String code, String msg) {
                            BuriedPointUtil.getInstance().initQrCode("fail", BuriedPointUtil.ErrorCode.Error10012.getErrorCode());
                            LogUtil.d("生码接口异常:" + code + "," + msg);
                            Date consumingEnd = new Date();
                            if (date != null) {
                                BuriedPointUtil.getInstance().requestConsuming((consumingEnd.getTime() - date.getTime()) + "");
                            }
                            if (mView != null) {
                                mView.hideLoading();
                                mView.showMsg(msg);
                                mView.showTimeOut();
                            }
                        }

                        @Override
                        public void next(UQrCodeRes qrCodeRes) {
                            LogUtil.d("生码接口成功 code:" + qrCodeRes.getErrCode());
                            Date consumingEnd = new Date();
                            if (date != null) {
                                BuriedPointUtil.getInstance().requestConsuming((consumingEnd.getTime() - date.getTime()) + "");
                            }
                            if (mView != null) {
                                mView.hideLoading();
                                // Handling of non-success codes splits on pay type. For
                                // "metropay", only 0028 and 3524 get special handling and every
                                // other code goes to showError(qrCodeRes). All other pay types use
                                // the longer code table below.
                                if (TextUtils.equals("9999", qrCodeRes.errCode)) {
                                    LogUtil.d("生码接口成功数据:卡类型:" + qrCodeRes.cardType);
                                    mView.getQrCodeInfoSuccess(qrCodeRes);
                                } else if (AppUserInfoUitl.getInstance().getMetroPayType().equals("metropay")) {

                                    if (TextUtils.equals("0028", qrCodeRes.errCode)) {
                                        mView.showMsg(qrCodeRes.errMsg);
                                        mView.showTimeOut();
                                    } else if (TextUtils.equals("3524", qrCodeRes.errCode)) {
                                        //日票失效
                                        if (!dayTickIsComplete(AppUserInfoUitl.getInstance().getCurrentQrCodeIndex())) {
                                            mView.showTimeOut();
                                        } else {
                                            if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98) {
                                                mView.showErrorKnow(String.format(mView.context().getString(R.string.dayExpires), "一"));
                                            } else {
                                                mView.showErrorKnow(String.format(mView.context().getString(R.string.dayExpires), "三"));
                                            }
                                        }
                                    } else {
                                        mView.showError(qrCodeRes);
                                    }
                                } else {
                                    if (TextUtils.equals("3504", qrCodeRes.errCode)) {
                                        mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                mView.context().getString(R.string.i_know), "3504");
                                    } else if (TextUtils.equals("3301", qrCodeRes.errCode)) {
                                        mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                mView.context().getString(R.string.wallet_go_pay), "3301");
                                    } else if (TextUtils.equals("3506", qrCodeRes.errCode)) {
                                        mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                mView.context().getString(R.string.wallet_go_pay), "3506");
                                    } else if (TextUtils.equals("5007", qrCodeRes.errCode)) {
                                        //钱包余额不足，去还款
                                        if (StringUtils.equals("wechatmetropay", AppUserInfoUitl.getInstance().getMetroPayType())) {
                                            mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                    mView.context().getString(R.string.repayment_go_pay), "5007");
                                        } else if (StringUtils.equals("unionmetropay", AppUserInfoUitl.getInstance().getMetroPayType())) {
                                            mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                    mView.context().getString(R.string.i_know), "5007");
                                        }
                                    } else if (TextUtils.equals("6001", qrCodeRes.errCode)) {
                                        mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                mView.context().getString(R.string.iwanttopayback), "6001");
                                    } else if (TextUtils.equals("5008", qrCodeRes.errCode)) {
                                        mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                mView.context().getString(R.string.repayment_go_pay), "5008");
                                    } else if (TextUtils.equals("6003", qrCodeRes.errCode)) {
                                        mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                mView.context().getString(R.string.repayment_go_pay), "6003");
                                    } else if (TextUtils.equals("5009", qrCodeRes.errCode)) {
                                        mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                mView.context().getString(R.string.repayment_go_pay), "5009");
                                    } else if (TextUtils.equals("5004", qrCodeRes.errCode)) {
                                        mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                mView.context().getString(R.string.repayment_go_pay), "5004");
                                    }else if (TextUtils.equals("6000", qrCodeRes.errCode)) {
                                        // 6000 shows the busy view rather than a dialog.
                                        mView.showBoom();
                                    }else if (TextUtils.equals("0028", qrCodeRes.errCode)) {
                                        mView.showMsg(qrCodeRes.errMsg);
                                        mView.showTimeOut();
                                    } else if (TextUtils.equals("5005", qrCodeRes.errCode) || TextUtils.equals("5006", qrCodeRes.errCode)) {
                                        // 5005 and 5006 share one acknowledge dialog, which is
                                        // built without the tag argument the other codes pass.
                                        mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                mView.context().getString(R.string.i_know));
                                    } else if (TextUtils.equals("8001", qrCodeRes.errCode)) {
                                        mView.showError(mView.context().getString(R.string.pleasenotethat), qrCodeRes.errMsg,
                                                mView.context().getString(R.string.i_know), "3504");
                                    } else {
                                        BuriedPointUtil.getInstance().initQrCode("fail", BuriedPointUtil.ErrorCode.Error10012.getErrorCode());
                                        mView.showMsg(qrCodeRes.errMsg);
                                    }
                                }
                            }
                        }
                    }));
        }
    }

    /*
     *亲情票刷码
     */
    @Override
    public void getFukaQrCodeInfo(int index,String barcode) {
        // Requests a code for the family-ticket slot index with the given barcode, reports elapsed
        // time like the other code requests, and on "9999" shows the result through
        // getQrCodeInfoFuKaSuccess.
        if (mView != null) {
            Date date = new Date();
            LogUtil.d("getQrCodeInfo 开始调用接口");
            mView.showLoading(false);

            mDataService.familyticketQrcodePost(index,barcode, new BaseObserver<FamilyQrCodeRsp>(mView) {
                @Override
                public void next(FamilyQrCodeRsp familyQrCodeRsp) {
                    FamilyQrCodeModel data = familyQrCodeRsp.data;
                    LogUtil.d("生码接口成功 code:" + familyQrCodeRsp.getErrCode());
                    Date consumingEnd = new Date();
                    if (date != null) {
                        BuriedPointUtil.getInstance().requestConsuming((consumingEnd.getTime() - date.getTime()) + "");
                    }
                    if (mView != null) {
                        mView.hideLoading();
                        if (TextUtils.equals("9999", familyQrCodeRsp.errCode)) {
                            if (data != null) {
                                LogUtil.d("生码接口成功数据:卡类型:" + data.cardType);
                            }
                            mView.getQrCodeInfoFuKaSuccess(data);
                        } else if (TextUtils.equals("3504", familyQrCodeRsp.errCode)) {
                            String str;
                            // Here 3504 picks its button by pay type: wechatmetropay gets an
                            // acknowledge button, and every other type gets the wallet button.
                            if (StringUtils.equals("wechatmetropay", AppUserInfoUitl.getInstance().getMetroPayType())) {
                                str = mView.context().getString(R.string.i_know);
                            } else {
                                str = mView.context().getString(R.string.wallet_go_pay);
                            }
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    str, "3504");

                        } else if (TextUtils.equals("3301", familyQrCodeRsp.errCode)) {
                            // Unlike the day-ticket and main paths, 3301 and 3506 offer the
                            // repayment button on family codes.
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.repayment_go_pay), "3301");
                        } else if (TextUtils.equals("3506", familyQrCodeRsp.errCode)) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.repayment_go_pay), "3506");
                        } else if (TextUtils.equals("5007", familyQrCodeRsp.errCode)) {
                            //钱包余额不足，去还款
                            if (StringUtils.equals("wechatmetropay", AppUserInfoUitl.getInstance().getMetroPayType())) {
                                mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                        mView.context().getString(R.string.repayment_go_pay), "5007");
                            } else if (StringUtils.equals("unionmetropay", AppUserInfoUitl.getInstance().getMetroPayType())) {
                                mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                        mView.context().getString(R.string.i_know), "5007");
                            }
                        } else if (TextUtils.equals("6001", familyQrCodeRsp.errCode)) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.iwanttopayback), "6001");
                        } else if (TextUtils.equals("5008", familyQrCodeRsp.errCode)) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.repayment_go_pay), "5008");
                        } else if (TextUtils.equals("6003", familyQrCodeRsp.errCode)) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.repayment_go_pay), "5008");
                        } else if (TextUtils.equals("5009", familyQrCodeRsp.errCode)) {
                            // On family codes, 5009 and 5004 get an acknowledge button, whereas
                            // the main path offers repayment for them.
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.i_know), "5009");
                        } else if (TextUtils.equals("5004", familyQrCodeRsp.errCode)) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.i_know), "5004");
                        }else if(TextUtils.equals("6000",familyQrCodeRsp.errCode)){
                            mView.showBoom();
                        }else if (TextUtils.equals("0028", familyQrCodeRsp.errCode)) {
                            mView.showMsg(familyQrCodeRsp.errMsg);
                            mView.showTimeOut();
                        }else if (TextUtils.equals("5005", familyQrCodeRsp.errCode) || TextUtils.equals("5006", familyQrCodeRsp.errCode)) {
                            mView.showError(mView.context().getString(R.string.pleasenotethat), familyQrCodeRsp.errMsg,
                                    mView.context().getString(R.string.i_know));
                        } else {
                            BuriedPointUtil.getInstance().initQrCode("fail", BuriedPointUtil.ErrorCode.Error10012.getErrorCode());
                            mView.showMsg(familyQrCodeRsp.errMsg);
                        }
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    BuriedPointUtil.getInstance().initQrCode("fail", BuriedPointUtil.ErrorCode.Error10012.getErrorCode());
                    LogUtil.d("生码接口异常:" + code + "," + msg);
                    Date consumingEnd = new Date();
                    if (date != null) {
                        BuriedPointUtil.getInstance().requestConsuming((consumingEnd.getTime() - date.getTime()) + "");
                    }
                    if (mView != null) {
                        mView.hideLoading();
                        mView.showMsg(msg);
                        mView.showTimeOut();
                    }
                }
            });
        }
    }

    /**
     * Reads the locally stored card status of the ticket at index cardType, keyed by the mobile
     * followed by the index; for example, index 98 appends "98" to the mobile string. A status of
     * -1 or 0 counts as complete, and any other status as not complete.
     */
    private boolean dayTickIsComplete(int cardType) {
        int cardStatus = SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile() + cardType);
        return cardStatus == -1 || cardStatus == 0;

    }

    /**
     * 判断日票码是否24小时未使用或失败
     */
    public boolean isDayOutTime24Hours(SHQRCode128 shorCode) {
        // Returns true only when all of these hold: the current index is 98 or 99, that ticket is
        // not complete, shorCode is non-null, and the current time is past the code's expiry plus
        // one calendar day. Every other case returns false.
        boolean isOut24Hours = false;
        if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98
                || AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99) {
            if (!dayTickIsComplete(AppUserInfoUitl.getInstance().getCurrentQrCodeIndex())) {
                if (shorCode != null) {

                    long expireTime = shorCode.getQrCodeExpireTime();
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(expireTime);
                    // Adding one DAY_OF_MONTH through Calendar keeps the local clock time. An
                    // expiry at 10:00 therefore gives a threshold of 10:00 the next day, and the
                    // result is true only once that moment has passed.
                    c.add(Calendar.DAY_OF_MONTH, 1);
                    long expireTime1 = c.getTimeInMillis();
                    Date currentTime = new Date();
                    long current = currentTime.getTime();
                    if (current > expireTime1) {//超过过期时间一天,为24小时未使用或失败
                        isOut24Hours = true;
                    }
                }
            }
        }
        return isOut24Hours;
    }

    /**
     * Maps the stored pay type string to the numeric code passed to SHQRCode128.getCardStatus:
     * metropay gives 1, wechatmetropay 2, unionmetropay 3, and any other value falls back to 1.
     */
    public int getMetroPayType() {
        int payCode = 1;
        if (StringUtils.equals(AppUserInfoUitl.getInstance().getMetroPayType(), "metropay")) {
            payCode = 1;
        } else if (StringUtils.equals(AppUserInfoUitl.getInstance().getMetroPayType(), "wechatmetropay")) {
            payCode = 2;
        } else if (StringUtils.equals(AppUserInfoUitl.getInstance().getMetroPayType(), "unionmetropay")) {
            payCode = 3;
        }
        return payCode;
    }

    /**
     * Applies the dayTickIsComplete test to both day-ticket indices at once. It returns true only
     * when both 98 and 99 have status -1 or 0.
     */
    public boolean dayTickAllIsComplete() {
        int cardStatusQRCode = SHQRCode128.getCardStatus(cityName, getMetroPayType(),
                AppUserInfoUitl.getInstance().getMobile() + 98);
        int cardStatusQRCode2 = SHQRCode128.getCardStatus(cityName, getMetroPayType(),
                AppUserInfoUitl.getInstance().getMobile() + 99);
        if ((cardStatusQRCode == -1 || cardStatusQRCode == 0)
                && (cardStatusQRCode2 == -1 || cardStatusQRCode2 == 0)) {
            return true;
        }
        return false;
    }

    /**
     * True when the current code index is one of the two day-ticket slots, 98 or 99.
     */
    public boolean checkIsDayTick() {
        return AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98
                || AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99;
    }

    /*
     *查询套票状态,日票或多日票
     */
    public void checkDayStatus(String pubmsCode) {
        // Asks the server which day ticket the user holds; most outcomes arrive as codes in
        // onError. 8001 refreshes the day code with pubmsCode, 8002 and 3524 ask the view to
        // activate with no data, 2, 4002 and 13 show a timeout, and anything else shows its
        // message. On success the view receives the ticket data and its accountToken is stored.
        mDataService.dayticketGettickettypePost(new BaseObserverNew<getTicketTypeRsp>(mView) {

            @Override
            public void onError(String code, String msg) {
                if (StringUtils.equals(code, "8001")) {//刷码
                    getDayCardQrCodeInfo(pubmsCode);
                } else if (StringUtils.equals("8002", code)) {
                    mView.showDayActive(null);
                } else if (TextUtils.equals("3524", code)) {
                    //激活
                    mView.showDayActive(null);
                } else if (StringUtils.equals(code, "2") || StringUtils.equals(code,"4002") || StringUtils.equals(code, "13")) {
                    mView.showTimeOut();
                } else {
                    mView.showMsg(msg);
                }
            }

            @Override
            public void next(getTicketTypeRsp getTicketTypeRsp) {
                mView.showDayActive(getTicketTypeRsp.data);
                AppUserInfoUitl.getInstance().saveDayTickAccountToekn(getTicketTypeRsp.data.accountToken);
            }
        });
    }

    public void getDayStatus() {
        // Loads the active day tickets and hands their list to the view's pay-type dialog; only
        // the success path is overridden.
        mDataService.dayticketGetactiveticketPost(new BaseObserverNew<DayTicketActiveModel>(mView) {
            @Override
            public void next(DayTicketActiveModel dayTicketActiveModel) {
                mView.showPayTepeDialog(dayTicketActiveModel.list);
            }
        });
    }

    /**
     * 获取本地缓存中是否需要弹出切换地铁卡弹窗
     */
    public void checkLocalSwitchPay() {
        // Keeps the "switchPayDialog" cache current, for day-ticket indices only. It fetches when
        // nothing is cached. It also refetches when the cached channels lack the current ticket's
        // type: "01" for index 98, "03" for index 99. Any other index does nothing.
        if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98
                || AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99) {
            List<PayChannelModel> payChannelModels = SharePreferenceUtils.getList("switchPayDialog", PayChannelModel.class);
            if (payChannelModels == null) {
                //查询日票信息
                mDataService.dayticketGetactiveticketPost(new BaseObserverNew<DayTicketActiveModel>(mView) {

                    @Override
                    public void next(DayTicketActiveModel dayTicketActiveModel) {
                        SharePreferenceUtils.saveSharePerfence("switchPayDialog", dayTicketActiveModel.list);
                    }
                });
            } else {
                String cardTypes = "";
                // Joins the ticket types with a trailing comma, so ["01", "03"] becomes "01,03,".
                // The check below searches this string with contains.
                for (PayChannelModel payChannelModel : payChannelModels) {
                    StringBuilder stringBuilder = new StringBuilder(cardTypes);
                    cardTypes = stringBuilder.append(payChannelModel.ticketType).append(",").toString();
                }
                if ((AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98 && !cardTypes.contains("01"))
                        || (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99 && !cardTypes.contains("03"))) {
                    //查询日票信息
                    mDataService.dayticketGetactiveticketPost(new BaseObserverNew<DayTicketActiveModel>(mView) {

                        @Override
                        public void next(DayTicketActiveModel dayTicketActiveModel) {
                            SharePreferenceUtils.saveSharePerfence("switchPayDialog", dayTicketActiveModel.list);
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows the server's popup template once per distinct text. The stored tickNewCityTips value
     * suppresses a repeat across launches, and isNewCity stops further requests from this
     * presenter.
     */
    public void getPopTips() {
        if (isNewCity){
            return;
        }else {
            mDataService.getPopTips(new BaseObserver<PopupResp>(mView) {
                @Override
                public void onError(String code, String msg) {
                }

                @Override
                public void next(PopupResp popupResp) {
                    if (StringUtils.equals(popupResp.errCode, "9999")) {
                        if (TextUtils.isEmpty(popupResp.popupTemplate)){
                            return;
                        }
                        String tips = SharePreferenceUtils.getString("tickNewCityTips");
                        if (StringUtils.equals(tips,popupResp.popupTemplate)){
                            /*已弹过，不用弹窗*/
                            return;
                        }else {
                            mView.showNewCityTips(popupResp.popupTemplate);
                            SharePreferenceUtils.putString("tickNewCityTips",popupResp.popupTemplate);
                        }
                    }
                }
            });
            // Set as soon as the request is issued rather than on its result, so even a failed or
            // empty response blocks later calls.
            isNewCity = true;
        }
    }

    @Override
    public void getCodemenuGet() {
        // Loads the travel-menu config and stores values that other methods read later: the family
        // state checked by checkBalance, the lvBo flag, and the QR colours. It then updates the
        // menu, the visibility icons, a not-yet-shown new-city tip, and the QR area background and
        // pay channel.
        mDataService.systemconfigGettravelconfigmenuGet(new BaseObserverNewNoLoading<TravelConfigResp>(mView) {
            @Override
            public void next(TravelConfigResp travelConfigResp) {
                // A missing isHide counts as false.
                mView.showMoreMenu(travelConfigResp.isHide != null ? travelConfigResp.isHide : false);
                if (travelConfigResp.state != null) {
                    // Stored family states are 1 when state is true, 0 for INACTIVE and -2 for
                    // CLOSE. A false state with any other status leaves the stored value
                    // unchanged.
                    if (travelConfigResp.state) {
                        AppUserInfoUitl.getInstance().saveActiveFamily(1);
                    } else if (StringUtils.equals(travelConfigResp.familyTicketStatus, "INACTIVE")) {
                        AppUserInfoUitl.getInstance().saveActiveFamily(0);
                    } else if (StringUtils.equals(travelConfigResp.familyTicketStatus, "CLOSE")) {
                        AppUserInfoUitl.getInstance().saveActiveFamily(-2);
                    }
                }
                if (travelConfigResp.lvBoState != null) {
                    if (travelConfigResp.lvBoState) {
                        AppUserInfoUitl.getInstance().saveLvBo(1);
                    } else {
                        AppUserInfoUitl.getInstance().saveLvBo(0);
                    }
                }
                mView.showFamilyVisible();
                mView.showLvBoVisiible();
                mView.showSkinIconVisible(travelConfigResp.WechatSkinUserSwitch);
                // Shares the tickNewCityTips key and the isNewCity flag with getPopTips, so
                // whichever method shows a template first suppresses the same text in the other.
                if (!TextUtils.isEmpty(travelConfigResp.popupTemplate) && !StringUtils.equals(SharePreferenceUtils.getString("tickNewCityTips"), travelConfigResp.popupTemplate)
                        && !isNewCity) {
                    mView.showNewCityTips(travelConfigResp.popupTemplate);
                    SharePreferenceUtils.putString("tickNewCityTips", travelConfigResp.popupTemplate);
                    isNewCity = true;
                }
                //颜色
                if (!TextUtils.isEmpty(travelConfigResp.qrCodeCol)) {
                    SharePreferenceColorUtils.putString("qr_foreground_color", travelConfigResp.qrCodeCol);
                } else {
                    SharePreferenceColorUtils.remove("qr_foreground_color");
                }
                if (!TextUtils.isEmpty(travelConfigResp.qrCodeBgCol)) {
                    SharePreferenceColorUtils.putString("qr_background_color", travelConfigResp.qrCodeBgCol);
                } else {
                    SharePreferenceColorUtils.remove("qr_background_color");
                }
                mView.showBgcScanColoe(travelConfigResp.qrCodeAreaPic,travelConfigResp.qrCodeBgPic, travelConfigResp.payChannelInfo);
            }

            @Override
            public void onError(String code, String msg) {

            }
        });

    }

    /**
     * Builds the key for the current code's stored state: index 0 gives the plain mobile, and any
     * other index is appended to it. For example, index 2 gives the mobile followed by "2",
     * matching the keys built in dayTickIsComplete.
     */
    public String getCurrentCardMobile() {
        int currentQrCodeIndex = AppUserInfoUitl.getInstance().getCurrentQrCodeIndex();
        if (currentQrCodeIndex == 0) {
            return AppUserInfoUitl.getInstance().getMobile();
        } else {
            return AppUserInfoUitl.getInstance().getMobile() + currentQrCodeIndex;
        }
    }

    /**
     * 联和支付切换通知
     */
    public void bindMetropayAccount(SwitchMetroPayTypeDialog dialog, String metroPayType) {
        // Tells the server about a switch to metroPayType. Only on "9999" is the new type stored,
        // the code index cleared, the QR page reset to 0, the view notified and the dialog
        // dismissed. Other codes and request failures leave the dialog open and show the message.
        if (mView != null) {
            addDisposable(mDataService.bindmetropayaccountGet(metroPayType, new BaseSubscriber<commonRes>(mView.context()) {

                @Override
                public void onError(String code, String msg) {
                    if (mView != null) {
                        mView.showMsg(msg);
                    }
                }

                @Override
                public void next(commonRes getUrlRes) {
                    if (mView != null) {
                        if (TextUtils.equals("9999", getUrlRes.errCode)) {
                            AppUserInfoUitl.getInstance().setMetropayType(metroPayType);
                            //支付方式切换前刷新乘车码状态为默认状态
                            AppUserInfoUitl.getInstance().clearQrCodeIndex();
                            AppUserInfoUitl.getInstance().saveCurrentQrPage(0);
                            mView.changePayTypeSuccess();
                            dialog.dismiss();

                        } else {
                            mView.showMsg(getUrlRes.errMsg);
                        }
                    }
                }
            }));
        }
    }

    /**
     * 余额为负时提示，否则按亲情票状态签约或进入亲情票页面
     */
    public void checkBalance() {
        // Checks the account balance before entering family tickets. A negative balance such as
        // "-3.5" shows a tip and stops. Otherwise the stored family state decides: 0 starts
        // signing, -2 opens the family page, and any other state does nothing. Request failures
        // are ignored, and non-"9999" codes only hide loading.
        mView.showLoading();
        addDisposable(mDataService.metropayGetaccountinfoPost(null, new BaseSubscriber<MetroPayAccountInfoRes>(mView.context()) {
            @Override
            public void next(MetroPayAccountInfoRes metroPayAccountInfoRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", metroPayAccountInfoRes.errCode)) {
                        MetroPayAccountInfo accountInfo = metroPayAccountInfoRes.metroPayAccountInfo;
                        if (accountInfo != null && !TextUtils.isEmpty(accountInfo.accountBalance)
                                && Double.valueOf(accountInfo.accountBalance) < 0.0) {
                            mView.showMsg(mView.context().getResources().getString(R.string.no_family_tips0));
                        } else if (AppUserInfoUitl.getInstance().getActiveFamily() == 0) {
                            getSignData();
                        } else if (AppUserInfoUitl.getInstance().getActiveFamily() == -2) {
                            NavigateManager.startHomeTickAct(mView.context());
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        }));
    }

    /**
     * Fills otherCard with the index number, or with an empty string for index 0, and appends the
     * stored card nickname in parentheses when one exists.
     */
    public String getCurrentNickName(Context context) {
        int currentQrCodeIndex = AppUserInfoUitl.getInstance().getCurrentQrCodeIndex();
        String cardNickName = AppUserInfoUitl.getInstance().getCardNickName();
        if (!TextUtils.isEmpty(cardNickName)) {
            return String.format(context.getString(R.string.otherCard), (currentQrCodeIndex != 0 ? currentQrCodeIndex + "" : "")) + "(" + cardNickName + ")";
        } else {
            return String.format(context.getString(R.string.otherCard), (currentQrCodeIndex != 0 ? currentQrCodeIndex + "" : ""));
        }
    }

    /**
     * Sends the impression ping only when the model carries a non-empty impression URL;
     * adClickMonitor below does the same with the click URL.
     */
    public void adMonitor(BuryingPointModel data) {
        if (data != null && !TextUtils.isEmpty(data.getImpUrl())) {
            okHttpDataService.adMonitor(data.getImpUrl());
        }
    }

    public void adClickMonitor(BuryingPointModel data) {
        if (data != null && !TextUtils.isEmpty(data.getClickUrl())) {
            okHttpDataService.adClickMonitor(data.getClickUrl());
        }
    }

    /**
     * Asks the server for repayment data, sending "002" when the package checked by isInstallApp
     * is present and "001" otherwise. The reply opens that app through a VIEW intent whose URI
     * ends with data.data, or else an H5 page with the same value.
     */
    public void suNingRepayment() {
        String appName = isInstallApp(mView.context()) ? "002" : "001";
        mDataService.suningRepaymentGet(appName, new BaseObserverNewNoLoading<DataRsp>(mView) {
            @Override
            public void next(DataRsp data) {
                // Installation is checked again here, so the branch follows the state when the
                // reply arrives, which may differ from the flag sent in the request.
                if (isInstallApp(mView.context())) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    StringBuilder stringBuilder = new StringBuilder("com.suning.jr://t.suning.cn?key=");
                    Uri content_url = Uri.parse(stringBuilder.append(data.data).toString());
                    intent.setData(content_url);
                    mView.context().startActivity(intent);
                } else {
                    NavigateManager.startH5PageAct(mView.context(), "", data.data);
                }
            }
        });
    }

    /**
     * Activates a day-ticket record, then stores its token under index 98 for cardType "01" or
     * index 99 for "03"; other card types store nothing there. If the record had no token, the
     * token from the response is saved instead. checkUserStatus then runs again to redraw the
     * page.
     */
    public void activeDay(DayTicketRecordModel item) {
        mDataService.dayticketActivePost(item.recordId, item.cardType, new BaseObserverNew<DayTicketActiveRsp>(mView) {

            @Override
            public void next(DayTicketActiveRsp dayTicketActiveRsp) {
                mView.showMsg(mView.context().getString(R.string.dayActiveSuccess));
                if (StringUtils.equals(item.cardType, "01")) {
                    AppUserInfoUitl.getInstance().saveDayTickQrCode(98, item.accountToken);
                } else if (StringUtils.equals(item.cardType, "03")) {
                    AppUserInfoUitl.getInstance().saveDayTickQrCode(99, item.accountToken);
                }
                if (TextUtils.isEmpty(item.accountToken)) {
                    AppUserInfoUitl.getInstance().saveDayTickAccountToekn(dayTicketActiveRsp.accountToken);
                }
                checkUserStatus();
            }
        });
    }

    //按当前日票类型更新二维码区域的支付渠道样式
    public void checkDayLogo() {
        // Reuses the cached payTypeModel when its localQrIndex matches the current index.
        // Otherwise it fetches the active tickets and picks the entry whose ticketType fits the
        // index ("01" with 98, "03" with 99). It stamps that entry's localQrIndex, caches it and
        // restyles the QR area with empty pictures. The stamp lets the next call for the same
        // index skip the request.
        PayChannelModel model = SharePreferenceUtils.getObject("payTypeModel", PayChannelModel.class);
        if (model == null || model.localQrIndex != AppUserInfoUitl.getInstance().getCurrentQrCodeIndex()) {
            mDataService.dayticketGetactiveticketPost(new BaseObserverNew<DayTicketActiveModel>(mView) {
                @Override
                public void next(DayTicketActiveModel dayTicketActiveModel) {
                    List<PayChannelModel> list = dayTicketActiveModel.list;
                    if (list != null) {
                        for (PayChannelModel payChannelModel : list) {
                            if (StringUtils.equals(payChannelModel.ticketType, "01")) {
                                if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98) {
                                    payChannelModel.localQrIndex = 98;
                                    SharePreferenceUtils.saveSharePerfence("payTypeModel", payChannelModel);
                                    mView.showBgcScanColoe("", "", payChannelModel);
                                }
                            } else if (StringUtils.equals(payChannelModel.ticketType, "03")) {
                                if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99) {
                                    payChannelModel.localQrIndex = 99;
                                    SharePreferenceUtils.saveSharePerfence("payTypeModel", payChannelModel);
                                    mView.showBgcScanColoe("", "", payChannelModel);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    public void getFamilyList() {
        // Loads the family tickets, removes in place every entry whose qrCodeState is not OPEN,
        // and shows the rest in the family dialog; a null list is passed on unchanged.
        mDataService.familyticketGetticketinfoPost(new BaseObserverNew<FamilyTicketTicketModel>(mView) {
            @Override
            public void next(FamilyTicketTicketModel familyTicketTicketModel) {
                List<FamilyAccountModel> familyTicketList = familyTicketTicketModel.familyTicketList;
                if (familyTicketList != null) {
                    Iterator<FamilyAccountModel> iterator = familyTicketList.iterator();
                    while (iterator.hasNext()) {
                        FamilyAccountModel accountModel = iterator.next();
                        if (!StringUtils.equals(HomeTickState.OPEN.getState(), accountModel.qrCodeState)) {
                            iterator.remove();
                        }
                    }
                }
                mView.showFamilyDialog(familyTicketTicketModel.familyTicketList);
            }
        });
    }

    public void wechatRepayment() {
        // Fetches launch parameters from the server and opens a WeChat mini program in release
        // mode with the returned appid and path. A failure only hides loading.
        mView.showLoading();
        mDataService.wechatRepayment(new BaseObserver<WechatSignResp>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.hideLoading();
            }

            @Override
            public void next(WechatSignResp weChatSign) {
                mView.hideLoading();
                final String APP_ID = weChatSign.appid;
                IWXAPI api = WXAPIFactory.createWXAPI(mView.context(), APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                req.path = weChatSign.path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选0-正式版，1-测试版，2-体验版
                api.sendReq(req);
            }
        });
    }

    public void getSignData() {
        mView.showLoading();
        // Signs family slot 1. On "9999" with data it sets qrCodeIndex to 1 before opening the
        // confirm page; on any other code it shows the message.
        mDataService.familyticketSignPost(1, new BaseObserver<FamilyNotifyRsp>(mView) {
            @Override
            public void onError(String code, String msg) {
                mView.showMsg(msg);
            }

            @Override
            public void next(FamilyNotifyRsp familyNotifyModel) {
                if (StringUtils.equals(familyNotifyModel.errCode, "9999")) {
                    if (familyNotifyModel.data != null) {
                        familyNotifyModel.data.qrCodeIndex = 1;
                        NavigateManager.startHomeTickSureAct(mView.context(), familyNotifyModel.data);
                    }
                } else {
                    mView.showMsg(familyNotifyModel.errMsg);
                }
            }
        });
    }

    public void getFamilyFirstOpen() {
        // Finds the first family ticket in OPEN state and makes it the current code with its index
        // and nickname, then stops BLE and calls checkIsLogin again. The break means later open
        // entries are ignored, and when none is open nothing changes.
        mDataService.familyticketGetticketinfoPost(new BaseObserverNew<FamilyTicketTicketModel>(mView) {
            @Override
            public void next(FamilyTicketTicketModel familyTicketTicketModel) {
                List<FamilyAccountModel> familyTicketList = familyTicketTicketModel.familyTicketList;
                if (familyTicketList != null) {
                    for (FamilyAccountModel accountModel : familyTicketList) {
                        if (StringUtils.equals(HomeTickState.OPEN.getState(), accountModel.qrCodeState)) {
                            AppUserInfoUitl.getInstance().saveCurrentQrCodeMsg(accountModel.qrCodeIndex, accountModel.nickname);
                            mView.stopBle();
                            checkIsLogin();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Scans every installed package for the fixed package name. It returns false for a null
     * context or an empty package list. The suppression covers the deprecated getInstalledPackages
     * call.
     */
    @SuppressWarnings("deprecation")
    public static boolean isInstallApp(Context context) {
        String packageName = "com.suning.mobile.epa";
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos == null || packageInfos.isEmpty()) {
            return false;
        }
        for (PackageInfo packageInfo : packageInfos) {
            if (packageInfo != null) {
                if (packageName.equals(packageInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void toUnionpay(String flag) {
        // Requests a union-pay page URL for flag, leaving the other three request fields empty,
        // and on "9999" opens it through showUnionPayBalance. The three methods below follow the
        // same flow and differ only in the request they build.
        GetUnionMetroPayAccessUrl getUnionMetroPayAccessUrl = new GetUnionMetroPayAccessUrl(flag, "", "", "");
        mView.showLoading();
        mDataService.getUnionMetroPayAccessUrl(getUnionMetroPayAccessUrl, new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void next(UnionMetropayAccessUrlRes unionMetropayAccessUrlRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999",
                            unionMetropayAccessUrlRes.errCode)) {
                        mView.showUnionPayBalance(unionMetropayAccessUrlRes.unionPageUrl);
                    } else {
                        mView.showMsg(unionMetropayAccessUrlRes.errMsg);
                    }
                }
            }
        });
    }

    public void getUnionPayUrl(String flag) {
        // Builds a "register" request that carries flag.
        GetUnionMetroPayAccessUrl getUnionMetroPayAccessUrl = new GetUnionMetroPayAccessUrl("register", flag);
        mView.showLoading();
        addDisposable(mDataService.getUnionMetroPayAccessUrl(getUnionMetroPayAccessUrl,
                new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
                    @Override
                    public void onError(String code, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onError(msg);
                        }
                    }

                    @Override
                    public void next(UnionMetropayAccessUrlRes unionMetropayAccessUrlRes) {
                        if (mView != null) {
                            mView.hideLoading();
                            if (TextUtils.equals("9999",
                                    unionMetropayAccessUrlRes.errCode)) {
                                mView.showUnionPayBalance(unionMetropayAccessUrlRes.unionPageUrl);
                            } else {
                                mView.showMsg(unionMetropayAccessUrlRes.errMsg);
                            }
                        }
                    }
                }));
    }

    public void toUnionpayBalance() {
        // Builds a "payOrder" request with the extra fields left empty.
        GetUnionMetroPayAccessUrl getUnionMetroPayAccessUrl = new GetUnionMetroPayAccessUrl("payOrder", "", "", "");
        mView.showLoading();
        addDisposable(mDataService.getUnionMetroPayAccessUrl(getUnionMetroPayAccessUrl,
                new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
                    @Override
                    public void onError(String code, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onError(msg);
                        }
                    }

                    @Override
                    public void next(UnionMetropayAccessUrlRes unionMetropayAccessUrlRes) {
                        if (mView != null) {
                            mView.hideLoading();
                            if (TextUtils.equals("9999",
                                    unionMetropayAccessUrlRes.errCode)) {
                                mView.showUnionPayBalance(unionMetropayAccessUrlRes.unionPageUrl);
                            } else {
                                mView.showMsg(unionMetropayAccessUrlRes.errMsg);
                            }
                        }
                    }
                }));
    }

    public void toUnionpayOrWechatPayChannel() {
        // Builds a "payChannel" request that carries the stored open code.
        GetUnionMetroPayAccessUrl getUnionMetroPayAccessUrl = new GetUnionMetroPayAccessUrl("payChannel", AppUserInfoUitl.getInstance().getOpenCode());
        mView.showLoading();
        addDisposable(mDataService.getUnionMetroPayAccessUrl(getUnionMetroPayAccessUrl,
                new BaseSubscriber<UnionMetropayAccessUrlRes>(mView.context()) {
                    @Override
                    public void onError(String code, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onError(msg);
                        }
                    }

                    @Override
                    public void next(UnionMetropayAccessUrlRes unionMetropayAccessUrlRes) {
                        if (mView != null) {
                            mView.hideLoading();
                            if (TextUtils.equals("9999",
                                    unionMetropayAccessUrlRes.errCode)) {
                                mView.showUnionPayBalance(unionMetropayAccessUrlRes.unionPageUrl);
                            } else {
                                mView.showMsg(unionMetropayAccessUrlRes.errMsg);
                            }
                        }
                    }
                }));
    }

    public void getKeFuUrl() {
        // Fetches a URL from system config and opens it through showUnionPayBalance; non-"9999"
        // codes and failures show the message instead.
        addDisposable(mDataService.systemconfigkefuGeturlGet(new BaseSubscriber<getUrlRes>(mView.context()) {
            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.showMsg(msg);
                }
            }

            @Override
            public void next(getUrlRes urlRes) {
                if (mView != null) {
                    if (TextUtils.equals("9999", urlRes.errCode)) {
                        mView.showUnionPayBalance(urlRes.url);
                    } else {
                        mView.showMsg(urlRes.errMsg);
                    }
                }
            }
        }));
    }

    public void getPaySetList() {
        // Shows the pay-type list and limit message only for "9999"; any other code just hides
        // loading.
        mView.showLoading();
        addDisposable(mDataService.payconfigGet(new BaseSubscriber<MetropayTypeRes>(mView.context()) {
            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showMsg(msg);
                }
            }

            @Override
            public void next(MetropayTypeRes metropayTypeRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if ("9999".equals(metropayTypeRes.errCode)) {
                        mView.showPaySetList(metropayTypeRes.metropayTypeList, metropayTypeRes.limitMessage);
                    }
                }
            }
        }));
    }

    public void checkCityIsOpen(QrMarchant qrMarchan) {
        // Asks the server whether the merchant is open. On "9999" it copies the returned state
        // into the merchant when data is present, shows the change dialog, and stamps today's date
        // under currentTime, so getLocation does not prompt again that day. The observer takes no
        // view, so mView is checked before any use.
        mDataService.metroTravelConnectInterconnectGetmerchantstatebyidGet(qrMarchan.merchantId, new BaseObserverNoView<QrMerchantState>() {
            @Override
            public void next(QrMerchantState qrMerchantState) {
                if (mView != null && StringUtils.equals(qrMerchantState.errCode, "9999")) {
                    if (qrMerchantState.data != null) {
                        qrMarchan.state = qrMerchantState.data.state;
                    }
                    mView.showChangeDialog(qrMarchan);
                    SharePreferenceUtils.putString("currentTime", DateUtils.getCurrentDate("yyyy-MM-dd"));
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    public void onSureClick(QrMarchant qrMarchant, BaseActivity activity) {
        // A merchant with state true switches the fragment inside MainActivity, so activity must
        // be a MainActivity. A false state opens the common riding page for that city, and a null
        // merchant does nothing.
        if (qrMarchant != null) {
            if (qrMarchant.state) {
                ((MainActivity) activity).onChangeTicketFragment(qrMarchant);
            } else {
                NavigateManager.startThridCityCommonRidingAct(activity, qrMarchant);
            }
        }
    }

    public DataService getmDataService() {
        return mDataService;
    }

    @Override
    public void detachView() {
        // Dropping the cached merchant list here makes getSjOpenList fetch it again once a view is
        // attached.
        data = null;
        super.detachView();
    }

    /**
     * Broadcast action used by the pre-O path of createShortCut.
     */
    public static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    /**
     * The single id used for every pin request, so all requests refer to the same shortcut.
     */
    private String mPinShortcutId = "metro_shortcut";

    @Override
    public void addDesk(Context context) {
        // Adds a home-screen shortcut labelled with the Carcode string and the icon_qrcode
        // drawable, which is looked up by name.
        createShortCut(context, MainActivity.class, context.getString(R.string.Carcode),
                ResUtils.getResId(context, "drawable", "icon_qrcode"));
    }

    /**
     * 给桌面添加一个图标(通过隐式意图找到对应的activity)
     */
    private void createShortCut(Context context, Class<?> components, String desc,
                                int icon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
            for (int i = 0; i < pinnedShortcuts.size(); i++) {
                ShortcutInfo shortcutInfo = pinnedShortcuts.get(i);
                if (shortcutInfo.getId().equals(mPinShortcutId)) {
                    //已固定但被禁用的快捷方式不再请求
                    if (!shortcutInfo.isEnabled()) {
                        return;
                    }
                    break;
                }
            }
            // When the launcher cannot pin shortcuts, nothing is added, and the code does not fall
            // back to the broadcast path.
            if (shortcutManager.isRequestPinShortcutSupported()) {
                Uri uri = Uri.parse("metro://qrcode");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.setAction(Intent.ACTION_VIEW);

                ShortcutInfo shortcut = new ShortcutInfo.Builder(context, mPinShortcutId)
                        .setIcon(Icon.createWithResource(context, icon))
                        .setShortLabel(desc)
                        .setIntent(i)
                        .build();
                // 当添加快捷方式的确认弹框弹出来时，将被回调
                PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0,
                        new Intent(context, ShortcutsReciever.class)
                                .setAction("hankin.shortcuts.ShortcutsReciever"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                // The callback PendingIntent targets ShortcutsReciever with request code 0 and
                // FLAG_UPDATE_CURRENT, so repeated requests update one pending broadcast instead
                // of creating new ones.
                shortcutManager.requestPinShortcut(shortcut, shortcutCallbackIntent.getIntentSender());
            }
        } else {
            Intent shortcutIntent = new Intent(ACTION_ADD_SHORTCUT);
            // 快捷方式的名称
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, desc);
            // 不允许重复
            shortcutIntent.putExtra("duplicate", false);
            Uri uri = Uri.parse("metro://qrcode");
            Intent shortcutIntent1 = new Intent(Intent.ACTION_VIEW, uri);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent1);
            // 快捷方式的图标
            Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, icon);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
            context.sendBroadcast(shortcutIntent);
        }
    }

    /**
     * Gets a location result, then starts the nearby-station lookup and stores the position in
     * appBaseInfoUtil. Unless a prompt was already stamped today, it offers a city switch when the
     * result's city code matches a merchant in sjOpenList. A null result or a null list ends the
     * method at once.
     */
    public void getLocation(List<QrMarchant> sjOpenList) {
        new LocationService().getLocationInfo(mView.context(), aMapLocation -> {
            if (aMapLocation != null) {
                if(sjOpenList == null) {
                    return;
                }
                // Any exception in this block is caught and dropped, so a failure partway through,
                // for example in getPoi, skips the remaining steps for this result.
                try {
                    getPoi(aMapLocation);
                    String cityCode = aMapLocation.getCityCode();
                    appBaseInfoUtil.setPosition_city_code(aMapLocation.getCityCode())
                            .setPosition_city(aMapLocation.getCity())
                            .setPosition_province(aMapLocation.getProvince())
                            .setPosition_province_code(aMapLocation.getProvince())
                            .setPosition_area(aMapLocation.getAddress())
                            .setPosition_area_code(aMapLocation.getAdCode())
                            .setPosition_longitude_latitude(aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                    if (!TextUtils.isEmpty(cityCode)) {
                        //判断当前日期和本地保存的日期是不是同一天，防止弹窗多次
                        if (!StringUtils.equals(SharePreferenceUtils.getString("currentTime"), DateUtils.getCurrentDate("yyyy-MM-dd"))) {
                            // Without a saved current city no prompt is offered. The currentTime
                            // stamp is written only when a dialog is actually shown, here or in
                            // checkCityIsOpen.
                            QrMarchant currentCity = AppUserInfoUitl.getInstance().getCurrentCity();
                            if (currentCity != null) {
                                // Every merchant with this city code is handled, not just the
                                // first. For "021" the dialog appears only when the saved current
                                // city differs; every other matching merchant is checked on the
                                // server first.
                                for (QrMarchant qrMarchant : sjOpenList) {
                                    if (StringUtils.equals(cityCode, qrMarchant.cityId)) {
                                        //上海不需要查询是否开通
                                        if(StringUtils.equals("021",cityCode)) {
                                            if (!StringUtils.equals(currentCity.cityId, cityCode)) {
                                                if (mView != null) {
                                                    mView.showChangeDialog(qrMarchant);
                                                    SharePreferenceUtils.putString("currentTime", DateUtils.getCurrentDate("yyyy-MM-dd"));
                                                }
                                            }
                                        }else {
                                            checkCityIsOpen(qrMarchant);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    public void getOtherCityOpenList() {
        // Loads the other-city merchant list and hands it to the view unchanged.
        mDataService.getOtherCityOpenList(mView.context(), new BaseObserverNormal<List<QrMarchant>>(mView) {
            @Override
            public void next(List<QrMarchant> qrMarchants) {
                mView.showSjOpenList(qrMarchants);
            }
        });
    }

    public void getSjOpenList() {
        // Uses the cached merchant list when present. Otherwise it fetches the list and, on
        // "9999", caches it and starts getLocation with it. Failures leave the cache empty, so the
        // next call tries again.
        if (data == null) {
            mDataService.getConnectCity(new BaseObserver<MerchantListResp>(mView) {
                @Override
                public void onError(String code, String msg) {

                }

                @Override
                public void next(MerchantListResp m) {
                    if ("9999".equals(m.errCode)) {
                        data = m.data;
                        getLocation(m.data);
                    }

                }
            });
        } else {
            getLocation(data);
        }

    }

    public void getNewStationDetail(String stationCode) {
        // Loads the plan for a station. For each station line it attaches to every first/last
        // detail the run-time model with the same lineNo and upDown; for example, line "2" in
        // direction "1" gets the run time listed for line "2", direction "1". A later match
        // overwrites an earlier one.
        mDataService.stationGetstationplaninfoGet(stationCode, new BaseObserverNewNoLoading<StationPlanInfoResp>(mView) {
            @Override
            public void next(StationPlanInfoResp stationPlanInfoResp) {
                // A null nested list throws here and is swallowed, leaving some details unfilled.
                // The station is still shown below when it has a name.
                try {
                    if (stationPlanInfoResp.planInfo != null && stationPlanInfoResp.planInfo.stationModelList != null) {
                        List<StationModel> stationModelList = stationPlanInfoResp.planInfo.stationModelList;
                        for (StationModel stationModel : stationModelList) {
                            String stationLineNo = stationModel.lineNo;
                            //设置发车时间
                            if (stationPlanInfoResp.planTime != null) {
                                for (StationPlanRunTimeRsp stationPlanRunTime : stationPlanInfoResp.planTime) {
                                    String runTimeLineNo = stationPlanRunTime.lineNo;
                                    if (StringUtils.equals(stationLineNo, runTimeLineNo)) {
                                        for (StationFirstLastModel stationFirstLastModel : stationModel.stationFirstLastDetailModelList) {
                                            String firstLastModelUpDown = stationFirstLastModel.upDown;
                                            for (StationPlanRunTimeModel runTimeModel : stationPlanRunTime.stationPlanRunTimeModelList) {
                                                if (StringUtils.equals(firstLastModelUpDown, runTimeModel.upDown)) {
                                                    stationFirstLastModel.stationPlanRunTimeModel = runTimeModel;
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
                if (stationPlanInfoResp.planInfo != null && stationPlanInfoResp.planInfo.stationName != null) {
                    mView.showStationDetail(stationPlanInfoResp.planInfo);
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    public void jingdongRepay() {
        // Fetches a repayment URL and opens its configUrl through showUnionPayBalance; failures
        // are ignored.
        mDataService.jingdongRepay(new BaseObserverNoLoading<getUrlRes>(mView) {
            @Override
            public void next(getUrlRes getUrlRes) {
                mView.showUnionPayBalance(getUrlRes.configUrl);
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    /**
     * 获取附近的POI
     */
    public void getPoi(AMapLocation location) {
        // Searches asynchronously within 2000 m of the location for POIs with the given type code,
        // an empty keyword and an empty city, taking the first page of at most 2 results.
        LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        PoiSearch.Query query = new PoiSearch.Query("", "150500", "");
        query.setPageSize(2);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(mView.context(), query);
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint, 2000);
        poiSearch.setBound(searchBound);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int num) {
                // Only result code 1000 is acted on. The first POI's title is then passed to
                // getNewStationDetail as the station code.
                if (num == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        String cityCode = poiResult.getPois().get(0).getTitle();
                        getNewStationDetail(cityCode);
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }
}
