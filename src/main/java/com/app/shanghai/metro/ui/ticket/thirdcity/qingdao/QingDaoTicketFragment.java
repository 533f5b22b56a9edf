/*
 * Shows a scan-to-ride QR code screen for the city given by CityCode.CityCodeQd. The injected
 * presenter loads adverts, tips and open-city lists, then calls back into the show methods here; a
 * QDMetroService instance hands QR content to onShowQrCodeSuccess, which draws it into
 * imgScanCode. initView sizes the banner from the screen width and places the scan and notice
 * panels against it. fragmentShow keeps the screen on, asks for full brightness, and starts the
 * banner and the service; fragmentHide clears the screen flag and stops the banner. The switch
 * dialogs are built on first use and reused afterwards.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.qingdao;

import abc.r2.BgClickListener;
import abc.r2.BannerItemClickListener;
import abc.r2.ScrollTextClickListener;
import abc.r2.ContentClickListener;

import android.content.Intent;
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
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.qingdao.bean.NotifyItpResultBean;
import com.app.shanghai.metro.ui.ticket.thirdcity.qingdao.bean.QrCodeBean;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.EncodingUtils;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.sdjictec.qdmetro.qrcode.QDMetroService;
import com.sdjictec.qdmetro.qrcode.listener.OnCheckDeviceListener;
import com.sdjictec.qdmetro.qrcode.listener.OnShowQrCodeListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class QingDaoTicketFragment extends BaseFragment implements QingDaoTicketContract.View,
        OnCheckDeviceListener, OnShowQrCodeListener {

    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;

    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;

    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;

    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;

    @BindView(R.id.vMore)
    public View vMore;

    @BindView(R.id.layHelp)
    public View layHelp;

    @BindView(R.id.layNotice)
    public View layNotice;

    @BindView(R.id.layScan)
    public View layScan;

    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;

    @BindView(R.id.ivSj)
    public ImageView ivSj;

    @BindView(R.id.ivAdvert)
    public ImageView ivAdvert;

    @BindView(R.id.layTravelReord)
    public LinearLayout layTravelReord;

    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;

    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;

    /**
     * Filled by initInjector and attached to this view in setPresenter; every data request and
     * dialog confirmation goes through it.
     */
    @Inject
    public QingDaoTicketPresenter mPresenter;
    private static final String TAG = "SJBusTicketFragment";

    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;

    @BindView(R.id.tvEnQrCodeTitle)
    public TextView tvEnQrCodeTitle;
    @BindView(R.id.tvOpenTip)
    public TextView tvOpenTip;
    public SwitchCityDialog switchCityDialog;
    /**
     * Latest list passed to showSjOpenList, handed on to switchDialog each time.
     */
    private List<QrMarchant> qrMarchants;

    //Dialog选择器
    private SwitchDialog switchDialog;

    /**
     * Created in initData. fragmentShow, the scan click and onDestroy all call it inside catch
     * blocks that swallow any exception, including the one thrown while it is still null.
     */
    private QDMetroService qdMetroService;

    private boolean isFroce;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_sj_bus_ticket;
    }

    @Override
    public void fragmentHide() {
        super.fragmentHide();
        // Undoes the flag set in initView and fragmentShow, so the screen may sleep once this page
        // is hidden.
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (tickBanner != null) {
            tickBanner.stopTurning();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the shared countdown helper when the view is torn down.
        TimeCountUtil.cancel();
    }

    @Override
    public void fragmentShow(boolean isFirst) {
        super.fragmentShow(isFirst);
        // The screen stays on and brightness is raised on every show, so the code stays readable
        // to a gate scanner.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //亮度最大
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        // The banner pages every 4500 ms while visible; fragmentHide stops it.
        tickBanner.startTurning(4500);
        mPresenter.getSjOpenList();
        try {
            // Asks the service for a code each time the page shows; the result arrives in
            // onShowQrCodeSuccess or onCheckDevice.
            qdMetroService.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    public void setNewCityPosition() {
        // getTop returns 0 until the views have been laid out, so the positions are read 200 ms
        // later. The catch also covers getResources throwing once the fragment is detached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics dm = getResources().getDisplayMetrics();

                    RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    // Sums the three nested tops to get the title's offset inside the shared
                    // parent, then lifts the tip 45dp above it. Its left edge sits at half the
                    // screen width, e.g. 540 px on a 1080 px wide screen.
                    params4.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop()
                            - DimenUtils.dp2px(mActivity, 45);
                    params4.leftMargin = dm.widthPixels / 2;
                    tvNewCity.setLayoutParams(params4);
                } catch (Exception e) {
                }
            }
        }, 200);
    }

    @Override
    public void initData() {
        PictureCacheModel pictureCacheModel = MainActivity.Instance.getPictureCache();
        if (pictureCacheModel != null) {
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColor())) {
                // Only values starting with "#" are passed on, since Color.parseColor throws
                // IllegalArgumentException for a string it cannot read.
                if (pictureCacheModel.getTicketBgColor().startsWith("#")) {
                    contentLayout.setBackgroundColor(Color.parseColor(pictureCacheModel.getTicketBgColor()));
                }
            }
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColorClicl())) {
                // Set only when a click value exists; showAdvert may later replace this listener
                // with one built from bgColorAd.
                contentLayout.setOnClickListener(new BgClickListener(this, pictureCacheModel));
            }
        }
        mPresenter.getAdvertInfo();
        mPresenter.getPopTips();
        qdMetroService = new QDMetroService(mActivity);
    }

    @Override
    public void initView(View view) {
        tvEnQrCodeTitle.setVisibility(View.GONE);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        vMore.setVisibility(View.GONE);
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        // Banner height is width divided by 1.87 and truncated, e.g. 1080 px wide gives 577 px.
        final int height = (int) (dm.widthPixels / 1.87);

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                height);
        tickBanner.setLayoutParams(params);

        final RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // The scan panel starts 40dp above the banner's bottom edge, so it overlaps the banner;
        // showNewCityTips later moves it down to 20dp.
        params2.topMargin = height - DimenUtils.dp2px(mActivity, 40);
        layScan.setLayoutParams(params2);

        if (layNotice != null) {
            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            params3.topMargin = height - DimenUtils.dp2px(mActivity, 40);
            // Screens less than 1940 px tall get a 10dp bottom margin, taller ones 57dp.
            if (ScreenUtils.getScreenHeight(mActivity) < 1940) {
                params3.bottomMargin = DimenUtils.dp2px(mActivity, 10);
            } else {
                params3.bottomMargin = DimenUtils.dp2px(mActivity, 57);
            }
            layNotice.setLayoutParams(params3);
        }

        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        layTravelReord.setVisibility(View.GONE);
        tvQrCodeTip.setVisibility(View.VISIBLE);
        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
        tvQrCodeTitle.setText(getString(R.string.scan_qd_code_title));
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @OnClick({R.id.tvRideRecord, R.id.tvNewCity, R.id.imgScanCode, R.id.tvMyWallet,
            R.id.tvUseHelp, R.id.tickBanner, R.id.scrollNoticeView, R.id.layHelp, R.id.layTravelReord, R.id.ll_select_qrcode})
    public void onClick(View view) {
        // tickBanner, layHelp, layTravelReord and scrollNoticeView are bound to this handler but
        // reach the default branch and do nothing here.
        switch (view.getId()) {
            case R.id.imgScanCode:
                try {
                    // Starts the service again to get a fresh code; isFroce is set only if start
                    // does not throw.
                    qdMetroService.start();
                    isFroce = true;
                } catch (Exception e) {

                }

                break;
            case R.id.ll_select_qrcode:
                // Loads the other cities' list and hides the new-city tip; the presenter's reply
                // comes back through showSjOpenList.
                mPresenter.getOtherCityOpenList();
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvMyWallet:
                // Users flagged as old-wallet go to the plain wallet screen; others go to the
                // screen for their current QR type.
                if (AppUserInfoUitl.getInstance().isOldWallet()) {
                    NavigateManager.startMyWalletAct(mActivity);
                } else {
                    NavigateManager.startMyWalletOtherAct(mActivity, AppUserInfoUitl.getInstance().getCurrentQrType());
                }
                break;
            case R.id.tvUseHelp:
                NavigateManager.startH5PageAct(mActivity, "",
                        "https://help.example/metro/report-list/index.html");
                break;
            case R.id.tvRideRecord:
                // The city code is turned into a String by concatenating it with an empty string.
                NavigateManager.startRidingRecordAct(mActivity, "" + CityCode.CityCodeQd.getCityCode());
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;
            case R.id.scrollNoticeView:
            default:
                break;
        }
    }

    @Override
    public void onError(final String msg) {
        // Posts to the UI thread, so the presenter can report errors from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        try {
            // The service is released before the base class tears the fragment down.
            qdMetroService.destory();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 1000 refreshes the open-city list, but only while switchDialog is
        // still showing.
        if (requestCode == 1000) {
            if (switchDialog != null && switchDialog.isShowing()) {
                //获取开通城市
                mPresenter.getOtherCityOpenList();
            }
        }
    }

    @Override
    public void showSjOpenList(List<QrMarchant> qrMarchants) {
        this.qrMarchants = qrMarchants;
        // Built on the first call with the presenter's data service; later calls only refresh its
        // list before showing it.
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, this.qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(this.qrMarchants);
        switchDialog.show();
    }

    @Override
    public void showChangeDialog(final QrMarchant qrMarchant) {
        // isShow comes from BaseFragment; when it is false the request is dropped and no dialog
        // appears.
        if (isShow) {
            // Built once; later calls show it again for their qrMarchant.
            if (switchCityDialog == null) {
                // The listener is fixed at creation and sends whichever merchant the user confirms
                // to the presenter together with the activity.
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
    public void showNewCityTips(String pop) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    final DisplayMetrics dm = getResources().getDisplayMetrics();
                    final int height = (int) (dm.widthPixels / 1.87);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                    // Moves the scan panel to 20dp above the banner's bottom, 20dp lower than
                    // initView placed it, to make room for the tip.
                    params.topMargin = height - DimenUtils.dp2px(mActivity, 20);
                    layScan.setLayoutParams(params);
                    // setNewCityPosition posts its own 200 ms delay, so the tip is placed about
                    // 400 ms after this method is called.
                    setNewCityPosition();
                    tvNewCity.setVisibility(View.VISIBLE);
                    tvNewCity.setText(pop);
                } catch (Exception e) {

                }
            }
        }, 200);

    }

    @Override
    public void showAdvert(BannerAd headTop, BannerAd bottomAd, BannerAd bgImageAd, final BannerAd bgColorAd, List<BannerAd> bannerAds, final BannerAd qrBottom) {
        if (bannerAds != null && bannerAds.size() > 0) {
            List<String> res = new ArrayList<>();
            for (BannerAd ordreAd : bannerAds) {
                // Only image URLs go to the banner; the full ad list goes to the click listener,
                // so page positions match ads by index.
                res.add(ordreAd.imageUrl);
            }
            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, res).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new BannerItemClickListener(this, bannerAds)).setCanLoop(res.size() > 1);

            LinearLayout loPageTurningPoint = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) loPageTurningPoint.getLayoutParams();
            // Lifts the page indicator 28dp from the banner's bottom, above the panels that
            // overlap it.
            params3.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            loPageTurningPoint.setLayoutParams(params3);
            // Indicator drawables are set only for two or more pages; a single page keeps the
            // default.
            if (res.size() > 1) {
                tickBanner.setPageIndicator(new int[]{
                        R.drawable.banner_position,
                        R.drawable.shape_circle_whitebg});
            }
        }

        if (headTop != null) {
            // The notice text gets trailing spaces before it is set on the scrolling view, and it
            // is tapable only when headTop has a click URL.
            scrollTextView.setText(headTop.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(headTop.clickUrl)) {
                scrollTextView.setOnClickListener(new ScrollTextClickListener(this, headTop));
            }
            // The notice can change the layout, so the new-city tip is placed again.
            setNewCityPosition();
        }

        if (qrBottom != null) {
            final int width = ScreenUtils.getScreenWidth(mActivity) - DimenUtils.dp2px(mActivity, 50);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
            layoutParams.width = width;
            // The bottom ad keeps a fixed 7.32:1 ratio at the screen width less 50dp, e.g. 1080 px
            // less 150 px gives 930 px wide and 127 px high.
            layoutParams.height = (int) (width / 7.32);
            ivAdvert.setLayoutParams(layoutParams);
            ImageLoaderUtils.display(mActivity, ivAdvert, qrBottom.imageUrl);
            ivAdvert.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(qrBottom.clickUrl)) {
                ivAdvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigateManager.startH5PageAct(mActivity, "", qrBottom.clickUrl);
                        // Besides opening the page, each tap logs an analytics event under the
                        // ad's title.
                        MobUtil.onQrBottomEvent(mActivity, qrBottom.title);
                    }
                });
            }
        }

        // Runs after initData, so a colour here replaces the cached one and its click listener
        // replaces the earlier one.
        if (bgColorAd != null) {
            if (!TextUtils.isEmpty(bgColorAd.tinyTitle)) {
                if (bgColorAd.tinyTitle.startsWith("#")) {
                    // tinyTitle holds the colour string here and is used only when it starts with
                    // "#".
                    contentLayout.setBackgroundColor(Color.parseColor(bgColorAd.tinyTitle));
                }
            }
            if (!TextUtils.isEmpty(bgColorAd.clickUrl)) {
                contentLayout.setOnClickListener(new ContentClickListener(this, bgColorAd));
            }
        }
    }

    @Override
    public void onNotifyDataCompleted(NotifyItpResultBean itpResultBean) {

    }

    @Override
    public void onShowQrCodeError(int code, String msg) {

    }

    @Override
    public void onShowQrCodeSuccess(String s, int i) {
        // Draws the code string into a 200dp square image as bytes and passes no extra option;
        // Glide then loads those bytes into imgScanCode.
        byte[] qrBitmap = EncodingUtils.createQRImageNingBo(s, DimenUtils.dp2px(mActivity, 200), DimenUtils.dp2px(mActivity, 200), null);
        Glide.with(mActivity).load(qrBitmap).into(imgScanCode);
    }

    @Override
    public void onCheckDevice(int i) {
        // Logs a failed QR attempt with the device check code appended, e.g. code 3 is recorded as
        // "onCheckDevice3".
        BuriedPointUtil.getInstance().InterconnectionQrcode("fail", "onCheckDevice" + i, "QingDao");
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void showQrCode(QrCodeBean qrCodeBean) {

    }
}
