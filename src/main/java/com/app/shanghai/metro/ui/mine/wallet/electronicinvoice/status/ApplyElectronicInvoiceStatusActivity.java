/*
 * Shows the outcome of an electronic invoice application, chosen by the single string extra passed
 * in. An empty or missing string means success; any other text is taken as the failure reason and
 * shown in tvReason. onClick applies the same test again, so the action button opens the invoice
 * history on success and the screen started by startStrokeElectronicInvoiceAct on failure.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.status;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

/**
 * @Description:电子发票状态 success,fail
 */
public class ApplyElectronicInvoiceStatusActivity extends BaseActivity {
    @BindView(R.id.ivStatus)
    public ImageView ivStatus;

    @BindView(R.id.tvStatus)
    public TextView tvStatus;

    @BindView(R.id.tvDoAction)
    public TextView tvDoAction;

    @BindView(R.id.tvReason)
    public TextView tvReason;

    /**
     * Kept as a field because onClick must branch on the same value initView used; null and empty
     * both mean success.
     */
    private String msg;
    @Override
    public void initData() {

    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        msg=NavigateManager.getStringExtra(this);
        if(TextUtils.isEmpty(msg)){
            // tvReason is not set on success, so it keeps whatever the layout defines.
            ivStatus.setImageResource(R.drawable.ic_ele_success);
            tvStatus.setText(getString(R.string.submitSuccess));
            tvDoAction.setText(getString(R.string.toLook));
        }else{
            ivStatus.setImageResource(R.drawable.ic_ele_fail);
            tvReason.setText(msg);
            tvStatus.setText(getString(R.string.submitFail));
            tvDoAction.setText(getString(R.string.Applyforbilling));
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_electronic_status;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.applayResult));
    }

    @OnClick(R.id.tvDoAction)
    public void onClick(View view) {
        if(TextUtils.isEmpty(msg)){//发票记录
            NavigateManager.startElectronicInvoiceHistoryClearTopAct(this,1);
        }else {
            NavigateManager.startStrokeElectronicInvoiceAct(this);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
