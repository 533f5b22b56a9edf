/*
 * Shows the detail of one Tianjin metro trip bill and lets the user pay an unpaid one. initData
 * reads the trip id from the intent extra "PARCELABLE", hands it to the presenter and calls
 * tianJinOpen; the presenter answers through showBillDetail, which caches the entity and fills
 * every view according to its state and travelType. Only state 5 (awaiting payment) shows the pay
 * button, which calls tripPay, and only then does tapping the pay way open the payment-method list
 * for the Tianjin city code. A pay-way change event relabels the pay way, and a successful payment
 * posts a record event and closes the screen.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.tianjin;

import app.metro.tracking.util.LogStrings;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.guide.DimenUtil;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.TianJinUtils;
import com.torderix.draneria.entity.TripDetailEntity;
import com.torderix.draneria.entity.TripEntity;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TianJinBillDetailActivity extends BaseActivity implements TianJinBillContract.View {

    @BindView(R.id.tripStatusTv)
    public BLTextView tripStatusTv;
    @BindView(R.id.tripPayMoneyTv)
    public TextView tripPayMoneyTv;//支付金额
    @BindView(R.id.tripTimeTv)
    public TextView tripTimeTv;//乘次日期
    @BindView(R.id.tripInStationTv)
    public TextView tripInStationTv;//进站站点
    @BindView(R.id.tripInTimeTv)
    public TextView tripInTimeTv;//进站时间
    @BindView(R.id.tripOutStationTv)
    public TextView tripOutStationTv;//出站站点
    @BindView(R.id.tripOutTimeTv)
    public TextView tripOutTimeTv;//出站时间
    @BindView(R.id.tripTipTv)
    public BLTextView tripTipTv;//更新角标
    @BindView(R.id.updateOrTravelPriceTv)
    public TextView updateOrTravelPriceTv;
    @BindView(R.id.updateOrTravelPriceValueTv)
    public TextView updateOrTravelPriceValueTv;
    @BindView(R.id.discountPriceValueTv)
    public TextView discountPriceValueTv;
    @BindView(R.id.amountDueValueTv)
    public TextView amountDueValueTv;
    @BindView(R.id.orderNumberValueTv)
    public TextView orderNumberValueTv;
    @BindView(R.id.payWayValueTv)
    public TextView payWayValueTv;
    @BindView(R.id.payTimeValueTv)
    public TextView payTimeValueTv;
    @BindView(R.id.payBtn)
    public BLButton payBtn;
    @BindView(R.id.payWayArrowIv)
    public ImageView payWayArrowIv;
    @BindView(R.id.tripArrowIv)
    public ImageView tripArrowIv;
    @Inject
    public TianJinBillPresenter mPresenter;
    /**
     * Last detail passed to showView; stays null until the presenter delivers one.
     */
    private TripDetailEntity tripDetailEntity;
    /**
     * Trip id from the launching intent; used both for loading and for the pay button.
     */
    private String tripId;

    @Override
    public int getContentLayout() {
        return R.layout.activity_tianjin_bill_detail;
    }

    @OnClick({R.id.payWayValueTv})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.payWayValueTv:
                // Taps are ignored until a detail has arrived and while the trip is not awaiting
                // payment (state 5); the merchant id carries the Tianjin city code so the
                // payment-method list is for that city.
                if (tripDetailEntity != null && tripDetailEntity.state == 5) {
                    QrMarchant qrMarchant = new QrMarchant();
                    qrMarchant.merchantId = CityCode.CityCodeTj.getCityCode();
                    NavigateManager.startPaySetListOther(context(), qrMarchant);
                }
                break;
        }
    }

    @Override
    public void getInvoiceUrlSuccess(String url) {

    }

    @Override
    public void getInvoiceUrlFail(String msg) {

    }

    @Override
    public void setActionBar() {

    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        setActivityTitle("行程详情");


    }


    @Override
    public void initData() {
        // May be null if the extra is missing; the id is handed to the presenter before
        // tianJinOpen is called.
        tripId = getIntent().getStringExtra("PARCELABLE");
        mPresenter.setTripId(tripId);
        mPresenter.tianJinOpen();
        FloatingViewManager.getInstance().remove();
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so its callbacks can reach this
        // activity.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showBillList(List<TripEntity> list) {

    }

    @Override
    public void showBillDetail(TripDetailEntity tripDetailEntity) {
        showView(tripDetailEntity);
    }

    @Override
    public void tripPaySuccess() {
        // The toast says the request went through and asks the user to keep enough balance for the
        // later deduction.
        showSuccessToast("请求成功，请确保账户余额充足，便于补扣成功");
        // The record event lets other screens listening for it refresh their trip lists before
        // this one closes.
        EventBus.getDefault().post(new EventManager.TianJingRecordEvent());
        finish();
    }

    @Override
    public void tripPayFail(String msg) {
        showFailToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTianJingDefaultWayEvent(EventManager.TianJingChangeDefaultEvent event) {
        // An empty pay way is ignored, so the label keeps its last value.
        if (!TextUtils.isEmpty(event.payWay)) {
            payWayValueTv.setText(event.payWay);
        }
    }

    private void showView(TripDetailEntity tripDetailEntity) {
        // Cached so clickListener can check the state later.
        this.tripDetailEntity = tripDetailEntity;
        int state = tripDetailEntity.state;
        int travelType = tripDetailEntity.travelType;

        String tipContent = "";
        String statusContent = "";
        int tipColor = getResources().getColor(R.color.white);
        // States 1, 4, 5 and 8 map to in progress, paying, awaiting payment and refunded; every
        // other value, unknown ones included, is shown as completed.
        if (state == 1) {
            statusContent = "进行中";
        }else if(state==4){
            statusContent = "支付中";
        } else if (state == 5) {
            statusContent = "待支付";
        } else if (state == 8) {
            statusContent = "已退款";
        } else {
            statusContent = "已完成";
        }

        boolean hideTip = false;
        // Travel types 3, 4 and 5 get an entry-update, exit-update or timeout-update tag in
        // yellow, blue or red; any other type hides the tag.
        if (travelType == 3) {
            tipColor = getResources().getColor(R.color._FFC300);
            tipContent = "进站更新";
        } else if (travelType == 4) {
            tipColor = getResources().getColor(R.color._10AEFF);
            tipContent = "出站更新";
        } else if (travelType == 5) {
            tipColor = getResources().getColor(R.color._FA5151);
            tipContent = "超时更新";
        } else {
            hideTip = true;
        }
        // The pay-way arrow hints that the pay way is tappable, which clickListener allows only in
        // state 5.
        if (state == 5) {
            payWayArrowIv.setVisibility(View.VISIBLE);
        } else {
            payWayArrowIv.setVisibility(View.GONE);
        }
        tripStatusTv.setText(statusContent);
        Drawable statusDrawable = new DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dp2px(mActivity, 50))
                .setSolidColor(getResources().getColor(R.color.white))
                .build();
        tripStatusTv.setBackground(statusDrawable);
        // For a trip in progress the paid amount is a placeholder; the exit dashes set here are
        // overwritten below, by the real exit station and time when present, otherwise by dashes
        // again.
        if (state == 1) {
            tripPayMoneyTv.setText("实付：¥--");
            tripOutStationTv.setText("- -");
            tripOutTimeTv.setText("- -");
        } else {
            tripPayMoneyTv.setText(LogStrings.newBuilderFromString("实付：¥").append(TianJinUtils.rmbTransform(tripDetailEntity.amountPay)).toString());
        }
        tripTimeTv.setText(tripDetailEntity.date);


        tripInStationTv.setText(TextUtils.isEmpty(tripDetailEntity.station_1Name) ? "" : tripDetailEntity.station_1Name);
        tripInTimeTv.setText(TextUtils.isEmpty(tripDetailEntity.station_1Time) ? "" : tripDetailEntity.station_1Time);
        // Empty exit fields show dashes only for a trip in progress; for finished trips they stay
        // blank.
        tripOutStationTv.setText(TextUtils.isEmpty(tripDetailEntity.station_2Name) ? (state == 1 ? "- -" : "") : tripDetailEntity.station_2Name);
        tripOutTimeTv.setText(TextUtils.isEmpty(tripDetailEntity.station_2Time) ? (state == 1 ? "- -" : "") : tripDetailEntity.station_2Time);

        // With no exit station there is nothing to connect, so the arrow between entry and exit is
        // hidden.
        if (TextUtils.isEmpty(tripDetailEntity.station_2Name)) {
            tripArrowIv.setVisibility(View.GONE);
        }else{
            tripArrowIv.setVisibility(View.VISIBLE);
        }

        // Without a tag the price row is labelled as the trip fare; with one it is labelled as the
        // update fee.
        if (hideTip) {
            tripTipTv.setVisibility(View.GONE);
            updateOrTravelPriceTv.setText("行程票价");
        } else {
            updateOrTravelPriceTv.setText("更新费用");
            tripTipTv.setVisibility(View.VISIBLE);
            tripTipTv.setText(tipContent);
            Drawable tipDrawable = new DrawableCreator.Builder()
                    .setStrokeWidth( DimenUtils.dp2px(mActivity, 1))
                    .setStrokeColor(tipColor)
                    .setCornersRadius(DimenUtil.dp2px(mActivity, 5))
                    .build();
            tripTipTv.setTextColor(tipColor);
            tripTipTv.setBackground(tipDrawable);
        }

        // Moves the tag: with the arrow gone it is centred on the entry station row, otherwise it
        // sits 4dp below the arrow; the unused constraints are set to UNSET so the two placements
        // never apply at once.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tripTipTv.getLayoutParams();
        if(tripArrowIv.getVisibility()==View.GONE){
            layoutParams.topToTop=R.id.tripInStationTv;
            layoutParams.bottomToBottom=R.id.tripInStationTv;
            layoutParams.topToBottom=ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topMargin=DimenUtil.dp2px(mActivity,0);
        }else {
            layoutParams.topToTop=ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToBottom=ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToBottom=R.id.tripArrowIv;
            layoutParams.topMargin=DimenUtil.dp2px(mActivity,4);
        }
        tripTipTv.setLayoutParams(layoutParams);

        // The price row shows amountDue, the next row amountPay, and the discount is their
        // difference, e.g. due 500 and paid 400 gives 100 before rmbTransform formats it.
        updateOrTravelPriceValueTv.setText(LogStrings.newBuilderFromString("¥").append(TianJinUtils.rmbTransform(tripDetailEntity.amountDue)).toString());

        amountDueValueTv.setText(LogStrings.newBuilderFromString("¥").append(TianJinUtils.rmbTransform(tripDetailEntity.amountPay)).toString());
        discountPriceValueTv.setText(LogStrings.newBuilderFromString("¥").append(TianJinUtils.rmbTransform((tripDetailEntity.amountDue - tripDetailEntity.amountPay))).toString());

        orderNumberValueTv.setText(tripDetailEntity.orderId);
        payWayValueTv.setText(tripDetailEntity.payMode);
        payTimeValueTv.setText(tripDetailEntity.payTime);

        // The button shows the amount due and pays with the id from the intent, not with the id
        // inside the detail.
        if (state == 5) {
            payBtn.setVisibility(View.VISIBLE);
            payBtn.setText(LogStrings.newBuilderFromString("去支付：￥").append(TianJinUtils.rmbTransform(tripDetailEntity.amountDue)).toString());
            payBtn.setOnClickListener(view -> {
                mPresenter.tripPay(tripId);
            });
        } else {
            payBtn.setVisibility(View.GONE);
        }
    }
}
