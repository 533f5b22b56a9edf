/*
 * Shows a user's day tickets in two lists, activated ones and ones still waiting to be activated,
 * and lets the user activate, ride with or inspect each ticket. Each time the fragment is shown it
 * asks DayTicketPresenter for the record list, and showTickRecordList fills both adapters and
 * toggles the tips, empty view and buy buttons. Activating goes through several checks and a
 * confirm dialog before mPresenter.active runs, and a successful activation reloads the list.
 * Riding with an activated ticket stores its accountToken in AppUserInfoUitl under index 98 or 99
 * and opens MainActivity on tab 2.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.DayTicketRecordListRsp;
import com.app.shanghai.metro.output.DayTicketRecordModel;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class DayTicketEffectiveFragment extends BaseFragment implements DayTicketContract.View {

    @BindView(R.id.recyCanUse)
    public RecyclerView recyCanUse;
    @BindView(R.id.recyNoActive)
    public RecyclerView recyNoActive;
    @BindView(R.id.layEmpty)
    public LinearLayout layEmpty;
    @BindView(R.id.layCanUse)
    public LinearLayout layCanUse;
    @BindView(R.id.tvActiveTips)
    public TextView tvActiveTips;
    @BindView(R.id.tvCanUseTips)
    public TextView tvCanUseTips;
    @BindView(R.id.tvBuy)
    public TextView tvBuy;
    @BindView(R.id.tvBuy2)
    public TextView tvBuy2;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    /**
     * Adapter for activated tickets; its row count also blocks activating another ticket and is
     * passed to the detail screen as useSize.
     */
    private BaseQuickAdapter<DayTicketRecordModel, BaseViewHolder> mCanUseAdapter;
    private BaseQuickAdapter<DayTicketRecordModel, BaseViewHolder> mCanActiveAdapter;
    /**
     * Page sent with every list request and activation; it starts at 1.
     */
    private int pageNo = 1;
    /**
     * Ticket code from the arguments; it is sent to the server and picks the QR slot, with "01"
     * giving 98 and "03" giving 99.
     */
    private String code;
    private String payType;
    /**
     * Only when this is true and the server response has status true are the buy buttons shown.
     */
    private boolean hasBuy;

    /**
     * Filled by initInjector through DataServiceComponent and attached to this view in
     * setPresenter.
     */
    @Inject
    public DayTicketPresenter mPresenter;

    /**
     * The arguments go into fields and into the fragment arguments, and getBundle reads them back,
     * so code, payType and hasBuy survive the fragment being recreated.
     */
    public static DayTicketEffectiveFragment newInstance(String code, String payType, boolean hasBuy) {
        DayTicketEffectiveFragment dayTicketFragment = new DayTicketEffectiveFragment();
        dayTicketFragment.code = code;
        dayTicketFragment.payType = payType;
        dayTicketFragment.hasBuy = hasBuy;
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putString("payType", payType);
        args.putBoolean("hasBuy", hasBuy);
        dayTicketFragment.setArguments(args);
        return dayTicketFragment;
    }

    @Override
    public void getBundle(Bundle bundle) {
        code = bundle.getString("code");
        payType = bundle.getString("payType");
        hasBuy = bundle.getBoolean("hasBuy");
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_day_tick_effective;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View contentView) {
        // Rows for activated tickets show the validity end time with a ride action, and both
        // layActive and tvCheckDetail send clicks to the child-click listener.
        mCanUseAdapter = new BaseQuickAdapter<DayTicketRecordModel, BaseViewHolder>(R.layout.item_tick_card) {
            @Override
            public void convert(BaseViewHolder holder, DayTicketRecordModel item) {
                ImageView ivBgc = holder.getView(R.id.ivBgc);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBgc.getLayoutParams();
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 40);
                // The card image keeps a 2.68 width-to-height ratio plus a 10 dp margin; with a
                // 1080 screen width where dp2px gives 120 for 40 and 30 for 10, width is 960, 960
                // / 2.68 truncates to 358, and height becomes 388.
                int i = (int) (width / 2.68);
                int height = i + DimenUtils.dp2px(mContext, 10);
                layoutParams.height = height;
                layoutParams.width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 40);
                ivBgc.setLayoutParams(layoutParams);
                Glide.with(mContext).load(item.imgUrl).error(R.drawable.ic_day_card_bg).into(ivBgc);
                holder.setText(R.id.tvName, item.cardName).setText(R.id.tvIdentification, item.accountToken).setText(R.id.tvTime, String.format(getString(R.string.validuntil), DateUtils.date2String(item.validityTimeEnd, "yyyy-MM-dd HH:mm:ss")))
                        .setText(R.id.tvStatus, getString(R.string.noIn)).setText(R.id.tvDo, getString(R.string.go_ride)).addOnClickListener(R.id.tvCheckDetail).addOnClickListener(R.id.layActive);
            }
        };


        // Rows for tickets not yet activated use the same layout and sizing but show the purchase
        // time and an activate action.
        mCanActiveAdapter = new BaseQuickAdapter<DayTicketRecordModel, BaseViewHolder>(R.layout.item_tick_card) {
            @Override
            public void convert(BaseViewHolder holder, DayTicketRecordModel item) {
                ImageView ivBgc = holder.getView(R.id.ivBgc);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBgc.getLayoutParams();
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 40);
                int i = (int) (width / 2.68);
                int height = i + DimenUtils.dp2px(mContext, 10);
                layoutParams.height = height;
                layoutParams.width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 40);
                ivBgc.setLayoutParams(layoutParams);
                Glide.with(mContext).load(item.imgUrl).error(R.drawable.ic_day_card_bg).into(ivBgc);
                holder.setText(R.id.tvName, item.cardName).setText(R.id.tvIdentification, item.accountToken).setText(R.id.tvTime, String.format(getString(R.string.buyuntil), DateUtils.date2String(item.createTime, "yyyy-MM-dd HH:mm:ss")))
                        .setText(R.id.tvStatus, getString(R.string.noactived)).setText(R.id.tvDo, getString(R.string.goactived)).addOnClickListener(R.id.layActive).addOnClickListener(R.id.tvCheckDetail);
            }
        };
        // For a pending ticket, layActive starts activation and tvCheckDetail opens the detail
        // screen.
        mCanActiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DayTicketRecordModel item = (DayTicketRecordModel) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.layActive:
                        // Activation is refused while any ticket is already activated, so at most
                        // one is active from this screen.
                        if (mCanUseAdapter.getData().size() > 0) {
                            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.activeDayTickTips), false, null).show();
                            return;
                        }

                        // Activation also stops while the last normal ride is still marked as
                        // entered; checkCompletTravel shows its own dialog in that case.
                        if (!checkCompletTravel()) {
                            return;
                        }
                            String message = "";
                            // The two branches differ only in the message template, Tips2 when
                            // dayTickIsComplete is true and Tips4 otherwise; both insert the same
                            // card name and hours.
                            boolean isComplete = mPresenter.dayTickIsComplete();
                            String timeNum = "24";
                            if (!isComplete) {
                                // cardType "01" gives "24" hours and any other value gives "72".
                                timeNum=StringUtils.equals(item.cardType, "01")?"24":"72";
                                String cardName;
                                // An empty cardName falls back to a one-day or three-day label
                                // chosen by the same cardType test.
                                if (!StringUtils.isEmpty(item.cardName)) {
                                    cardName = item.cardName;
                                } else {
                                    cardName = StringUtils.equals(item.cardType, "01") ? getString(R.string.Onedayticket) : getString(R.string.threedayticket);
                                }
                                message = String.format(getString(R.string.activeDayTickTips4), cardName, timeNum);
                            } else {
                                timeNum=StringUtils.equals(item.cardType, "01")?"24":"72";
                                String cardName;
                                if (!StringUtils.isEmpty(item.cardName)) {
                                    cardName = item.cardName;
                                } else {
                                    cardName = StringUtils.equals(item.cardType, "01") ? getString(R.string.Onedayticket) : getString(R.string.threedayticket);
                                }

                                    message = String.format(getString(R.string.activeDayTickTips2), cardName, timeNum);
                            }
                            new MessageDialog(mActivity, getString(R.string.notice), message, true,
                                    new MessageDialog.OnSelectListener() {
                                        @Override
                                        public void OnSureClick() {
                                            // Activation is sent with the fragment's code, not the
                                            // ticket's cardType, and on success the presenter
                                            // stores the token and reloads the list.
                                            mPresenter.active(item, code, pageNo, true);
                                        }
                                    }).showDialog().setCancelValue(getString(R.string.ithink)).setSureValue(getString(R.string.Immediately_active));

                        break;
                    case R.id.tvCheckDetail:
                        // The detail screen gets the current number of activated tickets and the
                        // fragment's code with the item.
                        item.useSize = mCanUseAdapter.getData().size();
                        item.code = code;
                        NavigateManager.startOneDayTicketsDetailAct(mActivity, item);
                        break;
                }
            }
        });


        mCanUseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DayTicketRecordModel item = (DayTicketRecordModel) adapter.getData().get(position);
                // Set before the switch, so the QR slot chosen below depends on the fragment's
                // code.
                item.code = code;
                switch (view.getId()) {
                    case R.id.tvCheckDetail:
                        NavigateManager.startOneDayTicketsDetailAct(mActivity, item);
                        break;
                    case R.id.layActive:
                        // Switching to a day ticket is blocked unless the current QR index is
                        // already 98 or 99 or tickAllIsComplete returns true; the dialog has no
                        // follow-up action.
                        if (AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() != 98 &&
                                AppUserInfoUitl.getInstance().getCurrentQrCodeIndex() != 99 &&
                                !AppUserInfoUitl.getInstance().tickAllIsComplete()) {
                            new MessageDialog(mActivity, mActivity.getString(R.string.notice), "您正使用单人票/同行票乘车，请出站后再切换其他扣款方式。", false, null).showDialog().setSureValue("好的");
                            return;
                        }
                        // Codes other than "01" and "03" save no token but still open the main
                        // screen.
                        if (StringUtils.equals(item.code, "01")) {
                            AppUserInfoUitl.getInstance().saveDayTickQrCode(98, item.accountToken);
                        } else if (StringUtils.equals(item.code, "03")) {
                            AppUserInfoUitl.getInstance().saveDayTickQrCode(99, item.accountToken);
                        }
                        // The QR page is reset to 0 before MainActivity opens on tab index 2.
                        AppUserInfoUitl.getInstance().saveCurrentQrPage(0);
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        intent.putExtra("tabIndex", 2);
                        startActivity(intent);
                        break;
                }
            }
        });
        recyCanUse.setAdapter(mCanUseAdapter);
        recyNoActive.setAdapter(mCanActiveAdapter);
        recyCanUse.setLayoutManager(new LinearLayoutManager(mActivity));
        recyNoActive.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Returns false after showing a notice when RidingRecordDao reports the last normal ride as
     * entered, and true otherwise.
     */
    public boolean checkCompletTravel(){
        if (RidingRecordDao.checkLastNormalIsIn(mActivity)){
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.activeDayTickTips1), false, null).showDialog().setSureValue(getString(R.string.i_know));
            return  false;
        }
        return  true;
    }

    @Override
    public void initData() {

    }

    /**
     * Reloads the list on every call, whether it reports the fragment as visible or hidden, always
     * with the progress dialog.
     */
    @Override
    public void fragmentShow(boolean isVisibleToUser) {
        super.fragmentShow(isVisibleToUser);
        mPresenter.getTicketRecordList(code, pageNo, true);
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached here before the presenter is returned, so server callbacks can
        // reach this fragment.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String errorMsg) {
        showMsg(errorMsg);
    }


    /**
     * Called by the presenter when activation fails with server code "3515".
     */
    @Override
    public void showActiveMoreOne() {

        new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.activeDayTickTips), false, null).showDialog().setSureValue(getString(R.string.i_know));

    }

    @Override
    public void showTickRecordList(DayTicketRecordListRsp data) {
        // Both buy buttons are visible only when status is true and hasBuy is true; in every other
        // case both are hidden.
        if (data.status) {
            if (!hasBuy) {
                tvBuy2.setVisibility(View.GONE);
                tvBuy.setVisibility(View.GONE);
            } else {
                tvBuy.setVisibility(View.VISIBLE);
                tvBuy2.setVisibility(View.VISIBLE);
            }
        } else {
            tvBuy.setVisibility(View.GONE);
            tvBuy2.setVisibility(View.GONE);
        }

        // An empty list is replaced with a new empty ArrayList so rows from an earlier load are
        // cleared.
        if (data.suspending.size() > 0) {
            mCanActiveAdapter.setNewData(data.suspending);
            layCanUse.setVisibility(View.VISIBLE);
            tvActiveTips.setVisibility(View.GONE);
        } else {
            tvActiveTips.setVisibility(View.VISIBLE);
            mCanActiveAdapter.setNewData(new ArrayList<>());
        }
        // Shows the pending count, for example "0" when suspending is empty.
        tvCount.setText(data.suspending.size() + "");
        if (data.acticed.size() > 0) {
            mCanUseAdapter.setNewData(data.acticed);
            layCanUse.setVisibility(View.VISIBLE);
            tvCanUseTips.setVisibility(View.GONE);
        } else {
            tvCanUseTips.setVisibility(View.VISIBLE);
            mCanUseAdapter.setNewData(new ArrayList<>());
        }

        // The empty view appears only when both adapters end up with no rows.
        if (mCanActiveAdapter.getData().size() == 0 && mCanUseAdapter.getData().size() == 0) {
            layEmpty.setVisibility(View.VISIBLE);
        } else {
            layEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * Both buy buttons open the same purchase screen with code and payType.
     */
    @OnClick({R.id.tvBuy, R.id.tvBuy2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBuy:
            case R.id.tvBuy2:
                NavigateManager.startDayTicketDetailAct(mActivity, code, payType);
                break;
        }
    }
}
