/*
 * Lists the names of earlier trip searches, one row per stored entry, and shows a no-history text
 * in place of an empty list. initView must already have run, because showRows writes into the
 * adapter and the empty view it sets up.
 */
package com.app.shanghai.metro.ui.goout.history;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.SharedPrefUtils;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;

import java.util.ArrayList;
import java.util.List;

/**
 * The places searched before for a trip: the search history that the trip tab and the station
 * search keep in the preference "history_search" (entries "name-longitude,latitude;", latest first).
 */
public class HistoryTripActivity extends BaseActivity {
    private DataService mDataService;
    private ListView mListView;
    private TextView mTvEmpty;
    /**
     * Backing list of the adapter. showRows changes it in place and then notifies, so this
     * instance must never be replaced.
     */
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_history_trip;
    }

    @Override
    public void initView() {
        mListView = findViewById(R.id.rows_list);
        mTvEmpty = findViewById(R.id.rows_empty);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mTvEmpty);
    }

    @Override
    public void initData() {
        String history = SharedPrefUtils.getSpInstance().getProp(this, "history_search");
        List<String> rows = new ArrayList<>();
        if (history != null) {
            // Each ';'-separated entry contributes its text before the last '-', so
            // "Park-121.4,31.2" gives "Park" and a name that contains '-' stays whole. An entry
            // with no dash, or one that starts with a dash, is skipped.
            for (String entry : history.split(";")) {
                int dash = entry.lastIndexOf('-');
                if (dash > 0) {
                    rows.add(entry.substring(0, dash));
                }
            }
        }
        // A missing preference gives no rows, which makes the no-history text show.
        showRows(rows, R.string.history_trip_no_history);
    }

    /** Shows rows; an empty result shows the empty text with message. */
    private void showRows(List<String> rows, int emptyText) {
        mRows.clear();
        if (rows != null) {
            mRows.addAll(rows);
        }
        // The text is set on every call because the list view shows its empty view only while the
        // adapter holds no rows.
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
        setActivityTitle(getString(R.string.history_trip_title));
    }
}
