/*
 * Shows a paged list of news items grouped by category tabs, with pull-to-refresh and load-more.
 * initData asks the presenter for the categories, and showInfoTypeList makes the first one
 * current, starts an auto refresh and builds the tabs. Refresh, load-more and tab changes all call
 * getInfoListData with the current type, the page and a page size of "5". showInfoListData then
 * replaces or appends rows depending on page, and stores totalPage, which gates load-more. onError
 * stops both spinners and steps page back after a failed load-more.
 */
package com.app.shanghai.metro.ui.infolist;

import app.metro.tracking.util.LogStrings;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.output.Info;
import com.app.shanghai.metro.output.InfoType;
import com.app.shanghai.metro.output.InfoTypeListRes;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.SlidingTabStrip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 功能描述:资讯列表界面
 */
public class InfoListAct extends BaseActivity implements InfoListContact.View {

    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.tabs)
    public SlidingTabStrip mTabLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * The adapter is built over mInfoList itself, so changes to that list are what the rows show.
     */
    private BaseQuickAdapter mInfoListAdapter;    //主要资讯列表

    /**
     * Index of the selected tab in mInfoTypeList, set only by the tab callback.
     */
    private int mCurrPosition;      //当前资讯类别集合下标
    /**
     * codeValue of the selected category, sent with every list request; it stays null until
     * showInfoTypeList finds a non-empty type list.
     */
    private String mCurrType;       //当前资讯类别
    private ArrayList<InfoType> mInfoTypeList;
    private ArrayList<Info> mInfoList = new ArrayList<>();   //主要资讯集合
    @Inject
    public InfoListPresenter mPresenter;

    /**
     * One-based page shared by the refresh listener, the tab callback, showInfoListData and
     * onError; showInfoListData appends when it is above 1 and replaces otherwise.
     */
    public int page = 1;           //页码
    /**
     * Stays 0 until a response carries a non-empty total, so load-more makes no request before
     * then.
     */
    public int totalPage = 0;      //总页码

    @Override
    public int getContentLayout() {
        return R.layout.activity_info_list;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.info_list_title));
    }

    @Override
    public void initView() {
        // Binds one item per row; an empty titleContent or tinyTitle puts an empty string in that
        // view and hides it.
        mInfoListAdapter = new BaseQuickAdapter<Info, BaseViewHolder>(R.layout.item_home_info_view, mInfoList) {
            @Override
            public void convert(BaseViewHolder helper, Info item) {
                ImageView imageView = helper.getView(R.id.imgInfo);
                ImageLoaderUtils.displayRound(mContext, imageView, item.imageUrl, 5);
                helper.setText(R.id.tvInfoTitle, item.infoTitle)
                        .setText(R.id.tvTinyTitle, !StringUtils.isEmpty(item.titleContent) ? item.titleContent : "")
                        .setText(R.id.tvInfoType, !StringUtils.isEmpty(item.tinyTitle) ? item.tinyTitle : "")
                        .setVisible(R.id.tvInfoType, !StringUtils.isEmpty(item.tinyTitle))
                        .setVisible(R.id.tvTinyTitle, !StringUtils.isEmpty(item.titleContent));
            }
        };
        mInfoListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mPullToRefresh.setCanLoadMore(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg_small)));
        mRecyclerView.setAdapter(mInfoListAdapter);
        // Opens infoUrl in the H5 page when it is set, otherwise shows tinyContent as HTML; an
        // item with neither does nothing.
        mInfoListAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (mInfoList != null && mInfoList.size() > 0) {
                if (!TextUtils.isEmpty(mInfoList.get(position).infoUrl)) {
                    NavigateManager.startH5PageAct(this, mInfoList.get(position).infoTitle, mInfoList.get(position).infoUrl);
                } else {
                    if (!TextUtils.isEmpty(mInfoList.get(position).tinyContent)) {
                        NavigateManager.startHtmlAct(this, new HtmlBean(mInfoList.get(position).infoTitle, mInfoList.get(position).tinyContent));
                    }
                }
            }
        }));
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Resetting page to 1 makes showInfoListData clear the old rows instead of
                // appending.
                page = 1;
                mPresenter.getInfoListData(mCurrType, LogStrings.appendIntString(new StringBuilder(), page, ""), "5");
            }

            @Override
            public void loadMore() {
                // With totalPage 3 and page 3 no request is sent; finishLoadMore only stops the
                // spinner.
                if (page < totalPage) {
                    page++;
                    mPresenter.getInfoListData(mCurrType, LogStrings.appendIntString(new StringBuilder(), page, ""), "5");
                } else {
                    mPullToRefresh.finishLoadMore();
                }

            }
        });
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {
        mPresenter.getInfoTypeList();
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so presenter callbacks can reach
        // this activity.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showInfoListData(ArrayList<Info> infos, String totalPage) {
        // An empty total keeps the previous totalPage value.
        if (!TextUtils.isEmpty(totalPage)) {
            this.totalPage = Integer.valueOf(totalPage);
        }
        // page above 1 means a load-more result, added after the current rows; page 1 comes from a
        // refresh or a tab change and replaces them.
        if (page > 1) {
            mPullToRefresh.finishLoadMore();
            mInfoList.addAll(infos);
        } else {
            mPullToRefresh.finishRefresh();
            if (mInfoList != null) {
                mInfoList.clear();
            }
            mInfoList.addAll(infos);
        }
        // The adapter is not given the data while RecyclerView is computing a layout, because
        // changing adapter data then makes RecyclerView throw.
        if (!mRecyclerView.isComputingLayout()) {
            mInfoListAdapter.setNewData(mInfoList);
        }
    }

    @Override
    public void showInfoTypeList(InfoTypeListRes infoTypeListRes) {
        if (infoTypeListRes.infoTypeList != null && infoTypeListRes.infoTypeList.size() > 0) {
            // mCurrType is set before autoRefresh so any refresh it starts asks for the first
            // category.
            mCurrType = infoTypeListRes.infoTypeList.get(0).codeValue;//将第一项设置为默认加载项
            mPullToRefresh.autoRefresh();
            mInfoTypeList = infoTypeListRes.infoTypeList;
            // On a tab change the rows are cleared and redrawn at once, so the old category's
            // items are not shown while the new page 1 loads.
            mTabLayout.setViewPager(0, mInfoTypeList, position -> {
                mInfoList.clear();
                mInfoListAdapter.notifyDataSetChanged();
                page = 1;
                mCurrPosition = position;
                mCurrType = mInfoTypeList.get(mCurrPosition).codeValue;
                mPresenter.getInfoListData(mCurrType, LogStrings.appendIntString(new StringBuilder(), page, ""), "5");
            });
        } else {
            // With no categories the list is still requested, using whatever mCurrType and page
            // hold.
            mPresenter.getInfoListData(mCurrType, LogStrings.appendIntString(new StringBuilder(), page, ""), "5");
        }
    }

    @Override
    public void onError(String errorCode) {
        // Both spinners are stopped because the failed request may have come from either a refresh
        // or a load-more.
        mPullToRefresh.finishRefresh();
        mPullToRefresh.finishLoadMore();
        // A failed load-more moved page forward, so it is stepped back: page 2 to 3 fails, page
        // returns to 2 and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
        showToast(errorCode);
    }
}
