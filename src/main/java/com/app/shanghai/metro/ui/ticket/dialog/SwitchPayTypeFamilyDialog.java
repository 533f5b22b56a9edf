/*
 * Shows the user's family ticket cards in a full-screen, transparent dialog so one can be chosen
 * as the current payment card. onCreate inflates the layout and then initViews finds the views,
 * wires the clicks and builds the row adapter. update only reaches the adapter once onCreate has
 * built it. It also closes the dialog when given an empty list. Tapping a row stores that card's
 * qrCodeIndex and nickname as current, calls the listener and dismisses. Each OPEN row asks
 * SHQRCode128.getCardStatus for its entry status, keyed by the user's mobile number plus the card
 * index.
 */
package com.app.shanghai.metro.ui.ticket.dialog;

import app.metro.tracking.util.LogStrings;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseView;
import com.app.shanghai.metro.output.FamilyAccountModel;
import com.app.shanghai.metro.ui.ticket.hometicket.HomeTickState;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvono.library.SHQRCode128;

import java.util.List;

public class SwitchPayTypeFamilyDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private RecyclerView recyView;
    private List<FamilyAccountModel> familyTicketList;
    private BaseQuickAdapter<FamilyAccountModel, BaseViewHolder> adapter;
    private TextView tvSet;
    /**
     * Passed as the first argument to every SHQRCode128.getCardStatus lookup in this dialog.
     */
    private final String cityName = "systemsubw";
    private BaseView baseView;
    private static final String OPEN = HomeTickState.OPEN.getState();
    private static final String CLOSE = HomeTickState.CLOSE.getState();
    private static final String INACTIVE = HomeTickState.INACTIVE.getState();
    private View viewClose;
    private ImageView ivClose;
    /**
     * Optional callback. The row click checks it for null, so passing null only skips the
     * notification.
     */
    private onChangeFuKaListener onChangeFuKaListener;

    public SwitchPayTypeFamilyDialog(Context context, onChangeFuKaListener onChangeFuKaListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.onChangeFuKaListener = onChangeFuKaListener;
    }

    /**
     * Must run after setContentView, because every findViewById here reads the inflated dialog
     * layout. onCreate keeps that order.
     */
    private void initViews() {
        ivClose = findViewById(R.id.ivClose);
        viewClose = findViewById(R.id.viewClose);
        recyView = findViewById(R.id.recyView);
        tvSet = findViewById(R.id.tvSet);
        tvSet.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        viewClose.setOnClickListener(this);
        adapter = new BaseQuickAdapter<FamilyAccountModel, BaseViewHolder>(R.layout.item_home_ticket_switch) {
            @Override
            public void convert(BaseViewHolder helper, FamilyAccountModel item) {
                // The card label is filled from qrCodeIndex. An activeTime of 0 leaves the date
                // text blank instead of formatting the epoch.
                helper.setVisible(R.id.tvTopStatus, true)
                        .setText(R.id.tvCard, String.format(mContext.getResources().getString(R.string.otherCard), item.qrCodeIndex + ""))
                        .setText(R.id.tvActiveTime, item.activeTime != 0 ? String.format(mContext.getResources().getString(R.string.activeTime), DateUtils.date2String(item.activeTime, "yyyy-MM-dd")) : "");
                // Only OPEN rows get the choose area and the in/out status text; rows in other
                // states have the choose area hidden and the status text cleared.
                if (StringUtils.equals(OPEN, item.qrCodeState)) {
                    helper.setVisible(R.id.tvNickName, true)
                            .setVisible(R.id.tvActiveTime, true)
                            .setVisible(R.id.layChoose, true)
                            .setText(R.id.tvMiddleStatus, getCurrentQrStatusTwo(mContext, item.qrCodeIndex))
                            .setText(R.id.tvTopStatus, getCurrentQrStatus(mContext, item.qrCodeIndex));
                } else {
                    helper.setVisible(R.id.layChoose, false)
                            .setText(R.id.tvMiddleStatus, "")
                            .setText(R.id.tvTopStatus, "");
                }
                // Alternates the row background by index parity, so index 2 gets the "two"
                // drawable and index 3 gets the "one" drawable.
                if (item.qrCodeIndex % 2 == 0) {
                    helper.setBackgroundRes(R.id.ivBgc, R.drawable.bg_home_ticket_switch_two);
                } else {
                    helper.setBackgroundRes(R.id.ivBgc, R.drawable.bg_home_ticket_switch_one);
                }
                // A missing nickname is written as an empty string rather than skipped, so a
                // recycled row does not keep the previous card's name.
                if (!TextUtils.isEmpty(item.nickname)) {
                    helper.setText(R.id.tvNickName, item.nickname);
                } else {
                    helper.setText(R.id.tvNickName, "");
                }

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FamilyAccountModel familyAccountModel = (FamilyAccountModel) adapter.getData().get(position);
                // The selection is saved before the listener fires, so the listener can read the
                // newly stored current card.
                AppUserInfoUitl.getInstance().saveCurrentQrCodeMsg(familyAccountModel.qrCodeIndex, familyAccountModel.nickname);
                if (onChangeFuKaListener != null) {
                    onChangeFuKaListener.onChangeFuKaListener();
                }
                dismiss();
            }
        });
        recyView.setLayoutManager(new LinearLayoutManager(context));
        recyView.setAdapter(adapter);

    }

    /**
     * Builds the status key from the mobile number, with the card index appended for any index
     * other than 0 (index 2 appends "2"). A getCardStatus result of -1 or 0 gives the noIn text
     * and any other value gives hasIn.
     */
    public String getCurrentQrStatus(Context context, int qrCodeIndex) {
        int imagePicUsedResult;
        if (qrCodeIndex == 0) {
            imagePicUsedResult = SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile());
        } else {
            imagePicUsedResult = SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile() + qrCodeIndex);
        }
        if (imagePicUsedResult == -1 || imagePicUsedResult == 0) {
            return context.getString(R.string.noIn);
        } else {
            return context.getString(R.string.hasIn);
        }
    }

    /**
     * Uses the same lookup as getCurrentQrStatus but maps the result to the scanin text (for -1 or
     * 0) or the scanout text (otherwise).
     */
    public String getCurrentQrStatusTwo(Context context, int qrCodeIndex) {
        int imagePicUsedResult;
        if (qrCodeIndex == 0) {
            imagePicUsedResult = SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile());
        } else {
            imagePicUsedResult = SHQRCode128.getCardStatus(cityName, getMetroPayType(), AppUserInfoUitl.getInstance().getMobile() + qrCodeIndex);
        }

        if (imagePicUsedResult == -1 || imagePicUsedResult == 0) {
            return context.getString(R.string.scanin);
        } else {
            return context.getString(R.string.scanout);
        }
    }

    /**
     * 获取扣款方式类型：1 metropay，2 wechatmetropay，3 unionmetropay，默认 1
     */
    public int getMetroPayType() {
        // The checks run in this order and the first match wins, so if several types report true,
        // 1 takes precedence over 2 and 2 over 3.
        if (LogStrings.isMetroPayType("metropay")) {
            return 1;
        } else if (LogStrings.isMetroPayType("wechatmetropay")) {
            return 2;
        } else if (LogStrings.isMetroPayType("unionmetropay")) {
            return 3;
        } else {
            return 1;
        }
    }


    @Override
    public void onClick(View v) {
        // tvSet opens the home ticket screen and leaves this dialog showing. The background area
        // and the close icon both dismiss it.
        switch (v.getId()) {
            case R.id.tvSet:
                NavigateManager.startHomeTickAct(context);
                break;
            case R.id.viewClose:
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_switch_paytype_family, null));
        // A transparent background plus a MATCH_PARENT window lets the layout's own background and
        // viewClose area cover the whole screen.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        initViews();
    }

    public void update(List<FamilyAccountModel> familyTicketList) {
        this.familyTicketList = familyTicketList;
        if (adapter != null)
            adapter.setNewData(familyTicketList);
        // A null list leaves the dialog open and the adapter receives null. Only a non-null empty
        // list dismisses it.
        if (familyTicketList != null && familyTicketList.size() == 0) {
            dismiss();
        }
    }

    /**
     * Implemented by the caller to react after the current card has been switched and saved.
     */
    public interface onChangeFuKaListener {
        void onChangeFuKaListener();
    }
}
