/*
 * Shows the user's past invoice applications as a list, giving each one's name, application date
 * and received status. Each time the fragment is shown, it asks the presenter for the list. The
 * list comes back through showInvoiceList and replaces the adapter's contents. The fragment
 * implements the same view contract as the active-ticket fragment but leaves that screen's
 * callback empty. Row taps go to a HistoryItemClickListener built with this fragment.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice;

import abc.invoice.HistoryItemClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.DayTicketActivesModel;
import com.app.shanghai.metro.output.DayTicketInvoiceFlows;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class ApplicationForInvoicingHistoryFragment extends BaseFragment implements ApplyInvocingContract.View {


    @Inject
    public ApplyInvocingPresenter mPresenter;


    @BindView(R.id.recyView)
    public RecyclerView recyView;
    private BaseQuickAdapter<DayTicketInvoiceFlows, BaseViewHolder> mAdapter;


    public static ApplicationForInvoicingHistoryFragment newInstance() {
        return new ApplicationForInvoicingHistoryFragment();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        mAdapter = new BaseQuickAdapter<DayTicketInvoiceFlows, BaseViewHolder>(R.layout.item_apply_for_invocing_history) {
            @Override
            public void convert(BaseViewHolder helper, DayTicketInvoiceFlows item) {
                helper.setText(R.id.tvName, item.getInvoiceName());
                // The date shown is modifyTime, formatted as yyyy/MM/dd after a fixed prefix
                // label.
                helper.setText(R.id.tvTime, new StringBuilder().append("申请时间：")
                        .append(DateUtils.date2String(item.getModifyTime(), "yyyy/MM/dd")).toString());
                // Status is compared as text, so only a value that renders as 1 shows the received
                // label in gray. Any other value, including null, shows the not-received label in
                // blue.
                helper.setText(R.id.tvStatus, StringUtils.equals("" + item.getStatus(), "1") ? getString(R.string.Received) : getString(R.string.Notreceived));
                helper.setTextColor(R.id.tvStatus, StringUtils.equals("" + item.getStatus(), "1") ? getResources().getColor(R.color.gray_D3) : getResources().getColor(R.color.font_blue));
            }
        };
        // The listener receives this fragment itself, so it can act on the fragment when a row is
        // tapped.
        mAdapter.setOnItemClickListener(new HistoryItemClickListener(this));
        recyView.setAdapter(mAdapter);
        recyView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_application_for_invoicing_history;
    }

    @Override
    public void fragmentShow(boolean isShow) {
        super.fragmentShow(isShow);
        // Reloads on every show, whether isShow is true or false, so the history reflects
        // applications made from the other fragment.
        mPresenter.getInvoiceList();
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching this fragment lets the presenter call showInvoiceList back on it once
        // getInvoiceList finishes.
        mPresenter.attachView(this);
        return this.mPresenter;
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getBundle(Bundle bundle) {

    }


    @Override
    public void showInvoiceList(List<DayTicketInvoiceFlows> data) {
        // setNewData replaces the list rather than appending to it, so repeated loads on each show
        // do not duplicate rows.
        mAdapter.setNewData(data);
    }

    /**
     * Left empty because this screen only shows invoice history, not active tickets.
     */
    @Override
    public void showActiveDayTickList(List<DayTicketActivesModel> data) {

    }
}
