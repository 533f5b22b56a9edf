/*
 * Shows WuXi ride bills in a pull-to-refresh RecyclerView and pages through them with a cursor.
 * initData builds the adapter and then starts autoRefresh. refresh clears the rows and asks
 * WuXiBillPresenter for bills with an empty flowId, while loadMore passes the assetsFlowId of the
 * last row shown. The presenter answers through showBillList or onError, and both stop the refresh
 * and load-more indicators. Rows keep piling up in mAdapter until the next refresh clears them.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.wuxi;

import app.metro.tracking.util.LogStrings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.app.shanghai.metro.output.SzBillDetail;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class WuXiBillFragment extends BaseFragment implements WuXiBillContract.View, BaseRefreshListener {

    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;

    @BindView(R.id.llTop)
    public LinearLayout mLlTop;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @Inject
    public WuXiBillPresenter mPresenter;

    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;

    private ConvenientBanner convenientBanner;
    private BaseQuickAdapter<SzBillDetail, BaseViewHolder> mAdapter;
    /**
     * Paging cursor sent to the presenter: empty after refresh, then the assetsFlowId of the last
     * loaded row, turned into a String by concatenation.
     */
    private String flowId;

    /**
     * The position is only stored in the arguments; getBundle does nothing with it here.
     */
    public static WuXiBillFragment newInstance(int position) {
        Bundle args = LogStrings.createIntBundle("position", position);
        WuXiBillFragment fragment = new WuXiBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parses a compact yyyyMMddHHmmss string into a Date and formats it again through DateUtils;
     * any exception it raises is absorbed by the catch in convert.
     */
    public String convertTime(String date) {
        return DateUtils.date2yyyyMMddHHmmss(DateUtils.string2Date(date, "yyyyMMddHHmmss"));

    }

    public void initAdpater() {
        mAdapter = new BaseQuickAdapter<SzBillDetail, BaseViewHolder>(R.layout.item_bill_view) {


            @Override
            public void convert(BaseViewHolder helper, SzBillDetail item) {
                // Any exception while binding is swallowed, so the fields after the failing call
                // are left blank for this row.
                helper.setText(R.id.txt_date, "").setText(R.id.txt_time, "").setText(R.id.txt_money, "");
                try {
                    helper.setText(R.id.txt_station_start, item.startStrationName)
                            .setText(R.id.txt_station_end, item.endStationName)
                            .setText(R.id.txt_date, convertTime(item.startStationTime))
                            .setText(R.id.txt_time, getString(R.string.outStation) + "  " + convertTime(item.endStationTime))
                            .setText(R.id.txt_money, String.format("-%.2f", BigDecimalUtils.divide(Long.valueOf(item.payAmount.longValue()).doubleValue(), 100)) + getString(R.string.yuan));
                } catch (Exception e) {
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDivider(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shanghai_bill_list;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initData() {
        // refresh and showBillList both use mAdapter, so it has to be built before autoRefresh
        // starts the first load.
        initAdpater();
        mPullToRefresh.autoRefresh();

    }

    @Override
    public void initInjector() {
        // Fills mPresenter, which setPresenter then uses to attach this view.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
        // Enabling load more lets the pull-up gesture call loadMore with the current cursor.
        mPullToRefresh.setCanLoadMore(true);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (convenientBanner != null) {
            convenientBanner.startTurning(3000);
        }
    }

    @Override
    public void loadMore() {
        // If the list is empty, flowId keeps its previous value; otherwise a last row with
        // assetsFlowId 42 sends "42".
        if (mAdapter.getData() != null) {
            if (mAdapter.getData().size() > 0) {
                flowId = mAdapter.getData().get(mAdapter.getData().size() - 1).assetsFlowId + "";
            }
        }
        mPresenter.getSuZhouBillList(flowId);
    }

    @Override
    public void refresh() {

        // Clearing the old rows and resetting the cursor means the first page is requested fresh
        // and not appended after stale entries.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        flowId = "";
        mPresenter.getSuZhouBillList(flowId);
    }

    @Override
    public void showBillList(List<SzBillDetail> list) {
        // addData appends, so each page extends the list; an empty list adds nothing but still
        // closes both indicators.
        mAdapter.addData(list);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void onError(String message) {
        showToast(message);
        // Either gesture may be in progress, so both indicators are finished.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

}
