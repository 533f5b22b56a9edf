/*
 * Shows the entrances and exits of one metro station as a list. initData reads a station name
 * through NavigateManager, uses it as the title, installs the adapter and asks the injected
 * presenter for POI data for that station. The presenter answers through showEnterPassageInfo,
 * which sorts and regroups the passages before handing them to the adapter, or through onError,
 * which reveals the empty layout. The adapter created in initData is the one showEnterPassageInfo
 * fills.
 */
package com.app.shanghai.metro.ui.enterpassage;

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
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.EnterPassageModel;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class EnterPassageInfoAct extends BaseActivity implements EnterPassageContact.View {

    @Inject
    public EnterPassagePresenter mEnterPassagePresenter;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tvLeftTitle)
    public TextView mTvLeftTitle;
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;
    @BindView(R.id.llTop)
    public LinearLayout mLlTop;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.layEmpty)
    public LinearLayout layEmpty;

    /**
     * Created only when initData finds a non-empty station name; showEnterPassageInfo writes into
     * it through setNewData.
     */
    private EnterPassageAdapter                    mEnterPassageAdapter;
    /**
     * Holds the last list passed to showEnterPassageInfo; that method sorts it in place, so the
     * caller's list is reordered too.
     */
    private ArrayList<EnterPassageModel> mEnterPassageList;

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_recyclerview;
    }

    @Override
    public BasePresenter setPresenter() {
        // Relies on initInjector having already filled mEnterPassagePresenter; the view is
        // attached before the presenter is returned so its callbacks have a target.
        mEnterPassagePresenter.attachView(this);
        return mEnterPassagePresenter;
    }

    @Override
    public void initView() {
        // Both pull gestures are off, so the only load is the one started in initData.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);
        mImageLogo.setVisibility(View.VISIBLE);
        mLlTop.setVisibility(View.VISIBLE);
        mTvHeadName.setVisibility(View.VISIBLE);
        mLlTop.setBackgroundColor(getResources().getColor(R.color.bg_white));
        mImageLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_station_enter));
        mTvHeadName.setText(getString(R.string.enter_passage_exit_title));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.tvBack)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.enter_passage_exit_title));
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initData() {
        String stationName = NavigateManager.getStringExtra(this);
        // With an empty or missing name, nothing is requested and no adapter is set.
        if (!TextUtils.isEmpty(stationName)) {
            setActivityTitle(stationName);
            mEnterPassageAdapter = new EnterPassageAdapter(stationName, mEnterPassageList);
            mRecyclerView.setAdapter(mEnterPassageAdapter);
            mEnterPassagePresenter.getPoiData(stationName);
        }
    }

    @Override
    public void onError(String msg) {
        layEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEnterPassageInfo(final ArrayList<EnterPassageModel> poiItem) {
        mEnterPassageList = poiItem;
        // An empty list still calls showView(2) and then falls through, so the adapter receives an
        // empty list; only null returns early.
        if (poiItem == null || poiItem.size() == 0) {
            mPullToRefresh.showView(2);
            if (poiItem == null) {
                return;
            }
        }
        // The list is sorted in place with DigitComparator before grouping, so each group below
        // keeps this order.
        Collections.sort(mEnterPassageList, new DigitComparator());

        // passages with POI entries first, then the ones without
        ArrayList<EnterPassageModel> newList = new ArrayList<>();
        // The two passes form a stable partition: for example, sorted [A with 2 POIs, B with 0, C
        // with 1] becomes [A, C, B]. Each item's POI list must be non-null.
        for (EnterPassageModel item:mEnterPassageList) {
            if (item.getPoiItemArrayList().size()>0) {
                newList.add(item);
            }
        }

        for (EnterPassageModel item:mEnterPassageList) {
            if (item.getPoiItemArrayList().size()==0) {
                newList.add(item);
            }
        }

        mEnterPassageAdapter.setNewData(newList);

    }
}
