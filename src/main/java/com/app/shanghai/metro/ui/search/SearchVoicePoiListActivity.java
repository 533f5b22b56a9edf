/*
 * Lists candidate places as plain text rows taken from the Bundle passed through NavigateManager.
 * A "poiList" string list is used when present, otherwise the single "keyword" string. With
 * neither, or with no Bundle, the list is empty and the no-place text shows. Rows live in mRows,
 * which the adapter wraps.
 */
package com.app.shanghai.metro.ui.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;

import java.util.ArrayList;
import java.util.List;

/**
 * Candidate places for a spoken search: the Bundle's "poiList" string list, else its "keyword".
 */
public class SearchVoicePoiListActivity extends BaseActivity {
    private DataService mDataService;
    private ListView mListView;
    private TextView mTvEmpty;
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_voice_poi_list;
    }

    @Override
    public void initView() {
        mListView = findViewById(R.id.rows_list);
        mTvEmpty = findViewById(R.id.rows_empty);
        // The adapter holds mRows by reference, so showRows updates that same list and then
        // notifies.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mTvEmpty);
    }

    @Override
    public void initData() {
        android.os.Bundle bundle = (android.os.Bundle) NavigateManager.getBundleExtra(this);
        List<String> rows = new ArrayList<>();
        if (bundle != null) {
            // Any non-null "poiList" wins, even an empty one. An empty list shows no rows and the
            // keyword is ignored.
            ArrayList<String> pois = bundle.getStringArrayList("poiList");
            if (pois != null) {
                rows.addAll(pois);
            } else if (bundle.getString("keyword") != null) {
                rows.add(bundle.getString("keyword"));
            }
        }
        // The no-place text appears only when rows ends up empty, because it is the list's empty
        // view.
        showRows(rows, R.string.search_voice_poi_list_no_poi);
    }

    /** Shows rows; an empty result shows the empty text with message. */
    private void showRows(List<String> rows, int emptyText) {
        mRows.clear();
        if (rows != null) {
            mRows.addAll(rows);
        }
        mTvEmpty.setText(emptyText);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initInjector() {
        mDataService = (DataService) getDataServiceComponent().get(DataService.class);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.search_voice_poi_list_title));
    }
}
