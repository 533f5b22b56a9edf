/*
 * Lists the Guangzhou trips whose fare still has to be made up and lets the user make one up row
 * by row. Every onResume starts a pull refresh. Its refresh() clears the list and asks the
 * presenter's initSdk for data, and the presenter answers through showSupList, which replaces all
 * rows, or through onError, which shows a toast. Both callbacks stop the pull layout's spinners.
 * Tapping a row's button passes that row's bean to the presenter's makeupTrip.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.guangzhou;

import app.metro.tracking.util.LogStrings;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.GuangZhouDanBianBean;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Description:广州待补单
 *
 */

public class GuangZhouDanBianActivity extends BaseActivity implements GuangZhouDanBianBillContract.View, BaseRefreshListener {
    @BindView(R.id.recyclerViewMatching)
    public RecyclerView recyclerViewMatching;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;

    private BaseQuickAdapter<GuangZhouDanBianBean, BaseViewHolder> mAdapterMatched;
    @Inject
    public GuangZhouDanBianBillPresenter mPresenter;

    /**
     * Set to 0 by refresh and raised by 10 on each loadMore.
     */
    private int offset = 0;


    @Override
    public int getContentLayout() {
        return R.layout.fragment_beijing_danbian_bill_list;
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    /**
     * Only the adapter is built here; loading begins in onResume.
     */
    public void initData() {
        initAdpater();
    }

    @Override
    public void setActionBar() {
        setActivityTitle("待补票行程");
    }

    @Override
    public void initView() {
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }


    /**
     * Works like the bill fragment's conversion: empty input gives "", otherwise a "yyyy-MM-dd
     * HH:mm:ss" timestamp is reformatted to the given pattern.
     */
    public String convertTime(String time, String type) {
        if (StringUtils.isEmpty(time)) {
            return "";
        } else {
            Date date = DateUtils.string2Date(time, "yyyy-MM-dd HH:mm:ss");
            return DateUtils.date2String(date.getTime(), type);
        }
    }

    public void initAdpater() {
        mAdapterMatched = new BaseQuickAdapter<GuangZhouDanBianBean, BaseViewHolder>(R.layout.item_beijing_danbian_bill_view) {
            @Override
            public void convert(BaseViewHolder helper, GuangZhouDanBianBean item) {
                // The creation time is shown unchanged, while the expiry time is reformatted and
                // placed inside the deadline sentence. An empty expiry leaves nothing between the
                // sentence's two parts. addOnClickListener on tvBtn is what lets the child-click
                // listener below fire for that button.
                helper.setText(R.id.txt_time, item.getCreate_time())
                        .setText(R.id.tvInStation, item.getBegin_station())
                        .setText(R.id.tvOutStation, item.getEnd_station())
                        .setText(R.id.tvCurrentTime, LogStrings.newBuilderFromString("请于").append(convertTime(item.getExpired_time(), "yyyy-MM-dd HH:mm")).
                                append("前完成补票").toString())
                        .addOnClickListener(R.id.tvBtn);
            }
        };
        mAdapterMatched.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position of the row whose button was tapped, and that
                // row's bean is passed as it is to makeupTrip.
                GuangZhouDanBianBean guangZhouDanBianBean = (GuangZhouDanBianBean) adapter.getItem(position);
                mPresenter.makeupTrip(guangZhouDanBianBean);
            }
        });
        recyclerViewMatching.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerViewMatching.setAdapter(mAdapterMatched);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list each time the activity comes back to the
        // foreground.
        mPullToRefresh.autoRefresh();
    }


    @Override
    public void showSupList(List<GuangZhouDanBianBean> tripList) {
        // setNewData replaces every row, so the list always shows the presenter's latest full
        // answer rather than pages added together.
        mAdapterMatched.setNewData(tripList);

        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void onError(String msg) {
        // Both spinners are stopped whether the failed request was a refresh or a load-more.
        showToast(msg);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void refresh() {
        // The rows are cleared before the request, so an empty list is shown until showSupList
        // arrives.
        mAdapterMatched.getData().clear();
        mAdapterMatched.notifyDataSetChanged();
        offset = 0;
        mPresenter.initSdk();
    }

    @Override
    public void loadMore() {
        offset = offset + 10;
    }
}
