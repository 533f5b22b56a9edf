/*
 * Drives a ride QR code screen tied to CityCode.CityCodeCz: the fragment binds its views, asks its
 * injected presenter for ads, tips, city lists and codes, and draws whatever the presenter returns
 * through the ChangZhouTicketContract.View callbacks. Setup is split across initInjector,
 * setPresenter, initView (layout sizing and SDK init) and initData (cached background, then ad,
 * tip and code requests). Each code shown restarts a shared timer that asks for the next code.
 * While the fragment is hidden, a tick only sets isNeedFresh, and the next fragmentShow turns that
 * flag into a refresh. City switching goes through SwitchDialog and SwitchCityDialog.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.changzhou;

import abc.d2.BgColorClickListener;
import abc.d2.BannerItemClickListener;
import abc.d2.ContentAdClickListener;
import abc.d2.NoticeClickListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 常州二维码
 * */
public class ChangZhouTicketFragment extends BaseFragment implements ChangZhouTicketContract.View {
    /**
     * Filled by initInjector and null before it, so every presenter call in this class depends on
     * injection having run first.
     */
    @Inject
    public ChangZhouTicketPresenter mPresenter;
    /**
     * Built lazily by showChangeDialog and then reused, so the confirm listener passed at creation
     * stays the same for later merchants.
     */
    public SwitchCityDialog switchCityDialog;
    @BindView(R.id.layHelp)
    public View layHelp;
    @BindView(R.id.ivAdvert)
    public ImageView ivAdvert;
    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;

    @BindView(R.id.tvEnQrCodeTitle)
    public TextView tvEnQrCodeTitle;

    @BindView(R.id.layScan)
    public View layScan;

    @BindView(R.id.layTravelReord)
    public LinearLayout layTravelReord;

    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;

    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;

    @BindView(R.id.tvOpenTip)
    public TextView tvOpenTip;

    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;

    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;

    private final static String TAG = "SJBusTicketFragment";
    /**
     * Created once in showSjOpenList and refreshed with update afterwards. onActivityResult
     * reloads the city list only while this dialog is on screen.
     */
    private SwitchDialog switchDialog;
    private List<QrMarchant> qrMarchants;
    /**
     * Set when a refresh tick lands while the fragment is hidden. fragmentShow consumes and clears
     * it so exactly one catch-up request is made.
     */
    private boolean isNeedFresh;
    /**
     * True from fragmentHide until the next fragmentShow. The QR timer reads it to decide whether
     * to refresh now or defer through isNeedFresh.
     */
    private boolean isHideAndPause;
    @BindView(R.id.layNotice)
    public View layNotice;

    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;

    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;

    @BindView(R.id.ivSj)
    public ImageView ivSj;

