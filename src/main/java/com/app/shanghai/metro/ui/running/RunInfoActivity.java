/*
 * Lists the running times of one station, one text row per StationRunTimeModelList entry, in a
 * ListView that shows an empty text view when it has no rows. initData reads the station name from
 * the String extra, titles the page with it, and requests its times from DataService. showRows
 * then replaces the rows and sets the empty text. initInjector must have set mDataService before
 * initData runs.
 */
package com.app.shanghai.metro.ui.running;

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
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Running times of a station: the station name comes as the String extra; without one nothing is asked.
 */
public class RunInfoActivity extends BaseActivity {
    private DataService mDataService;
    private ListView mListView;
    private TextView mTvEmpty;
    /**
     * Backing list of the adapter, changed in place so that the adapter sees each update after
     * notifyDataSetChanged.
     */
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_run_info;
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
        String stationName = NavigateManager.getStringExtra(this);
        // With no station name, no request is made and the empty view shows the no-station text.
        if (stationName == null || stationName.isEmpty()) {
            showRows(null, R.string.run_info_no_station);
            return;
        }
        setActivityTitle(stationName);
        mDataService.runtimeStationruntimeGet(stationName, new BaseSubscriber<StationRunTimeModelRsp>(this) {
            @Override
            public void next(StationRunTimeModelRsp res) {
                // A null answer is treated as empty; a code other than 9999 shows the message and
                // leaves the rows as they were.
                if (res != null && !"9999".equals(res.errCode)) {
                    showMsg(res.errMsg);
                    return;
                }
                List<String> rows = new ArrayList<>();
                if (res != null && res.myStationRunTimeModelList != null) {
                    for (StationRunTimeModelList model : res.myStationRunTimeModelList) {
                        // Each row reads as line number, station name and current time, separated
                        // by two spaces.
                        rows.add(model.lineNo + "  " + model.stationName + "  " + model.currentTime);
                    }
                }
                showRows(rows, R.string.rows_empty);
            }
        });
    }

    /** Shows rows; an empty result shows the empty text with message. */
    private void showRows(List<String> rows, int emptyText) {
        mRows.clear();
        if (rows != null) {
            mRows.addAll(rows);
        }
        // The empty text is set on every call, but it is only visible while mRows is empty.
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
        setActivityTitle(getString(R.string.run_info_title));
    }
}
