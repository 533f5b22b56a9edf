/*
 * Shows Hefei trip bills in a pull-to-refresh RecyclerView, paged by a cursor instead of a page
 * number. refresh clears the rows and sends an empty flowId, and loadMore sends the id of the last
 * bill on screen. The presenter answers through showBillList, which appends rows, or through
 * onError. Both answers stop the refresh and load-more animations. Each row shows the entry and
 * exit stations, both timestamps and an amount in hundredths that is shown as yuan.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.hefei;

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
import com.app.shanghai.metro.output.HFOrderDetail;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class HeFeiBillFragment extends BaseFragment implements HeFeiBillContract.View, BaseRefreshListener {

    @BindView(R.id.llTop)
    public LinearLayout mLlTop;
    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @Inject
    public HeFeiBillPresenter mPresenter;
    private BaseQuickAdapter<HFOrderDetail, BaseViewHolder> mAdapter;
    private ConvenientBanner convenientBanner;
    /**
     * Paging cursor: an empty string on refresh, otherwise the last loaded bill's id as text.
     */
    private String flowId;

    public static HeFeiBillFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", type);
        HeFeiBillFragment fragment = new HeFeiBillFragment();
        fragment.setArguments(bundle);
        // The type is stored under the "position" argument; getBundle here does not read it.
        return fragment;
    }


    @Override
    public int getContentLayout() {
        return  R.layout.fragment_shanghai_bill_list;
    }

    @Override
    public void getBundle(Bundle bundle) {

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
    public void initData() {
        // The adapter is created before the refresh starts, because refresh() and loadMore() read
        // mAdapter's data.
        initAdpater();
        mPullToRefresh.autoRefresh();
    }

    public void initAdpater() {
        mAdapter = new BaseQuickAdapter<HFOrderDetail, BaseViewHolder>(R.layout.item_bill_view) {

            @Override
            public void convert(BaseViewHolder helper, HFOrderDetail item) {
                // Only date, time and money are blanked, because the station names are set first
                // and are overwritten on every bind. The formatting and parsing that follow can
                // throw partway through.
                helper.setText(R.id.txt_date, "").setText(R.id.txt_time, "").setText(R.id.txt_money, "");
                try {
                    // Entry and exit timestamps are shown as yyyy-MM-dd HH:mm:ss, and the exit
                    // time carries the outStation label. totalAmount is divided by 100 with two
                    // decimals, so 350 shows as "-3.50" plus the yuan label. Any exception leaves
                    // the remaining fields of the row blank.
                    helper.setText(R.id.txt_station_start, item.entryStationName)
                            .setText(R.id.txt_station_end, item.exitStationName)
                            .setText(R.id.txt_date, DateUtils.date2String(item.entryTimeStamp, "yyyy-MM-dd HH:mm:ss"))
                            .setText(R.id.txt_time, getString(R.string.outStation) + "  "+DateUtils.date2String(item.exitTimeStamp, "yyyy-MM-dd HH:mm:ss"))
                            .setText(R.id.txt_money, "-"+String.format("%.2f", BigDecimalUtils.divide(Double.valueOf(item.totalAmount), 100)) + getString(R.string.yuan))
                    ;
                }catch (Exception e){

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
    public void onError(String message) {
        showToast(message);
        // Nothing is rolled back here. loadMore recomputes flowId from the last row each time, so
        // a failed page is asked for again with the same cursor.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }


    @Override
    public void refresh() {
        // Rows are cleared and the list redrawn before the request, because showBillList only
        // appends; without the clear a refresh would duplicate rows.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        // An empty cursor is what marks the request as a fresh start, unlike loadMore.
        flowId = "";
        mPresenter.getHefeiBillList(flowId);

    }

    @Override
    public void loadMore() {
        // The id of the last loaded bill is the paging cursor for the next page
        if(mAdapter.getData() != null && mAdapter.getData().size() > 0){
            // For example, if the last row's id is 1057, flowId becomes "1057". With no rows,
            // flowId keeps its previous value, which is empty after a refresh.
            flowId =mAdapter.getData().get(mAdapter.getData().size()-1).id + "";
        }
        mPresenter.getHefeiBillList(flowId);
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this fragment as the presenter's view, so the presenter's results come back to
        // showBillList and onError.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-turning, every 3000 ms, runs only while the fragment is resumed and a banner
        // is set.
        if (convenientBanner != null) {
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

    @Override
    public void showBillList(List<HFOrderDetail> bills) {
        // The new bills are appended after the current rows, so the next loadMore takes its cursor
        // from the last of them.
        mAdapter.addData(bills);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }
}
