/*
 * Shows a paged list of trip records, requested 20 per page from an injected presenter, with
 * pull-to-refresh and load-more. initData builds the adapter and starts an automatic refresh.
 * refresh resets to page 1 and clears the rows, loadMore advances the page, and the presenter
 * answers through showBillList or onError. The page counter is shared by these calls and is
 * stepped back when a load fails. A banner field, when set, turns while the fragment is resumed
 * and stops on pause.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.wenzhou;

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
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.WZTravelData;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class WenZhouBillFragment extends BaseFragment implements WenZhouBillContract.View, BaseRefreshListener {
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;
    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.llTop)
    public LinearLayout mLlTop;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;


    @Inject
    public WenZhouBillPresenter mPresenter;

    /**
     * Both lifecycle hooks check this for null, so nothing happens while it is unset.
     */
    private ConvenientBanner convenientBanner;


    @Override
    public void onResume() {
        super.onResume();
        if (convenientBanner != null) {
            // Turns banner pages every 3000 ms while the fragment is resumed. onPause stops the
            // turning.
            convenientBanner.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    private BaseQuickAdapter<WZTravelData, BaseViewHolder> mAdapter;

    /**
     * Starts at 0, but refresh sets it to 1 before the first request. After that, loadMore asks
     * for 2, 3 and so on.
     */
    private int page = 0;
    /**
     * Sent with every request, both on refresh and on loadMore.
     */
    private int pageSize = 20;

    public static WenZhouBillFragment newInstance(int position) {
        Bundle bundle = LogStrings.createIntBundle("position", position);
        WenZhouBillFragment fragment = new WenZhouBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initAdpater() {
        mAdapter = new BaseQuickAdapter<WZTravelData, BaseViewHolder>(R.layout.item_bill_wenzhou_view) {
            @Override
            public void convert(BaseViewHolder helper, WZTravelData item) {
                try {
                    helper.setText(R.id.tvStatus, item.StatusName);
                    helper.setText(R.id.txt_station_start, item.StationBeginName);
                    helper.setText(R.id.txt_station_end, item.StationEndName);
                    helper.setText(R.id.txt_date, item.TimeBegin);
                    helper.setText(R.id.txt_time, getString(R.string.outStation) + "  " + item.TimeEnd);
                    helper.setText(R.id.txt_money, "");
                    // PriceActually is parsed as a double and divided by 100, then shown with two
                    // decimals after a minus sign and the yuan string. For example, "350" becomes
                    // "-3.50" followed by the yuan text.
                    helper.setText(R.id.txt_money, String.format("-%.2f", BigDecimalUtils.divide(Double.valueOf(item.PriceActually), 100)) + getString(R.string.yuan));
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
    public void initData() {
        initAdpater();
        // The adapter is created before the refresh starts, because refresh and showBillList both
        // use mAdapter.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View rootView) {
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }

    @Override
    public void loadMore() {
        // Advances the page before the request. onError undoes this step on failure.
        page = page + 1;
        mPresenter.getWenZhouBillList(page, pageSize);
    }

    @Override
    public void onError(String message) {
        showToast(message);
        // Rolls back the step made by loadMore, but never below 1. A failed refresh leaves the
        // counter at 1.
        if (page > 1) {
            page = page - 1;
        }
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void refresh() {
        // Resets the counter and clears the rows before requesting, so the rows appended later
        // start from an empty list.
        page = 1;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.getWenZhouBillList(page, pageSize);

    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showBillList(List<WZTravelData> data) {
        // A null or empty page adds no rows, but both spinners are stopped either way.
        if (data != null && data.size() > 0) {
            mAdapter.addData(data);
        }
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();


    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public int getContentLayout() {
        // Uses the same list layout as the TianJin bill screen.
        return R.layout.fragment_shanghai_bill_list;
    }
}
