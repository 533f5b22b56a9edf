/*
 * Lists every metro line by its short name and opens a line's details when it is tapped. initView
 * backs a ListView with mRows and an empty view, and initData fetches all lines through
 * DataService. The response fills two lists in the same loop: mLines holds the Line objects and
 * mRows their labels, so a tapped position indexes both. mDataService is only set in initInjector,
 * so that has to run before initData.
 */
package com.app.shanghai.metro.ui.line;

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
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.getLinesRes;

import java.util.ArrayList;
import java.util.List;

/**
 * All metro lines; a tap opens that line's details.
 */
public class LineListActivity extends BaseActivity {
    private DataService mDataService;
    private ListView mListView;
    private TextView mTvEmpty;
    /**
     * The adapter's backing list: it is refilled in place and never replaced, so the adapter keeps
     * seeing it.
     */
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Kept in the same order as mRows, so row i shows mLines.get(i).
     */
    private final List<Line> mLines = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_line_list;
    }

    @Override
    public void initView() {
        mListView = findViewById(R.id.rows_list);
        mTvEmpty = findViewById(R.id.rows_empty);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        mListView.setAdapter(mAdapter);
        // When there are no rows, the ListView hides itself and shows mTvEmpty instead.
        mListView.setEmptyView(mTvEmpty);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This relies on mLines and mRows being index-aligned.
                NavigateManager.startLineDetailAct(LineListActivity.this, mLines.get(position));
            }
        });
    }

    @Override
    public void initData() {
        addResource(mDataService.getAllLinesInfo(new BaseSubscriber<getLinesRes>(this) {
            @Override
            public void next(getLinesRes res) {
                // Only errCode "9999" gets past here; a response with any other code shows errMsg
                // and leaves the current list untouched. A null response falls through, clears the
                // list and shows the empty text.
                if (res != null && !"9999".equals(res.errCode)) {
                    showMsg(res.errMsg);
                    return;
                }
                mLines.clear();
                List<String> rows = new ArrayList<>();
                // A missing lineList leaves rows empty, so the empty view appears.
                if (res != null && res.lineList != null) {
                    for (Line line : res.lineList) {
                        mLines.add(line);
                        rows.add(line.lineNameShort);
                    }
                }
                showRows(rows, R.string.rows_empty);
            }
        }));
    }

    /** Shows rows; an empty result shows the empty text with message. */
    private void showRows(List<String> rows, int emptyText) {
        mRows.clear();
        if (rows != null) {
            mRows.addAll(rows);
        }
        // The empty text is set on every call, because it is only visible when the list has no
        // rows.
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
        setActivityTitle(getString(R.string.line_list_title));
    }
}
