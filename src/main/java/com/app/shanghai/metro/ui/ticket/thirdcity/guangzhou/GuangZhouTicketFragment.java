/*
 * Shows a Guangzhou metro ride QR code and the panels around it: an ad banner, a notice panel for
 * generation errors, and pickers for the pay type and city. fragmentShow keeps the screen on,
 * starts the banner and asks the presenter for the open list and the code. getQrCode builds one
 * GZQRCode generator and starts it, and the generator calls back into onShowQrCode, onQrCodeError
 * or onQrCodeStatusChange. fragmentHide stops the generator and onDestroyView destroys it. Most
 * vertical offsets are derived from the banner height, which is the screen width divided by 1.87.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.guangzhou;

import app.ticket.AdClickListener;
import app.ticket.BannerItemClickListener;
import app.ticket.KnownClickListener;
import app.ticket.OpenCardClickListener;
import app.ticket.ResignClickListener;
import app.ticket.SupplementEntryListener;
import app.ticket.SupplementRecordClickListener;
import app.ticket.TicketBackgroundClickListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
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
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.widget.RideMenuDialog;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.melrerex.gzmetrolite.GZQRCode;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * <p/>
 * 广州乘车码
 */

public class GuangZhouTicketFragment extends BaseFragment implements GuangZhouTicketContract.View, GZQRCode.OnQrCodeListener {
    private static final String TAG = "SJBusTicketFragment";

