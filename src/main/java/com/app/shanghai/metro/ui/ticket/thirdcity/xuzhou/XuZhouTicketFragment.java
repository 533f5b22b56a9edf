/*
 * Runs the ticket screen that shows a ride QR code, rotating banner ads, a scrolling notice, a
 * bottom ad and a page background, and opens dialogs for switching code type or city. The injected
 * presenter fetches the code, and showNingBoQrcode displays it and starts two timers in
 * TimeCountHangZhouUtil: one refetches the code on a schedule, the other counts seconds in the
 * static TimeCountHangZhouUtil.seconds, which the code tap compares with mrSeconds. fragmentShow
 * starts the fetch, screen-on flag and banner turning; fragmentHide and onDestroy cancel the
 * timers. Presenter callbacks that may arrive off the main thread are moved onto it with
 * runOnUiThread.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.xuzhou;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.app.shanghai.metro.ui.ticket.model.HZQrModel;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.TimeCountHangZhouUtil;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.pelvovo.qrcodesdk.data.AcrossType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 车票主页面 -->> 徐州
 */
public class XuZhouTicketFragment extends BaseFragment implements XuZhouTicketContract.View {

    private static final String TAG = "SJBusTicketFragment";

    @BindView(R.id.layScan)
    public View                                layScan;
    @BindView(R.id.imgScanCode)
    public ImageView                           imgScanCode;
    @BindView(R.id.tickBanner)
    public ConvenientBanner                    tickBanner;//广告栏
    @BindView(R.id.ivSj)
    public ImageView                           ivSj;
    @BindView(R.id.tvQrCodeTitle)
    public TextView                            tvQrCodeTitle;
    @BindView(R.id.tvEnQrCodeTitle)
    public TextView                            tvEnQrCodeTitle;
    @BindView(R.id.tvQrCodeTip)
    public TextView                            tvQrCodeTip;
    @BindView(R.id.layNotice)
    public View                                layNotice;
    @BindView(R.id.lyChooseTicketType)
    public View                                lyChooseTicketType;
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView                      scrollTextView;
    @BindView(R.id.layTravelReord)
    public LinearLayout                        layTravelReord;
    @BindView(R.id.ivAdvert)
    public ImageView                           ivAdvert;//底部广告栏
    @BindView(R.id.contentLayout)
    public RelativeLayout                      contentLayout;//根布局
    @BindView(R.id.tvNewCity)//新城市上线提示
    public TextView                            tvNewCity;
    @BindView(R.id.layHelp)
    public View                                layHelp;
    @BindView(R.id.tvOpenTip)
    public TextView                            tvOpenTip;
    @BindView(R.id.vMore)
    public View                                vMore;

    /**
     * Filled by initInjector and attached to this view in setPresenter, so it must be injected
     * before setPresenter runs.
     */
    @Inject
    public XuZhouTicketPresenter mPresenter;

    /**
     * Gates hideLoading. It stays false until a code is shown or an error arrives, so until then
     * hideLoading calls leave the loading indicator up.
     */
    public boolean isHideLoading;
    /**
     * Built on the first showChangeDialog call and reused afterwards with update.
     */
    public SwitchCityDialog switchCityDialog;
    /**
     * Built on the first showSjOpenList call; onActivityResult refreshes its list only while it is
     * showing.
     */
    private SwitchDialog switchDialog;
    private             List<QrMarchant> qrMarchants;
    /**
     * Tolerance in seconds taken from the code config. While it is -1 no config has arrived yet,
     * and any tap on the code refetches it.
     */
    private int mrSeconds = -1;//二维码多长时候自动切换
    /**
     * Passed unchanged to every code fetch and to the ride record and wallet screens; nothing in
     * this class assigns it again.
     */
    private String cityCode = "";

    public static XuZhouTicketFragment newInstance() {
        return new XuZhouTicketFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a result with request code 1000 arrives and the switch dialog is still open, the
        // other-city list is fetched again so the open dialog can be refreshed.
        if (requestCode == 1000) {
            if (switchDialog != null && switchDialog.isShowing()) {
                mPresenter.getOtherCityOpenList();
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_sj_bus_ticket;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    /**
     * 入站或者出站
     */
    public boolean checkInOrOut(AcrossInfo info) {
        // True only for the 进站 type; showInOrOutSuccess treats every other type as an exit.
        return (info.getType() == AcrossType.进站);
    }

    @Override
    public void fragmentShow(boolean isInit) {
        super.fragmentShow(isInit);
        // Keeps the screen awake while the code is visible; fragmentHide clears the flag again.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 刷新上下线列表
        mPresenter.getSjOpenList();
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        // Auto-scrolls the banner every 4500 ms; fragmentHide stops it.
        tickBanner.startTurning(4500);
        // Every show fetches the code, which restarts the timers. Only on the first show is it
        // repeated 3 seconds later; after that refreshes come from the timers and taps.
        mPresenter.getRegInfo(cityCode);
        if(!bool) {
            bool = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.getRegInfo(cityCode);
                            }
                        }, 3000);

        }
    }

