/*
 * Lists the user's day-ticket orders that can be invoiced, lets the user pick some, and hands the
 * picks to the apply screen. Orders arrive page by page through the injected presenter, keyed by
 * the flowId of the last loaded order, and are appended to a quick adapter whose rows each carry
 * an isSelected flag. Every change of selection asks the presenter to recalculate.
 * showSelectInvoices receives the count and total, shows them and caches them for the confirmation
 * dialog. After the apply screen returns RESULT_OK, the list and totals are reset and the first
 * page is fetched again.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.storeday;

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
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.AppOrderModel;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StrokeElectronicInvoiceDayActivity extends BaseActivity implements StrokeElectronicInvoiceDayContact.View, BaseRefreshListener {

    @Inject
    public StrokeElectronicInvoiceDayPrenenter mPresenter;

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

    @BindView(R.id.flCommit)
    public FrameLayout flCommit;

    @BindView(R.id.tvNotice)
    public TextView tvNotice;

    private BaseQuickAdapter<AppOrderModel, BaseViewHolder> mAdatper;

    /**
     * amount and count hold the last values given to showSelectInvoices and stay null until that
     * first call; the dialog and bundle in onClick read them.
     */
    private String amount;
    private String count;
    /**
     * Paging cursor: empty for the first page, otherwise the flowId of the last order already
     * shown.
     */
    private String flowId = "";
    /**
     * Page size sent with each request; showEleInvoiceList tests for the end of data against a
     * literal 20, not this field.
     */
    private int pageSize = 20;


    @Override
    public void initData() {
        // Uses the empty cursor, so the first page is requested; the totals start at zero until a
        // selection is made.
        mPresenter.getEleInvoiceList(flowId,pageSize);
        tvCount.setText("0");
        tvAmount.setText("0.00");

    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        tvNotice.setText("支持近30天已激活的日票账单开具电子发票");
        mPullToRefresh.setRefreshListener(this);
        // Only load-more is enabled; refresh() is empty, and new pages come in through loadMore.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(true);
        mAdatper = new BaseQuickAdapter<AppOrderModel, BaseViewHolder>(R.layout.item_stroke_ele_invice) {
            @Override
            public void convert(BaseViewHolder helper, AppOrderModel item) {
                // cardType "01" shows the one-day ticket title and every other value the three-day
                // title; the checkbox mirrors the row's isSelected flag.
                helper.setText(R.id.tvOrderTitle, StringUtils.equals(item.cardType, "01") ? "一日票" : "三日票")
                        .setText(R.id.tvBusiDay, "激活时间： " + DateUtils.date2String(item.createTime, "yyyy-MM-dd HH:mm:ss"))
                        .setText(R.id.tvPayAmount, item.amount)
                        .setChecked(R.id.cb, item.isSelected);
            }
        };

        recyEle.setLayoutManager(new LinearLayoutManager(this));
        recyEle.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppOrderModel item = (AppOrderModel) adapter.getItem(position);
                if (item.isSelected) {
                    item.isSelected = false;
                } else {
                    item.isSelected = true;
                }
                // Redraws all rows, then recalculates count and total from the full adapter list,
                // not just the tapped row.
                mAdatper.notifyDataSetChanged();
                mPresenter.calculateInvoice(adapter.getData());

            }
        });
    }


    @Override
    public void setActionBar() {
        setActivityTitle("日票开票");
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_stroke_ele_invoice;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page only when at least one order is loaded, using the last order's
        // flowId as the cursor; with an empty list nothing is fetched.
        if (mAdatper.getData().size() - 1 > -1) {
            flowId = mAdatper.getData().get(mAdatper.getData().size() - 1).flowId;
            mPresenter.getEleInvoiceList(flowId,pageSize);
        }
    }

    @Override
    public void showEleInvoiceList(List<AppOrderModel> list) {
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
        mAdatper.addData(list);
        // If the adapter is still empty after appending, the empty layout is shown with its
        // message and the commit bar is hidden.
        if(mAdatper.getData().size()==0){
            mAdatper.setEmptyView(R.layout.view_ele_empty,recyEle);
            TextView tvStatus = mAdatper.getEmptyView().findViewById(R.id.tvStatus);
            tvStatus.setText("暂无可开日票账单");
            flCommit.setVisibility(View.GONE);

        }else{
        flCommit.setVisibility(View.VISIBLE);}

        // A page shorter than 20 ends paging; for example, 7 items turns load-more off while
        // exactly 20 keeps it on. A null list also keeps it on.
        if(list!=null&&list.size()<20){
            mPullToRefresh.setCanLoadMore(false);
        }else{
            mPullToRefresh.setCanLoadMore(true);
        }

    }

    @Override
    public void showEleInvoiceAllList(List<AppOrderModel> list) {
        // Replaces the list instead of appending to it, and turns load-more off.
        mAdatper.setNewData(list);
        mPullToRefresh.setCanLoadMore(false);
        if(mAdatper.getData().size()==0){
            mAdatper.setEmptyView(R.layout.view_ele_empty,recyEle);
        }

    }

    @Override
    public void showSelectInvoices(String count, double amount) {
        tvCount.setText(count);
        tvAmount.setText(BigDecimalUtils.keep2Point(amount));
        this.amount = BigDecimalUtils.keep2Point(amount);
        this.count = count;
        // The select-all box follows the count: it is checked only when the count equals the
        // number of loaded rows, for example 3 of 3. count must be a decimal integer string, or
        // Integer.valueOf throws.
        if(Integer.valueOf(count).intValue() == mAdatper.getData().size()){
            cbAll.setChecked(true);
        }else{
            cbAll.setChecked(false);
        }
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
        // Also ends any pending load-more or refresh state so that the list can be pulled again.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }


    @OnClick({R.id.btnApply, R.id.laySelectAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnApply:
                // With nothing selected, a tip is shown and the dialog is skipped.
                if (!mPresenter.checkSelected(mAdatper.getData())) {
                    showMsg(getString(R.string.applyInvocesTips));
                    return;
                }
                new MessageDialog(this, "", String.format(getString(R.string.applyInvocesDialogTips), count, amount), true, new MessageDialog.OnSelectListener() {
                    @Override
                    public void OnSureClick() {
                        // On confirm, passes the cached amount string and only the selected orders
                        // to the apply screen.
                        Bundle bundle=new Bundle();
                        bundle.putString("amount",amount);
                        bundle.putSerializable("orderList", (Serializable)mPresenter.getSelectedOrder(mAdatper.getData()));
                        NavigateManager.startApplyElectronicInvoiceDayAct(StrokeElectronicInvoiceDayActivity.this,bundle);
                    }
                }).showDialog().setTitleVisible(View.GONE).setTvSureStyle().setMsgPadding(DimenUtils.dp2px(context(), 20.0F), DimenUtils.dp2px(context(), 20.0F));
                break;
            case R.id.laySelectAll:
                // Flips the select-all box, sets every loaded row to match it, then recalculates
                // the totals.
                if (cbAll.isChecked()) {
                    cbAll.setChecked(false);
                    selectAll(false);
                } else {
                    cbAll.setChecked(true);
                    selectAll(true);
                }
                mAdatper.notifyDataSetChanged();
                mPresenter.calculateInvoice(mAdatper.getData());
                break;
        }
    }

    public void selectAll(boolean isCheck) {
        for (AppOrderModel model : mAdatper.getData()) {
            model.isSelected = isCheck;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; a successful apply clears the cursor and the list and reloads
        // from the first page, so the list is rebuilt from the server.
        if(resultCode == Activity.RESULT_OK){
            flowId="";
            mAdatper.setNewData(new ArrayList<>());
            mPresenter.getEleInvoiceList(flowId,pageSize);
            tvCount.setText("0");
            tvAmount.setText("0.00");

        }
    }
}
