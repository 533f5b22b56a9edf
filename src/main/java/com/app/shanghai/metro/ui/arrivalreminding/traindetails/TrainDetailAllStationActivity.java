/*
 * Lists a line's station names, then makes a second request for all trains on the line to mark
 * where the train passed in stands. The station request runs first, and marking starts only after
 * it succeeds, using the same ordered names so the mark lands on the row shown. Failures of the
 * train request are ignored and leave the plain list.
 */
package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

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
import android.os.Bundle;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.TrainDetail;
import com.app.shanghai.metro.output.getLineDetailRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All stations of the train's line: the Bundle from the train detail screen gives lineNo, the train and its direction;
 * the stations are listed in its direction of travel, the one where it stands or that it runs to marked.
 */
public class TrainDetailAllStationActivity extends BaseActivity {
    private DataService mDataService;
    private ListView mListView;
    private TextView mTvEmpty;
    /**
     * The adapter's backing list; showRows replaces its contents and notifies the adapter.
     */
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_train_all_station;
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
        Bundle bundle = (Bundle) NavigateManager.getBundleExtra(this);
        String lineNo = bundle == null ? null : bundle.getString("lineNo");
        // Without a bundle or a line number nothing is requested and the empty text is shown.
        if (lineNo == null) {
            showRows(null, R.string.rows_empty);
            return;
        }
        TrainDetail train = (TrainDetail) bundle.getSerializable("trainDetail");
        // A missing upOrDown reads as 0, which is not 1 and so reverses the list.
        int upOrDown = bundle.getInt("upOrDown");
        addResource(mDataService.getLineDetails(lineNo, new BaseSubscriber<getLineDetailRes>(this) {
            @Override
            public void next(getLineDetailRes res) {
                // A null answer is not an error here; it falls through and shows the empty list.
                if (res != null && !"9999".equals(res.errCode)) {
                    showMsg(res.errMsg);
                    return;
                }
                List<String> rows = new ArrayList<>();
                if (res != null && res.stationList != null) {
                    for (Station station : res.stationList) {
                        rows.add(station.stName);
                    }
                }
                // In the train's direction of travel, as the other train screens list them.
                if (upOrDown != 1) {
                    Collections.reverse(rows);
                }
                showRows(rows, R.string.rows_empty);
                if (train != null && train.trainGroupId != null) {
                    markTrain(lineNo, train.trainGroupId, rows);
                }
            }
        }));
    }

    /** Marks the station where the train now stands (arrived) or the one it runs to (next station). */
    private void markTrain(String lineNo, String trainGroupId, List<String> stations) {
        addResource(mDataService.gettrainbylineGet(lineNo).subscribe(rsp -> {
            if (!"9999".equals(rsp.errCode) || rsp.trainRunTimeModel == null) {
                return;
            }
            // Up and down trains are searched together, since only trainGroupId identifies the
            // train.
            List<TrainDetail> trains = new ArrayList<>();
            if (rsp.trainRunTimeModel.upTrainData != null) {
                trains.addAll(rsp.trainRunTimeModel.upTrainData);
            }
            if (rsp.trainRunTimeModel.downTrainData != null) {
                trains.addAll(rsp.trainRunTimeModel.downTrainData);
            }
            for (TrainDetail now : trains) {
                int at = stations.indexOf(now.endStationName);
                if (trainGroupId.equals(now.trainGroupId) && at >= 0) {
                    // A train whose begin and end station names match is taken as standing there:
                    // begin and end both "X" marks X as arrived, while begin "X" and end "Y" marks
                    // Y as the next station.
                    boolean arrived = now.endStationName.equals(now.beginStationName);
                    // Each match copies the unmarked names, so at most one mark shows; if several
                    // trains match, the last one's mark remains.
                    List<String> rows = new ArrayList<>(stations);
                    rows.set(at, rows.get(at) + "  " + getString(arrived ? R.string.hasArrive : R.string.nextstation));
                    showRows(rows, R.string.rows_empty);
                }
            }
        }, error -> {
        }));
    }

    /** Shows rows; an empty result shows the empty text with message. */
    private void showRows(List<String> rows, int emptyText) {
        mRows.clear();
        if (rows != null) {
            mRows.addAll(rows);
        }
        // The empty view shows this text only while mRows is empty.
        mTvEmpty.setText(emptyText);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initInjector() {
        // The DataService comes from the component here; the requests in initData use this field.
        mDataService = (DataService) getDataServiceComponent().get(DataService.class);
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter: this screen calls DataService directly.
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.train_all_station_title));
    }
}
