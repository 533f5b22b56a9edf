/*
 * Shows the wallet screen for a metro city other than the home city. initView reads the current
 * city's merchant id into mechNo, and initData uses that id to choose a card background or a
 * presenter request. The presenter reports back through the view methods: showCurrentType,
 * showMyWalletData, showCardCenterAndTravelService and onError. The static Instance points at the
 * live screen from initView until onDestroy. The bill and debit-mode clicks both depend on mechNo.
 */
package com.app.shanghai.metro.ui.mine.wallet.othercity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.FinancialSupermarketModel;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class MyWalletOtherCityAct extends BaseActivity implements MyWalletOtherCityContract.View {


    /**
     * Filled by initInjector's inject call; setPresenter attaches this view to it before returning
     * it.
     */
    @Inject
    public MyWalletOtherPresenter mPresenter;
    @BindView(R.id.tvAccountId)
    public TextView tvAccountId;
    @BindView(R.id.layPledgeAmount)
    public LinearLayout layPledgeAmount;
    @BindView(R.id.layAccountId)
    public LinearLayout layAccountId;
    @BindView(R.id.layBankCard)
    public LinearLayout layBankCard;
    @BindView(R.id.layRepayment)
    public LinearLayout layRepayment;
    @BindView(R.id.layHelpCenter)
    public LinearLayout layHelpCenter;
    @BindView(R.id.layBalance)
    public LinearLayout layBalance;
    @BindView(R.id.laySequenceWay)
    public LinearLayout laySequenceWay;
    @BindView(R.id.layDebitMode)
    public LinearLayout layDebitMode;
    @BindView(R.id.ivPayBgc)
    public ImageView ivPayBgc;
    @BindView(R.id.viewRepayment)
    public View viewRepayment;
    @BindView(R.id.viewBankCard)
    public View viewBankCard;
    @BindView(R.id.viewHelpCenter)
    public View viewHelpCenter;
    @BindView(R.id.viewBalance)
    public View viewBalance;
    @BindView(R.id.viewLine)
    public View viewLine;
    @BindView(R.id.viewDebitMode)
    public View viewDebitMode;
    @BindView(R.id.tvCardTips)
    public TextView tvCardTips;
    @BindView(R.id.ivBalance)
    public ImageView ivBalance;
    @BindView(R.id.tvBalance)
    public TextView tvBalance;
    @BindView(R.id.ivBankCard)
    public ImageView ivBankCard;
    @BindView(R.id.tvBankCard)
    public TextView tvBankCard;
    @BindView(R.id.slideImage)
    public ConvenientBanner slideImageView;
    @BindView(R.id.tvOpenName)
    public TextView tvOpenName;
    /**
     * City chosen elsewhere in the app; it may be null, in which case mechNo also stays null.
     */
    private QrMarchant qrMarchant;
    /**
     * Merchant id of the current city, compared against CityCode values to choose per-city
     * behaviour.
     */
    private String mechNo;
    private String appuserId;
    /**
     * Static handle to the running screen, set in initView and reset to null in onDestroy, so it
     * is non-null only while this screen exists.
     */
    public static MyWalletOtherCityAct Instance;

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_wallet_other;
    }


    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        // mechNo must be set here before initData and onClick read it; with no current city it
        // stays null.
        qrMarchant = AppUserInfoUitl.getInstance().getCurrentCity();
        if (qrMarchant != null) {
            mechNo = qrMarchant.merchantId;
        }
        Instance = this;
        // The cast assumes the card image's parent is a FrameLayout, as the layout defines it.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) ivPayBgc.getLayoutParams();
        // The card spans the screen width minus 24dp and keeps a 2.3:1 ratio; for example, on a
        // 1080px-wide screen where 24dp is 72px, width is 1008 and height is (int)(1008 / 2.3) =
        // 438.
        int width = ScreenUtils.getScreenWidth(this) - DimenUtils.dp2px(this, 24);
        linearParams.width = width;
        linearParams.height = (int) (width / 2.3);
        ivPayBgc.setLayoutParams(linearParams);
    }


    @Override
    public void showCurrentType(String currentType) {
        if (StringUtils.equals(currentType, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
            // The background is passed to Glide only as the error image of the request.
            Glide.with(this).load("").error(R.drawable.ic_wallet_other_alipay_bg).into(ivPayBgc);
        } else if (StringUtils.equals(currentType, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
            Glide.with(this).load("").error(R.drawable.union_other_back_white).into(ivPayBgc);
        } else if (StringUtils.equals(currentType, CityPayCode.CityPayCodeWechat.getCityPayCode())) {
            Glide.with(this).load("").error(R.drawable.wechat_other_back_white).into(ivPayBgc);
        } else if (StringUtils.equals(currentType, CityPayCode.CityPayCodeJd.getCityPayCode())) {
            Glide.with(this).load("").error(R.drawable.jd_other_back_white).into(ivPayBgc);
        } else {
            Glide.with(this).load("").error(R.drawable.ic_wallet_other_alipay_bg).into(ivPayBgc);
        }
    }

    /**
     * The bill button goes to a presenter request for one city code and to the generic detail page
     * for all others. It reads mechNo, like initData.
     */
    @OnClick({R.id.layBill, R.id.layDebitMode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layBill:
                // StringUtils.equals is used here so that a null mechNo goes to the detail page.
                if (StringUtils.equals(mechNo, CityCode.CityCodeCq.getCityCode())) {
                    mPresenter.getChongQingBill();
                } else {
                    NavigateManager.startMyWalletDetailAct(this);
                }
                break;
            case R.id.layDebitMode:
                // mechNo is passed on as is, including when it is null.
                NavigateManager.startThridCityCommonRidingAct(this, mechNo);
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Instance = null;
    }

    @Override
    public void initData() {
        if (CityCode.CityCodeSz.getCityCode().equals(mechNo)) { // 苏州
            showCurrentType(CityPayCode.CityPayCodeUnion.getCityPayCode());
        } else if (CityCode.CityCodeWx.getCityCode().equals(mechNo)) { // 无锡
            showCurrentType(CityPayCode.CityPayCodeUnion.getCityPayCode());
            mPresenter.repayment();
        } else if (CityCode.CityCodeNj.getCityCode().equals(mechNo)) { // 南京
            showCurrentType(CityPayCode.CityPayCodeAlipay.getCityPayCode());
        } else if (CityCode.CityCodeCz.getCityCode().equals(mechNo)) { // 常州
            // Changzhou and Dalian start the repayment request before setting the background,
            // while Wuxi does it the other way round; both calls happen in either order.
            mPresenter.repayment();
            showCurrentType(CityPayCode.CityPayCodeUnion.getCityPayCode());
        } else if (CityCode.CityCodeDl.getCityCode().equals(mechNo)) { // 大连
            mPresenter.repayment();
            showCurrentType(CityPayCode.CityPayCodeUnion.getCityPayCode());
        } else if (CityCode.CityCodeBj.getCityCode().equals(mechNo)) {// 北京
            mPresenter.getBeiJingPayType();
        } else if (CityCode.CityCodeGz.getCityCode().equals(mechNo)) {// 广州
            mPresenter.initSdk();
        } else if (CityCode.CityCodeCq.getCityCode().equals(mechNo)) {// 重庆
            mPresenter.getChongQingCurrentPayType();
        } else if (CityCode.CityCodeTj.getCityCode().equals(mechNo)) {//天津
            mPresenter.tianJingOpen();
        } else if (qrMarchant != null && qrMarchant.isInterconnection) {
            showCurrentType(CityPayCode.CityPayCodeAlipay.getCityPayCode());
        } else {
            mPresenter.getCurrentPayType(mechNo);
        }

    }

    @Override
    public void showMyWalletData(MetroPayAccountInfo data) {
        // A null result is ignored, so the account field keeps its previous text; the id is made
        // selectable so it can be copied.
        if (data != null) {
            tvAccountId.setText(data.thirdCardId);
            tvAccountId.setTextIsSelectable(true);
        }
    }

    @Override
    public void showCardCenterAndTravelService(FinancialSupermarketModel payment, FinancialSupermarketModel bankCard) {
        if (payment != null) {
            viewBalance.setVisibility(View.VISIBLE);
            layBalance.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(this, ivBalance, payment.icon);
            tvBalance.setText(payment.name_cn);
            layBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click listener captures the payment argument, so it opens the url from
                    // this call even if the method runs again later.
                    NavigateManager.startH5PageAct(mActivity, "", payment.url);
                }
            });
        }
        if (bankCard != null) {
            viewBankCard.setVisibility(View.VISIBLE);
            layBankCard.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(this, ivBankCard, bankCard.icon);
            tvBankCard.setText(bankCard.name_cn);
            layBankCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.startH5PageAct(mActivity, "", bankCard.url);
                }
            });
        }

    }

    @Override
    public void onError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end and pause calls pair with the page start and resume calls in onResume under
        // the same "myWallet" name.
        MobclickAgent.onPageEnd("myWallet");
        MobclickAgent.onPause(this);

        // The banner is stopped whenever the screen is paused and restarted in onResume.
        slideImageView.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("myWallet");
        MobclickAgent.onResume(this);

        // The banner advances every 3000 ms while the screen is visible.
        slideImageView.startTurning(3000);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.wallet_title));
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so presenter callbacks have a
        // view to call.
        mPresenter.attachView(this);
        return mPresenter;
    }

}
