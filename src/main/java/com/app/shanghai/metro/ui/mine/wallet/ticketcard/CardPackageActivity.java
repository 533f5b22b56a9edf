/*
 * Card-package hub. It shows how many of each ticket kind are open and whether the main code is in
 * use, and routes taps to the main code, home ticket or ticket-list screens. initView reads isHide
 * and payType from the launch bundle, falling back to the stored metro pay type. Each onResume
 * asks the presenter for counts, which arrive in showTicketOpenStauts. Switching to the main code
 * checks the stored QR index: values 98 and 99 lead to a refusal or a confirmation before the
 * index and page are reset and MainActivity opens on tab 2.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.DayTicketListModel;
import com.app.shanghai.metro.output.DayTicketTypeModel;
import com.app.shanghai.metro.output.SpecialInfoRsp;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class CardPackageActivity extends BaseActivity implements CardPackageContract.View {


    @BindView(R.id.tvDayStatus)
    public TextView tvDayStatus;
    @BindView(R.id.tvThreeStatus)
    public TextView tvThreeStatus;
    @BindView(R.id.tvFamilyStatus)
    public TextView tvFamilyStatus;
    @BindView(R.id.tvQrStatus)
    public TextView tvQrStatus;
    @BindView(R.id.layMain)
    public View layMain;
    @BindView(R.id.layHomeTicket)
    public View layHomeTicket;

    @Inject
    public CardPackagePresenter mPresenter;

    private BaseQuickAdapter<DayTicketTypeModel, BaseViewHolder> mAdapter;

    /**
     * When true, the main-code and home-ticket entries are hidden, leaving only the ticket lists.
     */
    private boolean isHide;

    /**
     * Passed to both ticket-list screens. It comes from the bundle when present and otherwise from
     * the stored value.
     */
    private String payType;


    @Override
    public int getContentLayout() {
        return R.layout.activity_card_package;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {

        Bundle bundle = NavigateManager.getBundleExtra(this);
        if (bundle != null) {
            isHide = bundle.getBoolean("isHide");
            payType = bundle.getString("payType");
        }

        if (TextUtils.isEmpty(payType)) {
            payType = AppUserInfoUitl.getInstance().getMetroPayType();
        }

        if (isHide) {
            layMain.setVisibility(View.GONE);
            layHomeTicket.setVisibility(View.GONE);
        }


    }


    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String error) {
        showMsg(error);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Cardticketpackage));

    }

    @Override
    public void initData() {

        // The label follows the presenter's check: noIn when mainIsComplete is true, and hasIn
        // otherwise.
        if (mPresenter.mainIsComplete()) {
            tvQrStatus.setText(getString(R.string.noIn));
        } else {
            tvQrStatus.setText(getString(R.string.hasIn));
        }

    }

    @OnClick({R.id.layMain, R.id.layHomeTicket, R.id.layOne, R.id.layThree})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.layMain:


                // Index 98 or 99 with dayTickAllIsComplete false: the switch is refused with a
                // notice and nothing is reset.
                if ((AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98
                        || AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99)
                        && !AppUserInfoUitl.getInstance().dayTickAllIsComplete()) {

                    new MessageDialog(mActivity, mActivity.getString(R.string.notice), "您正使用日票乘车，请出站后再切换其他扣款方式。", false, null)
                            .showDialog().setSureValue("好的");
                    return;
                }

                // Same indices with everything complete: the user must confirm. The reset is wired
                // to the dialog's cancel button, while the sure button carries no listener.
                if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98
                        || AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99) {
                    new MessageDialog(mActivity, mActivity.getString(R.string.notice), "您有一张日票已激活，切换扣款方式会产生额外的乘车费用，您是否切换至其他扣款方式？", true, null)
                            .showDialog()
                            .setCancelValue("确认切换").setSureValue("取消")
                            .setOnCancelListener(new MessageDialog.OnCancelListener() {
                                @Override
                                public void OnCancelClick() {

                                    // Same reset as the direct path below: QR index and page go
                                    // back to 0, the day-open status is removed, and MainActivity
                                    // starts in a new task with tabIndex 2.
                                    AppUserInfoUitl.getInstance().saveCurrentQrCodeIndex(0);
                                    AppUserInfoUitl.getInstance().saveCurrentQrPage(0);
                                    AppUserInfoUitl.getInstance().removeDayOpenStatus();

                                    Intent intent = new Intent(mActivity, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("tabIndex", 2);
                                    startActivity(intent);
                                }
                            });
                    return;
                }

                // Reached only when the index is neither 98 nor 99, so the reset and switch happen
                // without asking.
                AppUserInfoUitl.getInstance().saveCurrentQrCodeIndex(0);
                AppUserInfoUitl.getInstance().saveCurrentQrPage(0);
                AppUserInfoUitl.getInstance().removeDayOpenStatus();

                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("tabIndex", 2);
                startActivity(intent);
                break;
            case R.id.layHomeTicket:
                NavigateManager.startHomeTickAct(this);
                break;
            case R.id.layOne:

                // Both list entries pass the same payType and true. Only the ticket code differs.
                NavigateManager.startCardPackageListAct(CardPackageActivity.this, "SPE_TICKET_01",
                        payType, true);

                break;
            case R.id.layThree:
                NavigateManager.startCardPackageListAct(CardPackageActivity.this, "SPE_TICKET_03",
                        payType, true);

                break;
        }

    }

    @Override
    public void showTicketOpenStauts(SpecialInfoRsp rsp) {
        // Each count is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException here.
        tvDayStatus.setText(String.format(getString(R.string.openDayAllTips), Integer.valueOf(rsp.daily_ticket)));
        tvThreeStatus.setText(String.format(getString(R.string.openDayAllTips), Integer.valueOf(rsp.trible_daily_ticket)));
        tvFamilyStatus.setText(String.format(getString(R.string.openDayAllTips), Integer.valueOf(rsp.familyTicketCount)));
    }

    @Override
    public void showDayTickList(List<DayTicketListModel> res) {
    }

    @Override
    public void onResume() {

        super.onResume();

        // Counts are requested again on every resume, so returning from a list screen refreshes
        // them.
        mPresenter.getTicketOpenStauts(true);
    }
}
