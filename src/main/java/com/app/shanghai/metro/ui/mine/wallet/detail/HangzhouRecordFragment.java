/*
 * Shows the user's trip bill records in a pull-to-refresh list that loads one page at a time from
 * a presenter. refresh resets to the first page and loadMore requests the next one. The presenter
 * answers with showWalletDetailData or onError. pageIndex is the shared state. It is raised before
 * a load-more request and lowered again on error, and the response handler uses it to choose
 * between replacing and appending rows.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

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
import com.app.shanghai.metro.output.BillListRsp;
import com.app.shanghai.metro.output.BillRsp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class HangzhouRecordFragment extends BaseFragment implements HangzhouRecordContact.View, BaseRefreshListener {

    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    private BaseQuickAdapter<BillRsp, BaseViewHolder> mAdapter;

    /**
     * 表明当前显示的第几页
     */
    private int pageIndex = 1;
    /**
     * Page size sent with every request, converted to a string like the page index.
     */
    private int pageSize = 20;

    @Inject
    public HangzhouRecordPresenter mPresenter;

    public static HangzhouRecordFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("position", index);
        HangzhouRecordFragment fragment = new HangzhouRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_hangzhou_order_list;
    }

    @Override
    public void initData() {
        // endTime is read as fixed-position digits: 0-4 year, 4-6 month, 6-8 day, 8-14 hour,
        // minute and second. amount is divided by 100 and shown to two decimals, so "1250" becomes
        // "- 12.50" followed by the yuan string.
        mAdapter = new BaseQuickAdapter<BillRsp, BaseViewHolder>(R.layout.item_bill_view, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder helper, BillRsp item) {
                helper.setText(R.id.txt_station_start, item.startStation)
                    .setText(R.id.txt_station_end, item.endStation)
                    .setText(R.id.txt_date, item.endTime.substring(0, 4) + "-" + item.endTime.substring(4, 6) + "-" + item.endTime.substring(6, 8))
                    .setText(R.id.txt_time, getString(R.string.outStation) + "  " + item.endTime.substring(8, 10) + ":" + item.endTime.substring(10, 12) + ":" + item.endTime.substring(12, 14))
                    .setText(R.id.txt_money, new StringBuilder("- ").append(
                        String.format("%.2f",
                            Double.parseDouble(item.amount) / 100))
                        .append(" ").append(getString(R.string.yuan)).toString());
            }
        };

        mRecyclerView.setAdapter(mAdapter);

        // Starts the first load through the pull-to-refresh layout instead of calling the
        // presenter directly.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View rootView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDivider(mActivity));

        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }

    @Override
    public void loadMore() {
        // The page number is raised before the request; onError lowers it again, so a failed
        // load-more retries the same page next time.
        pageIndex++;
        mPresenter.initWalletDetailInfo(pageIndex + "",
            pageSize + "",
            false);
    }

    @Override
    public void onError(String err) {
        showToast(err);
        // Never drops below 1, so an error on the first page leaves pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Both spinners are stopped because the layout does not say whether a refresh or a
        // load-more failed.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        // refresh passes true and loadMore passes false; the presenter interprets this flag.
        mPresenter.initWalletDetailInfo(pageIndex + "",
            pageSize + "",
            true);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showWalletDetailData(BillListRsp data) {
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
        // A null data field leaves the list unchanged. Otherwise page 1 replaces the rows and any
        // later page appends to them.
        if (data.data != null) {
            if (pageIndex == 1) {
                mAdapter.setNewData(data.data.data);
            } else {
                mAdapter.addData(data.data.data);
            }
        }
    }
}
