/*
 * Shows the suggestion category screen: a tab strip of top-level kinds above a list of child
 * kinds. The presenter's getAllTypeInfo is called with an empty id at start and with a tab's
 * kindId when a tab is chosen. Its results reach this view through showAllTypeInfo, which builds
 * the tabs, and showChildTypeInfo, which replaces the list. Opening the editor, the suggestion
 * list or the service page requires login. A login event reloads the tab that was selected, and
 * every onResume refreshes the count badge through shouSuggestNum.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.SuggestionKindListRes;
import com.app.shanghai.metro.output.SuggestionKindModel;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.SlidingTabStrip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuggestionTypeAct extends BaseActivity implements SuggestionTypeContact.View {

    @BindView(R.id.tabs)
    public SlidingTabStrip mTabLayout;
    @BindView(R.id.recyclerViewContent)
    public RecyclerView mRecyclerViewContent;
    @BindView(R.id.tvRedPoint)
    public TextView tvRedPoint;

    @Inject
    public SuggestionTypePresenter mSuggestionTypePresenter;

    /**
     * Adapter for the child-kind list; its data is swapped in showChildTypeInfo and emptied in
     * onError.
     */
    private BaseQuickAdapter<SuggestionKindModel, BaseViewHolder> mSuggestionSecondTypeAdapter;

    /**
     * Child kinds currently listed; null until showChildTypeInfo runs, which is why onError checks
     * it before clearing.
     */
    private List<SuggestionKindModel> mChildBeen;
    /**
     * Top-level kinds backing the tabs; stays null when the first load returns nothing, and
     * onLoginSuccess falls back to an empty id in that case.
     */
    private List<SuggestionKindModel> mKindTypeList;
    /**
     * Tab index whose name matches kindName; used as the initial tab and keeps 0 when no name
     * matches.
     */
    private int position = 0;
    /**
     * Kind name passed in by the caller, used only to preselect the matching tab.
     */
    private String kindName;
    /**
     * Tab the user last chose, so that a login can reload that same tab's children.
     */
    private int selectPosition = 0;

    @Override
    public void initData() {
        // An empty id starts the first load, before any tab exists.
        mSuggestionTypePresenter.getAllTypeInfo("");
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        // Read before the tabs arrive, because showAllTypeInfo compares each kind name against it.
        kindName = NavigateManager.getStringExtra(this);

        mSuggestionSecondTypeAdapter = new BaseQuickAdapter<SuggestionKindModel, BaseViewHolder>(R.layout.item_suggest_type_view, mChildBeen) {
            @Override
            public void convert(BaseViewHolder helper, SuggestionKindModel item) {

                // Hides the divider under the last row only; with 3 items, row 2 hides it and rows
                // 0 and 1 show it. The else branch is needed because recycled holders would
                // otherwise keep a hidden line.
                if (helper.getAdapterPosition() == mChildBeen.size() - 1) {
                    helper.setVisible(R.id.bottomLine, false);
                } else {
                    helper.setVisible(R.id.bottomLine, true);
                }
                helper.setText(R.id.tvSuggestionType, item.kindName);
            }
        };

        mRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewContent.setAdapter(mSuggestionSecondTypeAdapter);

        // The lambda's position is the adapter row and shadows the field of the same name; it
        // indexes mChildBeen, the same list the adapter shows.
        mSuggestionSecondTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUserInfoUitl.getInstance().isLogin()) {
                NavigateManager.startSuggestionEditorAct(this, mChildBeen.get(position));
            } else {
                NavigateManager.startUserLoginAct(SuggestionTypeAct.this);
            }
        });
    }

    /**
     * Logged-out users get only a login prompt toast and no request is sent.
     */
    @OnClick(R.id.tvIntellect)
    public void onClick(View view) {
        if (AppUserInfoUitl.getInstance().isLogin()) {
            mSuggestionTypePresenter.getKeFuUrl();
        } else {
            ToastUtils.showToast("请您登录后使用该功能");
        }
    }

    /**
     * Besides the toast, emptying the child list keeps entries from an earlier kind from staying
     * on screen after a failed load.
     */
    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
        if (mChildBeen != null) {
            mChildBeen.clear();
            mSuggestionSecondTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread because it starts UI loads. It reloads the children of
     * selectPosition, or repeats the initial empty-id load if the tabs never arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess event) {
        if (event.mIsLogin) {
            if (mKindTypeList != null && mKindTypeList.size() > 0) {
                mSuggestionTypePresenter.getAllTypeInfo(mKindTypeList.get(selectPosition).kindId);
            } else {
                mSuggestionTypePresenter.getAllTypeInfo("");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the badge count updates after returning from the editor or
        // the list.
        mSuggestionTypePresenter.getSuggestionList();
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.suggestion_type_title));
        setActivityRight(getString(R.string.suggestion_list_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startSuggestListAct(SuggestionTypeAct.this);
                } else {
                    NavigateManager.startUserLoginAct(mActivity);
                }

            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        // The view must be attached before the presenter is handed back, since the presenter later
        // calls back into it.
        mSuggestionTypePresenter.attachView(this);
        return mSuggestionTypePresenter;
    }

    @Override
    public void shouSuggestNum(String suggestNum) {
        if (!StringUtils.isEmpty(suggestNum)) {
            // With "150", the badge is resized to 15dp by 15dp and shows "99+". With "7", it shows
            // "7" at its current size. With an empty string, it is hidden.
            if (Integer.valueOf(suggestNum) > 99) {
                //99+
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvRedPoint.getLayoutParams();
                layoutParams.width = DimenUtils.dp2px(mActivity, 15);
                layoutParams.height = DimenUtils.dp2px(mActivity, 15);
                tvRedPoint.setLayoutParams(layoutParams);
                suggestNum = "99+";
            }
            tvRedPoint.setText(suggestNum);
            tvRedPoint.setVisibility(View.VISIBLE);
        } else {
            tvRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAllTypeInfo(SuggestionKindListRes suggestionKindListRes) {
        // A null response or an empty kind list leaves the tabs and the list as they are.
        if (suggestionKindListRes != null && suggestionKindListRes.suggestionKindList.size() > 0) {
            mKindTypeList = suggestionKindListRes.suggestionKindList;
            // Does not stop at the first match, so the last matching name wins. For kinds [A, B,
            // A] with kindName A, position becomes 2.
            for (int i = 0; i < mKindTypeList.size(); i++) {
                String name = mKindTypeList.get(i).kindName;
                if (name.equals(kindName)) {
                    position = i;
                    selectPosition = position;
                }
            }

            // Selecting a tab records its index before loading, so a later login reloads that tab.
            mTabLayout.setViewPager(position, mKindTypeList, position1 -> {
                selectPosition = position1;
                mSuggestionTypePresenter.getAllTypeInfo(mKindTypeList.get(position1).kindId);
            });
            // Loads the preselected tab's children directly, because only a tab selection triggers
            // the listener.
            mSuggestionTypePresenter.getAllTypeInfo(mKindTypeList.get(position).kindId);
        }
    }

    @Override
    public void showChildTypeInfo(SuggestionKindListRes suggestionKindListRes) {
        // Replaces the list reference, so convert's last-row check and the click handler both read
        // the new data.
        mChildBeen = suggestionKindListRes.suggestionKindList;
        mSuggestionSecondTypeAdapter.setNewData(mChildBeen);
    }

    @Override
    public void toKefu(String url) {
        // Opens the URL in the H5 page with an empty title.
        NavigateManager.startH5PageAct(SuggestionTypeAct.this, "", url);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_suggest_type;
    }
}
