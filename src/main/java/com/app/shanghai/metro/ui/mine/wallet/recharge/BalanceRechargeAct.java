/*
 * Lets the user pick a top-up amount and a payment entry, then runs the payment through the
 * presenter and closes. initData asks the presenter for the amount options, the payment list and
 * wallet data, and the presenter returns them through showCashData, showPaymentWayList and
 * showAccountAmount. Tapping pay stores the chosen Amounts in mAmount and requests order info.
 * getOrderStrSuccess hands the order string and a new PayTask back to the presenter, and
 * aliPayOrderSuccess submits the result, opens the success screen and finishes. The two adapters
 * and the click handler share the selection as two position indexes.
 */
package com.app.shanghai.metro.ui.mine.wallet.recharge;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.MetroTradeCreateRes;
import com.app.shanghai.metro.output.Payment;
import com.app.shanghai.metro.output.PaymentListRes;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

public class BalanceRechargeAct extends BaseActivity implements BalanceRechargeContact.View {

    @Inject
    public BalanceRechargePresenter mPresenter;

    @BindView(R.id.amountsView)
    public RecyclerView mAmountsView;

    @BindView(R.id.payWayView)
    public RecyclerView mPayWaysView;

    @BindView(R.id.tvGoToPay)
    public Button mTvGoToPay;

    private BaseQuickAdapter mAmountsAdapter;
    private BaseQuickAdapter mPayWaysAdapter;

    private ArrayList<Amounts> mAmountsList;
    private ArrayList<Payment> mPayWaysList;

    private String mAccountBalance;

    /**
     * Adapter position of the highlighted amount tile. It starts at 0, so the first option is
     * preselected, and the pay tap uses it as the index into mAmountsList.
     */
    private int mCurrAmount = 0;
    /**
     * Captured when pay is tapped and read later in aliPayOrderSuccess, so changing the selection
     * after tapping does not change what the success screen receives.
     */
    private Amounts mAmount;
    /**
     * Adapter position of the checked payment entry. It starts at 0 and indexes mPayWaysList when
     * pay is tapped.
     */
    private int mCurrPayWay = 0;


