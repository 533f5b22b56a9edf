/*
 * Shows a refreshing ride QR code inside a fragment that acts as the view of an injected
 * presenter. Each time it is shown, it keeps the screen on and asks the presenter for the
 * open-merchant list and a new code. When the code arrives in showNingBoQrcode, the config parsed
 * from its message starts an auto-refresh timer and a seconds counter; that counter, the static
 * TimeCountHangZhouUtil.seconds, is what gates manual refresh taps. Hiding or destroying the
 * fragment cancels those timers. Other presenter callbacks fill the advert banner, notice, image
 * under the code and background, show city-switch dialogs and tips, and open in-station or
 * out-station success screens.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.lanzhou;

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

public class LanZhouTicketFragment extends BaseFragment implements LanZhouTicketContract.View {
    private static final String TAG = "SJBusTicketFragment";

    @Inject
    public LanZhouTicketPresenter mPresenter;
    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.layTravelReord)
    public LinearLayout layTravelReord;
    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;

    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;

    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.layNotice)
    public View layNotice;
    @BindView(R.id.layHelp)
    public View layHelp;
    @BindView(R.id.tvOpenTip)
    public TextView tvOpenTip;
    @BindView(R.id.vMore)
    public View vMore;
    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;
    public SwitchCityDialog switchCityDialog;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    @BindView(R.id.ivAdvert)
    public ImageView ivAdvert;

    @BindView(R.id.tvEnQrCodeTitle)
    public TextView tvEnQrCodeTitle;
    private SwitchDialog switchDialog;
    /**
     * Last merchant list received from the presenter; it is handed to the reusable switch dialog.
     */
    private List<QrMarchant> qrMarchants;
    /**
     * Minimum manual-refresh interval taken from the code config (QR_MR_SEC); -1 means no code has
     * arrived yet, so tapping the code is never blocked.
     */
    private int mrSeconds = -1;
    /**
     * City code sent with every getRegInfo request and with the ride-record and wallet navigation.
     */
    private String cityCode = "";



    /**
     * Stays false until the first code or error arrives, so hideLoading keeps the loading
     * indicator up until then.
     */
    public boolean isHideLoading;

    public static LanZhouTicketFragment newInstance() {
        return new LanZhouTicketFragment();
    }

    /**
     * Returns true only when the crossing's type is AcrossType.进站; showInOrOutSuccess uses it to
     * pick the in-station or out-station path.
     */
    public boolean checkInOrOut(AcrossInfo info) {
        if (AcrossType.进站 == info.getType())
            return true;
        else
            return false;
    }

    @Override
    public void fragmentHide() {
        super.fragmentHide();
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TimeCountHangZhouUtil.cancel();
        if (tickBanner != null)
            tickBanner.stopTurning();
    }

    @Override
    public void fragmentShow(boolean refresh) {
        // Keeps the screen on, posts a brightness event for whoever subscribes, restarts the
        // banner with a 4500 ms page interval and reloads the merchant list.
        super.fragmentShow(refresh);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPresenter.getSjOpenList();
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        tickBanner.startTurning(4500);
        // Every show requests a code, which restarts the refresh timers; only the first show
        // positions the new-city tip.
        mPresenter.getRegInfo(cityCode);
        if (!hasRequestedRegInfo) {
            hasRequestedRegInfo = true;
            new Handler().postDelayed(() -> {
                setNewCityPosition();
            }, 3000);
        }
    }

    @Override
    public void hideLoading() {
        if (isHideLoading)
            super.hideLoading();
    }


    @Override
    public void initData() {
        PictureCacheModel pictureCache = MainActivity.Instance.getPictureCache();
        if (pictureCache != null) {
            // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so only
            // values starting with "#" are passed to it.
            if (!TextUtils.isEmpty(pictureCache.getTicketBgColor()) && pictureCache.getTicketBgColor().startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(pictureCache.getTicketBgColor()));
            }
            if (!TextUtils.isEmpty(pictureCache.getTicketBgColorClicl())) {
                contentLayout.setOnClickListener(view -> NavigateManager.startH5PageAct(mActivity, pictureCache.getTicketBgColorTitle(), pictureCache.getTicketBgColorClicl()));
            }
        }
        mPresenter.getAdvertInfo();
        mPresenter.getPopTips();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        layTravelReord.setVisibility(View.GONE);
        tvEnQrCodeTitle.setVisibility(View.GONE);
        // FLAG_SECURE on the activity window keeps the code out of screenshots and non-secure
        // displays; it stays set, because fragmentHide does not clear it.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        vMore.setVisibility(View.GONE);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The banner keeps a 1.87:1 width-to-height ratio; on a 1080 px wide screen, 1080 / 1.87 =
        // 577.5, truncated to 577 px.
        int bannerHeight = (int) (screenWidth / 1.87);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        tickBanner.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams scanParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // Pulls the scan card up 40dp so it overlaps the bottom of the banner; at density 3 this
        // gives 577 - 120 = 457 px.
        scanParams.topMargin = bannerHeight - DimenUtils.dp2px(mActivity, 40);
        layScan.setLayoutParams(scanParams);


        RelativeLayout.LayoutParams fixedParams = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
        fixedParams.topMargin = bannerHeight - DimenUtils.dp2px(mActivity, 40);
        // The small negative bottom margin lets the notice row tuck 3dp into the view below it.
        fixedParams.bottomMargin = -DimenUtils.dp2px(mActivity, 3);
        layNotice.setLayoutParams(fixedParams);

        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        tvQrCodeTip.setVisibility(View.VISIBLE);
        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
        tvQrCodeTitle.setText(getString(R.string.scan_lz_code_title));
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                // Only reloads the other-city list if the switch dialog is still open when the
                // result for request 1000 comes back.
                if (switchDialog != null && switchDialog.isShowing()) {
                    mPresenter.getOtherCityOpenList();
                }
                break;
        }
    }

    @OnClick({R.id.imgScanCode, R.id.tvNoticeHandle, R.id.tvOpenRiding, R.id.tvKnow, R.id.tvRideRecord, R.id.tvUseHelp,
            R.id.tvMyWallet, R.id.vMore, R.id.layQrcode, R.id.ll_select_qrcode, R.id.tvNewCity})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opening the code selector also dismisses the new-city tip, since the tip points at
            // this control.
            case R.id.ll_select_qrcode:
                mPresenter.getOtherCityOpenList();
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.imgScanCode:
                // manual refresh is only allowed once the minimum refresh interval has passed
                if (TimeCountHangZhouUtil.seconds <= mrSeconds && mrSeconds != -1) {
                    return;
                }
                mPresenter.getRegInfo(cityCode);
                // Restarts the interval count so the minimum wait applies again from this refresh.
                TimeCountHangZhouUtil.seconds = 1;
                break;
            case R.id.tvUseHelp:
                NavigateManager.startH5PageAct(mActivity, "", "https://help-pages.example/report-list/index.html");
                break;
            case R.id.tvRideRecord:
                NavigateManager.startRidingRecordAct(mActivity, cityCode);
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;
            case R.id.tvMyWallet:
                NavigateManager.startMyWalletOtherAct(mActivity, cityCode);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // The timers are static, so they are cancelled here, before the base teardown, so they do
        // not go on requesting codes for a destroyed view.
        TimeCountHangZhouUtil.cancel();
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        isHideLoading = true;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(message);
            }
        });
    }


    /**
     * Positions the new-city tip 200 ms later, once layout has given the referenced views their
     * top offsets. The top margin adds the tops of the title, the ticket-type row and the scan
     * card, then lifts the tip 45dp above that sum. The left margin starts the tip at the
     * horizontal centre of the screen. Any exception leaves the tip where it was.
     */
    public void setNewCityPosition() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    RelativeLayout.LayoutParams tvNewCityLayoutPar = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    tvNewCityLayoutPar.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    tvNewCityLayoutPar.leftMargin = dm.widthPixels / 2;
                    tvNewCity.setLayoutParams(tvNewCityLayoutPar);
                } catch (Exception ex) {

                }
            }
        }, 200);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showAdvert(BannerAd scrollAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> bannerAds, BannerAd qrBottomAd) {
        // Banner pages are built only when there is at least one banner ad; with none, the banner
        // keeps its earlier pages.
        if (bannerAds != null && bannerAds.size() > 0) {
            List<String> urlList = new ArrayList<>();
            for (BannerAd item : bannerAds) {
                urlList.add(item.imageUrl);
            }

            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, urlList)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(position -> {
                        // The position indexes bannerAds directly, because urlList was built in
                        // the same order.
                        BannerAd bannerAd = bannerAds.get(position);
                        if (!TextUtils.isEmpty(bannerAd.clickUrl))
                            NavigateManager.startH5PageAct(mActivity, bannerAd.title, bannerAd.clickUrl);
                    }).setCanLoop(urlList.size() > 1);

            LinearLayout layout = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // Raises the page dots 28dp so they stay clear of the scan card overlapping the
            // banner's bottom edge.
            params.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            layout.setLayoutParams(params);
            // Indicator drawables are set only when there is more than one page to switch between.
            if (urlList.size() > 1) {
                int[] indicators = {R.drawable.banner_position, R.drawable.shape_circle_whitebg};
                tickBanner.setPageIndicator(indicators);
            }
        }
        if (scrollAd != null) {
            // Trailing spaces put a gap between repeats of the scrolling text.
            scrollTextView.setText(scrollAd.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(scrollAd.clickUrl)) {
                scrollTextView.setOnClickListener((view) -> {
                    NavigateManager.startH5PageAct(mActivity, scrollAd.title, scrollAd.clickUrl);
                });
            }
            // Showing the notice can move the views the tip is measured from, so the tip is
            // positioned again.
            setNewCityPosition();
        }
        if (qrBottomAd != null) {
            // The image under the code spans the screen minus 50dp, with a 7.32:1 ratio; at 1080
            // px and density 3 that gives 930 px wide and 930 / 7.32 = 127 px high.
            int maxImgWidth = ScreenUtils.getScreenWidth(mActivity) - DimenUtils.dp2px(mActivity, 50);
            LinearLayout.LayoutParams ivAdLayoutPar = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
            ivAdLayoutPar.width = maxImgWidth;
            ivAdLayoutPar.height = (int) (maxImgWidth / 7.32);
            ivAdvert.setLayoutParams(ivAdLayoutPar);

            ImageLoaderUtils.display(mActivity, ivAdvert, qrBottomAd.imageUrl);
            ivAdvert.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(qrBottomAd.clickUrl)) {
                ivAdvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigateManager.startH5PageAct(mActivity, "", qrBottomAd.clickUrl);
                        MobUtil.onQrBottomEvent(mActivity, qrBottomAd.title);
                    }
                });
            }
        }
        if (bgColorAd != null) {
            // When bgColorAd is present, its color and link replace the ones set from the picture
            // cache in initData.
            if (!TextUtils.isEmpty(bgColorAd.tinyTitle) && bgColorAd.tinyTitle.startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(bgColorAd.tinyTitle));
            }
            if (!TextUtils.isEmpty(bgColorAd.clickUrl)) {
                contentLayout.setOnClickListener(view -> NavigateManager.startH5PageAct(mActivity, bgColorAd.title, bgColorAd.clickUrl));
            }
        }
    }

    @Override
    public void showChangeDialog(QrMarchant qrMarchant) {
        // The dialog is shown only while the fragment is visible. It is created for each call so
        // it acts on the given merchant.
        if (isShow) {
            // Closes any earlier switch dialog first so only one is open.
            if (switchCityDialog != null && switchCityDialog.isShowing()) {
                switchCityDialog.dismiss();
            }
            switchCityDialog = new SwitchCityDialog(mActivity, qrMarchant, new SwitchCityDialog.OnSelectListener() {
                @Override
                public void OnSureClick(QrMarchant marchant) {
                    mPresenter.onSureClick(qrMarchant, mActivity);
                }
            });
            switchCityDialog.show();
        }
    }

    @Override
    public void showInOrOutSuccess(AcrossInfo acrossInfo) {
        // Runs on the UI thread so the success screen starts there whichever thread reports the
        // crossing. The buried-point event is recorded before navigating in both branches.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (checkInOrOut(acrossInfo)) {
                    BuriedPointUtil.getInstance().InterconnectionInStation("success", "", "Ningbo", acrossInfo.getStationCodeAcross(),
                            acrossInfo.getStationNameAcross());
                    //进站
                    NavigateManager.startInSuccessAct(mActivity, acrossInfo.getStationNameAcross());
                } else {
                    BuriedPointUtil.getInstance().InterconnectionOutStation("success", "", "Ningbo", acrossInfo.getStationCodeAcross(),
                            acrossInfo.getStationNameAcross());
                    //出站
                    NavigateManager.startOutSuccessAct(mActivity, acrossInfo.getStationNameAcross());
                }
            }
        });

    }

    @Override
    public void showNewCityTips(String msg) {
        // Waits 200 ms, then moves the scan card 20dp lower than initView did (banner height minus
        // 20dp instead of minus 40dp) to make room for the tip, repositions the tip and shows it
        // with the given text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int bannerHeight = (int) (screenWidth / 1.87);
                    RelativeLayout.LayoutParams scanParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                    scanParams.topMargin = bannerHeight - DimenUtils.dp2px(mActivity, 20);
                    layScan.setLayoutParams(scanParams);
                    setNewCityPosition();
                    tvNewCity.setVisibility(View.VISIBLE);
                    tvNewCity.setText(msg);
                } catch (Exception ex) {

                }

            }
        }, 200);

    }

    @Override
    public void showNingBoQrcode(Bitmap bitmap, String message) {
        // Reads the refresh config from the message: QR_MR_SEC becomes the manual-refresh minimum
        // and QR_AR_SEC the auto-refresh interval.
        HZQrModel.CardConfigBean cardConfigBean = JsonUtil.jsonToObject(message, HZQrModel.CardConfigBean.class);
        mrSeconds = cardConfigBean.getQR_MR_SEC();
        isHideLoading = true;
        imgScanCode.setImageBitmap(bitmap);
        // Any running timers are cancelled before two new ones start, so repeated codes do not add
        // timers on top of earlier ones.
        TimeCountHangZhouUtil.cancel();
        // Each tick of this timer requests a new code, which comes back here and restarts the
        // cycle.
        TimeCountHangZhouUtil.intervalDelay(cardConfigBean.getQR_AR_SEC(), new TimeCountHangZhouUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                mPresenter.getRegInfo(cityCode);
            }
        });
        // Advances the shared counter by one per tick; onClick compares it with mrSeconds.
        TimeCountHangZhouUtil.intervalDelay(1, new TimeCountHangZhouUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                TimeCountHangZhouUtil.seconds++;
            }
        });
    }

    @Override
    public void showSjOpenList(List<QrMarchant> qrList) {
        this.qrMarchants = qrList;
        // The dialog is created once and then reused, refreshed with each new list before it is
        // shown.
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(qrMarchants);
        switchDialog.show();
    }

    /**
     * Set on first show so the new-city tip positioning in fragmentShow happens only once per
     * fragment instance.
     */
    public boolean hasRequestedRegInfo = false;

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_sj_bus_ticket;
    }
}
