/*
 * Drives the Nanjing ride-code ticket screen. It sizes the banner, scan card and notice from the
 * screen width. It asks the injected presenter for the QR code, ads, tips and city lists, and
 * renders what comes back through the view callbacks. The QR code refreshes on a repeating timer
 * armed in showHangZhouQrcode(byte[], int, int); while the fragment is hidden, the timer only sets
 * backNeedRefresh, and fragmentShow fetches a new code once it is visible again. A static counter
 * in TimeCountHangZhouUtil throttles manual taps, and a local broadcast receiver triggers
 * re-authentication when a token-invalid broadcast arrives.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.nanjing;

import abc.listeners.BannerItemClickListener;
import abc.listeners.ContentAdClickListener;
import abc.listeners.ContentBgClickListener;
import abc.listeners.ScrollNoticeClickListener;
import abc.util.IntentFilterUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.spmodel.PictureCacheModel;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.dialog.SwitchDialog;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.TimeCountHangZhouUtil;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NanJingTicketFragment extends BaseFragment implements NanJingTicketContract.View {
    private static final String TAG = "SJBusTicketFragment";
    @BindView(R.id.vMore)
    public View vMore;
    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;
    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @BindView(R.id.layNotice)
    public View layNotice;
    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;
    @BindView(R.id.tvEnQrCodeTitle)
    public TextView tvEnQrCodeTitle;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.tvOpenTip)
    public TextView tvOpenTip;
    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.ivAdvert)
    public ImageView ivAdvert;
    @BindView(R.id.layHelp)
    public View layHelp;
    @BindView(R.id.layTravelReord)
    public LinearLayout layTravelReord;
    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;

    @Inject
    public NanJingTicketPresenter mPresenter;
    private List<QrMarchant> qrMarchants;
    private SwitchDialog switchDialog;
    /**
     * Set while the fragment is hidden. The refresh timer reads it to choose between fetching now
     * and deferring through backNeedRefresh.
     */
    private boolean isHideAndPause;
    //是否马上回来刷新二维码，当页面跳转的时候，二维码的刷新需要等回来时再刷新，不然用户看到的是过期的二维码
    private boolean backNeedRefresh;
    /**
     * Message stored by authTimeOut and shown on the next fragmentShow, then reset to an empty
     * string so it appears only once.
     */
    private String authTimeOut;
    /**
     * Guard set by AuthTokenReceiver for ten seconds after a re-auth request, so repeated
     * token-invalid broadcasts in that window cause a single doAuth call.
     */
    public boolean auth;
    /**
     * Throttle interval for manual refreshes, taken from the last timed QR response. It stays -1
     * until such a response arrives, and while it is -1 every tap refreshes.
     */
    private int mrSeconds = -1;
    private AuthTokenReceiver receiver;
    public SwitchCityDialog switchCityDialog;

    @Override
    public void authTimeOut(String msg) {
        authTimeOut = msg;
    }

    @Override
    public void fragmentHide() {
        super.fragmentHide();
        // The refresh timer keeps running while hidden, but this flag makes it defer fetches
        // instead of requesting codes.
        isHideAndPause = true;
        if (tickBanner != null) {
            // Stops the carousel while off screen; fragmentShow restarts it.
            tickBanner.stopTurning();
        }
    }

    @Override
    public void fragmentShow(boolean isFirstEnter) {
        super.fragmentShow(isFirstEnter);
        // Requests maximum screen brightness over the event bus each time the screen is shown.
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        isHideAndPause = false;
        // Restarts the carousel with a 4500 ms page interval.
        tickBanner.startTurning(4500L);
        // Fetches the opened-city list on every show; showSjOpenList receives the result and opens
        // the switch dialog.
        mPresenter.getSjOpenList();
        if (!TextUtils.isEmpty(authTimeOut)) {
            showMsg(authTimeOut);
            authTimeOut = "";
        }
        // Fetches the code that the timer deferred while hidden, then clears the flag so only one
        // catch-up fetch happens.
        if (backNeedRefresh) {
            mPresenter.getQrNanJingQrCode();
            backNeedRefresh = false;
        }
    }

    @Override
    public void initData() {
        // Applies the cached ticket background. The colour is set only when the stored value
        // starts with '#', so obviously malformed values never reach Color.parseColor. A click
        // handler is added only when a click target is stored.
        PictureCacheModel pictureCacheModel = MainActivity.Instance.getPictureCache();
        if (pictureCacheModel != null) {
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColor())) {
                if (pictureCacheModel.getTicketBgColor().startsWith("#")) {
                    contentLayout.setBackgroundColor(Color.parseColor(pictureCacheModel.getTicketBgColor()));
                }
            }
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColorClicl())) {
                contentLayout.setOnClickListener(new ContentBgClickListener(this, pictureCacheModel));
            }
        }
        // Initial loads. The code arrives through showHangZhouQrcode and the ads through
        // showAdvert.
        mPresenter.getQrNanJingQrCode();
        mPresenter.getAdvertInfo();
        mPresenter.getPopTips();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View v) {
        tvEnQrCodeTitle.setVisibility(View.GONE);
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);//禁止截屏 录屏
        vMore.setVisibility(View.GONE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        // Banner height is the screen width divided by 1.87; for example, a 1080 px wide screen
        // gives (int)(1080 / 1.87) = 577 px.
        int len = (int) (w_screen / 1.87);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, len);
        tickBanner.setLayoutParams(layoutParams);

        //扫码view设置topMargin
        RelativeLayout.LayoutParams scanLayoutParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // The scan card starts 40 dp above the banner's bottom edge so the two overlap;
        // showNewCityTips later shrinks this overlap to 20 dp.
        scanLayoutParams.topMargin = len - DimenUtils.dp2px(mActivity, 40);
        layScan.setLayoutParams(scanLayoutParams);

        if (layNotice != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            params.topMargin = len - DimenUtils.dp2px(mActivity, 40);
            // Screens shorter than 1940 px get a 10 dp bottom margin under the notice; taller ones
            // get 57 dp.
            if (ScreenUtils.getScreenHeight(mActivity) < 1940) {
                params.bottomMargin = DimenUtils.dp2px(mActivity, 10);
            } else {
                params.bottomMargin = DimenUtils.dp2px(mActivity, 57);
            }
            layNotice.setLayoutParams(params);
        }

        layTravelReord.setVisibility(View.GONE);
        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        tvQrCodeTip.setVisibility(View.VISIBLE);
        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
        tvQrCodeTitle.setText(getString(R.string.scan_nj_code_title));
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
        // Registered only with LocalBroadcastManager, so it receives only in-process local
        // broadcasts; onDestroy unregisters it.
        receiver = new AuthTokenReceiver();
        IntentFilter intentFilter = IntentFilterUtils.create("com.alipay.android.phone.inside.LOGIN_TOKEN_INVALID");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(receiver, intentFilter);
    }

    /**
     * Reacts to token-invalid broadcasts by asking the presenter to re-authenticate, at most once
     * per ten-second window.
     */
    public class AuthTokenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //登录失效时调用无感登录接口
            if (!auth) {
                auth = true;
                mPresenter.doAuth();
                // Clears the guard after 10 * 1000 ms on the thread that received the broadcast,
                // which is the main thread for LocalBroadcastManager.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        auth = false;
                    }
                }, 10 * 1000);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1000, the other-city list is requested again only while the switch
        // dialog is showing; otherwise the result is ignored.
        if (requestCode == 1000) {
            if (switchDialog != null && switchDialog.isShowing()) {
                mPresenter.getOtherCityOpenList();
            }
        }
    }

    @OnClick({R.id.imgScanCode, R.id.tvNoticeHandle, R.id.tvOpenRiding, R.id.tvKnow, R.id.tvRideRecord, R.id.tvUseHelp,
            R.id.tvMyWallet, R.id.vMore, R.id.layQrcode, R.id.ll_select_qrcode, R.id.tvNewCity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgScanCode:
                // Manual refresh throttle. With mrSeconds = 30, a tap after the counter reaches 31
                // fetches a new code, while a tap at 10 does nothing. Resetting the counter to 1
                // restarts the wait.
                if (TimeCountHangZhouUtil.seconds > mrSeconds) {
                    mPresenter.getQrNanJingQrCode();
                    TimeCountHangZhouUtil.seconds = 1;
                } else if (mrSeconds == -1) {
                    mPresenter.getQrNanJingQrCode();
                    TimeCountHangZhouUtil.seconds = 1;
                }
                break;
            case R.id.ll_select_qrcode:
                mPresenter.getOtherCityOpenList();//获取其他城市开通列表
                // Hides the new-city tip once the user opens the city picker.
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvMyWallet:
                // Old-wallet users get the plain wallet screen; others get the wallet screen for
                // their current QR type.
                if (AppUserInfoUitl.getInstance().isOldWallet()) {
                    NavigateManager.startMyWalletAct(mActivity);
                } else {
                    NavigateManager.startMyWalletOtherAct(mActivity, AppUserInfoUitl.getInstance().getCurrentQrType());
                }
                break;
            case R.id.tvUseHelp:
                NavigateManager.startH5PageAct(mActivity, "", "https://helpcenter.example/report-list/index.html");
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;
            case R.id.tvRideRecord:
                // Passes the Nanjing city code as a string, converted by concatenation.
                NavigateManager.startRidingRecordAct(mActivity, CityCode.CityCodeNj.getCityCode() + "");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the shared QR timers so their callbacks stop calling into this destroyed
        // fragment, then removes the receiver registered in initView.
        TimeCountHangZhouUtil.cancel();
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(receiver);
    }

    @Override
    public void onError(String msg) {
        // Posted to the UI thread, so the presenter may report errors from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(msg);
            }
        });
    }

    public void setNewCityPosition() {
        // Delayed 200 ms so layout has run and getTop() returns real positions. Any exception,
        // such as getResources on a detached fragment, is swallowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    int w_screen = dm.widthPixels;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    // Sums the tops of the title, the ticket-type row and the scan card, then
                    // subtracts 45 dp to place the tip above the title. The tip's left edge sits
                    // at half the screen width.
                    params.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    params.leftMargin = w_screen / 2;
                    tvNewCity.setLayoutParams(params);
                } catch (Exception e) {

                }
            }
        }, 200);

    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before handing the presenter to the base class.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_sj_bus_ticket;
    }

    @Override
    public void showChangeDialog(QrMarchant qrMarchants) {
        // isShow comes from the base fragment; while it is false, no dialog is created or shown.
        if (isShow) {
            //必须判空，不然会重影
            if (null == switchCityDialog) {
                switchCityDialog = new SwitchCityDialog(mActivity, qrMarchants, new SwitchCityDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick(QrMarchant qrMarchant) {
                        mPresenter.onSureClick(qrMarchant, mActivity);
                    }
                });
            } else {
                switchCityDialog.update(qrMarchants);
            }
            switchCityDialog.show();
        }
    }


    @Override
    public void showHangZhouQrcode(byte[] base64, int millisecond, int seconds) {
        // Stores the throttle interval that onClick compares against the counter.
        mrSeconds = seconds;
        // Glide loads the byte array directly; scan_ray is shown while loading and on failure.
        Glide.with(mActivity)
                .load(base64)
                .placeholder(R.drawable.scan_ray)
                .error(R.drawable.scan_ray)
                .into(imgScanCode);
        // Cancels timers started for an earlier code before arming new ones.
        TimeCountHangZhouUtil.cancel();
        // Fires after the given delay. Each tick either asks the presenter for a new code or,
        // while hidden, defers the fetch until fragmentShow.
        TimeCountHangZhouUtil.intervalDelay(millisecond, new TimeCountHangZhouUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if (!isHideAndPause) {
                    mPresenter.getQrNanJingQrCode();
                } else {
                    //fragment隐藏了，二维码过期了，等着回来刷新二维码了
                    backNeedRefresh = true;
                }
            }
        });

        //计时
        TimeCountHangZhouUtil.intervalDelay(1, new TimeCountHangZhouUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // Adds one to the shared counter on each tick; onClick compares this count with
                // mrSeconds.
                TimeCountHangZhouUtil.seconds = TimeCountHangZhouUtil.seconds + 1;
            }
        });

    }

    @Override
    public void showNewCityTips(String desc) {
        // Delayed 200 ms and wrapped to swallow exceptions, like setNewCityPosition, which adds a
        // further 200 ms delay of its own.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    int w_screen = dm.widthPixels;
                    int len = (int) (w_screen / 1.87);

                    //扫码view设置topMargin
                    RelativeLayout.LayoutParams scanLayoutParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                    // Shrinks the scan card's overlap from 40 dp to 20 dp to make room for the
                    // tip; on a 1080 px screen the margin becomes 577 px minus 20 dp.
                    scanLayoutParams.topMargin = len - DimenUtils.dp2px(mActivity, 20);
                    layScan.setLayoutParams(scanLayoutParams);
                    setNewCityPosition();//设置新城市提示位置
                    tvNewCity.setVisibility(View.VISIBLE);
                    tvNewCity.setText(desc);
                } catch (Exception e) {
                }
            }
        }, 200);

    }

    @Override
    public void showSjOpenList(List<QrMarchant> merchant) {
        qrMarchants = merchant;
        // The dialog is built once, then updated with each new list and shown again.
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(qrMarchants);
        switchDialog.show();
    }


    @Override
    public void showHangZhouQrcode(byte[] base64) {
        // Unlike the three-argument form, this only replaces the image and leaves the timers and
        // mrSeconds unchanged.
        Glide.with(mActivity)
                .load(base64)
                .placeholder(R.drawable.scan_ray)
                .error(R.drawable.scan_ray)
                .into(imgScanCode);
    }

    @Override
    public void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> carouselAdList, BannerAd qrBottomAd) {
        List<String> urlList = new ArrayList<>();
        //广告轮播
        if (carouselAdList != null && carouselAdList.size() > 0) {
            for (BannerAd ad : carouselAdList) {
                urlList.add(ad.imageUrl);
            }
            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, urlList)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new BannerItemClickListener(this, carouselAdList)).setCanLoop(urlList.size() > 1);
            LinearLayout layout = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // Lifts the page dots 28 dp above the banner's bottom edge.
            params.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            layout.setLayoutParams(params);
            if (urlList.size() > 1) {
                tickBanner.setPageIndicator(new int[]{R.drawable.banner_position, R.drawable.shape_circle_whitebg});
            }
        }

        //滚动公告
        if (topAd != null) {
            scrollTextView.setText(topAd.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(topAd.clickUrl)) {
                scrollTextView.setOnClickListener(new ScrollNoticeClickListener(this, topAd));
            }
            // Recomputes the new-city tip position after the notice becomes visible.
            setNewCityPosition();//设置新城市提示位置
        }

        //二维码底部广告
        if (qrBottomAd != null) {
            // The bottom ad is the screen width minus 50 dp, with a 7.32:1 aspect ratio. For
            // example, at 1080 px width and 3x density, 1080 - 150 = 930 px wide and (int)(930 /
            // 7.32) = 127 px high.
            int mwidth = ScreenUtils.getScreenWidth(mActivity) - DimenUtils.dp2px(mActivity, 50);
            LinearLayout.LayoutParams layParams = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
            layParams.width = mwidth;
            layParams.height = (int) (mwidth / 7.32);
            ivAdvert.setLayoutParams(layParams);
            ImageLoaderUtils.display(mActivity, ivAdvert, qrBottomAd.imageUrl);
            ivAdvert.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(qrBottomAd.clickUrl)) {
                // A click opens the ad URL in the web page screen and logs the ad title.
                ivAdvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigateManager.startH5PageAct(mActivity, "", qrBottomAd.clickUrl);
                        MobUtil.onQrBottomEvent(mActivity, qrBottomAd.title);
                    }
                });
            }
        }

        //背景色广告位
        if (bgColorAd != null) {
            // The background-colour ad carries its colour in tinyTitle and is applied only when it
            // starts with '#'. It overrides the colour and click handler set from the cache in
            // initData.
            if (!TextUtils.isEmpty(bgColorAd.tinyTitle)) {
                if (bgColorAd.tinyTitle.startsWith("#")) {
                    contentLayout.setBackgroundColor(Color.parseColor(bgColorAd.tinyTitle));
                }
            }
            if (!TextUtils.isEmpty(bgColorAd.clickUrl)) {
                contentLayout.setOnClickListener(new ContentAdClickListener(this, bgColorAd));
            }
        }

    }

    @Override
    public void getBundle(Bundle bundle) {

    }
}
