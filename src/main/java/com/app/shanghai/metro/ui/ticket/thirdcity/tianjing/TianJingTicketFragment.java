/*
 * Runs a transit QR ticket screen: it sizes the banner and QR image from display metrics, applies
 * a cached or advertised background, and asks an injected presenter for ads, payment mode, QR code
 * and city lists. The presenter answers through the contract callbacks (showAdvert,
 * showCurrentType, onQrCodeSuccess, onQrCodeError, showSjOpenList, showChangeDialog), which swap
 * the views between a QR state and an error notice. Two flags are shared between callbacks and
 * handlers. isFromHide makes a show that follows a hide reload the pay list and the QR code.
 * canNaviPayList, set by showCurrentType, decides whether tapping flSwitch opens the payment list.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.tianjing;

import app.ticket.thirdcity.AdClickListener;
import app.ticket.thirdcity.BannerItemClickListener;
import app.ticket.thirdcity.GoPayClickListener;
import app.ticket.thirdcity.GoSettingsClickListener;
import app.ticket.thirdcity.GoViewRecordClickListener;
import app.ticket.thirdcity.KnowClickListener;
import app.ticket.thirdcity.NewCityPositionRunnable;
import app.ticket.thirdcity.NewCityTipsRunnable;
import app.ticket.thirdcity.TianJingNoticeSelectListener;
import app.ticket.thirdcity.TicketBgClickListener;

import android.graphics.Bitmap;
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
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.RideMenuDialog;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TianJingTicketFragment extends BaseFragment implements TianJingTicketContract.View {
    /**
     * Stays null until initInjector runs; setPresenter and every handler below dereference it.
     */
    @Inject
    public TianJingTicketPresenter mPresenter;
    @BindView(R.id.rlNear)
    public RelativeLayout rlNear;
    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;
    @BindView(R.id.viewLine)
    public View viewLine;
    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;
    @BindView(R.id.tvOneDayTips)
    public TextView tvOneDayTips;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.vMore)
    public View vMore;
    /**
     * Built on the first showChangeDialog call and reused afterwards through update().
     */
    public SwitchCityDialog switchCityDialog;
    @BindView(R.id.flScanCode)
    public FrameLayout flScanCode;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.tvMyWallet)
    public TextView tvMyWallet;
    @BindView(R.id.tvRideRecord)
    public TextView tvRideRecord;
    @BindView(R.id.flSwitch)
    public FrameLayout flSwitch;
    @BindView(R.id.tvSelectCardList)
    public TextView tvSelectCardList;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    @BindView(R.id.ivPayLogo)
    public ImageView ivPayLogo;
    @BindView(R.id.tvPayTitle)
    public TextView tvPayTitle;
    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.layNotice)
    public View layNotice;
    @BindView(R.id.tvNoticeTitle)
    public TextView tvNoticeTitle;
    @BindView(R.id.tvNoticeTips)
    public TextView tvNoticeTips;
    @BindView(R.id.tvNoticeHandle)
    public TextView tvNoticeHandle;
    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;
    /**
     * Holds the last list passed to showSjOpenList, which is also what switchDialog is given.
     */
    private List<QrMarchant> qrMarchants;
    /**
     * Built in initView and shown from the vMore click; vMore is hidden in initView, so the menu
     * appears only if vMore is made visible elsewhere.
     */
    private RideMenuDialog menu;
    private SwitchDialog switchDialog;
    /**
     * Set by fragmentHide and cleared by the next fragmentShow, so the first show after creation
     * skips the pay list and QR reload.
     */
    private boolean isFromHide = false;

    /**
     * True only after showCurrentType received a non-empty payMode and paySubMode; read by the
     * flSwitch click.
     */
    private boolean canNaviPayList = false;

    @Override
    public void initInjector() {
        // Fills mPresenter, so it must run before setPresenter, which calls attachView on it.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View parentView) {
        ivRight.setVisibility(View.GONE);
        tvSelectCardList.setVisibility(View.GONE);
        tvRideRecord.setVisibility(View.VISIBLE);
        tvMyWallet.setVisibility(View.GONE);
        // Clears FLAG_SECURE on the activity window, so the screen can be captured while it shows.
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        vMore.setVisibility(View.GONE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Banner height is the screen width divided by 1.87, truncated; a 1080 px wide screen
        // gives 577 px.
        int bannerHeight = (int) (dm.widthPixels / 1.87);
        //轮播图的高度
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        tickBanner.setLayoutParams(params);

        //继续调整信息位置
        RelativeLayout.LayoutParams layScanParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // Pulls layScan up so it overlaps the bottom 40 dp of the banner; at density 3 that is 577
        // - 120 = 457 px.
        layScanParams.topMargin = bannerHeight - DimenUtils.dp2px(mActivity, 40);
        layScan.setLayoutParams(layScanParams);
        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);

        tvQrCodeTitle.setText(getString(R.string.scan_tj_code_title));
        tvOneDayTips.setText("");

        // 保持屏幕常亮
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The notice listener gets this fragment so menu selections can act on it.
        menu = new RideMenuDialog(getContext(), new TianJingNoticeSelectListener(this));
        menu.setDeskGone(true);
        //设置二维码图片的大小
        LinearLayout.LayoutParams layoutParamsimgScanCode = (LinearLayout.LayoutParams) imgScanCode.getLayoutParams();
        // Side length is about 3 cm converted to px, plus a fixed 80 px; calcute() is evaluated
        // twice but returns the same value both times.
        layoutParamsimgScanCode.width = DimenUtils.dp2px(mActivity, calcute()) + 80;
        layoutParamsimgScanCode.height = DimenUtils.dp2px(mActivity, calcute()) + 80;
        imgScanCode.setLayoutParams(layoutParamsimgScanCode);
    }

    /**
     * Converts 3 cm into dp, using the physical horizontal dpi and the logical density. With xdpi
     * 480 and density 3: 3 / (3 / 480 * 2.54) = 188.97, returned as 188 dp. That is 566 px, or
     * 1.18 inches at 480 px per inch.
     */
    public int calcute() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float x = dm.xdpi;  // 每英寸多少像素
        float d = dm.density;
        float result = 3.0f / (d / x * 2.54f);  // 3厘米对应的dp值
        return (int) result;
    }

    @Override
    public int getContentLayout() {
        // The layout must contain every id bound and clicked in this class, or binding fails.
        return R.layout.fragment_bj_bus_ticket;
    }

    @Override
    public void initData() {
        // MainActivity.Instance is a static reference; if it is null this line throws before any
        // ad is requested.
        PictureCacheModel pictureCacheModel = MainActivity.Instance.getPictureCache();
        if (pictureCacheModel != null) {
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColor())) {
                // Only values starting with '#' reach Color.parseColor, which still throws
                // IllegalArgumentException for malformed ones such as "#12".
                if (pictureCacheModel.getTicketBgColor().startsWith("#")) {
                    contentLayout.setBackgroundColor(Color.parseColor(pictureCacheModel.getTicketBgColor()));
                }
            }

            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColorClicl())) {
                // The listener receives the whole cache model, not only the click value checked
                // here.
                contentLayout.setOnClickListener(new TicketBgClickListener(this ,pictureCacheModel));
            }
        }
        //加载广告图
        mPresenter.getAdvertInfo();
        // showAdvert writes the same contentLayout, so a bgAd it receives can replace the color
        // and click listener set above.
        mPresenter.tianJingOpen();
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void showNewCityTips(String tips) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one; the tip is applied 200 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new NewCityTipsRunnable(this ,tips), 200);
    }

    public void setNewCityPosition() {
        Handler handler = new Handler();
        // Same 200 ms deferral as showNewCityTips, applied to the new-city tip position.
        handler.postDelayed(new NewCityPositionRunnable(this), 200);
    }

    @Override
    public void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgAd, List<BannerAd> bannerAdList, BannerAd qrBottomAd) {
        // A null or empty list leaves the banner untouched, but the background handling below
        // still runs.
        if (bannerAdList != null && bannerAdList.size() > 0) {
            List<String> images = new ArrayList<>();
            for (BannerAd banner : bannerAdList) {
                images.add(banner.imageUrl);
            }
            //设置网络图片
            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, images)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new BannerItemClickListener(this ,bannerAdList))
                    .setCanLoop(images.size() > 1);

            //设置位置
            LinearLayout loPageTurningPoint = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams loPageTurningPointParams = (RelativeLayout.LayoutParams) loPageTurningPoint.getLayoutParams();
            loPageTurningPointParams.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            loPageTurningPoint.setLayoutParams(loPageTurningPointParams);


            //设置指示器图标
            if (images.size() > 1) {
                tickBanner.setPageIndicator(new int[]{R.drawable.banner_position, R.drawable.shape_circle_whitebg});
            }
        }

        //设置背景色和背景点击
        if (bgAd != null) {
            // The ad's tinyTitle carries the color string and passes the same '#' check as the
            // cached color.
            if (!TextUtils.isEmpty(bgAd.tinyTitle)) {
                if (bgAd.tinyTitle.startsWith("#")) {
                    contentLayout.setBackgroundColor(Color.parseColor(bgAd.tinyTitle));
                }
            }

            if (!TextUtils.isEmpty(bgAd.clickUrl)) {
                contentLayout.setOnClickListener(new AdClickListener(this ,bgAd));
            }
        }
    }

    @Override
    public void showChangeDialog(QrMarchant param) {
        // isShow comes from the base fragment; while it is false, no dialog is created or shown.
        if (!isShow) {
            return;
        }
        if (switchCityDialog == null) {
            switchCityDialog = new SwitchCityDialog(mActivity, param, new SwitchCityDialog.OnSelectListener() {
                @Override
                public void OnSureClick(QrMarchant qrMarchant) {
                    mPresenter.onSureClick(qrMarchant, mActivity);
                }
            });
        } else {
            // Reusing the dialog keeps its original listener; only the displayed merchant changes.
            switchCityDialog.update(param);
        }
        switchCityDialog.show();
    }

    @Override
    public BasePresenter setPresenter() {
        // The view must be attached before the base class uses the returned presenter.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @OnClick({
            R.id.flScanCode, R.id.tvNewCity, R.id.ll_select_qrcode, R.id.tvRideRecord, R.id.tvUseHelp,
            R.id.imgScanCode, R.id.vMore, R.id.flSwitch
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flSwitch:
                // When no payment mode is known the tap does nothing. Otherwise a fresh QrMarchant
                // with only merchantId set is passed to the payment list screen.
                if (canNaviPayList) {
                    QrMarchant qrMarchant = new QrMarchant();
                    qrMarchant.merchantId = CityCode.CityCodeTj.getCityCode();
                    NavigateManager.startPaySetListOther(context(), qrMarchant);
                }
                break;
            case R.id.imgScanCode:
                //刷新二维码
                mPresenter.cancelQrCodeTimer();
                mPresenter.getQrCode();
                break;
            case R.id.ll_select_qrcode:
                // Requests the other-city list, whose result returns through showChangeDialog or
                // showSjOpenList, and dismisses the new-city tip.
                mPresenter.getOtherCityOpenList();
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvRideRecord:
                NavigateManager.startMyWalletDetailAct(mActivity);
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;
            case R.id.tvUseHelp:
                NavigateManager.startH5PageAct(mActivity, "", "https://static.app.transit-help.example/tj-app-h5/interwork-help.html");
                break;
            case R.id.vMore:
                menu.showDialog().setTextValue("无法出站");
                break;
        }
    }

    @Override
    public void onQrCodeError(String code, final String tips) {
        // Any exception while switching to the error layout is printed and swallowed, so the
        // screen may stay partly updated.
        try {
            layNotice.setVisibility(View.VISIBLE);
            tvQrCodeTip.setVisibility(View.GONE);
            imgScanCode.setVisibility(View.GONE);
            viewLine.setVisibility(View.INVISIBLE);
            flSwitch.setClickable(false);

            RelativeLayout.LayoutParams layNoticeParams = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            // Places the notice under the banner overlap and the ticket-type row. With a 577 px
            // banner, 40 dp = 120 px and a 150 px row, topMargin is 607 px. getHeight() returns 0
            // before layout, which would shift it up.
            int topMargin = tickBanner.getHeight() - DimenUtils.dp2px(mActivity, 40) + lyChooseTicketType.getHeight();
            int bottomMargin = DimenUtils.dp2px(mActivity, 57);
            layNoticeParams.topMargin = topMargin;
            layNoticeParams.bottomMargin = bottomMargin;
            layNotice.setLayoutParams(layNoticeParams);

            tvNoticeTitle.setText("生码失败");
            tvNoticeTips.setText(tips);
            tvNoticeHandle.setVisibility(View.VISIBLE);
            // Codes "0102", "0103" and "0402" each get a specific action button. Any other code,
            // including null, gets the plain acknowledge button.
            if (StringUtils.equals(code, "0102")) {
                tvNoticeHandle.setText("去支付");
                tvNoticeHandle.setOnClickListener(new GoPayClickListener(this));
            } else if (StringUtils.equals(code, "0103")) {
                tvNoticeHandle.setText("去查看");
                tvNoticeHandle.setOnClickListener(new GoViewRecordClickListener(this));
            } else if (StringUtils.equals(code, "0402")) {
                tvNoticeHandle.setText("去设置");
                tvNoticeHandle.setOnClickListener(new GoSettingsClickListener(this));
            } else {
                tvNoticeHandle.setVisibility(View.VISIBLE);
                tvNoticeHandle.setText("我知道了");
                tvNoticeHandle.setOnClickListener(new KnowClickListener(this));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCurrentType(final String payMode, final String paySubMode) {
        // If either value is empty, the pay logo and title are hidden, flSwitch stops taking taps,
        // and canNaviPayList turns off.
        if (TextUtils.isEmpty(payMode) || TextUtils.isEmpty(paySubMode)) {
            ivPayLogo.setVisibility(View.GONE);
            tvPayTitle.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);

            viewLine.setVisibility(View.INVISIBLE);
            flSwitch.setClickable(false);

            canNaviPayList = false;
        } else {
            canNaviPayList = true;

            ivPayLogo.setVisibility(View.VISIBLE);
            tvPayTitle.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);

            // "102" maps to the Alipay icon and "103" to the WeChat icon; every other value falls
            // through to the UnionPay icon.
            if (StringUtils.equals(payMode, "102")) {
                ivPayLogo.setImageResource(R.drawable.ic_alipay_circle_blue);
            } else if (StringUtils.equals(payMode, "103")) {
                ivPayLogo.setImageResource(R.drawable.ic_wechat);
            } else {
                ivPayLogo.setImageResource(R.drawable.icon_union);
            }
            tvPayTitle.setText(paySubMode);
        }
    }

    @Override
    public void showSjOpenList(final List<QrMarchant> qrMarchants) {
        this.qrMarchants = qrMarchants;

        // The dialog is built once with the first list; every later call refreshes it through
        // update() before showing it.
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, this.qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(this.qrMarchants);
        switchDialog.show();
    }

    @Override
    public void onError(String message) {
        // Posts to the UI thread, so presenter callbacks on background threads can report errors
        // safely.
        mActivity.runOnUiThread(() -> showMsg(message));
    }

    @Override
    public void onQrCodeSuccess(Bitmap qrPic) {
        try {
            // Reverses the error state from onQrCodeError: the QR views show again, flSwitch
            // becomes clickable, and the notice is hidden.
            tvQrCodeTip.setVisibility(View.VISIBLE);
            imgScanCode.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            flSwitch.setClickable(true);

            tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));

            layNotice.setVisibility(View.GONE);
            imgScanCode.setImageBitmap(qrPic);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fragmentShow(boolean lazyLoad) {
        super.fragmentShow(lazyLoad);

        // Asks for maximum screen brightness every time the fragment becomes visible.
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));

        // The banner advances every 4500 ms while visible; fragmentHide stops it.
        tickBanner.startTurning(4500);

        //每次显示都请求开通列表
        mPresenter.getSjOpenList();

        // Only a show that follows fragmentHide refreshes the pay list and the QR code, because
        // the hide cancelled the QR timer.
        if (isFromHide) {
            mPresenter.getPayList();
            mPresenter.getQrCode();
            isFromHide = false;
        }
    }

    @Override
    public void fragmentHide() {
        super.fragmentHide();

        // Guards against the banner view not being bound when the hide arrives.
        if (tickBanner != null) {
            tickBanner.stopTurning();
        }

        isFromHide = true;

        // Stops QR refreshing while hidden; the next fragmentShow requests a new code because
        // isFromHide is now true.
        mPresenter.cancelQrCodeTimer();
    }
}
