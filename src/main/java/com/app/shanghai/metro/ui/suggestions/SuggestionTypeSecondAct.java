/*
 * Tracks which level the shared list shows through a flag that the presenter callbacks set;
 * pressing back on the child level reloads the top kinds instead of leaving the screen.
 */
package com.app.shanghai.metro.ui.suggestions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.SuggestionKindListRes;
import com.app.shanghai.metro.output.SuggestionKindModel;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Picking a suggestion kind in two steps on one list: the top kinds, then the kinds under the one
 * tapped; a kind of the second step opens the editor (login first when signed out).
 */
public class SuggestionTypeSecondAct extends BaseActivity implements SuggestionTypeContact.View {

    /**
     * Set by the data-service component in initInjector, and attached to this view in
     * setPresenter.
     */
    @Inject
    public SuggestionTypePresenter mPresenter;

    private BaseQuickAdapter<SuggestionKindModel, BaseViewHolder> adapter;
    /**
     * True while the list holds child kinds; it changes only when a kind list arrives, or on back.
     */
    private boolean second;

    @Override
    public int getContentLayout() {
        return R.layout.activity_suggestion_type_second;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recySuggestionKinds);
        adapter = new BaseQuickAdapter<SuggestionKindModel, BaseViewHolder>(R.layout.item_suggest_type_view, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, SuggestionKindModel item) {
                // The red-dot marker of the item layout is always hidden on this screen.
                helper.setText(R.id.tvSuggestionType, item.kindName)
                        .setVisible(R.id.tvRedPoint, false);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            SuggestionKindModel kind = (SuggestionKindModel) a.getData().get(position);
            // On the top level, a tap requests that kind's children; the level flips only when
            // they arrive, so a second tap before then requests again.
            if (!second) {
                mPresenter.getAllTypeInfo(kind.kindId);
            } else if (AppUserInfoUitl.getInstance().isLogin()) {
                NavigateManager.startSuggestionEditorAct(this, kind);
            } else {
                NavigateManager.startUserLoginAct(this);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Starts on the top level; to the presenter, an empty id means the top kinds.
        mPresenter.getAllTypeInfo("");
    }

    @Override
    public void onBackPressed() {
        // The flag resets at once, while the list keeps the children until the top kinds arrive,
        // so a tap in that gap is handled as a top-level tap.
        if (second) {
            second = false;
            mPresenter.getAllTypeInfo("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.suggestion_type_title));
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the base class receives the presenter.
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * This screen shows no badge, so the unread count is ignored.
     */
    @Override
    public void shouSuggestNum(String suggestNum) {
    }

    @Override
    public void showAllTypeInfo(SuggestionKindListRes res) {
        second = false;
        // setNewData replaces the whole list; the flag tells the click handler which level it now
        // holds.
        adapter.setNewData(res.suggestionKindList);
    }

    @Override
    public void showChildTypeInfo(SuggestionKindListRes res) {
        second = true;
        adapter.setNewData(res.suggestionKindList);
    }

    @Override
    public void toKefu(String url) {
        NavigateManager.startH5PageAct(this, "", url);
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }
}