    @Override
    public int getContentLayout() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {

        // Both adapters are built on list fields that are still null at this point. The rows
        // appear only when the show callbacks pass their lists to setNewData.
        mPayWaysAdapter = new BaseQuickAdapter<Payment, BaseViewHolder>(R.layout.item_payment_way_view, mPayWaysList) {
            @Override
            public void convert(BaseViewHolder helper, Payment item) {
                helper.setText(R.id.tvConfigTitle, item.configTitle);
                helper.setText(R.id.tvTips, item.configDesc);

                ImageView imgIcon = helper.getView(R.id.imgIcon);
                ImageLoaderUtils.display(BalanceRechargeAct.this, imgIcon, item.logo);

                helper.setImageResource(R.id.tipsIcon, getTipLogo(item.tipsLogo));

                // The checkbox state comes only from mCurrPayWay. A tap changes the index and
                // redraws the whole list, so exactly one row looks checked.
                if (helper.getLayoutPosition() == mCurrPayWay) {
                    helper.setChecked(R.id.cbPayWay, true);
                } else {
                    helper.setChecked(R.id.cbPayWay, false);
                }

                // The last row shows the full-width bottom line and hides the inset separator. For
                // example, with 3 entries position 2 gets bottomLine, while positions 0 and 1 get
                // marginLine.
                if (helper.getLayoutPosition() == mPayWaysList.size() - 1) {
                    helper.setVisible(R.id.bottomLine, true);
                    helper.setVisible(R.id.marginLine, false);
                } else {
                    helper.setVisible(R.id.bottomLine, false);
                    helper.setVisible(R.id.marginLine, true);
                }
            }
        };
        mPayWaysView.setHasFixedSize(true);
        mPayWaysView.setLayoutManager(new LinearLayoutManager(this));
        mPayWaysView.setAdapter(mPayWaysAdapter);
        mPayWaysAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrPayWay = position;
            mPayWaysAdapter.notifyDataSetChanged();
        });

        mAmountsAdapter = new BaseQuickAdapter<Amounts, BaseViewHolder>(R.layout.item_balance_recharge, mAmountsList) {
            @Override
            public void convert(BaseViewHolder helper, Amounts item) {

                // The selected tile gets the theme background with white text. All other tiles get
                // the light background with theme-coloured text.
                if (helper.getLayoutPosition() == mCurrAmount) {
                    helper.setBackgroundRes(R.id.layRoot, R.drawable.shape_theme_r5_bg);
                    helper.setTextColor(R.id.tvGoRechargeMoney, getResources().getColor(R.color.font_white));
                    helper.setTextColor(R.id.tvPayMoney, getResources().getColor(R.color.font_white));
                } else {
                    helper.setBackgroundRes(R.id.layRoot, R.drawable.shape_bg_blue);
                    helper.setTextColor(R.id.tvGoRechargeMoney, getResources().getColor(R.color.font_theme));
                    helper.setTextColor(R.id.tvPayMoney, getResources().getColor(R.color.font_theme));
                }

                helper.setText(R.id.tvGoRechargeMoney, item.configTitle);

                helper.setText(R.id.tvPayMoney, item.configDesc);

                // An option whose enabledFlag is false has its root view disabled. The selection
                // index is still driven only by the item click listener below.
                if (item.enabledFlag) {
                    helper.getView(R.id.layRoot).setEnabled(true);
                } else {
                    helper.getView(R.id.layRoot).setEnabled(false);
                }
            }
        };
        mAmountsView.setHasFixedSize(true);
        // Amount options are laid out three per row.
        mAmountsView.setLayoutManager(new GridLayoutManager(this, 3));
        mAmountsView.setAdapter(mAmountsAdapter);
        mAmountsAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrAmount = position;
            mAmountsAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Maps a tips key to the badge drawable shown beside a payment entry. An empty, null or
     * unrecognised key returns 0, and setImageResource then shows no badge image.
     */
    public int getTipLogo(String key) {

        if (!TextUtils.isEmpty(key)) {

            switch (key) {
                case "jian":
                    return R.drawable.jian;
                case "man":
                    return R.drawable.man;
                case "song":
                    return R.drawable.song;
                case "mian":
                    return R.drawable.mian;
                case "zhe":
                    return R.drawable.zhe;
                case "hui":
                    return R.drawable.hui;
            }
        }

        return 0;

    }

    @Override
    public void initData() {
        // Three separate requests. Their results come back through showCashData,
        // showPaymentWayList and showAccountAmount.
        mPresenter.initCashInfoData();
        mPresenter.getPaymentWayList();
        mPresenter.initMyWalletData();


        // A notice dialog with no listener opens every time data is initialised, and its confirm
        // button is relabelled.
        MessageDialog dialog = new MessageDialog(this, getString(R.string.warm_notice), getString(R.string.rechareTips), false, null);
        dialog.showDialog().setSureValue(getString(R.string.i_know));
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this screen as the presenter's view before handing the presenter to the base
        // class.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }


    @Override
    public void showCashData(AmountsListRes res) {

        // A null or empty list disables the pay button and shows the response's errMsg. The
        // adapter keeps whatever data it had before.
        if (res.amountsList != null && res.amountsList.size() > 0) {

            mAmountsList = res.amountsList;
            mTvGoToPay.setEnabled(true);
            mAmountsAdapter.setNewData(mAmountsList);

        } else {
            mTvGoToPay.setEnabled(false);
            onError(res.errMsg);
        }
    }

    @Override
    public void showPaymentWayList(PaymentListRes paymentWayListRes) {
        mPayWaysList = paymentWayListRes.paymentList;
        mPayWaysAdapter.setNewData(mPayWaysList);
    }

    @Override
    public void getOrderStrSuccess(MetroTradeCreateRes trade) {

        // The PayTask is created even when orderStr is empty. In that case nothing is passed on
        // and the screen stays open.
        PayTask payTask = new PayTask(this);

        if (!TextUtils.isEmpty(trade.orderStr)) {
            mPresenter.alipayPayOrder(payTask, trade.orderStr);
        }
    }

    @Override
    public void aliPayOrderSuccess(PayResult payResult) {
        // The result goes to the presenter first. The success screen opens only if a pay tap
        // recorded mAmount, but the activity finishes either way.
        mPresenter.submitMetroPayTrade(payResult);
        if (mAmount != null) {
            NavigateManager.startPaySuccessAct(this, mAmount);

            if (AppUserInfoUitl.getInstance().getDayOpenStatus()) {
                // amount is a string parsed as a double, and the reset needs it strictly above 10.
                // For example, "10" leaves the state alone while "10.5" resets it.
                if (Double.valueOf(mAmount.amount) > 10) {
                    //充值成功后重置二维码并清除日票开通状态
                    AppUserInfoUitl.getInstance().saveCurrentQrCodeIndex(0);
                    AppUserInfoUitl.getInstance().removeDayOpenStatus();
                }
            }
        }
        finish();
    }

    @Override
    public void balancePledgeSuccess() {

    }

    @Override
    public void showAccountAmount(String accountBalance) {
        mAccountBalance = accountBalance;
    }


    @OnClick({R.id.tvGoToPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGoToPay:

                // Reads the amount by position, so the amounts list must already be loaded. The
                // amount is stored before the payment check, so it is kept even when no request
                // follows.
                mAmount = mAmountsList.get(mCurrAmount);

                if (mPayWaysList != null && mPayWaysList.size() > 0) {

                    // Only a selected entry whose configId is "1" starts a request. For any other
                    // entry the tap only stores mAmount.
                    if (TextUtils.equals("1", mPayWaysList.get(mCurrPayWay).configId)) {
                        mPresenter.getPayInfo(mAmount.configId);
                    }
                }

                break;
        }
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.wallet_balance_title));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: onResume starts the "recharge" page and onPause ends it, so the
        // two calls must stay in step.
        MobclickAgent.onPageStart("recharge");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("recharge");
        MobclickAgent.onPause(this);
    }
}
