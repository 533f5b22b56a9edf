package com.app.shanghai.metro.ui.suggestions;

import app.click.BackClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.SuggestionListRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意见反馈列表
 */
public class SuggestListAct extends BaseActivity implements SuggestListContact.View {
    @Inject
    public SuggestListPresenter mSuggestListPresenter;

    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    private BaseQuickAdapter<SuggestionListModel, BaseViewHolder> mSuggestionTypeAdapter;

    private List<SuggestionListModel> mSuggestTypeList = new ArrayList<>();

    /**
     * page is the last requested page, counted from 1. totalPage comes from the latest non-empty
     * response and starts at 0, so load-more requests nothing until data arrives.
     */
    private int page = 1;
    private int totalPage = 0;


    /**
     * On login, the last requested page is fetched again. Events with mIsLogin false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        if (loginSuccess.mIsLogin) {
            mSuggestListPresenter.getSuggestionList(page);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_recyclerview;
    }

    @Override
    public void initView() {
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setCanLoadMore(true);

        mSuggestionTypeAdapter = new BaseQuickAdapter<SuggestionListModel, BaseViewHolder>(R.layout.item_suggest_type_view, mSuggestTypeList) {

            @Override
            public void convert(BaseViewHolder helper, SuggestionListModel item) {
                helper.setText(R.id.tvSuggestionType, item.suggestionSummary);
                // The badge is hidden when noViewNum is 0. Counts above 99 show as "99+", so 150
                // gives "99+" and 7 gives "7".
                helper.setVisible(R.id.tvRedPoint, item.noViewNum != 0)
                        .setText(R.id.tvRedPoint,
                                item.noViewNum > 99 ?
                                        "99+" :
                                        item.noViewNum + "");

                // The last row hides its bottom line. The position is compared with the current
                // size of mSuggestTypeList.
                if (helper.getAdapterPosition() == mSuggestTypeList.size() - 1) {
                    helper.setVisible(R.id.bottomLine, false);
                } else {
                    helper.setVisible(R.id.bottomLine, true);
                }
            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSuggestionTypeAdapter);

        mSuggestionTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mSuggestTypeList, the list the adapter was built on.
            NavigateManager.startSuggestionDetailAct(this, mSuggestTypeList.get(position));
        });

        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Restarting at page 1 makes setSuggestionList clear the list instead of
                // appending.
                page = 1;
                mSuggestListPresenter.getSuggestionList(page);
            }

            @Override
            public void loadMore() {
                // Paging stops once page reaches totalPage. With totalPage 3, pages 2 and 3 are
                // requested, and further pulls only end the spinner.
                if (page < totalPage) {
                    page++;
                    mSuggestListPresenter.getSuggestionList(page);
                } else {
                    mPullToRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * Inflates a new empty-data view on each call, with tvBack wired to BackClickListener.
     */
    private View getEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.layout_empty_data, null);
        view.findViewById(R.id.tvBack).setOnClickListener(new BackClickListener(this));

        ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);

        tvEmpty.setText(getString(R.string.suggest_empty));
        imgEmpty.setImageResource(R.drawable.ic_empty_suggest);

        return view;
    }

    @Override
    public void initData() {
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void onError(String errorMsg) {
        // Both spinners are stopped because the failed request may have come from either a refresh
        // or a load-more.
        mPullToRefresh.finishRefresh();
        mPullToRefresh.finishLoadMore();

        showToast(errorMsg);

        mPullToRefresh.showCoverView(getEmptyView());
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.suggestion_list_title));
    }

    @Override
    public BasePresenter setPresenter() {
        mSuggestListPresenter.attachView(this);
        return mSuggestListPresenter;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setSuggestionList(SuggestionListRes suggestionListRes) {
        List<SuggestionListModel> suggestionList = suggestionListRes.suggestionList;
        // An empty or null page on any request ends both spinners and covers the list. totalPage
        // keeps its previous value.
        if (suggestionList == null || suggestionList.size() <= 0) {
            mPullToRefresh.finishRefresh();
            mPullToRefresh.finishLoadMore();
            mPullToRefresh.showCoverView(getEmptyView());
            return;
        }

        totalPage = suggestionListRes.totalPage;
        // Pages after the first are appended. Page 1 clears the list first so refreshed rows
        // replace the old ones.
        if (page > 1) {
            mPullToRefresh.finishLoadMore();
            mSuggestTypeList.addAll(suggestionListRes.suggestionList);
        } else {
            mPullToRefresh.finishRefresh();
            if (mSuggestTypeList != null) {
                mSuggestTypeList.clear();
            }
            mSuggestTypeList.addAll(suggestionListRes.suggestionList);
        }

        mSuggestionTypeAdapter.setNewData(mSuggestTypeList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests the current page again. Whether it appends or replaces depends on
        // page.
        mSuggestListPresenter.getSuggestionList(page);
    }
}
