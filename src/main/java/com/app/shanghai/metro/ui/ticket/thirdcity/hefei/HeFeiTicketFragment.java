/*
 * Fragment view for a transit ticket screen. It shows a QR code drawn from a string the presenter
 * supplies, a rotating ad banner, notice and bottom ads, and dialogs for switching to another
 * city's code. The injected HeFeiTickPresenter does the data work: the fragment asks it for data
 * (getHeFeiQrCode, getSjOpenList, getAdvertInfo, getPopTips, getOtherCityOpenList), and it answers
 * through the View callbacks such as showHeFeiQrcode, showAdvert, showSjOpenList, showChangeDialog
 * and onError. initInjector must run before setPresenter, because mPresenter stays null until
 * injection. fragmentShow and fragmentHide form a pair: show sets the window flags, starts the
 * banner and requests fresh data, and hide reverses those steps.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.hefei;

import abc.h2.BackgroundAdClickListener;
import abc.h2.BannerItemClickListener;
import abc.h2.NoticeClickListener;
import abc.h2.TicketBgClickListener;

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
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HeFeiTicketFragment extends BaseFragment implements HeFeiTicketContract.View {
    private static final String TAG = "SJBusTicketFragment";

    /**
     * Filled by initInjector through DataServiceComponent. It must not be used before that call.
     */
    @Inject
    public HeFeiTickPresenter mPresenter;
    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    /**
     * 公告栏
     */
    @BindView(R.id.layNotice)

    public View layNotice;
    @BindView(R.id.tvNoticeTitle)
    public TextView tvNoticeTitle;

    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;


    @BindView(R.id.ivAdvert)

    public ImageView ivAdvert;

    @BindView(R.id.layHelp)
    public View layHelp;
    @BindView(R.id.tvOpenTip)
    public TextView tvOpenTip;
    @BindView(R.id.tvNoticeTips)
    public TextView tvNoticeTips;
    @BindView(R.id.tvNoticeHandle)
    public TextView tvNoticeHandle;
    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.vMore)
    public View vMore;

    /**
     * 滚动公告
     */
    @BindView(R.id.scrollNoticeView)

    public ScrollTextView scrollTextView;

    @BindView(R.id.tickBanner)

    public ConvenientBanner tickBanner;

    @BindView(R.id.lyChooseTicketType)

    public View lyChooseTicketType;

    @BindView(R.id.contentLayout)

    public RelativeLayout contentLayout;

    @BindView(R.id.tvEnQrCodeTitle)
    public TextView tvEnQrCodeTitle;


    @BindView(R.id.layTravelReord)
    public LinearLayout layTravelReord;


    /**
     * Cached so the same dialog can be reopened. It is rebuilt only when showChangeDialog receives
     * a different merchant instance.
     */
    public SwitchCityDialog switchCityDialog;

    /**
     * The merchant switchCityDialog was built for. It is compared by reference, not by value.
     */
    private QrMarchant switchCityMarchant;

    /**
     * The latest list received in showSjOpenList. It is passed to switchDialog on every call.
     */
    private List<QrMarchant> qrMarchants;

    /**
     * Created lazily on the first showSjOpenList and reused afterwards. onActivityResult also
     * checks it to decide whether to reload the list.
     */
    private SwitchDialog switchDialog;


    @Override
    public void fragmentHide() {
        // Stops the QR refresh and banner rotation while the fragment is hidden, and clears the
        // window flags. fragmentShow restarts them.
        mPresenter.stopQrCode();
        if (tickBanner != null) {
            tickBanner.stopTurning();
        }
        if (mActivity != null) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Runs each time the fragment becomes visible. It asks subscribers for maximum screen
     * brightness through EventBus, blocks screenshots with FLAG_SECURE and keeps the screen on. It
     * then restarts the banner, turning a page every 4500 ms, and requests a new QR code and the
     * open list.
     */
    @Override
    public void fragmentShow(boolean isRefresh) {
        super.fragmentShow(isRefresh);
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        // mActivity is used here without the null check that fragmentHide makes, so this relies on
        // the fragment being attached.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tickBanner.startTurning(4500);
        mPresenter.getHeFeiQrCode();
        mPresenter.getSjOpenList();
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before returning the presenter. Callbacks from the presenter need the
        // view attached before any request is made.
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * Applies the cached ticket background. The colour is used only when it starts with "#",
     * because Color.parseColor needs that form. The click listener is installed only when the
     * click field is non-empty. It then requests the ads, which arrive in showAdvert, and the pop
     * tips.
     */
    @Override
    public void initData() {
        PictureCacheModel mPictureCache = MainActivity.Instance.getPictureCache();
        if (mPictureCache != null) {
            if (!TextUtils.isEmpty(mPictureCache.getTicketBgColor()) && mPictureCache.getTicketBgColor().startsWith("#")) {
                // A background ad handled in showAdvert may set this colour and click listener
                // again. Whichever call runs last wins.
                contentLayout.setBackgroundColor(Color.parseColor(mPictureCache.getTicketBgColor()));
            }
            if (!TextUtils.isEmpty(mPictureCache.getTicketBgColorClicl())) {
                contentLayout.setOnClickListener(new TicketBgClickListener(this, mPictureCache));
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
    public int getContentLayout() {
        return R.layout.fragment_sj_bus_ticket;
    }

    /**
     * Sizes the banner from the screen width and pulls the scan and notice areas up so they
     * overlap the banner's lower edge.
     */
    @Override
    public void initView(View rootView) {
        tvEnQrCodeTitle.setVisibility(View.GONE);
        // Sets FLAG_SECURE on the host activity's window. fragmentHide clears it and
        // fragmentShow sets it again. The same holds for FLAG_KEEP_SCREEN_ON added at the end of
        // this method.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        vMore.setVisibility(View.GONE);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Example: with widthPixels 1080, bannerH = (int)(1080 / 1.87) = 577 px.
        int bannerH = (int) (((displayMetrics.widthPixels / 1.87)));


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                bannerH);
        tickBanner.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layScanParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
        // At density 3, 40dp is 120 px, so topMargin = 577 - 120 = 457 px. The scan card then
        // covers the bottom 40dp of the banner. showNewCityTips later changes this offset to 20dp.
        layScanParams.topMargin = bannerH - DimenUtils.dp2px(mActivity, 40);
        layScan.setLayoutParams(layScanParams);
        layScan.setVisibility(View.VISIBLE);


        if (layNotice != null) {
            RelativeLayout.LayoutParams layNoticeParams = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            layNoticeParams.topMargin = bannerH - DimenUtils.dp2px(mActivity, 40);
            // The screen height is in pixels. Screens shorter than 1940 px get a 10dp bottom
            // margin, and taller ones get 57dp.
            if (ScreenUtils.getScreenHeight(mActivity) < 1940)
                layNoticeParams.bottomMargin = DimenUtils.dp2px(mActivity, 10);
            else
                layNoticeParams.bottomMargin = DimenUtils.dp2px(mActivity, 57);
            layNotice.setLayoutParams(layNoticeParams);
        }
        ivSj.setVisibility(View.VISIBLE);
        tvQrCodeTip.setVisibility(View.VISIBLE);
        layTravelReord.setVisibility(View.GONE);
        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
        tvQrCodeTitle.setText(getString(R.string.scan_hf_code_title));

        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    /**
     * Only some of the bound ids have a case below. Taps on the others reach the switch and do
     * nothing.
     */
    @OnClick({R.id.imgScanCode, R.id.layHelp, R.id.tvMyWallet, R.id.tvUseHelp, R.id.layNotice, R.id.layTravelReord
            , R.id.ll_select_qrcode, R.id.ivAdvert, R.id.tvPopNext, R.id.tvNewCity, R.id.vClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgScanCode:
                // Tapping the code requests a new QR string. The result is drawn again in
                // showHeFeiQrcode.
                mPresenter.getHeFeiQrCode();
                break;
            case R.id.ll_select_qrcode:
                // Asks the presenter for other cities' merchants. The result is shown through
                // showSjOpenList, and the new-city hint is hidden because the user has already
                // acted on it.
                mPresenter.getOtherCityOpenList();
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvUseHelp:
                NavigateManager.startH5PageAct(mActivity, "", "https://metro-help.example/index.html");
                break;
            case R.id.tvMyWallet:
                // The city code is turned into a String by concatenation before it is passed to
                // the wallet screen.
                NavigateManager.startMyWalletOtherAct(mActivity, CityCode.CityCodeHf.getCityCode() + "");
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Does nothing while isShow is false. A merchant that arrives while the fragment is hidden
     * therefore opens no dialog.
     */
    @Override
    public void showChangeDialog(final QrMarchant qrMarchant) {
        if (isShow) {
            // The dialog is built again whenever the merchant differs from the one it was built
            // with. Otherwise the same dialog is reopened.
            if (switchCityDialog == null || switchCityMarchant != qrMarchant) {
                switchCityMarchant = qrMarchant;
                switchCityDialog = new SwitchCityDialog(mActivity, qrMarchant, new SwitchCityDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick(QrMarchant marchant) {
                        // Passes the merchant captured when this dialog was built to onSureClick,
                        // together with the activity.
                        mPresenter.onSureClick(qrMarchant, mActivity);
                    }
                });
            }
            switchCityDialog.show();
        }
    }




    /**
     * A null or empty string is ignored, and the image shown before stays in place. Otherwise the
     * bitmap is built inside the Rx chain at 300dp by 300dp, for example 900×900 px at density 3.
     * The threading comes from applySchedulersObserval.
     */
    @Override
    public void showHeFeiQrcode(String qrInfo) {
        if (!TextUtils.isEmpty(qrInfo)) {
            Observable.just(qrInfo).map(new Function<String, Bitmap>() {
                @Override
                public Bitmap apply(String s) throws Exception {
                    // If the activity is gone, dp2px cannot be computed. Throwing here sends the
                    // stream to onError instead of building a bitmap.
                    if (mActivity == null) {
                        throw new Exception();
                    } else {
                        return HFMetroQRUtils
                                .createQRImage(s,
                                        DimenUtils.dp2px(mActivity, 300),
                                        DimenUtils.dp2px(mActivity, 300));
                    }
                }
            }).compose(applySchedulersObserval()).subscribe(new Observer<Bitmap>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // The subscription is handed to addResource so that it can be disposed
                    // together with the fragment's other resources.
                    addResource(disposable);
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    if (imgScanCode != null) {
                        imgScanCode.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Any failure, including the missing-activity case above, shows the scan_ray
                    // placeholder drawable instead of a code.
                    if (imgScanCode != null) {
                        imgScanCode.setImageResource(R.drawable.scan_ray);
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the merchant list only for request code 1000, and only while the switch dialog
        // is still on screen. Results for other request codes are ignored here.
        if (requestCode == 1000) {
            if (switchDialog != null && switchDialog.isShowing()) {
                mPresenter.getOtherCityOpenList();
            }
        }
    }

    @Override
    public void showSjOpenList(List<QrMarchant> qrMarchants) {

        this.qrMarchants = qrMarchants;

        if (switchDialog == null) {
            // The list passed to the constructor is used only the first time. Later calls rely on
            // update() to replace the contents.
            switchDialog = new SwitchDialog(mActivity, this.qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(this.qrMarchants);
        switchDialog.show();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also stops the QR work here, so it stops even when the view is torn down without
        // fragmentHide having run.
        mPresenter.stopQrCode();
    }

    @Override
    public void onError(final String errorCode) {
        // runOnUiThread lets the presenter report errors from any thread. showMsg then runs on the
        // main thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(errorCode);
            }
        });
    }



    /**
     * After 200 ms it moves layScan to bannerH minus 20dp, which is 20dp lower than in initView.
     * It then shows the tip text. isAdded guards against the fragment being detached during the
     * delay.
     */
    @Override
    public void showNewCityTips(String tips) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int bannerH = (int) (((displayMetrics.widthPixels / 1.87)));
                RelativeLayout.LayoutParams layScanParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                layScanParams.topMargin = bannerH - DimenUtils.dp2px(mActivity, 20);
                layScan.setLayoutParams(layScanParams);
                // setNewCityPosition waits another 200 ms, so the tip becomes visible about 200 ms
                // before its final position is applied.
                setNewCityPosition();
                tvNewCity.setVisibility(View.VISIBLE);
                tvNewCity.setText(tips);
            }
        }, 200);
    }

    /**
     * Places tvNewCity from the current on-screen positions. getTop returns values only after a
     * layout pass, and the delay lets the layout that was just requested run first.
     */
    public void setNewCityPosition() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    RelativeLayout.LayoutParams tvNewCityParams = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    // Adds the tops of the nested views (title inside the ticket-type row inside
                    // layScan) to get a position in the parent, then lifts the tip 45dp above that
                    // point.
                    tvNewCityParams.topMargin =
                            tvQrCodeTitle.getTop() + lyChooseTicketType.getTop()
                                    + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    // The tip's left edge starts at the horizontal centre of the screen, for
                    // example 540 px on a 1080 px wide display.
                    tvNewCityParams.leftMargin = displayMetrics.widthPixels / 2;
                    tvNewCity.setLayoutParams(tvNewCityParams);
                } catch (Exception e) {
                }
            }
        }, 200);
    }

    /**
     * Each ad slot is applied only when its ad is non-null. Missing slots leave the layout
     * unchanged. bgImageAd and bottomAd are not read here.
     */
    @Override
    public void showAdvert(final BannerAd noticeAd, final BannerAd bottomAd, final BannerAd bgImageAd
            , BannerAd backgroud, final List<BannerAd> rollingAds, final BannerAd qrBottom) {
        // Builds the banner from the image URLs in list order. An empty or null list leaves the
        // banner as it was.
        if (rollingAds != null && rollingAds.size() > 0) {
            List<String> localImages = new ArrayList<>();
            for (final BannerAd bannerAd : rollingAds) {
                localImages.add(bannerAd.imageUrl);
            }
            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, localImages).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(new BannerItemClickListener(this, rollingAds))
                    .setCanLoop(localImages.size() > 1);
            LinearLayout pointLayout = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams pointLayoutParams = (RelativeLayout.LayoutParams) pointLayout.getLayoutParams();
            // Raises the indicator dots 28dp from the banner bottom so that the scan card, which
            // overlaps the banner's lower 40dp, does not hide them.
            pointLayoutParams.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            pointLayout.setLayoutParams(pointLayoutParams);
            if (localImages.size() > 1) {
                tickBanner.setPageIndicator(new int[]{R.drawable.banner_position,
                        R.drawable.shape_circle_whitebg});
            }
        }
        if (noticeAd != null) {
            // Trailing spaces add a gap before the scrolling text repeats.
            scrollTextView.setText(noticeAd.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(noticeAd.clickUrl)) {
                scrollTextView.setOnClickListener(new NoticeClickListener(this, noticeAd));

            }
            // The notice bar can change the layout above the new-city tip, so its position is
            // recomputed.
            setNewCityPosition();

        }

        if (qrBottom != null) {
            int screenWidth = ScreenUtils.getScreenWidth(mActivity);
            // Example: screenWidth 1080 at density 3 gives 1080 - 150 = 930 px wide, and height
            // (int)(930 / 7.32) = 127 px.
            int ivAdvert_w = screenWidth - DimenUtils.dp2px(mActivity, 50);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivAdvert.getLayoutParams();
            layoutParams.width = ivAdvert_w;
            layoutParams.height = (int) ((ivAdvert_w) / 7.32);
            ivAdvert.setLayoutParams(layoutParams);

            ImageLoaderUtils.display(mActivity, ivAdvert, qrBottom.imageUrl);
            ivAdvert.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(qrBottom.clickUrl)) {
                // The bottom ad becomes tappable only when it has a click URL. A tap opens the
                // page and records the ad title as an event.
                ivAdvert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigateManager.startH5PageAct(mActivity, "", qrBottom.clickUrl);
                        MobUtil.onQrBottomEvent(mActivity, qrBottom.title);
                    }
                });
            }
        }


        // The background ad reads its colour from tinyTitle, checked for the same "#" prefix as
        // the cached colour in initData.
        if (backgroud != null) {
            if (!TextUtils.isEmpty(backgroud.tinyTitle) && backgroud.tinyTitle.startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(backgroud.tinyTitle));
            }
            if (!TextUtils.isEmpty(backgroud.clickUrl)) {
                contentLayout.setOnClickListener(new BackgroundAdClickListener(this, backgroud));
            }
        }


    }


}
