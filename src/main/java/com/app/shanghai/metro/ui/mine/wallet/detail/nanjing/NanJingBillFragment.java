/*
 * Shows bill records in a pull-to-refresh list and loads them page by page through the injected
 * NanJingBillPresenter. initView sets up the RecyclerView and registers this fragment as the
 * refresh listener. initData attaches the adapter and starts an automatic refresh. refresh and
 * loadMore send the page index and size as strings, plus a flag that tells the presenter which
 * gesture caused the request. Results arrive in showWalletDetailData and failures in onError.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.nanjing;

import app.metro.tracking.util.LogStrings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.NJBillModel;
import com.app.shanghai.metro.output.NJBillResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NanJingBillFragment extends BaseFragment implements NanJingBillContact.View, BaseRefreshListener {
    @Inject
    public NanJingBillPresenter mPresenter;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    private BaseQuickAdapter<NJBillModel, BaseViewHolder> mAdapter;
    /**
     * Page index counted from 1. refresh sets it to 1, and loadMore advances it before each
     * request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    public static NanJingBillFragment newInstance(int position) {
        Bundle args = LogStrings.createIntBundle("position", position);
        NanJingBillFragment fragment = new NanJingBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_hangzhou_order_list;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initData() {
        // Each NJBillModel carries its own station names and times, so a row is filled field by
        // field with no loop over records. The amount is divided by 100 and shown as negative, so
        // 1250 becomes "-12.50元".
        mAdapter = new BaseQuickAdapter<NJBillModel, BaseViewHolder>(R.layout.item_bill_view, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, NJBillModel item) {
                helper.setText(R.id.txt_station_start, item.inStationName)
                        .setText(R.id.txt_station_end, item.outStationName)
                        .setText(R.id.txt_date, item.inStationTime)
                        .setText(R.id.txt_time, getString(R.string.outStation) + "  " + item.outStationTime)
                        .setText(R.id.txt_money, String.format("-%.2f元", Double.valueOf(item.payRealAmount)/100));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Started after setAdapter so the first response has an adapter to fill.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDivider(mActivity));
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        // Page index and size are sent as strings. true marks a refresh, while loadMore passes
        // false.
        mPresenter.initWalletDetailInfo(pageIndex + "", pageSize + "", true);
    }

    @Override
    public void loadMore() {
        pageIndex++;
        mPresenter.initWalletDetailInfo(pageIndex + "", pageSize + "", false);
    }


    @Override
    public BasePresenter setPresenter() {
        // Connects the injected presenter to this view so its callbacks reach showWalletDetailData
        // and onError.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showWalletDetailData(NJBillResp res) {
        // Both indicators are stopped because this callback answers either gesture.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
        List<NJBillModel> list = res.orderList;
        if (list != null) {
            // setNewData replaces all shown rows with the list from this response. A null
            // orderList leaves the current rows in place.
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void onError(String error) {
        showToast(error);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }
}
