/*
 * Shows the detail page for one wallet bill. It reads the flow record passed in the launching
 * intent, picks an icon and labels from its orderType, and asks the presenter for the full order
 * detail. The presenter replies through showBillDetail, which fills in amounts, times, the trade
 * number and one row for each non-zero discount. setReturnText adds the sign to an amount based on
 * the same orderType. Both callbacks read the record stored by initData, so initData must run
 * before any presenter reply arrives. The help link runs from a click, through the presenter's
 * getKeFuUrl, to toKefu, which opens an H5 page.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.billdetail;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.UserAssetsFlowModel;
import com.app.shanghai.metro.output.UserFlowDetailResq;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import javax.inject.Inject;

public class BillDetailAct extends BaseActivity implements BillDetailContract.View {

    /**
     * Flow record taken from the intent extra in initData. Its orderType drives every label, sign
     * and layout choice in this class, so showBillDetail and setReturnText depend on it being set
     * first.
     */
    private UserAssetsFlowModel userAssetsFlowModel;
    /**
     * Filled by initInjector through the data service component. setPresenter attaches this view
     * to it.
     */
    @Inject
    public BillDetailPresenter presenter;
    @BindView(R.id.tvActPayAmount)
    public TextView tvActPayAmount;
    @BindView(R.id.tvPreferentialAmount)
    public TextView tvPreferentialAmount;
    @BindView(R.id.tvTradeType)
    public TextView tvTradeType;
    @BindView(R.id.tvChannelCode)
    public TextView tvChannelCode;
    @BindView(R.id.tvOrderDesc)
    public TextView tvOrderDesc;
    @BindView(R.id.tvTradeTime)
    public TextView tvTradeTime;
    @BindView(R.id.tvOrderTradeNo)
    public TextView tvOrderTradeNo;
    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.tvType)
    public TextView tvType;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.textView8)
    public TextView textView8;
    @BindView(R.id.tvPreferentialDesc)
    public TextView tvPreferentialDesc;
    @BindView(R.id.layPreferential)
    public LinearLayout layPreferential;
    @BindView(R.id.layHead)
    public LinearLayout layHead;
    @BindView(R.id.tvNotice)
    public TextView tvNotice;
    @BindView(R.id.layRefund)
    public LinearLayout layRefund;
    @BindView(R.id.layMarketTemplate)
    public LinearLayout layMarketTemplate;
    @BindView(R.id.tvRefundAmount)
    public TextView tvRefundAmount;

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        try {
            // The extra is cast straight to UserAssetsFlowModel. If the extra is missing, the
            // field access below throws, and the empty catch ends setup with the labels left
            // unset.
            userAssetsFlowModel = (UserAssetsFlowModel) NavigateManager.getSerializableExtra(this);
            Drawable drawable;
            // The detail request goes out before the labels are set. The reply arrives through
            // showBillDetail, which reuses userAssetsFlowModel, so the field has to be assigned
            // above this call.
            presenter.initBillDetail(userAssetsFlowModel.assetsFlowId);
            // Balance and pledge recharges share one icon and label. Any orderType that matches
            // none of the three groups falls to the last branch, which sets up the refund layout.
            if (TextUtils.equals("BALA_RECHAR", userAssetsFlowModel.orderType) || TextUtils.equals("PLED_RECHAR", userAssetsFlowModel.orderType)) {
                drawable = getResources().getDrawable(R.drawable.ic_recharge);
                tvType.setText(getString(R.string.recharge));
                tvDesc.setText(getString(R.string.Amountofpayment));

            } else if (TextUtils.equals("SPE_TIC_BUY_01", userAssetsFlowModel.orderType) || TextUtils.equals("SPE_TIC_BUY_03", userAssetsFlowModel.orderType)) {
                // The specialTicketType literal selects the three-day icon and label. Any other
                // value, including null, gets the one-day variant.
                if (StringUtils.equals("三日票", userAssetsFlowModel.specialTicketType)) {
                    drawable = getResources().getDrawable(R.drawable.ic_three_day_buy);
                    tvTradeType.setText(getString(R.string.threedayticket));
                } else {
                    drawable = getResources().getDrawable(R.drawable.ic_one_day_buy);
                    tvTradeType.setText(getString(R.string.Onedayticket));
                }
                tvChannelCode.setText(getString(R.string.alipay_pay));
                tvType.setText(getString(R.string.dayBuy));
                tvDesc.setText(getString(R.string.Amountofpayment));
            } else if (TextUtils.equals("TICK_CHAR", userAssetsFlowModel.orderType) || StringUtils.equals("SPE_TICK_CHAR", userAssetsFlowModel.orderType)) {
                drawable = getResources().getDrawable(R.drawable.ic_bus_blue);
                // A family ticket shows its title plus the peer-ticket label. Index 0 is the main
                // card. Any other index is put into the otherCard format, so index 2 fills the
                // format with "2".
                if (userAssetsFlowModel.isFamilyTicket == 1) {
                    if (userAssetsFlowModel.index == 0) {
                        tvType.setText(userAssetsFlowModel.orderTitle + "-" + getString(R.string.peervote) + " " + getString(R.string.mainCard));
                    } else {
                        tvType.setText(userAssetsFlowModel.orderTitle + "-" + getString(R.string.peervote) + " " + String.format(getString(R.string.otherCard), userAssetsFlowModel.index + ""));
                    }
                } else {
                    tvType.setText(getString(R.string.riding));
                }
                tvDesc.setText(getString(R.string.orderamount));
                if (StringUtils.equals("三日票", userAssetsFlowModel.specialTicketType)) {
                    tvTradeType.setText(getString(R.string.travelFeed));
                    // For example, a specialTicketType of "X" and an accountToken of "123" give "X
                    // (123)".
                    tvChannelCode.setText(userAssetsFlowModel.specialTicketType + " (" + userAssetsFlowModel.accountToken + ")");
                } else {
                    tvTradeType.setText(getString(R.string.travelFeed));
                    tvChannelCode.setText(userAssetsFlowModel.specialTicketType + " (" + userAssetsFlowModel.accountToken + ")");
                }

            } else {
                if (StringUtils.equals("三日票", userAssetsFlowModel.specialTicketType)) {
                    tvTradeType.setText(getString(R.string.refund));
                } else {
                    tvTradeType.setText(getString(R.string.refund));
                }
                tvChannelCode.setText(getString(R.string.alipay_pay));
                drawable = getResources().getDrawable(R.drawable.ic_refund);
                tvType.setText(getString(R.string.refund));
                // The refund layout relabels the time row and centres the note that the actual
                // refund follows the account. It hides the preferential amount and the header,
                // shows the refund row, and pushes the preferential block down by 30dp.
                textView8.setText(getString(R.string.Applicationforrefundtime));
                tvPreferentialDesc.setText(getString(R.string.Theactualamountofrefundsshallbesubjecttotheactualamountoftheaccounts));
                tvDesc.setText(getString(R.string.orderamount));
                tvPreferentialDesc.setGravity(Gravity.CENTER);
                tvPreferentialAmount.setVisibility(View.GONE);
                layHead.setVisibility(View.GONE);
                layRefund.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layPreferential.getLayoutParams();
                // The params object is changed in place. It has effect because initData runs while
                // the activity is being set up.
                layoutParams.topMargin = DimenUtils.dp2px(this, 30);
            }
            // setCompoundDrawables draws the drawable at its own bounds. Without these bounds it
            // has zero size and the icon does not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvType.setCompoundDrawables(drawable, null, null, null);
        } catch (Exception e) {

        }
    }

    @Override
    public void showBillDetail(UserFlowDetailResq resq) {
        // A null reply or a reply without orderDetail leaves the labels from initData unchanged.
        if (resq == null || resq.orderDetail == null) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        if (TextUtils.equals("BALA_RECHAR", userAssetsFlowModel.orderType) || TextUtils.equals("PLED_RECHAR", userAssetsFlowModel.orderType)) {
            // The amount is shown without its sign, so "-20" becomes "20.00". tvAmount gets the
            // signed form from setReturnText.
            tvActPayAmount.setText(String.format("%.2f", Math.abs(Double.valueOf(resq.orderDetail.actPayAmount))));
            tvAmount.setText(setReturnText(resq.orderDetail.orderAmount));
        } else if (TextUtils.equals("TICK_CHAR", userAssetsFlowModel.orderType)) {
            tvActPayAmount.setText(String.format("%.2f", Math.abs(Double.valueOf(resq.orderDetail.orderAmount))));
            tvAmount.setText(setReturnText(resq.orderDetail.actPayAmount));
        } else if (StringUtils.equals("SPEC_TICK_BUY", userAssetsFlowModel.orderType) || StringUtils.equals("SPE_TIC_BUY_01", userAssetsFlowModel.orderType) || StringUtils.equals("SPE_TIC_BUY_03", userAssetsFlowModel.orderType) || StringUtils.equals("SPE_TICK_CHAR", userAssetsFlowModel.orderType)) {
            tvActPayAmount.setText(String.format("%.2f", Math.abs(Double.valueOf(resq.orderDetail.orderAmount))));
            // These types fall to the unsigned branch of setReturnText, so the minus is added
            // here. An actPayAmount of "3" is parsed as -3.0 and shown as "-3.00".
            tvAmount.setText(setReturnText("-" + resq.orderDetail.actPayAmount));
        } else {
            tvActPayAmount.setText(String.format("%.2f", Math.abs(Double.valueOf(resq.orderDetail.orderAmount))));
            tvAmount.setText(setReturnText(resq.orderDetail.actPayAmount));
            // The refund branch also fills the refund row that initData made visible, using the
            // order amount.
            tvRefundAmount.setText(setReturnText(resq.orderDetail.orderAmount));
        }
        // The server's tradeType and channelCode replace the labels chosen in initData only when
        // they are non-empty.
        if (!TextUtils.isEmpty(resq.orderDetail.tradeType)) {
            tvTradeType.setText(resq.orderDetail.tradeType);
        }
        if (!TextUtils.isEmpty(resq.orderDetail.channelCode)) {
            tvChannelCode.setText(resq.orderDetail.channelCode);
        }


        tvOrderDesc.setText(resq.orderDetail.orderDesc);
        tvTradeTime.setText(resq.orderDetail.tradeTime);
        tvOrderTradeNo.setText(resq.orderDetail.orderTradeNo);
        // This lets the user select and copy the trade number.
        tvOrderTradeNo.setTextIsSelectable(true);
        tvCreateTime.setText(resq.orderDetail.createTime);

        // Any orderType containing "REFUND", for example BALA_REFUND, shows the preferential
        // block.
        if (userAssetsFlowModel.orderType.contains("REFUND")) {
            layPreferential.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(resq.orderDetail.marketTemplate)) {
            // marketTemplate is a JSON object that maps a discount name to its amount as a string.
            // Each entry becomes one inflated view_discount row added to layMarketTemplate.
            Map<String, String> hashMap = JsonUtil.jsonToObject(resq.orderDetail.marketTemplate, Map.class);
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                if (Double.valueOf(entry.getValue()) == 0) {//如果为0，就不显示
                    continue;
                }
                @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.view_discount, null);
                TextView tvMarketTemplate = view.findViewById(R.id.tvMarketTemplate);
                TextView tvPlatformPreferAmount = view.findViewById(R.id.tvPlatformPreferAmount);
                tvMarketTemplate.setText(entry.getKey());
                // The amount is always shown as a deduction. Both "1.5" and "-1.5" become "-1.50".
                tvPlatformPreferAmount.setText("-" + String.format("%.2f", Math.abs(Double.valueOf(entry.getValue()))));
                layMarketTemplate.addView(view);
            }
        }
    }

    /**
     * Parses ori as a double and formats it to two decimals. Recharges get a "+" prefix.
     * TICK_CHAR, BALA_REFUND and PLED_REFUND get a "-" prefix. All other types get no prefix. For
     * example, "12.5" gives "+12.50" for BALA_RECHAR and "-12.50" for TICK_CHAR. A non-numeric
     * string throws NumberFormatException.
     */
    public String setReturnText(String ori) {
        double s = Double.valueOf(ori);
        if (TextUtils.equals("BALA_RECHAR", userAssetsFlowModel.orderType)) {
            return String.format("+%.2f", s);
        } else if (TextUtils.equals("PLED_RECHAR", userAssetsFlowModel.orderType)) {
            return String.format("+%.2f", s);
        } else if (TextUtils.equals("TICK_CHAR", userAssetsFlowModel.orderType)) {
            return String.format("-%.2f", s);
        } else if (TextUtils.equals("BALA_REFUND", userAssetsFlowModel.orderType)) {
            return String.format("-%.2f", s);
        } else if (TextUtils.equals("PLED_REFUND", userAssetsFlowModel.orderType)) {
            return String.format("-%.2f", s);
        } else if (TextUtils.equals("OTHER_REFUND", userAssetsFlowModel.orderType)) {
            return String.format("%.2f", s);
        } else {
            return String.format("%.2f", s);
        }
    }

    @Override
    public void showNotice(BannerAd bannerAd) {

    }

    @Override
    public void toKefu(String url) {
        // Opens the help URL returned by the presenter in an H5 page with an empty title.
        NavigateManager.startH5PageAct(this, "", url);
    }

    @Override
    public void onError(String error) {
        showMsg(error);
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is handed back, so later presenter callbacks
        // can reach this activity.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Detailsofthebill));
    }

    @OnClick(R.id.tvIntellect)
    public void onClick(View view) {
        // The help page URL is fetched when the link is clicked. The presenter delivers it to
        // toKefu, or reports a problem through onError.
        presenter.getKeFuUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking for "billDetail" starts here and ends in onPause, so each visible
        // period is counted once.
        MobclickAgent.onPageStart("billDetail");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("billDetail");
        MobclickAgent.onPause(this);
    }
}