    @Override
    public void fragmentHide() {
        super.fragmentHide();
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Stops both the refresh timer and the seconds counter so no fetch runs while hidden; the
        // next fragmentShow starts a new fetch.
        TimeCountHangZhouUtil.cancel();
        //轮播控件取消轮播
        if (this.tickBanner != null) {
            this.tickBanner.stopTurning();
        }
    }

    /**
     * Guards the delayed second fetch in fragmentShow. Nothing in this class sets it back to
     * false, so the delay happens at most once per fragment instance.
     */
    public boolean bool = false;

    @OnClick({R.id.imgScanCode, R.id.tvNoticeHandle, R.id.tvOpenRiding, R.id.tvKnow, R.id.tvRideRecord, R.id.tvUseHelp,
            R.id.tvMyWallet, R.id.vMore, R.id.layQrcode, R.id.ll_select_qrcode, R.id.tvNewCity})
    public void onClick(View v) {
        // Several bound ids have no case here, so tapping them does nothing in this method.
        switch (v.getId()) {
            case R.id.tvRideRecord:
                NavigateManager.startRidingRecordAct(mActivity,cityCode);
                break;
            case R.id.ll_select_qrcode:
                mPresenter.getOtherCityOpenList();
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvUseHelp://打开新的h5使用帮助
                NavigateManager.startH5PageAct(mActivity, "", "https://help.metro-site.example/metro-report-list/index.html");
                break;
            case R.id.tvMyWallet:
                NavigateManager.startMyWalletOtherAct(mActivity,cityCode);
                break;
            case R.id.imgScanCode:
                //如果倒计时结束则重新获取二维码
                if (TimeCountHangZhouUtil.seconds > mrSeconds || mrSeconds == -1) {
                    mPresenter.getRegInfo(cityCode);
                    // Resetting the counter to 1 means further taps are ignored until the
                    // per-second timer counts past mrSeconds again.
                    TimeCountHangZhouUtil.seconds = 1;
                }

                break;
            case R.id.tvNewCity:
                v.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initInjector() {
        DataServiceComponent component = getComponent(DataServiceComponent.class);
        component.inject(this);
    }

    @Override
    public void initView(View view) {

        layTravelReord.setVisibility(View.GONE);
        tvEnQrCodeTitle.setVisibility(View.GONE);
        //禁止截图
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        vMore.setVisibility(View.GONE);
        // The banner height keeps a fixed ratio to the screen width: a 1080 px wide screen gives
        // 1080 / 1.87 = 577 px after truncation.
        int height = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        tickBanner.setLayoutParams(params);

        RelativeLayout.LayoutParams paramsLayScan = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // Makes the scan card overlap the lower 40dp of the banner; layNotice uses the same offset
        // so the two line up.
        paramsLayScan.topMargin = height - DimenUtils.dp2px(mActivity, 40);
        layScan.setLayoutParams(paramsLayScan);

        RelativeLayout.LayoutParams paramsLayNotice = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
        paramsLayNotice.topMargin = height - DimenUtils.dp2px(mActivity, 40);
        // The negative bottom margin pulls the content below the notice up by 3dp.
        paramsLayNotice.bottomMargin = -DimenUtils.dp2px(mActivity, 3);
        layNotice.setLayoutParams(paramsLayNotice);

        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        tvQrCodeTip.setVisibility(View.VISIBLE);

        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
        tvQrCodeTitle.setText(getString(R.string.scan_xz_code_title));

        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initData() {
        // Reads the static MainActivity.Instance, so MainActivity must already exist when this
        // runs.
        PictureCacheModel model = MainActivity.Instance.getPictureCache();

        //设置背景色
        if (model != null) {
            // Only strings starting with "#" reach Color.parseColor, which throws
            // IllegalArgumentException on formats it cannot read.
            if (!TextUtils.isEmpty(model.getTicketBgColor()) && model.getTicketBgColor().startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(model.getTicketBgColor()));
            }
            if (!TextUtils.isEmpty(model.getTicketBgColorClicl())) {
                // showAdvert may later replace this listener and the colour when it receives a
                // background ad, because setOnClickListener keeps only the last listener.
                contentLayout.setOnClickListener(v -> {
                    NavigateManager.startH5PageAct(mActivity, "", model.getTicketBgColorClicl());
                });
            }
        }
        mPresenter.getAdvertInfo();
        mPresenter.getPopTips();
    }

    @Override
    public void showSjOpenList(List<QrMarchant> qrMarchants) {
        // Keeps the latest list. The dialog is built once with the presenter's data service and
        // this fragment, then refreshed with update on each call before being shown.
        this.qrMarchants = qrMarchants;
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, this.qrMarchants, this.mPresenter.getmDataService(), this);
        }
        switchDialog.update(this.qrMarchants);
        switchDialog.show();
    }