    /**
     * Injected by initInjector and attached to this view in setPresenter, so both must run before
     * any method here calls the presenter.
     */
    @Inject
    public GuangZhouTicketPresenter mPresenter;


    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;
    @BindView(R.id.layNotice)
    public View layNotice;
    @BindView(R.id.tvNoticeTitle)
    public TextView tvNoticeTitle;
    @BindView(R.id.tvNoticeTips)
    public TextView tvNoticeTips;
    @BindView(R.id.tvNoticeHandle)
    public TextView tvNoticeHandle;
    @BindView(R.id.tvRideRecord)
    public TextView tvRideRecord;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.flScanCode)
    public FrameLayout flScanCode;
    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.tvOneDayTips)
    public TextView tvOneDayTips;
    @BindView(R.id.vMore)
    public View vMore;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.rlNear)
    public RelativeLayout rlNear;
    /**
     * Throttle flag for startQrCode; while true, further start requests are dropped until a
     * delayed task clears it.
     */
    private boolean isLimit = false;
    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;
    @BindView(R.id.tvSelectCardList)
    public TextView tvSelectCardList;
    /**
     * Built on the first showSjOpenList call and reused afterwards.
     */
    private SwitchDialog switchDialog;
    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;
    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;
    @BindView(R.id.ivPayLogo)
    public ImageView ivPayLogo;
    @BindView(R.id.tvPayTitle)
    public TextView tvPayTitle;
    @BindView(R.id.ivRight)
    public ImageView ivRight;

    /**
     * Returns 3 cm in dp units, using the horizontal dpi: 3 / 2.54 inches times xdpi pixels,
     * divided by density. Example: density 3 and xdpi 480 give zoom 0.00625, so 3 / (0.00625 *
     * 2.54) = 188.97, truncated to 188.
     */
    public int calcute() {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        //屏幕分辨率
        float zoom = dm.density / dm.xdpi;//获取放大倍数
        return (int) (3 / (zoom * 2.54f));//转换为厘米，再进行考虑放大倍数
    }

    @Override
    public void fragmentHide() {
        // Undoes what fragmentShow sets up: the screen may sleep again, the banner stops and the
        // code generator pauses while the page is hidden.
        super.fragmentHide();
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (tickBanner != null)
            tickBanner.stopTurning();
        // Set true here and false in fragmentShow.
        isHideAndPause = true;
        if (gzqrCode != null){
            gzqrCode.stopQRCode();
        }
    }

    @Override
    public void fragmentShow(boolean isVisibleToUser) {
        super.fragmentShow(isVisibleToUser);
        // Keeps the screen awake and posts a brightness event, so the code stays readable at the
        // gate.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        tickBanner.startTurning(4500);
        isHideAndPause = false;
        // Each time the page becomes visible, it requests the open list and then a fresh QR code.
        mPresenter.getSjOpenList();
        mPresenter.getQrCode();
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this fragment as the presenter's view before handing the presenter to the base
        // class.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_bj_bus_ticket;
    }

    @Override
    public void initData() {
        // Background colour and click handler come from the cached picture settings; showAdvert
        // may later replace both.
        PictureCacheModel pictureCache = MainActivity.Instance.getPictureCache();
        if (pictureCache != null) {
            if (!TextUtils.isEmpty(pictureCache.getTicketBgColor())) {
                // Only values beginning with # are parsed as colours; any other non-empty value
                // leaves the layout's own background in place.
                if (pictureCache.getTicketBgColor().startsWith("#")) {
                    contentLayout.setBackgroundColor(Color.parseColor(pictureCache.getTicketBgColor()));
                }
            }
            if (!TextUtils.isEmpty(pictureCache.getTicketBgColorClicl())) {
                contentLayout.setOnClickListener(new TicketBackgroundClickListener(this, pictureCache));
            }
        }
        // Loading the adverts ends in showAdvert, which fills the banner.
        mPresenter.getAdvertInfo();
    }


    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        // These controls are hidden on this page; vMore is shown again only by onShowQrCode for
        // status "01".
        ivRight.setVisibility(View.GONE);
        tvSelectCardList.setVisibility(View.GONE);
        tvRideRecord.setVisibility(View.GONE);
        // Clearing FLAG_SECURE allows screenshots and screen capture of this window.
        this.mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        vMore.setVisibility(View.GONE);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Banner height follows the screen width at a ratio of 1.87; a width of 1080 px gives 577
        // px.
        int height = (int) (screenWidth / 1.87);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        tickBanner.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // The scan panel starts 40dp above the banner's bottom edge, so it overlaps the banner;
        // resetSize refines this once the layout is measured.
        layoutParams.topMargin = height - DimenUtils.dp2px(mActivity, 40);
        layScan.setLayoutParams(layoutParams);

        if (layNotice != null) {
            layoutParams = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            layoutParams.topMargin = height - DimenUtils.dp2px(mActivity, 40);
            // Screens shorter than 1940 px get a 10dp bottom margin under the notice panel, taller
            // ones 57dp.
            if (ScreenUtils.getScreenHeight(mActivity) < 1940) {
                layoutParams.bottomMargin = DimenUtils.dp2px(mActivity, 10);
            } else
                layoutParams.bottomMargin = DimenUtils.dp2px(mActivity, 57);
            layNotice.setLayoutParams(layoutParams);
        }
        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        tvQrCodeTitle.setText(getString(R.string.scan_gz_code_title));
        tvOneDayTips.setText("广州地铁乘车码");
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Menu opened from vMore; its supplement entry is handled by SupplementEntryListener.
        menu = new RideMenuDialog(getContext(), new SupplementEntryListener(this));
        menu.setDeskGone(true);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imgScanCode.getLayoutParams();
        // Square size of the code image: the dp value from calcute, converted with dp2px, plus 80
        // px.
        layoutParams1.width = DimenUtils.dp2px(mActivity, calcute()) + 80;
        layoutParams1.height = DimenUtils.dp2px(mActivity, calcute()) + 80;
        imgScanCode.setLayoutParams(layoutParams1);
    }

    private String qrCodeStatus;

    @OnClick({R.id.imgScanCode, R.id.tvMyWallet, R.id.vMore, R.id.layQrcode, R.id.ll_select_qrcode, R.id.tvNewCity,
            R.id.tvRideRecord, R.id.flSwitch, R.id.tvUseHelp})
    public void onClick(View view) {
        // Ids bound here but without a case, such as flSwitch and layQrcode, fall through the
        // switch and do nothing.
        switch (view.getId()) {
            case R.id.imgScanCode:
                if (gzqrCode != null) {
                    // Tapping the code asks the generator for a new code; before getQrCode has run
                    // there is no generator, and the tap does nothing.
                    gzqrCode.refreshQRCode();
                }
                break;
            case R.id.tvRideRecord:
                // Passes the CityCodeNb city code, made into a string by appending "".
                NavigateManager.startRidingRecordAct(mActivity, CityCode.CityCodeNb.getCityCode() + "");
                break;
            case R.id.tvUseHelp:
                mPresenter.getAggreementUrl();
                break;
            case R.id.ll_select_qrcode:
                // Opening the city picker also hides the new-city tip, so it does not show on top
                // of the picker.
                mPresenter.getOtherCityOpenList();
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;
            case R.id.vMore:
                menu.showDialog().setTextValue("无法出站");
                break;
            case R.id.tvMyWallet:
                // The wallet screen depends on the wallet flag of the current user; the other
                // screen needs the app user id from the presenter.
                if (AppUserInfoUitl.getInstance().isOldWallet()) {
                    NavigateManager.startMyWalletAct(mActivity);
                } else {
                    NavigateManager.startMyWalletOtherAct(mActivity, mPresenter.getAppUserId());
                }
                break;
        }
    }


    /**
     * Re-lays out the notice and scan panels after a 70 ms delay, because their measured heights
     * are only known after layout. The banner height is taken from the current width before the
     * delay.
     */
    public void resetSize() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        final int height = (int) (screenWidth / 1.87);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (layScan != null) {
                        int height1 = layScan.getHeight();
                        // Not measured yet, so the whole method is scheduled again, retrying every
                        // 70 ms until layScan has a height.
                        if (height1 == 0) {
                            resetSize();
                            return;
                        }
                        if (layNotice != null) {
                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
                            // With a scan panel under 550dp, the panels move up and the parent of
                            // rlNear is hidden to save room. Example with a 577 px banner: the
                            // notice top becomes 577 px minus 30dp instead of minus 2dp.
                            if (height1 < DimenUtils.dp2px(mActivity, 550)) {
                                layoutParams1.topMargin = height - DimenUtils.dp2px(mActivity, 30);
                                View parent = (View) rlNear.getParent();
                                parent.setVisibility(View.GONE);
                                layoutParams1.bottomMargin = DimenUtils.dp2px(mActivity, 10);
                            } else {
                                layoutParams1.topMargin = height - DimenUtils.dp2px(mActivity, 2);
                                layoutParams1.bottomMargin = DimenUtils.dp2px(mActivity, 57);
                            }
                            layNotice.setLayoutParams(layoutParams1);
                        }
                        if (layScan != null) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                            if (height1 < DimenUtils.dp2px(mActivity, 550)) {
                                // The same 550dp threshold puts the scan panel 80dp into the
                                // banner when space is short, and 50dp otherwise.
                                layoutParams.topMargin = height - DimenUtils.dp2px(mActivity, 80);
                                View parent = (View) rlNear.getParent();
                                parent.setVisibility(View.GONE);
                            } else {
                                layoutParams.topMargin = height - DimenUtils.dp2px(mActivity, 50);
                            }
                            layScan.setLayoutParams(layoutParams);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }, 70);
    }

    /**
     * Created once per view by getQrCode and released and set to null in onDestroyView; it stays
     * null until the first getQrCode.
     */
    private GZQRCode gzqrCode;

    @Override
    public void getQrCode() {
        // Reusing the built generator keeps one listener and one interval setting (10) for the
        // view's lifetime.
        if (gzqrCode == null) {
            gzqrCode = GZQRCode.with(mActivity)
                    .setOnQrCodeListener(this)
                    .setQrCodeInterval(10)
                    .build();
        }
        startQrCode();
        // Starting the code can change what the panels show, so their sizes are recalculated after
        // each start.
        resetSize();
    }

    public void startQrCode() {
        // A second start within 1000 ms of the last one returns here without calling startQRCode
        // again.
        if (isLimit == true) {
            return;
        }
        isLimit = true;
        if (gzqrCode != null) {
            gzqrCode.startQRCode();
        }
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isLimit = false;
            }
        }, 1000);
    }

    public void setNewCityPosition() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    // The three getTop values are each relative to their own parent; their sum
                    // gives the title's offset in the shared layout, and the tip is placed 45dp
                    // above it. The left margin puts it at the middle of the screen.
                    layoutParams.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    layoutParams.leftMargin = dm.widthPixels / 2;
                    tvNewCity.setLayoutParams(layoutParams);
                } catch (Exception e) {
                }
            }
        }, 200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TimeCountUtil.cancel();
        // Cancelling the pending bitmap job stops its result from reaching an image view that has
        // been unbound.
        if (qrBitmapDisposable != null) {
            qrBitmapDisposable.dispose();
            qrBitmapDisposable = null;
        }
        if (gzqrCode != null) {
            // Releases the code generator together with the view. The field is cleared so that a
            // new generator is built when the view is created again.
            gzqrCode.destroyQRCode();
            gzqrCode = null;
        }
    }

    @Override
    public void onError(final String msg) {
        // Posting to the UI thread lets showMsg run there, whatever thread reported the error.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(msg);
            }
        });
    }

    @Override
    public void onQrCodeError(int code, String errorCode, String error) {
        try {
            // The notice panel replaces the code area. Its action button depends on the error
            // code, and onShowQrCode hides the panel again once a code arrives.
            layNotice.setVisibility(View.VISIBLE);
            tvNoticeTitle.setText("生码失败");
            tvNoticeTips.setText(error);
            tvNoticeHandle.setVisibility(View.VISIBLE);
            // Three error codes get their own action: opening the card, signing again, and
            // completing a missing record. Any other code gets an acknowledge button.
            if (StringUtils.equals(errorCode, "USER_CARD_NOT_OPENED")) {
                tvNoticeHandle.setText("立即开通");
                tvNoticeHandle.setOnClickListener(new OpenCardClickListener(this));
            } else if (StringUtils.equals(errorCode, "USER_CHG_DEVICE_LT_NOT_USE_CARDCODE")) {
                tvNoticeHandle.setText("重新签约");
                tvNoticeHandle.setOnClickListener(new ResignClickListener(this));
            } else if (StringUtils.equals(errorCode, "USER_NEED_FINISH_SUPRECORD")) {
                tvNoticeHandle.setText("立即补登");
                tvNoticeHandle.setOnClickListener(new SupplementRecordClickListener(this));
            } else {
                tvNoticeHandle.setVisibility(View.VISIBLE);
                tvNoticeHandle.setText("我知道了");
                tvNoticeHandle.setOnClickListener(new KnownClickListener(this));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onQrCodeStatusChange(String status, String stationName, String time) {
        // Each status change opens the result screen, passing the station, time and in/out status
        // as extras.
        qrCodeStatus = status;
        Intent intent = new Intent(mActivity, GuangZhouOutSuccessActivity.class);
        intent.putExtra("stationName", stationName);
        intent.putExtra("time", time);
        intent.putExtra("inOrOut", status);
        startActivity(intent);
    }

    /**
     * Written by fragmentHide and fragmentShow.
     */
    private boolean isHideAndPause;
    /**
     * Handle of the latest QR bitmap render, so that a newer code can cancel an older render still
     * in progress.
     */
    private Disposable qrBitmapDisposable;
    @Override
    public void onShowQrCode(String qrCode, String status, JSONObject extra) {
        try {
            tvQrCodeTip.setVisibility(View.VISIBLE);
            // Status "02" or "04" selects the titled tip text; every other status gets the plain
            // tip.
            if (StringUtils.equals("02", status) || StringUtils.equals("04", status))
                tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in_titile)));
            else
                tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
            layNotice.setVisibility(View.GONE);
            // Disposing the previous render makes sure that a slower, older render cannot replace
            // the newest code's image.
            if (qrBitmapDisposable != null) {
                qrBitmapDisposable.dispose();
            }
            qrBitmapDisposable = Observable.just(qrCode)
                    .map(new Function<String, Bitmap>() {
                        @Override
                        public Bitmap apply(@NonNull String content) {
                            // Renders the content into a 584-pixel QR bitmap with the metro logo
                            // in the middle, using a logo scale of 0.16; the threads used come
                            // from applySchedulersObserval.
                            return CodeUtils.createQRCodeBitmap(content, 584,
                                    BitmapFactory.decodeResource(getResources(), R.drawable.icon_gzmetro), 0.16f);
                        }
                    })
                    .compose(applySchedulersObserval())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) {
                            if (imgScanCode != null) {
                                imgScanCode.setImageBitmap(bitmap);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
            // The vMore entry, which opens the menu, is offered only while the status is "01".
            if (StringUtils.equals(status, "01")) {
                vMore.setVisibility(View.VISIBLE);
            } else {
                vMore.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showUrl(String url) {
        // Opens the page with an empty title; used for the help agreement URL requested from
        // tvUseHelp.
        NavigateManager.startH5PageAct(mActivity, "", url);
    }

    private String logoBase64;
    private RideMenuDialog menu;

    @Override
    public void showChangeDialog(final QrMarchant qrMarchant) {
        // The dialog opens only while isShow is set; calls made at other times do nothing.
        if (!isShow) return;
        // The dialog is built on the first call only; later calls point it at their qrMarchant.
        if (switchCityDialog == null) {
            switchCityDialog = new SwitchCityDialog(mActivity, qrMarchant, new SwitchCityDialog.OnSelectListener() {
                @Override
                public void OnSureClick(QrMarchant marchant) {
                    // Confirming a merchant in the dialog hands it to the presenter together with
                    // the activity.
                    mPresenter.onSureClick(marchant, mActivity);
                }
            });
        } else {
            switchCityDialog.update(qrMarchant);
        }
        switchCityDialog.show();

    }

    @Override
    public void showCurrentType(String type, String title) {
        // Alipay and WeChat types set their own logos; any other type keeps the current logo, but
        // the title is always updated.
        if (StringUtils.equals(CityPayCode.CityPayCodeAlipay.getCityPayCode(), type)) {
            ivPayLogo.setImageResource(R.drawable.ic_alipay_circle_blue);
        } else if (StringUtils.equals(CityPayCode.CityPayCodeWechat.getCityPayCode(), type)) {
            ivPayLogo.setImageResource(R.drawable.ic_wechat);
        }
        tvPayTitle.setText(title);
    }

    @Override
    public void showNewCityTips(final String msg) {
        // Waits 200 ms so the layout exists, then moves the scan panel to 20dp above the banner's
        // bottom edge. setNewCityPosition places the tip a further 200 ms later, so the tip first
        // shows in its old position.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int height = (int) (screenWidth / 1.87);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                    layoutParams.topMargin = height - DimenUtils.dp2px(mActivity, 20);
                    layScan.setLayoutParams(layoutParams);
                    setNewCityPosition();
                    tvNewCity.setVisibility(View.VISIBLE);
                    tvNewCity.setText(msg);
                } catch (Exception e) {

                }
            }
        }, 200);
    }


    @Override
    public void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> bannerAdList, BannerAd qrBottomAd) {

        // An empty or null list leaves the banner unchanged. The banner shows the ads' image URLs
        // in the list's order, and a click passes the same list to BannerItemClickListener.
        if (bannerAdList != null && bannerAdList.size() > 0) {
            List<String> networkImages = new ArrayList<>();
            for (BannerAd bannerAd : bannerAdList) {
                networkImages.add(bannerAd.imageUrl);
            }
            tickBanner.setPages(
                    new CBViewHolderCreator<NetworkImageViewHolder>() {
                        @Override
                        public NetworkImageViewHolder createHolder() {
                            return new NetworkImageViewHolder();
                        }
                    }, networkImages)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new BannerItemClickListener(this, bannerAdList))
                    .setCanLoop(networkImages.size() > 1);
            LinearLayout layout = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // Lifts the banner's page dots 28dp, clear of the scan panel that overlaps the
            // banner's bottom.
            layoutParams.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            layout.setLayoutParams(layoutParams);
            if (networkImages.size() > 1) {
                tickBanner.setPageIndicator(new int[]{R.drawable.banner_position,
                        R.drawable.shape_circle_whitebg});
            }
        }

        // bgColorAd sets the same background colour and click handler as initData, so whichever of
        // the two runs last decides them.
        if (bgColorAd != null) {
            if (!TextUtils.isEmpty(bgColorAd.tinyTitle)) {
                // As in initData, only colours beginning with # are parsed; a click URL installs
                // the ad's click handler on the whole content area.
                if (bgColorAd.tinyTitle.startsWith("#")) {
                    contentLayout.setBackgroundColor(Color.parseColor(bgColorAd.tinyTitle));
                }
            }
            if (!TextUtils.isEmpty(bgColorAd.clickUrl)) {
                contentLayout.setOnClickListener(new AdClickListener(this, bgColorAd));
            }
        }
    }

    public SwitchCityDialog switchCityDialog;
    private List<QrMarchant> qrMarchants;

    @Override
    public void showSjOpenList(List<QrMarchant> list) {
        // The list is kept, and the dialog is created on the first call. Every call updates and
        // shows it, including the first one.
        this.qrMarchants = list;
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(qrMarchants);
        switchDialog.show();

    }

    private boolean isNeedFresh;

}
