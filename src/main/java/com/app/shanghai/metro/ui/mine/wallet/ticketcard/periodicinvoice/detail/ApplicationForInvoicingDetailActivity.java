/*
 * Shows the invoice-claim detail for day tickets in one of two modes read from the launching
 * bundle: pageStatus -1 submits a new claim for the selected tickets, and 0 confirms an existing
 * claim. initView takes the ticket list either from a DayTicketInvoiceFlows record, whose detail
 * JSON is parsed, or from a List passed directly. It then fills the date, the per-card-type counts
 * and the button label, and in submit mode it also builds orderIds. The button handler reads the
 * same pageStatus and orderIds to call the presenter, and applySuccess returns RESULT_OK and
 * closes once the presenter reports success.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.detail;

import app.metro.tracking.util.LogStrings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.DayTicketActivesModel;
import com.app.shanghai.metro.output.DayTicketInvoiceFlows;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class ApplicationForInvoicingDetailActivity extends BaseActivity implements ApplicationForInvoicingDetailContract.View {
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvOneCount)
    public TextView tvOneCount;
    @BindView(R.id.tvThreeCount)
    public TextView tvThreeCount;
    @BindView(R.id.tvDo)
    public TextView tvDo;
    @BindView(R.id.layCheck)
    public LinearLayout layCheck;
    @BindView(R.id.tvApplyDate)
    public TextView tvApplyDate;
    @BindView(R.id.layTips)
    public LinearLayout layTips;

    /**
     * Ticket entries shown on screen; it stays null when the bundle has no usable "data" extra,
     * which leaves both counts at zero.
     */
    private List<DayTicketActivesModel> data;
    private int pageStatus;

    @Inject
    public ApplicationForInvoicingPresenter mPresenter;
    private DayTicketInvoiceFlows dayTicketInvoiceFlows;

    /**
     * Ids of the selected tickets, filled only in submit mode; if it is still empty, the button
     * does nothing.
     */
    private String orderIds = "";

    @Override
    public void setActionBar() {

    }

    @Override
    public void initInjector() {
        // Fills mPresenter, which setPresenter dereferences, so injection has to happen first.
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        Bundle mBundle = NavigateManager.getBundleExtra(ApplicationForInvoicingDetailActivity.this);

        Serializable serializable = mBundle.getSerializable("data");
        if (serializable != null) {
            if (serializable instanceof DayTicketInvoiceFlows) {
                dayTicketInvoiceFlows = (DayTicketInvoiceFlows) serializable;
                // A flows record carries its tickets as a JSON string in detail, and that string
                // is parsed here into models.
                data = JsonUtil.jsonToList(dayTicketInvoiceFlows.getDetail(), DayTicketActivesModel.class);
            } else if (serializable instanceof List) {
                data = (List<DayTicketActivesModel>) serializable;

            }
        }

        // -1: submitting a new application, 0: confirming an existing one
        pageStatus = mBundle.getInt("pageStatus");
        // Bundle.getInt returns 0 for a missing key, so an absent pageStatus falls into confirm
        // mode.
        if (pageStatus == -1) {
            setActivityTitle("申领发票详情页");
            tvDo.setText("提交申领");
            tvDate.setText(DateUtils.getCurrentDate("yyyy/MM/dd"));
        } else if (pageStatus == 0) {
            setActivityTitle("线上申领发票提货单");
            tvDo.setText("确定领取发票");
            tvDate.setText(DateUtils.date2String(dayTicketInvoiceFlows.getCreateTime(), "yyyy/MM/dd"));
        }
        int numOne = 0;
        int numThree = 0;
        if (data != null) {
            // Card type "01" feeds numOne and every other type feeds numThree. In submit mode each
            // selected entry adds one. Otherwise each matching entry's num overwrites the counter,
            // so the last one wins: two "01" entries with num 2 and then 5 give numOne 5.
            for (DayTicketActivesModel actives : data) {
                if (StringUtils.equals(actives.cardType, "01")) {
                    if (pageStatus == -1) {
                        if (actives.isSelected) {
                            numOne++;
                            // Each selected id is added with a separator after it, which is why
                            // the submit path trims the last character.
                            orderIds = LogStrings.appendStr(new StringBuilder().append(orderIds), actives.activeDayTicketId, ",");
                        }
                    } else numOne = actives.num;
                } else {
                    if (pageStatus == -1) {
                        if (actives.isSelected) {
                            numThree++;
                            orderIds = LogStrings.appendStr(new StringBuilder().append(orderIds), actives.activeDayTicketId, ",");
                        }
                    } else numThree = actives.num;
                }
            }
        }
        // Each count is placed into its card type's string resource template.
        tvOneCount.setText(String.format(getString(R.string.invoiceoneTipsnew), LogStrings.concatIntString(numOne, "")));
        tvThreeCount.setText(String.format(getString(R.string.invoicethreeTipsnew), LogStrings.concatIntString(numThree, "")));
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_apply_invoicing_detail;
    }

    @Override
    public void applySuccess() {
        // Reports success to the caller through the activity result before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.tvDo,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDo:
                if (pageStatus == -1) {
                    // If no ticket was selected, the tap is ignored.
                    if (orderIds.length() > 0) {
                        // drop the trailing separator
                        mPresenter.applyForInvoice(LogStrings.sliceWithLengthOffset(orderIds, -1, 0));
                    }
                } else {
                    // Confirm mode asks the user first, and only the sure button sends the claim's
                    // invoice id to the presenter.
                    new MessageDialog(mActivity, getString(R.string.notice), "需工作人员确认线上申领发票提货单，才可领取发票。确定领取后不可重复申领。是否确定领取发票？", true, new MessageDialog.OnSelectListener() {
                        @Override
                        public void OnSureClick() {
                            mPresenter.checkforinvoice(dayTicketInvoiceFlows.getInvoiceId());
                        }
                    }).showDialog().setSureValue(getString(R.string.sure));
                }
                break;
        }
    }
}
