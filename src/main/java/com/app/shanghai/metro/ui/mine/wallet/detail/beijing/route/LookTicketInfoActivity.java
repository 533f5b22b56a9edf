/*
 * initView finds the four text views and initData fills them, so the fields stay null until
 * initView has run. The screen has no presenter and injects nothing, and every empty value is
 * shown as "--".
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing.route;

import android.widget.TextView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPTripRecordDetailsResBean;

/**
 * The exit ticket of a Beijing trip: its number, amount (fen, shown in yuan), exit station and
 * time, from the trip detail handed over under "Record".
 */
public class LookTicketInfoActivity extends BaseActivity {
    /**
     * Set in initView and read in initData.
     */
    public TextView tvTicketNumber, tvTicketAmount, tvEndSt, tvEndTime;

    @Override
    public void initData() {
        // The extra must be an RPTripRecordDetailsResBean; without one the method returns and the
        // views keep their layout text.
        RPTripRecordDetailsResBean detail = (RPTripRecordDetailsResBean) getIntent().getSerializableExtra("Record");
        if (detail == null) {
            return;
        }
        tvTicketNumber.setText(StringUtils.isEmpty(detail.getExitTicketNumber()) ? "--" : detail.getExitTicketNumber());
        // The amount is in fen: a value of 250 is divided by 100 and shown after ¥.
        tvTicketAmount.setText(StringUtils.isEmpty(detail.getExitTicketAmount()) ? "--"
                : "¥" + BigDecimalUtils.divide(detail.getExitTicketAmount(), "100"));
        tvEndSt.setText(StringUtils.isEmpty(detail.getEndStation()) ? "--" : detail.getEndStation());
        // The exit time comes as epoch milliseconds in a string; a value that is not a whole
        // number makes parseLong throw.
        tvEndTime.setText(StringUtils.isEmpty(detail.getExitMillis()) ? "--"
                : DateUtils.date2String(Long.parseLong(detail.getExitMillis()), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        tvTicketNumber = findViewById(R.id.tv_ticket_number);
        tvTicketAmount = findViewById(R.id.tv_ticket_amount);
        tvEndSt = findViewById(R.id.tv_end_st);
        tvEndTime = findViewById(R.id.tv_end_time);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle("出站票信息");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_look_ticket_info;
    }
}
