/*
 * Shows a transit QR ride code screen with an advert banner, a scrolling notice, the current
 * payment channel and dialogs for switching city. Actual work goes through the injected presenter:
 * initView sets up the SDK, initData asks for adverts, tips and a first code, and fragmentShow
 * asks again each time the page becomes visible. Results come back through the contract's show
 * methods, which update views and, for a new code, start a repeating timer that asks for the next
 * code. Several layout steps run after a short Handler delay, because they read view sizes or
 * positions that are only known after layout. The isHideAndPause flag is shared between the show
 * and hide callbacks and the refresh timer, so a code is not requested while the page is hidden.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.chongqing;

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
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.spmodel.PictureCacheModel;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.ticket.dialog.SwitchDialog;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.pelvovo.qrcodesdk.data.AcrossInfo;
import com.pelvovo.qrcodesdk.data.AcrossType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChongQingTicketFragment extends BaseFragment implements ChongQingTicketContract.View {
    private static final String TAG = "SJBusTicketFragment";
    //隐藏时候不需要刷新
    private boolean isHideAndPause;
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @Inject
    public ChongQingTicketPresenter mPresenter;
    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.tvNoticeTitle)
    public TextView tvNoticeTitle;
    @BindView(R.id.tvNoticeTips)
    public TextView tvNoticeTips;
    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;
    @BindView(R.id.tvNoticeHandle)
    public TextView tvNoticeHandle;
    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.tvPayTitle)
    public TextView tvPayTitle;
    @BindView(R.id.ivPayLogo)
    public ImageView ivPayLogo;
    @BindView(R.id.flSwitch)
    public FrameLayout flSwitch;
    @BindView(R.id.layNotice)
    public View layNotice;
    @BindView(R.id.tvRideRecord)
    public TextView tvRideRecord;
    @BindView(R.id.rlNear)
    public RelativeLayout rlNear;
    @BindView(R.id.tvSelectCardList)
    public TextView tvSelectCardList;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.vMore)
    public View vMore;
    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;
    @BindView(R.id.tvOneDayTips)
    public TextView tvOneDayTips;
    @BindView(R.id.flScanCode)
    public FrameLayout flScanCode;
    @BindView(R.id.viewLine)
    public View viewLine;
    @BindView(R.id.ivSj)
    public ImageView ivSj;

    /**
     * Last city list from showSjOpenList, kept so the switch dialog is built from the same list it
     * is then updated with.
     */
    private List<QrMarchant> qrMarchants;
    /**
     * Set by the refresh timer when a tick falls while the page is hidden.
     */
    private boolean isNeedFresh;
    /**
     * Created on the first showSjOpenList call and reused after that. onActivityResult only
     * refreshes the list while it is showing.
     */
    private SwitchDialog switchDialog;
    /**
     * Replaced on every showChangeDialog call, after any copy still showing is dismissed.
     */
    public SwitchCityDialog switchCityDialog;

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
    public int getContentLayout() {
        return R.layout.fragment_bj_bus_ticket;
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void fragmentShow(boolean isFirst) {
        super.fragmentShow(isFirst);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));

        // Restarted here because fragmentHide stops it. The argument is the turning interval
        // passed to ConvenientBanner.
        tickBanner.startTurning(4500);
        isHideAndPause = false;
        mPresenter.getSjOpenList();

        mPresenter.preGetQrCode();
        mPresenter.getPayList();
    }

    @Override
    public void initData() {
        PictureCacheModel pictureCacheModel = MainActivity.Instance.getPictureCache();
        if (pictureCacheModel != null) {
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColor()) && pictureCacheModel.getTicketBgColor().startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(pictureCacheModel.getTicketBgColor()));

            }
            if (!TextUtils.isEmpty(pictureCacheModel.getTicketBgColorClicl())) {  //点击跳转
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigateManager.startH5PageAct(mActivity, "", pictureCacheModel.getTicketBgColorClicl());
                    }
                });
            }
        }

        // The QR image is sized to the dp count from calcute, converted by DimenUtils.dp2px, plus
        // 80 on each side, so it stays a square.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgScanCode.getLayoutParams();
        layoutParams.width = DimenUtils.dp2px(mActivity, calcute()) + 80;
        layoutParams.height = DimenUtils.dp2px(mActivity, calcute()) + 80;
        imgScanCode.setLayoutParams(layoutParams);
        mPresenter.getAdvertInfo();
        mPresenter.getPopTips();
        mPresenter.preGetQrCode();
    }


    /**
     * Returns how many dp span 3 cm on this screen. cmPerDp is density divided by horizontal dpi,
     * times 2.54 cm per inch. Example: density 3 and xdpi 480 give 3/480*2.54 = 0.015875 cm per
     * dp, and 3/0.015875 = 188.97, truncated to 188.
     */
    public int calcute() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float cmPerDp = dm.density / dm.xdpi * 2.54f;
        return (int) (3 / cmPerDp);
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View rootView) {
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE); //启动截图 录制
        vMore.setVisibility(View.GONE);
        // The banner is 1/1.87 of the screen width: a 1080 px wide screen gives 1080/1.87 = 577.5,
        // truncated to 577 px. Later margins are measured from this height.
        int picHeight = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, picHeight);
        tickBanner.setLayoutParams(params);
        if (layScan != null) {
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
            // Screens shorter than 2000 px get a smaller overlap and have the parent of rlNear
            // hidden to save space. Taller screens keep it visible. resetSize later repeats this
            // choice using the scan panel's measured height.
            if (ScreenUtils.getScreenHeight(mActivity) < 2000) {
                params2.topMargin = picHeight - DimenUtils.dp2px(mActivity, 80);
                ((View) rlNear.getParent()).setVisibility(View.GONE);
            } else {
                params2.topMargin = picHeight - DimenUtils.dp2px(mActivity, 50);
            }
            layScan.setLayoutParams(params2);
        }
        if (layNotice != null) {
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            if (ScreenUtils.getScreenHeight(mActivity) < 2000) {
                params2.topMargin = picHeight - DimenUtils.dp2px(mActivity, 30);
                ((View) rlNear.getParent()).setVisibility(View.GONE);
                params2.bottomMargin = DimenUtils.dp2px(mActivity, 10);
            } else {
                params2.topMargin = picHeight - DimenUtils.dp2px(mActivity, 2);
                params2.bottomMargin = DimenUtils.dp2px(mActivity, 57);
            }
            layNotice.setLayoutParams(params2);
        }
        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        tvQrCodeTip.setVisibility(View.VISIBLE);
        String tip = mActivity.getResources().getString(R.string.scan_code_tips_in);

        tvQrCodeTip.setText(htmlUtil(tip));

        tvQrCodeTitle.setText(getString(R.string.scan_cq_code_title));
        tvRideRecord.setVisibility(View.GONE);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The presenter gets the activity so it can set up the SDK before any code is requested
        // from initData or fragmentShow.
        mPresenter.initChongQingSdk(mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000
                && (resultCode == H5ActivitiesActivity.H5RESULT)) {
            mPresenter.preGetQrCode();
        } else if (requestCode == 1000) {

            if (switchDialog != null && switchDialog.isShowing()) {
                mPresenter.getOtherCityOpenList();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the shared timer so its callback stops calling the presenter once the views are
        // gone.
        super.onDestroyView();
        TimeCountUtil.cancel();
    }

    @Override
    public void onError(String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(msg);
            }
        });
    }

    /**
     * Tries again every 70 ms until layScan has a non-zero height, then picks the compact or tall
     * layout. Compact is chosen when that height is under 550 dp, instead of the raw screen-height
     * test in initView. Any exception inside the delayed runnable is caught and ignored.
     */
    public void resetSize() {
        // picHeight is computed here, outside the runnable, with the same 1/1.87 ratio initView
        // uses for the banner.
        int picHeight = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
        //延迟刷新
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    if (layScan != null) {
                        int height = layScan.getHeight();
                        if (height == 0) {
                            resetSize();
                        } else {
                            //notice
                            if (layNotice != null) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
                                if (height < DimenUtils.dp2px(mActivity, 550)) {
                                    params.topMargin = picHeight - DimenUtils.dp2px(mActivity, 30);
                                    ((View) rlNear.getParent()).setVisibility(View.GONE);
                                    params.bottomMargin = DimenUtils.dp2px(mActivity, 10);
                                } else {
                                    params.topMargin = picHeight - DimenUtils.dp2px(mActivity, 2);
                                    params.bottomMargin = DimenUtils.dp2px(mActivity, 57);
                                }
                                layNotice.setLayoutParams(params);
                            }
                            if (layScan != null) {
                                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                                if (height < DimenUtils.dp2px(mActivity, 550)) {
                                    params2.topMargin = picHeight - DimenUtils.dp2px(mActivity, 80);
                                    ((View) rlNear.getParent()).setVisibility(View.GONE);
                                } else {
                                    params2.topMargin = picHeight - DimenUtils.dp2px(mActivity, 50);
                                }
                                layScan.setLayoutParams(params2);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, 70);
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so the base class receives a
        // presenter that is already bound to this fragment.
        mPresenter.attachView(ChongQingTicketFragment.this);
        return mPresenter;
    }

    @Override
    public void showAdvert(BannerAd gonggao, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bg, List<BannerAd> banners, BannerAd qrBottomAd) {
        if (banners != null && banners.size() > 0) {
            List<String> imgs = new ArrayList<>();

            for (BannerAd advert : banners) {
                imgs.add(advert.imageUrl);
            }
            // Pages are built from the image URLs in list order. A click on position n opens
            // clickUrl of banners.get(n), so both lists must keep the same order.
            tickBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, imgs).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    NavigateManager.startH5PageActResult(mActivity, "", banners.get(position).clickUrl);
                }
            }).setCanLoop(imgs.size() > 1);

            // Raises the library's page indicator 28 dp from the bottom, so the dots are not
            // covered by the scan panel that overlaps the banner's lower edge.
            LinearLayout loPageTurningPoint = tickBanner.findViewById(com.app.shanghai.metro.R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) loPageTurningPoint.getLayoutParams();
            ps.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            loPageTurningPoint.setLayoutParams(ps);
            if (imgs.size() > 1) {
                tickBanner.setPageIndicator(new int[]{com.app.shanghai.metro.R.drawable.banner_position, com.app.shanghai.metro.R.drawable.shape_circle_whitebg});
            }
        }

        if (gonggao != null) {
            // Trailing spaces pad the notice text inside the scroll view. After the notice is
            // shown, the new-city tip is placed again.
            scrollTextView.setText(gonggao.tinyTitle + "                 ");
            scrollTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(gonggao.clickUrl)) {  //点击跳转
                scrollTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigateManager.startH5PageAct(mActivity, "", gonggao.clickUrl);
                    }
                });
            }
            setNewCityPosition();
        }
        if (bg != null) {

            // Same "#" rule as in initData. Because this runs after the cached values, a bg advert
            // overrides the cached colour and click target.
            if (!TextUtils.isEmpty(bg.tinyTitle) && bg.tinyTitle.startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(bg.tinyTitle));

            }
            if (!TextUtils.isEmpty(bg.clickUrl)) {  //点击跳转
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigateManager.startH5PageAct(mActivity, "", bg.clickUrl);
                    }
                });
            }
        }

    }

    public void setNewCityPosition() {
        // Runs 200 ms later so that view tops are laid out. Each getTop is relative to the view's
        // own parent, so adding the title, ticket-type row and scan panel tops gives the title's
        // offset inside the shared container. The tip is then raised 45 dp above that and starts
        // at half the screen width.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {

                    DisplayMetrics dm = getResources().getDisplayMetrics();

                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    params2.topMargin = tvQrCodeTitle.getTop() + lyChooseTicketType.getTop() + layScan.getTop() - DimenUtils.dp2px(mActivity, 45);
                    params2.leftMargin = dm.widthPixels / 2;
                    tvNewCity.setLayoutParams(params2);
                } catch (Exception e) {
                }
            }
        }, 200);

    }

    /**
     * Returns true only when the info's type is AcrossType.进站.
     */
    public boolean checkInOrOut(AcrossInfo info) {
        return info.getType() == AcrossType.进站;
    }


    @Override
    public void showNewCityTips(String content) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    int picHeight = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                    params.topMargin = picHeight - DimenUtils.dp2px(mActivity, 20);
                    layScan.setLayoutParams(params);
                    setNewCityPosition();
                    tvNewCity.setVisibility(View.VISIBLE);
                    tvNewCity.setText(content);
                } catch (Exception e) {
                }
            }
        }, 200);
    }

    @Override
    public void showPayList(List<ChannelPayDetail> data) {
        if (data != null) {
            boolean isSwitch = false;
            for (ChannelPayDetail detail : data) {
                if (StringUtils.equals("1", detail.status)) {
                    isSwitch = true;
                    break;
                }
            }
            if (isSwitch) {
                flSwitch.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            } else {
                flSwitch.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
            if (data.size() > 0) {
                // Only the first channel with status "1" sets the title and logo, after which the
                // method returns. Channel codes other than the three handled leave the previous
                // title and logo as they were.
                for (ChannelPayDetail detail : data) {
                    if (StringUtils.equals(detail.status, "1")) {
                        if (detail.payChannel.equals("01")) {
                            tvPayTitle.setText("银联");
                            Glide.with(mActivity).load("").error(R.drawable.icon_union).into(ivPayLogo);
                        } else if (detail.payChannel.equals("02")) {
                            tvPayTitle.setText("支付宝");
                            Glide.with(mActivity).load("").error(R.drawable.ic_alipay_circle_blue).into(ivPayLogo);
                        } else if (detail.payChannel.equals("03")) {
                            tvPayTitle.setText("微信支付");
                            Glide.with(mActivity).load("").error(R.drawable.ic_wechat).into(ivPayLogo);
                        }
                        return;
                    }
                }
            } else {
                flSwitch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showQrCode(final Bitmap bitmap, int qrType) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layNotice.setVisibility(View.GONE);
                    if (null != imgScanCode) {
                        if (null != bitmap) {
                            imgScanCode.setImageBitmap(bitmap);
                        } else {
                            imgScanCode.setImageResource(R.drawable.scan_ray);
                        }
                    }
                    //开始计时
                    TimeCountUtil.cancel();
                    // Every tick asks for a fresh code while the page is visible. While it is
                    // hidden, the tick only sets isNeedFresh.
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
                }
            });
        }
        // Called on the calling thread, after the UI work has been posted, so the layout is
        // checked again once the new image is in place.
        resetSize();
    }

    @Override
    public void showSjOpenList(List<QrMarchant> data) {
        qrMarchants = data;
        if (switchDialog == null) {
            switchDialog = new SwitchDialog(mActivity, qrMarchants, mPresenter.getmDataService(), this);
        }
        switchDialog.update(qrMarchants);
        switchDialog.show();
    }

    @Override
    public void showUnionUrl(String url) {
        NavigateManager.startH5PageActResult(mActivity, "", url);
    }

    @Override
    public void showChangeDialog(QrMarchant qrMarchant) {
        // isShow comes from BaseFragment and stops the dialog from opening while the fragment is
        // not shown.
        if (isShow) {
            // The dialog is built for the marchant passed on each call, and its listener uses the
            // marchant it reports.
            if (switchCityDialog != null && switchCityDialog.isShowing()) {
                switchCityDialog.dismiss();
            }
            switchCityDialog = new SwitchCityDialog(mActivity, qrMarchant, new SwitchCityDialog.OnSelectListener() {
                @Override
                public void OnSureClick(QrMarchant marchant) { //切换
                    mPresenter.onSureClick(marchant, mActivity);
                }
            });
            switchCityDialog.show();
        }
    }

    @Override
    public void showError(String msg) {
        layNotice.setVisibility(View.VISIBLE);
        tvNoticeTitle.setText("生码失败");
        tvNoticeTips.setText(msg);
        tvSelectCardList.setVisibility(View.GONE);
        tvNoticeHandle.setVisibility(View.GONE);
    }

    @OnClick({R.id.flSwitch, R.id.tvRideRecord, R.id.tvUseHelp, R.id.ivSj, R.id.ll_select_qrcode, R.id.tvMyWallet, R.id.imgScanCode, R.id.tvNewCity, R.id.tvNoticeHandle})
    public void onClick(final View view) {
        // Each handled id maps to one action. Ids that are bound but have no case do nothing.
        switch (view.getId()) {
            case R.id.tvMyWallet:
                // The wallet screen depends on the user's wallet kind. The newer one also gets the
                // current QR type.
                if (AppUserInfoUitl.getInstance().isOldWallet()) {
                    NavigateManager.startMyWalletAct(mActivity);
                } else {
                    NavigateManager.startMyWalletOtherAct(mActivity, AppUserInfoUitl.getInstance().getCurrentQrType());
                }
                break;
            case R.id.flSwitch:
                QrMarchant marchant = AppUserInfoUitl.getInstance().getCurrentCity();
                NavigateManager.startPaySetListOther(context(), marchant);
                break;

            case R.id.tvUseHelp:
                NavigateManager.startH5PageAct(mActivity, "", "https://help-site.example/rule/index.html");
                break;

            case R.id.ll_select_qrcode:
                // Asks for the city list, which returns through showSjOpenList, and hides the
                // new-city tip because it points at this control.
                mPresenter.getOtherCityOpenList();
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.imgScanCode: //生码
                // Tapping the code asks for a new one right away, separately from the timer
                // started in showQrCode.
                mPresenter.preGetQrCode();
                break;

            case R.id.tvNewCity:
                tvNewCity.setVisibility(View.GONE);
                break;

        }

    }
}
