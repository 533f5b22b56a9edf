/*
 * Reads the name and phone extras, asks the presenter for the matching reports, and renders
 * whatever comes back. The presenter answers through showList or showLossList. showLossList parses
 * JSON and then calls showList, which swaps the adapter's data and toggles the empty text. Both
 * need initView to have built the adapter and found the views first.
 */
package com.app.shanghai.metro.ui.lostfound.queryorder.showlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.LossQueryListItem;
import com.app.shanghai.metro.utils.JsonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The loss reports of the name and phone it is started with (extras "name" and "phone"); with no
 * name it has nothing to ask for and shows the empty text.
 */
public class LossQueryListActivity extends BaseActivity implements LossQueryListContract.View {

    /** The query: reports whose name (key) and phone (value) match. */
    static final String QUERY_TYPE = "namePhone";

    @Inject
    public LossQueryListPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    private BaseQuickAdapter<LossQueryListItem, BaseViewHolder> adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_loss_query_list;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.recyLossQuery);
        mTvEmpty = findViewById(R.id.tvLossQueryEmpty);
        // Each row shows a report's orderNo, status and time; the adapter starts on an empty list
        // that showList later replaces.
        adapter = new BaseQuickAdapter<LossQueryListItem, BaseViewHolder>(R.layout.item_loss_query, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, LossQueryListItem item) {
                helper.setText(R.id.tvLossOrderNo, item.orderNo)
                        .setText(R.id.tvLossStatus, item.status)
                        .setText(R.id.tvLossTime, item.time);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        // Without a name no request is made and the empty text shows at once; a missing phone is
        // sent as "".
        if (name == null || name.isEmpty()) {
            showList(new ArrayList<>());
            return;
        }
        mPresenter.getLossList(name, phone == null ? "" : phone, QUERY_TYPE);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.query_loss_title));
    }

    @Override
    public BasePresenter setPresenter() {
        // The activity is attached as the presenter's view before the presenter is handed back, so
        // the presenter's answers reach showList and onError here.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void showList(ArrayList<LossQueryListItem> list) {
        adapter.setNewData(list);
        // The empty text shows exactly when the new list has no items.
        mTvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLossList(String applyList) {
        // A null or empty string is not parsed, and a null parse result counts as no reports: ""
        // gives items null, then an empty ArrayList, then the empty text. Non-empty results are
        // copied into an ArrayList because showList takes that type.
        List<LossQueryListItem> items = applyList == null || applyList.isEmpty() ? null : JsonUtil.jsonToList(applyList, LossQueryListItem.class);
        showList(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }
}
