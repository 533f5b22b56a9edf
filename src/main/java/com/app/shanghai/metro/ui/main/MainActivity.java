/*
 * Runs the app's main screen as a shell of five bottom tabs. Each tab's fragment is created the
 * first time the tab is picked, and after that each switch hides and shows fragments in one
 * transaction, using the names in mTabArray as tags. Startup wires the presenter, the receivers
 * and the brightness observer. It picks the first tab from the intent or a stored page value, and
 * routes deep links through schemeHost and schemeUri, holding back a lotteries link until a login
 * event arrives. Event subscribers handle login changes, brightness requests and push messages,
 * which must pass a quiet-hours check fed by the presenter's push config. onDestroy undoes the
 * registrations made at startup.
 */
package com.app.shanghai.metro.ui.main;

import abc.permission.PermissionStyleB;
import abc.permission.PermissionStyleA;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindArray;
import butterknife.BindView;

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.StatusBarUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.PushMsgBean;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.internal.HasComponent;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.output.getPushConfigRes;
import com.app.shanghai.metro.service.NotificationHelper;
import com.app.shanghai.metro.spmodel.PictureCacheModel;
import com.app.shanghai.metro.ui.goout.TripFragmentNewSDK;
import com.app.shanghai.metro.ui.home.HomeFragmentNew;
import com.app.shanghai.metro.ui.mine.MineFragmentNew;
import com.app.shanghai.metro.ui.shopping.ShoppingFragment;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.alipaycity.AliPayInsdeTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.beijing.BeiJingTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.changzhou.ChangZhouTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.chongqing.ChongQingTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.dalian.DaLianTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou.GuangZhouTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.hefei.HeFeiTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.nanjing.NanJingTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.suzhou.SuZhouTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.tianjing.TianJingTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.wuxi.WuXiTicketFragment;
import com.app.shanghai.metro.ui.ticket.thirdcity.xiamen.XiaMenTicketFragment;
import com.app.shanghai.metro.utils.ActivityManagerA;
import com.app.shanghai.metro.utils.AppBaseInfoUtil;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.LoginOutDialog;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.SDCardHelper;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MainBottomNavigationView;
import com.app.shanghai.metro.widget.MessagePermissionDialog;
import com.app.shanghai.metro.widget.PopBannerDialog;
import com.app.shanghai.metro.widget.PushDialog;
import com.app.shanghai.metro.widget.update.UpdateDialog;
import com.elvishew.xlog.XLog;
import com.mpaas.mas.adapter.api.MPLogger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainContract.View, so the presenter's results arrive here through onError,
 * hasNewVersion, showPushConfigInfo, showPopAppBanner and updateUnreadCouponCount. getComponent
 * exposes the injection component built in initInjector.
 */
public class MainActivity extends BaseActivity implements MainContract.View, HasComponent<DataServiceComponent> {

