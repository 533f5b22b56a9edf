/*
 * Shows the Ningbo ride QR code screen. The presenter fetches adverts, tips, the open-city list
 * and the code, and calls back into the view methods here to draw them. Each show asks for a fresh
 * code. showNingBoQrcode then stores QR_MR_SEC in mrSeconds and starts two timers: one whose
 * callback requests a new code, and one that raises the shared TimeCountHangZhouUtil.seconds
 * counter. Tapping the code compares that counter with mrSeconds to decide whether a manual
 * refresh is allowed. Hiding or destroying the fragment cancels the timers, and entry or exit
 * results open the matching success screen.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.ningbo;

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

public class NingBoTicketFragment extends BaseFragment implements NingBoTicketContract.View {
    private static final String TAG = "SJBusTicketFragment";

    public static NingBoTicketFragment newInstance() {
        return new NingBoTicketFragment();
    }

    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @BindView(R.id.ivAdvert)
    public ImageView ivAdvert;
    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    @BindView(R.id.tvOpenTip)
    public TextView tvOpenTip;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.layHelp)
    public View layHelp;
    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.layNotice)
    public View layNotice;
    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.layTravelReord)
    public LinearLayout layTravelReord;
    @BindView(R.id.tvEnQrCodeTitle)
    public TextView tvEnQrCodeTitle;
    @BindView(R.id.vMore)
    public View vMore;
    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;

    @Inject
    public NingBoTicketPresenter mPresenter;

    public SwitchCityDialog switchCityDialog;
    private SwitchDialog switchDialog;
    private List<QrMarchant> qrMarchants;
    /**
     * Holds -1 until the first code arrives, and while it is -1 every tap on the code requests a
     * new one. showNingBoQrcode replaces it with QR_MR_SEC from the code's config.
     */
    private int mrSeconds = -1;

    /**
     * Gates hideLoading. It is set true only when a code arrives or an error is reported, so the
     * loading indicator stays up until one of those happens.
     */
    public boolean isHideLoading;
    /**
     * Never reassigned in this class. Code requests, the wallet page and the ride record page all
     * receive it as it stands.
     */
    private String cityCode = "";

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_sj_bus_ticket;
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is handed back, so the presenter can call the
        // view methods below from its first request on.
        mPresenter.attachView(this);
        return mPresenter;
    }

    public boolean checkInOrOut(AcrossInfo acrossInfo) {
        // Returns true only for the entry type. showInOrOutSuccess treats any other type as an
        // exit.
        return acrossInfo.getType() == AcrossType.进站;
    }

    @Override
    public void fragmentHide() {
        super.fragmentHide();
        // Stops the code timers while the fragment is hidden. fragmentShow requests a new code,
        // and that code's arrival starts them again.
        TimeCountHangZhouUtil.cancel();
        if (tickBanner != null) {
            tickBanner.stopTurning();
        }
    }

    public boolean bool = false;

    @Override
    public void fragmentShow(boolean isFirstLoad) {
        super.fragmentShow(isFirstLoad);
        mPresenter.getSjOpenList();
        //屏幕高亮
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        // The banner flips every 4500 ms while the fragment is visible, and fragmentHide stops it.
        tickBanner.startTurning(4500);
        // Every show requests a code, which restarts the timers. Once per fragment instance, three
        // seconds after the first show, a second request is made only if the switch dialog is open
        // at that moment.
        mPresenter.getRegInfo(cityCode);
        if (!bool) {
            bool = true;
            new Handler().postDelayed(() -> {
                if (switchDialog != null && switchDialog.isShowing()) {
                    mPresenter.getRegInfo(cityCode);
                }

            }, 3000);

        }

    }


    @Override
    public void hideLoading() {
        // Calls made before a code or an error arrives leave the loading indicator on screen.
        if (isHideLoading) {
            super.hideLoading();
        }
    }

    @Override
    public void initData() {
        PictureCacheModel pictureCacheModel = MainActivity.Instance.getPictureCache();
        if (pictureCacheModel != null) {
            // The cached colour is applied only when it starts with '#'. Otherwise the layout's
            // own background stays.
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColor()) && pictureCacheModel.getTicketBgColor().startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(pictureCacheModel.getTicketBgColor()));
            }
            // A non-empty click link makes the whole content area open that page and log the
            // click.
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColorClicl())) {
                contentLayout.setOnClickListener((view) -> {
                    NavigateManager.startH5PageAct(mActivity, "", pictureCacheModel.getTicketBgColorClicl());
                    MobUtil.onTicketBgClickEvent(mActivity, pictureCacheModel.getTicketBgColorClicl());
                });
            }
        }

        // showAdvert can later replace this cached background colour and click handler with the
        // ones from bgColorAd.
        mPresenter.getAdvertInfo();
        mPresenter.getPopTips();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View rootView) {
        layTravelReord.setVisibility(View.GONE);
        tvEnQrCodeTitle.setVisibility(View.GONE);
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);//防截屏
        vMore.setVisibility(View.GONE);
        // The banner height is the screen width divided by 1.87, so a 1080 px wide screen gives
        // 577 px. The scan and notice panels get a top margin 40 dp short of that height, so they
        // overlap the banner's bottom edge.
        int widthPixels = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, widthPixels);
        tickBanner.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        layParams.topMargin = widthPixels - DimenUtils.dp2px(mActivity, 40);

        RelativeLayout.LayoutParams layParams2 = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
        layParams2.topMargin = widthPixels - DimenUtils.dp2px(mActivity, 40);
        // A negative bottom margin of 3 dp pulls the notice panel slightly past its lower
        // neighbour.
        layParams2.bottomMargin = -DimenUtils.dp2px(mActivity, 3);
        layNotice.setLayoutParams(layParams2);
        layScan.setLayoutParams(layParams);
        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        tvQrCodeTip.setVisibility(View.VISIBLE);
        // initView always starts with the entry tip text and the Ningbo code title.
        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
        tvQrCodeTitle.setText(getString(R.string.scan_nb_code_title));
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防熄屏
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled. It reloads the other-city list, but only while the
        // switch dialog is still open.
        if (requestCode == 1000) {
            if (switchDialog != null && switchDialog.isShowing()) {
                mPresenter.getOtherCityOpenList();
            }
        }
    }

    @OnClick({R.id.ll_select_qrcode, R.id.tvUseHelp, R.id.tvNewCity, R.id.tvRideRecord, R.id.imgScanCode, R.id.tvMyWallet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_qrcode:
                mPresenter.getOtherCityOpenList();
                // The new-city tip is hidden as soon as the user opens city selection.
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvMyWallet:
                NavigateManager.startMyWalletOtherAct(mActivity, cityCode);
                break;
            case R.id.tvUseHelp:
                NavigateManager.startH5PageAct(mActivity, "", "https://help.transit-portal.example/report/index.html");
                break;
            case R.id.tvRideRecord:
                NavigateManager.startRidingRecordAct(mActivity, cityCode);
                break;
            case R.id.imgScanCode:
                // A manual refresh is allowed only before the first code arrives or once the
                // counter has passed mrSeconds. For example, with mrSeconds 5, taps while the
                // counter reads 1 to 5 are ignored, and a tap at 6 refreshes.
                if (TimeCountHangZhouUtil.seconds > mrSeconds || mrSeconds == -1) {
                    mPresenter.getRegInfo(cityCode);
                    // Resetting the counter to 1 means the next manual tap must again wait until
                    // the counter climbs past mrSeconds.
                    TimeCountHangZhouUtil.seconds = 1;
                }
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The timers are cancelled before super.onDestroy, so their callbacks stop calling the
        // presenter once the fragment is gone.
        TimeCountHangZhouUtil.cancel();
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        // The flag lets the next hideLoading call actually hide the indicator. The message is
        // posted to the UI thread so it can be shown whichever thread reports the error.
        isHideLoading = true;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(message);
            }
        });
    }

    //设置新城市的提示位置
    public void setNewCityPosition() {

        // Runs after 200 ms so the views have been laid out and getTop returns real positions.
        // Exceptions, such as getResources failing after the fragment detaches, are dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // 获取屏幕的宽度
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    // The top margin adds the tops of the title, the ticket-type row and the scan
                    // panel, then lifts the tip 45 dp above that sum. The left margin puts the
                    // tip's left edge at the horizontal middle of the screen.
                    lparams.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    lparams.leftMargin = dm.widthPixels / 2;
                    tvNewCity.setLayoutParams(lparams);
                } catch (Exception ignored) {

                }
            }
        }, 200);
    }

    @Override
    public void showAdvert(BannerAd topTipAdNb, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> bannerAds, BannerAd footAd) {

        // URLs are collected in the same order as bannerAds, so a clicked page index selects the
        // matching advert's title and link.
        if (bannerAds != null && bannerAds.size() > 0) {
            List<String> urls = new ArrayList<>();
            for (BannerAd b : bannerAds) {
                urls.add(b.imageUrl);
            }

            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                        @Override
                        public NetworkImageViewHolder createHolder() {
                            return new NetworkImageViewHolder();
                        }
                    }, urls)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener((index) -> {
                        NavigateManager.startH5PageAct(mActivity, bannerAds.get(index).title, bannerAds.get(index).clickUrl);
                        MobUtil.onTicketBannerEvent(mActivity, bannerAds.get(index).title);
                    })
                    .setCanLoop(urls.size() > 1);
            // The library's indicator row is found by its id and raised 28 dp from the banner's
            // bottom.
            LinearLayout linearLayout = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            linearLayout.setLayoutParams(layoutParams);
            if (urls.size() > 1) {
                // Indicator drawables are set only for several pages. A single image shows no dot
                // pattern.
                tickBanner.setPageIndicator(new int[]{R.drawable.banner_position, R.drawable.shape_circle_whitebg});
            }
        }

        if (topTipAdNb != null) {
            // The notice text is padded with trailing spaces before it is shown in the scrolling
            // view.
            scrollTextView.setText(topTipAdNb.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(topTipAdNb.clickUrl)) {
                scrollTextView.setOnClickListener((view) -> {
                    NavigateManager.startH5PageAct(mActivity, "", topTipAdNb.clickUrl);
                    MobUtil.onTicketNoticeEvent(mActivity, topTipAdNb.tinyTitle);
                });
            }
            // The new-city tip is placed again after the notice appears, because its position is
            // computed from the tops of other views.
            setNewCityPosition();

        }

        if (footAd != null) {
            // The foot advert is 50 dp narrower than the screen, and its height is the width
            // divided by 7.32. On a 1080 px screen at 3x density, the width is 1080 - 150 = 930 px
            // and the height is 127 px.
            int screenWidth = ScreenUtils.getScreenWidth(mActivity);
            int width = screenWidth - DimenUtils.dp2px(mActivity, 50);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = (int) (width / 7.32);
            ivAdvert.setLayoutParams(layoutParams);
            ImageLoaderUtils.display(mActivity, ivAdvert, footAd.imageUrl);
            ivAdvert.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(footAd.clickUrl)) {
                ivAdvert.setOnClickListener((view) -> {
                    NavigateManager.startH5PageAct(mActivity, "", footAd.clickUrl);
                    MobUtil.onQrBottomEvent(mActivity, footAd.title);
                });
            }
        }

        // These settings are applied after initData's cached ones, so a valid colour or link here
        // replaces them.
        if (bgColorAd != null) {
            if (!TextUtils.isEmpty(bgColorAd.tinyTitle) && bgColorAd.tinyTitle.startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(bgColorAd.tinyTitle));
            }

            if (!TextUtils.isEmpty(bgColorAd.clickUrl)) {
                contentLayout.setOnClickListener((view) -> {
                    NavigateManager.startH5PageAct(mActivity, "", bgColorAd.clickUrl);
                    MobUtil.onTicketBgClickEvent(mActivity, bgColorAd.clickUrl);
                });
            }
        }
    }

    @Override
    public void showChangeDialog(QrMarchant qrMarchant) {
        if (isShow) {
            // The city dialog is built only on the first call; later calls show it again for their
            // merchant.
            if (switchCityDialog == null) {
                // The listener passes the merchant the user confirms to the presenter together
                // with the activity.
                switchCityDialog = new SwitchCityDialog(mActivity, qrMarchant, new SwitchCityDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick(QrMarchant q) {
                        mPresenter.onSureClick(q, mActivity);
                    }
                });
            } else {
                switchCityDialog.update(qrMarchant);
            }
            switchCityDialog.show();
        }
    }

    @Override
    public void showInOrOutSuccess(AcrossInfo acrossInfo) {
        // Posted to the UI thread because this starts activities and may be reached from the
        // presenter's callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (checkInOrOut(acrossInfo)) {
                    // Both branches record a success point tagged "Ningbo" with the station code
                    // and name before opening the success screen.
                    BuriedPointUtil.getInstance().InterconnectionInStation("success", "", "Ningbo", acrossInfo.getStationCodeAcross(), acrossInfo.getStationNameAcross());
                    NavigateManager.startInSuccessAct(mActivity, acrossInfo.getStationNameAcross());
                } else {
                    BuriedPointUtil.getInstance().InterconnectionOutStation("success", "", "Ningbo", acrossInfo.getStationCodeAcross(), acrossInfo.getStationNameAcross());
                    NavigateManager.startOutSuccessAct(mActivity, acrossInfo.getStationNameAcross());
                }
            }
        });

    }

    @Override
    public void showNewCityTips(String tips) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // This uses the same banner height as initView, but the scan panel now
                    // overlaps the banner by 20 dp instead of 40 dp. That moves the panel 20 dp
                    // lower before the tip is repositioned and shown.
                    int widthPixels = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
                    RelativeLayout.LayoutParams lparams4 = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                    lparams4.topMargin = widthPixels - DimenUtils.dp2px(mActivity, 20);
                    layScan.setLayoutParams(lparams4);
                    setNewCityPosition();
                    tvNewCity.setVisibility(View.VISIBLE);
                    tvNewCity.setText(tips);
                } catch (Exception ignored) {

                }
            }
        }, 200);
    }

    @Override
    public void showNingBoQrcode(Bitmap qrcode, String str) {
        // The config string is parsed to read two values. QR_MR_SEC becomes the manual-refresh
        // threshold, and QR_AR_SEC is passed to the timer whose callback requests the next code.
        HZQrModel.CardConfigBean response = JsonUtil.jsonToObject(str, HZQrModel.CardConfigBean.class);
        mrSeconds = response.getQR_MR_SEC();
        // A code arriving counts as a finished load, so hideLoading may now remove the indicator.
        isHideLoading = true;
        imgScanCode.setImageBitmap(qrcode);
        // Cancel runs before the two timers start, the same call that fragmentHide and onDestroy
        // make.
        TimeCountHangZhouUtil.cancel();
        TimeCountHangZhouUtil.intervalDelay(response.getQR_AR_SEC(), new TimeCountHangZhouUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                mPresenter.getRegInfo(cityCode);
            }
        });
        TimeCountHangZhouUtil.intervalDelay(1, new TimeCountHangZhouUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // This counter is the value the imgScanCode click compares with mrSeconds and
                // resets to 1.
                TimeCountHangZhouUtil.seconds++;
            }
        });
    }

    @Override
    public void showSjOpenList(List<QrMarchant> list) {
        // The dialog is built once per fragment. Every later call updates it with the new list and
        // shows it again.
        this.qrMarchants = list;
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(qrMarchants);
        switchDialog.show();
    }
}
