/*
 * Shows one day ticket record, passed in through the launching intent, and lets the user refund,
 * activate or use it. initView reads the record, sizes the card image and picks the bottom buttons
 * from the record's ticketState. initData asks the injected presenter for details, which come back
 * through showDetail to fill the labels and the consumption list. Button clicks run checks and
 * confirmation dialogs before calling the presenter's refund or active, whose results come back
 * through finishAct, closePage or showActiveMoreOne. Every action reads dayTicketRecordModel,
 * which only initView sets.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.detail;

import app.metro.tracking.util.LogStrings;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.DayTicketDetailFlowModel;
import com.app.shanghai.metro.output.DayTicketDetailRsp;
import com.app.shanghai.metro.output.DayTicketRecordModel;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.mine.wallet.ticketcard.TickCardStatus;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

public class OneDayTicketsDetailActivity extends BaseActivity implements OneDayTicketsDetailContact.View {

    @BindView(R.id.tv_one_day)
    public TextView tv_one_day;
    @BindView(R.id.ivBgc)
    public ImageView ivBgc;
    @BindView(R.id.tv_status)
    public TextView tv_status;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_card_tag)
    public TextView tv_card_tag;
    @BindView(R.id.tv_card_tips)
    public TextView tv_card_tips;
    @BindView(R.id.tv_ticket_info)
    public TextView tv_ticket_info;
    @BindView(R.id.tv_ticket_info1)
    public TextView tv_ticket_info1;
    @BindView(R.id.tv_ticket_info2)
    public TextView tv_ticket_info2;
    @BindView(R.id.tv_ticket_info3)
    public TextView tv_ticket_info3;
    @BindView(R.id.tv_total_prices)
    public TextView tv_total_prices;
    @BindView(R.id.tv_riding_num)
    public TextView tv_riding_num;
    @BindView(R.id.tv_no_consumption)
    public TextView tv_no_consumption;
    @BindView(R.id.recycler_consumption_detail)
    public RecyclerView recycler_consumption_detail;
    /**
     * Built in initView with the row layout and filled in showDetail once the detail response
     * arrives.
     */
    public BaseQuickAdapter<DayTicketDetailFlowModel,BaseViewHolder> detailAdapter;
    @BindView(R.id.tvUseTips)
    public TextView tvUseTips;
    @Inject
    public OneDayTicketsDetailPresenter mPresenter;
    /**
     * Record taken from the intent extra; its code, recordId, accountToken, cardName, cardType,
     * useSize and ticketState drive the buttons, the requests and the stored QR code choice.
     */
    private DayTicketRecordModel dayTicketRecordModel;
    @BindView(R.id.ll_bottom_button)
    public LinearLayout ll_bottom_button;
    @BindView(R.id.ll_retreat_and_activate)
    public LinearLayout ll_retreat_and_activate;
    @BindView(R.id.btn_dishonour)
    public Button btn_dishonour;
    @BindView(R.id.btn_activate)
    public Button btn_activate;
    @BindView(R.id.btn_use)
    public Button btn_use;


    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_one_day_tickets_detail;
    }


    @Override
    public void initView() {
        // If the extra is missing, the cast yields null and the ticketState read below throws.
        dayTicketRecordModel = (DayTicketRecordModel) NavigateManager.getSerializableExtra(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBgc.getLayoutParams();
        // The image spans the screen width less 40dp, at a width to height ratio of 2.68; for
        // example a 1080px screen at density 3 gives width 1080 - 120 = 960 and height (int)(960 /
        // 2.68) = 358.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth(this)- DimenUtils.dp2px(this,40))/2.68);
        layoutParams.width = ScreenUtils.getScreenWidth(this)-DimenUtils.dp2px(this,40);
        ivBgc.setLayoutParams(layoutParams);
        // Buttons follow the state carried in the intent, not the state in the later detail
        // response; a state matching none of the four branches keeps the layout's own visibility.
        if(StringUtils.equals(dayTicketRecordModel.ticketState, TickCardStatus.ACTIVED.getStatus())){
           //有效  显示 使用按钮
            ll_bottom_button.setVisibility(View.VISIBLE);
            ll_retreat_and_activate.setVisibility(View.GONE);
            btn_use.setVisibility(View.VISIBLE);
        }else if(StringUtils.equals(dayTicketRecordModel.ticketState, TickCardStatus.SUSPENDING.getStatus())){
            //  待激活 显示退票和激活按钮
            ll_bottom_button.setVisibility(View.VISIBLE);
            ll_retreat_and_activate.setVisibility(View.VISIBLE);
            btn_use.setVisibility(View.GONE);
        }else if(StringUtils.equals(dayTicketRecordModel.ticketState, TickCardStatus.EXPIRED.getStatus()) || StringUtils.equals(dayTicketRecordModel.ticketState, TickCardStatus.REFUNDED.getStatus())){
            //已过期 已退款 不显示底部按钮
            ll_bottom_button.setVisibility(View.GONE);
            ll_retreat_and_activate.setVisibility(View.GONE);
            btn_use.setVisibility(View.GONE);
        }
        // Each row shows "start-end" stations, the outbound time and the amount in cents as a
        // negative two-decimal value, so orderAmount 350 shows "-3.50".
        detailAdapter = new BaseQuickAdapter<DayTicketDetailFlowModel, BaseViewHolder>(R.layout.item_tickets_consumption_details) {
            @Override
            public void convert(BaseViewHolder helper, DayTicketDetailFlowModel item) {
                helper.setText(R.id.tv_name,item.startStation+"-"+item.endStation)
                        .setText(R.id.tv_date,item.outboundTime)
                        .setText(R.id.tv_price, LogStrings.newBuilderFromString("-").append(String.format("%.2f",
                                BigDecimalUtils.divide(item.orderAmount,100.0))).toString());
            }
        };
        recycler_consumption_detail.setAdapter(detailAdapter);
        recycler_consumption_detail.setLayoutManager(new LinearLayoutManager(this));
    }
    @Override
    public void initData() {
        // The response arrives asynchronously through the presenter's getDetail and showDetail.
        mPresenter.getDetail(dayTicketRecordModel.code,dayTicketRecordModel.recordId);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void setActionBar() {

    }

    @Override
    public void finishAct() {
           // Called by the presenter after a refund succeeds.
           finish();
    }

    @Override
    public void showDetail(DayTicketDetailRsp info) {
        tv_one_day.setText(info.data.name);
        if(StringUtils.equals(info.data.ticketState, TickCardStatus.SUSPENDING.getStatus())){
            tv_status.setText(getString(R.string.noactived));
            tv_ticket_info1.setVisibility(View.VISIBLE);
            // Before activation there is no end date, so the validity line shows the
            // activeTimeTips text with "24" when the record code is "01" and "72" otherwise.
            tv_ticket_info2.setText(String.format(getString(R.string.validuntilto),
                    String.format(getString(R.string.activeTimeTips),StringUtils.equals(dayTicketRecordModel.code, "01")?"24":"72")));

        }else if(StringUtils.equals(info.data.ticketState, TickCardStatus.ACTIVED.getStatus())){
            tv_status.setText(getString(R.string.actived));
            tv_ticket_info1.setVisibility(View.VISIBLE);
            // A timestamp of 0 counts as unset and shows "--" instead of a formatted date; the
            // same rule holds for the purchase, activation and refund times below.
            tv_ticket_info2.setText(info.data.validityTimeEnd!=0?
                    String.format(getString(R.string.validuntilto),DateUtils.date2String(info.data.validityTimeEnd,
                            "yyyy-MM-dd HH:mm:ss")):
                    String.format(getString(R.string.validuntilto),"--"));
        }else if(StringUtils.equals(info.data.ticketState, TickCardStatus.REFUNDED.getStatus())){
            tv_status.setText(getString(R.string.refunded));
            tv_ticket_info1.setVisibility(View.VISIBLE);
            tv_ticket_info3.setVisibility(View.VISIBLE);
            tv_ticket_info2.setText(String.format(getString(R.string.validuntilto),String.format(getString(R.string.activeTimeTips),StringUtils.equals(dayTicketRecordModel.code, "01")?"24":"72")));
        }else if(StringUtils.equals(info.data.ticketState, TickCardStatus.EXPIRED.getStatus())){
            tv_status.setText(getString(R.string.expires));
            tv_ticket_info1.setVisibility(View.VISIBLE);
            tv_ticket_info2.setText(info.data.validityTimeEnd!=0?String.format(getString(R.string.validuntilto),DateUtils.date2String(info.data.validityTimeEnd,
                    "yyyy-MM-dd HH:mm:ss")):
                    String.format(getString(R.string.validuntilto),"--"));
        }
        // Amounts arrive in cents and are shown with two decimals, so 1800 becomes "18.00".
        tv_price.setText(String.format("%.2f", BigDecimalUtils.divide(Double.valueOf(info.data.decipt).doubleValue(),100.0)));
        // Falls back to "--" when accountToken is null or empty.
        tv_card_tag.setText(LogStrings.newBuilderFromString("日票标识：").append(!StringUtils.isEmpty(info.data.accountToken)?info.data.accountToken:"--").toString());
        Glide.with(this).load(info.data.imgUrl)
                .into(ivBgc);
        tv_ticket_info.setText(info.data.createTime!=0?String.format(getString(R.string.buyuntil),DateUtils.date2String(info.data.createTime,
                "yyyy-MM-dd HH:mm:ss")):
                String.format(getString(R.string.buyuntil),"--"));
        // The text of tv_ticket_info1 and tv_ticket_info3 is always set, but each is made visible
        // only in the state branches above.
        tv_ticket_info1.setText(info.data.validityTimeStart!=0?String.format(getString(R.string.activeuntil),DateUtils.date2String(info.data.validityTimeStart,
                "yyyy-MM-dd HH:mm:ss")):
                String.format(getString(R.string.activeuntil),"--"));
        tv_ticket_info3.setText(info.data.refundTime!=0?String.format(getString(R.string.refunduntil),DateUtils.date2String(info.data.refundTime,
                "yyyy-MM-dd HH:mm:ss")):
                String.format(getString(R.string.refunduntil),"--"));
        tv_total_prices.setText(String.format(getString(R.string.rmb),BigDecimalUtils.divide(Double.valueOf(info.data.totalAmount).doubleValue(),100.0)));
        tv_riding_num.setText(info.data.travelNum+"次");
        // A null or empty list shows the no-consumption text and hides the list.
        if(info.data.orderDetailModels!=null&&info.data.orderDetailModels.size()>0) {
            detailAdapter.setNewData(info.data.orderDetailModels);
            tv_no_consumption.setVisibility(View.GONE);
            recycler_consumption_detail.setVisibility(View.VISIBLE);
        }else {
            tv_no_consumption.setVisibility(View.VISIBLE);
            recycler_consumption_detail.setVisibility(View.GONE);
        }
        // Code "01" picks the one-day description and title; any other code gets the three-day
        // ones.
        if(StringUtils.equals(dayTicketRecordModel.code,"01")){
            tvUseTips.setText(info.data.oneDayDesc);
            setActivityTitle(getString(R.string.one_day_tickets_detail));
        }else {
            tvUseTips.setText(info.data.threeDayDesc);
            setActivityTitle(getString(R.string.three_day_tickets_detail));
        }
    }

    @OnClick({R.id.btn_dishonour,R.id.btn_activate,R.id.btn_use})
    public void OnButtonClick(View view){
        switch (view.getId()){
            case R.id.btn_dishonour:
            {
                MessageDialog messageDialog = new MessageDialog(this, getString(R.string.notice), getString(R.string.refundTips), true, null);
                // The refund runs from the cancel listener, and the cancel button is the one given
                // the R.string.refu label below; the sure button, labelled R.string.ithink, has no
                // listener.
                messageDialog.setOnCancelListener(new MessageDialog.OnCancelListener() {
                    @Override
                    public void OnCancelClick() {
                        //退票
                        mPresenter.refund(dayTicketRecordModel.recordId,dayTicketRecordModel.accountToken);
                    }
                });
                messageDialog.showDialog()
                        .setCancelValue(getString(R.string.refu))
                        .setSureValue(getString(R.string.ithink));
            }
            break;
            case R.id.btn_activate:
            {
                 // Activation stops at the first failed check, each of which shows its own dialog:
                 // the ticket must not have been used yet, and the last riding record must not
                 // still be in.
                 if(!checkUseSize()){
                     return;
                 }
                 if(!checkCompletTravel()){
                     return;
                 }
                 String messageContext = "";
                 // The wording depends on the presenter's dayTickIsComplete, and "24" or "72"
                 // comes from cardType here, not from code as in showDetail.
                 if(!mPresenter.dayTickIsComplete()){
                      messageContext = String.format(getString(R.string.activeDayTickTips4),dayTicketRecordModel.cardName,StringUtils.equals(dayTicketRecordModel.cardType, "01")?"24":"72");
                 }else {
                      messageContext = String.format(getString(R.string.activeDayTickTips2),dayTicketRecordModel.cardName,StringUtils.equals(dayTicketRecordModel.cardType, "01")?"24":"72");
                 }
                  // Only the sure button, labelled R.string.Immediately_active, sends the
                  // activation request.
                  new MessageDialog(this, getString(R.string.notice),messageContext, true, new MessageDialog.OnSelectListener() {
                     @Override
                     public void OnSureClick() {
                          mPresenter.active(dayTicketRecordModel);
                     }
                 }).showDialog()
                        .setCancelValue(getString(R.string.ithink))
                        .setSureValue(getString(R.string.Immediately_active));
            }
            break;
            case R.id.btn_use:
            {
                // Code "01" stores index 98 and code "03" stores 99 together with the record's
                // token; any other code stores nothing before switching to the main screen at tab
                // 2.
                if(StringUtils.equals(dayTicketRecordModel.code,"01")){
                    AppUserInfoUitl.getInstance().saveDayTickQrCode(98,dayTicketRecordModel.accountToken);
                }else if(StringUtils.equals(dayTicketRecordModel.code,"03")){
                    AppUserInfoUitl.getInstance().saveDayTickQrCode(99,dayTicketRecordModel.accountToken);
                }
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("tabIndex",2);
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Returns false and shows a notice when RidingRecordDao reports that the last normal riding
     * record is still in.
     */
    public boolean checkCompletTravel(){
        if(RidingRecordDao.checkLastNormalIsIn(this)){
            new MessageDialog(this, getString(R.string.notice),
                    getString(R.string.activeDayTickTips1),
                    false, null).showDialog().setSureValue(getString(R.string.i_know));
            return false;
        }
        return true;
    }

    /**
     * A useSize above 0 blocks activation and shows the same text as showActiveMoreOne.
     */
    public boolean checkUseSize(){
        if(dayTicketRecordModel.useSize>0){
            new MessageDialog(this, getString(R.string.notice),
                    getString(R.string.activeDayTickTips),
                    false, null).show();
            return false;
        }
        return true;
    }

    @Override
    public void closePage() {
        if(StringUtils.equals(dayTicketRecordModel.code,"01")){
            AppUserInfoUitl.getInstance().saveDayTickQrCode(98,dayTicketRecordModel.accountToken);
        }else if(StringUtils.equals(dayTicketRecordModel.code,"03")){
            AppUserInfoUitl.getInstance().saveDayTickQrCode(99,dayTicketRecordModel.accountToken);
        }
        finish();
    }

    @Override
    public void showActiveMoreOne() {
        new MessageDialog(this, getString(R.string.notice),
                getString(R.string.activeDayTickTips),
                false, null).show();
    }
}