    /**
     * Set in initView and cleared in onDestroy only while it still points to this instance, so
     * destroying an older activity does not wipe a newer one's reference.
     */
    public static MainActivity Instance;
    @BindView(R.id.navigationView)
    public MainBottomNavigationView mNavigationView;
    /**
     * Tab names used as fragment tags. Index n matches case n in changeTabSelect, which hides
     * every fragment found under any of these tags before showing the chosen one.
     */
    @BindArray(R.array.main_tab_name)
    public String[] mTabArray;
    @BindView(R.id.rlContent)
    public FrameLayout rlContent;
    @BindView(R.id.tvNetwork)
    public TextView mTvNetwork;
    @BindView(R.id.tv_mine_count)
    public TextView tv_mine_count;
    @BindView(R.id.lay2)
    public LinearLayout guide2;
    @BindView(R.id.lay3)
    public LinearLayout guide1;
    /**
     * Kept so that deep-link handling can dismiss the dialog and reset AppUserInfoUitl's
     * isShowPermissionDialog flag.
     */
    public MessagePermissionDialog messagePermissionDialog;
    @Inject
    public MainPresenter mPresenter;
    @Inject
    public AppBaseInfoUtil appBaseInfoUtil;
    /**
     * Holds at most one banner dialog; showPopAppBanner dismisses the old one before it creates
     * another.
     */
    public PopBannerDialog popBannerDialog;
    /**
     * -1 means no tab is current. Because changeTabSelect returns early when the position is
     * unchanged, code that must rebuild a tab resets this to -1 first.
     */
    public int mCurrPosition = -1;
    /**
     * The tab fragments stay null until their tab is first selected. The ticket fragment is set
     * back to null whenever it must be rebuilt for another city or login state.
     */
    private BaseFragment mHomeFragment;
    private BaseFragment mTripFragment;
    private BaseFragment mTicketFragment;
    private BaseFragment mShoppingFragment;
    private BaseFragment mMineFragment;
    private DataServiceComponent mMainComponent;
    /**
     * Query parameter "station" from a deep link. It reaches TripFragmentNewSDK only if the trip
     * fragment has not been created yet.
     */
    private String station;
    private RxPermissions rxPermissions;
    /**
     * The last brightness request from a ScreenBrightnessMax event. While it is false, the
     * brightness observer resets the window to the system brightness on every tab except 0.
     */
    private boolean isBrightMax;
    private NotificationHelper notificationHelper;
    /**
     * Push settings default to allowed with no quiet hours until showPushConfigInfo replaces them.
     */
    private boolean mAllowPush = true;
    private boolean mNoDisturb;
    private String mDisturbStart;
    private String mDisturbEnd;
    /**
     * Titles of "everytime" banners already shown. The list lives in memory only, so such a banner
     * can appear again after the activity is recreated.
     */
    private ArrayList<String> mPopBannerList = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always counts as more than 2000 ms ago.
     */
    private long mExitTime = 0;
    /**
     * A deep link still waiting to be handled. schemeHost is set to "" once the link has been
     * acted on or the user logs out, which stops loginSuccessBackSchemeStart from replaying it.
     */
    private String schemeHost;
    private Uri schemeUri;

