/*
 * A keyword screen. The search button reads the trimmed text and, when it is not empty, passes it
 * in a Bundle under "keyword" to the candidate list screen through NavigateManager. The list here
 * only shows its empty view with the hint. Its rows live in mRows, the list the adapter wraps.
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
 * Search by words: the typed words go to the candidate place list.
 */
public class SearchVoiceActivity extends BaseActivity {
    private DataService mDataService;
    private ListView mListView;
    private TextView mTvEmpty;
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_voice;
    }

    @Override
    public void initView() {
        mListView = findViewById(R.id.rows_list);
        mTvEmpty = findViewById(R.id.rows_empty);
        // The adapter wraps mRows itself, so showRows must change that list in place rather than
        // replace it, or notifyDataSetChanged would show stale rows.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        mListView.setAdapter(mAdapter);
        // While mRows is empty the list is hidden and mTvEmpty shows instead.
        mListView.setEmptyView(mTvEmpty);
    }

    @Override
    public void initData() {
        findViewById(R.id.search_voice_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = ((android.widget.EditText) findViewById(R.id.search_voice_keyword)).getText().toString().trim();
                // Blank or whitespace-only input does nothing.
                if (keyword.isEmpty()) {
                    return;
                }
                android.os.Bundle bundle = new android.os.Bundle();
                // SearchVoicePoiListActivity reads this key when the Bundle carries no "poiList".
                bundle.putString("keyword", keyword);
                NavigateManager.startSearchVoicePoiListAct(SearchVoiceActivity.this, bundle);
            }
        });
        // Starts with no rows, so the hint appears as the empty text.
        showRows(null, R.string.search_voice_hint);
    }

    /** Shows rows; an empty result shows the empty text with message. */
    private void showRows(List<String> rows, int emptyText) {
        mRows.clear();
        if (rows != null) {
            mRows.addAll(rows);
        }
        // The empty text is set on every call, even when rows are shown, so it is ready when the
        // list empties.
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
        setActivityTitle(getString(R.string.search_voice_title));
    }
}
