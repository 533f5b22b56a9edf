/*
 * Shows the Beijing rail ride QR code screen: a presenter supplies the QR bitmap, adverts,
 * pay-method state and error codes, and this view draws them. Each time the fragment is shown it
 * raises screen brightness through EventBus, starts the ad carousel and asks the presenter for a
 * fresh code and the open-merchant list. Hiding the fragment or destroying its view stops the
 * presenter's QR refresh. Each QR bitmap is scaled to a physical 3.5 cm square and given a 40 px
 * white border, which matches the size initData sets on imgScanCode. Layout margins are derived
 * from the banner height (screen width / 1.87) and from screen or view height, and are measured
 * again after layout with short delays.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.beijing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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
import com.app.shanghai.metro.utils.NetUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.SwitchCityDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BeiJingTicketFragment extends BaseFragment implements BeiJingTicketContract.View{
    private static final String TAG = "SJBusTicketFragment";
    @BindView(R.id.ivPayLogo)
    public ImageView ivPayLogo;
    @BindView(R.id.tvPayTitle)
    public TextView tvPayTitle;
    @BindView(R.id.tvOneDayTips)
    public TextView tvOneDayTips;
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollTextView;
    @BindView(R.id.vMore)
    public View vMore;
    @BindView(R.id.tickBanner)
    public ConvenientBanner tickBanner;//二维码页面轮播
    @BindView(R.id.rlNear)
    public RelativeLayout rlNear;
    @BindView(R.id.layScan)
    public View layScan;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.layNotice)
    public View layNotice;
    @BindView(R.id.flScanCode)
    public FrameLayout flScanCode;
    @BindView(R.id.imgScanCode)
    public ImageView imgScanCode;
    @BindView(R.id.tvQrCodeTitle)
    public TextView tvQrCodeTitle;
    @BindView(R.id.tvQrCodeTip)
    public TextView tvQrCodeTip;
    @BindView(R.id.ivSj)
    public ImageView ivSj;
    @BindView(R.id.lyChooseTicketType)
    public View lyChooseTicketType;
    @BindView(R.id.tvNoticeHandle)
    public TextView tvNoticeHandle;
    @BindView(R.id.tvNoticeTips)
    public TextView tvNoticeTips;
    @BindView(R.id.tvNoticeTitle)
    public TextView tvNoticeTitle;
    @BindView(R.id.tvNewCity)
    public TextView tvNewCity;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    /**
     * Injected in initInjector and attached to this view in setPresenter; every data request from
     * this screen goes through it.
     */
    @Inject
    public BeiJingTickPresenter mPresenter;
    /**
     * Created in initData and used to launch WeChat mini programs from the 2002 error notice and
     * from SHOW banner ads, so both depend on initData having run.
     */
    private IWXAPI api;
    /**
     * Built on the first showSjOpenList call and reused after that; onActivityResult reads it to
     * see whether the dialog is still open.
     */
    private SwitchDialog switchDialog;
    /**
     * Holds the last list passed to showSjOpenList, which is the list handed to the switch dialog.
     */
    private List<QrMarchant> qrMarchants;
    /**
     * Replaced on every showChangeDialog call, so this field holds at most one dialog at a time.
     */
    public SwitchCityDialog switchCityDialog;
    @Override
    public void getBundle(Bundle bundle) { }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_bj_bus_ticket;
    }

    /**
     * Stops the presenter's QR refresh and the carousel while the page is hidden; fragmentShow
     * starts both again.
     */
    @Override
    public void fragmentHide() {
        mPresenter.stopQrCode();
        if (tickBanner!=null){
            tickBanner.stopTurning();
        }
    }

    @Override
    public void fragmentShow(boolean isShow) {
        // Runs in this order: brightness event, carousel turning every 4500 ms, a new QR code
        // request, then the open list. A new code is requested on every show and is never reused
        // from an earlier one.
        super.fragmentShow(isShow);
        EventBus.getDefault().post(new EventManager.ScreenBrightnessMax(true));
        tickBanner.startTurning(4500);
        mPresenter.getBeiJingQrCode();
        mPresenter.getSjOpenList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter's QR refresh when the views go away, separately from fragmentHide.
        mPresenter.stopQrCode();
    }

    @Override
    public void initData() {
        // Network state is checked once here. The ivRight entry is shown only when connected, and
        // flSwitch clicks are ignored while offline.
        if (!NetUtil.isNetworkConnected(mActivity)){
            ivRight.setVisibility(View.GONE);
        }else{
            ivRight.setVisibility(View.VISIBLE);
        }

        // Sizes the image view to the 3.5 cm code in pixels plus 2×40 px, the same padding that
        // bg2WhiteBitmap adds, so the padded bitmap fills it exactly. For example, if dp2px turns
        // calcute() into 440 px, the view becomes 520 px square.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgScanCode.getLayoutParams();
        layoutParams.width=DimenUtils.dp2px(mActivity,calcute())+2*40;
        layoutParams.height=DimenUtils.dp2px(mActivity,calcute())+2*40;
        imgScanCode.setLayoutParams(layoutParams);

        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");

        PictureCacheModel bannerAdModel = MainActivity.Instance.getPictureCache();
        // The cached ticket background colour is applied only when it starts with "#". It can
        // later be replaced by bgColorAd in showAdvert, because setOnClickListener and
        // setBackgroundColor keep only the last value.
        if (bannerAdModel != null) {
            if (!TextUtils.isEmpty(bannerAdModel.getTicketBgColor()) && bannerAdModel.getTicketBgColor().startsWith("#")) {
                contentLayout.setBackgroundColor(Color.parseColor(bannerAdModel.getTicketBgColor()));
            }
            if (!TextUtils.isEmpty(bannerAdModel.getTicketBgColorClicl())) {
                contentLayout.setOnClickListener(v->{
                    NavigateManager.startWebAdvert(mActivity,"",bannerAdModel.getTicketBgColorClicl(),"","");
                });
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
        tvOneDayTips.setText("北京轨道交通乘车码");
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays. It is
        // set on the host activity's window, so it also applies to that activity's other content.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        vMore.setVisibility(View.GONE);


        // The banner height is screen width / 1.87; a 1080 px wide screen gives 577 px. layScan
        // and layNotice are then placed at this height minus a few dp, so they overlap the bottom
        // edge of the banner.
        int miniHeight = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                miniHeight);
        tickBanner.setLayoutParams(params1);

        if (layScan!=null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
            // Screens under 2000 px tall get the compact layout: an 80 dp overlap instead of 50
            // dp, and rlNear's parent is hidden. resetSize makes the same choice again later,
            // using layScan's measured height.
            if (ScreenUtils.getScreenHeight(mActivity)<2000) {
                layoutParams.topMargin = miniHeight - DimenUtils.dp2px(mActivity, 80);
                ((View) rlNear.getParent()).setVisibility(View.GONE);
            }else {
                layoutParams.topMargin = miniHeight - DimenUtils.dp2px(mActivity, 50);
            }
            layScan.setLayoutParams(layoutParams);
        }
        if (layNotice!=null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
            // The same height test sets the notice margins: compact screens get a 30 dp overlap
            // and a 10 dp bottom margin, taller ones a 2 dp overlap and 57 dp.
            if (ScreenUtils.getScreenHeight(mActivity)<2000) {
                layoutParams.topMargin = miniHeight - DimenUtils.dp2px(mActivity,30);
                ((View) rlNear.getParent()).setVisibility(View.GONE);
                layoutParams.bottomMargin = DimenUtils.dp2px(mActivity, 10);
            }else {
                layoutParams.topMargin = miniHeight - DimenUtils.dp2px(mActivity,2);
                layoutParams.bottomMargin = DimenUtils.dp2px(mActivity, 57);
            }
            layNotice.setLayoutParams(layoutParams);
        }
        layScan.setVisibility(View.VISIBLE);
        ivSj.setVisibility(View.VISIBLE);
        tvQrCodeTip.setVisibility(View.VISIBLE);
        tvQrCodeTip.setText(htmlUtil(mActivity.getResources().getString(R.string.scan_code_tips_in)));
        tvQrCodeTitle.setText(getString(R.string.scan_bj_code_title));
        // Keeps the screen on while the code is displayed. The flag is added to the activity
        // window and is not cleared anywhere in this class.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 reloads the other-city list, but only while the switch dialog is still
        // showing, so the open dialog gets fresh data.
        if (requestCode==1000){
            if (switchDialog!=null&&switchDialog.isShowing()){
                mPresenter.getOtherCityOpenList();
            }
        }
    }

    @OnClick({R.id.imgScanCode, R.id.tvMyWallet, R.id.vMore, R.id.layQrcode, R.id.ll_select_qrcode, R.id.tvNewCity,
            R.id.tvRideRecord, R.id.flSwitch, R.id.tvUseHelp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flSwitch:
                // When offline this does nothing. Otherwise it opens the pay-method settings for
                // the user's current city.
                if (!NetUtil.isNetworkConnected(mActivity)){
                    return;
                }
                QrMarchant qrMarchant = AppUserInfoUitl.getInstance().getCurrentCity();
                NavigateManager.startPaySetListOther(context(),qrMarchant);
                break;
            case R.id.imgScanCode:
                // Tapping the code image asks the presenter for a new code.
                mPresenter.getBeiJingQrCode();
                break;
            case R.id.ll_select_qrcode:
                // Choosing another code type loads the city list and also hides the new-city tip.
                mPresenter.getOtherCityOpenList();
                tvNewCity.setVisibility(View.GONE);
                break;
            case R.id.tvMyWallet:
                // Opens the wallet for the Beijing city code, passed as a string.
                NavigateManager.startMyWalletOtherAct(mActivity,""+CityCode.CityCodeBj.getCityCode());
                break;
            case R.id.tvRideRecord:
                NavigateManager.startMyWalletDetailAct(mActivity);
                break;
            case R.id.tvUseHelp:
                String url = "https://help.example/ride-rules/index.html";
                NavigateManager.startH5PageAct(mActivity,"",url);
                break;
            case R.id.tvNewCity:
                view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before handing the presenter to the base class, so the presenter's
        // calls back into the view have a target.
        mPresenter.attachView(this);
        return mPresenter;
    }



    @Override
    public void showSjOpenList(List<QrMarchant> qrMarchants) {
        this.qrMarchants = qrMarchants;
        // The dialog is created once with the presenter's data service. Each later call only
        // updates its list and shows it again.
        if (switchDialog ==null){
            switchDialog = new SwitchDialog(mActivity, this.qrMarchants,mPresenter.getmDataService(),this);
        }
        switchDialog.update(this.qrMarchants);
        switchDialog.show();
    }

    @Override
    public void onError(String msg) {
        // Posts the message to the UI thread, so onError can be called from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(msg);
            }
        });
    }


    @Override
    public void showCurrentType(String qrMarchantCode,String qrMarchantName) {
        tvPayTitle.setText(qrMarchantName);

        // Picks the logo drawable for CityPayCodeAlipay, CityPayCodeUnion or CityPayCodeWechat.
        // For any other code the logo stays as it was, but the title is always replaced.
        if (StringUtils.equals(qrMarchantCode, CityPayCode.CityPayCodeAlipay.getCityPayCode())){
            //支付宝
            Glide.with(mActivity)
                    .load("")
                    .error(R.drawable.ic_alipay_circle_blue)
                    .into(ivPayLogo);
        }else if (StringUtils.equals(qrMarchantCode, CityPayCode.CityPayCodeUnion.getCityPayCode())){
            //银联
            Glide.with(mActivity)
                    .load("")
                    .error(R.drawable.icon_union)
                    .into(ivPayLogo);
        }else if (StringUtils.equals(qrMarchantCode, CityPayCode.CityPayCodeWechat.getCityPayCode())){
            //微信
            Glide.with(mActivity)
                    .load("")
                    .error(R.drawable.ic_wechat)
                    .into(ivPayLogo);
        }

    }


    @Override
    public void showQrError(int code,String msatus, String msg) {
        // The notice is made visible for every code, including the last branch that only shows
        // msg. showBeiJingQr hides it again when a code arrives.
        layNotice.setVisibility(View.VISIBLE);
        // All six codes count as a failure to generate the code and get a retry button. Code 2006
        // also clears the stored Beijing authorisation first. For example, code 2008 shows the
        // failure text, and tapping retry calls getBeiJingQrCode.
        if (code==2001||code==2009||code==2010||code==2006||code==2007||code==2008){
            if (code==2006){
                AppUserInfoUitl.getInstance().removeBeiJingAuth();
            }
            tvNoticeTitle.setText("生码失败");
            tvNoticeTips.setText("1、请您确保您手机时间为准确的“北京时间”。\n2、可能由于网络原因无法生码，请重新检查网络状况。");
            tvNoticeHandle.setText("重试");
            tvNoticeHandle.setOnClickListener(v->{
                mPresenter.getBeiJingQrCode();
            });
        }else if (code==2003){
            tvNoticeTitle.setText("您有乘车费用支付失败");
            tvNoticeTips.setText("");
            tvNoticeHandle.setText("立即支付");
            tvNoticeHandle.setOnClickListener(v->{
            });
        }else if (code==2002){
            tvNoticeTitle.setText("您有乘车费用支付失败");
            tvNoticeTips.setText("");
            tvNoticeHandle.setText("立即支付");
            tvNoticeHandle.setOnClickListener(v->{
                // For 2002, the pay button launches the release build of a WeChat mini program
                // through api.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "pages/invest_list/invest_list?mch_code=YOUR_MERCHANT_CODE";                  //拉起小程序页面的可带参路径
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                api.sendReq(req);
            });

        }else if (code==2012){
            tvNoticeTitle.setText("当前无可用的支付方式");
            tvNoticeTips.setText("请您点击下方“绑定支付方式”，设置一个可用的支付方式，用于乘车码扣款。");
            tvNoticeHandle.setText("绑定支付方式");
            tvNoticeHandle.setOnClickListener(v->{
                // For 2012, the bind button asks the presenter for QR info with the "bj" key.
                mPresenter.qr_info("bj");
            });
        }else if (code==2013){
            tvNoticeTitle.setText("您有乘车费用支付失败");
            tvNoticeTips.setText("");
            tvNoticeHandle.setText("立即支付");
            tvNoticeHandle.setOnClickListener(v->{
                // msatus is mapped to a CityPayCode, and the matching pay-method list opens for
                // the current city. CityPayCodeJD has no action.
                switch (CityPayCode.getCityPayCode(msatus)){
                    case CityPayCodeWechat:
                        NavigateManager.startWXPaySetList(context(), AppUserInfoUitl.getInstance().getCurrentCity());
                        break;
                    case CityPayCodeAlipay:
                        NavigateManager.startAliPaySetList(context(), AppUserInfoUitl.getInstance().getCurrentCity());
                        break;
                    case CityPayCodeJD:
                        break;
                    case CityPayCodeUnion:
                        NavigateManager.startUnionPaySetList(context(), AppUserInfoUitl.getInstance().getCurrentCity());
                        break;
                }

            });
        }else{
            // Any code not listed above only shows msg as a message.
            showMsg(msg);
        }


    }

    @Override
    public void showAdvert(BannerAd topAd, BannerAd bottomAd, BannerAd bgImageAd, BannerAd bgColorAd, List<BannerAd> bannerAds, BannerAd qrBottomAd) {
        //展示轮播图banner
        if (bannerAds != null && bannerAds.size() > 0) {
            // Image URLs are collected in list order, so the click position indexes bannerAds
            // directly.
            List<String> bannerUrls = new ArrayList<>();
            for (BannerAd model : bannerAds) {
                bannerUrls.add(model.imageUrl);
            }
            tickBanner.setPages(
                    new CBViewHolderCreator<NetworkImageViewHolder>() {
                        @Override
                        public NetworkImageViewHolder createHolder() {
                            return new NetworkImageViewHolder();
                        }
                    }, bannerUrls).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(position -> {
                String tinyTitle = bannerAds.get(position).tinyTitle;
                String imageUrl = bannerAds.get(position).imageUrl;

                // Routes a tap by clickType: CLICK opens the ad page, GIFT opens the gift list,
                // COUPON opens the coupon list, and SHOW launches a mini program.
                switch (bannerAds.get(position).clickType){
                    case CLICK:
                        NavigateManager.startWebAdvert(mActivity, "", bannerAds.get(position).clickUrl, imageUrl, tinyTitle);
                        break;
                    case GIFT:
                        //礼品
                        NavigateManager.startMyGiftListAct(mActivity);
                        break;
                    case COUPON:
                        //优惠卷
                        NavigateManager.startMyTicketListAct(mActivity);
                        break;
                    case SHOW:
                        // For SHOW ads, clickUrl holds the mini-program user name and linkImage
                        // holds its page path. An empty clickUrl does nothing, and if WeChat is
                        // not installed a message is shown instead.
                        if (!TextUtils.isEmpty(bannerAds.get(position).clickUrl)) {
                            if (api!=null && api.isWXAppInstalled()){
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = bannerAds.get(position).clickUrl;
                                req.path = bannerAds.get(position).linkImage;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                                api.sendReq(req);
                            }else{
                                showMsg("请先安装微信");
                            }
                        }
                        break;
                }
            });
            // Looping and indicator dots are enabled only when there is more than one page, so a
            // single image stays still. The 28 dp indicator margin is applied in every case.
            tickBanner.setCanLoop(bannerUrls.size() > 1);
            // loPageTurningPoint is the indicator row inside the carousel library's own layout;
            // raising it keeps the dots above the overlapping scan panel.
            LinearLayout loPageTurningPoint = tickBanner.findViewById(R.id.loPageTurningPoint);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) loPageTurningPoint
                    .getLayoutParams();
            lp.bottomMargin = DimenUtils.dp2px(mActivity, 28);
            loPageTurningPoint.setLayoutParams(lp);
            if (bannerUrls.size() > 1) {
                // 轮播图指示器设定
                int[] pageIndicatorResId = new int[]{R.drawable.banner_position, R.drawable.shape_circle_whitebg};
                tickBanner.setPageIndicator(pageIndicatorResId);
            }
        }

        // bgColorAd.tinyTitle is used as the page background colour when it starts with "#", and its
        // clickUrl makes the whole content area open the ad.
        if (bgColorAd!=null){
            if (!TextUtils.isEmpty(bgColorAd.tinyTitle)&&bgColorAd.tinyTitle.startsWith("#")) {
                contentLayout.setBackgroundColor( Color.parseColor(bgColorAd.tinyTitle));
            }
            if (!TextUtils.isEmpty(bgColorAd.clickUrl)){
                contentLayout.setOnClickListener(v->{
                    openBannerAd(bgColorAd,0);
                });
            }
        }
    }

    /** Opens an advert by its clickType: the gift or coupon list, else its web page. */
    public void openBannerAd(BannerAd ad, int position) {
        if (StringUtils.equals(GIFT, ad.clickType)) {
            NavigateManager.startMyGiftListAct(mActivity);
        } else if (StringUtils.equals(COUPON, ad.clickType)) {
            NavigateManager.startMyTicketListAct(mActivity);
        } else {
            NavigateManager.startWebAdvert(mActivity, "", ad.clickUrl, ad.imageUrl, ad.tinyTitle);
        }
    }

    @Override
    public void showChangeDialog(QrMarchant qrMarchant) {
        // isShow comes from the base fragment. The dialog is only built and shown while this
        // fragment is visible.
        if (isShow) {
            // Any existing dialog is dismissed and dropped, so the new dialog always carries the
            // qrMarchant from this call.
            if (switchCityDialog!=null){
                if (switchCityDialog.isShowing()){
                    switchCityDialog.dismiss();
                }
                switchCityDialog=null;
            }
            if (switchCityDialog==null){
                switchCityDialog = new SwitchCityDialog(mActivity, qrMarchant, new SwitchCityDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick(QrMarchant qrMarchant1) {
                        // On confirm, the presenter receives the qrMarchant passed to
                        // showChangeDialog, together with the activity.
                        mPresenter.onSureClick(qrMarchant,mActivity);
                    }
                });
            }
            switchCityDialog.show();
        }
    }

    @Override
    public void showNewCityTips(String tips) {
        // The 200 ms delay lets layout finish first. isAdded guards getResources, which throws
        // once the fragment is no longer attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                int miniHeight = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                // layScan's overlap shrinks to 20 dp to make room for the tip. setNewCityPosition
                // then waits another 200 ms, so it measures positions after this change is laid
                // out.
                layoutParams.topMargin = miniHeight - DimenUtils.dp2px(mActivity,20);
                layScan.setLayoutParams(layoutParams);
                setNewCityPosition();
                tvNewCity.setVisibility(View.VISIBLE);
                tvNewCity.setText(tips);
            }
        }, 200);
    }

    @Override
    public void showBeiJingQr(Bitmap qrBitmap) {
        // Without the image view the bitmap is dropped, but resetSize is still scheduled.
        if (imgScanCode!=null) {
            // The bitmap is first scaled to the 3.5 cm square by big, then padded onto white by
            // bg2WhiteBitmap.
            imgScanCode.setImageBitmap(bg2WhiteBitmap(big(qrBitmap)));
            layNotice.setVisibility(View.GONE);
        }
        resetSize();
    }

    /**
     * Returns a new square whose side is bmp's shorter side plus 80 px. bmp is drawn at (40, 40),
     * then a full white rectangle is drawn in DST_ATOP mode, which keeps the drawn pixels and
     * fills everything else with white. The result has a 40 px white border and white behind any
     * transparent pixels; a 440×440 input becomes 520×520. A non-square bmp is clipped to the
     * square.
     */
    public Bitmap bg2WhiteBitmap(Bitmap bmp) {

        int bmpWidthOrHeight = 0;
        if (bmp.getWidth() < bmp.getHeight()) {
            bmpWidthOrHeight = bmp.getWidth();
        } else {
            bmpWidthOrHeight = bmp.getHeight();
        }
        int wh = bmpWidthOrHeight + 80;
        Bitmap bitmap = Bitmap.createBitmap(wh, wh, Bitmap.Config.ARGB_8888);//创建四周各留40像素边距的正方形位图
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bmp, 40, 40, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));//设置叠加效果
        canvas.drawRect(0, 0, wh, wh, paint);

        return bitmap;

    }

    /**
     * 缩放图片尺寸为指定DP
     */
    public Bitmap big(Bitmap bitmap) {
        // Scales each axis on its own to size px, so the result is always size×size and a
        // non-square input gets stretched. For example, a 300×300 bitmap with a 440 px size is
        // scaled by 1.4667 on both axes.
        int size = DimenUtils.dp2px(mActivity, calcute());
        int width = bitmap.getWidth();//获取位图的宽
        int height = bitmap.getHeight();//获取位图的高
        float scaleSize = size;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleSize / width, scaleSize / height);
        //缩放后位图
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 计算3.5厘米对应的dp值
     */
    public int calcute() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float xdpi = displayMetrics.xdpi;
        float density = displayMetrics.density;
        // density is px per dp and xdpi is px per inch, so density / xdpi × 2.54 gives centimetres
        // per dp. With xdpi 320 and density 2 that is 0.015875 cm per dp, and 3.5 / 0.015875 =
        // 220.47, truncated to 220 dp, just under 3.5 cm.
        float ui = density / xdpi * 2.54f;//每dp对应的厘米数

        return (int) (3.5f / ui);
    }

    /**
     * Every 70 ms this checks again until layScan has a non-zero measured height. It then applies
     * the compact margins when that height is under 550 dp, and the regular margins otherwise;
     * both use the same numbers as initView. Any exception is ignored.
     */
    public void resetSize() {
        // Computed once per call and captured by the runnable, so it reflects the screen width at
        // the time resetSize was called.
        final int miniHeight = (int) (getResources().getDisplayMetrics().widthPixels / 1.87);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (layScan!=null) {
                        int viewHeight = layScan.getHeight();
                        if (viewHeight == 0) {
                            resetSize();
                        } else {

                            if (layNotice!=null) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layNotice.getLayoutParams();
                                // For example, a 1000 px tall layScan at a density where 550 dp is
                                // 1100 px gets the compact margins and hides rlNear's parent.
                                if (viewHeight<DimenUtils.dp2px(mActivity, 550)) {
                                    layoutParams.topMargin = miniHeight - DimenUtils.dp2px(mActivity,30);
                                    ((View) rlNear.getParent()).setVisibility(View.GONE);
                                    layoutParams.bottomMargin = DimenUtils.dp2px(mActivity, 10);
                                }else {
                                    layoutParams.topMargin = miniHeight - DimenUtils.dp2px(mActivity,2);
                                    layoutParams.bottomMargin = DimenUtils.dp2px(mActivity, 57);
                                }
                                layNotice.setLayoutParams(layoutParams);
                            }
                            if (layScan!=null) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layScan.getLayoutParams();
                                if (viewHeight<DimenUtils.dp2px(mActivity, 550)) {
                                    layoutParams.topMargin = miniHeight - DimenUtils.dp2px(mActivity, 80);
                                    ((View) rlNear.getParent()).setVisibility(View.GONE);
                                }else {
                                    layoutParams.topMargin = miniHeight - DimenUtils.dp2px(mActivity, 50);
                                }
                                layScan.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }catch (Exception ex){

                }
            }
        }, 70);
    }

    public void setNewCityPosition(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvNewCity.getLayoutParams();
                    // Adds the getTop values of tvQrCodeTitle, lyChooseTicketType and layScan,
                    // then subtracts 45 dp. Each getTop is relative to that view's own parent and
                    // is zero before layout, which is why this runs after a 200 ms delay.
                    layoutParams.topMargin = tvQrCodeTitle.getTop()+lyChooseTicketType.getTop()+layScan.getTop()-DimenUtils.dp2px(mActivity,45);
                    // The left margin is half the screen width, so the tip starts at the
                    // horizontal centre.
                    layoutParams.leftMargin = displayMetrics.widthPixels/2;
                    tvNewCity.setLayoutParams(layoutParams);
                }catch (Exception ex){

                }
            }
        },200);
    }

    @Override
    public void showBupiao(boolean isShow) {
        // When a ride is waiting for a make-up fare, a scrolling notice is shown that opens the
        // trip list; otherwise the notice is hidden.
        if (isShow) {
            scrollTextView.setText("您有待补票行程，请尽快处理！");
            scrollTextView.setVisibility(View.VISIBLE);
            scrollTextView.setOnClickListener(v->{
                //补票记录
                NavigateManager.startMyTripListAct(mActivity);
            });
        }else {
            scrollTextView.setVisibility(View.GONE);
        }
    }

}
