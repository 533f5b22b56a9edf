/*
 * Shows the detail of a matched trip. initView binds twelve text views by id, and initData reads
 * two serializable extras, "Record" for times, stations, status and pay channel and "RecordDetail"
 * for prices and payment time, then fills those views. initData relies on the fields that initView
 * binds.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing.route;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;
import android.widget.TextView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchedRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPTripRecordDetailsResBean;

public class OriginalRouteActivity extends BaseActivity {
    /**
     * Supplies the ride date, the entry and exit times, the stations, the payment and refund
     * status, and the pay channel code.
     */
    public RPGetMatchedRecordResBean rpGetMatchedRecordResBean;
    /**
     * Supplies the ticket price, the actual price and the payment time.
     */
    public RPTripRecordDetailsResBean rpTripRecordDetailsResBean;
    public TextView tvOrderStatus, tvPayPrice, tvRideTime, tvTicketType, tvStartSt, tvEndSt, tvStartTime, tvEndTime,
            tv_ticket_price, tv_reality_price, tv_pay_mode, tv_pay_time;

    @Override
    public void initData() {
        rpGetMatchedRecordResBean = (RPGetMatchedRecordResBean) getIntent().getSerializableExtra("Record");
        rpTripRecordDetailsResBean = (RPTripRecordDetailsResBean) getIntent().getSerializableExtra("RecordDetail");

        String status = rpGetMatchedRecordResBean.getPaymentStatus();
        Integer refundStatus = rpGetMatchedRecordResBean.getRefundStatus();

        // Entry millis arrive as a string and are parsed to a long; this line keeps only the date
        // part.
        long rideTimestamp = Long.valueOf(rpGetMatchedRecordResBean.getEntryMillis());
        String rideTime = DateUtils.date2String(rideTimestamp, "yyyy-MM-dd");
        String startName = rpGetMatchedRecordResBean.getStartStation();
        String endName = rpGetMatchedRecordResBean.getEndStation();

        tvRideTime.setText(rideTime);
        tvStartSt.setText(startName);
        tvEndSt.setText(endName);

        String startTime = DateUtils.date2String(Long.valueOf(rpGetMatchedRecordResBean.getEntryMillis()), "HH:mm");
        String endTime = DateUtils.date2String(Long.valueOf(rpGetMatchedRecordResBean.getExitMillis()), "HH:mm");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        // refundStatus + "" turns a null into "null", which does not match "0". "已完成" is shown
        // only for refund status 0 with payment status "2" or "6"; otherwise the label keeps its
        // layout text.
        if (StringUtils.equals(refundStatus + "", "0") && (StringUtils.equals(status, "2") || StringUtils.equals(status, "6"))) {
            tvOrderStatus.setText("已完成");
        }
        // Each price is passed with "100" to BigDecimalUtils.divide. The actual price feeds both
        // the header and the breakdown row.
        tvPayPrice.setText(LogStrings.newBuilderFromString("实付:￥")
                .append(BigDecimalUtils.divide(rpTripRecordDetailsResBean.getActualPrice(), "100"))
                .toString());
        tv_ticket_price.setText(BigDecimalUtils.divide(rpTripRecordDetailsResBean.getTicketPrice(), "100"));
        tv_reality_price.setText(BigDecimalUtils.divide(rpTripRecordDetailsResBean.getActualPrice(), "100"));
        // An empty or null channel shows "--". Codes "31", "41" and "61" map to wallet names, and
        // any other code is shown raw; for example, "99" stays "99".
        String payType = "--";
        if (!TextUtils.isEmpty(rpGetMatchedRecordResBean.getPayChannelType())) {
            payType = rpGetMatchedRecordResBean.getPayChannelType();
        }
        switch (payType) {
            case "31":
                payType = "支付宝";
                break;
            case "41":
                payType = "微信";
                break;
            case "61":
                payType = "云闪付";
                break;
        }
        tv_pay_mode.setText(payType);

        // The payment time is set only when the detail and its timestamp are present, and it is
        // formatted to the second.
        if (rpTripRecordDetailsResBean != null && rpTripRecordDetailsResBean.getPaymentAt() != null) {
            tv_pay_time.setText(DateUtils.date2String(Long.valueOf(rpTripRecordDetailsResBean.getPaymentAt()), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        tvOrderStatus = findViewById(R.id.tv_order_status);
        tvPayPrice = findViewById(R.id.tv_pay_price);
        tvRideTime = findViewById(R.id.tv_ride_time);
        tvTicketType = findViewById(R.id.tv_ticket_type);
        tvStartSt = findViewById(R.id.tv_start_st);
        tvEndSt = findViewById(R.id.tv_end_st);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tv_ticket_price = findViewById(R.id.tv_ticket_price);
        tv_reality_price = findViewById(R.id.tv_reality_price);
        tv_pay_mode = findViewById(R.id.tv_pay_mode);
        tv_pay_time = findViewById(R.id.tv_pay_time);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle("行程详情");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_original_route;
    }
}
