/*
 * Shows a transit QR ticket screen: a banner carousel, a scan-code image, notices, ads and
 * city-switch dialogs, all fed by WuXiTicketPresenter through the WuXiTicketContract.View
 * callbacks. initView sizes the layout from the screen width and starts the SDK. initData then
 * asks the presenter for ads, tips and a first QR code. Each showQrCode restarts a countdown whose
 * callback asks for the next code. The isHideAndPause and isNeedFresh flags, set by fragmentHide
 * and the timer, let fragmentShow fetch a fresh code when the page comes back. Banner, notice and
 * background taps open an H5 page, using the in-app H5 page when the URL contains "h5".
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.wuxi;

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
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.dialog.SwitchDialog;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.pelvovo.qrcodesdk.data.AcrossType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WuXiTicketFragment extends BaseFragment implements WuXiTicketContract.View {


    /**
     * Not read anywhere in the code shown.
     */
    private static final String TAG = "SJBusTicketFragment";


    @BindView(R.id.vMore)
    public View vMore;

    /**
     * Injected by initInjector; it must be set before setPresenter, initView or initData touch it.
     */
    @Inject
    public WuXiTicketPresenter mPresenter;


    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;
    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;
    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.ivAdvert)
    public ImageView ivAdvert;

    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @BindView(R.id.layNotice)
    public View layNotice;

    @BindView(R.id.layHelp)
    public View layHelp;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.tvOpenTip)
    public TextView tvOpenTip;
    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    @BindView(R.id.tvEnQrCodeTitle)
    public TextView tvEnQrCodeTitle;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;


    @BindView(R.id.layTravelReord)
    public LinearLayout layTravelReord;

    /**
     * Created on the first showChangeDialog and reused afterwards.
     */
    public SwitchCityDialog switchCityDialog;

    /**
     * Returns true only when the across type is AcrossType.进站 and false for every other type; a
     * null argument throws a NullPointerException.
     */
    public boolean checkInOrOut(AcrossInfo acrossResult) {
        if (acrossResult.getType() == AcrossType.进站) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The view is attached before the presenter is handed back, so callbacks that arrive after
     * setup find a view to call.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }





    /**
     * Built lazily in showSjOpenList; onActivityResult checks it for null and visibility before
     * refreshing the city list.
     */
    private SwitchDialog switchDialog;


    @Override
    public int getContentLayout() {
        return R.layout.fragment_sj_bus_ticket;
    }

    /**
     * Undoes what fragmentShow sets up: the screen may sleep again, the banner stops, and
     * isHideAndPause makes the refresh timer only mark isNeedFresh instead of fetching.
     */
    @Override
    public void fragmentHide() {
        super.fragmentHide();
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (tickBanner != null) {
            tickBanner.stopTurning();
        }
        isHideAndPause = true;
    }

    @Override
    public void fragmentShow(boolean need) {
        super.fragmentShow(need);
        // Keeps the screen awake while the code is shown; fragmentHide clears the flag again.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //to max brightness
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));

        // Pages turn every 4500 ms; stopTurning in fragmentHide pauses this.
        tickBanner.startTurning(4500);

        isHideAndPause = false;

        // The open list is requested on every show, not only when a refresh is needed.
        mPresenter.getSjOpenList();

        // A code is fetched only if the caller asks for one, or if the timer fired while the page
        // was hidden and set isNeedFresh.
        if (need || isNeedFresh) {
            mPresenter.preGetQrCode();
        }
    }

    @Override
    public void initData() {
        // The cached background color is used only if it is non-empty and starts with "#", so
        // Color.parseColor is not handed a bare name or an empty string.
        PictureCacheModel pictureCache = MainActivity.Instance.getPictureCache();
        if (pictureCache != null) {
            if (!TextUtils.isEmpty(pictureCache.getTicketBgColor()) && pictureCache.getTicketBgColor().startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(pictureCache.getTicketBgColor()));
            }
            if (!TextUtils.isEmpty(pictureCache.getTicketBgColorClicl())) {
                contentLayout.setOnClickListener(v -> {

                    // Only URLs containing "h5" open a page; any other URL still logs the tap
                    // event but navigates nowhere.
                    if (pictureCache.getTicketBgColorClicl().contains("h5")) {
                        //local h5
                        NavigateManager.startH5PageAct(mActivity, "", pictureCache.getTicketBgColorClicl());
                    }
                    MobUtil.onQrBottomEvent(mActivity, getString(R.string.mob_ticket_bg));
                });
            }
        }

        // These three requests run in this order on every initData; preGetQrCode leads to
        // showQrCode, which starts the refresh cycle.
        mPresenter.getAdvertInfo();

        mPresenter.getPopTips();

        mPresenter.preGetQrCode();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        tvEnQrCodeTitle.setVisibility(View.GONE);

        // Clearing FLAG_SECURE lets this window's contents appear in screenshots and on non-secure
        // displays.
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        vMore.setVisibility(View.GONE);

        // The banner height keeps a width-to-height ratio of 1.87; for example, a width of 1080 px
        // gives 1080 / 1.87 = 577.5, which is truncated to 577.
        int height = (int) ((getResources().getDisplayMetrics().widthPixels) / 1.87);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        tickBanner.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams scanParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // The scan panel's top margin is the banner height minus 40 dp, so the panel overlaps the
        // bottom 40 dp of the banner (577 - 120 = 457 px at density 3).
        scanParams.topMargin = height - DimenUtils.dp2px(mActivity, 40);
        layScan.setLayoutParams(scanParams);

        if (layNotice != null) {
            RelativeLayout.LayoutParams noticeParams = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            noticeParams.topMargin = height - DimenUtils.dp2px(mActivity, 40);
            // Screens shorter than 1940 px get a 10 dp bottom margin, and taller ones get 57 dp.
            if (ScreenUtils.getScreenHeight(mActivity) < 1940) {
                noticeParams.bottomMargin = DimenUtils.dp2px(mActivity, 10);
            } else {
                noticeParams.bottomMargin = DimenUtils.dp2px(mActivity, 57);
            }
            layNotice.setLayoutParams(noticeParams);
        }

        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        layTravelReord.setVisibility(View.GONE);

        tvQrCodeTip.setVisibility(View.VISIBLE);
        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));

        tvQrCodeTitle.setText(getString(R.string.scan_wx_code_title));

        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The SDK is started last, after every view it may call back into has been configured.
        mPresenter.initWuXiSdk(mActivity);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 with the H5 result code means the H5 flow finished, so a new code is
        // fetched; any other result for 1000 reloads the list only if the switch dialog is still
        // on screen.
        if (requestCode == 1000 && resultCode == H5ActivitiesActivity.H5RESULT) {
            //refresh qr
            mPresenter.preGetQrCode();
        } else if (requestCode == 1000) {
            if (switchDialog != null && switchDialog.isShowing()) {
                mPresenter.getOtherCityOpenList();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown that showQrCode started, so its callback no longer runs against
        // views that are gone.
        TimeCountUtil.cancel();
    }

    @OnClick({R.id.layNotice, R.id.imgScanCode, R.id.layHelp, R.id.ll_select_qrcode, R.id.tvUseHelp, R.id.tvNewCity,
            R.id.tvRideRecord, R.id.layOpen, R.id.tvMyWallet, R.id.tvSwitchCity, R.id.layAdvert})
    public void onClick(View view) {
        // The listed IDs that have no case here do nothing on click.
        switch (view.getId()) {
            case R.id.tvUseHelp:
                NavigateManager.startH5PageAct(mActivity, "",
                        "https://report-site.example/siteEasy/60e41f155559b000066ebbee/619/publish/metro-report-list-siteease/index.html");
                break;
            case R.id.tvNewCity:
                // Hides the tapped tip itself.
                view.setVisibility(View.GONE);
                //call for disappear
                break;
            case R.id.ll_select_qrcode:
                // Asking for another city's list also dismisses the new-city tip, since the user
                // has already acted on it.
                mPresenter.getOtherCityOpenList();
                tvNewCity.setVisibility(View.GONE);

                break;
            case R.id.imgScanCode: {
                mPresenter.preGetQrCode();
                break;
            }
            case R.id.tvRideRecord:
                // The city code is turned into a String by appending "".
                NavigateManager.startRidingRecordAct(mActivity, CityCode.CityCodeWx.getCityCode() + "");
                break;
            case R.id.tvMyWallet: {
                // The old-wallet check picks between two wallet screens; the new one is given the
                // current QR type.
                if (AppUserInfoUitl.getInstance().isOldWallet()) {
                    NavigateManager.startMyWalletAct(mActivity);
                } else {
                    NavigateManager.startMyWalletOtherAct(mActivity, AppUserInfoUitl.getInstance().getCurrentQrType());
                }
            }
            break;
        }
    }

    @Override
    public void onError(String message) {
        // Posts to the UI thread, so the presenter may report errors from any thread.
        mActivity.runOnUiThread(() -> {
            showMsg(message);
        });
    }

    @Override
    public void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColor, List<BannerAd> bannerAds, BannerAd qrBottom) {
        // A null or empty list leaves the banner as it is.
        if (bannerAds != null && bannerAds.size() > 0) {
            List<String> networkImages = new ArrayList<>();
            for (BannerAd bannerAd : bannerAds) {
                // URLs are added in list order, so a banner position indexes straight back into
                // bannerAds in the click handler.
                networkImages.add(bannerAd.imageUrl);
            }

            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, networkImages).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(position -> {
                        String proUrl = bannerAds.get(position).clickUrl;
                        if (!TextUtils.isEmpty(proUrl)) {
                            if (proUrl.contains("h5")) {
                                //local h5
                                NavigateManager.startH5PageAct(mActivity, "", proUrl);
                            } else {
                                H5ActivitiesActivity.startActivity(mActivity, proUrl, true, false);
                            }
                            if (!TextUtils.isEmpty(bannerAds.get(position).title)) {
                                MobUtil.onQrBannerEvent(getContext(), bannerAds.get(position).title);
                            }
                        }

                    }).setCanLoop(networkImages.size() > 1);

            LinearLayout linearLayout = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            // Lifts the page indicator 28 dp above the banner's bottom edge, clear of the scan
            // panel that overlaps that area.
            indicatorParams.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            linearLayout.setLayoutParams(indicatorParams);


            // Custom indicator dots are set only when there is more than one page to switch
            // between.
            if (networkImages.size() > 1) {
                tickBanner.setPageIndicator(new int[]{R.drawable.banner_position,
                        R.drawable.shape_circle_whitebg});
            }
        }

        if (bottomAd != null) {
            // The trailing spaces leave a gap between repeats of the scrolling text.
            scrollTextView.setText(bottomAd.tinyTitle + "                 ");

            scrollTextView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(bottomAd.clickUrl)) {
                scrollTextView.setOnClickListener(v -> {

                    if (bottomAd.clickUrl.contains("h5")) {
                        //local h5
                        NavigateManager.startH5PageAct(mActivity, "", bottomAd.clickUrl);
                    } else {
                        H5ActivitiesActivity.startActivity(getContext(), bottomAd.clickUrl, true, false);
                    }
                });
            }

            // The notice can change the layout, so the new-city tip is positioned again.
            setNewCityPosition();

        }

        if (qrBottom != null) {
            // The ad is the screen width minus 50 dp, and its height follows a ratio of 7.32; for
            // example, 1080 - 150 = 930 px at density 3 gives 930 / 7.32 = 127 px.
            int width = ScreenUtils.getScreenWidth(mActivity) - DimenUtils.dp2px(mActivity, 50);
            LinearLayout.LayoutParams advertParams = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
            advertParams.width = width;
            advertParams.height = (int) (width / 7.32);
            ivAdvert.setLayoutParams(advertParams);
            ImageLoaderUtils.display(mActivity, ivAdvert, qrBottom.imageUrl);
            ivAdvert.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(qrBottom.clickUrl)) {
                ivAdvert.setOnClickListener(v -> {
                    NavigateManager.startH5PageAct(mActivity, "", qrBottom.clickUrl);
                    MobUtil.onQrBottomEvent(mActivity, qrBottom.title);
                });
            }
        }

        if (bgColor != null) {
            // Follows the same rules as the cached color in initData; whichever runs last sets the
            // background and the click listener.
            if (!TextUtils.isEmpty(bgColor.tinyTitle) && bgColor.tinyTitle.startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(bgColor.tinyTitle));
            }
            if (!TextUtils.isEmpty(bgColor.clickUrl)) {
                contentLayout.setOnClickListener(v -> {

                    if (bgColor.clickUrl.contains("h5")) {
                        //local h5
                        NavigateManager.startH5PageAct(mActivity, "", bgColor.clickUrl);
                    }
                    MobUtil.onQrBottomEvent(mActivity, getString(R.string.mob_ticket_bg));
                });
            }
        }
    }


    @Override
    public void showQrCode(final Bitmap bitmap, int flag) {


        // If the fragment has no activity, the frame is dropped and no new countdown starts.
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                if (null != imgScanCode) {
                    if (null != bitmap) {
                        imgScanCode.setImageBitmap(bitmap);
                    } else {
                        // With a null bitmap, a placeholder drawable is shown and the countdown
                        // still restarts, so a failed fetch is retried.
                        imgScanCode.setImageResource(R.drawable.scan_ray);
                    }
                }
                //30内都只记录最后一次;
                TimeCountUtil.cancel();
                // Each tick either fetches a new code right away or, while the page is hidden,
                // leaves isNeedFresh for fragmentShow to act on.
                TimeCountUtil.intervalDelay(30, new TimeCountUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        if (!isHideAndPause) {
                            mPresenter.preGetQrCode();
                        } else {
                            isNeedFresh = true;
                        }
                    }
                });
            });
        }
    }

    @Override
    public void showUnionUrl(String url) {
        // Opened for a result, so its return reaches onActivityResult and can trigger a new code.
        NavigateManager.startH5PageActResult(mActivity, "", url);
    }

    private List<QrMarchant> qrMarchants;
    private boolean isNeedFresh;
    private boolean isHideAndPause;

    @Override
    public void showSjOpenList(List<QrMarchant> qrMarchants) {

        // The latest list is stored and pushed into the dialog, which is created only on the first
        // call.
        this.qrMarchants = qrMarchants;

        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, this.qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(this.qrMarchants);
        switchDialog.show();

    }

    @Override
    public void showChangeDialog(QrMarchant qrMarchant) {

        // Requests that arrive while the fragment is not shown are dropped instead of opening a
        // dialog over another page.
        if (!isShow) {
            return;
        }

        // Created only once; later calls reuse the dialog for their merchant.
        if (switchCityDialog == null) {
            switchCityDialog = new SwitchCityDialog(mActivity, qrMarchant, new SwitchCityDialog.OnSelectListener() {
                @Override
                public void OnSureClick(QrMarchant marchant) {
                    // Confirming a merchant hands it back to the presenter along with the
                    // activity.
                    mPresenter.onSureClick(marchant, mActivity);
                }
            });
        } else {
            switchCityDialog.update(qrMarchant);
        }

        switchCityDialog.show();
    }

    @Override
    public void showNewCityTips(String tips) {
        // Waits 200 ms before changing the layout; the try block swallows any error, for example
        // when getResources fails because the fragment has been detached.
        new Handler().postDelayed(() -> {
            try {
                int height = (int) ((getResources().getDisplayMetrics().widthPixels) / 1.87);
                RelativeLayout.LayoutParams scanParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                // The scan panel moves 20 dp lower than the initView layout (minus 20 dp instead
                // of minus 40 dp) to make room for the tip.
                scanParams.topMargin = height - DimenUtils.dp2px(mActivity, 20);
                layScan.setLayoutParams(scanParams);

                setNewCityPosition();
                tvNewCity.setVisibility(View.VISIBLE);
                tvNewCity.setText(tips);
            } catch (Exception e) {
                //do nothing
            }

        }, 200);
    }

    /**
     * 根据不同手机手机，指定新城上线位置
     */

    public void setNewCityPosition() {

        // The 200 ms delay lets a layout pass finish, since getTop() is only meaningful once the
        // views have been laid out.
        new Handler().postDelayed(() -> {
            try {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                RelativeLayout.LayoutParams newCityParams = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                // The tip is placed 45 dp above the QR title by adding up the nested getTop()
                // offsets; for example, 40 + 100 + 537 - 135 gives 542 px at density 3.
                newCityParams.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                // The tip's left edge starts at the horizontal center of the screen.
                newCityParams.leftMargin = dm.widthPixels / 2;
                tvNewCity.setLayoutParams(newCityParams);

            } catch (Exception e) {
                //do nothing
            }
        }, 200);
    }
}
