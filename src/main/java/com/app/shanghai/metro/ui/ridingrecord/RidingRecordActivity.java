package com.app.shanghai.metro.ui.ridingrecord;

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
 * Riding records of one kind (the String extra names the type, shown as the title).
 */
public class RidingRecordActivity extends BaseActivity {
    private DataService mDataService;
    private ListView mListView;
    private TextView mTvEmpty;
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.navtravel_riding_record;
    }

    @Override
    public void initView() {
        mListView = findViewById(R.id.navtravel_list);
        mTvEmpty = findViewById(R.id.navtravel_empty);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mTvEmpty);
    }

    @Override
    public void initData() {
        String type = NavigateManager.getStringExtra(this);
        if (type != null && !type.isEmpty()) {
            setActivityTitle(getString(R.string.navtravel_riding_record_title) + " " + type);
        }
        showRows(null, R.string.navtravel_no_record);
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
        setActivityTitle(getString(R.string.navtravel_riding_record_title));
    }
}
