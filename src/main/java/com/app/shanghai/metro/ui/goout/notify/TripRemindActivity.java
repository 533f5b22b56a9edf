/*
 * Loads the user's trip reminders with one getRemindTripList call and parses the remindList JSON
 * string with Gson into lineCollect entries. It then shows one row per entry, made of its name and
 * departure time. mReminds and the rows are built in the same order, so a tapped row's position
 * picks the reminder that is passed to the detail screen.
 */
package com.app.shanghai.metro.ui.goout.notify;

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
import com.app.shanghai.metro.output.getRemindListRes;
import com.app.shanghai.metro.output.lineCollect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The trip reminders the user set (the remindList JSON of getRemindTripList, asked for the type
 * "02" that the route detail saves reminders with); a tap opens one.
 */
public class TripRemindActivity extends BaseActivity {
    private DataService mDataService;
    private ListView mListView;
    private TextView mTvEmpty;
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Reminders in row order. Each load replaces the whole array, and it is never null.
     */
    private lineCollect[] mReminds = new lineCollect[0];

    @Override
    public int getContentLayout() {
        return R.layout.activity_trip_remind;
    }

    @Override
    public void initView() {
        mListView = findViewById(R.id.rows_list);
        mTvEmpty = findViewById(R.id.rows_empty);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mTvEmpty);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mReminds directly, which is valid because the rows are
                // built from mReminds in the same order.
                NavigateManager.startTripRemindDetailAct(TripRemindActivity.this, mReminds[position]);
            }
        });
    }

    @Override
    public void initData() {
        mDataService.getRemindTripList("02", new BaseSubscriber<getRemindListRes>(this) {
            @Override
            public void next(getRemindListRes res) {
                // A non-null reply with any code other than "9999" shows the server message and
                // leaves the list as it was. A null reply goes on and ends in an empty list.
                if (res != null && !"9999".equals(res.errCode)) {
                    showMsg(res.errMsg);
                    return;
                }
                List<String> rows = new ArrayList<>();
                lineCollect[] reminds = null;
                if (res != null && res.remindList != null && !res.remindList.isEmpty()) {
                    // remindList holds a JSON array as a string, and a null or empty string skips
                    // parsing altogether.
                    reminds = new Gson().fromJson(res.remindList, lineCollect[].class);
                }
                // Gson returns null for the JSON text "null", so that case and a skipped parse
                // both fall back to an empty array.
                mReminds = reminds == null ? new lineCollect[0] : reminds;
                for (lineCollect remind : mReminds) {
                    // A row reads as the name, two spaces, then the time, for example "Home
                    // 08:30".
                    rows.add(remind.collectName + "  " + remind.departureTime);
                }
                showRows(rows, R.string.trip_remind_no_remind);
            }
        });
    }

    /** Shows rows; an empty result shows the empty text with message. */
    private void showRows(List<String> rows, int emptyText) {
        mRows.clear();
        if (rows != null) {
            mRows.addAll(rows);
        }
        // The text is set on every load, so the no-reminder message shows whenever the list comes
        // back empty.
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
        setActivityTitle(getString(R.string.trip_remind_title));
    }
}