    @BindView(R.id.vMore)
    public View vMore;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_sj_bus_ticket;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching before returning gives the presenter its view target for callbacks. If
        // mPresenter were still null, this line would throw NullPointerException.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void fragmentHide() {
        super.fragmentHide();
        if (tickBanner != null) {
            // Stops banner auto-scroll while hidden. fragmentShow restarts it with a 4500
            // interval.
            tickBanner.stopTurning();
        }
        isHideAndPause = true;
    }

    @Override
    public void fragmentShow(boolean bResume) {
        super.fragmentShow(bResume);
        // Asks, through the event bus, for maximum screen brightness each time the screen becomes
        // visible, for as long as the code is on display.
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        tickBanner.startTurning(4500);
        isHideAndPause = false;
        mPresenter.getSjOpenList();

        // A resume or a refresh tick missed while hidden both lead to one new code request.
        // Clearing the flag first stops a later show from repeating it.
        if (bResume || isNeedFresh) {
            isNeedFresh = false;
            mPresenter.preGetQrCode();
        }
    }

    public boolean checkInOrOut(AcrossInfo result) {
        // Returns true only when the across type equals AcrossType.进站. Every other type returns
        // false.
        return result.getType() == AcrossType.进站;
    }

    @Override
    public void initData() {
        // Reads the cached picture settings through the static MainActivity.Instance, so that
        // activity must already exist when this runs.
        PictureCacheModel pictureCacheModel = MainActivity.Instance.getPictureCache();
        if (pictureCacheModel != null) {
            // The color string is parsed only when it is non-empty and starts with "#". Otherwise
            // the layout keeps its default background.
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColor()) && pictureCacheModel.getTicketBgColor().startsWith("#")){
                contentLayout.setBackgroundColor(Color.parseColor(pictureCacheModel.getTicketBgColor()));
            }
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColorClicl())){
                // A listener is installed only when the cached click value is non-empty. A later
                // backgroundAdvert click URL in showAdvert replaces it, since a view holds one
                // click listener.
                contentLayout.setOnClickListener(new BgColorClickListener(this,pictureCacheModel));
            }
        }
        mPresenter.getAdvertInfo();
        mPresenter.getPopTips();
        // Asks for a first code at setup. The refresh timer only starts once showQrCode delivers a
        // result.
        mPresenter.preGetQrCode();
    }

    @Override
    public void initInjector() {
        DataServiceComponent serviceComponent = getComponent(DataServiceComponent.class);
        serviceComponent.inject(this);
    }

    @Override
    public void initView(View view) {
        tvEnQrCodeTitle.setVisibility(View.GONE);
        //允许截屏
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        vMore.setVisibility(View.GONE);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Banner height is derived from screen width. For example, 1080 px wide gives (int)(1080 /
        // 1.87) = 577 px.
        int height = (int) (width / 1.87);
        RelativeLayout.LayoutParams vp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        tickBanner.setLayoutParams(vp);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // The scan block overlaps the banner bottom by 40dp. At density 3 with a 577 px banner,
        // that is 577 - 120 = 457 px.
        lp.topMargin = height - DimenUtils.dp2px(mActivity, 40);
        layScan.setLayoutParams(lp);

        if (layNotice != null) {
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            // The notice strip shares the scan block's top margin. Only its bottom margin depends
            // on screen height: 10dp below 1940 px and 57dp at or above it.
            lp2.topMargin = lp.topMargin;
            int screenHeight = ScreenUtils.getScreenHeight(mActivity);
            if (screenHeight < 1940) {
                lp2.bottomMargin = DimenUtils.dp2px(mActivity, 10);
            } else {
                lp2.bottomMargin = DimenUtils.dp2px(mActivity, 57);
            }
            layNotice.setLayoutParams(lp2);
        }
        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        layTravelReord.setVisibility(View.GONE);
        tvQrCodeTip.setVisibility(View.VISIBLE);
        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
        tvQrCodeTitle.setText(getString(R.string.scan_cz_code_title));
        //保持屏幕常亮
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The SDK is initialised after all views are sized and made visible, with the hosting
        // activity as context.
        mPresenter.initChangZhouSdk(mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1000, the H5RESULT code triggers a new QR request. Any other result for 1000
        // reloads the other-city list, and only while switchDialog is showing. Other request codes
        // are ignored here.
        if (requestCode == 1000 && resultCode == H5ActivitiesActivity.H5RESULT) {
            mPresenter.preGetQrCode();
        } else if (requestCode == 1000) {
            if (switchDialog != null && switchDialog.isShowing()) {
                mPresenter.getOtherCityOpenList();
            }
        }
    }

    @OnClick({R.id.imgScanCode, R.id.tvNoticeHandle, R.id.tvOpenRiding, R.id.tvKnow, R.id.tvRideRecord, R.id.tvUseHelp,
            R.id.tvMyWallet, R.id.vMore, R.id.layQrcode, R.id.ll_select_qrcode, R.id.tvNewCity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvUseHelp:
                //使用帮助
                NavigateManager.startH5PageAct(mActivity, "", "https://help.example/metro/index.html");
                break;
            case R.id.tvMyWallet:
                //是否旧版钱包
                if (AppUserInfoUitl.getInstance().isOldWallet()) {
                    NavigateManager.startMyWalletAct(mActivity);
                } else {
                    // For the newer wallet, the current QR type from the shared user info is
                    // passed along so the wallet page matches the active code.
                    NavigateManager.startMyWalletOtherAct(mActivity, AppUserInfoUitl.getInstance().getCurrentQrType());
                }
                break;
            case R.id.tvRideRecord:
                // The numeric city code is turned into a string by concatenation with an empty
                // string before navigation.
                NavigateManager.startRidingRecordAct(mActivity, CityCode.CityCodeCz.getCityCode() + "");
                break;
            case R.id.imgScanCode:
                //刷新二维码
                mPresenter.preGetQrCode();
                break;
            case R.id.ll_select_qrcode:
                mPresenter.getOtherCityOpenList();
                // Opening the city selector also hides the new-city tip, the same way a tap on the
                // tip itself does.
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the shared timer so no tick calls the presenter after the views are gone.
        TimeCountUtil.cancel();

    }

    @Override
    public void onError(String errMessage) {
        // Posted to the UI thread, so the presenter may report errors from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(errMessage);
            }
        });
    }

    public void setNewCityPosition() {
        // Runs 200 ms later on the calling thread's looper, after layout has assigned view tops.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    // The tip's top is the sum of three nested views' tops, which gives the
                    // title's offset within the common parent, moved up by 45dp. Its left edge
                    // starts at half the screen width.
                    lp2.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    lp2.leftMargin = dm.widthPixels / 2;
                    tvNewCity.setLayoutParams(lp2);
                } catch (Exception e) {

                }

            }
        }, 200);
    }

    @Override
    public void showAdvert(BannerAd notice, BannerAd bottomAd, BannerAd bgImageAd, BannerAd backgroundAdvert, List<BannerAd> bannerAdList, final BannerAd qrBottomImg) {
        if (bannerAdList != null && bannerAdList.size() > 0){
            List<String> bannerImgList = new ArrayList<>();
            for (BannerAd ad : bannerAdList) {
                bannerImgList.add(ad.imageUrl);
            }
            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, bannerImgList).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).
                    setOnItemClickListener(new BannerItemClickListener(this,bannerAdList));
            // Looping and the custom page indicator apply only with more than one image. A single
            // ad shows as a static page.
            tickBanner.setCanLoop(bannerImgList.size() > 1);
            // The indicator row is looked up inside the banner by id and lifted 28dp from its
            // bottom edge.
            LinearLayout linearLayout = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            lp.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            linearLayout.setLayoutParams(lp);
            if (bannerImgList.size() > 1){
                tickBanner.setPageIndicator(new int[]{R.drawable.banner_position, R.drawable.shape_circle_whitebg});
            }
        }
        if (notice != null){
            scrollTextView.setText(notice.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(notice.clickUrl)){
                scrollTextView.setOnClickListener(new NoticeClickListener(this,notice));
            }
            //调整新城市提示的位置
            setNewCityPosition();
        }

        if (qrBottomImg != null){
            // The bottom ad keeps a fixed aspect ratio. On a 1080 px screen at density 3, the
            // width is 1080 - 150 = 930 px and the height is (int)(930 / 7.32) = 127 px.
            int qrWidth =  ScreenUtils.getScreenWidth(mActivity) - DimenUtils.dp2px(mActivity, 50);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
            lp1.width = qrWidth;
            lp1.height = (int) (qrWidth / 7.32);
            ivAdvert.setLayoutParams(lp1);

            ImageLoaderUtils.display(mActivity, ivAdvert, qrBottomImg.imageUrl);
            ivAdvert.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(qrBottomImg.clickUrl)){
                ivAdvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigateManager.startH5PageAct(mActivity, "", qrBottomImg.clickUrl);
                        // Logs the tap with the ad title after opening the H5 page.
                        MobUtil.onQrBottomEvent(mActivity,qrBottomImg.title);
                    }
                });
            }

        }

        if (backgroundAdvert != null){
            // Here tinyTitle is used as a color string when it starts with "#", and it replaces
            // any background set in initData.
            if (!TextUtils.isEmpty(backgroundAdvert.tinyTitle) && backgroundAdvert.tinyTitle.startsWith("#")){
                contentLayout.setBackgroundColor(Color.parseColor(backgroundAdvert.tinyTitle));
            }
            if (!TextUtils.isEmpty(backgroundAdvert.clickUrl)){
                contentLayout.setOnClickListener(new ContentAdClickListener(this,backgroundAdvert));
            }
        }

    }

    @Override
    public void showChangeDialog(QrMarchant newCityQrMarchant) {
        if (isShow) {
            // The dialog is built only once; later calls show it for their newCityQrMarchant. It is
            // only shown while isShow is set.
            if (switchCityDialog == null) {
                switchCityDialog = new SwitchCityDialog(mActivity, newCityQrMarchant, new SwitchCityDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick(QrMarchant changeCityQrMarchant) {
                        // The confirmed merchant and the activity are passed to the presenter,
                        // which handles the switch.
                        mPresenter.onSureClick(changeCityQrMarchant, mActivity);
                    }
                });
            } else {
                switchCityDialog.update(newCityQrMarchant);
            }
            switchCityDialog.show();
        }
    }

    @Override
    public void showNewCityTips(String tipContent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    int width = dm.widthPixels;
                    int height = (int) (width / 1.87);
                    // Shrinks the scan block's banner overlap from 40dp to 20dp, pushing it 20dp
                    // lower. At density 3 with a 577 px banner, the top margin becomes 517 px,
                    // leaving room for the tip.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                    lp.topMargin = height - DimenUtils.dp2px(mActivity, 20);
                    layScan.setLayoutParams(lp);
                    // setNewCityPosition adds its own 200 ms delay, so the tip is placed roughly
                    // 400 ms after this call, once the new margin is laid out. It is made visible
                    // straight away at its old place.
                    setNewCityPosition();
                    tvNewCity.setVisibility(View.VISIBLE);
                    tvNewCity.setText(tipContent);
                } catch (Exception e) {

                }

            }
        }, 200);
    }

    @Override
    public void showSjOpenList(final List<QrMarchant> marchants) {
        qrMarchants = marchants;
        if (switchDialog == null) {
            // The first list builds the dialog. Every call, the first included, then passes the
            // current list through update before showing it.
            switchDialog = new SwitchDialog(mActivity, qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(qrMarchants);
        switchDialog.show();
    }

    @Override
    public void showQrCode(final Bitmap qrBitmap, int timeStamp) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null bitmap shows the scan_ray drawable instead. The countdown below is
                    // restarted either way.
                    if (imgScanCode != null) {
                        if (qrBitmap != null) {
                            imgScanCode.setImageBitmap(qrBitmap);
                        } else {
                            imgScanCode.setImageResource(R.drawable.scan_ray);
                        }
                    }
                    // Cancelling first keeps a single countdown live even when codes arrive from a
                    // manual tap, a resume and a tick close together.
                    TimeCountUtil.cancel();
                    TimeCountUtil.intervalDelay(30, new TimeCountUtil.IRxNext() {
                        @Override
                        public void doNext(long time) {
                            if (!isHideAndPause) {
                                //30秒自动刷新一次二维码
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

    @Override
    public void showUnionUrl(String unionPayUrl) {
        // Opens the given payment URL in an H5 page started for a result.
        NavigateManager.startH5PageActResult(mActivity, "", unionPayUrl);
    }
}
