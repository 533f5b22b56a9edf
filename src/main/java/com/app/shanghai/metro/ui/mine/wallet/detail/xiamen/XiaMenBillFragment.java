/*
 * Shows Xiamen ride orders in a pull-to-refresh RecyclerView and pages through them by page
 * number. refresh resets to page 1 and clears the rows, and loadMore asks for the next page.
 * XiaMenBillPresenter replies through showBillList, which appends the rows, or onError, which
 * rolls the page counter back. Both callbacks stop the refresh and load-more indicators.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.xiamen;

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
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quavevo.xmbrtlib.bean.OrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class XiaMenBillFragment extends BaseFragment implements XiaMenBillContract.View, BaseRefreshListener {
    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;

    @BindView(R.id.llTop)
    public LinearLayout mLlTop;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @Inject
    public XiaMenBillPresenter mPresenter;

    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;

    private ConvenientBanner convenientBanner;
    private BaseQuickAdapter<OrderBean, BaseViewHolder> mAdapter;
    private String flowId;

    /**
     * Number of orders requested per page, sent with every call.
     */
    private int pageSize = 20;

    /**
     * Last page number requested; it starts at 0 and refresh sets it to 1.
     */
    private int page;

    public static XiaMenBillFragment newInstance(int position) {
        Bundle args = LogStrings.createIntBundle("position", position);
        XiaMenBillFragment fragment = new XiaMenBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initAdpater() {
        mAdapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_bill_view) {


            @Override
            public void convert(BaseViewHolder helper, OrderBean item) {

                helper.setText(R.id.txt_station_start, item.getEnterSite())
                        .setText(R.id.txt_station_end, item.getExitSite())
                        .setText(R.id.txt_date, DateUtils.stampToDate(item.getEnterTime() + "000"))
                        .setText(R.id.txt_time, getString(R.string.outStation) + "  " + DateUtils.stampToDate(item.getExitTime() + "000"))
                        .setText(R.id.txt_money, String.format("-%.2f", BigDecimalUtils.divide(Double.valueOf(item.getPayFee()), 100)) + getString(R.string.yuan));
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
        initAdpater();
        mPullToRefresh.autoRefresh();

    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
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
        // Pre-increments before the call, so after a refresh (page 1) the first loadMore requests
        // page 2.
        mPresenter.getXiamenBillList(++page, pageSize);
    }

    @Override
    public void refresh() {
        // Resetting to 1 and emptying the adapter starts the list over, so the first page is not
        // appended after old rows.
        page = 1;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.getXiamenBillList(page, pageSize);
    }

    @Override
    public void showBillList(List<OrderBean> list) {
        // Appends the page to the existing rows; an empty page leaves the list unchanged but still
        // ends both indicators.
        mAdapter.addData(list);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();

    }

    @Override
    public void onError(String message) {
        // Undoes the increment from loadMore so the next pull asks for the same page again; after
        // a failed refresh page becomes 0, so the next loadMore requests page 1.
        page--;
        showToast(message);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

}
