/*
 * Shows a read-only summary of an invoice claim for day tickets that has already been made.
 * initView takes the DayTicketInvoiceFlows record passed as the screen's serializable extra,
 * parses its detail JSON into ticket entries and counts them per card type. It also shows the
 * record's create and modify dates. It shares the contract view and presenter type with the claim
 * screen but has no button, so applySuccess does nothing.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.detail;

import app.metro.tracking.util.LogStrings;

import android.widget.TextView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.StatusBarUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.DayTicketActivesModel;
import com.app.shanghai.metro.output.DayTicketInvoiceFlows;
import com.app.shanghai.metro.utils.JsonUtil;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

public class ApplicationInvoicingDetailActivity extends BaseActivity implements ApplicationForInvoicingDetailContract.View {
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvOneCount)
    public TextView tvOneCount;
    @BindView(R.id.tvThreeCount)
    public TextView tvThreeCount;
    @BindView(R.id.tvApplyDate)
    public TextView tvApplyDate;

    private List<DayTicketActivesModel> data;
    private int pageStatus;

    @Inject
    public ApplicationForInvoicingPresenter mPresenter;
    private DayTicketInvoiceFlows dayTicketInvoiceFlows;

    @Override
    public void setActionBar() {
        setActivityTitle("领取发票详情页");
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.transparent);
        // The extra is cast directly, so the caller has to pass a DayTicketInvoiceFlows.
        dayTicketInvoiceFlows = (DayTicketInvoiceFlows) NavigateManager.getSerializableExtra(ApplicationInvoicingDetailActivity.this);
        if (dayTicketInvoiceFlows != null) {
            data = JsonUtil.jsonToList(dayTicketInvoiceFlows.getDetail(), DayTicketActivesModel.class);
        }

        int numOne = 0;
        int numThree = 0;
        if (data != null) {
            // Same counting rule as the claim screen: card type "01" feeds numOne and all others
            // feed numThree. Outside submit mode, each matching entry's num replaces the counter,
            // so the last one wins.
            for (DayTicketActivesModel actives : data) {
                if (StringUtils.equals(actives.cardType, "01")) {
                    if (pageStatus == -1) {
                        if (actives.isSelected) {
                            numOne++;
                        }
                    } else numOne = actives.num;
                } else {
                    if (pageStatus == -1) {
                        if (actives.isSelected) {
                            numThree++;
                        }
                    } else numThree = actives.num;
                }
            }
        }
        // Create time goes to the date field and modify time to the apply-date field, both
        // formatted as yyyy/MM/dd.
        tvDate.setText(DateUtils.date2String(dayTicketInvoiceFlows.getCreateTime(), "yyyy/MM/dd"));
        tvApplyDate.setText(DateUtils.date2String(dayTicketInvoiceFlows.getModifyTime(), "yyyy/MM/dd"));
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
        return R.layout.activity_invoicing_detail;
    }

    @Override
    public void applySuccess() {
    }
}
