/*
 * Lists the user's family ticket cards and lets them be switched to, opened, closed, renamed or
 * bought. The injected presenter is attached in setPresenter. onResume asks it for the card list
 * and wallet data, and it answers through showFamilyList and showMyWalletData. Each row registers
 * three child areas (choose, activate or close, nickname) that share one click handler. The choose
 * area switches the current card and opens MainActivity on tab 2. The other two areas go through
 * the presenter, whose results come back through toSignPage, toCloseFail and toCloseSuccess. The
 * balance from the wallet data gates switching, activating and buying through checkBalance.
 */
package com.app.shanghai.metro.ui.ticket.hometicket;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.FamilyAccountModel;
import com.app.shanghai.metro.output.FamilyNotifyModel;
import com.app.shanghai.metro.output.FamilyTicketTicketModel;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.EditTextHomeTickDialog;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomeTicketActivity extends BaseActivity implements HomeTicketContract.View {
    private static final String OPEN = HomeTickState.OPEN.getState();
    private static final String CLOSE = HomeTickState.CLOSE.getState();
    private static final String CLOSED = HomeTickState.CLOSED.getState();
    private static final String INACTIVE = HomeTickState.INACTIVE.getState();
    @BindView(R.id.recyList)
    public RecyclerView recyList;
    private BaseQuickAdapter<FamilyAccountModel, BaseViewHolder> adapter;
    @Inject
    public HomeTicketPresenter homeTicketPresenter;
    @BindView(R.id.layEmpty)
    public LinearLayout layEmpty;
    @BindView(R.id.tvBuy1)
    public TextView tvBuy1;
    @BindView(R.id.tvTips)
    public TextView tvTips;
    /**
     * Set in initView and cleared in onDestroy. Any reader must expect null when no instance is
     * alive.
     */
    public static HomeTicketActivity Instance;
    /**
     * Holds the last non-empty balance string from the wallet data. While it is still null,
     * checkBalance lets every action through.
     */
    private String accountBalance;
    private final String cityName = "systemsubw";

    @Override
    public int getContentLayout() {
        return R.layout.activity_home_ticket;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }


    @Override
    public void initView() {
        Instance = this;
        adapter = new BaseQuickAdapter<FamilyAccountModel, BaseViewHolder>(R.layout.item_home_ticket) {
            @Override
            public void convert(final BaseViewHolder helper, final FamilyAccountModel item) {
                // tvTopStatus and layActive are made visible on every bind because the fallback
                // branch hides tvTopStatus. Without this, a recycled row would stay hidden.
                helper.setVisible(R.id.tvTopStatus, true).setVisible(R.id.layActive, true)
                        .setText(R.id.tvCard, String.format(getString(R.string.otherCard), item.qrCodeIndex + ""))
                        .setText(R.id.tvActiveTime, item.activeTime != 0 ? String.format(getString(R.string.activeTime), DateUtils.date2String(item.activeTime, "yyyy-MM-dd")) : "");
                // There are three display cases: OPEN, CLOSE or CLOSED, and every other state, for
                // example INACTIVE.
                if (StringUtils.equals(OPEN, item.qrCodeState)) {
                    helper.setVisible(R.id.tvNickName, true)
                            .setVisible(R.id.tvNickNameIcon, true)
                            .setVisible(R.id.tvStatus, true)
                            .setVisible(R.id.tvActiveTime, true)
                            .setText(R.id.tvStatus, getString(R.string.goclose))
                            .setVisible(R.id.layChoose, true)
                            .setText(R.id.tvMiddleStatus, homeTicketPresenter.getCurrentQrStatusTwo(mContext, item.qrCodeIndex))
                            .setText(R.id.tvTopStatus, homeTicketPresenter.getCurrentQrStatus(mContext, item.qrCodeIndex));
                } else if (StringUtils.equals(CLOSE, item.qrCodeState) || StringUtils.equals(CLOSED, item.qrCodeState)) {
                    // Closed rows hide the nickname, date and choose area. Their top status text
                    // shows hasClose in place of the entry status.
                    helper.setVisible(R.id.tvStatus, true).setVisible(R.id.tvNickName, false).setVisible(R.id.tvNickNameIcon, false).setVisible(R.id.tvActiveTime, false)
                            .setVisible(R.id.layChoose, false)
                            .setText(R.id.tvStatus, getString(R.string.goactivedAgain))
                            .setText(R.id.tvMiddleStatus, homeTicketPresenter.getCurrentQrStatusTwo(mContext, item.qrCodeIndex))
                            .setText(R.id.tvTopStatus, mContext.getString(R.string.hasClose));

                } else {
                    // Rows in any other state also hide the top status text. Only the middle
                    // status and the reactivate label remain.
                    helper.setVisible(R.id.tvStatus, true).setVisible(R.id.tvNickName, false).setVisible(R.id.tvNickNameIcon, false).setVisible(R.id.tvActiveTime, false)
                            .setVisible(R.id.layChoose, false)
                            .setVisible(R.id.tvTopStatus, false)
                            .setText(R.id.tvStatus, getString(R.string.goactivedAgain))
                            .setText(R.id.tvMiddleStatus, homeTicketPresenter.getCurrentQrStatusTwo(mContext, item.qrCodeIndex));
                }
                if (item.qrCodeIndex % 2 == 0) {
                    helper.setBackgroundRes(R.id.ivBgc, R.drawable.bg_home_ticket_two);
                } else {
                    helper.setBackgroundRes(R.id.ivBgc, R.drawable.bg_home_ticket_one);
                }
                if (!TextUtils.isEmpty(item.nickname)) {
                    helper.setText(R.id.tvNickName, item.nickname);
                } else {
                    // An empty nickname shows the setnickName prompt instead of a blank, inviting
                    // the user to tap and name the card.
                    helper.setText(R.id.tvNickName, getString(R.string.setnickName));

                }
                // These ids must be registered here, or onItemChildClick is never called for taps
                // on them.
                helper.addOnClickListener(R.id.layNickName)
                        .addOnClickListener(R.id.layActive).addOnClickListener(R.id.layChoose);
            }

        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final FamilyAccountModel familyAccountModel = (FamilyAccountModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.layChoose:
                        // Switching is refused outright when the current index is 98 or 99 and
                        // dayTickAllIsComplete() is false. The dialog has a single button and the
                        // handler returns without changing anything.
                        if ((AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98 || AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99) && AppUserInfoUitl.getInstance().dayTickAllIsComplete() == false) {
                            new MessageDialog(mActivity, mActivity.getString(R.string.notice), "您正使用日票乘车，请出站后再切换其他扣款方式。", false, null).showDialog().setSureValue("好的");
                            return;
                        }
                        if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 98 || AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == 99) {
                            // With index 98 or 99 but dayTickAllIsComplete() true, a two-button
                            // dialog is shown. The button wired to OnCancelListener carries the
                            // confirm label and performs the switch, while the other button only
                            // closes the dialog.
                            new MessageDialog(mActivity, mActivity.getString(R.string.notice), "您有一张日票已激活，切换扣款方式会产生额外的乘车费用，您是否切换至其他扣款方式？", true, null).showDialog().setCancelValue("确认切换").setSureValue("取消").setOnCancelListener(new MessageDialog.OnCancelListener() {
                                @Override
                                public void OnCancelClick() {
                                    if (checkBalance()) {
                                        // The switch steps run in this order: save page 1, post
                                        // ClickHomeTick, store this card as current, then open
                                        // MainActivity with tabIndex 2. A negative balance stops
                                        // all of them.
                                        AppUserInfoUitl.getInstance().saveCurrentQrPage(1);
                                        EventBus.getDefault().post(new EventManager.ClickHomeTick());
                                        AppUserInfoUitl.getInstance().saveCurrentQrCodeMsg(familyAccountModel.qrCodeIndex, familyAccountModel.nickname);
                                        Intent intent = new Intent(HomeTicketActivity.this, MainActivity.class);
                                        intent.putExtra("tabIndex", 2);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            if (checkBalance()) {
                                AppUserInfoUitl.getInstance().saveCurrentQrPage(1);
                                EventBus.getDefault().post(new EventManager.ClickHomeTick());
                                AppUserInfoUitl.getInstance().saveCurrentQrCodeMsg(familyAccountModel.qrCodeIndex, familyAccountModel.nickname);
                                Intent intent = new Intent(HomeTicketActivity.this, MainActivity.class);
                                intent.putExtra("tabIndex", 2);
                                startActivity(intent);
                            }
                        }

                        break;
                    case R.id.layActive:
                        // A row that is not OPEN is reactivated by requesting sign data for its
                        // own index, subject to the balance check. The return keeps it out of the
                        // close path below.
                        if (!StringUtils.equals(familyAccountModel.qrCodeState, OPEN)) {
                            if (checkBalance()) {
                                homeTicketPresenter.getSignData(familyAccountModel.qrCodeIndex);
                            }
                            return;
                        }
                        // An OPEN row may only be closed if the presenter allows it. In that case
                        // closeFamily runs after confirmation. Otherwise a one-button dialog shows
                        // the closetips text.
                        if (homeTicketPresenter.checkCanCloseFuKa(familyAccountModel.qrCodeIndex)) {
                            new MessageDialog(context(), getString(R.string.notice), getString(R.string.closetips1), true, new MessageDialog.OnSelectListener() {
                                @Override
                                public void OnSureClick() {
                                    homeTicketPresenter.closeFamily(familyAccountModel.qrCodeIndex);
                                }
                            }).showDialog().setCancelValue(getString(R.string.ithink));
                        } else {
                            new MessageDialog(context(), getString(R.string.notice), getString(R.string.closetips), false, null).showDialog();
                        }
                        break;
                    case R.id.layNickName:
                        // view is the tapped layNickName container, so this finds the nickname
                        // TextView inside that same row.
                        final TextView tvNicName = view.findViewById(R.id.tvNickName);
                        if (StringUtils.equals(familyAccountModel.qrCodeState, OPEN)) {
                            new EditTextHomeTickDialog(HomeTicketActivity.this.context(), getString(R.string.update_nick_name), "", true, new EditTextHomeTickDialog.OnSelectListener() {
                                @Override
                                public void OnSureClick(String tag) {
                                    // The stored nickname for the current card, the row text,
                                    // model and presenter update happen only for non-blank input.
                                    if (!TextUtils.isEmpty(tag.trim())) {
                                        // The stored nickname of the current card is only updated
                                        // when the edited row is that current card. Other rows
                                        // change only locally and through the presenter.
                                        if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() == familyAccountModel.qrCodeIndex) {
                                            AppUserInfoUitl.getInstance().saveCardNickName(tag);
                                        }
                                        // The untrimmed input is what gets stored, because trim()
                                        // only decides blankness. For example, " Ann " is saved
                                        // with its spaces.
                                        tvNicName.setText(tag);
                                        familyAccountModel.nickname = tag;
                                        homeTicketPresenter.changeNickName(familyAccountModel.qrCodeIndex, tag);
                                    }
                                }
                            }).show();
                        }

                        break;
                }
            }
        });
        recyList.setLayoutManager(new LinearLayoutManager(this));
        recyList.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list and wallet are reloaded on every resume, so returning from the sign or confirm
        // screens shows fresh states and balance.
        homeTicketPresenter.getFamilyTicketList();
        homeTicketPresenter.initMyWalletData(null);

    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.peervote));
    }


    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so callbacks triggered later from
        // onResume have a view to reach.
        homeTicketPresenter.attachView(this);
        return homeTicketPresenter;
    }

    @Override
    public void initData() {
    }

    @Override
    public void showFamilyList(FamilyTicketTicketModel familyTicketTicketModel) {
        // A null list changes nothing, including the buy buttons. An empty list clears the rows
        // and shows the empty view.
        if (familyTicketTicketModel.familyTicketList != null) {
            if (familyTicketTicketModel.familyTicketList.size() == 0) {
                adapter.setNewData(familyTicketTicketModel.familyTicketList);
                layEmpty.setVisibility(View.VISIBLE);
            } else {
                adapter.setNewData(familyTicketTicketModel.familyTicketList);
                layEmpty.setVisibility(View.GONE);
            }
            // Only exact equality with limit hides the buy button and shows the tip. For example,
            // a count of 3 with a limit of 3 shows the tip, while a count of 2 with a limit of 3
            // shows tvBuy1.
            if (familyTicketTicketModel.familyTicketCount == familyTicketTicketModel.limit) {
                tvBuy1.setVisibility(View.GONE);
                tvTips.setVisibility(View.VISIBLE);
            } else {
                tvBuy1.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMyWalletData(MetroPayAccountInfo data) {
        // A failure here, including null data, is swallowed and leaves the previously stored
        // balance in place.
        try {
            if (!StringUtils.isEmpty(data.accountBalance)) {
                accountBalance = data.accountBalance;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns true when no balance is known or the balance is zero or positive. A negative value
     * such as "-5.00" shows a dialog offering to open recharge and returns false, which stops the
     * caller's action.
     */
    public boolean checkBalance() {
        if (!TextUtils.isEmpty(accountBalance)) {
            Double balnce = Double.valueOf(accountBalance);
            if (balnce < 0) {
                new MessageDialog(this, getString(R.string.notice), "", true, new MessageDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick() {
                        NavigateManager.startBalanceRechargeAct(HomeTicketActivity.this, "0");
                    }
                }).showDialog().setCancelValue(getString(R.string.no_deal)).setSureValue(getString(R.string.repayment_go_pay)).setMsgValueNoHtml(getString(R.string.no_family_tips1));
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.tvBuy, R.id.tvBuy1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBuy:
            case R.id.tvBuy1:
                if (checkBalance()) {
                    // The new card's index is the row count plus one. For example, with two rows
                    // shown it requests sign data for index 3.
                    homeTicketPresenter.getSignData(adapter.getData().size() + 1);
                }
                break;
        }
    }

    @Override
    public void onError(String errorMsg) {
        showMsg(errorMsg);
    }

    @Override
    public void toSignPage(FamilyNotifyModel familyNotifyModel) {
        NavigateManager.startHomeTickSureAct(this, familyNotifyModel);
    }

    @Override
    public void toCloseFail() {
        // A failed close goes to the same confirm screen as signing, told only that the state is
        // CLOSEFAIL.
        FamilyNotifyModel familyNotifyModel = new FamilyNotifyModel();
        familyNotifyModel.qrCodeState = HomeTickState.CLOSEFAIL.getState();
        NavigateManager.startHomeTickSureAct(this, familyNotifyModel);
    }

    @Override
    public void toCloseSuccess() {
        // Counts the OPEN rows in the list as last shown, before any reload. A count of 1 means
        // the card just closed was the only open one, which sets isLastHome.
        List<FamilyAccountModel> familyAccountModelList = adapter.getData();
        int openCount = 0;
        if (familyAccountModelList != null) {
            for (FamilyAccountModel familyAccountModel : familyAccountModelList) {
                if (StringUtils.equals(familyAccountModel.qrCodeState, OPEN)) {
                    openCount++;
                }
            }
        }
        FamilyNotifyModel familyNotifyModel = new FamilyNotifyModel();
        familyNotifyModel.qrCodeState = CLOSE;
        if (openCount == 1) {
            familyNotifyModel.isLastHome = true;
        }
        NavigateManager.startHomeTickSureAct(this, familyNotifyModel);

    }

    @Override
    public void onDestroy() {
        // Instance is cleared before the base teardown, so nothing reaches this activity through
        // the static reference once destruction starts.
        Instance = null;
        super.onDestroy();
    }
}
