/*
 * Displays a ride QR code from the QRCode SDK on a ticket screen, with a banner carousel, ads and
 * city-switch dialogs around it. initInjector fills mPresenter. initData then takes the QRCode
 * object from it and registers this fragment as its listener. fragmentShow and fragmentHide start
 * and stop code refreshes, banner turning and the keep-screen-on flag. Each new code reaches
 * onQRCodeRefresh, is rendered to image bytes in an Rx chain and loaded into imgScanCode. SDK
 * errors swap the scan image, show a notice panel or call reAuth, station events open an entry or
 * exit result screen, and presenter results arrive through showAdvert, showSjOpenList and
 * showChangeDialog.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.wenzhou;

import listener.ticket.TicketBgClickListener;
import listener.ticket.BannerItemClickListener;
import listener.ticket.AdClickListener;
import listener.ticket.TicketAdClickListener;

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
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityContract;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.EncodingUtils;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.neusoft.wzqr.wzqrsdk.QRCode;
import com.neusoft.wzqr.wzqrsdk.data.AcrossInfo;
import com.neusoft.wzqr.wzqrsdk.data.AcrossType;
import com.neusoft.wzqr.wzqrsdk.data.QRCodeContent;
import com.neusoft.wzqr.wzqrsdk.data.QRCodeError;
import com.neusoft.wzqr.wzqrsdk.listener.OnQRCodeListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WenZhouTicketFragment extends BaseFragment implements ThirdCityContract.View,OnQRCodeListener {
    private static final String TAG = "SJBusTicketFragment";

    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;

    @Inject
    public WenZhouTickPresenter mPresenter;

    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.layHelp)
    public View layHelp;
    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;

    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;

    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @BindView(R.id.tvOpenTip)
    public TextView tvOpenTip;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.vMore)
    public View vMore;
    @BindView(R.id.ivAdvert)
    public ImageView ivAdvert;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.layTravelReord)
    public LinearLayout layTravelReord;
    @BindView(R.id.layNotice)
    public View layNotice;
    @BindView(R.id.tvNoticeHandle)
    public TextView tvNoticeHandle;

    @BindView(R.id.tvNoticeTitle)
    public TextView tvNoticeTitle;

    @BindView(R.id.tvEnQrCodeTitle)
    public TextView tvEnQrCodeTitle;

    @BindView(R.id.tvNoticeTips)
    public TextView tvNoticeTips;

    /**
     * Last list passed to showSjOpenList; the same list is handed to switchDialog.
     */
    private List<QrMarchant> qrMarchants;
    /**
     * Created on the first showSjOpenList call and reused afterwards; onActivityResult checks
     * whether it is showing before refreshing the list.
     */
    private SwitchDialog switchDialog;

    /**
     * Created on the first showChangeDialog call while the fragment is shown; later calls only
     * update its merchant.
     */
    public SwitchCityDialog switchCityDialog;

    /**
     * Null until initData assigns it from the presenter, so calls made earlier throw and are
     * caught by the try blocks around them.
     */
    private QRCode qrCode;

    /**
     * Returns true only when the crossing type is AcrossType.进站; onAcrossStation uses this to
     * choose the entry screen over the exit screen.
     */
    public boolean checkInOrOut(AcrossInfo acrossInfo) {
        if (acrossInfo.getType() == AcrossType.进站) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 清除票卡信息
     */
    public void clearQrInfo() {
        // Both calls share one try, so if clearAuthInfo throws, clearQRCodeCache is skipped.
        try {
            qrCode.clearAuthInfo();
            qrCode.clearQRCodeCache();
        } catch (Exception e) {

        }

    }

    /**
     * 停止定时刷新二维码
     */
    @Override
    public void fragmentHide() {
        super.fragmentHide();
        // Undoes the keep-screen-on flag that fragmentShow and initView add.
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The null check covers a hide that happens before views are bound; fragmentShow calls
        // startTurning without such a check.
        if (tickBanner != null) tickBanner.stopTurning();
        try {
            // Stops the SDK's refreshing; fragmentShow restarts it with refreshQRCode.
            qrCode.cancel();
        } catch (Exception e) {

        }
    }

    /**
     * 展示开始二维码定时刷新
     */
    @Override
    public void fragmentShow(boolean isResume) {
        super.fragmentShow(isResume);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //刷屏颜色点亮
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        // Advances banner pages every 4500 ms until fragmentHide stops it.
        tickBanner.startTurning(4500);
        // Asks the presenter for the open-merchant list; the answer comes back through
        // showSjOpenList, which shows switchDialog.
        mPresenter.getSjOpenList();
        try {
            // Requests a fresh code; the result arrives through onQRCodeRefresh or
            // onError(QRCodeError).
            qrCode.refreshQRCode();
        } catch (Exception e) {

        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.fragment_sj_bus_ticket;
    }

    @Override
    public void initData() {
        // Cached ticket appearance from the main activity; when null, the layout keeps its default
        // background and has no click handler.
        final PictureCacheModel model = MainActivity.Instance.getPictureCache();
        if (model != null) {
            if (!TextUtils.isEmpty(model.getTicketBgColor())) {
                String color = model.getTicketBgColor();
                // Only colors written with a leading '#' are parsed, so other strings never reach
                // Color.parseColor.
                if (color.startsWith("#")) {
                    contentLayout.setBackgroundColor(Color.parseColor(model.getTicketBgColor()));
                }
            }
            if (!TextUtils.isEmpty(model.getTicketBgColorClicl())) {
                // A later showAdvert with a bgColorAd can replace both this color and this
                // listener, since the view holds one of each.
                contentLayout.setOnClickListener(new TicketBgClickListener(this, model));
            }
        }

        // Must come before any fragmentShow, fragmentHide or click that uses qrCode; setting this
        // fragment as listener routes every SDK callback to the methods below.
        qrCode = mPresenter.getWenZhouQrCode(mActivity);
        qrCode.setOnQRCodeListener(this);
        // Results of these two requests come back through view callbacks such as showAdvert.
        mPresenter.getAdvertInfo();
        mPresenter.getPopTips();

    }

    @Override
    public void initInjector() {
        // Fills mPresenter; setPresenter and initData dereference it, so injection has to happen
        // first.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        tvEnQrCodeTitle.setVisibility(View.GONE);

        // FLAG_SECURE marks the window content as secure, which keeps it out of screenshots and
        // non-secure displays.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        vMore.setVisibility(View.GONE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Banner height follows a 1.87 width-to-height ratio; a 1080 px wide screen gives
        // (int)(1080 / 1.87) = 577 px.
        int height = (int) (dm.widthPixels / 1.87);
        RelativeLayout.LayoutParams mMagicBannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        tickBanner.setLayoutParams(mMagicBannerParams);
        RelativeLayout.LayoutParams mScanQRCodeContainerParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // Pulls the scan panel 40 dp up over the banner bottom; at density 3 that is 577 − 120 =
        // 457 px.
        mScanQRCodeContainerParams.topMargin = height - DimenUtils.dp2px(mActivity, 40);
        // layNotice is checked for null here and in the error callbacks, while the other bound
        // views are used directly.
        if(layNotice != null){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            params.topMargin = height - DimenUtils.dp2px(mActivity, 40);
            // Screens shorter than 1940 px get a 10 dp bottom margin under the notice, taller ones
            // 57 dp.
            if(ScreenUtils.getScreenHeight(mActivity) < 1940 ){
                params.bottomMargin = DimenUtils.dp2px(mActivity,10);
            }else{
                params.bottomMargin = DimenUtils.dp2px(mActivity,57);
            }


            layNotice.setLayoutParams(params);
        }

        layScan.setLayoutParams(mScanQRCodeContainerParams);

        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        tvQrCodeTip.setVisibility(View.VISIBLE);
        layTravelReord.setVisibility(View.GONE);
        // htmlUtil comes from the base class and turns the tip resource into displayable text.
        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
        tvQrCodeTitle.setText(getString(R.string.scan_wz_code_title));

        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before handing the presenter back, so presenter callbacks can reach
        // the show methods.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }


    @Override
    public void showAdvert(BannerAd scrollNotice, final BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> carouselImages, final BannerAd bottomIcon) {
        // A null or empty carousel list leaves the banner's pages untouched.
        if (null != carouselImages && carouselImages.size() > 0) {
            List<String> mBannerUrls = new ArrayList<>();
            for (BannerAd item : carouselImages) {
                mBannerUrls.add(item.imageUrl);
            }

            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, mBannerUrls)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new BannerItemClickListener(this, carouselImages))
                    .setCanLoop(mBannerUrls.size() > 1);

            // Looks up the banner's own indicator container by id and lifts it 28 dp from the
            // bottom.
            LinearLayout loPageTurningPoint = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams pointParams = (RelativeLayout.LayoutParams) loPageTurningPoint.getLayoutParams();
            pointParams.bottomMargin = DimenUtils.dp2px(mActivity, 28.0F);
            loPageTurningPoint.setLayoutParams(pointParams);
            // Indicator dots are set only when there is more than one page to mark.
            if (mBannerUrls.size() > 1) {
                tickBanner.setPageIndicator(new int[]{R.drawable.banner_position, R.drawable.shape_circle_whitebg});
            }
        }

        if (scrollNotice != null) {
            // Trailing spaces are appended to the title before it is handed to the scrolling view.
            scrollTextView.setText(scrollNotice.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(scrollNotice.clickUrl)) {
                scrollTextView.setOnClickListener(new AdClickListener(this, scrollNotice));
            }
            // Schedules a re-position of tvNewCity, because showing the notice can shift the views
            // it is measured from.
            setNewCityPosition();
        }


        if (null != bottomIcon) {
            // The ad takes the screen width minus 50 dp at a 7.32 ratio; for 1080 px at density 3,
            // width 930 and height (int)(930 / 7.32) = 127 px.
            int avialbleWidth = ScreenUtils.getScreenWidth(mActivity) - DimenUtils.dp2px(mActivity, 50);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
            param.width = avialbleWidth;
            param.height = (int) (avialbleWidth / 7.32);
            ivAdvert.setLayoutParams(param);
            ImageLoaderUtils.display(mActivity, ivAdvert, bottomIcon.imageUrl);
            ivAdvert.setVisibility(View.VISIBLE);
            // The image is shown even without a click URL; only the tap handler depends on it.
            if (!TextUtils.isEmpty(bottomIcon.clickUrl)) {
                ivAdvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the ad URL in the in-app web page and logs the ad title as an
                        // event.
                        NavigateManager.startH5PageAct(mActivity, "", bottomIcon.clickUrl);
                        MobUtil.onQrBottomEvent(mActivity, bottomIcon.title);
                    }
                });
            }

        }
        if (null != bgColorAd) {
            if (!TextUtils.isEmpty(bgColorAd.tinyTitle)) {
                String color = bgColorAd.tinyTitle;
                // Same '#' check as in initData; this color overrides the cached one when both
                // exist.
                if (color.startsWith("#")) {
                    contentLayout.setBackgroundColor(Color.parseColor(bgColorAd.tinyTitle));
                }
            }
            if (!TextUtils.isEmpty(bgColorAd.clickUrl)) {
                contentLayout.setOnClickListener(new TicketAdClickListener(this, bgColorAd));
            }
        }

    }

    @Override
    public void showChangeDialog(final QrMarchant qrMarchant) {
        // isShow comes from the base class; when the fragment is not shown, the merchant is
        // dropped and no dialog appears.
        if (isShow) {
            if (switchCityDialog == null) {
                switchCityDialog = new SwitchCityDialog(mActivity, qrMarchant, new SwitchCityDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick(QrMarchant marchant) {
                        // A confirmed choice goes back to the presenter together with the
                        // activity.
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
    public void showNewCityTips(final String newCityTips) {
        // Runs 200 ms later on the thread that called this method; isAdded stops it from touching
        // resources once the fragment is detached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int height = (int) (dm.widthPixels / 1.87);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                // Lowers the scan panel to 20 dp above the banner's bottom, 20 dp further down
                // than in initView, to leave room for the tip; with 577 px and density 3 this is
                // 517 px.
                params.topMargin = height - DimenUtils.dp2px(mActivity, 20);
                layScan.setLayoutParams(params);
                // tvNewCity is re-positioned after the margin change, through another 200 ms post.
                setNewCityPosition();
                tvNewCity.setVisibility(View.VISIBLE);
                tvNewCity.setText(newCityTips);
            }
        }, 200);
    }

    public void setNewCityPosition() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception, such as one from a detached fragment, ends this re-position
                    // quietly.
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    // Adds three nested getTop offsets and moves 45 dp up so the tip sits above
                    // the code title; the posted delay lets the layout run first so these offsets
                    // are measured.
                    params.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    // Starts the tip at half the screen width, for example 540 px on a 1080 px
                    // screen.
                    params.leftMargin = dm.widthPixels / 2;
                    tvNewCity.setLayoutParams(params);
                } catch (Exception e) {
                }
            }
        }, 200);
    }


    @Override
    public void showSjOpenList(List<QrMarchant> qrMarchants) {
        this.qrMarchants = qrMarchants;
        // The dialog keeps the data service and this fragment from its first creation; later calls
        // only swap in the new list.
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, this.qrMarchants, mPresenter.getmDataService(), this);
        }

        switchDialog.update(this.qrMarchants);
        // Each call shows the dialog, including the one from every fragmentShow.
        switchDialog.show();

    }


    @OnClick({R.id.imgScanCode, R.id.tvNoticeHandle, R.id.tvOpenRiding, R.id.tvKnow, R.id.tvRideRecord, R.id.tvUseHelp,
            R.id.tvMyWallet, R.id.vMore, R.id.layQrcode, R.id.ll_select_qrcode, R.id.tvNewCity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvUseHelp:
                NavigateManager.startH5PageAct(mActivity, "", "https://help-site.example/publish/report-list/index.html");
                break;
            case R.id.imgScanCode:
                // Tapping the code image asks the SDK for a new code instead of waiting for its
                // own refresh.
                qrCode.refreshQRCode();
                break;
            case R.id.tvMyWallet:
                // The city code is turned into a String by concatenating an empty string.
                NavigateManager.startMyWalletOtherAct(mActivity, CityCode.CityCodeWz.getCityCode() + "");
                break;
            case R.id.ll_select_qrcode:
                // The presenter's answer arrives through showSjOpenList; the new-city tip is
                // hidden because the user is already switching.
                mPresenter.getOtherCityOpenList();
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvNewCity:
                v.setVisibility(View.GONE);
                break;
            case R.id.tvNoticeHandle:
                NavigateManager.startThridCityCommonRidingAct(mActivity, CityCode.CityCodeWz.getCityCode() + "");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1000 triggers a reload of the other-city list, and only while switchDialog
        // is open to show it.
        if (requestCode == 1000) {
            //回调回来刷新其他城市开通列表
            if (switchDialog != null && switchDialog.isShowing()) {
                mPresenter.getOtherCityOpenList();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Stops SDK refreshes when the view is torn down, since onQRCodeRefresh writes into
            // imgScanCode.
            qrCode.cancel();
        } catch (Exception e) {

        }
    }

    @Override
    public void onError(final String s) {
        // Posts to the UI thread so showMsg touches views there, whichever thread delivers the
        // callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(s);
            }
        });


    }

    @Override
    public void onInitSuccess() {
        // Records a successful SDK initialisation in the tracking log.
        BuriedPointUtil.getInstance().InterconnectionQrcode("success", "InitSuccess", "WenZhou");
    }

    @Override
    public void onError(final QRCodeError qrCodeError) {

        // The reason field joins code and message with no separator, so code 4216 with message "x"
        // is logged as "4216x".
        BuriedPointUtil.getInstance().InterconnectionQrcode("fail", "" + qrCodeError.getCode() + qrCodeError.getMessage(), "WenZhou");

        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Codes 4215, 4216 and 4217 replace the code image with scan_ray so no stale
                    // code stays visible.
                    if (qrCodeError.getCode() == 4215 || qrCodeError.getCode() == 4216 || qrCodeError.getCode() == 4217) {
                        imgScanCode.setImageResource(R.drawable.scan_ray);
                    }
                    // For 4216 the notice panel is shown with the Goopen action label and no
                    // title, and no toast appears.
                    if (qrCodeError.getCode() == 4216) {
                        //中断弹框提示
                        layNotice.setVisibility(View.VISIBLE);
                        tvNoticeHandle.setText(getString(R.string.Goopen));
                        tvNoticeTitle.setVisibility(View.GONE);
                        tvNoticeTips.setText("用户支付渠道未完善");
                    } else if (qrCodeError.getCode() == 4206) {
                        //重新开通
                        try {
                            // For 4206 the SDK's reAuth is called; an exception from it is caught
                            // and nothing is shown.
                            qrCode.reAuth();
                        } catch (Exception e) {

                        }
                    } else {
                        // Every other code, including 4215 and 4217, hides the notice and shows
                        // the SDK message as a toast.
                        if (layNotice != null) layNotice.setVisibility(View.GONE);
                        showMsg(qrCodeError.getMessage());
                    }

                }
            });
        }

    }

    @Override
    public void onQRCodeRefresh(QRCodeContent qrCodeContent) {
        BuriedPointUtil.getInstance().InterconnectionQrcode("success", "qrSuccess", "WenZhou");

        // A fresh code hides any notice left by an earlier 4216 error.
        if (layNotice != null) layNotice.setVisibility(View.GONE);
        Observable.just(qrCodeContent).map(new Function<QRCodeContent, byte[]>() {
            @Override
            public byte[] apply(QRCodeContent qrCodeContent) throws Exception {
                if (qrCodeContent == null || TextUtils.isEmpty(qrCodeContent.getContent())) {
                    // Null or empty content is turned into an error, so the chain ends in onError
                    // instead of drawing an empty code.
                    throw new Exception();
                }
                // Renders a 300 × 300 dp square image, 900 px at density 3, as bytes that Glide
                // can load.
                return EncodingUtils.createQRImageNingBo(qrCodeContent.getContent(), DimenUtils.dp2px(mActivity, 300), DimenUtils.dp2px(mActivity, 300), null);

            }
        }).compose(applySchedulersObserval()).subscribe(new Observer<byte[]>() {
            @Override
            public void onError(Throwable e) {
                if (mActivity != null && imgScanCode != null) {
                    // Puts scan_ray in place as the placeholder of the Glide request when
                    // rendering fails.
                    Glide.with(mActivity).load("").placeholder(R.drawable.scan_ray).into(imgScanCode);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base class through addResource, so it can be
                // disposed with the fragment.
                addResource(d);
            }

            @Override
            public void onNext(byte[] bytes) {
                try {
                    if (mActivity != null && imgScanCode != null) {
                        // Glide is handed the byte array and decodes it into the image view.
                        Glide.with(mActivity).load(bytes).into(imgScanCode);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void onAcrossStation(final AcrossInfo acrossInfo) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Entry crossings open the in-success screen and all other types the out-success
                // screen, each given the station name.
                if (checkInOrOut(acrossInfo)) {
                    NavigateManager.startInSuccessAct(mActivity, acrossInfo.getStationNameAcross());
                } else {
                    NavigateManager.startOutSuccessAct(mActivity, acrossInfo.getStationNameAcross());
                }
            }
        });


    }
}