    @Override
    public void showChangeDialog(QrMarchant qrMarchant) {
        if (isShow) {
            // The dialog is built once; later calls point it at their qrMarchant. It is shown only
            // while the fragment is visible.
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

    /**
     * The config JSON gives two values: QR_MR_SEC, the tolerance checked on tap, and QR_AR_SEC,
     * the automatic refresh period.
     */
    @Override
    public void showNingBoQrcode(Bitmap qrcode, String cardConfig) {
        //获取该城市二维码的配置信息
        HZQrModel.CardConfigBean cardConfigBean = JsonUtil.jsonToObject(cardConfig, HZQrModel.CardConfigBean.class);
        //二维码多长时间自动刷新，或者刷新后容错超时时间
        mrSeconds = cardConfigBean.getQR_MR_SEC();
        // A code has arrived, so later hideLoading calls may now take effect.
        isHideLoading = true;
        imgScanCode.setImageBitmap(qrcode);
        // Stops the timers from any earlier code before new ones start, so the refresh schedule
        // restarts from the moment this code appears.
        TimeCountHangZhouUtil.cancel();
        //倒计时
        TimeCountHangZhouUtil.intervalDelay(cardConfigBean.getQR_AR_SEC(), new TimeCountHangZhouUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                mPresenter.getRegInfo(cityCode);
            }
        });
        //秒计时，用来判断前端是否超过容错时间
        TimeCountHangZhouUtil.intervalDelay(1, new TimeCountHangZhouUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                TimeCountHangZhouUtil.seconds += 1;
            }
        });

    }

    @Override
    public void showAdvert(BannerAd msgAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bg, List<BannerAd> advertListInfo, BannerAd qrBottom) {
        // The banner is rebuilt only when the ad list is non-empty. Otherwise it keeps whatever
        // pages it already had.
        List<String> imageList = null;
        if (advertListInfo != null && advertListInfo.size() > 0) {
            //将广告集合转换为String类型的集合
            imageList = new ArrayList<>();
            for (BannerAd list : advertListInfo) {
                imageList.add(list.imageUrl);
            }
            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                        @Override
                        public NetworkImageViewHolder createHolder() {
                            return new NetworkImageViewHolder();
                        }
                    }, imageList)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(position -> {
                        // The page position indexes advertListInfo directly, which works because
                        // imageList was filled in the same order.
                        NavigateManager.startH5PageAct(mActivity, "", advertListInfo.get(position).clickUrl);
                    })
                    .setCanLoop(null != imageList && imageList.size() > 1);
            LinearLayout loPageTurningPoint = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loPageTurningPoint.getLayoutParams();
            // Raises the page indicator 28dp above the banner bottom, clear of the 40dp strip that
            // the scan card overlaps.
            layoutParams.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            loPageTurningPoint.setLayoutParams(layoutParams);
            // Indicator dots are only set when there is more than one page to switch between.
            if (null != imageList && imageList.size() > 1) {//控制轮播条数
                tickBanner.setPageIndicator(new int[]{R.drawable.banner_position, R.drawable.shape_circle_whitebg});
            }

        }
        //展示滚动文字的广告位
        if (msgAd != null) {
            scrollTextView.setText(msgAd.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(msgAd.clickUrl)) {
                scrollTextView.setOnClickListener(v -> NavigateManager.startH5PageAct(mActivity, "", msgAd.clickUrl));
            }
            // Showing the notice changes the layout, so the new-city tip is repositioned
            // afterwards.
            setNewCityPosition();
        }
        if (qrBottom != null) {
            // The bottom ad is the screen width less 50dp and keeps a 7.32:1 ratio. Example: a
            // 1080 px screen at density 3 gives 1080 - 150 = 930 px wide and 930 / 7.32 = 127 px
            // high.
            int width = ScreenUtils.getScreenWidth(mActivity) - DimenUtils.dp2px(mActivity, 50);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
            params1.width = width;
            params1.height = (int) (width / 7.32);
            ivAdvert.setLayoutParams(params1);
            ImageLoaderUtils.display(mActivity, ivAdvert, qrBottom.imageUrl);
            ivAdvert.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(qrBottom.clickUrl)) {
                ivAdvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigateManager.startH5PageAct(mActivity, "", qrBottom.clickUrl);
                        MobUtil.onQrBottomEvent(mActivity, qrBottom.title);
                    }
                });
            }

        }


        // A background ad replaces the colour and click action set in initData from the picture
        // cache.
        if (bg != null) {
            if (!TextUtils.isEmpty(bg.tinyTitle) && bg.tinyTitle.startsWith("#")) {
                this.contentLayout.setBackgroundColor(Color.parseColor(bg.tinyTitle));
            }
            if (!TextUtils.isEmpty(bg.clickUrl)) {
                this.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigateManager.startH5PageAct(mActivity, "", bg.clickUrl);
                        MobUtil.onNcDialogEvent(mActivity, bg.title);
                    }
                });
            }
        }
    }

    @Override
    public void onError(String strErr) {
        // Setting the flag lets the next hideLoading dismiss the indicator even though no code
        // arrived.
        this.isHideLoading = true;
        // The message is posted to the main thread because this callback may run on another
        // thread.
        mActivity.runOnUiThread(() -> showMsg(strErr));
    }

    @Override
    public void showInOrOutSuccess(final AcrossInfo info) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Records an entry or exit event and opens the matching success screen with the
                // station name from info.
                if (checkInOrOut(info)) {
                    BuriedPointUtil.getInstance().InterconnectionInStation("success", "",
                            "Ningbo", info.getStationCodeAcross(), info.getStationNameAcross());
                    NavigateManager.startInSuccessAct(mActivity, info.getStationNameAcross());
                } else {
                    BuriedPointUtil.getInstance().InterconnectionOutStation("success", "",
                            "Ningbo", info.getStationCodeAcross(), info.getStationNameAcross());
                    NavigateManager.startOutSuccessAct(mActivity, info.getStationNameAcross());
                }
            }
        });
    }

    /**
     * 设置新城市上线滚动对提示位置
     */
    public void setNewCityPosition() {
        // Waits 200 ms so a layout pass has run and getTop returns real positions. The tip is
        // placed 45dp above the summed tops of the title, ticket-type row and scan card, starting
        // at half the screen width. Any exception, for example when the fragment is already
        // detached and getResources fails, is swallowed so a late callback cannot crash the
        // screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    params.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    params.leftMargin = dm.widthPixels / 2;
                    tvNewCity.setLayoutParams(params);
                } catch (Exception e) {
                }
            }
        }, 200);
    }

    @Override
    public void hideLoading() {
        // Only forwards the call once a code or an error has arrived.
        if (isHideLoading) {
            super.hideLoading();
        }
    }


    @Override
    public void showNewCityTips(String cityTips) {
        // After 200 ms, shrinks the scan card's overlap with the banner from 40dp to 20dp to make
        // room for the tip, then repositions the tip and shows the given text. Exceptions are
        // swallowed for the same reason as in setNewCityPosition.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int height = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
                    RelativeLayout.LayoutParams paramsLayScan = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                    paramsLayScan.topMargin = height - DimenUtils.dp2px(mActivity, 20);
                    layScan.setLayoutParams(paramsLayScan);
                    setNewCityPosition();
                    tvNewCity.setVisibility(View.VISIBLE);
                    tvNewCity.setText(cityTips);
                } catch (Exception e) {
                }
            }
        }, 200);
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is handed back, so presenter callbacks already
        // have a view to reach.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        //取消倒计时
        TimeCountHangZhouUtil.cancel();
        // Cancelling before super.onDestroy stops the static timers from calling the presenter
        // after this fragment is gone.
        super.onDestroy();
    }
}
