/*
 * Activity that shows the family QR-code accounts as a list of cards and lets the user pick which
 * one becomes current. The presenter is injected in initInjector and attached in setPresenter, and
 * a fresh list request goes out on every onResume. Each row is styled by its qrCodeIndex, and a
 * tap stores that index and nickname before opening MainActivity on tab 2. The presenter reports
 * back through the view callbacks, which open the confirmation screen with a sign, close-success
 * or close-fail model, or show an error message.
 */
package com.app.shanghai.metro.ui.ticket.hometicket;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;

import javax.inject.Inject;

public class HomeTicketSwitchActivity extends BaseActivity implements HomeTicketContract.View {
    /**
     * Set in initView and cleared in onDestroy, so it refers to this activity only between those
     * two calls and is null otherwise.
     */
    public static HomeTicketSwitchActivity Instance;
    /**
     * State strings are read once from HomeTickState. CLOSE is put on the model built in
     * toCloseSuccess.
     */
    private static final String OPEN = HomeTickState.OPEN.getState();
    private static final String CLOSE = HomeTickState.CLOSE.getState();
    private static final String INACTIVE = HomeTickState.INACTIVE.getState();

    @Inject
    public HomeTicketPresenter homeTicketPresenter;

    @BindView(R.id.recyList)
    public RecyclerView recyList;
    @BindView(R.id.tvTips)
    public TextView tvTips;
    /**
     * Kept in a field so the row-styling code and the click listener share one adapter, built in
     * initView.
     */
    private BaseQuickAdapter<FamilyAccountModel, BaseViewHolder> adapter;

    private final String cityName = "systemsubw";
    private final String qrFileDirPath = "systemsubw" + File.separator;

    @Override
    public int getContentLayout() {
        return R.layout.activity_home_ticket;
    }

    @Override
    public void initInjector() {
        // This must run before setPresenter, because setPresenter calls attachView on the injected
        // presenter.
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.peervoteCard));
        // The right-hand action bar button opens the screen started by
        // NavigateManager.startHomeTickAct.
        setActivityRight(getString(R.string.setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.startHomeTickAct(HomeTicketSwitchActivity.this);
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        homeTicketPresenter.attachView(this);
        return homeTicketPresenter;
    }

    @Override
    public void initView() {
        Instance = this;
        (adapter = new BaseQuickAdapter<FamilyAccountModel, BaseViewHolder>(R.layout.item_home_ticket) {
            @Override
            public void convert(BaseViewHolder holder, FamilyAccountModel item) {
                // Rows are styled by qrCodeIndex. Index 0 is the main card, which hides the
                // nickname and clears the active date. An odd index uses the first alternate
                // background, so index 3 gives 3 % 2 == 1 and a card label formatted with "3".
                // Index 2 falls to the else branch. A negative odd index also lands in the else
                // branch, because -1 % 2 is -1 in Java.
                if (item.qrCodeIndex == 0) {
                    //主码
                    holder.setBackgroundRes(R.id.flback, R.drawable.bg_home_ticket_main)
                            .setText(R.id.tvCard, getString(R.string.mainCard))
                            .setVisible(R.id.tvNickName, false)
                            .setVisible(R.id.tvNickNameIcon, false)
                            .setText(R.id.tvActiveTime, "");
                } else if (item.qrCodeIndex % 2 == 1) {
                    holder.setBackgroundRes(R.id.flback, R.drawable.bg_home_ticket_one)
                            .setText(R.id.tvCard, String.format(getString(R.string.otherCard), item.qrCodeIndex + ""))
                            .setText(R.id.tvActiveTime, item.activeTime == 0 ? "" :
                                    String.format(getString(R.string.activeTime),
                                            DateUtils.date2String(item.activeTime, "yyyy-MM-dd")))
                            .setVisible(R.id.tvNickName, true)
                            .setVisible(R.id.tvNickNameIcon, false);
                } else {
                    holder.setBackgroundRes(R.id.flback, R.drawable.bg_home_ticket_two)
                            .setText(R.id.tvCard, String.format(getString(R.string.otherCard), item.qrCodeIndex + ""))
                            .setText(R.id.tvActiveTime, item.activeTime == 0 ? "" :
                                    String.format(getString(R.string.activeTime),
                                            DateUtils.date2String(item.activeTime, "yyyy-MM-dd")))
                            .setVisible(R.id.tvNickName, true)
                            .setVisible(R.id.tvNickNameIcon, false);
                }
                // Both status lines come from the presenter for this index and are set for every
                // row, including the main card.
                holder.setText(R.id.tvTopStatus, homeTicketPresenter.getCurrentQrStatus(mContext,  item.qrCodeIndex))
                        .setText(R.id.tvStatus, homeTicketPresenter.getCurrentQrStatusTwo(mContext,  item.qrCodeIndex));
                // The empty branch matters because view holders are recycled. Without it, a row
                // whose nickname is null or empty could keep the nickname of an earlier item.
                if (!TextUtils.isEmpty(item.nickname)) {
                    holder.setText(R.id.tvNickName, item.nickname);
                } else {
                    holder.setText(R.id.tvNickName, "");
                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FamilyAccountModel item = (FamilyAccountModel) adapter.getItem(position);
                // The chosen index and nickname are saved before MainActivity starts, so that
                // screen can read the new current code when it opens.
                AppUserInfoUitl.getInstance().saveCurrentQrCodeMsg(item.qrCodeIndex, item.nickname);
                Intent intent = new Intent(HomeTicketSwitchActivity.this, MainActivity.class);
                intent.putExtra("tabIndex", 2);
                startActivity(intent);
            }
        });
        recyList.setLayoutManager(new LinearLayoutManager(this));
        // The transparent drawable is used as a spacer between cards.
        recyList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg_15dp)));
        recyList.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        Instance = null;
        super.onDestroy();
    }

    @Override
    public void initData() {
    }

    @Override
    public void toSignPage(FamilyNotifyModel model) {
        NavigateManager.startHomeTickSureAct(HomeTicketSwitchActivity.this, model);
    }

    @Override
    public void toCloseSuccess() {
        // The close-success result sets only qrCodeState to CLOSE and reuses the confirmation
        // screen that toSignPage opens. toCloseFail does the same with the CLOSEFAIL state.
        FamilyNotifyModel familyNotifyModel = new FamilyNotifyModel();
        familyNotifyModel.qrCodeState = CLOSE;
        NavigateManager.startHomeTickSureAct(HomeTicketSwitchActivity.this, familyNotifyModel);
    }

    @Override
    public void toCloseFail() {
        FamilyNotifyModel familyNotifyModel = new FamilyNotifyModel();
        familyNotifyModel.qrCodeState = HomeTickState.CLOSEFAIL.getState();
        NavigateManager.startHomeTickSureAct(HomeTicketSwitchActivity.this, familyNotifyModel);
    }

    @Override
    public void showFamilyList(FamilyTicketTicketModel familyTicketResponse) {
    }

    @Override
    public void showMyWalletData(MetroPayAccountInfo info) {
    }

    @Override
    public void onError(String message) {
        // Presenter errors are shown to the user as a message.
        showMsg(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again on every resume, so returning from the settings or
        // confirmation screens refreshes the card statuses.
        homeTicketPresenter.getFamilyTicketList();
    }

}
