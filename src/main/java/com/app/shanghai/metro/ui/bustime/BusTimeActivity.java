/*
 * Shows start and end times for a station, with one row per StationModel. initView reads the
 * StationSimpleRsp sent with the intent, sets up the header bar and builds the adapter. initData
 * then gives the station list to the adapter or shows the empty layout. For each row, convert
 * fills the line icon and name, and addBusTimeView flattens all of that line's direction groups
 * into sub-views. The area buttons in the inflated head view ask the injected BusTimePresenter for
 * codes 01 to 03, and presenter errors come back through onError as toasts.
 */
package com.app.shanghai.metro.ui.bustime;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.FirstLastTimeModel;
import com.app.shanghai.metro.output.StationFirstLastModel;
import com.app.shanghai.metro.output.StationModel;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import javax.inject.Inject;

public class BusTimeActivity extends BaseActivity implements View.OnClickListener, BusTimeContract.View {

    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;
    @BindView(R.id.llTop)
    public LinearLayout mLlTop;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Not bound by ButterKnife; initView takes it from the inflated head view, not from the
     * activity layout.
     */
    public TextView mTvStationName;
    @BindView(R.id.layEmpty)
    public LinearLayout layEmpty;
    @BindView(R.id.tvName)
    public TextView tvName;
    /**
     * Filled by the inject call in initInjector, which has to happen before setPresenter attaches
     * this view.
     */
    @Inject
    public BusTimePresenter mPresenter;

    private BaseQuickAdapter<StationModel, BaseViewHolder> mBusTimeAdapter;
    /**
     * Null when the intent carries no extra, and both initView and initData check for that.
     */
    private StationSimpleRsp stationSimpleRsp;

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_recyclerview;
    }

    @Override
    public void initView() {
        // The cast expects the serialized extra to be a StationSimpleRsp; any other type throws
        // ClassCastException.
        stationSimpleRsp = (StationSimpleRsp) NavigateManager.getSerializableExtra(this);
        mLlTop.setVisibility(View.VISIBLE);
        mImageLogo.setVisibility(View.VISIBLE);
        mTvHeadName.setVisibility(View.VISIBLE);
        mLlTop.setBackgroundColor(getResources().getColor(R.color.bg_white));
        mImageLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_station_time));
        // Without a response, the header title and station name are not set here.
        if (stationSimpleRsp != null){
            mTvHeadName.setText(getString(R.string.runningtimeoftheday));
            mTvHeadName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvName.setText(stationSimpleRsp.stationName);
            tvName.setVisibility(View.VISIBLE);
        }
        // Refresh and load-more are turned off; the list is filled only by initData.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);
        mPullToRefresh.setCanRefresh(false);
        // Each StationModel becomes one row, and convert rebuilds that row's time sub-views every
        // time it is bound.
        mBusTimeAdapter = new BaseQuickAdapter<StationModel, BaseViewHolder>(R.layout.item_bus_time_view) {
            @Override
            public void convert(BaseViewHolder helper, StationModel item) {
                ResourceUtils.getLineColor(item.lineNo);

                helper.setImageResource(R.id.imgLineIcon,ResourceUtils.getLineImage(item.lineNo));
                TextView tvLineName = helper.getView(R.id.tvLineName);
                tvLineName.setText(ResourceUtils.getLineName(item.lineNo));

                LinearLayout llBusTime = helper.getView(R.id.llBusTime);
                addBusTimeView(llBusTime, item);
            }
        };
        // With attach set to false, the view gets layout params from the RecyclerView's parent but
        // is not added to it.
        View bus_head_view = getLayoutInflater().inflate(R.layout.include_bus_time_head,(ViewGroup) mRecyclerView.getParent(), false);
        mTvStationName = bus_head_view.findViewById(R.id.tvStationName);
        bus_head_view.findViewById(R.id.rbAreaOne).setOnClickListener(this);
        bus_head_view.findViewById(R.id.rbAreaTwo).setOnClickListener(this);
        bus_head_view.findViewById(R.id.rbAreaThree).setOnClickListener(this);

        View bus_bottom_view = getLayoutInflater().inflate(R.layout.include_bus_time_bottom,(ViewGroup) mRecyclerView.getParent(), false);

        // The bottom view is added as the adapter footer, so it comes after the last line row.
        mBusTimeAdapter.addFooterView(bus_bottom_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mBusTimeAdapter);
    }

    private void addBusTimeView(LinearLayout llBusTime, StationModel item) {
        // A null item or detail list returns before removeAllViews, so any earlier children of a
        // recycled row stay in place.
        if (item == null || item.stationFirstLastDetailModelList == null){
            return;
        }
        // Rows are recycled, so old sub-views must be removed first or another line's times would
        // remain.
        llBusTime.removeAllViews();

        ArrayList<FirstLastTimeModel> firstLastTimeModelArrayList = new ArrayList<>();
        // Merges the times of every group into one list in group order; two groups of two entries
        // give four sub-views. A null inner list makes addAll throw.
        for (StationFirstLastModel model : item.stationFirstLastDetailModelList){
            firstLastTimeModelArrayList.addAll(model.firstLastTimeModelList);
        }

        for (FirstLastTimeModel timeModel : firstLastTimeModelArrayList){
            // With a null parent, the root's own layout params are dropped and the LinearLayout
            // uses its defaults.
            View view = getLayoutInflater().inflate(R.layout.item_bus_time_subview,null);
            TextView tvDirection = view.findViewById(R.id.tvDirection);
            TextView tvLastName = view.findViewById(R.id.tvLastName);
            TextView tvFirstTime = view.findViewById(R.id.tvFirstTime);
            TextView tvLastTime = view.findViewById(R.id.tvLastTime);
            tvLastName.setText(timeModel.direction);
            tvFirstTime.setText(DateUtils.changeTimeHHmm(timeModel.startTime));
            tvLastTime.setText(DateUtils.changeTimeHHmm(timeModel.endTime));
            llBusTime.addView(view);
        }
    }

    @Override
    public void initData() {
        // A missing or empty station list shows layEmpty, and the adapter is left untouched.
        if (stationSimpleRsp != null && stationSimpleRsp.stationModelList != null && stationSimpleRsp.stationModelList.size() > 0) {
            mBusTimeAdapter.setNewData(stationSimpleRsp.stationModelList);
        } else {
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.running_time));
    }

    @Override
    public BasePresenter setPresenter() {
        // The presenter is attached to this view before the base class receives it.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void showBusTimeList() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rbAreaOne:
                // Each area button sends its own two-digit code; results come back through the
                // BusTimeContract.View methods.
                mPresenter.getBusTimeInfo("01");
                break;
            case R.id.rbAreaTwo:
                mPresenter.getBusTimeInfo("02");
                break;
            case R.id.rbAreaThree:
                mPresenter.getBusTimeInfo("03");
                break;
        }
    }

    @OnClick({R.id.tvBack})
    public void onClickk(View v){
        finish();
    }
}
