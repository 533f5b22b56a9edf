/*
 * Drives the wallet screen: it binds the layout's rows, asks the injected MyWalletPresenter for
 * account, banner and configuration data in initData, and redraws itself as the presenter calls
 * back through the MyWalletContact.View methods. The payType field is set by showAlipayOpen,
 * showUnionOpen or showWechatOpen. It decides which background image, analytics event and
 * card-package rule apply, so callbacks that read it only take effect once one of those has run.
 * Row clicks either open local screens through NavigateManager or, for a UnionPay account, go
 * through presenter calls. Some listeners set in code replace the ones bound by @OnClick.
 */
package com.app.shanghai.metro.ui.mine.wallet;

import app.metro.tracking.util.LogStrings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.metro.BuildConfig;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.FinancialSupermarketModel;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.SystemConfigModel;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyWalletAct extends BaseActivity implements MyWalletContact.View {

    @BindView(R.id.textView9)
    public TextView helpCenterTv;
    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy, so it is null
     * outside that span.
     */
    public static MyWalletAct Instance;

    @BindView(R.id.tvAccountId)
    public TextView tvAccountId;
    @BindView(R.id.layBalance)
    public LinearLayout layBalance;
    @BindView(R.id.laySequenceWay)
    public LinearLayout laySequenceWay;
    @BindView(R.id.viewLine)
    public View viewLine;
    @BindView(R.id.viewBalance)
    public View viewBalance;
    @BindView(R.id.layUnion)
    public LinearLayout layUnion;
    @BindView(R.id.layRepayment)
    public LinearLayout layRepayment;
    @BindView(R.id.viewRepayment)
    public View viewRepayment;
    @BindView(R.id.viewHelpCenter)
    public View viewHelpCenter;
    @BindView(R.id.layHelpCenter)
    public LinearLayout layHelpCenter;
    @BindView(R.id.layTravelService)
    public LinearLayout layTravelService;
    @BindView(R.id.tvTravelService)
    public TextView tvTravelService;
    @BindView(R.id.layBankCard)
    public LinearLayout layBankCard;
    @BindView(R.id.ivPayBgc)
    public ImageView ivPayBgc;
    @BindView(R.id.ivTravelService)
    public ImageView ivTravelService;
    @BindView(R.id.viewTravelService)
    public View viewTravelService;
    @BindView(R.id.viewCardCenter)
    public View viewCardCenter;
    @BindView(R.id.tvCardCenter)
    public TextView tvCardCenter;
    @BindView(R.id.layCardCenter)
    public LinearLayout layCardCenter;
    @BindView(R.id.ivCardCenter)
    public ImageView ivCardCenter;
    @BindView(R.id.viewJinRong)
    public View viewJinRong;
    @BindView(R.id.layJinRong)
    public LinearLayout layJinRong;
    @BindView(R.id.tvJinRongTitle)
    public TextView tvJinRongTitle;
    @BindView(R.id.ivJinrong)
    public ImageView ivJinRong;
    @BindView(R.id.layEleInvoice)
    public LinearLayout layEleInvoice;
    @BindView(R.id.viewEleInvoice)
    public View viewEleInvoice;

    @BindView(R.id.viewDebitMode)
    public View viewDebitMode;
    @BindView(R.id.layDebitMode)
    public LinearLayout layDebitMode;

    @BindView(R.id.layPledgeAmount)
    public LinearLayout layPledgeAmount;

    @BindView(R.id.slideImage)
    public ConvenientBanner slideImageView;
    /**
     * Kept so the banner click listener can look up the clicked item by position; positions match
     * because the URL list is built from this list in the same order.
     */
    private List<BannerAd> mBannerInfoList;
    //类型  1：支付宝，2：银联，3：微信
    private int payType;

    @Inject
    public MyWalletPresenter mPresenter;

    @BindView(R.id.layAccountId)
    public LinearLayout layAccountId;

    @BindView(R.id.tvCardTips)
    public TextView tvCardTips;

    @BindView(R.id.tvOpenName)
    public TextView tvOpenName;

    @BindView(R.id.aLiBreakfastIconIv)
    public ImageView aLiBreakfastIconIv;
    @BindView(R.id.aLiBreakfastTv)
    public TextView aLiBreakfastTv;
    @BindView(R.id.aLiBreakfastLL)
    public LinearLayout aLiBreakfastLL;
    @BindView(R.id.viewALiBreakfast)
    public View viewALiBreakfast;

    @BindView(R.id.layCardPackage)
    public LinearLayout layCardPackage;
    @BindView(R.id.viewTickCard)
    public View viewTickCard;
    @BindView(R.id.viewlayCardPackage)
    public View viewlayCardPackage;



    @Override
    public int getContentLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        // The instance is published and the card image and banner are sized before any presenter
        // data arrives.
        Instance = this;
        resetSize();
    }

    @Override
    public void initData() {
        // The token is read first so the ID row is shown only for a non-empty token; a null or
        // empty token leaves the row as the layout defines it.
        String accountToken = mPresenter.getAccountToken();
        // Balance, sequence-way and divider rows start visible; showWechatOpen later hides the
        // first two for WeChat accounts.
        layBalance.setVisibility(View.VISIBLE);
        laySequenceWay.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        mPresenter.initMyWalletData(null);
        // The answer to this check comes back through showAlipayOpen, showUnionOpen or
        // showWechatOpen, which set payType.
        mPresenter.checkAplipayOrUnionOrWechat();


        tvCardTips.setText("ID :");
        if (!TextUtils.isEmpty(accountToken)) {
            layAccountId.setVisibility(View.VISIBLE);
            tvAccountId.setText(accountToken);
            tvAccountId.setTextIsSelectable(true);
        }
        mPresenter.getBanner();

        mPresenter.getUnionJinRong();
    }

    /**
     * Starts at -1 and is rewritten on each debit-mode click: 1 when the open code is
     * wechatmetropay, otherwise -1.
     */
    public int isWechatOpen = -1;

    @OnClick({R.id.layBankCard, R.id.layRepayment, R.id.layHelpCenter, R.id.layBalance, R.id.layBill,
            R.id.layPledgeAmount, R.id.layEleInvoice, R.id.tvLeftTitle, R.id.laySequenceWay,
            R.id.layDebitMode, R.id.layCardPackage
    })
    public void onViewClicked(View view) {
        // Rows whose listener is later replaced with setOnClickListener, such as layHelpCenter in
        // showWechatOpen, stop reaching this switch.
        switch (view.getId()) {
            case R.id.layBankCard:
                mPresenter.toUnionPay("cardList");
                break;
            case R.id.layRepayment:
                mPresenter.toUnionPay("repay");
                break;
            case R.id.laySequenceWay:
                // For UnionPay accounts the sequence-way, debit-mode, balance and bill rows go
                // through the presenter; every other account opens the local screen instead.
                if (AppUserInfoUitl.getInstance().checkIsUnionPay()) {
                    //银联
                    mPresenter.toUnionpayPayOrder();
                } else {
                    NavigateManager.startChargeBackAct(this);
                }

                break;
            case R.id.layDebitMode://支付通道
                // The flag is recorded before the channel branch, so it reflects the open code
                // even when the local debit-mode screen is opened.
                if (AppUserInfoUitl.getInstance().getOpenCode().equals("wechatmetropay")) {
                    isWechatOpen = 1;//微信
                } else {
                    isWechatOpen = -1;
                }
                if (AppUserInfoUitl.getInstance().checkIsUnionPay()) {
                    //银联
                    mPresenter.toUnionpayOrWechatPayChannel();
                } else {
                    NavigateManager.startDebitModekAct(this);
                }

                break;
            case R.id.layHelpCenter:
                // Only reached while the @OnClick binding is in place; WeChat accounts get the
                // hotline page set in showWechatOpen instead.
                mPresenter.toUnionPay("help");
                break;
            case R.id.layBalance:
                if (AppUserInfoUitl.getInstance().checkIsUnionPay()) {
                    //银联
                    mPresenter.toUnionpayBalance();
                } else {
                    NavigateManager.startBalanceAct(this);
                }
                break;
            case R.id.layBill://详情
                if (AppUserInfoUitl.getInstance().checkIsUnionPay()) {
                    //银联
                    mPresenter.toUnionpayOrWechatTransRecord();
                } else {
                    NavigateManager.startMyWalletDetailAct(this);
                }
                break;
            case R.id.layEleInvoice:
                NavigateManager.startElectronicInvoiceAct(mActivity);
                break;
            case R.id.tvLeftTitle:
                finish();
                break;
            case R.id.layPledgeAmount://押金支付
                NavigateManager.startCashPledgePayAct(this);
                break;
            case R.id.layCardPackage://卡包
                NavigateManager.startCardPackageListAct(this);
                break;
            default:
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {//当屏幕发生旋转时window的宽度也会变化
        // Both sizes in resetSize derive from the screen width, which changes on rotation, so they
        // are recomputed after the base class handles the change.
        super.onConfigurationChanged(newConfig);
        resetSize();
    }

    /**
     * @Description 设置控件大小
     */
    public void resetSize() {
        int payHeight;
        // The casts require ivPayBgc to sit in a FrameLayout and the banner in a LinearLayout; any
        // other parent type throws ClassCastException.
        FrameLayout.LayoutParams payParams = (FrameLayout.LayoutParams) ivPayBgc.getLayoutParams();
        // The card image takes the screen width minus 24dp of margin, with a 2.3:1 ratio; a 1080px
        // screen at density 3 gives 1080 - 72 = 1008px wide and (int)(1008 / 2.3) = 438px high.
        int ScreenWidth = ScreenUtils.getScreenWidth(this) - DimenUtils.dp2px(this, 24f);
        payParams.width = ScreenWidth;
        payHeight = (int) (ScreenWidth / 2.3);
        payParams.height = payHeight;
        ivPayBgc.setLayoutParams(payParams);

        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) slideImageView.getLayoutParams();
        // The banner uses the full screen width rather than the margin-reduced one: 1080 / 4.01
        // truncates to 269px.
        bottomParams.height = (int) (ScreenUtils.getScreenWidth(this) / 4.01);
        slideImageView.setLayoutParams(bottomParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same "myWallet" name so the analytics pair match; the banner
        // auto-turns every 3000 ms only while the screen is resumed.
        MobclickAgent.onPageStart("myWallet");
        MobclickAgent.onResume(this);
        slideImageView.startTurning(3000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("myWallet");
        MobclickAgent.onPause(this);
        // Stopping here keeps the banner timer from turning pages while the screen is not in the
        // foreground.
        slideImageView.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Instance = null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.wallet_title));
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached here so the presenter's callbacks can reach this screen.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showNetWorkError() {

    }

    @Override
    public void showMyWalletData(MetroPayAccountInfo datas) {
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void showIvAdvert(List<BannerAd> datas) {
        mBannerInfoList = datas;
        // An empty list leaves the banner's visibility as the layout set it and installs no pages.
        if (mBannerInfoList.size() > 0) {
            slideImageView.setVisibility(View.VISIBLE);
            ArrayList<String> urlList = new ArrayList<>();
            // Only image URLs go to the banner pages; titles and links stay in mBannerInfoList for
            // the click handler.
            for (BannerAd bannerAd : mBannerInfoList) {
                urlList.add(bannerAd.imageUrl);
            }
            slideImageView.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                @Override
                public NetworkImageViewHolder createHolder() {
                    return new NetworkImageViewHolder();
                }
            }, urlList)
                    //设置两个点图片作为翻页指示器，不设置则没有指示器
                    .setPageIndicator(new int[]{R.drawable.banner_normal, R.drawable.banner_position})
                    //设置指示器位置（左、中、右）
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(position -> {
                        // A click URL wins over tiny content. With a clickUrl, the banner is
                        // tracked, opened as an H5 page and logged with a per-wallet event chosen
                        // by payType. Otherwise a non-empty tinyContent opens as an HTML page, and
                        // a banner with neither does nothing.
                        if (!TextUtils.isEmpty(mBannerInfoList.get(position).clickUrl)) {
                            MobUtil.onWalletEvent(this, mBannerInfoList.get(position).title);
                            JiCeUtil.getInstance().clickStatistics(this, mBannerInfoList.get(position));
                            NavigateManager.startH5PageAct(this, mBannerInfoList.get(position).title, mBannerInfoList.get(position).clickUrl);
                            //H5跳转
                            if (payType == 1) {
                                MobUtil.onAlipayWalletEvent(this, mBannerInfoList.get(position).title);
                            } else if (payType == 2) {
                                MobUtil.onUnionWalletEvent(this, mBannerInfoList.get(position).title);
                            } else if (payType == 3) {
                                MobUtil.onWechatWalletEvent(this, mBannerInfoList.get(position).title);
                            }
                        } else if (!TextUtils.isEmpty(mBannerInfoList.get(position).tinyContent)) {
                            //详情图片跳转
                            NavigateManager.startHtmlAct(this, new HtmlBean(mBannerInfoList.get(position).tinyTitle, mBannerInfoList.get(position).tinyContent));
                        }
                    })
                    //设置是否可以自动循环
                    .setCanLoop(urlList.size() > 1);
        }
    }

    @Override
    public void showLogo(String path) {
        // Each wallet type has its own fallback image for a failed load; with payType 0 no image
        // request is made, so the layout's image stays.
        if (payType == 1) {
            Glide.with(this).load(path).error(R.drawable.ic_wallet_alipay_bg).into(ivPayBgc);
        } else if (payType == 2) {
            Glide.with(this).load(path).error(R.drawable.union_back_white).into(ivPayBgc);
        } else if (payType == 3) {
            Glide.with(this).load(path).error(R.drawable.wechat_back_white).into(ivPayBgc);
        }
    }

    /**
     * 交通服务与卡券中心
     */
    @Override
    public void showCardCenterAndTravelService(SystemConfigModel datasTravel, SystemConfigModel dataCards, SystemConfigModel dataJinRong,
                                               SystemConfigModel dataElectronic, SystemConfigModel openModel, SystemConfigModel dataAli,
                                               SystemConfigModel dataOpenCredit, SystemConfigModel aliBreakfast, String userId) {
        // Each config block runs only when its model is present with configStatus "on", and its
        // configDesc JSON is parsed into FinancialSupermarketModel.
        if (datasTravel != null && StringUtils.equals(datasTravel.configStatus, "on")) {
            final FinancialSupermarketModel financialSupermarketModel = JsonUtil.jsonToObject(datasTravel.configDesc, FinancialSupermarketModel.class);
            // The row becomes visible only when the name for the current language (English when
            // the code is "en", Chinese otherwise) is non-empty, but the icon and click listener
            // are set either way.
            if (StringUtils.equals(AppLanguageUtils.getCurrentLanguage(), "en")) {
                if (!TextUtils.isEmpty(financialSupermarketModel.name_en)) {
                    tvTravelService.setText(financialSupermarketModel.name_en);
                    layTravelService.setVisibility(View.VISIBLE);
                    viewTravelService.setVisibility(View.VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(financialSupermarketModel.name_cn)) {
                    tvTravelService.setText(financialSupermarketModel.name_cn);
                    layTravelService.setVisibility(View.VISIBLE);
                    viewTravelService.setVisibility(View.VISIBLE);
                }
            }
            Glide.with(this).load(financialSupermarketModel.icon).placeholder(R.drawable.ic_travel_service).into(ivTravelService);
            layTravelService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user id is appended straight onto the configured URL with no separator,
                    // so the configured url must already end where an id can follow.
                    NavigateManager.startH5PageAct(MyWalletAct.this,
                            "", financialSupermarketModel.url + userId);
                }
            });
        }
        if (dataCards != null && StringUtils.equals(dataCards.configStatus, "on")) {
            final FinancialSupermarketModel finanCial = JsonUtil.jsonToObject(dataCards.configDesc, FinancialSupermarketModel.class);
            if (StringUtils.equals(AppLanguageUtils.getCurrentLanguage(), "en")) {
                if (!TextUtils.isEmpty(finanCial.name_en)) {
                    tvCardCenter.setText(finanCial.name_en);
                    layCardCenter.setVisibility(View.VISIBLE);
                    viewCardCenter.setVisibility(View.VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(finanCial.name_cn)) {
                    tvCardCenter.setText(finanCial.name_cn);
                    layCardCenter.setVisibility(View.VISIBLE);
                    viewCardCenter.setVisibility(View.VISIBLE);
                }
            }

            Glide.with(this).load(finanCial.icon).placeholder(R.drawable.ic_card_center).into(ivCardCenter);
            layCardCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For WeChat accounts showWechatOpen installs its own listener on this same
                    // row; whichever of the two runs later is the one that stays.
                    mPresenter.getcardCouponCenterRong();
                }
            });
        }
        if (dataJinRong != null && StringUtils.equals(dataJinRong.configStatus, "on")) {

            final FinancialSupermarketModel finanCial = JsonUtil.jsonToObject(dataJinRong.configDesc, FinancialSupermarketModel.class);
            if (StringUtils.equals(AppLanguageUtils.getCurrentLanguage(), "en")) {
                if (!TextUtils.isEmpty(finanCial.name_en)) {
                    tvJinRongTitle.setText(finanCial.name_en);
                    layJinRong.setVisibility(View.VISIBLE);
                    viewJinRong.setVisibility(View.VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(finanCial.name_cn)) {
                    tvJinRongTitle.setText(finanCial.name_cn);
                    layJinRong.setVisibility(View.VISIBLE);
                    viewJinRong.setVisibility(View.VISIBLE);
                }
            }
            Glide.with(this).load(finanCial.icon).placeholder(R.drawable.ic_jinrong).into(ivJinRong);
            layJinRong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the travel-service row, this link gets no user id appended.
                    NavigateManager.startH5PageAct(MyWalletAct.this, "", finanCial.url);
                }
            });

        }
        // The electronic-invoice switch reads configStatus, while the card-package switches below
        // compare configDesc with "true".
        if (dataElectronic != null && StringUtils.equals("on", dataElectronic.configStatus)) {
            layEleInvoice.setVisibility(View.VISIBLE);
            viewEleInvoice.setVisibility(View.VISIBLE);
            viewTickCard.setVisibility(View.VISIBLE);
        }

        // Each card-package switch applies to one wallet only: openModel for Alipay (1), dataAli
        // for UnionPay (2), dataOpenCredit for WeChat (3). These checks only ever show rows, never
        // hide them.
        if (openModel != null && StringUtils.equals("true", openModel.configDesc) && payType == 1) {
            layCardPackage.setVisibility(View.VISIBLE);
            viewEleInvoice.setVisibility(View.VISIBLE);
        }
        //早餐卡
        if (aliBreakfast != null && StringUtils.equals("on", aliBreakfast.configStatus)) {
            // The row is shown before parsing, so a configDesc that parses to null throws after
            // the row is already visible.
            aLiBreakfastLL.setVisibility(View.VISIBLE);
            viewALiBreakfast.setVisibility(View.VISIBLE);
            //图标

           JSONObject aliBreakfastObj = JSON.parseObject(aliBreakfast.configDesc);
            // configDesc is read as a raw JSON object whose icon, name_cn and url keys feed the
            // row; name_en is not consulted, whatever the app language.
            Glide.with(this).load(aliBreakfastObj.getString("icon")).into(aLiBreakfastIconIv);
            //标题显示name_cn
            String name = aliBreakfastObj.getString("name_cn");
            aLiBreakfastTv.setText(TextUtils.isEmpty(name) ? "早餐卡" : name);
            //点击跳转配置链接 ，需要判断是否安装支付宝 ，未安装提示“请先安装支付宝”
            aLiBreakfastLL.setOnClickListener(v -> {
                String url = aliBreakfastObj.getString("url");
                if(!TextUtils.isEmpty(url)){
                    if (hasApplication()){
                        NavigateManager.startSchemePage(this,url);
                    }
                    else {
                        showMsg("请先安装支付宝");
                    }
                }
            });

        } else {
            // Unlike the other rows, the breakfast row and its divider are hidden explicitly when
            // the config is absent or not "on".
            aLiBreakfastLL.setVisibility(View.GONE);
            viewALiBreakfast.setVisibility(View.GONE);
        }

        if (dataAli != null && StringUtils.equals("true", dataAli.configDesc) && payType == 2) {
            layCardPackage.setVisibility(View.VISIBLE);
            viewlayCardPackage.setVisibility(View.VISIBLE);
        }
        if (dataOpenCredit != null && StringUtils.equals("true", dataOpenCredit.configDesc) && payType == 3) {
            layCardPackage.setVisibility(View.VISIBLE);
            viewlayCardPackage.setVisibility(View.GONE);
            viewTickCard.setVisibility(View.VISIBLE);
        }
        //早餐卡与卡包都显示时显示分隔线
        if(aLiBreakfastLL.getVisibility() ==View.VISIBLE  && layCardPackage.getVisibility() ==View.VISIBLE){
            // This runs last so it sees the final visibility of both rows, and it can re-show the
            // divider that the WeChat card-package branch just hid.
            viewlayCardPackage.setVisibility(View.VISIBLE);
        }
    }

    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        List list = LogStrings.queryActivitiesForUri("alipays://",action,manager,action,64);
        return list != null && list.size() > 0;
    }

    @Override
    public void showPledgeAmount(boolean isShowNum) {
        // UnionPay accounts keep the pledge row untouched whatever isShowNum says.
        if (!AppUserInfoUitl.getInstance().checkIsUnionPay()) {
            if (isShowNum) {
                layPledgeAmount.setVisibility(View.VISIBLE);
            } else {
                layPledgeAmount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showUnionOpen() {
        // Shows the UnionPay rows (bank card, repayment, help center) that onViewClicked routes to
        // toUnionPay, and records payType 2 for later logo, banner and card-package decisions.
        layUnion.setVisibility(View.VISIBLE);
        layBankCard.setVisibility(View.VISIBLE);
        layRepayment.setVisibility(View.VISIBLE);
        layHelpCenter.setVisibility(View.VISIBLE);
        viewRepayment.setVisibility(View.VISIBLE);
        viewHelpCenter.setVisibility(View.VISIBLE);
        viewTickCard.setVisibility(View.VISIBLE);
        payType = 2;

    }


    @Override
    public void showWechatOpen() {
        // WeChat accounts lose the balance and sequence-way rows that initData made visible, and
        // gain the card center and help rows.
        viewBalance.setVisibility(View.GONE);
        layBalance.setVisibility(View.GONE);
        laySequenceWay.setVisibility(View.GONE);
        layUnion.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        layCardCenter.setVisibility(View.VISIBLE);
        viewCardCenter.setVisibility(View.VISIBLE);
        layHelpCenter.setVisibility(View.VISIBLE);
        helpCenterTv.setText("帮助中心及乘车通知");
        //微信钱包卡券中心
        layCardCenter.setOnClickListener(view -> {
            mPresenter.getcardCouponCenterWechat();
        });
        //帮助中心
        layHelpCenter.setOnClickListener(view -> {
            // Help opens the hotline URL from the build config as a common H5 page, instead of the
            // toUnionPay("help") path in onViewClicked.
            mPresenter.startCommonH5Act(this, "帮助中心", BuildConfig.serviceHotline_url);
        });
        // payType 3 is set last, after the rows, so logo, banner and card-package decisions made
        // later use the WeChat branch.
        payType = 3;
    }

    @Override
    public void showAlipayOpen() {
        // Alipay needs no row changes here, and only payType 1 is recorded.
        payType = 1;
    }


    @Override
    public void showUnionpay(String path) {
        // An empty or null path is ignored; any other path opens as an untitled H5 page.
        if (!TextUtils.isEmpty(path)) {
            NavigateManager.startH5PageAct(this, "", path);
        }
    }
}
