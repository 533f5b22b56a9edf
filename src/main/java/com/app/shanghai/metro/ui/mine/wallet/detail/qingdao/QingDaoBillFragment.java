/*
 * Shows a pull-to-refresh list of Qingdao ride bills that are paged by page number. The injected
 * presenter is attached as this view's presenter. refresh and loadMore each ask it for one page of
 * pageSize rows. It answers through showWalletDetailData or onError, and both of those end the
 * pull-to-refresh spinners. initView wires up the list and the refresh listener, and initData
 * builds the adapter and starts the first refresh.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.qingdao;

import app.metro.tracking.util.LogStrings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.QDOrderModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QingDaoBillFragment extends BaseFragment implements QingDaoBillContact.View , BaseRefreshListener {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    private BaseQuickAdapter<QDOrderModel, BaseViewHolder> mAdapter;

    @Inject
    public QingDaoBillPresenter mPresenter;

    /**
     * One-based page counter shared by two methods: refresh resets it and loadMore advances it
     * before each request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;


    public static QingDaoBillFragment newInstance(int position) {
        // The position is stored as an int argument under the key "position".
        Bundle bundle = LogStrings.createIntBundle("position", position);
        QingDaoBillFragment fragment = new QingDaoBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Starts with an empty list, so rows can bind before the first response arrives.
        mAdapter = new BaseQuickAdapter<QDOrderModel, BaseViewHolder>(R.layout.item_bill_view, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, QDOrderModel item) {
                // Entry and exit times arrive as yyyyMMddHHmmss values and are shown as yyyy-MM-dd
                // HH:mm:ss after the in/out station labels. payAmount is in hundredths of a yuan
                // and shown with two decimals, so 1250 becomes "-12.50元".
                helper.setText(R.id.txt_station_start, item.entryStationName)
                        .setText(R.id.txt_station_end, item.exitStationName)
                        .setText(R.id.txt_date,getString(R.string.inStation)+"  "+DateUtils.stringDateToStringData("yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss",item.entryDate+""))
                        .setText(R.id.txt_time, getString(R.string.outStation)+"  "+DateUtils.stringDateToStringData("yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss",item.exitDate+""))
                        .setText(R.id.txt_money, String.format("-%.2f元", Double.valueOf(item.payAmount)/100));

            }
        };

        mRecyclerView.setAdapter(mAdapter);
        // mAdapter is created above, before the refresh that fills it is started, because
        // showWalletDetailData writes into it.
        mPullToRefresh.autoRefresh();
    }
    @Override
    public void initInjector() {
        // Field injection fills mPresenter, which setPresenter then dereferences, so this must
        // have run first.
        getComponent(DataServiceComponent.class).inject(this);
    }
    @Override
    public BasePresenter setPresenter() {
        // Attaching the view lets the presenter call back into showWalletDetailData and onError.
        mPresenter.attachView(this);
        return mPresenter;
    }
    @Override
    public int getContentLayout() {
        return R.layout.fragment_hangzhou_order_list;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }
    @Override
    public void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDivider(mActivity));
        mPullToRefresh.setRefreshListener(this);
        // Enables pull-up paging, which is what reaches loadMore.
        mPullToRefresh.setCanLoadMore(true);
    }

    @Override
    public void refresh() {
        // Resets to page 1, and the flag true marks the request as a refresh rather than a further
        // page.
        pageIndex=1;
        mPresenter.initWalletDetailInfo(pageIndex+"",pageSize+"",true);
    }

    @Override
    public void loadMore() {
        // Page and size are sent as strings, so the first pull-up after a refresh sends "2" and
        // "20".
        pageIndex++;
        mPresenter.initWalletDetailInfo(pageIndex+"",pageSize+"",false);
    }
    @Override
    public void showWalletDetailData(List<QDOrderModel> orderModels) {
        // Both spinners are finished whichever request was in flight, because the view does not
        // track which one was issued.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
        // A null list leaves the current rows alone. A non-null list replaces every row through
        // setNewData, whether it answers refresh or loadMore.
        if (orderModels !=null){
            mAdapter.setNewData(orderModels);
        }
    }

    @Override
    public void onError(String message) {
        // Shows the message and releases the spinners so the user can pull again, and leaves the
        // existing rows in place.
        showToast(message);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();

    }
}
