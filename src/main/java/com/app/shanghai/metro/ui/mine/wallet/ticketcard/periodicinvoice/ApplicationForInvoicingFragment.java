/*
 * Lists the user's active day tickets, each with its own checkbox, and lets the user pick some or
 * all of them before going on to the invoicing detail screen. The presenter loads the list and
 * hands it back through showActiveDayTickList. Row taps, the header select-all toggle and the
 * agreement checkbox each change the selection flags or checked state, then recompute whether tvDo
 * is enabled. tvDo is enabled only while cbAgree is ticked and the presenter's checkIsSelected
 * accepts the current adapter list.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.DayTicketActivesModel;
import com.app.shanghai.metro.output.DayTicketInvoiceFlows;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class ApplicationForInvoicingFragment extends BaseFragment implements ApplyInvocingContract.View, View.OnClickListener {


    @Inject
    public ApplyInvocingPresenter mPresenter;

    public static ApplicationForInvoicingFragment newInstance() {
        return new ApplicationForInvoicingFragment();
    }

    @BindView(R.id.cbAgree)
    public CheckBox cbAgree;

    @BindView(R.id.tvDo)
    public TextView tvDo;

    @BindView(R.id.recyView)
    public RecyclerView recyView;
    private BaseQuickAdapter<DayTicketActivesModel, BaseViewHolder> mAdapter;
    /**
     * Tracks whether the header currently offers cancel-select-all; header clicks flip it, row
     * taps set it from the rows, and each newly loaded list resets it to false.
     */
    private boolean isSelectAll;

    @Override
    public void fragmentShow(boolean isShow) {
        super.fragmentShow(isShow);
        // Runs on every show, whatever isShow is: the list is reloaded, and unticking cbAgree
        // fires the checkedChanges subscription, which disables tvDo until the user agrees again.
        mPresenter.getActiveDayTicketList();
        cbAgree.setChecked(false);
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        // Passing this makes onClick below the handler for the header's right-hand text, which
        // toggles select-all.
        mActivity.setActivityRight(getString(R.string.selectAll), this);
        mAdapter = new BaseQuickAdapter<DayTicketActivesModel, BaseViewHolder>(R.layout.item_apply_for_invocing) {
            @Override
            public void convert(BaseViewHolder helper, DayTicketActivesModel item) {
                // The row checkbox mirrors item.isSelected. A cardType of 01 shows the one-day
                // label, and every other value shows the three-day label. Only the layDay child is
                // registered, so taps there reach the child-click listener below.
                helper.setChecked(R.id.cb, item.isSelected)
                        .setText(R.id.tvDate, DateUtils.date2String(item.createTime, "yyyy/MM/dd"))
                        .setText(R.id.tvCardName, StringUtils.equals(item.cardType, "01") ? getString(R.string.Onedayticket) : getString(R.string.threedayticket))
                        .setText(R.id.tvAmount, "" + BigDecimalUtils.keep2Point(item.amount))
                        .addOnClickListener(R.id.layDay);
            }
        };
        // RxBinding emits the current checked state on subscribe, so tvDo's enabled state is set
        // once here and then again on every toggle of cbAgree.
        RxCompoundButton.checkedChanges(cbAgree)
                .subscribe(selected -> {
                    if (selected && mPresenter.checkIsSelected(mAdapter.getData())) {
                        tvDo.setEnabled(true);
                    } else {
                        tvDo.setEnabled(false);
                    }

                });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped row's flag in the shared list itself, then redraws the whole
                // list so the row checkbox shows the new value.
                DayTicketActivesModel data = (DayTicketActivesModel) adapter.getData().get(position);
                data.isSelected = !data.isSelected;
                mAdapter.notifyDataSetChanged();

                // Keeps isSelectAll and the header label in step with the rows; for example,
                // ticking the last unticked row of three switches the header to cancel-select-all.
                if (mPresenter.checkIsAllSeleceted(adapter.getData())) {
                    isSelectAll = true;
                    mActivity.setActivityRight(getString(R.string.cancelSelectAll));
                } else {
                    isSelectAll = false;
                    mActivity.setActivityRight(getString(R.string.selectAll));
                }

                // Recomputed here because a row tap can make the selection empty or non-empty
                // while cbAgree stays unchanged.
                if (cbAgree.isChecked() && mPresenter.checkIsSelected(mAdapter.getData())) {
                    tvDo.setEnabled(true);
                } else {
                    tvDo.setEnabled(false);
                }
            }
        });
        recyView.setAdapter(mAdapter);
        recyView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyView.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg_small)));
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_application_for_invoicing;
    }

    @Override
    public void onClick(View v) {
        // The label shown is for the state being entered. The presenter receives !isSelectAll as
        // the target state before the flag flips, so the order of these steps matters.
        if (!isSelectAll) {
            mActivity.setActivityRight(getString(R.string.cancelSelectAll));
        } else {
            mActivity.setActivityRight(getString(R.string.selectAll));
        }
        mPresenter.setAllCheckStatus(!isSelectAll, mAdapter.getData());
        isSelectAll = !isSelectAll;
        mAdapter.notifyDataSetChanged();

        if (cbAgree.isChecked() && mPresenter.checkIsSelected(mAdapter.getData())) {
            tvDo.setEnabled(true);
        } else {
            tvDo.setEnabled(false);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return this.mPresenter;
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getBundle(Bundle bundle) {

    }


    @OnClick({R.id.tvTips, R.id.tvDo})
    public void onNormalClick(View v) {
        switch (v.getId()) {
            case R.id.tvTips:
                // Opens the rules page through NavigateManager's web page screen, with an empty
                // first text argument.
                NavigateManager.startH5PageAct(mActivity, "", "https://active-rule.example/index.html");
                break;
            case R.id.tvDo:
                // The selection is checked again even though tvDo is normally disabled without
                // one. The whole adapter list, selected and unselected rows alike, is passed on,
                // together with -1.
                if (mPresenter.checkIsSelected(mAdapter.getData())) {
                    NavigateManager.starApplicationForInvoicingDetailAct(mActivity, (Serializable) mAdapter.getData(), -1);

                }
                break;
        }
    }

    @Override
    public void showInvoiceList(List<DayTicketInvoiceFlows> data) {

    }

    @Override
    public void showActiveDayTickList(List<DayTicketActivesModel> data) {
        // A fresh list starts with select-all off, so isSelectAll and the header label are reset
        // to match it.
        mAdapter.setNewData(data);
        isSelectAll = false;
        mActivity.setActivityRight(getString(R.string.selectAll));
    }
}