    /**
     * Merchant id the current ticket fragment was built for. It is recorded only when the fragment
     * is created, and onChangeTicketFragment compares against it to skip needless rebuilds.
     */
    private String currentQrType;
    /**
     * Registered in initData on the system brightness setting, with descendants included. When the
     * user changes system brightness outside tab 0, the window override is cleared unless maximum
     * brightness was requested.
     */
    private ContentObserver BrightnessMode = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (!isBrightMax && mCurrPosition != 0) {
                setScreenBrightnessDefault();
            }
        }
    };

    private PictureCacheModel pictureCacheModel;

    /**
     * Returns false when push is disabled, when no-disturb is on but either bound is empty, or
     * when the current hour falls inside the quiet window. For example, with start 22:00 and end
     * 07:00, the end minus the start is negative, so the wrap-around branch runs: at 23:00 the
     * start minus the current hour is -1 h, which is ≤ 0, so the push is blocked; at 12:00 the two
     * differences are +10 h and -5 h, so it passes. Equal start and end also take that branch and
     * block every hour.
     */
    private boolean checkPushTime() {
        if (!mAllowPush) {
            return false;
        } else if (mNoDisturb) {
            // getTimeCompare(a, b) is b minus a, parsed as "HH:mm:ss" (text after it is ignored);
            // the times come as "HH:mm", so ":00" is added to each.
            String currHour = DateUtils.getCurrHour() + ":00";
            if (TextUtils.isEmpty(mDisturbStart) || TextUtils.isEmpty(mDisturbEnd)) {
                return false;
            }
            String start = mDisturbStart + ":00";
            String end = mDisturbEnd + ":00";
            long timeCompare = DateUtils.getTimeCompare(start, end);
            if (timeCompare > 0) {
                // When the end is after the start, the push is allowed only if the current hour is
                // before the start or after the end.
                return DateUtils.getTimeCompare(currHour, start) > 0 || DateUtils.getTimeCompare(currHour, end) < 0;
            } else {
                // Otherwise the quiet hours run over midnight: any hour at or after the start, or at
                // or before the end, is suppressed.
                if (DateUtils.getTimeCompare(currHour, start) <= 0 || DateUtils.getTimeCompare(currHour, end) >= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取张数
     */
    private void getUserTicketCount() {
        boolean isLogin = AppUserInfoUitl.getInstance().isLogin();
        if (isLogin) {
            mPresenter.getUnreadCouponCount();
        }
    }

    /**
     * On API 24 and later, a system locale change closes every activity tracked by
     * ActivityManagerA; on older versions the broadcast is ignored.
     */
    private BroadcastReceiver localeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    ActivityManagerA.getInstance().exit();
                }

            }
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        String iso = SharePreferenceUtils.getString("language");
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase, iso));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    public FrameLayout getRlContent() {
        return rlContent;
    }

    @Override
    public void initData() {
        MPLogger.reportLaunchTime(this);
        // getQrCodeScheme selects the ticket tab for a "qrcode" link or a stored page of 0; only
        // otherwise does the home tab open.
        if (!getQrCodeScheme(getIntent())) {
            mNavigationView.setSelectTab(0);
        }
        // A local RxPermissions is used here, so this check does not depend on initView having set
        // the field.
        RxPermissions rxPermissions = new RxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // When write permission is granted, the "metro" folder on external storage is deleted.
            // A failure is only logged, and startup carries on.
            String metroPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "metro";
            File metroFile = new File(metroPath);
            try {
                SDCardHelper.removeFilesFromSDCard(metroFile);
            } catch (Exception e) {
                XLog.e("TicketFragment", "删除metro目录失败:" + e.getMessage());
            }
        }
        if (mNetStatus) {
            mTvNetwork.setVisibility(View.GONE);
        } else {
            mTvNetwork.setVisibility(View.VISIBLE);
        }
        NavigateManager.starTrainRemindService(this);
        mPresenter.checkAppVersion();
        mPresenter.getStartUpImage();
        mPresenter.getArriveTimeStatus();
        mPresenter.getAppBanner();
        // Unregistered in onDestroy; without that the observer would keep a reference to this
        // activity.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, BrightnessMode);
        mPresenter.checkGuideTips(this, rlContent);

        Intent intent = getIntent();
        schemeUri = intent.getData();
        if (schemeUri != null) {
            schemeHost = schemeUri.getHost();
            schemeStart();
        } else {
            // With no deep link, the current tab is selected again. If the navigation view passes
            // this to changeTabSelect, that call returns early for the same position after
            // resetting the status bar colour and the secure flag.
            mNavigationView.setSelectTab(mCurrPosition);
        }
    }

    @Override
    public void initInjector() {
        mMainComponent = getDataServiceComponent();
        mMainComponent.inject(this);
    }

    @Override
    public void initView() {
        mPresenter.toH5Url(getIntent(), this);
        mPresenter.registerBoradCast(this);
        rxPermissions = new RxPermissions(this);
        Instance = this;
        pictureCacheModel = SharePreferenceUtils.getObject("PICTUREKEY", PictureCacheModel.class);

        mNavigationView.setOnTabSelectListener(this::changeTabSelect);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        registerReceiver(localeChangedReceiver, filter);

        permissionDialog();
    }

    /**
     * Returns true when it selected the ticket tab, either for a data URI whose host is "qrcode"
     * or when the stored int "page" is 0. onNewIntent calls it after its own routing, so a qrcode
     * link there overrides the tab chosen just before.
     */
    public boolean getQrCodeScheme(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null && uri.getHost().equals("qrcode")) {
            toScanFragment();
            return true;
        }
        if (SharePreferenceUtils.getInt("page") == 0) {
            toScanFragment();
            return true;
        }
        return false;
    }

    /**
     * Index 2 is the ticket tab in changeTabSelect.
     */
    public void toScanFragment() {
        mNavigationView.setSelectTab(2);
    }

    /**
     * Only for logged-out users. If storage and phone-state permissions are granted, the style A
     * dialog appears only when location is missing, the "locationPermission" preference is 0 and
     * no permission dialog is flagged as showing. If either of the first two permissions is
     * missing, the style B dialog appears unless one is flagged. Both cancel callbacks do nothing.
     */
    public void permissionDialog() {
        boolean isLogin = AppUserInfoUitl.getInstance().isLogin();
        if (!isLogin) {
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                        && SharePreferenceUtils.getInt("locationPermission") == 0
                        && !AppUserInfoUitl.getInstance().isShowPermissionDialog) {
                    messagePermissionDialog = new MessagePermissionDialog(MainActivity.this, getString(R.string.warm_notice), "", true,
                            PermissionStyleA.VALUE).showDialog().setMsgValueNoHtml(getString(R.string.permissionTips))
                            .setMsgLeft().setOnCancelListener(new MessagePermissionDialog.OnCancelListener() {
                                @Override
                                public void OnCancelClick() {
                                }
                            });
                }
            } else if (!AppUserInfoUitl.getInstance().isShowPermissionDialog) {
                messagePermissionDialog = new MessagePermissionDialog(MainActivity.this, getString(R.string.warm_notice), "", true,
                        PermissionStyleB.VALUE).showDialog().setMsgValueNoHtml(getString(R.string.permissionTips))
                        .setMsgLeft().setOnCancelListener(new MessagePermissionDialog.OnCancelListener() {
                            @Override
                            public void OnCancelClick() {
                            }
                        });
            }
        }
    }

    /**
     * Two back presses within 2000 ms are needed to exit. For example, a first press at 10000 ms
     * against 0 shows the toast and stores 10000; a press at 11500 ms (1500 ms later) returns
     * true; a press at 12500 ms instead (2500 ms later) shows the toast again.
     */
    private boolean isCanExit() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.showToast(getString(R.string.Onemoreexitprogram));
            mExitTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isCanExit()) {
            finish();
        }
    }

    @Override
    public void keepScreenOn() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Runs on every tab change, so the window can be captured after any switch even if the secure
     * flag was set earlier.
     */
    public void allowScreenShot() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * The status bar colour and the secure flag are reset before the duplicate check, so they
     * apply even when the same tab is picked again.
     */
    public void changeTabSelect(int position) {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.transparent);
        allowScreenShot();
        //防止重复点击
        if (mCurrPosition == position) {
            return;
        }
        mCurrPosition = position;
        //网络显示和隐藏
        if (!mNetStatus) {
            // While offline, the network banner is hidden on tabs 2 to 4 and shown on tabs 0 and
            // 1.
            if (mCurrPosition == 2 || mCurrPosition == 3 || mCurrPosition == 4) {
                mTvNetwork.setVisibility(View.GONE);
            } else {
                mTvNetwork.setVisibility(View.VISIBLE);
            }
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every tab fragment is hidden first, so after commit only the selected one is visible.
        for (String tag : mTabArray) {
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // First selection adds the fragment under its tab tag; later selections only show it. Tabs
        // other than 2 reset the window brightness, so maximum brightness lasts only while the
        // ticket tab is current.
        switch (position) {
            case 0:
                MobUtil.onHome(MainActivity.this, "首页");
                JiCeUtil.getInstance().exposureStatistics(this, JiCeUtil.JiCePositionCode.Home.getPositionCode());
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragmentNew();
                    transaction.add(R.id.containerLayout, mHomeFragment, mTabArray[0]);
                } else {
                    transaction.show(mHomeFragment);
                }
                setScreenBrightnessDefault();
                break;
            case 1:
                MobUtil.onTrip(MainActivity.this, "出行");
                JiCeUtil.getInstance().exposureStatistics(this, JiCeUtil.JiCePositionCode.Trip.getPositionCode());
                if (mTripFragment == null) {
                    mTripFragment = TripFragmentNewSDK.newInstance(station);
                    transaction.add(R.id.containerLayout, mTripFragment, mTabArray[1]);
                } else {
                    transaction.show(mTripFragment);
                }
                // Runs on every visit to the trip tab, not only when the fragment is created.
                mPresenter.checkDirverTips(mTripFragment, this, rlContent);
                setScreenBrightnessDefault();
                break;
            case 2:
                MobUtil.onTick(MainActivity.this, "乘车");
                JiCeUtil.getInstance().exposureStatistics(this, JiCeUtil.JiCePositionCode.Ride.getPositionCode());
                // With no saved city, the CityCodeSh code is used. That matches none of the listed
                // cities and has no merchant object, so it ends in TicketFragmentNew.
                QrMarchant qrMarchant = AppUserInfoUitl.getInstance().getCurrentCity();
                String currentQrMarchant;
                if (qrMarchant == null) {
                    currentQrMarchant = CityCode.CityCodeSh.getCityCode();
                } else {
                    currentQrMarchant = qrMarchant.merchantId;
                }
                if (mTicketFragment == null) {
                    // The fixed-city fragments take priority. Next comes a merchant flagged
                    // isInterconnection, then the default TicketFragmentNew. The choice is made
                    // only on creation, so a city change needs clearmTicketFragment or
                    // onChangeTicketFragment to take effect.
                    if (StringUtils.equals(currentQrMarchant, CityCode.CityCodeXm.getCityCode())) {
                        mTicketFragment = new XiaMenTicketFragment();
                    } else if (StringUtils.equals(currentQrMarchant, CityCode.CityCodeHf.getCityCode())) {
                        mTicketFragment = new HeFeiTicketFragment();
                    } else if (StringUtils.equals(currentQrMarchant, CityCode.CityCodeNj.getCityCode())) {
                        mTicketFragment = new NanJingTicketFragment();
                    } else if (StringUtils.equals(currentQrMarchant, CityCode.CityCodeSz.getCityCode())) {
                        mTicketFragment = new SuZhouTicketFragment();
                    } else if (StringUtils.equals(currentQrMarchant, CityCode.CityCodeWx.getCityCode())) {
                        mTicketFragment = new WuXiTicketFragment();
                    } else if (StringUtils.equals(currentQrMarchant, CityCode.CityCodeCz.getCityCode())) {
                        mTicketFragment = new ChangZhouTicketFragment();
                    } else if (StringUtils.equals(currentQrMarchant, CityCode.CityCodeBj.getCityCode())) {
                        mTicketFragment = new BeiJingTicketFragment();
                    } else if (StringUtils.equals(currentQrMarchant, CityCode.CityCodeDl.getCityCode())) {
                        mTicketFragment = new DaLianTicketFragment();
                    } else if (StringUtils.equals(currentQrMarchant, CityCode.CityCodeGz.getCityCode())) {
                        mTicketFragment = new GuangZhouTicketFragment();
                    } else if (StringUtils.equals(currentQrMarchant, CityCode.CityCodeCq.getCityCode())) {
                        mTicketFragment = new ChongQingTicketFragment();
                    } else if (StringUtils.equals(currentQrMarchant, CityCode.CityCodeTj.getCityCode())) {
                        mTicketFragment = new TianJingTicketFragment();
                    } else if (qrMarchant != null && qrMarchant.isInterconnection) {
                        mTicketFragment = AliPayInsdeTicketFragment.newInstance(qrMarchant);
                    } else {
                        mTicketFragment = new TicketFragmentNew();
                    }
                    currentQrType = currentQrMarchant;
                    transaction.add(R.id.containerLayout, mTicketFragment, mTabArray[2]);
                } else {
                    transaction.show(mTicketFragment);
                }
                break;
            case 3:
                JiCeUtil.getInstance().exposureStatistics(this, JiCeUtil.JiCePositionCode.Found.getPositionCode());
                MobUtil.onExplore(MainActivity.this, "发现");
                setScreenBrightnessDefault();
                if (mShoppingFragment == null) {
                    mShoppingFragment = new ShoppingFragment();
                    transaction.add(R.id.containerLayout, mShoppingFragment, mTabArray[3]);
                } else {
                    transaction.show(mShoppingFragment);
                }
                break;
            case 4:
                MobUtil.onMine(MainActivity.this, "我的");
                JiCeUtil.getInstance().exposureStatistics(this, JiCeUtil.JiCePositionCode.Mine.getPositionCode());
                setScreenBrightnessDefault();
                if (mMineFragment == null) {
                    mMineFragment = new MineFragmentNew();
                    transaction.add(R.id.containerLayout, mMineFragment, mTabArray[4]);
                } else {
                    transaction.show(mMineFragment);
                }
                mPresenter.checkAchievenmentTips(this, rlContent);
                break;
        }

        // Runs on every switch once the trip fragment exists, and assumes that field always holds
        // a TripFragmentNewSDK.
        if (mTripFragment != null) {
            ((TripFragmentNewSDK) mTripFragment).hideMapDialog();
        }
        // commitAllowingStateLoss does not throw when called after the state has been saved, but a
        // change made then can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mHomeFragment != null) {
            ((HomeFragmentNew) mHomeFragment).resetSize();
            mHomeFragment.initData();
        }
        if (mTicketFragment != null) {
            if (mTicketFragment instanceof TicketFragmentNew) {
                ((TicketFragmentNew) mTicketFragment).resetSize();
            }
        }
    }

    /**
     * Removes the ticket fragment and sets it to null so the next selection builds it from the
     * current city and login state. If the ticket tab is showing, position -1 gets past
     * changeTabSelect's duplicate check, and the tab is rebuilt at once.
     */
    public void clearmTicketFragment() {
        if (mTicketFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(mTicketFragment);
            mTicketFragment = null;
            transaction.commitAllowingStateLoss();
        }
        if (mCurrPosition == 2) {
            mCurrPosition = -1;
            toScanFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        FloatingViewManager.getInstance().remove();
        FloatingViewManager.getInstance().detach(this);
        getUserTicketCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public DataServiceComponent getComponent() {
        return mMainComponent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess event) {
        if (!event.mIsLogin) {
            SharedPrefUtils.getSpInstance().putProp(this, "isQuickLogin", "");
            clearmTicketFragment();
            if (!event.isSelf) {
                LoginOutDialog.getInstance().showDialog(this);
            }
            schemeHost = "";
        } else {
            loginSuccessBackSchemeStart();
        }
        getUserTicketCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenBrightnessMax(EventManager.ScreenBrightnessMax ScreenBrightnessMax) {
        isBrightMax = ScreenBrightnessMax.isBrightMax;
        if (isBrightMax) {
            if (mCurrPosition == 2) {
                setScreenBrightnessMax();
            } else {
                setScreenBrightnessDefault();
            }
        } else {
            setScreenBrightnessDefault();
        }
    }

    /**
     * BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting for this window.
     */
    private void setScreenBrightnessDefault() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(lp);
    }

    private void setScreenBrightnessMax() {
        // Setting the flag keeps the brightness observer from undoing the override when system
        // brightness changes.
        isBrightMax = true;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onNetChange() {
        super.onNetChange();
        if (mNetStatus) {
            mTvNetwork.setVisibility(View.GONE);
            if (mHomeFragment != null) {
                if (mHomeFragment.isShow) {
                    mHomeFragment.initData();
                }
            }
            if (mTicketFragment != null) {
                if (mTicketFragment.isShow) {
                    mTicketFragment.initData();
                }
            }
            if (mTripFragment != null) {
                if (mTripFragment.isShow) {
                    mTripFragment.initData();
                }
            }
            if (mShoppingFragment != null) {
                if (mShoppingFragment.isShow) {
                    mShoppingFragment.initData();
                }
            }
            if (mMineFragment != null) {
                if (mMineFragment.isShow) {
                    mMineFragment.initData();
                }
            }
        } else {
            mTvNetwork.setVisibility(View.VISIBLE);
        }
        if (mCurrPosition == 2 || mCurrPosition == 4) {
            mTvNetwork.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the 1-based "page" query value to a 0-based index: "3" gives 2, "0" gives -1, and
     * text that is not a number gives 0.
     */
    private static int parsePage(String uriString) {
        try {
            return Integer.parseInt(uriString) - 1;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Replays only a pending lotteries link after login, opening it on the requested page. Any
     * other pending host is not acted on here. While a host is pending, the permission dialog is
     * dismissed and its flag reset, for any host.
     */
    private void loginSuccessBackSchemeStart() {
        if (!TextUtils.isEmpty(schemeHost)) {
            String uriString = "";
            if ("com.app.shanghai.metro.lotteries".equals(schemeHost)) {
                uriString = schemeUri.getQueryParameter("page");
                int page = TextUtils.isEmpty(uriString) ? 0 : parsePage(uriString);
                NavigateManager.startMyRightsInterestsAct(MainActivity.this, page);
                schemeHost = "";
            }
            if (messagePermissionDialog != null && messagePermissionDialog.isShowing()) {
                messagePermissionDialog.dismiss();
                AppUserInfoUitl.getInstance().isShowPermissionDialog = false;
            }
        }
    }

    /**
     * A lotteries link needs login: a logged-in user goes straight to the page and the host is
     * cleared; otherwise the login screen opens and the host is kept for onLoginSuccess to replay.
     * Any other host reads "station" and opens route search from the user's location to that
     * station. The host is cleared only when a station is present.
     */
    private void schemeStart() {
        if (!TextUtils.isEmpty(schemeHost)) {
            if ("com.app.shanghai.metro.lotteries".equals(schemeHost)) {
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    String uriString = schemeUri.getQueryParameter("page");
                    int page = TextUtils.isEmpty(uriString) ? 0 : parsePage(uriString);
                    NavigateManager.startMyRightsInterestsAct(MainActivity.this, page);
                    schemeHost = "";
                } else {
                    NavigateManager.startUserLoginAct(MainActivity.this);
                }
            } else {
                station = schemeUri.getQueryParameter("station");
                if (!TextUtils.isEmpty(station)) {
                    RoutePlaningReq req = new RoutePlaningReq(getString(R.string.my_location), "", station, "");
                    NavigateManager.startSearchRouteAct(MainActivity.this, req);
                    schemeHost = "";
                }
            }
            if (messagePermissionDialog != null && messagePermissionDialog.isShowing()) {
                messagePermissionDialog.dismiss();
                AppUserInfoUitl.getInstance().isShowPermissionDialog = false;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int tabIndex = intent.getIntExtra("tabIndex", 0);
        if (tabIndex != 0) {
            mNavigationView.setSelectTab(tabIndex);
        } else {
            schemeUri = intent.getData();
            if (schemeUri != null) {
                schemeHost = schemeUri.getHost();
                schemeStart();
            } else {
                mNavigationView.setSelectTab(mCurrPosition);
            }
        }
        getQrCodeScheme(intent);
        mPresenter.toH5Url(intent, this);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NavigateManager.stopTrainRemindService(this);
        NavigateManager.stopStationRemindService(this);
        AppUserInfoUitl.getInstance().isShowPermissionDialog = false;
        mPresenter.unregisterReceiver(this);
        getContentResolver().unregisterContentObserver(BrightnessMode);
        unregisterReceiver(localeChangedReceiver);
        if (Instance == this) {
            Instance = null;
        }
    }

    @Override
    public void onError(String errorMsg) {
        showMsg(errorMsg);
    }

    @Override
    public void hasNewVersion(ClientUpgradeRes clientUpgradeRes) {
        try {
            UpdateDialog updateDialog = new UpdateDialog(this, clientUpgradeRes);
            updateDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void setActionBar() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) com.mpaas.mpaasadapter.api.MPLogger.monitorLauncherTime(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentlList = fragmentManager.getFragments();
        if (fragmentlList != null) {
            for (Fragment fragment : fragmentlList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMsg(PushMsgBean bean) {
        if (bean.getId().contains("pushLogout")) {
            return;
        }
        if (!checkPushTime()) {
            return;
        }
        PushDialog dlg = new PushDialog(this, bean);
        dlg.show();
        //同步出现系统通知
        if (null == notificationHelper) {
            notificationHelper = new NotificationHelper(this);
        }
        notificationHelper.notify(bean.getTitle(), bean.getContent(), NavigateManager.getPendingIntent(this, bean));
    }

    public ImageView getCenterView() {
        return mNavigationView.getCenterIv();
    }

    public int getBottomViewTop() {
        return mNavigationView.getTop();
    }

    /**
     * Only "0" disables push, so a null or any other value allows it. Only "1" turns on
     * no-disturb. TextUtils.equals accepts null on either side.
     */
    @Override
    public void showPushConfigInfo(getPushConfigRes config) {
        mAllowPush = !TextUtils.equals("0", config.allowed);
        mNoDisturb = TextUtils.equals("1", config.noDisturb);
        mDisturbStart = config.startTime;
        mDisturbEnd = config.endTime;
    }

    @Override
    public void showPopAppBanner(ArrayList<BannerAd> appBannerAds) {
        if (appBannerAds.size() == 0) {
            if (popBannerDialog != null && popBannerDialog.isShowing()) {
                popBannerDialog.dismiss();
            }
            return;
        }
        for (BannerAd banner : appBannerAds) {
            boolean canShow = false;
            String value = SharedPrefUtils.getSpInstance().getProp(this, banner.title);
            if (TextUtils.equals("first", banner.displayRule)) {
                if (TextUtils.isEmpty(value)) {
                    SharedPrefUtils.getSpInstance().putProp(this, banner.title, "1");
                    canShow = true;
                }
            } else if (TextUtils.equals("everyday-first", banner.displayRule)) {
                if (!TextUtils.equals(DateUtils.getCurrentDate("yyyy-MM-dd"), value)) {
                    SharedPrefUtils.getSpInstance().putProp(this, banner.title, DateUtils.getCurrentDate("yyyy-MM-dd"));
                    canShow = true;
                }
            } else if (TextUtils.equals("everytime", banner.displayRule)) {
                if (!mPopBannerList.contains(banner.title)) {
                    mPopBannerList.add(banner.title);
                    canShow = true;
                }
            }
            if (canShow) {
                if (popBannerDialog != null) {
                    popBannerDialog.dismiss();
                    popBannerDialog = null;
                }
                if (popBannerDialog == null) {
                    popBannerDialog = new PopBannerDialog(this, banner.imageUrl, banner.clickUrl, new PopBannerDialog.OnSelectListener() {
                        @Override
                        public void OnImageClick() {
                            // A click opens the link only when clickUrl is non-empty and not the
                            // literal text "null"; only then is the click recorded in analytics.
                            if (!TextUtils.isEmpty(banner.clickUrl) && !banner.clickUrl.equals("null")) {
                                NavigateManager.startH5PageAct(MainActivity.this, banner.title, banner.clickUrl);
                                MobUtil.onHomePopEvent(MainActivity.this, banner.title);
                                JiCeUtil.getInstance().clickStatistics(MainActivity.this, banner);
                            }
                        }
                    });
                }
                popBannerDialog.show();
            }
        }
    }

    /**
     * Returns the model loaded in initView, or null once Instance has been cleared.
     */
    public PictureCacheModel getPictureCache() {
        if (Instance != null) {
            return pictureCacheModel;
        }
        return null;
    }

    @Override
    public void updateUnreadCouponCount(int num) {
        AppUserInfoUitl.getInstance().saveUserCoupon(num);
        showUserTicketCount();
    }

    /**
     * The badge shows only for a logged-in user with a non-zero count; logged-out users never see
     * it.
     */
    private void showUserTicketCount() {
        boolean isLogin = AppUserInfoUitl.getInstance().isLogin();
        if (isLogin) {
            int ticketCount = AppUserInfoUitl.getInstance().getUserCoupon();
            if (ticketCount == 0) {
                tv_mine_count.setVisibility(View.GONE);
            } else {
                tv_mine_count.setVisibility(View.VISIBLE);
            }
        } else {
            tv_mine_count.setVisibility(View.GONE);
        }
    }

    public AppBaseInfoUtil getAppBaseInfoUtil() {
        return appBaseInfoUtil;
    }

    /**
     * A non-null merchant is saved as the current city. If it matches the merchant the fragment
     * was built for, nothing is rebuilt; otherwise its id goes to the presenter. A null merchant
     * skips saving and always forces a rebuild. Position -1 gets changeTabSelect(2) past its
     * duplicate check, so the ticket tab is rebuilt from the saved city.
     */
    public void onChangeTicketFragment(QrMarchant currentQrMarchant) {
        if (currentQrMarchant != null) {
            AppUserInfoUitl.getInstance().saveCurrentCity(currentQrMarchant);
            if (StringUtils.equals(currentQrType, currentQrMarchant.merchantId)) {
                return;
            }
            mPresenter.userSaveusermerchantGet(currentQrMarchant.merchantId);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mTicketFragment != null) {
            transaction.remove(mTicketFragment);
            mTicketFragment = null;
        }
        transaction.commitAllowingStateLoss();
        mCurrPosition = -1;
        changeTabSelect(2);
    }
}
