/*
 * Shows the user's electronic invoice applications in a list and opens the detail screen for the
 * one tapped. The screen has no presenter or injector. initData calls the data service itself and
 * fills the adapter that initView builds, so initView must have run first. Only one request is
 * made, for page 1 with 50 rows, and an empty result shows the empty text.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.InvoiceApplyModel;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Electronic invoice history: the user's applications, newest first; one opens its details.
 */
public class ElectronicInvoiceHistoryActivity extends BaseActivity {
    public RecyclerView recyHistory;
    public TextView tvEmpty;
    private BaseQuickAdapter<InvoiceApplyModel, BaseViewHolder> mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.invoice_history;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        recyHistory = findViewById(R.id.invoice_recyHistory);
        tvEmpty = findViewById(R.id.invoice_tvEmpty);
        // The adapter is created here and filled only later, by initData.
        mAdapter = new BaseQuickAdapter<InvoiceApplyModel, BaseViewHolder>(R.layout.invoice_item_history) {
            @Override
            public void convert(BaseViewHolder helper, InvoiceApplyModel item) {
                // The creation time is formatted down to seconds, and the amount is appended as
                // given, with no rounding. Status "0" shows applyed, "2" shows applyFail, and
                // anything else, null included, shows applyIng. For example, "1" falls into
                // applyIng.
                helper.setText(R.id.invoice_tvHead, item.payerregistername)
                        .setText(R.id.invoice_tvTime, DateUtils.date2String(item.createTime, "yyyy-MM-dd HH:mm:ss"))
                        .setText(R.id.invoice_tvAmount, "\uFFE5" + item.amount)
                        .setText(R.id.invoice_tvStatus, StringUtils.equals(item.invoiceStatusInfo, "0") ? R.string.applyed
                                : StringUtils.equals(item.invoiceStatusInfo, "2") ? R.string.applyFail : R.string.applyIng);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's model is handed to the detail screen as it is.
                NavigateManager.startElectronicInvoiceDetailAct(ElectronicInvoiceHistoryActivity.this, (InvoiceApplyModel) adapter.getItem(position));
            }
        });
        recyHistory.setLayoutManager(new LinearLayoutManager(this));
        recyHistory.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Rows past the 50th are never requested, because no further page is loaded.
        new DataService(this).invoiceQueryinvoiceapplylistGet(1, 50, new BaseObserverNew<List<InvoiceApplyModel>>(this) {
            @Override
            public void next(List<InvoiceApplyModel> list) {
                mAdapter.setNewData(list);
                // The empty text's visibility is set from this result: shown for zero rows, hidden
                // otherwise.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        // Returns null because all loading happens directly in initData.
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.invoice_history_title));
    }
}
