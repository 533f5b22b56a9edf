/*
 * Shows the signing notice for one family ticket code and the outcome of opening or closing it.
 * initView reads a FamilyNotifyModel from the launching intent. It switches the status panel to a
 * close-success or close-fail layout when the model's qrCodeState calls for it, then fills in the
 * notice texts. Signing is enabled only while the agreement box is checked. Tapping tvSign asks
 * HomeTicketSurePresenter to open the code, and the answer comes back through openSuccess or
 * openFail. The action of tvSure depends on its current label.
 */
package com.app.shanghai.metro.ui.ticket.hometicket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.FamilyNotifyModel;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class HomeTicketSureActivity extends BaseActivity implements HomeTicketSureContract.View {
    @Inject
    public HomeTicketSurePresenter mPresenter;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.tvMetchant)
    public TextView tvMetchant;
    @BindView(R.id.tvNotify)
    public TextView tvNotify;
    @BindView(R.id.cbAgree)
    public CheckBox cbAgree;
    @BindView(R.id.tvSign)
    public TextView tvSign;
    @BindView(R.id.openStatus)
    public View openStatus;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;
    @BindView(R.id.tvTips1)
    public TextView tvTips1;
    @BindView(R.id.tvTips2)
    public TextView tvTips2;
    @BindView(R.id.ivStatus)
    public ImageView ivStatus;

    @BindView(R.id.tvTips)
    public TextView tvTips;

    @BindView(R.id.tvSure)
    public TextView tvSure;

    /**
     * Pages opened, with an empty title, by tapping tvTitle and tvXieyi.
     */
    private static final String url1 = "https://rules.example/active-rule/583/index.html";
    private static final String url2 = "https://rules.example/active-rule/584/index.html";
    private FamilyNotifyModel familyNotifyModel;

    @Override
    public int getContentLayout() {
        return R.layout.activity_home_ticket_sure;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The model is used with no null check, so this screen must be started with the model as
        // its serializable extra.
        familyNotifyModel = NavigateManager.getSerializableExtra(this);
        if (StringUtils.equals(familyNotifyModel.qrCodeState, HomeTickState.CLOSE.getState())) {
            // 关闭成功
            openStatus.setVisibility(View.VISIBLE);
            setActivityTitle(getString(R.string.closeSuccess));
            tvStatus.setText(getString(R.string.closeSuccess));
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setText(getString(R.string.finish));
            // isLastHome adds the peervoteCloseTips line; otherwise that line is hidden.
            if (familyNotifyModel.isLastHome) {
                tvTips1.setVisibility(View.VISIBLE);
                tvTips1.setText(getString(R.string.peervoteCloseTips));
            } else {
                tvTips1.setVisibility(View.GONE);
            }
            tvTips2.setVisibility(View.GONE);
        } else if (StringUtils.equals(familyNotifyModel.qrCodeState, HomeTickState.CLOSEFAIL.getState())) {
            // 关闭失败
            openStatus.setVisibility(View.VISIBLE);
            setActivityTitle(getString(R.string.closeFail));
            tvStatus.setText(getString(R.string.closeFail));
            tvTips1.setVisibility(View.GONE);
            tvTips2.setVisibility(View.GONE);
            ivStatus.setImageResource(R.drawable.ic_active_fail);
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setText(getString(R.string.reClose));
        }

        // Runs for every state, including states that match neither branch above and so keep the
        // layout's default panel.
        tvTitle.setText(familyNotifyModel.title);
        tvDesc.setText(familyNotifyModel.desc);
        tvMetchant.setText(familyNotifyModel.merchant);
        tvNotify.setText(familyNotifyModel.notify);

        // checkedChanges emits the current checked state on subscribe, so tvSign starts disabled
        // unless the box is already checked.
        RxCompoundButton.checkedChanges(cbAgree).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isChecked) {
                tvSign.setEnabled(isChecked);
            }
        });
    }

    @OnClick({R.id.tvSign, R.id.tvTitle, R.id.tvXieyi, R.id.tvSure})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tvSign:
                if (null != familyNotifyModel) {
                    // Opens the code named by the model's qrCodeIndex; the result arrives in
                    // openSuccess or openFail.
                    mPresenter.openFamilyTick(familyNotifyModel.qrCodeIndex);
                }
                break;

            case R.id.tvSure:
                // The button's visible text decides the action. The checkPeervote text returns to
                // the family ticket home screen before closing this one; any other text just
                // closes this screen.
                if (StringUtils.equals(getString(R.string.checkPeervote), ((TextView) view).getText().toString().trim())) {
                    NavigateManager.startHomeTickAct(this);
                    finish();
                } else if (StringUtils.equals(getString(R.string.finish), ((TextView) view).getText().toString().trim())) {
                    finish();

                } else {
                    finish();
                }
                break;

            case R.id.tvTitle:
                NavigateManager.startH5PageAct(HomeTicketSureActivity.this, "", url1);
                break;

            case R.id.tvXieyi:
                NavigateManager.startH5PageAct(HomeTicketSureActivity.this, "", url2);
                break;
        }
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void openSuccess() {
        // tvSure keeps its current label here, so its click follows whatever text the layout or an
        // earlier state gave it.
        openStatus.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.VISIBLE);
        setActivityTitle(getString(R.string.activeSuccess));
        tvSure.setVisibility(View.VISIBLE);
    }

    @Override
    public void openFail() {
        openStatus.setVisibility(View.VISIBLE);
        setActivityTitle(getString(R.string.activeFail));
        tvStatus.setText(getString(R.string.activeFail));
        tvTips1.setVisibility(View.GONE);
        tvTips2.setVisibility(View.GONE);
        ivStatus.setImageResource(R.drawable.ic_active_fail);
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setText(getString(R.string.reActive));
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this activity before handing the presenter to the base class, so the
        // presenter's callbacks have a view.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void setActionBar() {
        // Sets the initial title; initView and the open callbacks replace it with the outcome.
        setActivityTitle(getString(R.string.NoticeofdeductionTips3));
    }
}
