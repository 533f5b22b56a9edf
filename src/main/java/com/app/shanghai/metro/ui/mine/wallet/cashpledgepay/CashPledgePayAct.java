/*
 * Shows the user's pledged deposit and lets them ask for it back. initData asks the injected
 * presenter for the deposit. The presenter reports it through showDepositValue, or through onError
 * as a toast. Submitting opens a confirmation dialog whose confirm button calls reFundDeposit; on
 * success reFundDepositSuccess shows a message and closes the screen.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgepay;

import app.riding.AlipayDownloadListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CashPledgePayAct extends BaseActivity
    implements CashPledgePayContact.View {

  @BindView(R.id.tvRechargeValue)
  public TextView mTvRechargeValue;
  @BindView(R.id.tvRechargeTips)
  public TextView mTvRechargeTips;
  @BindView(R.id.tvSubmit)
  public TextView mTvSubmit;
  @BindView(R.id.pledgeLayout)
  public FrameLayout mPledgeLayout;
  @BindView(R.id.travelTypeLayout)
  public FrameLayout mTravelTypeLayout;
  @BindView(R.id.recyclerView)
  public RecyclerView mRecyclerView;
  @BindView(R.id.flPreferentialTop)
  public FrameLayout flPreferentialTop;
  @BindView(R.id.tvPreferential)
  public TextView tvPreferential;
  @BindView(R.id.tvPreferentialTop)
  public TextView tvPreferentialTop;
  /**
   * Injected in initInjector and attached in setPresenter; initData and the dialog callback both
   * use it.
   */
  @Inject
  public CashPledgePayPresenter mPresenter;
  private ArrayList<TravelTypeModel> mTravelTypeList;
  private BaseQuickAdapter<TravelTypeModel, BaseViewHolder> mTravelTypeAdapter;
  private Amounts mAmount;
  private int mCurrPosition;

  @Override
  public void initInjector() {
    getDataServiceComponent().inject(this);
  }

  @Override
  public void setActionBar() {
    // The title is set here, and initView has nothing to do.
    setActivityTitle(getString(R.string.case_pledge_title));
  }

  @Override
  public void initData() {
    mPresenter.getDeposit();
  }

  @Override
  public void initView() {
  }

  @Override
  public void onError(String msg) {
    // Presenter errors appear as a toast.
    showToast(msg);
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_cash_pedge_pay;
  }

  @Override
  public BasePresenter setPresenter() {
    // The view is attached before the base activity receives the presenter, so callbacks such as
    // showDepositValue can reach this screen.
    mPresenter.attachView(this);
    return mPresenter;
  }

  @Override
  public void showDepositValue(MetroPayAccountInfo data) {
    // Only pledgeAmount is used from the account, and it is shown as the text the presenter
    // delivered, without formatting.
    mTvRechargeValue.setText(data.pledgeAmount);
  }

  @Override
  public void reFundDepositSuccess() {
    showMsg(getString(R.string.submitSuccess));
    // Closing after success removes the submit button, so it cannot be pressed again for the same
    // deposit.
    finish();
  }

  @OnClick({R.id.tvSubmit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvSubmit:
        // Nothing is sent on the tap itself: only the dialog's OnSureClick starts the refund
        // request, and the labels are set on the dialog that showDialog returns.
        new MessageDialog(CashPledgePayAct.this, getString(R.string.case_pledge_btn),
            getString(R.string.case_refund_tips), true, new MessageDialog.OnSelectListener() {
          @Override
          public void OnSureClick() {
            mPresenter.reFundDeposit();
          }
        }).showDialog().setCancelValue(getString(R.string.case_refund_first_no))
                .setSureValue(getString(R.string.case_pledge_btn));
        break;
      default:
        break;
    }
  }

  private void doVerify(String order) {
    if (hasApplication()) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
              + URLEncoder.encode(order)));
      startActivity(intent);
    } else {
      new MessageDialog(this, getString(R.string.notice), getString(R.string.load_alipay_app), true,
              new AlipayDownloadListener(this))
              .show();
    }
  }

  private boolean hasApplication() {
    PackageManager manager = getPackageManager();
    Intent action = new Intent(Intent.ACTION_VIEW);
    action.setData(Uri.parse("alipays://"));
    List list = manager
            .queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
    return list != null && list.size() > 0;
  }
}
