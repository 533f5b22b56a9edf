/*
 * Drives the ride-QR ticket screen by showing one of four panels (help, open, notice, scan), as
 * chosen by TicketNewPresenter callbacks that arrive through TicketContractNew.View. The scan
 * panel holds a two-page ViewPager, and MyPagerAdapter rebuilds its pages from shared fields
 * (code, isAliPayQrCodeStatus, AppUserInfoUitl state) on every notifyDataSetChanged. To get a
 * code, showQrCode() calls qrCodePermission, then doGetQrCode, which initialises SHQRLib and
 * builds SHQRCode128 with this fragment as all four listeners; the presenter's success callbacks
 * then feed it a MetroQrCodeInfo, and the library returns image bytes through showQrCode(String,
 * byte[], int). stopBle destroys and nulls the code object, so each regeneration builds a fresh
 * one. Layout offsets come from screen width divided by 1.62 or 1.87, chosen by isWeChatSkin,
 * which showAdvert sets.
 */
package com.app.shanghai.metro.ui.ticket;

import app.metro.tracking.util.LogStrings;
import app.ticket.fragment.BalanceClickListener;
import app.ticket.fragment.BannerClickListener;
import app.ticket.fragment.BannerClickListener2;
import app.ticket.fragment.BannerItemClickListener;
import app.ticket.fragment.BitmapCropEmitter;
import app.ticket.fragment.EmergencyPermissionSureListener;
import app.ticket.fragment.FamilyGoActiveClickListener;
import app.ticket.fragment.InSuccessRunnable;
import app.ticket.fragment.OutSuccessRunnable;
import app.ticket.fragment.QrButtonClickListener;
import app.ticket.fragment.RideMenuClickListener;
import app.ticket.fragment.ScanBgcBitmapConsumer;
import app.ticket.fragment.TicketGuideRunner;
import app.ticket.fragment.TimeSetNavigateListener;
import app.ticket.fragment.UserStatusPermissionListener;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.util.network.NetworkUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.library.widget.tablayout.SlidingTabLayout;
import com.app.shanghai.library.widget.tablayout.listener.OnTabSelectListener;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.DayTickBean;
import com.app.shanghai.metro.output.DayTicketRecordModel;
import com.app.shanghai.metro.output.FamilyAccountModel;
import com.app.shanghai.metro.output.FamilyQrCodeModel;
import com.app.shanghai.metro.output.MetropayType;
import com.app.shanghai.metro.output.PayChannelModel;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.dialog.SwitchDialog;
import com.app.shanghai.metro.ui.ticket.dialog.SwitchMetroPayTypeDialog;
import com.app.shanghai.metro.ui.ticket.dialog.SwitchPayTypeDialog;
import com.app.shanghai.metro.ui.ticket.dialog.SwitchPayTypeFamilyDialog;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppInfoUtils;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.DrawableTintUtil;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.PageChangeListener;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.MessagePermissionDialog;
import com.app.shanghai.metro.widget.RideMenuDialog;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.app.shanghai.metro.widget.WrapContentHeightViewPager;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenvono.library.SHQRCode128;
import com.zenvono.library.SHQRLib;
import com.zenvono.library.baen.MetroQrCodeInfo;
import com.zenvono.library.listener.OnBlueToothListener;
import com.zenvono.library.listener.OnCheckDeviceListener;
import com.zenvono.library.listener.OnOutSideGetQrCodeListener;
import com.zenvono.library.listener.OnQrCodeListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TicketFragmentNew extends BaseFragment implements TicketContractNew.View, OnBlueToothListener, OnCheckDeviceListener, OnQrCodeListener, OnOutSideGetQrCodeListener {

    public static final int ZERO = 0;
    /**
     * Log tag passed to LogUtil.d in onDestroy and the help-dismiss click.
     */
    private static final String TAG = "TicketFragment";
    /**
     * Guards qrCodePermission so its permission requests run at most once while the fragment stays
     * visible; onHiddenChanged puts it back to false when the fragment is hidden.
     */
    private boolean isOnce;
    /**
     * Passed unchanged as the city argument of every SHQRLib.init call in doGetQrCode.
     */
    private final String cityName = "systemsubw";
    //付款方式，1：支付宝 2：微信
    private int payType = 1;
    /**
     * Filled by initInjector; setPresenter attaches this fragment as the presenter's view before
     * the base class uses it.
     */
    @Inject
    public TicketNewPresenter mPresenter;
    @BindView(R.id.ivAlarm)
    public ImageView ivAlarm;
    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;
    @BindView(R.id.slidingTab)
    public SlidingTabLayout slidingTab;
    @BindView(R.id.viewPager)
    public WrapContentHeightViewPager viewPager;
    @BindView(R.id.vMore)
    public View vMore;
    @BindView(R.id.menuLayout)
    public View menuLayout;
    //待开通
    @BindView(R.id.layOpen)
    public View layOpen;
    //帮助页面
    @BindView(R.id.layHelp)
    public View layHelp;
    //二维码
    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.layAllLines)
    public LinearLayout layAllLines;
    @BindView(R.id.ivLimit)
    public ImageView ivLimit;
    @BindView(R.id.ivTipsLogo)
    public ImageView ivTipsLogo;
    @BindView(R.id.ivStationOpen)
    public ImageView ivStationOpen;
    @BindView(R.id.tvStName)
    public TextView tvStName;
    @BindView(R.id.ivShadow)
    public View ivShadow;
    @BindView(R.id.rlNear)
    public RelativeLayout rlNear;
    @BindView(R.id.layNotice)
    public View layNotice;
    @BindView(R.id.ivPayLogo)
    public ImageView ivPayLogo;
    @BindView(R.id.ivDefaultPayLogo)
    public ImageView ivDefaultPayLogo;
    @BindView(R.id.layBoom)
    public View layBoom;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.ivTickBgc)
    public ImageView ivTickBgc;
    @BindView(R.id.ivScanBgc)
    public ImageView ivScanBgc;
    @BindView(R.id.tvChoseSkin)
    public TextView tvChoseSkin;
    /**
     * The two ViewPager pages, inflated lazily by MyPagerAdapter and kept for reuse, so they stay
     * null until the adapter first instantiates them.
     */
    public View viewHome;
    public View viewFamily;
    @BindView(R.id.tvRideRecord)
    public TextView tvRideRecord;
    @BindView(R.id.tvMyWallet)
    public TextView tvMyWallet;
    @BindView(R.id.tvUseHelp)
    public TextView tvUseHelp;
    @BindView(R.id.tvBuyTick)
    public TextView tvBuyTick;
    @BindView(R.id.iv_vip)
    public ImageView iv_vip;
    @BindView(R.id.iv_authentication)
    public ImageView iv_authentication;
    @BindView(R.id.iv_citypass)
    public ImageView iv_citypass;
    @BindView(R.id.layChangePayType)
    public LinearLayout layChangePayType;
    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    @BindView(R.id.tvOneDayTips)
    public TextView tvOneDayTips;
    /**
     * Not bound by ButterKnife; MyPagerAdapter points it at the tip text of whichever page is
     * current, so it can be null before the pager builds a page.
     */
    public TextView tvQrCodeTip;
    @BindView(R.id.tvPaySecondTitle)
    public TextView tvPaySecondTitle;
    @BindView(R.id.flSwitch)
    public FrameLayout flSwitch;
    @BindView(R.id.flScanCode)
    public FrameLayout flScanCode;
    @BindView(R.id.tvSelectCardList)
    public TextView tvSelectCardList;
    @BindView(R.id.tvOpenTip)
    public TextView tvOpenTip;
    @BindView(R.id.tvAuth)
    public TextView tvAuth;
    @BindView(R.id.tvCardEnter)
    public TextView tvCardEnter;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvNoticeHandle)
    public TextView tvNoticeHandle;
    @BindView(R.id.tvNoticeTips)
    public TextView tvNoticeTips;
    @BindView(R.id.tvNoticeTitle)
    public TextView tvNoticeTitle;
    /**
     * Like tvQrCodeTip, re-pointed by MyPagerAdapter to the current page's views; listener
     * callbacks null-check them because the pager may not have built a page yet.
     */
    public ImageView imgScanCode;
    public LinearLayout layScanCode;
    /**
     * Request code for the system Bluetooth-enable activity started in OnCheckDevice case 3 and
     * matched in onActivityResult.
     */
    private final int REQUEST_CODE_BLUETOOTH_ON = 1;
    private final int REQUEST_WRITE_EXTERNAL_STORAGE = 0;
    /**
     * Stays empty until initView fills two titles; MyPagerAdapter.getCount returns its length, so
     * the pager has no pages before that.
     */
    private String[] titles = {};
    private MyPagerAdapter myPagerAdapter;
    private MessageDialog messageDialog;
    private MessageDialog blueToothStatusTipDialog;
    /**
     * Built in doGetQrCode and torn down and nulled in stopBle; every callback that feeds it QR
     * data checks for null and silently drops the data when no instance exists.
     */
    private SHQRCode128 shqrCode;
    /**
     * Set true when the library delivers a QR image and false when any notice panel is shown; the
     * vMore menu receives it to decide what it offers.
     */
    private boolean isCanShowQrcode;
    /**
     * Set true when the user cancels the Bluetooth-enable screen, so OnCheckDevice case 3 stops
     * asking again; a later RESULT_OK sets it back to false.
     */
    private boolean BLUETOOTH_OPEN_DENIED;
    /**
     * doGetQrCode returns at once while this is true; stopBle and the granted branch of
     * doGetQrCode reset it to false.
     */
    private boolean PERMISSION_DENIED;
    /**
     * Stored by getQrCode and read by showTimeOut, which shows the library's local code when true
     * and clears the info and runs the day-ticket expiry check when false.
     */
    private boolean isNeedFailShowQrCode;
    private RideMenuDialog menu;
    private List<QrMarchant> qrMarchants;
    private SwitchDialog switchDialog;
    public SwitchCityDialog switchCityDialog;
    public SwitchPayTypeDialog payTypeDialog;
    public SwitchPayTypeFamilyDialog familyDialog;
    public SwitchMetroPayTypeDialog metroPayTypeDialog;
    private RxPermissions rxPermissions;
    private MessagePermissionDialog messagePermissionDialog;
    private PageChangeListener pageChangeListener;
    /**
     * Measured once from flScanCode in initTipsParameter; 0 means not measured yet.
     */
    private int qrWidth, qrHeight;
    /**
     * Threshold in dp: resetSize compares layScan's measured height with this to pick the short or
     * tall margin set.
     */
    private static final int MAX_HEIGHT = 550;
    /**
     * initMarginPercent and lastPercent remember the ratio that initMargin and resetSize last
     * applied; 0 means never applied, and a call with the same ratio returns early.
     */
    private double initMarginPercent = 0;  //初始margin百分比
    private double lastPercent = 0;  //上次百分比
    /**
     * Set by showAdvert when a skin advert is present; selects ratio 1.62 instead of 1.87 and the
     * skin-specific margins everywhere that offsets are computed.
     */
    private boolean isWeChatSkin = false;
    /**
     * One-shot flag so showGuideView posts its guide runner at most once per fragment instance.
     */
    private boolean isShowGuide = false;

    /**
     * Places layNotice and layScan just below the top banner, whose height is screen width divided
     * by the ratio; for a 1080 px wide screen that is 1080 / 1.87 = 577 px, or 1080 / 1.62 = 666
     * px with the skin.
     */
    public void resetSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        double percent = isWeChatSkin?1.62:1.87;
        if (lastPercent == percent) {
            return;
        }
        // A gone layScan has no height, so sizing is skipped and lastPercent stays unchanged,
        // which lets a later call still apply the margins.
        if (layScan.getVisibility() == View.GONE) {
            return;
        }
        // Recorded before posting, so repeated calls during the 70 ms delay return early at the
        // check above.
        lastPercent = percent;
        final int topMargin = (int) (screenWidth / percent);
        // The delay lets layout measure layScan first; the runnable reads heights that are 0
        // before the first layout pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (layScan != null) {
                        final int height = layScan.getHeight();
                        // 550 dp converted to pixels; a scan block shorter than this gets the
                        // short-layout offsets below.
                        final int maxTopMargin = DimenUtils.dp2px(mActivity, MAX_HEIGHT);
                        // Not measured yet: clearing lastPercent and calling resetSize again posts
                        // another 70 ms attempt, and this repeats until layScan reports a height
                        // or becomes gone.
                        if (height == 0) {
                            lastPercent = 0;
                            resetSize();
                        } else {
                            int titleHeight = lyChooseTicketType.getHeight();
                            if (layNotice != null) {
                                FrameLayout.LayoutParams paramLayNotice = (FrameLayout.LayoutParams) layNotice.getLayoutParams();
                                // With the skin, the notice top sits at the banner bottom minus
                                // the title bar height, so the title overlaps the banner.
                                if (isWeChatSkin) {
                                    paramLayNotice.topMargin = topMargin - titleHeight;
                                    if (height < maxTopMargin) {
                                        paramLayNotice.bottomMargin = DimenUtils.dp2px(mActivity, 20);
                                    } else {
                                        paramLayNotice.bottomMargin = DimenUtils.dp2px(mActivity, 20);
                                    }
                                } else {
                                    // Without the skin, a short block is pulled 80 dp up into the
                                    // banner and a tall one 40 dp; at density 3 and 577 px that
                                    // gives 577 - 240 = 337 px or 577 - 120 = 457 px.
                                    if (height < maxTopMargin) {
                                        paramLayNotice.topMargin = topMargin - DimenUtils.dp2px(mActivity, 80);
                                        paramLayNotice.bottomMargin = DimenUtils.dp2px(mActivity, 20);
                                    } else {
                                        paramLayNotice.topMargin = topMargin - DimenUtils.dp2px(mActivity, 40);
                                        paramLayNotice.bottomMargin = DimenUtils.dp2px(mActivity, 20);
                                    }
                                }
                                layNotice.setLayoutParams(paramLayNotice);
                            }
                            if (layScan != null) {
                                // Same offsets as the notice panel, but a tall block gets a 57 dp
                                // bottom margin instead of 20 dp.
                                int scanTopMargin = topMargin - titleHeight;
                                FrameLayout.LayoutParams paramLayScan = (FrameLayout.LayoutParams) layScan.getLayoutParams();
                                if (isWeChatSkin) {
                                    paramLayScan.topMargin = scanTopMargin;
                                    if (height < maxTopMargin) {
                                        paramLayScan.bottomMargin = DimenUtils.dp2px(mActivity, 20);
                                    } else {
                                        paramLayScan.bottomMargin = DimenUtils.dp2px(mActivity, 57);
                                    }
                                } else {
                                    if (height < maxTopMargin) {
                                        paramLayScan.topMargin = topMargin - DimenUtils.dp2px(mActivity, 80);
                                        paramLayScan.bottomMargin = DimenUtils.dp2px(mActivity, 20);
                                    } else {
                                        paramLayScan.topMargin = topMargin - DimenUtils.dp2px(mActivity, 40);
                                        paramLayScan.bottomMargin = DimenUtils.dp2px(mActivity, 57);
                                    }
                                }
                                layScan.setLayoutParams(paramLayScan);
                            }
                            // Marks that margins were applied at least once; any exception in the
                            // runnable, for example once the fragment is detached, is swallowed
                            // and leaves the old margins.
                            isResetSized = true;
                        }
                    }
                } catch (Exception ex) {
                }
            }

        }, 70);
    }

    /**
     * 初始化边距
     */
    public void initMargin() {
        // Sets the banner height and the first margins straight away without waiting for layout;
        // the ratio cache makes repeat calls with an unchanged skin do nothing.
        int scanHeight = layScan.getHeight();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        double _p = isWeChatSkin?1.62:1.87;
        if (initMarginPercent == _p) {
            return;
        }
        initMarginPercent = _p;
        final int topMargin = (int) (screenWidth / _p);
        // The banner is given full width and a height equal to the computed top margin, so the
        // panels below start where the banner ends.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topMargin);
        if (tickBanner != null) {
            tickBanner.setLayoutParams(params);
        }
        if (layScan != null) {
            FrameLayout.LayoutParams paramLayScan = (FrameLayout.LayoutParams) layScan.getLayoutParams();
            if (isWeChatSkin) {
                // With the skin the scan block rises by the title bar height, which may still be 0
                // if the title has not been laid out yet; without it the block rises by a fixed 40
                // dp.
                paramLayScan.topMargin = topMargin - lyChooseTicketType.getHeight();
            } else {
                paramLayScan.topMargin = topMargin - DimenUtils.dp2px(mActivity, 40);
            }
            layScan.setLayoutParams(paramLayScan);
        }
        if (layNotice != null) {
            FrameLayout.LayoutParams paramLayNotice = (FrameLayout.LayoutParams) layNotice.getLayoutParams();
            // The notice panel always rises 40 dp here regardless of skin; resetSize later
            // replaces this with the height-dependent values.
            paramLayNotice.topMargin = topMargin - DimenUtils.dp2px(mActivity, 40);
            paramLayNotice.bottomMargin = DimenUtils.dp2px(mActivity, 20);
            layNotice.setLayoutParams(paramLayNotice);
        }
    }

    /**
     * After 500 ms, and only while the scan panel is visible, adds a one-time tips overlay to the
     * host content and records the QR frame size.
     */
    public void initTipsParameter() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (layScan != null && layScan.getVisibility() == View.VISIBLE) {
                        // checkTicketTips is false until saveTicketTips runs below, so the overlay
                        // is built only the first time and never again after that.
                        if (!AppUserInfoUitl.getInstance().checkTicketTips()) {
                            View tipsView = LayoutInflater.from(mActivity).inflate(R.layout.include_tick_tips, null);
                            ImageView ivSwitch = tipsView.findViewById(R.id.ivSwitch);
                            FrameLayout.LayoutParams paramSwitch = (FrameLayout.LayoutParams) ivSwitch.getLayoutParams();
                            // Each hint image is positioned from the live tops of the real
                            // widgets, which is why this runs delayed, after layout.
                            paramSwitch.topMargin = layScan.getTop() - DimenUtils.dp2px(mActivity, 10);
                            ivSwitch.setLayoutParams(paramSwitch);
                            ImageView ivBuyTick = tipsView.findViewById(R.id.ivBuyTick);
                            FrameLayout.LayoutParams paramBuyTick = (FrameLayout.LayoutParams) ivBuyTick.getLayoutParams();
                            paramBuyTick.topMargin = layScan.getTop() + DimenUtils.dp2px(mActivity, 5);
                            paramBuyTick.leftMargin = ((View) tvBuyTick.getParent()).getLeft() - DimenUtils.dp2px(mActivity, 23);
                            ivBuyTick.setLayoutParams(paramBuyTick);
                            ImageView ivQr = tipsView.findViewById(R.id.ivQr);
                            FrameLayout.LayoutParams paramQr = (FrameLayout.LayoutParams) ivQr.getLayoutParams();
                            // Centres a 190 dp hint box vertically over the pager: with a 700 px
                            // pager and 570 px box at density 3 it sits (700 - 570) / 2 = 65 px
                            // below flScanCode's top plus layScan's top.
                            paramQr.topMargin = flScanCode.getTop() + layScan.getTop()
                                    + (viewPager.getHeight() - DimenUtils.dp2px(mActivity, 190)) / 2;
                            paramQr.width = DimenUtils.dp2px(mActivity, 190);
                            paramQr.height = DimenUtils.dp2px(mActivity, 190);
                            ivQr.setLayoutParams(paramQr);
                            ImageView ivSure = tipsView.findViewById(R.id.ivSure);
                            LinearLayout layCityPassTips = tipsView.findViewById(R.id.layCityPassTips);
                            ImageView ivSwitchQr = tipsView.findViewById(R.id.ivSwitchQr);
                            FrameLayout.LayoutParams paramSwitchQr = (FrameLayout.LayoutParams) ivSwitchQr.getLayoutParams();
                            paramSwitchQr.topMargin = layScan.getTop() + slidingTab.getTop();
                            ivSwitchQr.setLayoutParams(paramSwitchQr);
                            // The switch-QR hint only applies to the "metropay" type, so it is
                            // hidden for every other stored pay type.
                            if (!StringUtils.equals(AppUserInfoUitl.getInstance().getMetroPayType(), "metropay")) {
                                ivSwitchQr.setVisibility(View.GONE);
                            }
                            ivSure.setLayoutParams((FrameLayout.LayoutParams) ivSure.getLayoutParams());
                            FrameLayout.LayoutParams paramCityPass = (FrameLayout.LayoutParams) layCityPassTips.getLayoutParams();
                            paramCityPass.topMargin = menuLayout.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 95);
                            layCityPassTips.setLayoutParams(paramCityPass);
                            // Saved before the view is added, so even if adding fails the overlay
                            // is not attempted again.
                            AppUserInfoUitl.getInstance().saveTicketTips();
                            ((MainActivity) mActivity).getRlContent().addView(tipsView);
                            tipsView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((MainActivity) mActivity).getRlContent().removeView(v);
                                }
                            });
                        }
                        // Recorded only while still 0, so the first measured size sticks for the
                        // fragment's life.
                        if (qrHeight == 0) {
                            qrHeight = flScanCode.getHeight();
                        }
                        if (qrWidth == 0) {
                            qrWidth = flScanCode.getWidth();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Posts TicketGuideRunner after 500 ms only for a logged-in user who has not seen the ticket
     * tips and has granted storage write permission.
     */
    private void showGuideView() {
        if (!AppUserInfoUitl.getInstance().checkTicketTips() && AppUserInfoUitl.getInstance().isLogin() && !isShowGuide
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            isShowGuide = true;
            new Handler().postDelayed(new TicketGuideRunner(this), 500);
        }
    }

    /**
     * Attaches the view before returning the presenter, so presenter callbacks have a target from
     * the start.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_ticket_new_scan;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initData() {
        brandName = android.os.Build.MODEL;
        appVersion = AppInfoUtils.getVersionName(mActivity);
        deviceSystemVersion = android.os.Build.VERSION.RELEASE;
    }

    private String brandName;
    private String appVersion;
    private String deviceSystemVersion;

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    /**
     * Builds the tab strip, pager and dialogs: tabs are wider outside Chinese so longer titles
     * fit, and the adapter must be set before the tab strip is bound to the pager.
     */
    @Override
    public void initView(View view) {
        titles = new String[]{getString(R.string.singleCard), getString(R.string.peerCard)};
        if (!StringUtils.equals(AppLanguageUtils.getCurrentLanguage(), "zh")) {
            slidingTab.setTabWidth(130);
            slidingTab.setIndicatorWidth(80);
        } else {
            slidingTab.setTabWidth(100);
            slidingTab.setIndicatorWidth(70);
        }
        slidingTab.setUnderlineHeight(2);
        slidingTab.setUnderlineColor(getResources().getColor(R.color.bg_white));
        slidingTab.setIndicatorColor(getResources().getColor(R.color.warm_pink));
        slidingTab.setIndicatorHeight(2);
        slidingTab.setTextSelectColor(getResources().getColor(R.color.watermalen_pink));
        slidingTab.setTextUnselectColor(getResources().getColor(R.color.font_black));
        slidingTab.setDividerWidth(1);
        slidingTab.setTextsize(15);
        slidingTab.setUnderlineGravity(Gravity.BOTTOM);

        // On every page change the index is saved so fragmentShow can restore it, the current code
        // is torn down with stopBle, and checkIsLogin restarts the flow for the newly selected
        // page.
        viewPager.addOnPageChangeListener(new PageChangeListener(new PageChangeListener.onPageSelectListener() {
            @Override
            public void onPageSelectListener(int selectId) {
                AppUserInfoUitl.getInstance().saveCurrentQrPage(selectId);
                if (selectId == 0) {
                    ivTipsLogo.setVisibility(View.VISIBLE);
                    AppUserInfoUitl.getInstance().isCurrentFamilyPage = false;
                    layChangePayType.setVisibility(View.VISIBLE);
                } else {
                    // Page 1 removes the tab guard and the swipe and click locks that showError
                    // may have set on page 0, and hides the card switcher.
                    slidingTab.setOnTabSelectListener(null);
                    flSwitch.setVisibility(View.GONE);
                    viewPager.setNoScroll(false);
                    slidingTab.setClickChange(true);
                    ivTipsLogo.setVisibility(View.GONE);
                    AppUserInfoUitl.getInstance().isCurrentFamilyPage = true;
                    layChangePayType.setVisibility(View.GONE);
                }
                stopBle();
                mPresenter.checkIsLogin();
            }
        }));

        myPagerAdapter = new MyPagerAdapter();
        viewPager.setAdapter(myPagerAdapter);
        slidingTab.setViewPager(viewPager, titles);
        mPresenter.getAdvertInfo();
        initMargin();
        tvSelectCardList.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSelectCardList.getPaint().setAntiAlias(true);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Built once and reused by the vMore click; the Bluetooth tip dialog is also built once so
        // state callbacks can show and dismiss the same instance.
        menu = new RideMenuDialog(getContext(), new RideMenuClickListener(this));
        blueToothStatusTipDialog = new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.bluetooth_needopen), false, null);
    }

    /**
     * Each time the fragment is shown it restores the saved page, restarts the login and QR flow
     * and resumes 4.5 s banner turning.
     */
    @Override
    public void fragmentShow(boolean isFirst) {
        super.fragmentShow(isFirst);
        if (AppUserInfoUitl.getInstance().getCurrentQrPage()!=viewPager.getCurrentItem()){
            viewPager.setCurrentItem(AppUserInfoUitl.getInstance().getCurrentQrPage());
        }
        mPresenter.checkIsLogin();
        tickBanner.startTurning(4500);
        // Reloads the list behind a dialog still open from before, either the family list on page
        // 1 or the pay set list on page 0, so it reflects changes made while the fragment was
        // away.
        if (viewPager.getCurrentItem() == 1 && familyDialog != null && familyDialog.isShowing()) {
            mPresenter.getFamilyList();
        } else {
            if (viewPager.getCurrentItem() == 0 && payTypeDialog != null && payTypeDialog.isShowing()) {
            } else if (viewPager.getCurrentItem() == 0 && metroPayTypeDialog != null && metroPayTypeDialog.isShowing()) {
                mPresenter.getPaySetList();
            }
        }
    }

    /**
     * Reports page start and end under the name "ticket" to MobclickAgent as visibility flips.
     */
    @Override
    public void fragmentStatus(boolean isHidden) {
        super.fragmentStatus(isHidden);
        if (isHidden) {
            MobclickAgent.onPageEnd("ticket");
        } else {
            MobclickAgent.onPageStart("ticket");
        }
    }

    /**
     * Refreshes adverts together with every QR request; the device fields come from initData.
     */
    @Override
    public void getQrCode(int type, boolean isNeedFailShowQrCode) {
        this.isNeedFailShowQrCode = isNeedFailShowQrCode;
        mPresenter.getAdvertInfo();
        // Type 1 sends "ZENVONO"; any other type sends "SMT". The flag stored just above decides
        // what showTimeOut does.
        mPresenter.getQrCodeInfo(brandName, appVersion, deviceSystemVersion, type == 1 ? "ZENVONO" : "SMT");
    }

    /**
     * Goes through showDialog, so it reuses the single shared message dialog.
     */
    @Override
    public void createQrCodeError() {
        showDialog("二维码生成失败");
    }

    /**
     * 0 initially, 1 after a successful fetch under the "metropay" type, 2 after
     * showError(UQrCodeRes); page 0 reads it when the current QR index is 0 and the "metropay"
     * check holds, with 2 giving the warning layout and 0 or 1 the scan layout.
     */
    private int isAliPayQrCodeStatus;

    @Override
    public void getQrCodeInfoSuccess(UQrCodeRes res) {
        if (AppUserInfoUitl.getInstance().getMetroPayType().equals("metropay")) {
            isAliPayQrCodeStatus = 1;
        }
        // "9999" is not among the nine codes MyPagerAdapter treats as errors, so the
        // re-instantiated pages show the scan layout.
        code = "9999";
        myPagerAdapter.notifyDataSetChanged();
        if (res != null) {
            // On page 0 this removes the swipe lock, tab-click lock and tab guard listener that
            // showError may have installed, and swaps the page to its scan layout.
            if (viewPager.getCurrentItem() == 0) {
                viewPager.setNoScroll(false);
                if (viewHome != null) {
                    viewHome.findViewById(R.id.layNoOpen).setVisibility(View.GONE);
                    viewHome.findViewById(R.id.layScanCode).setVisibility(View.VISIBLE);
                }
                slidingTab.setClickChange(true);
                slidingTab.setOnTabSelectListener(null);
            }
            MetroQrCodeInfo metroQrCodeInfo = new MetroQrCodeInfo();
            // The Bluetooth address is the mobile value with "0" appended, so a mobile value M
            // becomes M0.
            metroQrCodeInfo.setBluetoothAddress(res.mobile + "0");
            metroQrCodeInfo.setCardMac(res.channelMac);
            metroQrCodeInfo.setProcessDataMac(res.dataMac);
            metroQrCodeInfo.setCardType(res.cardType);
            metroQrCodeInfo.setCertCode(res.accountCertCode);
            // parseInt throws NumberFormatException for a null or non-numeric interval, and
            // nothing here catches it.
            metroQrCodeInfo.setQrInterval(Integer.parseInt(res.refreshInterval));
            metroQrCodeInfo.setFactor(res.factor);
            metroQrCodeInfo.setLocation("ffff");
            metroQrCodeInfo.setOperatorOS((byte) 0x00);
            metroQrCodeInfo.setProcessKey(res.processKey);
            metroQrCodeInfo.setUserToken(res.accountToken);
            // Blank optional fields are replaced by zero strings of fixed width: 2 characters for
            // child type and range mark, 4 for valid hours, 8 for the rest.
            metroQrCodeInfo.setCardChildType(!StringUtils.isEmpty(res.cardChildType) ? res.cardChildType : "00");
            metroQrCodeInfo.setActiveTime(!StringUtils.isEmpty(res.activeTime) ? res.activeTime : "00000000");
            metroQrCodeInfo.setStationCode1(!StringUtils.isEmpty(res.stationCode1) ? res.stationCode1 : "00000000");
            metroQrCodeInfo.setStationCode2(!StringUtils.isEmpty(res.stationCode2) ? res.stationCode2 : "00000000");
            metroQrCodeInfo.setRangeMark(!StringUtils.isEmpty(res.rangeMark) ? res.rangeMark : "00");
            metroQrCodeInfo.setVaildHours(!StringUtils.isEmpty(res.vaildHours) ? res.vaildHours : "0000");
            metroQrCodeInfo.setExtendMac(!StringUtils.isEmpty(res.extendMac) ? res.extendMac : "00000000");
            // With no live library instance, for example after stopBle, the info is discarded
            // rather than stored.
            if (shqrCode != null) {
                shqrCode.setMetroQrCodeInfo(metroQrCodeInfo);
            }
            AppUserInfoUitl.getInstance().setRefresh(false);
        }
    }

    /**
     * Same mapping and zero defaults as getQrCodeInfoSuccess, for the FamilyQrCodeModel response,
     * but it leaves the tab and swipe state alone.
     */
    @Override
    public void getQrCodeInfoFuKaSuccess(FamilyQrCodeModel res) {
        code = "9999";
        myPagerAdapter.notifyDataSetChanged();
        if (res != null) {
            MetroQrCodeInfo metroQrCodeInfo = new MetroQrCodeInfo();
            metroQrCodeInfo.setBluetoothAddress(res.mobile + "0");
            metroQrCodeInfo.setCardMac(res.channelMac);
            metroQrCodeInfo.setProcessDataMac(res.dataMac);
            metroQrCodeInfo.setCardType(res.cardType);
            metroQrCodeInfo.setCertCode(res.accountCertCode);
            metroQrCodeInfo.setQrInterval(Integer.parseInt(res.refreshInterval));
            metroQrCodeInfo.setFactor(res.factor);
            metroQrCodeInfo.setLocation("ffff");
            metroQrCodeInfo.setOperatorOS((byte) 0x00);
            metroQrCodeInfo.setProcessKey(res.processKey);
            metroQrCodeInfo.setUserToken(res.accountToken);
            metroQrCodeInfo.setCardChildType(!StringUtils.isEmpty(res.cardChildType) ? res.cardChildType : "00");
            metroQrCodeInfo.setActiveTime(!StringUtils.isEmpty(res.activeTime) ? res.activeTime : "00000000");
            metroQrCodeInfo.setStationCode1(!StringUtils.isEmpty(res.stationCode1) ? res.stationCode1 : "00000000");
            metroQrCodeInfo.setStationCode2(!StringUtils.isEmpty(res.stationCode2) ? res.stationCode2 : "00000000");
            metroQrCodeInfo.setRangeMark(!StringUtils.isEmpty(res.rangeMark) ? res.rangeMark : "00");
            metroQrCodeInfo.setVaildHours(!StringUtils.isEmpty(res.vaildHours) ? res.vaildHours : "0000");
            metroQrCodeInfo.setExtendMac(!StringUtils.isEmpty(res.extendMac) ? res.extendMac : "00000000");
            if (shqrCode != null) {
                shqrCode.setMetroQrCodeInfo(metroQrCodeInfo);
            }
            AppUserInfoUitl.getInstance().setRefresh(false);
        }
    }

    /**
     * Day-ticket variant: locks pager swiping and forwards the optional fields exactly as
     * received, with no zero-string defaults.
     */
    @Override
    public void getQrCodeInfoDaySuccess(FamilyQrCodeModel res) {
        code = "9999";
        myPagerAdapter.notifyDataSetChanged();
        if (res != null) {
            //先设置不允许滚动
            viewPager.setNoScroll(true);
            slidingTab.setClickChange(true);
            MetroQrCodeInfo metroQrCodeInfo = new MetroQrCodeInfo();
            metroQrCodeInfo.setBluetoothAddress(res.mobile + "0");
            metroQrCodeInfo.setCardMac(res.channelMac);
            metroQrCodeInfo.setProcessDataMac(res.dataMac);
            metroQrCodeInfo.setCardType(res.cardType);
            metroQrCodeInfo.setCertCode(res.accountCertCode);
            metroQrCodeInfo.setQrInterval(Integer.parseInt(res.refreshInterval));
            metroQrCodeInfo.setFactor(res.factor);
            metroQrCodeInfo.setLocation("ffff");
            metroQrCodeInfo.setOperatorOS((byte) 0x00);
            metroQrCodeInfo.setProcessKey(res.processKey);
            metroQrCodeInfo.setUserToken(res.accountToken);
            metroQrCodeInfo.setCardChildType(res.cardChildType);
            metroQrCodeInfo.setActiveTime(res.activeTime);
            metroQrCodeInfo.setStationCode1(res.stationCode1);
            metroQrCodeInfo.setStationCode2(res.stationCode2);
            metroQrCodeInfo.setRangeMark(res.rangeMark);
            metroQrCodeInfo.setVaildHours(res.vaildHours);
            metroQrCodeInfo.setExtendMac(res.extendMac);
            if (shqrCode != null) {
                shqrCode.setMetroQrCodeInfo(metroQrCodeInfo);
            }
            AppUserInfoUitl.getInstance().setRefresh(false);
        }
    }

    /**
     * Shows only the open panel; setAllGone hides the others first because the four panels are
     * exclusive.
     */
    @Override
    public void noCertBody() {
        setAllGone();
        layOpen.setVisibility(View.VISIBLE);
    }

    /**
     * 当前维护的二维码信息
     */
    private String code;

    /**
     * Without storage write permission it shows a notice and never starts; otherwise it
     * re-initialises SHQRLib with the current card mobile, payType and day-ticket flag, builds the
     * library object if missing, and starts it with the stored refresh flag.
     */
    public void doGetQrCode() {
        if (PERMISSION_DENIED) {
            return;
        }
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showError(getString(R.string.pleasenotethat), "请允许使用相关存储权限,否则无法使用乘车二维码。", "");
        } else {
            PERMISSION_DENIED = false;
            SHQRLib.init(mActivity, true, cityName, mPresenter.getCurrentCardMobile(), payType, null, null, mPresenter.checkIsDayTick(), SHQRLib.PRODUCE);
            if (shqrCode == null) {
                // The builder registers this fragment for all four callback interfaces, which is
                // how results come back to the methods below.
                shqrCode = SHQRCode128.with()
                        .setOnBlueToothListener(this)
                        .setOnCheckDeviceListener(this)
                        .setOnOutSideGetQrCodeListener(this)
                        .setOnQrCodeListener(this)
                        .build();
            }
            if (shqrCode != null) {
                shqrCode.startQRCode(AppUserInfoUitl.getInstance().getIsNeedRefresh());
            }
        }
    }

    /**
     * Dispatches the notice or open button by its visible text first, then by the code tag that
     * showError stored; a text match wins, so a button showing the login string opens login
     * whatever its tag.
     */
    public void loginOrCharge(View v) {
        String code = (String) v.getTag();
        TextView tvHandle = (TextView) v;
        if (tvHandle.getText().toString().trim().equals(getString(R.string.login))) {
            requestPermission();
        } else if (tvHandle.getText().toString().trim().equals(getString(R.string.continue_open_ride))) {
            openRide();
        } else if (tvHandle.getText().toString().trim().equals(getString(R.string.receive_open))) {
            openRide();
        } else if (tvHandle.getText().toString().trim().equals(getString(R.string.wallet_go_pay))) {
            // The wallet-pay text goes to the presenter's union flow when checkIsUnionPay holds,
            // otherwise to balance recharge with "0".
            if (AppUserInfoUitl.getInstance().checkIsUnionPay()) {
                mPresenter.toUnionpay("balance");
            } else {
                NavigateManager.startBalanceRechargeAct(mActivity, "0");
            }
        } else if (StringUtils.equals("5007", code)) {
            mPresenter.wechatRepayment();
        } else if (StringUtils.equals("5008", code)) {
            mPresenter.toUnionpay("repay");
        } else if (StringUtils.equals("6003", code)) {
            mPresenter.toUnionpay("cmbMakeUpFare");
        } else if (StringUtils.equals("5009", code)) {
            mPresenter.suNingRepayment();
        } else if (StringUtils.equals("5004", code)) {
            mPresenter.jingdongRepay();
        } else if (StringUtils.equals("6001", code)) {
            mPresenter.toUnionpay("taldeLiaRefund");
        } else if (StringUtils.equals("5004", code)) {
            mPresenter.jingdongRepay();
        } else if (tvHandle.getText().toString().trim().equals(getString(R.string.i_know))) {
            layNotice.setVisibility(View.GONE);
        } else if (StringUtils.equals(tvHandle.getText().toString().trim(), getString(R.string.changePayType))) {
            NavigateManager.startCardPackageListAct(mActivity);
        } else if (StringUtils.equals("3526", code)) {
            //激活
            if (dayTicketRecordModel != null) {
                new MessageDialog(mActivity, getString(R.string.notice), String.format(getString(R.string.activeDayTickTips2), dayTicketRecordModel.cardName, StringUtils.equals(dayTicketRecordModel.cardType, "01") ? "24" : "72"), true, new MessageDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick() {
                        mPresenter.activeDay(dayTicketRecordModel);
                    }
                }).showDialog()
                        .setCancelValue(getString(R.string.ithink))
                        .setSureValue(getString(R.string.activeDayTickTips3));
            } else {
                NavigateManager.startCardPackageListAct(mActivity);
            }
        } else if (StringUtils.equals("8002", code)) {
            NavigateManager.startCardPackageListAct(mActivity);
        }
    }


    /**
     * Records a gate pass as a TravelRecordModel, saves it locally, schedules the matching in or
     * out follow-up after 200 ms, and then tries to upload records.
     */
    @Override
    public void OpenDoorSuccess(String cardType, int status, String inStationName, String inStationNo, String inStationNoSuffix, String inTime, String outStationName, String outStationNo, String outStationNoSuffix, String outTime, int direction, boolean isFromDb) {
        TravelRecordModel model = new TravelRecordModel();
        model.setMobile(AppUserInfoUitl.getInstance().getUserInfo() != null ? AppUserInfoUitl.getInstance().getUserInfo().userMobile : "");
        // The serial number is the current epoch milliseconds written as a decimal string.
        model.setSerialNo(new Date().getTime() + "");
        if (direction == 1) {
            //1入站
            model.setInNumber(inStationNo + inStationNoSuffix);
            // Records that come from the database get a fixed desk-ticket label in place of the
            // station number.
            if (isFromDb) {
                model.setInStationName(inStationName + " " + "(服务台补票)");
            } else {
                model.setInStationName(inStationName + " " + inStationNo + inStationNoSuffix);
            }
            model.setInStationNameTemp(inStationName);
            model.setInTime(inTime);
            model.setMark("01000000");
            Bundle args = new Bundle();
            args.putString("stName", inStationName);
            args.putString("stationId", inStationNo);
            new Handler().postDelayed(new InSuccessRunnable(this, args), 200);
        } else {
            // An exit record also carries the entry fields, so one saved row holds the whole trip;
            // the mark string differs from the entry case.
            model.setOutNumber(outStationNo + outStationNoSuffix);
            if (isFromDb) {
                model.setOutStationName(outStationName + " " + "(服务台补票)");
            } else {
                model.setOutStationName(outStationName + " " + outStationNo + outStationNoSuffix);
            }
            model.setOutStationNameTemp(outStationName);
            model.setOutTime(outTime);
            model.setMark("10000000");
            //补全入站信息
            model.setInNumber(inStationNo + inStationNoSuffix);
            model.setInTime(inTime);
            model.setInStationName(inStationName + " " + inStationNo + inStationNoSuffix);
            model.setInStationNameTemp(inStationName);
            //出站
            Bundle args = new Bundle();
            args.putString("stName", outStationName);
            args.putString("stationId", outStationNo);
            new Handler().postDelayed(new OutSuccessRunnable(this, args), 200);
        }
        model.setCardType(cardType);
        // Tags the record with the current QR index and account token so records can be told apart
        // per card.
        model.setIsFuKa(AppUserInfoUitl.getInstance().getCurrentQrCodeIndex());
        model.setAccountToken(AppUserInfoUitl.getInstance().getCurrentQrCodeAccountToken());
        RidingRecordDao.saveRidingRecord(mActivity, model);
        uploadTravelRecord();
    }

    /**
     * Stops code generation and banner turning while hidden; errors are swallowed so hiding never
     * crashes.
     */
    @Override
    public void fragmentHide() {
        super.fragmentHide();
        try {
            stopBle();
            if (tickBanner != null) {
                tickBanner.stopTurning();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The old library instance is torn down before status is rechecked, so the new pay type starts
     * from a fresh instance.
     */
    @Override
    public void changePayTypeSuccess() {
        stopBle();
        mPresenter.checkUserStatus();
    }

    /**
     * Uses the no-clear notice so the stored QR info survives a time error.
     */
    @Override
    public void QRCodeTimeComeError() {
        showErrorNoClear(getString(R.string.notice), getString(R.string.qrtime_out), getString(R.string.i_know));
    }

    @Override
    public void phoneTimeValidateError() {
        new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.time_error), false, new TimeSetNavigateListener(this)).show();
    }

    /**
     * Crops the bitmap on an io thread with BitmapCropEmitter and delivers the result to
     * ScanBgcBitmapConsumer on the main thread; the subscription goes to the presenter's
     * addDisposable.
     */
    private void cropTicketBgPic(Bitmap bitmap, ImageView imgView) {
        mPresenter.addDisposable(Observable.create(new BitmapCropEmitter(bitmap, imgView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanBgcBitmapConsumer(this)));
    }

    /**
     * Applies the advert set: a skin advert takes priority over banner adverts, and with neither
     * the banner images, skin flag and colours stay as they were.
     */
    @Override
    public void showAdvert(BannerAd noticeAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> bannerAds, BannerAd qrBottomAd, BannerAd cityBottom, BannerAd weChatSkinAd) {
        tickBanner.setVisibility(View.VISIBLE);
        contentLayout.setBackgroundResource(R.color.tick_bgc);
        final ArrayList<BannerAd> topBannerList = new ArrayList<>();
        List<String> imageUrls = new ArrayList<>();
        if (weChatSkinAd != null) {
            // The skin path switches text and icons to white variants; the banner path below
            // restores the dark ones.
            isWeChatSkin = true;
            imageUrls.add(weChatSkinAd.imageUrl);
            topBannerList.add(weChatSkinAd);
            lyChooseTicketType.setBackground(getResources().getDrawable(R.drawable.bg_scan_top_title_white));
            tvQrCodeTitle.setTextColor(getResources().getColor(R.color.white));
            tvBuyTick.setTextColor(getResources().getColor(R.color.white));
            tvBuyTick.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_buy_tick_white), null, null);
            tvRideRecord.setTextColor(getResources().getColor(R.color.white));
            tvRideRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_record_white), null, null);
            tvMyWallet.setTextColor(getResources().getColor(R.color.white));
            tvMyWallet.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_wallet_white), null, null);
            tvUseHelp.setTextColor(getResources().getColor(R.color.white));
            tvChoseSkin.setTextColor(getResources().getColor(R.color.white));
            tvChoseSkin.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_skin_white), null, null);
            ivSj.setImageResource(R.drawable.arrow_down__qrcode_white);
        } else if (bannerAds != null && bannerAds.size() > 0) {
            isWeChatSkin = false;
            topBannerList.addAll(bannerAds);
            for (BannerAd bannerAd : bannerAds) {
                imageUrls.add(bannerAd.imageUrl);
            }
            lyChooseTicketType.setBackground(getResources().getDrawable(R.drawable.bg_scan_top_title_gray));
            tvQrCodeTitle.setTextColor(getResources().getColor(R.color.black_9A));
            tvBuyTick.setTextColor(getResources().getColor(R.color.font_light_black));
            tvBuyTick.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_buy_tick), null, null);
            tvRideRecord.setTextColor(getResources().getColor(R.color.font_light_black));
            tvRideRecord.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_record), null, null);
            tvMyWallet.setTextColor(getResources().getColor(R.color.font_light_black));
            tvMyWallet.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_wallet), null, null);
            tvUseHelp.setTextColor(getResources().getColor(R.color.font_light_black));
            tvChoseSkin.setTextColor(getResources().getColor(R.color.font_light_black));
            tvChoseSkin.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_skin), null, null);
            ivSj.setImageResource(R.drawable.ic_register_arrow_down);
        }
        // Margins are recomputed only when there are images, after isWeChatSkin has been updated,
        // so the ratio matches the chosen skin.
        if (imageUrls.size() > 0) {
            resetSize();
            initMargin();
            // Created once; every page turn reports exposure, monitoring and an event for the
            // banner at the current index, and a bad index is swallowed.
            if (pageChangeListener == null) {
                pageChangeListener = new PageChangeListener(new PageChangeListener.onPageSelectListener() {
                    @Override
                    public void onPageSelectListener(int position) {
                        try {
                            JiCeUtil.getInstance().exposureStatistics(mActivity, topBannerList.get(tickBanner.getCurrentItem()));
                            mPresenter.adMonitor(topBannerList.get(tickBanner.getCurrentItem()).buryingPointModel);
                            MobUtil.onQrTopBannerAdvEvent(mActivity, topBannerList.get(tickBanner.getCurrentItem()).title);
                        } catch (Exception e) {
                        }
                    }
                });
                tickBanner.setOnPageChangeListener(pageChangeListener);
            }
            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, imageUrls).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new BannerItemClickListener(this, topBannerList)).setCanLoop(imageUrls.size() > 1);
            LinearLayout loPageTurningPoint = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams paramPoint = (RelativeLayout.LayoutParams) loPageTurningPoint.getLayoutParams();
            // The page dots sit 5 dp above the title bar with the skin, otherwise a fixed 45 dp
            // from the bottom.
            if (isWeChatSkin) {
                int titleHeight = lyChooseTicketType.getHeight();
                paramPoint.bottomMargin = DimenUtils.dp2px(mActivity, 5) + titleHeight;
            } else {
                paramPoint.bottomMargin = DimenUtils.dp2px(mActivity, 45);
            }
            loPageTurningPoint.setLayoutParams(paramPoint);
            // With a single image both indicator states are transparent, so no dots show.
            if (imageUrls.size() > 1) {
                tickBanner.setPageIndicator(new int[]{R.drawable.shape_circle_whitebg, R.drawable.shape_circle_pinkbg});
            } else {
                tickBanner.setPageIndicator(new int[]{R.color.transparent, R.color.transparent});
            }
        }
        if (noticeAd != null) {
            scrollTextView.setText(noticeAd.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(noticeAd.clickUrl)) {
                scrollTextView.setOnClickListener(new BannerClickListener(this, noticeAd));
            }
            setNewCityPosition();
            // Run after the notice text becomes visible, since showLvBoVisiible hides the
            // authentication icon whenever the scrolling notice is visible.
            showLvBoVisiible();
        }
        if (bgColorAd != null) {
            try {
                // tinyTitle is used as a colour only when it starts with '#'; parseColor throws on
                // a bad value, and the empty catch keeps the tick_bgc background.
                if (!TextUtils.isEmpty(bgColorAd.tinyTitle) && bgColorAd.tinyTitle.startsWith("#")) {
                    contentLayout.setBackgroundColor(Color.parseColor(bgColorAd.tinyTitle));
                }
                if (!TextUtils.isEmpty(bgColorAd.clickUrl)) {
                    contentLayout.setOnClickListener(new BannerClickListener2(this, bgColorAd));
                }
            } catch (Exception e) {
            }
        }
        // A city advert shows the footer menu with its image, falling back to bg_scan_footer when
        // loading fails; without one the menu is made invisible but keeps its space.
        if (cityBottom != null) {
            menuLayout.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(cityBottom.imageUrl).error(R.drawable.bg_scan_footer).into(iv_citypass);
            if (!TextUtils.isEmpty(cityBottom.clickUrl)) {
                menuLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // is_popup "1" shows a confirm dialog first; either way the target order
                        // is clickType "native", then clickUrl as an H5 page, then tinyContent as
                        // an HTML page.
                        if (StringUtils.equals("1", cityBottom.is_popup)) {
                            new MessageDialog(mActivity, getString(R.string.notice), "即将离开Metro大都会，打开其他应用", true, new MessageDialog.OnSelectListener() {
                                @Override
                                public void OnSureClick() {
                                    if (StringUtils.equals(cityBottom.clickType, "native")) {
                                        NavigateManager.startShortcutEntranceAct(mActivity, cityBottom.clickUrl);
                                    } else if (!TextUtils.isEmpty(cityBottom.clickUrl)) {
                                        NavigateManager.startH5PageAct(mActivity, "", cityBottom.clickUrl);
                                        MobUtil.onQrCityPassEvent(mActivity, cityBottom.title);
                                    } else if (!TextUtils.isEmpty(cityBottom.tinyContent)) {
                                        HtmlBean htmlBean = new HtmlBean(cityBottom.tinyTitle, cityBottom.tinyContent);
                                        NavigateManager.startHtmlAct(mActivity, htmlBean);
                                    }
                                }
                            }).showDialog().setCancelValue("取消").setSureValue("确认");
                        } else if (StringUtils.equals(cityBottom.clickType, "native")) {
                            NavigateManager.startShortcutEntranceAct(mActivity, cityBottom.clickUrl);
                        } else if (!TextUtils.isEmpty(cityBottom.clickUrl)) {
                            NavigateManager.startH5PageAct(mActivity, "", cityBottom.clickUrl);
                            MobUtil.onQrCityPassEvent(mActivity, cityBottom.title);
                        } else if (!TextUtils.isEmpty(cityBottom.tinyContent)) {
                            HtmlBean htmlBean = new HtmlBean(cityBottom.tinyTitle, cityBottom.tinyContent);
                            NavigateManager.startHtmlAct(mActivity, htmlBean);
                        }
                    }
                });
            }
            // The guide is considered only when the footer menu is shown.
            showGuideView();
        } else {
            menuLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each background value is either a '#' colour or an image URL; the scan background bitmap
     * goes through cropTicketBgPic and the ticket background loads straight into its view.
     */
    @Override
    public void showBgcScanColoe(String bgUrl, String tickBgUrl, PayChannelModel localPay) {
        if (!TextUtils.isEmpty(bgUrl)) {
            try {
                if (bgUrl.startsWith("#")) {
                    ivScanBgc.setBackgroundColor(Color.parseColor(bgUrl));
                } else {
                    Glide.with(getContext()).load(bgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            cropTicketBgPic(resource, ivScanBgc);
                        }
                    });
                }

            } catch (Exception ex) {

            }
        }
        if (!TextUtils.isEmpty(tickBgUrl)) {
            try {
                if (tickBgUrl.startsWith("#")) {
                    ivTickBgc.setBackgroundColor(Color.parseColor(tickBgUrl));
                } else {
                    Glide.with(mActivity).load(tickBgUrl).into(ivTickBgc);
                }
            } catch (Exception e) {
            }
        }
        // On page 0 with a current QR index of 98 or 99, the label comes from the saved
        // "payTypeModel" when its localQrIndex matches, otherwise from oneticket for 98 or
        // threeticket for 99.
        if (localPay != null && viewPager.getCurrentItem() == 0) {
            if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98) {
                PayChannelModel tempModel = SharePreferenceUtils.getObject("payTypeModel", PayChannelModel.class);
                if (tempModel != null && tempModel.localQrIndex == 98) {
                    tvOneDayTips.setText(!StringUtils.isEmpty(tempModel.name) ? tempModel.name : getString(R.string.oneticket));
                } else {
                    tvOneDayTips.setText(getString(R.string.oneticket));
                }
            } else if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99) {
                PayChannelModel tempModel = SharePreferenceUtils.getObject("payTypeModel", PayChannelModel.class);
                if (tempModel != null && tempModel.localQrIndex == 99) {
                    tvOneDayTips.setText(!StringUtils.isEmpty(tempModel.name) ? tempModel.name : getString(R.string.threeticket));
                } else {
                    tvOneDayTips.setText(getString(R.string.threeticket));
                }
            }
        }
    }

    /**
     * Only page 0 updates; the entry picked by LogStrings.getOffsetFromEnd with -1 supplies logo,
     * tips logo, name and description, and a null or empty list leaves the views unchanged.
     */
    @Override
    public void showPayTepeDialog(List<PayChannelModel> livePayChannelList) {
        if (viewPager.getCurrentItem() == 0) {
            if (livePayChannelList != null && livePayChannelList.size() > 0) {
                PayChannelModel localPayChannelModel = (PayChannelModel) LogStrings.getOffsetFromEnd(livePayChannelList, -1);
                ImageLoaderUtils.display(mActivity, ivPayLogo, localPayChannelModel.entranceLogo, 0, 0);
                ImageLoaderUtils.display(mActivity, ivTipsLogo, localPayChannelModel.entranceTipsLogo, 0, 0);
                tvName.setText(localPayChannelModel.entranceName);
                tvPaySecondTitle.setText(localPayChannelModel.entranceDesc);
            }
        }
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    /**
     * Codes outside the nine-code list go to the notice panel; listed codes show the error inside
     * the current pager page, lock the tabs, and store the code for the adapter and loginOrCharge.
     */
    @Override
    public void showError(String opentitle, String tips, String handletext, String code) {
        viewHome.findViewById(R.id.tvMention).setVisibility(View.GONE);
        try {
            tvSelectCardList.setVisibility(View.GONE);
            flSwitch.setVisibility(View.VISIBLE);
            this.code = code;
            if (!StringUtils.equals("3301", code) &&
                    !StringUtils.equals("3506", code) &&
                    !StringUtils.equals("3504", code) &&
                    !StringUtils.equals("5007", code) &&
                    !StringUtils.equals("6001", code) &&
                    !StringUtils.equals("5008", code) &&
                    !StringUtils.equals("6003", code) &&
                    !StringUtils.equals("5009", code) &&
                    !StringUtils.equals("5004", code)) {
                showError(opentitle, tips, handletext);
            } else {
                if (viewPager.getCurrentItem() == 0) {
                    if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 0) {
                        // On page 0 with QR index 0, swiping is locked so the user stays on the
                        // failing page.
                        viewPager.setNoScroll(true);
                    } else {
                        if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 0) {
                            viewPager.setNoScroll(false);
                        }
                    }
                    viewHome.findViewById(R.id.tvTips2).setVisibility(View.GONE);
                    // The live code is destroyed but not nulled, so the instance stays until
                    // stopBle.
                    if (shqrCode != null) {
                        shqrCode.destroyQRCode();
                    }
                    ((TextView) viewHome.findViewById(R.id.tvFamilyOpen)).setText(handletext);
                    ((TextView) viewHome.findViewById(R.id.tvTips)).setText(tips);
                    TextView view = viewHome.findViewById(R.id.tvFamilyOpen);
                    // An empty handle text hides the action button instead of showing an empty
                    // one.
                    if (TextUtils.isEmpty(handletext)) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                    // The action dispatches on the captured code: listed repayment codes go to
                    // their presenter flows, and "3301" or "3506" go to balance recharge or the
                    // union balance flow depending on the pay type check.
                    view.setOnClickListener(v -> {
                        if (StringUtils.equals("3504", code)) {
                            if (AppUserInfoUitl.getInstance().getMetroPayType().equals("metropay")) {
                                NavigateManager.startBalanceRechargeAct(mActivity, "0");
                            } else {
                                viewFamily.findViewById(R.id.layNoOpen).setVisibility(View.GONE);
                                viewFamily.findViewById(R.id.layScanCode).setVisibility(View.VISIBLE);
                            }
                        } else if (!StringUtils.equals("3301", code) && !StringUtils.equals("3506", code)) {
                            if (StringUtils.equals("5007", code)) {
                                if (AppUserInfoUitl.getInstance().getMetroPayType().equals("metropay")) {
                                    NavigateManager.startBalanceRechargeAct(mActivity, "0");
                                } else if (AppUserInfoUitl.getInstance().getMetroPayType().equals("wechatmetropay")) {
                                    mPresenter.wechatRepayment();
                                } else {
                                    NavigateManager.startMyWalletAct(mActivity);
                                }
                            } else if (StringUtils.equals("5008", code)) {
                                mPresenter.toUnionpay("repay");
                            } else if (StringUtils.equals("6003", code)) {
                                mPresenter.toUnionpay("cmbMakeUpFare");
                            } else if (StringUtils.equals("5009", code)) {
                                mPresenter.suNingRepayment();
                            } else if (StringUtils.equals("5004", code)) {
                                mPresenter.jingdongRepay();
                            } else if (StringUtils.equals("6001", code)) {
                                mPresenter.toUnionpay("taldeLiaRefund");
                            } else if (StringUtils.equals("5004", code)) {
                                mPresenter.jingdongRepay();
                            } else if (StringUtils.equals("3526", code)) {
                                //激活
                                if (dayTicketRecordModel != null) {
                                    new MessageDialog(mActivity, getString(R.string.notice), String.format(getString(R.string.activeDayTickTips2), dayTicketRecordModel.cardName, StringUtils.equals(dayTicketRecordModel.cardType, "01") ? "24" : "72"), true, new MessageDialog.OnSelectListener() {
                                        @Override
                                        public void OnSureClick() {
                                            mPresenter.activeDay(dayTicketRecordModel);
                                        }
                                    }).showDialog()
                                            .setCancelValue(getString(R.string.ithink))
                                            .setSureValue(getString(R.string.activeDayTickTips3));
                                } else {
                                    NavigateManager.startCardPackageListAct(mActivity);
                                }
                            } else if (StringUtils.equals("8002", code)) {
                                NavigateManager.startCardPackageListAct(mActivity);
                            }
                        } else if (AppUserInfoUitl.getInstance().getMetroPayType().equals("metropay")) {
                            NavigateManager.startBalanceRechargeAct(mActivity, "0");
                        } else if (LogStrings.isMetroPayType("unionmetropay")) {
                            mPresenter.toUnionpay("balance");
                        }
                    });
                    // Turns off tab clicks and installs a guard that only shows a message when tab
                    // 1 is picked; the text for "3301" and "3506" differs from the one for other
                    // codes.
                    slidingTab.setClickChange(false);
                    slidingTab.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            if (position == 1) {
                                if (!StringUtils.equals("3301", code) && !StringUtils.equals("3506", code)) {
                                    showMsg("单人票当前显示有误，请先按照提示处理完成后，再使用同行票功能");
                                } else {
                                    showMsg(getString(R.string.no_family_tips0));
                                }
                            }
                        }

                        @Override
                        public void onTabReselect(int position) {

                        }
                    });
                } else {
                    // On page 1 the same error handling targets the family page and also hides the
                    // card switcher.
                    flSwitch.setVisibility(View.GONE);
                    viewFamily.findViewById(R.id.tvTips2).setVisibility(View.GONE);
                    if (shqrCode != null) {
                        shqrCode.destroyQRCode();
                    }
                    ((TextView) viewFamily.findViewById(R.id.tvFamilyOpen)).setText(handletext);
                    ((TextView) viewFamily.findViewById(R.id.tvTips)).setText(tips);
                    TextView view = viewFamily.findViewById(R.id.tvFamilyOpen);
                    if (TextUtils.isEmpty(handletext)) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                    view.setOnClickListener(v -> {
                        if (StringUtils.equals("3504", code)) {
                            if (AppUserInfoUitl.getInstance().getMetroPayType().equals("metropay")) {
                                NavigateManager.startBalanceRechargeAct(mActivity, "0");
                            } else {
                                viewFamily.findViewById(R.id.layNoOpen).setVisibility(View.GONE);
                                viewFamily.findViewById(R.id.layScanCode).setVisibility(View.VISIBLE);
                            }
                        } else if (!StringUtils.equals("3301", code) && !StringUtils.equals("3506", code)) {
                            if (StringUtils.equals("5007", code)) {
                                if (AppUserInfoUitl.getInstance().getMetroPayType().equals("metropay")) {
                                    NavigateManager.startBalanceRechargeAct(mActivity, "0");
                                } else if (AppUserInfoUitl.getInstance().getMetroPayType().equals("wechatmetropay")) {
                                    mPresenter.wechatRepayment();
                                } else {
                                    NavigateManager.startMyWalletAct(mActivity);
                                }
                            } else if (StringUtils.equals("5008", code)) {
                                mPresenter.toUnionpay("repay");
                            } else if (StringUtils.equals("6003", code)) {
                                mPresenter.toUnionpay("cmbMakeUpFare");
                            } else if (StringUtils.equals("5009", code)) {
                                mPresenter.suNingRepayment();
                            } else if (StringUtils.equals("5004", code)) {
                                mPresenter.jingdongRepay();
                            } else if (StringUtils.equals("6001", code)) {
                                mPresenter.toUnionpay("taldeLiaRefund");
                            } else if (StringUtils.equals("5004", code)) {
                                mPresenter.jingdongRepay();
                            } else if (StringUtils.equals("3526", code)) {
                                //激活
                                if (dayTicketRecordModel != null) {
                                    new MessageDialog(mActivity, getString(R.string.notice), String.format(getString(R.string.activeDayTickTips2), dayTicketRecordModel.cardName, StringUtils.equals(dayTicketRecordModel.cardType, "01") ? "24" : "72"), true, new MessageDialog.OnSelectListener() {
                                        @Override
                                        public void OnSureClick() {
                                            mPresenter.activeDay(dayTicketRecordModel);
                                        }
                                    }).showDialog()
                                            .setCancelValue(getString(R.string.ithink))
                                            .setSureValue(getString(R.string.activeDayTickTips3));
                                } else {
                                    NavigateManager.startCardPackageListAct(mActivity);
                                }
                            } else if (StringUtils.equals("8002", code)) {
                                NavigateManager.startCardPackageListAct(mActivity);
                            }
                        } else if (AppUserInfoUitl.getInstance().getMetroPayType().equals("metropay")) {
                            NavigateManager.startBalanceRechargeAct(mActivity, "0");
                        } else if (LogStrings.isMetroPayType("unionmetropay")) {
                            mPresenter.toUnionpay("balance");
                        }
                    });
                }
                // Forces both pages to be rebuilt; because code is now a listed one,
                // instantiateItem shows the not-open layout.
                myPagerAdapter.notifyDataSetChanged();
            }
            // Stored as the tag that loginOrCharge reads when the notice button is tapped; any
            // exception above is swallowed before this is reached.
            tvNoticeHandle.setTag(code);
        } catch (Exception e) {
        }
    }

    /**
     * Server-described error for page 0: status 2 makes the adapter keep the warning layout, and
     * texts and the button come from qrButtonModel; a null model throws inside the try and is
     * swallowed, leaving the panel partly updated.
     */
    @Override
    public void showError(UQrCodeRes uQrCodeRes) {
        isAliPayQrCodeStatus = 2;
        try {
            tvSelectCardList.setVisibility(View.GONE);
            flSwitch.setVisibility(View.VISIBLE);
            if (viewPager.getCurrentItem() == 0) {
                if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 0) {
                    viewPager.setNoScroll(true);
                }
                if (viewHome != null) {
                    viewHome.findViewById(R.id.layNoOpen).setVisibility(View.VISIBLE);
                    viewHome.findViewById(R.id.layScanCode).setVisibility(View.GONE);
                }
                ((ImageView) viewHome.findViewById(R.id.ivQrStatus)).setImageResource(R.drawable.ic_warning);
                ((TextView) viewHome.findViewById(R.id.tvTips)).setText(uQrCodeRes.qrButtonModel.title);
                if (TextUtils.isEmpty(uQrCodeRes.qrButtonModel.msg)) {
                    ((TextView) viewHome.findViewById(R.id.tvTips2)).setVisibility(View.GONE);
                } else {
                    ((TextView) viewHome.findViewById(R.id.tvTips2)).setText(uQrCodeRes.qrButtonModel.msg);
                    ((TextView) viewHome.findViewById(R.id.tvTips2)).setVisibility(View.VISIBLE);
                }
                // Content type "msg" also destroys the live code; for other types the library
                // keeps running behind the message.
                if (uQrCodeRes.qrButtonModel.contentType.equals("msg")) {
                    if (shqrCode != null) {
                        shqrCode.destroyQRCode();
                    }
                } else {
                    if (uQrCodeRes.qrButtonModel.contentType.equals("qrcode")) {
                    }
                }
                if (uQrCodeRes.qrButtonModel.qrCodeButtonModel != null) {
                    UQrCodeRes.QrButtonModelBean.QrCodeButtonModelBean buttonModel = uQrCodeRes.qrButtonModel.qrCodeButtonModel;
                    TextView view = viewHome.findViewById(R.id.tvFamilyOpen);
                    if (TextUtils.isEmpty(buttonModel.buttonName)) {
                        view.setVisibility(View.GONE);
                        view.setText("");
                    } else {
                        view.setVisibility(View.VISIBLE);
                        view.setText(buttonModel.buttonName);
                    }
                    // The mention line is shown only when there is mention text, and otherwise
                    // hidden.
                    if (!TextUtils.isEmpty(uQrCodeRes.qrButtonModel.mention)) {
                        viewHome.findViewById(R.id.tvMention).setVisibility(View.VISIBLE);
                        ((TextView) viewHome.findViewById(R.id.tvMention)).setText(uQrCodeRes.qrButtonModel.mention);
                    } else {
                        viewHome.findViewById(R.id.tvMention).setVisibility(View.GONE);
                    }
                    // QrButtonClickListener receives the button model, so the button's behaviour
                    // comes from the server response.
                    view.setOnClickListener(new QrButtonClickListener(this, buttonModel));
                    slidingTab.setClickChange(false);
                    slidingTab.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            if (position == 1) {
                                // The tab guard reads errCode from the captured response to choose
                                // between the two messages, matching the four-argument showError.
                                if (!StringUtils.equals("3301", uQrCodeRes.errCode) && !StringUtils.equals("3506", uQrCodeRes.errCode)) {
                                    showMsg("单人票当前显示有误，请先按照提示处理完成后，再使用同行票功能");
                                } else {
                                    showMsg(getString(R.string.no_family_tips0));
                                }
                            }
                        }

                        @Override
                        public void onTabReselect(int position) {

                        }
                    });
                }
            }
            myPagerAdapter.notifyDataSetChanged();
            tvNoticeHandle.setTag(uQrCodeRes.errCode);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the notice panel, marks the code as not showable and clears the library's QR info, so
     * no stale code stays on screen.
     */
    @Override
    public void showError(String opentitle, String tips, String handletext) {
        isCanShowQrcode = false;
        showFamilyVisible();
        if (!TextUtils.isEmpty(handletext)) {
            tvNoticeHandle.setVisibility(View.VISIBLE);
        } else {
            tvNoticeHandle.setVisibility(View.GONE);
        }
        layNotice.setVisibility(View.VISIBLE);
        tvNoticeTitle.setText(opentitle);
        tvNoticeTips.setText(tips);
        tvNoticeHandle.setText(handletext);
        if (shqrCode != null) {
            shqrCode.setMetroQrCodeInfo(null);
        }
    }

    /**
     * Same panel as showError with three arguments but keeps the library's QR info; used for the
     * QR time error.
     */
    public void showErrorNoClear(String opentitle, String tips, String handletext) {
        isCanShowQrcode = false;
        showFamilyVisible();
        if (!TextUtils.isEmpty(handletext)) {
            tvNoticeHandle.setVisibility(View.VISIBLE);
        } else {
            tvNoticeHandle.setVisibility(View.GONE);
        }
        layNotice.setVisibility(View.VISIBLE);
        tvNoticeTitle.setText(opentitle);
        tvNoticeTips.setText(tips);
        tvNoticeHandle.setText(handletext);
    }

    /**
     * One dialog is reused: it is shown only when hidden and its text is replaced, so repeated
     * errors update one dialog instead of stacking new ones.
     */
    @Override
    public void showDialog(String msg) {
        if (messageDialog == null) {
            messageDialog = new MessageDialog(mActivity, getString(R.string.notice), msg, false, null);
        }
        if (!messageDialog.isShowing()) {
            messageDialog.showDialog();
        }
        messageDialog.setMsgValue(msg);
    }

    /**
     * Built once; choosing another account stops the current code and restarts the login check so
     * a code for the new account is generated.
     */
    @Override
    public void showFamilyDialog(List<FamilyAccountModel> data) {
        if (familyDialog == null) {
            familyDialog = new SwitchPayTypeFamilyDialog(mActivity, new SwitchPayTypeFamilyDialog.onChangeFuKaListener() {
                @Override
                public void onChangeFuKaListener() {
                    stopBle();
                    mPresenter.checkIsLogin();
                }
            });
        }
        familyDialog.show();
        familyDialog.update(data);
    }

    /**
     * Built once with a listener that checks in order: same type, an unfinished entry ride, a
     * ticket limit, an active day ticket; only then does it bind the new pay type.
     */
    @Override
    public void showPaySetList(ArrayList<MetropayType> metropayTypes, String ticketLimit) {
        if (metroPayTypeDialog == null) {
            metroPayTypeDialog = new SwitchMetroPayTypeDialog(mActivity, new SwitchMetroPayTypeDialog.onChangePayTypeListener() {
                @Override
                public void onSelectMetroPayType(MetropayType metropayType) {
                    if (StringUtils.equals(metropayType.code, AppUserInfoUitl.getInstance().getMetroPayType())) {
                        return;
                    }
                    if (RidingRecordDao.checkLastIsIn(mActivity)) {
                        //还有未完成出站关联的进站时，不可更改支付方式
                        new MessageDialog(mActivity, mActivity.getString(R.string.notice), mActivity.getString(R.string.payset_nocompletetravel_tips), false, null).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(ticketLimit)) {
                        new MessageDialog(mActivity, getString(R.string.notice), ticketLimit, false, null).showDialog().setSureValue(getString(R.string.i_know));
                        return;
                    }
                    // The day-ticket record is looked up under the mobile key in
                    // SharePreferenceUtils first, then in ACache, whose errors are ignored.
                    DayTickBean dayTickBean = SharePreferenceUtils.getObject(AppUserInfoUitl.getInstance().getMobile(), DayTickBean.class);
                    if (dayTickBean == null) {
                        try {
                            dayTickBean = (DayTickBean) ACache.get(MyApp.getInstance()).getAsObject(AppUserInfoUitl.getInstance().getMobile());
                        } catch (Exception e) {
                        }
                    }
                    // Index 98 or 99 means an active day ticket; the confirm button of this dialog
                    // stays put, and the cancel button is the one that goes ahead with the switch.
                    if (dayTickBean != null && (dayTickBean.qrCodeIndex == 98 || dayTickBean.qrCodeIndex == 99)) {
                        new MessageDialog(mActivity, getString(R.string.notice), dayTickBean.qrCodeIndex == 98 ? "当前渠道有使用中一日票，切换支付方式后将无法使用当前支付方式日票继续乘车。" : "当前渠道有使用中三日票，切换支付方式后将无法使用当前支付方式日票继续乘车。", true, null)
                                .showDialog().setSureValue("再想想").setCancelValue("继续切换")
                                .setOnCancelListener(new MessageDialog.OnCancelListener() {
                                    @Override
                                    public void OnCancelClick() {
                                        mPresenter.bindMetropayAccount(metroPayTypeDialog, metropayType.code);
                                    }
                                });
                        return;
                    }
                    mPresenter.bindMetropayAccount(metroPayTypeDialog, metropayType.code);
                }

                // Routes by the pay type check: union balance, union or wechat channel, or the
                // charge-back screen for anything else.
                @Override
                public void onSelectUnionMetroPayShunXu() {
                    if (LogStrings.isMetroPayType("unionmetropay")) {
                        mPresenter.toUnionpayBalance();
                    } else if (LogStrings.isMetroPayType("wechatmetropay")) {
                        mPresenter.toUnionpayOrWechatPayChannel();
                    } else {
                        NavigateManager.startChargeBackAct(mActivity);
                    }
                }
            });
        }
        metroPayTypeDialog.show();
        metroPayTypeDialog.update(metropayTypes);
    }

    /**
     * The four panels are exclusive, so callers hide all of them here and then show the one they
     * need.
     */
    public void setAllGone() {
        layHelp.setVisibility(View.GONE);
        layOpen.setVisibility(View.GONE);
        layNotice.setVisibility(View.GONE);
        layScan.setVisibility(View.GONE);
    }

    @Override
    public void showHelp() {
        setAllGone();
        layHelp.setVisibility(View.VISIBLE);
    }

    @Override
    public void openRide() {
        NavigateManager.startOpenRidingAct(mActivity);
    }

    /**
     * Rebuilds the nearby-station card: each comma-separated line becomes a 22 dp circle badge, 6
     * dp apart, tinted with that line's colour; a null lines value throws at split.
     */
    @Override
    public void showStationDetail(StationSimpleRsp rsp) {
        ((View) rlNear.getParent()).setVisibility(View.VISIBLE);
        rlNear.setVisibility(View.VISIBLE);
        ivShadow.setVisibility(View.VISIBLE);
        tvStName.setText(rsp.stationName);
        String[] allLines = rsp.lines.split(",");
        if (allLines != null) {
            layAllLines.removeAllViews();
            for (String no : allLines) {
                Drawable drawable = getResources().getDrawable(R.drawable.circle_gray_18);
                TextView tvLine = new TextView(mActivity);
                LinearLayout.LayoutParams paramTextView = new LinearLayout.LayoutParams(DimenUtils.dp2px(mActivity, 22), DimenUtils.dp2px(mActivity, 22));
                paramTextView.leftMargin = DimenUtils.dp2px(mActivity, 6);
                tvLine.setBackgroundResource(R.drawable.circle_gray_18);
                tvLine.setTextColor(getResources().getColor(R.color.bg_white));
                tvLine.setText(ResourceUtils.getLineNo(no));
                tvLine.setGravity(Gravity.CENTER);
                tvLine.setLayoutParams(paramTextView);
                tvLine.setBackground(DrawableTintUtil.tintDrawable(drawable, getResources().getColor(ResourceUtils.getLineColor(no))));
                layAllLines.addView(tvLine);
            }
        }
        // A non-empty limit shows the blocking icon for the closed-station text and the crowded
        // icon for any other value; an empty limit shows the normal in-out icon.
        if (!TextUtils.isEmpty(rsp.limit)) {
            ivLimit.setVisibility(View.VISIBLE);
            if ("封站".equals(rsp.limit)) {
                ivLimit.setImageResource(R.drawable.ic_blocking);
            } else {
                ivLimit.setImageResource(R.drawable.ic_corwed);
            }
        } else {
            ivLimit.setVisibility(View.VISIBLE);
            ivLimit.setImageResource(R.drawable.ic_inout);
        }
        if (!TextUtils.isEmpty(rsp.open)) {
            ivStationOpen.setImageResource(R.drawable.ic_allcan);
        } else {
            ivStationOpen.setImageResource(R.drawable.ic_somecan);
        }
    }

    /**
     * Set by resetSize once margins have been applied from a measured height.
     */
    private boolean isResetSized;

    /**
     * After 200 ms, and only if still attached, lowers the scan block to 20 dp above the banner
     * bottom; for 1080 px at density 3 that is 577 - 60 = 517 px, then the city label is placed
     * and shown.
     */
    @Override
    public void showNewCityTips(String city) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                double _p = isWeChatSkin?1.62:1.87;
                int topMargin = (int) (screenWidth / _p);
                FrameLayout.LayoutParams paramLayScan = (FrameLayout.LayoutParams) layScan.getLayoutParams();
                paramLayScan.topMargin = topMargin - DimenUtils.dp2px(mActivity, 20);
                layScan.setLayoutParams(paramLayScan);
                setNewCityPosition();
                tvNewCity.setVisibility(View.VISIBLE);
                tvNewCity.setText(city);
            }
        }, 200);
    }

    /**
     * "0028" is not a listed error code, so the rebuilt pages show the scan layout; the stored
     * flag picks a local code or clears the info and runs the day-ticket expiry check.
     */
    @Override
    public void showTimeOut() {
        code = "0028";
        if (shqrCode != null) {
            if (isNeedFailShowQrCode) {
                shqrCode.showLocalQrCode();
            } else {
                shqrCode.setMetroQrCodeInfo(null);
                showDayTimeOut24Dialog();
            }
        }
        myPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUnionPayBalance(String url) {
        if (!TextUtils.isEmpty(url)) {
            NavigateManager.startH5PageAct(getActivity(), "", url);
        }
    }

    /**
     * The card switcher is always shown on page 0; on page 1 it is hidden when the active-family
     * value is 0 or -2, and otherwise follows the scan panel's visibility.
     */
    @Override
    public void showFamilyVisible() {
        myPagerAdapter.notifyDataSetChanged();
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            flSwitch.setVisibility(View.VISIBLE);
        } else {
            if (AppUserInfoUitl.getInstance().getActiveFamily() == 0 || AppUserInfoUitl.getInstance().getActiveFamily() == -2) {
                flSwitch.setVisibility(View.GONE);
            } else {
                if (layScan.getVisibility() == View.VISIBLE) {
                    flSwitch.setVisibility(View.VISIBLE);
                } else {
                    flSwitch.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Starts the upload service only when storage write permission is reported as granted.
     */
    public void uploadTravelRecord() {
        if (mActivity != null) {
            new RxPermissions(mActivity);
        }
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            NavigateManager.startUploadService(getActivity());
        }
    }

    /**
     * Day-ticket indexes 98 and 99 hide the tabs, show the day label and lock swiping; any other
     * index restores them.
     */
    @Override
    public void showQrCode() {
        if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() != 98 && AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() != 99) {
            viewPager.setNoScroll(false);
            slidingTab.setVisibility(View.VISIBLE);
            tvOneDayTips.setVisibility(View.GONE);
        } else {
            slidingTab.setVisibility(View.GONE);
            tvOneDayTips.setVisibility(View.VISIBLE);
            viewPager.setNoScroll(true);
        }
        // Loading "" makes Glide show the placeholder, so the default pay logo is the placeholder
        // picked by the pay type check.
        if (LogStrings.isMetroPayType("metropay")) {
            Glide.with(mActivity).load("").placeholder(R.drawable.ic_change_alipay).into(ivDefaultPayLogo);
        } else if (LogStrings.isMetroPayType("wechatmetropay")) {
            Glide.with(mActivity).load("").placeholder(R.drawable.ic_change_wx).into(ivDefaultPayLogo);
        } else if (LogStrings.isMetroPayType("unionmetropay")) {
            Glide.with(mActivity).load("").placeholder(R.drawable.ic_change_union).into(ivDefaultPayLogo);
        }
        myPagerAdapter.notifyDataSetChanged();
        vMore.setVisibility(View.VISIBLE);
        setAllGone();
        // Posts ScreenBrightnessMax(true) on EventBus when the scan panel is shown.
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        layScan.setVisibility(View.VISIBLE);
        // showNickName sets payType before qrCodePermission leads to doGetQrCode, which reads it.
        showNickName();
        qrCodePermission();
    }

    /**
     * Library callback with a new code image and status 0, 1 or 2; it updates the prompt text,
     * loads the bytes into the current page and then runs the offline and expiry checks.
     */
    @Override
    public void showQrCode(String bleCode, byte[] bitmap, int status) {
        isCanShowQrcode = true;
        final Handler handler = new Handler();
        final Runnable debugTipsRunnable = new Runnable() {
            @Override
            public void run() {
                if (tvQrCodeTitle != null && tvQrCodeTip != null) {
                    tvQrCodeTitle.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_title)));
                    tvQrCodeTip.setText(htmlUtil(getString(R.string.scan_code_tips_in)));
                    tvQrCodeTip.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        };
        switch (status) {
            //ready enter station
            case 0: {
                if (tvQrCodeTitle != null && tvQrCodeTip != null) {
                    tvQrCodeTitle.setText(Html.fromHtml(mActivity.getResources().getString(R.string.scan_code_title)));
                    tvQrCodeTip.setText(htmlUtil(getString(R.string.scan_code_tips_in)));
                    tvQrCodeTip.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                break;
            }
            //inside station
            case 1: {
                if (tvQrCodeTitle != null && tvQrCodeTip != null) {
                    String str = getString(R.string.scan_code_tips_in_titile);
                    tvQrCodeTip.setText(htmlUtil(str));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_scan_tips_shape);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvQrCodeTip.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                handler.removeCallbacks(debugTipsRunnable);
                break;
            }
            //out station
            case 2: {
                if (tvQrCodeTitle != null && tvQrCodeTip != null) {
                    String str = getString(R.string.scan_code_tips_out_titile);
                    tvQrCodeTip.setText(htmlUtil(str));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_scan_tips_shape);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvQrCodeTip.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                // For status 2 the prompt goes back to the entry texts after 3 s through
                // debugTipsRunnable.
                handler.postDelayed(debugTipsRunnable, 3000);
                break;
            }
        }

        try {
            // Loads the bytes at 200 dp with the scan_ray placeholder; if the pager has not yet
            // set imgScanCode it retries once after 300 ms and then gives up.
            if (imgScanCode != null && mActivity != null) {
                Glide.with(mActivity).load(bitmap).override(DimenUtils.dp2px(mActivity, 200), DimenUtils.dp2px(mActivity, 200)).placeholder(R.drawable.scan_ray).into(imgScanCode);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (imgScanCode != null) {
                            Glide.with(mActivity).load(bitmap).override(DimenUtils.dp2px(mActivity, 200), DimenUtils.dp2px(mActivity, 200)).placeholder(R.drawable.scan_ray).into(imgScanCode);
                        }
                    }
                }, 300);

            }
        } catch (Exception e) {
        }
        showDayOfflineDialog();
    }

    /**
     * Device-check callback: 0 dismisses the Bluetooth tip, 1, 2, 4 and 5 show notice dialogs, 3
     * asks the system to enable Bluetooth, and 6 shows a non-cancellable dialog that opens NFC
     * settings.
     */
    @Override
    public void OnCheckDevice(int resultCode) {
        switch (resultCode) {
            case 0:
                if (blueToothStatusTipDialog != null && blueToothStatusTipDialog.isShowing()) {
                    blueToothStatusTipDialog.dismiss();
                }
                break;
            case 1:
                new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.system_notice), false, null).show();
                break;
            case 2:
                new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.not_support), false, null).show();
                break;
            case 3:
                try {
                    // The request is skipped after the user has once cancelled it;
                    // onActivityResult records that choice.
                    if (!BLUETOOTH_OPEN_DENIED) {
                        if (!isAdded()) {
                            return;
                        }
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, REQUEST_CODE_BLUETOOTH_ON);
                        BLUETOOTH_OPEN_DENIED = false;
                    }
                } catch (Exception ex) {

                }
                break;
            case 4:
                new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.not_support), false, null).show();
                break;
            case 5:
                new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.not_support), false, null).show();
                break;
            case 6:
                try {
                    if (!isAdded() || mActivity == null) {
                        return;
                    }
                    Dialog dialog = (new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.nfc_notice), false, new MessageDialog.OnSelectListener() {
                        @Override
                        public void OnSureClick() {
                            try {
                                mActivity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
                            } catch (Exception ex) {

                            }
                        }
                    }));
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } catch (Exception ex) {

                }
                break;
        }
    }

    /**
     * State callback: 1 dismisses the tip, 2 shows the open-failed dialog, and 3 shows the tip
     * unless the dialog's activity is finishing.
     */
    @Override
    public void OnBlueToothStateChange(int resultCode) {
        switch (resultCode) {
            case 1:
                if (blueToothStatusTipDialog != null && blueToothStatusTipDialog.isShowing()) {
                    blueToothStatusTipDialog.dismiss();
                }
                break;
            case 2:
                showDialog(getString(R.string.bluetooth_openfail));
                break;
            case 3:
                try {
                    if (blueToothStatusTipDialog != null && !blueToothStatusTipDialog.isShowing() && !((Activity) blueToothStatusTipDialog.getContext()).isFinishing()) {
                        blueToothStatusTipDialog.show();
                    }
                } catch (Exception ex) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnBlueToothQrCodeShowDefault() {
        if (imgScanCode != null) {
            imgScanCode.setImageResource(R.drawable.scan_ray);
        }
    }

    @Override
    public void OnBlueToothQrCodeInVisible() {
        if (imgScanCode != null) {
            imgScanCode.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void OnBlueToothQrCodeVisible() {
        if (imgScanCode != null) {
            imgScanCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Advertise results 5 and 7 both show the Bluetooth notice; other values are ignored.
     */
    @Override
    public void OnBlueToothAdvertiseStateChange(int resultCode) {
        switch (resultCode) {
            case 5:
                showDialog(getString(R.string.bluetooth_notice));
                break;
            case 7:
                showDialog(getString(R.string.bluetooth_notice));
                break;
            default:
                break;
        }
    }

    /**
     * Resetting isOnce when hidden lets the next show re-run the permission requests in
     * qrCodePermission.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isOnce = false;
        }
    }

    /**
     * Destroys the library instance when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "乘车界面 Destroy");
        super.onDestroy();
        if (shqrCode != null) {
            shqrCode.destroyQRCode();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Request 1000 reloads the other-city list only while the switch dialog is still showing; the
     * Bluetooth result updates BLUETOOTH_OPEN_DENIED and, on cancel, shows the default image and
     * the tip dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (switchDialog != null) {
                if (switchDialog.isShowing()) {
                    mPresenter.getOtherCityOpenList();
                }
            }
        }
        switch (requestCode) {
            case REQUEST_CODE_BLUETOOTH_ON:
                switch (resultCode) {
                    // 点击确定按钮
                    case Activity.RESULT_OK:
                        BLUETOOTH_OPEN_DENIED = false;
                        break;
                    // 点击取消按钮或点击返回键
                    case Activity.RESULT_CANCELED:
                        BLUETOOTH_OPEN_DENIED = true;
                        OnBlueToothQrCodeShowDefault();
                        if (blueToothStatusTipDialog != null && !blueToothStatusTipDialog.isShowing()) {
                            blueToothStatusTipDialog.show();
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Full teardown: stop, destroy and null the instance, so the next doGetQrCode builds a new
     * one; the image goes back to scan_ray.
     */
    @Override
    public void stopBle() {
        PERMISSION_DENIED = false;
        if (shqrCode != null) {
            shqrCode.stopQRCode();
        }
        if (shqrCode != null) {
            shqrCode.destroyQRCode();
            shqrCode = null;
        }
        if (imgScanCode != null) {
            imgScanCode.setImageResource(R.drawable.scan_ray);
        }
    }

    /**
     * Shared ButterKnife click handler; the open-riding and notice-handle buttons both go through
     * loginOrCharge, which reads their text and tag.
     */
    @OnClick({R.id.tvNoticeHandle, R.id.tvOpenRiding, R.id.tvKnow, R.id.tvUseHelp, R.id.tvChoseSkin, R.id.tvMyWallet,
            R.id.tvRideRecord, R.id.vMore, R.id.layQrcode, R.id.layOpen, R.id.layNotice, R.id.ll_select_qrcode,
            R.id.rlNear, R.id.tvNewCity, R.id.tvCardEnter, R.id.tvSelectCardList, R.id.flSwitch, R.id.tvBuyTick,
            R.id.flChangePayType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flChangePayType:
                mPresenter.getPaySetList();
                break;
            case R.id.flSwitch:
                // The switcher opens the new card list on page 0 and loads the family accounts on
                // page 1.
                if (viewPager.getCurrentItem() == 0) {
                    NavigateManager.startCardPackageNewListAct(mActivity);
                } else if (viewPager.getCurrentItem() == 1) {
                    mPresenter.getFamilyList();
                }
                break;
            case R.id.ll_select_qrcode:
                // Loads the other-city list only when isOpenMetropay is "1", but always hides the
                // new-city label.
                if (StringUtils.equals(AppUserInfoUitl.getInstance().getUserInfo().isOpenMetropay, "1")) {
                    mPresenter.getOtherCityOpenList();
                }
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvBuyTick:
                NavigateManager.startCardPackageNewListAct(mActivity);
                break;
            case R.id.tvOpenRiding:
                loginOrCharge(view);
                break;
            case R.id.tvRideRecord:
                NavigateManager.startRidingRecordAct(mActivity, CityCode.CityCodeSh.getCityCode() + "");
                break;
            case R.id.tvUseHelp:
                mPresenter.getKeFuUrl();
                break;
            case R.id.tvNoticeHandle:
                loginOrCharge(view);
                break;
            case R.id.vMore:
                menu.setShowQrCode(isCanShowQrcode);
                menu.showDialog();
                break;
            case R.id.rlNear:
                NavigateManager.startStationDetailsAct(mActivity, tvStName.getText().toString().trim());
                break;
            case R.id.tvChoseSkin:
                NavigateManager.startChangeSkinAct(mActivity);
                break;
            case R.id.tvMyWallet:
                NavigateManager.startMyWalletAct(mActivity);
                break;
            case R.id.tvKnow:
                // Clears the help flag on the user info, then rechecks status so the QR flow
                // resumes.
                AppUserInfoUitl.getInstance().getUserInfo().isShowHelp = false;
                LogUtil.d(TAG, "点击帮助页的我知道了刷新二维码");
                mPresenter.checkUserStatus();
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;
            case R.id.tvSelectCardList:
                NavigateManager.startCardPackageListAct(mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Kept by showDayActive for the "3526" activation handlers.
     */
    DayTicketRecordModel dayTicketRecordModel;

    /**
     * A record gives code "3526" and none gives "8002"; neither is a listed code, so both reach
     * the notice panel with the code as its button tag.
     */
    @Override
    public void showDayActive(DayTicketRecordModel dayTicketRecordModel) {
        if (dayTicketRecordModel != null) {
            this.dayTicketRecordModel = dayTicketRecordModel;
            showError(getString(R.string.pleasenotethat), getString(R.string.dayNoActiveTips), getString(R.string.goactived), "3526");
        } else {
            showError(getString(R.string.pleasenotethat), getString(R.string.dayNoActiveTips), getString(R.string.goactived), "8002");
        }
        // showError hides the card-list link, so it is shown again afterwards.
        tvSelectCardList.setVisibility(View.VISIBLE);
    }

    /**
     * After 200 ms, places the city label 45 dp above the sum of the title, title bar and scan
     * block tops, starting at half the screen width; errors are swallowed.
     */
    public void setNewCityPosition() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    param.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    param.leftMargin = dm.widthPixels / 2;
                    tvNewCity.setLayoutParams(param);
                } catch (Exception ex) {
                }
            }
        }, 200);
    }

    /**
     * Closes the family dialog when a ClickHomeTick event arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FamilyDialogDismiss(EventManager.ClickHomeTick clickHomeTick) {
        if (familyDialog != null) {
            familyDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChangeSkinEvent(EventManager.ChangeWeChatSkin changeWeChatSkin) {
    }

    /**
     * With status 1 the authentication icon shows, limited to QR index 0 under the "metropay"
     * check; a visible scrolling notice always hides it.
     */
    @Override
    public void showLvBoVisiible() {
        if ((AppUserInfoUitl.getInstance().getLvBoStatus() == 1)) {
            if (LogStrings.isMetroPayType("metropay")) {
                if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 0) {
                    iv_authentication.setVisibility(View.VISIBLE);
                } else {
                    iv_authentication.setVisibility(View.GONE);
                }
            } else {
                iv_authentication.setVisibility(View.VISIBLE);
            }
            if (scrollTextView.getVisibility() == View.VISIBLE) {
                iv_authentication.setVisibility(View.GONE);
            }
        } else {
            iv_authentication.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnDayTicketWithMaglev() {
        showErrorDialog(getString(R.string.dayTickNoCiFu));
    }

    /**
     * Tells the user the day ticket has expired (the text says one-day for index 98, three-day
     * otherwise), then clears the open bean, stops the code, removes "switchPayDialog" and
     * rechecks status.
     */
    @Override
    public void showErrorKnow(String content) {
        String title = getString(R.string.notice);
        String message = String.format("当前%s日票已失效，已为您切换成单人票", AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98 ? "一" : "三");
        String okStr = getString(R.string.i_know);
        MessageDialog messageDialog = new MessageDialog(mActivity, title, message, false, null);
        messageDialog.showDialog().setSureValue(okStr);
        AppUserInfoUitl.getInstance().removeOpenBean();
        stopBle();
        SharePreferenceUtils.remove("switchPayDialog");
        mPresenter.checkUserStatus();
    }

    /**
     * The confirm button, relabelled with the change-pay-type string, opens the card package list.
     */
    @Override
    public void showErrorDialog(String content) {
        new MessageDialog(mActivity, getString(R.string.notice), content, false, new MessageDialog.OnSelectListener() {
            @Override
            public void OnSureClick() {
                NavigateManager.startCardPackageListAct(mActivity);
            }
        }).showDialog().setSureValue(getString(R.string.changePayType));
    }

    /**
     * While offline on page 0 with a day-ticket index it shows one reused offline dialog; the
     * expiry check then runs in every case.
     */
    public void showDayOfflineDialog() {
        try {
            if (!NetworkUtils.isNetworkAvailable(mActivity) && viewPager != null && viewPager.getCurrentItem() == 0 && (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98 || AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99)) {
                if (messageDayOnffDialog == null) {
                    messageDayOnffDialog = new MessageDialog(mActivity, getString(R.string.notice), "您已处于离线状态，为保证二维码可有效进站，请保持网络通畅", false, null);
                }
                messageDayOnffDialog.showDialog();
            }
        } catch (Exception e) {
        }
        showDayTimeOut24Dialog();
    }

    /**
     * The presenter's isDayOutTime24Hours decides; on expiry it runs the same reset as
     * showErrorKnow, and any exception is swallowed.
     */
    public void showDayTimeOut24Dialog() {
        try {
            if (viewPager != null && viewPager.getCurrentItem() == 0 && mPresenter.isDayOutTime24Hours(shqrCode)) {
                MessageDialog dialog = new MessageDialog(mActivity, getString(R.string.notice),
                        String.format("当前%s日票已失效，已为您切换成单人票", AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98 ? "一" : "三"),
                        false, null);
                dialog.showDialog().setSureValue(getString(R.string.i_know));
                AppUserInfoUitl.getInstance().removeOpenBean();
                stopBle();
                SharePreferenceUtils.remove("switchPayDialog");
                mPresenter.checkUserStatus();
            }
        } catch (Exception e) {
        }
    }

    private MessageDialog messageDayOnffDialog;

    @Override
    public void loginIn() {
        permissionDialog();
    }

    /**
     * Every path ends in checkUserStatus, either directly or from the permission dialog's cancel;
     * the dialog appears only when isShowPermissionDialog is false.
     */
    public void permissionDialog() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(mActivity);
        }
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                //位置权限
                int status = SharePreferenceUtils.getInt("locationPermission");
                if (status == 0) {
                    if (!AppUserInfoUitl.getInstance().isShowPermissionDialog) {
                        messagePermissionDialog = new MessagePermissionDialog(mActivity, getString(R.string.warm_notice), "", true, new EmergencyPermissionSureListener(this)).showDialog().setMsgValueNoHtml(getString(R.string.permissionTips)).setMsgLeft().setOnCancelListener(new MessagePermissionDialog.OnCancelListener() {
                            @Override
                            public void OnCancelClick() {
                                mPresenter.checkUserStatus();
                            }
                        });
                        return;
                    }
                } else {
                    //加载二维码
                    mPresenter.checkUserStatus();
                    return;
                }
                //加载二维码
                mPresenter.checkUserStatus();
            } else {
                //加载二维码
                mPresenter.checkUserStatus();
            }
        } else {
            // Storage or phone-state permission is missing: the dialog uses
            // UserStatusPermissionListener instead of the emergency listener.
            if (!AppUserInfoUitl.getInstance().isShowPermissionDialog) {
                messagePermissionDialog = new MessagePermissionDialog(mActivity, getString(R.string.warm_notice), "", true, new UserStatusPermissionListener(this)).showDialog().setMsgValueNoHtml(getString(R.string.permissionTips)).setMsgLeft().setOnCancelListener(new MessagePermissionDialog.OnCancelListener() {
                    @Override
                    public void OnCancelClick() {
                        mPresenter.checkUserStatus();
                    }
                });
                return;
            } else {
                //加载二维码
                mPresenter.checkUserStatus();
            }
        }
    }

    /**
     * Acts only when the event's from value equals the host activity's simple class name: type 1
     * and 3 open riding with 1 or 2, and type 2 asks for the "unionmetropayDay" URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureSuccess(EventManager.SureType sureType) {
        String from = sureType.from;
        if (mActivity.getClass().getSimpleName().equals(from)) {
            if (sureType.type == 1) {
                NavigateManager.startOpenRidingAct(mActivity, 1);
            } else if (sureType.type == 2) {
                mPresenter.getUnionPayUrl("unionmetropayDay");
            } else if (sureType.type == 3) {
                NavigateManager.startOpenRidingAct(mActivity, 2);
            }
        }
    }

    /**
     * Shown only while isShow holds; the dialog is created once and updated with each new merchant
     * after that.
     */
    @Override
    public void showChangeDialog(QrMarchant qrMarchant) {
        if (isShow) {
            if (switchCityDialog == null) {
                switchCityDialog = new SwitchCityDialog(mActivity, qrMarchant, new SwitchCityDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick(QrMarchant marchant) {
                        mPresenter.onSureClick(marchant, mActivity);
                    }
                });
            } else {
                switchCityDialog.update(qrMarchant);
            }
            switchCityDialog.show();
        }
    }

    @Override
    public void showBoom() {
        layBoom.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSkinIconVisible(boolean isShow) {
        tvChoseSkin.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the list and builds the dialog once with the presenter's data service, then updates
     * and shows it on every call.
     */
    @Override
    public void showSjOpenList(List<QrMarchant> qrMarchants) {
        this.qrMarchants = qrMarchants;
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, this.qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(this.qrMarchants);
        switchDialog.show();
    }

    @Override
    public void showMoreMenu(boolean isBoom) {
        if (menu != null) {
            menu.setBomGone(isBoom);
        }
    }

    /**
     * Maps the pay type to payType, then on page 1 shows the account nickname with a logo picked
     * by the parity of the QR index: 3 gives icon_fu, 2 gives icon_fu2.
     */
    @Override
    public void showNickName() {
        if (LogStrings.isMetroPayType("metropay")) {
            payType = 1;
        } else if (LogStrings.isMetroPayType("wechatmetropay")) {
            payType = 2;
        } else if (LogStrings.isMetroPayType("unionmetropay")) {
            payType = 3;
        }

        if (viewPager.getCurrentItem() != 0) {
            tvName.setText(mPresenter.getCurrentNickName(mActivity));
            if ((AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() % 2) == 1) {
                ivPayLogo.setImageResource(R.drawable.icon_fu);
            } else {
                ivPayLogo.setImageResource(R.drawable.icon_fu2);
            }
            tvPaySecondTitle.setText("");
            showFamilyVisible();
            tvPaySecondTitle.setVisibility(View.GONE);
        } else {
            tvPaySecondTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call while visible may request storage and location; every request callback
     * ignores its result and calls doGetQrCode, which checks storage again itself.
     */
    public void qrCodePermission() {
        if (!isOnce) {
            isOnce = true;
            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(mActivity);
            }
            // With both missing, a stored value of 0 asks for both and records 1, so later runs
            // ask only for storage.
            if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                int i = SharePreferenceUtils.getInt("locationPermission");
                if (i == 0) {
                    SharePreferenceUtils.putInt("locationPermission", 1);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            doGetQrCode();
                        }
                    });
                } else {
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            doGetQrCode();
                        }
                    });
                }
                return;
            }
            if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        doGetQrCode();
                    }
                });
                return;
            }
            // Only location is missing: it is requested while the stored value is 0, otherwise
            // loading goes ahead without asking.
            if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                int i = SharePreferenceUtils.getInt("locationPermission");
                if (i == 0) {
                    rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            doGetQrCode();
                        }
                    });
                } else {
                    doGetQrCode();
                }
                return;
            }
        }
        // Reached when isOnce was already set or every permission is granted.
        doGetQrCode();
    }

    /**
     * Opens the login screen; loginOrCharge calls it for the login button text.
     */
    public void requestPermission() {
        NavigateManager.startUserLoginAct(mActivity);
    }

    /**
     * Two pages backed by the cached viewHome and viewFamily; POSITION_NONE makes every
     * notifyDataSetChanged re-instantiate them, which re-evaluates visibility and re-points the
     * shared scan views.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public final TicketFragmentNew fragment = TicketFragmentNew.this;

        private MyPagerAdapter() {
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page 0 resets its status icon on each rebuild; the warning icon is set again only
            // when the stored status is 2.
            if (position == 0) {
                if (viewHome == null) {
                    viewHome = LayoutInflater.from(mActivity).inflate(R.layout.view_lay_scan_code, null);
                }
                View layNoOpen = viewHome.findViewById(R.id.layNoOpen);
                ImageView ivQrStatus = viewHome.findViewById(R.id.ivQrStatus);
                ivQrStatus.setImageResource(R.drawable.icon_qr_qianfei);
                View layScanCode = viewHome.findViewById(R.id.layScanCode);
                // Only the current page updates the shared fields, so callbacks draw into the
                // visible page.
                if (viewPager.getCurrentItem() == position) {
                    TicketFragmentNew.this.layScanCode = (LinearLayout) viewHome.findViewById(R.id.layScanCode);
                    imgScanCode = viewHome.findViewById(R.id.imgScanCode);
                    tvQrCodeTip = viewHome.findViewById(R.id.tvQrCodeTip);
                }
                // For QR index 0 under the "metropay" check the stored status decides; otherwise
                // membership of code in the nine-code list decides.
                if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 0) {
                    if (LogStrings.isMetroPayType("metropay")) {
                        if (isAliPayQrCodeStatus == 2) {
                            ivQrStatus.setImageResource(R.drawable.ic_warning);
                            layScanCode.setVisibility(View.GONE);
                            layNoOpen.setVisibility(View.VISIBLE);
                        }
                        if (isAliPayQrCodeStatus == 1 || isAliPayQrCodeStatus == 0) {
                            layScanCode.setVisibility(View.VISIBLE);
                            layNoOpen.setVisibility(View.GONE);
                        }
                    } else {
                        if (StringUtils.equals("3301", code)
                                || StringUtils.equals("3506", code)
                                || StringUtils.equals("3504", code)
                                || StringUtils.equals("5007", code)
                                || StringUtils.equals("6001", code)
                                || StringUtils.equals("5008", code)
                                || StringUtils.equals("6003", code)
                                || StringUtils.equals("5009", code)
                                || StringUtils.equals("5004", code)) {
                            layScanCode.setVisibility(View.GONE);
                            layNoOpen.setVisibility(View.VISIBLE);
                        } else {
                            layScanCode.setVisibility(View.VISIBLE);
                            layNoOpen.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (StringUtils.equals("3301", code)
                            || StringUtils.equals("3506", code)
                            || StringUtils.equals("3504", code)
                            || StringUtils.equals("5007", code)
                            || StringUtils.equals("6001", code)
                            || StringUtils.equals("5008", code)
                            || StringUtils.equals("6003", code)
                            || StringUtils.equals("5009", code)
                            || StringUtils.equals("5004", code)) {
                        layScanCode.setVisibility(View.GONE);
                        layNoOpen.setVisibility(View.VISIBLE);
                    } else {
                        layScanCode.setVisibility(View.VISIBLE);
                        layNoOpen.setVisibility(View.GONE);
                    }
                }
                // The cached view can be added again because destroyItem removed it from the
                // container.
                container.addView(viewHome);
                return viewHome;
            } else {
                if (viewFamily == null) {
                    viewFamily = LayoutInflater.from(mActivity).inflate(R.layout.view_lay_scan_code, null);
                }
                View layNoOpen = viewFamily.findViewById(R.id.layNoOpen);
                View layScanCode = viewFamily.findViewById(R.id.layScanCode);
                TextView tvFamilyOpen = viewFamily.findViewById(R.id.tvFamilyOpen);
                TextView tvTips = viewFamily.findViewById(R.id.tvTips);
                TextView tvTips2 = viewFamily.findViewById(R.id.tvTips2);
                ImageView ivQrStatus = viewFamily.findViewById(R.id.ivQrStatus);
                ivQrStatus.setImageResource(R.drawable.icon_open_hometick);
                if (viewPager.getCurrentItem() == position) {
                    TicketFragmentNew.this.layScanCode = (LinearLayout) viewFamily.findViewById(R.id.layScanCode);
                    imgScanCode = viewFamily.findViewById(R.id.imgScanCode);
                    tvQrCodeTip = viewFamily.findViewById(R.id.tvQrCodeTip);
                }
                // An active-family value of 0 shows the not-opened text with
                // FamilyGoActiveClickListener, -2 shows another text with BalanceClickListener,
                // and any other value falls back to the code list.
                if (AppUserInfoUitl.getInstance().getActiveFamily() == 0) {
                    layNoOpen.setVisibility(View.VISIBLE);
                    layScanCode.setVisibility(View.GONE);
                    tvTips.setText(getString(R.string.has_no_open_tick));
                    tvTips2.setVisibility(View.VISIBLE);
                    tvFamilyOpen.setText(getText(R.string.goactived));
                    tvFamilyOpen.setOnClickListener(new FamilyGoActiveClickListener(this));
                } else if (AppUserInfoUitl.getInstance().getActiveFamily() == -2) {
                    layNoOpen.setVisibility(View.VISIBLE);
                    layScanCode.setVisibility(View.GONE);
                    tvTips.setText(getString(R.string.has_no_open_tick_use));
                    tvTips2.setVisibility(View.VISIBLE);
                    tvFamilyOpen.setText(getText(R.string.goactived));
                    tvFamilyOpen.setOnClickListener(new BalanceClickListener(this));
                } else {
                    if (StringUtils.equals("3301", code)
                            || StringUtils.equals("3506", code)
                            || StringUtils.equals("3504", code)
                            || StringUtils.equals("5007", code)
                            || StringUtils.equals("6001", code)
                            || StringUtils.equals("5008", code)
                            || StringUtils.equals("6003", code)
                            || StringUtils.equals("5009", code)
                            || StringUtils.equals("5004", code)) {
                        layScanCode.setVisibility(View.GONE);
                        layNoOpen.setVisibility(View.VISIBLE);
                    } else {
                        layScanCode.setVisibility(View.VISIBLE);
                        layNoOpen.setVisibility(View.GONE);
                    }
                }
                container.addView(viewFamily);
                return viewFamily;
            }
        }

        /**
         * Removes the view but keeps the cached reference, so instantiateItem reuses it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
