/*
 * Shows the notices for one item whose key arrives as the intent's string extra. initData passes
 * that key to the injected presenter, which answers through setNoticesInfo or onError. The rows
 * sit in a BaseQuickAdapter built in initView, which colours each row by its state and formats its
 * time according to the length of dealTime. Pull-to-refresh is switched off, so that layout only
 * holds the list here.
 */
package com.app.shanghai.metro.ui.rundetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.Notice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class RunningDetailsActivity extends BaseActivity implements RunningDetailContact.View {

    @Inject
    public RunningDetailPresenter mRunningDetailPresenter;
    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.layEmpty)
    public View layEmpty;

    /**
     * Starts empty so the adapter built in initView has a list to bind to before any data arrives;
     * setNoticesInfo later swaps in the presenter's list.
     */
    private ArrayList<Notice> mNoticeList=new ArrayList<>();
    private BaseQuickAdapter mRunInfoAdapter;


    @Override
    public void initData() {
        // The extra is handed to the presenter as is, and the presenter's reply drives the rest of
        // the screen.
        String carSn = NavigateManager.getStringExtra(this);
        mRunningDetailPresenter.getNoticesInfo(carSn);
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        mPullToRefresh.setCanRefresh(false);
        (mRunInfoAdapter=new BaseQuickAdapter<Notice,BaseViewHolder>(R.layout.item_running_info_view,mNoticeList) {
            @Override
            public void convert(BaseViewHolder helper, Notice item) {
                // Only a state of exactly "1" gets the green background, and every other value
                // gets the red one; state must not be null, since equals is called on it.
                if (item.state.equals("1")) {
                    helper.setBackgroundRes(R.id.ll_running_info,R.drawable.shape_running_green_bg);
                } else {
                    helper.setBackgroundRes(R.id.ll_running_info,R.drawable.shape_running_red_bg);
                }
                // A dealTime of exactly 14 characters goes through date2yyyyMMddWeekHHmm; any
                // other length, say 10, goes through date2yyyyMMddWeekHH.
                helper.setText(R.id.tvInfoTime,item.dealTime.length()==14? DateUtils.date2yyyyMMddWeekHHmm(item.dealTime):DateUtils.date2yyyyMMddWeekHH(item.dealTime));
                helper.setText(R.id.tvInfoContent,item.remark);
            }
        }).openLoadAnimation(3);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mRunInfoAdapter);
    }

    @OnClick({R.id.tvBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    @Override
    public void onError(String msg) {
        mPullToRefresh.finishRefresh();
        showToast(msg);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.run_situation_new));
    }

    @Override
    public void setNoticesInfo(ArrayList<Notice> noticeList) {

        // Only a non-empty list hides the empty view and replaces the adapter data; a null or
        // empty list just shows the empty view.
        if (noticeList != null && noticeList.size() > 0) {
            layEmpty.setVisibility(View.GONE);
            mPullToRefresh.finishRefresh();
            this.mNoticeList=noticeList;
            mRunInfoAdapter.setNewData(noticeList);
        } else {
            layEmpty.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public BasePresenter setPresenter() {
        // The presenter is attached before it is returned, so it holds this view when it later
        // calls setNoticesInfo or onError.
        mRunningDetailPresenter.attachView(this);
        return mRunningDetailPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_recyclerview;
    }
}
