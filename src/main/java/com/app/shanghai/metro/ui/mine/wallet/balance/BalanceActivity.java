/*
 * Shows the metro pay wallet balance and routes taps on the refund, recharge and promotion rows.
 * Each onResume and each network change asks the injected BalancePresenter to reload. The
 * presenter answers through showMyWalletData, which caches the account and fills the views, or
 * through onError. onClick acts only once that cache is filled and while mNetStatus is true.
 * Union-pay accounts recharge through toUnionpayBalance, whose answer comes back to
 * showUnionpayBalance as a page address to open.
 */
package com.app.shanghai.metro.ui.mine.wallet.balance;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class BalanceActivity extends BaseActivity implements BalanceContract.View {

    @BindView(R.id.tvBalance)
    public TextView tvBalance;
    @BindView(R.id.tvmMrkertingAmount)
    public TextView tvmMrkertingAmount;
    @BindView(R.id.tvRefundStatus)
    public TextView tvRefundStatus;
    @BindView(R.id.layMrkertingAmount)
    public LinearLayout layMrkertingAmount;
    @Inject
    public BalancePresenter mPresenter;

    /**
     * Last account sent by the presenter; it stays null until the first successful load, and until
     * then onClick ignores taps.
     */
    private MetroPayAccountInfo metroPayAccountInfo;

    @Override
    public void initInjector() {
        // Fills mPresenter, which setPresenter, onResume and onNetChange dereference.
        getDataServiceComponent().inject(this);
    }

    @Override
    public void showMyWalletData(MetroPayAccountInfo data) {
        // A null result leaves the screen and the cached account as they were.
        if (data != null) {
            metroPayAccountInfo = data;
            tvBalance.setText(data.accountBalance);
            // The bonus amount string is parsed as a double. For "5.5" the row becomes visible
            // with the formatted text; for "0" it is hidden with INVISIBLE, which keeps its space
            // in the layout.
            if (Double.valueOf(data.markertingAmount) > 0) {
                layMrkertingAmount.setVisibility(View.VISIBLE);
                tvmMrkertingAmount.setText(
                        String.format(getString(R.string.include_donation_amounte), Double.valueOf(data.markertingAmount)));
            } else {
                layMrkertingAmount.setVisibility(View.INVISIBLE);
            }
            // A FROZED account is in refund, so the status label says so; any other state clears
            // the label so text from an earlier load does not remain.
            if (StringUtils.equals(data.accountState, "FROZED")) {
                tvRefundStatus.setText(getString(R.string.refunding));
            } else {
                tvRefundStatus.setText("");
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_banlance;
    }

    @Override
    public void initView() {
        setActivityTitle(getString(R.string.wallet_balance));
    }

    @Override
    public void setActionBar() {
    }

    @Override
    public void initData() {
    }


    @OnClick({R.id.layRefund, R.id.layRecharge, R.id.layMrkertingAmount})
    public void onClick(View v) {
        // mNetStatus comes from the base activity; while it is false, taps only show a network
        // error.
        if (mNetStatus) {
            if (metroPayAccountInfo != null) {
                switch (v.getId()) {
                    case R.id.layRefund:
                        // While the account is frozen, the refund row opens the refund progress
                        // screen instead of starting a new refund with the cached account.
                        if (TextUtils.equals("FROZED", metroPayAccountInfo.accountState)) {
                            NavigateManager.startReFundDetailAct(this);
                        } else {
                            NavigateManager.startReFundAct(this, metroPayAccountInfo);
                        }
                        break;
                    case R.id.layMrkertingAmount:
                        NavigateManager
                                .startH5PageAct(this, "", "https://rules.example/active-rule/index.html");
                        break;
                    case R.id.layRecharge:
                        // Union-pay users skip the local checks below; the presenter fetches a
                        // page address that comes back through showUnionpayBalance.
                        if (AppUserInfoUitl.getInstance().checkIsUnionPay()) {
                            mPresenter.toUnionpayBalance();
                        } else {
                            // For other users a frozen account gets the refund notice. Otherwise
                            // the displayed balance text, not the cached account, is checked
                            // against the 1000 cap: "1000.00" parses to 1000.0 and shows the
                            // over-limit notice, while "999.99" opens recharge with that text. An
                            // empty label skips the cap check.
                            if (TextUtils.equals("FROZED", metroPayAccountInfo.accountState)) {
                                new MessageDialog(this, getString(R.string.notice), getString(R.string.refund_tips), false, null)
                                        .showDialog()
                                        .setSureValue(getString(R.string.i_know));
                            } else if (!TextUtils.isEmpty(tvBalance.getText().toString().trim())
                                    && Double.valueOf(tvBalance.getText().toString().trim()) >= 1000) {
                                new MessageDialog(this, getString(R.string.notice), "您的余额已超上限，乘车使用后再来充值吧~", false, null)
                                        .showDialog()
                                        .setSureValue(getString(R.string.i_know));
                            } else {
                                NavigateManager
                                        .startBalanceRechargeAct(this, tvBalance.getText().toString().trim());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            showMsg(getString(R.string.network_error));
        }
    }

    @Override
    public void onError(String message) {
        showMsg(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The wallet is fetched again whenever the screen comes back to the front, for example
        // after the recharge or refund screens it opens.
        mPresenter.initMyWalletData();
        // Page start and end are reported to the analytics agent under the name "balance", and
        // onPause closes what this opens.
        MobclickAgent.onPageStart("balance");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("balance");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onNetChange() {
        super.onNetChange();
        // A connectivity change also triggers a reload.
        mPresenter.initMyWalletData();
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before handing the presenter to the base activity, so presenter
        // callbacks have a view to reach.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showUnionpayBalance(String tipsUrl) {
        // An empty or null address is ignored rather than opening a blank page.
        if (!TextUtils.isEmpty(tipsUrl)) {
            NavigateManager.startH5PageAct(this, "", tipsUrl);
        }
    }
}
