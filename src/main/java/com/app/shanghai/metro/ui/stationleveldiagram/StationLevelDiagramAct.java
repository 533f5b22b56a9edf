/*
 * Shows a station's level diagrams as a horizontal row of zoomable images. It reuses the
 * toilet-info presenter and contract. initView reads the Station extra and builds the adapter, and
 * initData then passes that station to the presenter, so initView must run first.
 * showToiletInfoInfo gathers the statPic paths of the records that match, joined with commas, and
 * splits them into mUrlList. The adapter loads each path with Glide under AppConfig.Domain and
 * labels it with its position out of the total.
 */
package com.app.shanghai.metro.ui.stationleveldiagram;

import app.metro.tracking.util.LogStrings;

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
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.BaseInfo;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationBaseRes;
import com.app.shanghai.metro.ui.toilet.ToiletInfoContact;
import com.app.shanghai.metro.ui.toilet.ToiletInfoPresenter;
import com.app.shanghai.metro.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.senab.photoview.PhotoView;

public class StationLevelDiagramAct extends BaseActivity implements ToiletInfoContact.View {
    @Inject
    public ToiletInfoPresenter mToiletInfoPresenter;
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

    private Station station;
    private BaseQuickAdapter<String, BaseViewHolder> mStationLevelAdapter;
    private List<String> mUrlList;

    @Override
    public void initData() {
        mToiletInfoPresenter.initData(station);
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    /**
     * Reads the Station here rather than in initData, because initData needs station to be already
     * set.
     */
    @Override
    public void initView() {
        station = (Station) NavigateManager.getSerializableExtra(this);
        setActivityTitle(station.stName);
        // This same list object is handed to the adapter and later appended to by
        // showToiletInfoInfo.
        mUrlList = new ArrayList<>();
        mLlTop.setVisibility(View.VISIBLE);
        mImageLogo.setVisibility(View.VISIBLE);
        mTvHeadName.setVisibility(View.VISIBLE);
        mLlTop.setBackgroundColor(getResources().getColor(R.color.bg_white));
        mImageLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_station_layer));
        mTvHeadName.setText(getString(R.string.statime_layer));
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);
        mStationLevelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_station_level_image, mUrlList) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, String url) {
                PhotoView photoView = baseViewHolder.getView(R.id.imgInfo);
                // The stored path is joined to the domain with a slash, so paths are expected to
                // be relative.
                Glide.with(StationLevelDiagramAct.this).load(AppConfig.Domain + "/" + url).into(photoView);
                // The position is 0-based, hence the +1. For example, the second of three images
                // shows "2/3".
                baseViewHolder.setText(R.id.tvIndex, baseViewHolder.getLayoutPosition() + 1 + "/" + mUrlList.size());
            }
        };
        mStationLevelAdapter.openLoadAnimation(3);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mStationLevelAdapter);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_recyclerview;
    }

    @Override
    public void setActionBar() {
        // Clears the default title; the station name is set in initView.
        setActivityTitle("");
    }

    @Override
    public BasePresenter setPresenter() {
        mToiletInfoPresenter.attachView(this);
        return mToiletInfoPresenter;
    }

    /**
     * A record contributes its statPic only when clickLine is empty or equals its lineNo. The
     * values are accumulated through LogStrings with a comma separator and split on commas
     * afterwards.
     */
    @Override
    public void showToiletInfoInfo(StationBaseRes res) {
        String url = "";
        if (null != res.facilityList) {
            for (BaseInfo info : res.facilityList) {
                if (!TextUtils.isEmpty(station.clickLine)) {
                    if (StringUtils.equals(station.clickLine, info.lineNo)) {
                        url = LogStrings.appendPairAndGet(LogStrings.newBuilderFromString(url), info.statPic, ",");
                    }
                } else {
                    url = LogStrings.appendPairAndGet(LogStrings.newBuilderFromString(url), info.statPic, ",");
                }
            }
            // An empty result adds nothing, but setNewData still runs, so the list is shown empty
            // rather than the empty layout.
            if (!TextUtils.isEmpty(url)) {
                String[] urlList = url.split(",");
                for (int j = 0; j < urlList.length; j++) {
                    // mUrlList is never cleared, so a repeated call adds to the images already
                    // listed.
                    mUrlList.add(urlList[j]);
                }
            }
            mStationLevelAdapter.setNewData(mUrlList);
        } else {
            // The empty layout appears only when the response has no facility list at all.
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Errors are ignored: the screen stays as it is and no message is shown.
     */
    @Override
    public void onError(String error) {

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
