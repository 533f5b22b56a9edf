/*
 * Shows the rides the user can still invoice as a paged list where rows can be ticked, keeps a
 * running count and total of the ticked rides, and opens the apply screen with them. initData asks
 * the presenter for the first page using an empty flowId. The presenter answers through
 * showEleInvoiceList, which appends the page, and loadMore then passes the last loaded order's
 * flowId as the cursor for the next page. Each tap flips a row's isSelected and sends the whole
 * loaded list back to the presenter. The presenter replies through showSelectInvoices, whose
 * values the apply dialog and the bundle reuse. A RESULT_OK return resets everything and reloads
 * from the first page.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.stroke;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.AppOrderModel;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StrokeElectronicInvoiceActivity extends BaseActivity implements StrokeElectronicInvoiceContact.View, BaseRefreshListener {

    @Inject
    public StrokeElectronicInvoicePrenenter mPresenter;

    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyEle)
    public RecyclerView recyEle;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.cbAll)
    public CheckBox cbAll;
    /**
     * Hold the formatted total and the count from the latest showSelectInvoices call, so the
     * confirm dialog and the bundle show the same figures as the footer.
     */
    private String amount;
    private String count;
    @BindView(R.id.flCommit)
    public FrameLayout flCommit;
    @BindView(R.id.tvNotice)
    public TextView tvNotice;

    private BaseQuickAdapter<AppOrderModel, BaseViewHolder> mAdatper;
    /**
     * Paging cursor: an empty string asks for the first page, otherwise it is the flowId of the
     * last order already loaded.
     */
    private String flowId = "";
    private int pageSize = 20;

    @Override
    public int getContentLayout() {
        return R.layout.activity_stroke_ele_invoice;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Invoicing));
    }

    @Override
    public void initView() {

        tvNotice.setText(getString(R.string.invoiceTips));

        mPullToRefresh.setRefreshListener(this);
        // Pull-down is turned off and refresh() is empty, so more data arrives only through
        // load-more.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(true);

        mAdatper = new BaseQuickAdapter<AppOrderModel, BaseViewHolder>(R.layout.item_stroke_ele_invice) {
            @Override
            public void convert(BaseViewHolder helper, AppOrderModel item) {
                // The checkbox mirrors the model's isSelected flag, so calling
                // notifyDataSetChanged after changing flags is enough to redraw the ticks.
                helper.setText(R.id.tvOrderTitle, item.startStationName + "-" + item.endStationName)
                        .setText(R.id.tvBusiDay, item.endTime)
                        .setText(R.id.tvPayAmount, item.tickAmt)
                        .setChecked(R.id.cb, item.isSelected);
            }
        };

        recyEle.setLayoutManager(new LinearLayoutManager(this));
        recyEle.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppOrderModel item = (AppOrderModel) adapter.getItem(position);
                // The selection lives on the AppOrderModel itself, so it survives scrolling and
                // appended pages; the presenter then recalculates over every loaded order, not
                // only the visible ones.
                if (item.isSelected) {
                    item.isSelected = false;
                } else {
                    item.isSelected = true;
                }
                mAdatper.notifyDataSetChanged();
                mPresenter.calculateInvoice(adapter.getData());
            }
        });
    }

    @Override
    public void initData() {
        // The first request uses the empty cursor, and the footer starts at zero until the
        // presenter reports a selection.
        mPresenter.getEleInvoiceList(flowId, pageSize);
        tvCount.setText("0");
        tvAmount.setText("0.00");

    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void showEleInvoiceList(List<AppOrderModel> data) {
        // Both spinners are stopped on every response, whether it came from the first load or from
        // load-more.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
        // Pages are appended rather than replaced, so onActivityResult must clear the list before
        // reloading or orders would be duplicated.
        mAdatper.addData(data);
        // The empty view and the hidden commit bar depend on the total loaded so far, not on this
        // page alone.
        if (mAdatper.getData().size() == 0) {
            mAdatper.setEmptyView(R.layout.view_ele_empty, recyEle);
            flCommit.setVisibility(View.GONE);
        } else {
            flCommit.setVisibility(View.VISIBLE);
        }
        // A page with fewer than 20 orders is taken as the last one, e.g. 20 rows keep load-more
        // on while 7 rows turn it off. A null page falls to the else branch and leaves load-more
        // on.
        if (data != null && data.size() < 20) {
            mPullToRefresh.setCanLoadMore(false);
        } else {
            mPullToRefresh.setCanLoadMore(true);
        }

    }


    @OnClick({R.id.btnApply, R.id.laySelectAll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnApply:

                // If no loaded order is selected, only a tip is shown and no dialog opens.
                if (!mPresenter.checkSelected(mAdatper.getData())) {
                    showMsg(getString(R.string.applyInvocesTips));
                    return;
                }
                // The message is filled from the cached count and amount. Confirming passes the
                // amount and the presenter's selected orders, which must be Serializable for the
                // cast to succeed.
                MessageDialog msgdialog = new MessageDialog(this, "", String.format(getString(R.string.applyInvocesDialogTips), count, amount), true, new MessageDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick() {
                        Bundle bundle = new Bundle();
                        bundle.putString("amount", amount);
                        bundle.putSerializable("orderList", (Serializable) mPresenter.getSelectedOrder(mAdatper.getData()));
                        NavigateManager.startApplyElectronicInvoiceAct(StrokeElectronicInvoiceActivity.this, bundle);
                    }
                });
                msgdialog.showDialog()
                        .setTitleVisible(8)
                        .setTvSureStyle()
                        .setMsgPadding(DimenUtils.dp2px(context(), 20), DimenUtils.dp2px(context(), 20));
                break;
            case R.id.laySelectAll:
                // The row layout receives the tap, so the checkbox state is flipped here by hand
                // and the new state is then sent to the presenter.
                if (cbAll.isChecked()) {
                    cbAll.setChecked(false);
                } else {
                    cbAll.setChecked(true);
                }
                mAdatper.notifyDataSetChanged();

                mPresenter.selectAll(cbAll.isChecked());
                break;
        }
    }

    @Override
    public void showSelectInvoices(String selectCount, double totalAmount) {
        tvCount.setText(selectCount);
        tvAmount.setText(BigDecimalUtils.keep2Point(totalAmount));
        amount = BigDecimalUtils.keep2Point(totalAmount);
        count = selectCount;
    }


    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refresh() {

    }

    /**
     * 上拉加载
     */
    @Override
    public void loadMore() {
        // size() - 1 > -1 just means the list is not empty, e.g. with 40 orders the cursor becomes
        // the flowId at index 39. With no orders, nothing is requested.
        if (mAdatper.getData().size() - 1 > -1) {
            flowId = mAdatper.getData().get(mAdatper.getData().size() - 1).flowId;
            mPresenter.getEleInvoiceList(flowId, pageSize);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any RESULT_OK return the cursor, list, totals and select-all box are reset before the
        // first page is requested again, so earlier selections do not carry over.
        if (resultCode == Activity.RESULT_OK) {
            flowId = "";
            mAdatper.setNewData(new ArrayList<>());
            mPresenter.getEleInvoiceList(flowId, pageSize);
            tvCount.setText("0");
            tvAmount.setText("0.00");
            cbAll.setChecked(false);
        }
    }


    @Override
    public void onError(String msg) {
        showMsg(msg);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void showEleInvoiceAllList(List<AppOrderModel> data) {
        mAdatper.setNewData(data);
        mPullToRefresh.setCanLoadMore(false);
        if (mAdatper.getData().size() == 0) {
            mAdatper.setEmptyView(R.layout.view_ele_empty, recyEle);
        }
    }
}
