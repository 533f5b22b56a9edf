/*
 * Shows the facility list for one station. initData reads a Station passed to the activity and
 * asks the presenter for that station's facilities by name. The presenter answers through
 * showStationFacilityInfo or onError. Each record's elevator text is split on HTML line breaks by
 * getInfo and sorted into at most two groups, wheelchair/lift and the rest. Each group becomes a
 * card showing an icon, an entry count and one row per entry. If the Station has a clickLine, only
 * records for that line are shown.
 */
package com.app.shanghai.metro.ui.stationfacility;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.BaseInfo;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRes;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StationFacilityActivity extends BaseActivity implements StationFacilityContact.View {
    @Inject
    public StationFacilityPresenter mPresenter;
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
    @BindView(R.id.layEmpty)
    public LinearLayout layEmpty;

    private Station mBaseInfo;
    private BaseQuickAdapter<StationFacilityData, BaseViewHolder> mFacilityAdapter;
    private List<StationFacilityData> mStationList;

    /**
     * One card in the list: a display name plus the text entries listed under it.
     */
    public class StationFacilityData {
        public String name;
        public List<String> subInfo;
    }

    /**
     * Rebuilds the card's row container from scratch. Recycled view holders still hold rows from
     * an earlier item, so existing children are always removed, even when there are no entries to
     * add.
     */
    private void setViaStopInfo(LinearLayout viaStopLayout, StationFacilityData dataBean) {
        List<String> viaStopList = dataBean.subInfo;
        if (null == viaStopList || viaStopList.size() == 0) {
            viaStopLayout.removeAllViews();
            return;
        }
        viaStopLayout.removeAllViews();
        for (String subInfo : dataBean.subInfo) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without a parent; addView then attaches it to the container.
            View addView = inflater.inflate(R.layout.item_station_facility, null);
            TextView name = addView.findViewById(R.id.tv_facility_name);
            name.setText(subInfo);
            viaStopLayout.addView(addView);
        }
    }

    /**
     * Returns null for null or empty input. Otherwise it returns a list of zero to two cards,
     * wheelchair group first, with empty groups left out. Example: "A<br />直升电梯 B<br />C" splits
     * into three pieces; the middle one holds the lift keyword and goes to the wheelchair group,
     * while A and C go to the escalator group (assuming neither contains the wheelchair label).
     */
    public List<StationFacilityData> getInfo(String data) {
        if (!TextUtils.isEmpty(data)) {
            String[] strInfo;
            // Only one separator form is used per string: if "<br />" is present, any "<br/>" left
            // in the text stays inside the pieces.
            if (data.contains("<br />")) {
                strInfo = data.split("<br />");
            } else if (data.contains("<br/>")) {
                strInfo = data.split("<br/>");
            } else {
                strInfo = new String[]{data};
            }
            List<StationFacilityData> mList = new ArrayList<>();
            StationFacilityData wheelchairsData = new StationFacilityData();
            List<String> wheelchairList = new ArrayList<>();
            wheelchairsData.name = getString(R.string.WheelchairAccessible);
            StationFacilityData escalatorData = new StationFacilityData();
            List<String> elevatorList = new ArrayList<>();
            escalatorData.name = getString(R.string.Escalator);
            for (int i = 0; i < strInfo.length; i++) {
                // A piece matches either by containing the localized wheelchair label or the fixed
                // lift keyword. Any other piece, including an empty one, falls into the escalator
                // group.
                if (strInfo[i].contains(getString(R.string.WheelchairAccessible)) ||
                        strInfo[i].contains("直升电梯")) {
                    wheelchairList.add(StringUtils.replaceBlank(strInfo[i]));
                } else {
                    elevatorList.add(StringUtils.replaceBlank(strInfo[i]));
                }
            }
            wheelchairsData.subInfo = wheelchairList;
            escalatorData.subInfo = elevatorList;
            // Group order here decides card order: wheelchair before escalator.
            if (wheelchairList.size() > 0) {
                mList.add(wheelchairsData);
            }
            if (elevatorList.size() > 0) {
                mList.add(escalatorData);
            }
            return mList;
        }
        return null;
    }

    /**
     * With no Station extra, only the empty layout is shown and no request is made. This keeps
     * mBaseInfo non-null whenever showStationFacilityInfo runs.
     */
    @Override
    public void initData() {
        mImageLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_station_facilities));
        mTvHeadName.setVisibility(View.VISIBLE);
        mTvHeadName.setText(getString(R.string.station_facilities));
        mBaseInfo = (Station) NavigateManager.getSerializableExtra(this);
        if (null != mBaseInfo) {
            setActivityTitle(mBaseInfo.stName);
        } else {
            layEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mPresenter.initData(mBaseInfo.stName);
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    /**
     * Pull-to-refresh and load-more are both switched off. mStationList may still be null when the
     * adapter is built; data arrives later through setNewData.
     */
    @Override
    public void initView() {
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);
        mLlTop.setBackgroundColor(getResources().getColor(R.color.bg_white));
        mImageLogo.setVisibility(View.VISIBLE);
        mFacilityAdapter = new BaseQuickAdapter<StationFacilityData, BaseViewHolder>(R.layout.item_station_facility_view, mStationList) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, StationFacilityData data) {
                // The icon is chosen by comparing the card name with the wheelchair label that
                // getInfo gives its first group. Every other name gets the escalator icon.
                if (data.name.equals(getString(R.string.WheelchairAccessible))) {
                    baseViewHolder.setImageResource(R.id.img_logo, R.drawable.ic_wheelchair_accessibleic);
                } else {
                    baseViewHolder.setImageResource(R.id.img_logo, R.drawable.ic_escalator);
                }
                baseViewHolder.setText(R.id.tvFacilityName, data.name);
                // The count is passed to the format string as text. For example, three entries
                // give "3".
                baseViewHolder.setText(R.id.tvFacilityCount, getString(R.string.station_facility_count, data.subInfo.size() + ""));
                LinearLayout viaStopLayout = baseViewHolder.getView(R.id.facilityLayout);
                setViaStopInfo(viaStopLayout, data);
            }
        };
        mFacilityAdapter.openLoadAnimation(3);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mFacilityAdapter);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_recyclerview;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.station_facilities));
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * Each matching record replaces the whole list, so the last matching record is the one left on
     * screen. If no record matches clickLine, the adapter is never updated. An empty elevator
     * string makes getInfo return null, which is passed to setNewData as is.
     */
    @Override
    public void showStationFacilityInfo(StationBaseRes res) {
        if (null != res.facilityList && res.facilityList.size() > 0) {
            for (BaseInfo info : res.facilityList) {
                if (!TextUtils.isEmpty(mBaseInfo.clickLine)) {
                    if (StringUtils.equals(mBaseInfo.clickLine, info.lineNo)) {
                        mStationList = getInfo(info.elevator);
                        mFacilityAdapter.setNewData(mStationList);
                    }
                } else {
                    mStationList = getInfo(info.elevator);
                    mFacilityAdapter.setNewData(mStationList);
                }
            }
        } else {
            // Reached only when the response has no facility records at all.
            mPullToRefresh.showView(2);
        }

    }

    @Override
    public void onError(String error) {
        mPullToRefresh.showView(2);
        showToast(error);
    }

    /**
     * Only the back view is bound to this handler; it closes the screen.
     */
    @OnClick({R.id.tvBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }
}
