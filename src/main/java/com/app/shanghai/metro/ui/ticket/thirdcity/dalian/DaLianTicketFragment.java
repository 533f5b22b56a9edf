/*
 * Shows the Dalian ride QR code, scaled banner and advert areas, and the city-switch dialogs,
 * acting as the view half of an MVP pair with DaLianTicketPresenter. initView sizes the layout and
 * starts the presenter's SDK, and initData applies the cached background and asks the presenter
 * for adverts, pop tips and a first QR code. The presenter calls back into showQrCode, showAdvert,
 * showSjOpenList, showChangeDialog and the other view methods. Each showQrCode restarts a
 * repeating timer that asks for a new code. isHideAndPause and isNeedFresh, shared by the
 * hide/show callbacks and that timer, defer refreshes while the fragment is hidden.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.dalian;

import abc.listener.BannerItemClickListener;
import abc.listener.PictureBgClickListener;
import abc.listener.AdBgClickListener;
import abc.listener.ScrollTextClickListener;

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

public class DaLianTicketFragment extends BaseFragment implements DaLianTicketContract.View {
    private static final String TAG = "SJBusTicketFragment";
    @Inject
    public DaLianTicketPresenter mPresenter;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.ivAdvert)
    public ImageView ivAdvert;
    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;
    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    @BindView(R.id.tvEnQrCodeTitle)
    public TextView tvEnQrCodeTitle;
    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.tvOpenTip)
    public TextView tvOpenTip;
    @BindView(R.id.layHelp)
    public View layHelp;
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @BindView(R.id.layNotice)
    public View layNotice;
    @BindView(R.id.vMore)
    public View vMore;
    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.layTravelReord)
    public LinearLayout layTravelReord;
    private SwitchDialog switchDialog;
    public SwitchCityDialog switchCityDialog;
    private List<QrMarchant> qrMarchants;
    private QrMarchant switchCityMarchant;
    /**
     * Set by a timer tick that fires while the fragment is hidden; fragmentShow then asks for a
     * fresh QR code even when isVisibleToUser is false.
     */
    private boolean isNeedFresh;
    /**
     * True between fragmentHide and the next fragmentShow; timer ticks read it to decide between
     * refreshing now and deferring.
     */
    private boolean isHideAndPause;

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }


    @Override
    public BasePresenter setPresenter() {
        // The presenter is attached to this view before it is returned, so presenter callbacks can
        // reach the view methods below.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_sj_bus_ticket;
    }

    @Override
    public void initView(View rootView) {
        tvEnQrCodeTitle.setVisibility(View.GONE);
        // Clearing FLAG_SECURE allows this screen to be captured, unlike a window that keeps the
        // flag.
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        vMore.setVisibility(View.GONE);
        // Banner height is width divided by 1.87, e.g. 1080 px wide gives (int) 577.5 = 577 px;
        // the scan card and notice below are placed from this value.
        int padding = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, padding);
        tickBanner.setLayoutParams(p);

        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // The scan card starts 40 dp above the banner's bottom edge so it overlaps the banner,
        // e.g. 577 - 120 = 457 px at density 3.
        rl.topMargin = padding - DimenUtils.dp2px(mActivity, 40);
        layScan.setLayoutParams(rl);

        if (layNotice != null) {
            RelativeLayout.LayoutParams reLayout = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            reLayout.topMargin = padding - DimenUtils.dp2px(mActivity, 40);
            // Screens shorter than 1920 px get a 10 dp bottom margin instead of 57 dp so the
            // notice still fits.
            if(ScreenUtils.getScreenHeight(mActivity)<1920){
                reLayout.bottomMargin = DimenUtils.dp2px(mActivity, 10);
            }else{
                reLayout.bottomMargin = DimenUtils.dp2px(mActivity, 57);
            }

            layNotice.setLayoutParams(reLayout);
        }

        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        layTravelReord.setVisibility(View.GONE);

        tvQrCodeTip.setVisibility(View.VISIBLE);
        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
        tvQrCodeTitle.setText(getString(R.string.scan_dl_code_title));
        // Keeping the screen on stops the displayed code from vanishing while the user stands at a
        // gate; fragmentHide clears the flag again.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //大连
        mPresenter.initWuXiSdk(mActivity);
    }

    @Override
    public void initData() {
        PictureCacheModel pictureCache = MainActivity.Instance.getPictureCache();
        if (pictureCache != null) {
            // Only values starting with "#" are passed to Color.parseColor, which throws on
            // strings it cannot parse.
            if (!TextUtils.isEmpty(pictureCache.getTicketBgColor()) && pictureCache.getTicketBgColor().startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(pictureCache.getTicketBgColor()));
            }
            if (!TextUtils.isEmpty(pictureCache.getTicketBgColorClicl())) {
                contentLayout.setOnClickListener(new PictureBgClickListener(this, pictureCache));
            }
        }
        // The three presenter calls start independent requests; their results arrive later through
        // showAdvert, the pop-tip callbacks and showQrCode.
        mPresenter.getAdvertInfo();
        //检查弹出框
        mPresenter.getPopTips();

        //刷新二维码
        mPresenter.preGetQrCode();


    }

    @Override
    public void fragmentHide() {
        super.fragmentHide();
        // Undoes the keep-screen-on and banner auto-scroll from fragmentShow so a hidden page
        // neither holds the screen on nor keeps turning.
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (tickBanner != null) {
            tickBanner.stopTurning();
        }
        isHideAndPause = true;
    }

    @Override
    public void fragmentShow(boolean isVisibleToUser) {
        super.fragmentShow(isVisibleToUser);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Posts a max-brightness request on the EventBus so a listener elsewhere can brighten the
        // screen for scanning.
        EventBus.getDefault().post((new EventManager.ScreenBrightnessMax(true)));
        // Pages turn every 4500 ms until fragmentHide stops them.
        tickBanner.startTurning(4500);
        isHideAndPause = false;

        mPresenter.getSjOpenList();

        // Refreshes when the page becomes visible or when a timer tick was skipped while hidden.
        if (isVisibleToUser || isNeedFresh) {
            mPresenter.preGetQrCode();
        }
    }

    @OnClick({R.id.imgScanCode, R.id.tvNoticeHandle, R.id.tvOpenRiding, R.id.tvKnow, R.id.tvRideRecord, R.id.tvUseHelp,
            R.id.tvMyWallet, R.id.vMore, R.id.layQrcode, R.id.ll_select_qrcode, R.id.tvNewCity})
    public void onClick(View view) {
        // Ids listed in @OnClick but without a case here fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tvUseHelp:
            {
                NavigateManager.startH5PageAct(mActivity, "", "https://metro-help.example/siteEasy/60e41f155559b000066ebbee/619/publish/metro-report-list-siteease/index.html");
                break;
            }
            case R.id.tvRideRecord:
                // The riding record screen receives the Dalian city code converted to a string by
                // the empty-string concatenation.
                NavigateManager.startRidingRecordAct(mActivity, "" + CityCode.CityCodeDl.getCityCode());
                break;
            case R.id.ll_select_qrcode:
                mPresenter.getOtherCityOpenList();
                // Opening the city selector also hides the new-city tip shown by showNewCityTips.
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;
            case R.id.tvMyWallet:
                // Older wallet accounts use the plain wallet screen; the others open a wallet
                // screen keyed by the current QR type.
                if (AppUserInfoUitl.getInstance().isOldWallet()) {
                    NavigateManager.startMyWalletAct(mActivity);
                } else {
                    NavigateManager.startMyWalletOtherAct(mActivity, AppUserInfoUitl.getInstance().getCurrentQrType());
                }
                break;
            case R.id.imgScanCode:
                // Tapping the code image requests a new code at once instead of waiting for the
                // timer.
                mPresenter.preGetQrCode();
                break;
        }
    }

    @Override
    public void onError(String msg) {

        // showMsg is run on the UI thread, so onError may be called from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(msg);
            }
        });
    }

    @Override
    public void showQrCode(final Bitmap bitmapU, int qrCodeNum) {
        // Skipped when the fragment has no activity; otherwise all view work is done on the UI
        // thread.
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (imgScanCode != null) {
                        if (bitmapU != null) {
                            imgScanCode.setImageBitmap(bitmapU);
                        } else {
                            // A null bitmap shows the scan_ray placeholder instead of leaving the
                            // previous code on screen.
                            imgScanCode.setImageResource(R.drawable.scan_ray);
                        }
                    }
                    // Cancelling first keeps a single refresh timer alive, since every shown code
                    // starts a new one.
                    TimeCountUtil.cancel();
                    TimeCountUtil.intervalDelay(30, new TimeCountUtil.IRxNext() {
                        @Override
                        public void doNext(long time) {

                            // While hidden, the tick only records that a refresh is owed;
                            // fragmentShow performs it later.
                            if (!isHideAndPause) {
                                mPresenter.preGetQrCode();
                            } else {
                                isNeedFresh = true;
                            }
                        }
                    });
                }
            });
        }

    }

    public void setNewCityPosition() {
        // The 200 ms delay lets layout finish so the getTop values below are filled in.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    DisplayMetrics dpMetrics = getResources().getDisplayMetrics();
                    RelativeLayout.LayoutParams relat = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    // Places the tip 45 dp above the sum of the title, ticket-type row and scan
                    // card tops, starting at the screen's horizontal middle.
                    relat.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    relat.leftMargin = dpMetrics.widthPixels / 2;
                    tvNewCity.setLayoutParams(relat);
                } catch (Exception e) {
                }
            }

        }, 200);
    }


    @Override
    public void showAdvert(BannerAd scrollAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd advBg, List<BannerAd> topBaner, BannerAd qrBottom) {
        // A null or empty top list leaves the banner as it was.
        if (topBaner != null && topBaner.size() > 0) {
            final List<String> bannerList = new ArrayList<String>();
            for (BannerAd ad : topBaner) {
                bannerList.add(ad.imageUrl);
            }
            tickBanner.setPages(new CBViewHolderCreator() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, bannerList).
                    setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new BannerItemClickListener(this, topBaner))
                    .setCanLoop(bannerList.size() > 1);
            LinearLayout slinLayoutPage = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) slinLayoutPage.getLayoutParams();
            // Lifts the page dots 28 dp so the overlapping scan card does not cover them.
            rl.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            slinLayoutPage.setLayoutParams(rl);
            if (bannerList.size() > 1) {
                tickBanner.setPageIndicator(new int[]{R.drawable.banner_position, R.drawable.shape_circle_whitebg});
            }
        }

        if (scrollAd != null) {
            // The trailing spaces add blank space after the title inside the scrolling text.
            scrollTextView.setText(scrollAd.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(scrollAd.clickUrl)) {
                scrollTextView.setOnClickListener(new ScrollTextClickListener(this, scrollAd));
            }

            // The scroll notice changes the layout, so the new-city tip is placed again.
            setNewCityPosition();
        }

        if (qrBottom != null) {
            int screenWidth = ScreenUtils.getScreenWidth(mActivity) - DimenUtils.dp2px(mActivity, 50);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
            layoutParams.width = screenWidth;
            // The advert keeps a 7.32:1 ratio at screen width minus 50 dp, e.g. 1080 - 150 = 930
            // px wide and (int) 127.05 = 127 px high.
            layoutParams.height = (int) (screenWidth / 7.32);
            ivAdvert.setLayoutParams(layoutParams);

            ImageLoaderUtils.display(mActivity, ivAdvert, qrBottom.imageUrl);
            ivAdvert.setVisibility(View.VISIBLE);
            // The image is clickable only when the ad has a click URL; a tap opens it in the H5
            // page and logs the ad title.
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
        // Runs after initData, so an advert background colour or click target replaces the one
        // from the picture cache.
        if (advBg != null) {
            if (!TextUtils.isEmpty(advBg.tinyTitle) && advBg.tinyTitle.startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(advBg.tinyTitle));
            }
            if (!TextUtils.isEmpty(advBg.clickUrl)) {
                contentLayout.setOnClickListener(new AdBgClickListener(this, advBg));
            }
        }
    }

    @Override
    public void showSjOpenList(List<QrMarchant> data) {
        qrMarchants = data;
        // The dialog is built once; later calls only pass the new list to update before showing it
        // again.
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(qrMarchants);
        switchDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1000, the H5 result code refreshes the QR code. Any other result code
        // reloads the other-city list, but only while the switch dialog is on screen.
        if (requestCode == 1000 && resultCode == H5ActivitiesActivity.H5RESULT) {
            mPresenter.preGetQrCode();
        } else if (requestCode == 1000) {
            if (switchDialog != null) {
                if (switchDialog.isShowing()) {
                    mPresenter.getOtherCityOpenList();
                }
            }

        }
    }

    public boolean checkInOrOut(AcrossInfo acrossInfo) {
        // True only when the crossing type equals this one AcrossType constant; every other type
        // returns false.
        return acrossInfo.getType() == AcrossType.进站;
    }

    @Override
    public void showUnionUrl(String url) {
        // Opens the URL in the H5 page for a result, which comes back through onActivityResult.
        NavigateManager.startH5PageActResult(mActivity, "", url);
    }

    @Override
    public void showNewCityTips(String content) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    DisplayMetrics dpMetrics = getResources().getDisplayMetrics();
                    int padding = (int) (dpMetrics.widthPixels / 1.87);
                    RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                    // Uses a 20 dp overlap instead of 40 dp, moving the scan card 20 dp lower so
                    // the tip has room above it.
                    rl.topMargin = padding - DimenUtils.dp2px(mActivity, 20);
                    layScan.setLayoutParams(rl);
                    setNewCityPosition();
                    tvNewCity.setVisibility(View.VISIBLE);
                    tvNewCity.setText(content);
                } catch (Exception e) {
                }
            }

        }, 200);
    }

    @Override
    public void showChangeDialog(QrMarchant qrMarchant) {
        // isShow comes from BaseFragment; a hidden fragment shows no switch dialog.
        if (!isShow) {
            return;
        }
        // A new dialog is built when none exists or when a different merchant object (compared by
        // reference) is passed; otherwise the existing one is shown again.
        if (switchCityDialog == null || switchCityMarchant != qrMarchant) {
            switchCityMarchant = qrMarchant;
            switchCityDialog = new SwitchCityDialog(mActivity, qrMarchant, new SwitchCityDialog.OnSelectListener() {
                @Override
                public void OnSureClick(QrMarchant marchant) {
                    // Uses the merchant this dialog was created with
                    mPresenter.onSureClick(qrMarchant, mActivity);
                }
            });
        }
        switchCityDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the refresh timer so no tick calls the presenter after the view is gone.
        TimeCountUtil.cancel();
    }
}
