/*
 * Shows the mask sale points for one station in a list, reusing the station facility contract and
 * presenter. initView builds the header and an adapter over BaseInfo items. initData reads the
 * Station passed by the caller and asks the presenter for data by station name. The presenter
 * answers through showStationFacilityInfo, which either fills the adapter or shows the empty
 * layout, so mMaskAdapter must exist before results arrive.
 */
package com.app.shanghai.metro.ui.stationmask;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.BaseInfo;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRes;
import com.app.shanghai.metro.ui.stationfacility.StationFacilityContact;
import com.app.shanghai.metro.ui.stationfacility.StationFacilityPresenter;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class StationMaskActivity extends BaseActivity implements StationFacilityContact.View {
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

    /**
     * Created in initView; showStationFacilityInfo swaps its data, so a result arriving before
     * initView would find this field null.
     */
    private BaseQuickAdapter<BaseInfo, BaseViewHolder> mMaskAdapter;
    private List<BaseInfo> mStationList;
    /**
     * Holds the Station from the navigation extra; it stays null when none was passed.
     */
    private Station mBaseInfo;

    @OnClick(R.id.tvBack)
    public void onClick(View view) {
        finish();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_recyclerview;
    }

    @Override
    public void initView() {
        mLlTop.setVisibility(View.VISIBLE);
        mImageLogo.setVisibility(View.VISIBLE);
        mTvHeadName.setVisibility(View.VISIBLE);

        mLlTop.setBackgroundColor(getResources().getColor(R.color.bg_white));
        mImageLogo.setImageDrawable(getResources().getDrawable(R.drawable.icon_mask));
        mTvHeadName.setText("口罩售卖点");

        // Both pull directions are turned off because the whole list comes from a single request.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);

        (mMaskAdapter = new BaseQuickAdapter<BaseInfo, BaseViewHolder>(R.layout.item_toilet_info_view, mStationList) {
            @Override
            public void convert(BaseViewHolder helper, BaseInfo tripInfo) {
                helper.setImageResource(R.id.imgLine, ResourceUtils.getLineImage(tripInfo.lineNo));
                helper.setText(R.id.tvLineName, ResourceUtils.getLineName(tripInfo.lineNo));
                // toiletPosition is parsed as HTML so its markup renders styled; an empty or null
                // value is set as blank text instead of going through Html.fromHtml.
                if (TextUtils.isEmpty(tripInfo.toiletPosition)) {
                    helper.setText(R.id.tv_toilet_name, "");
                } else {
                    helper.setText(R.id.tv_toilet_name, Html.fromHtml(tripInfo.toiletPosition));
                }
                helper.setText(R.id.tv_toilet_name_en, tripInfo.toiletPositionEn);
            }
        }).openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        mRecyclerView.addItemDecoration(new HorizontalDivider(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mMaskAdapter);
    }

    @Override
    public void initData() {
        // With no Station extra, no request is sent and the screen keeps the title from
        // setActionBar over an empty list.
        mBaseInfo = (Station) NavigateManager.getSerializableExtra(this);
        if (mBaseInfo != null) {
            // The station name replaces the fixed title from setActionBar and is the only key sent
            // to getMask.
            setActivityTitle(mBaseInfo.stName);
            mPresenter.getMask(mBaseInfo.stName);
        }
    }

    @Override
    public void setActionBar() {
        setActivityTitle("口罩售卖点");
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching lets the presenter call back into showStationFacilityInfo; mPresenter is only
        // filled by the inject call in initInjector, so that must run first.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void showStationFacilityInfo(StationBaseRes stationBaseRes) {
        List<BaseInfo> stationList = stationBaseRes.facilityList;

        // A null or empty facilityList shows layEmpty and leaves the adapter's current data as it
        // was.
        if ((stationList != null) && (stationList.size() > 0)) {
            mMaskAdapter.setNewData(stationList);
        } else {
            layEmpty.setVisibility(View.VISIBLE);
        }
    }
}
