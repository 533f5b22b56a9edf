/*
 * Shows one station's toilet facilities as a list. initData reads the Station passed with the
 * launch intent and hands it to the injected presenter, which answers through showToiletInfoInfo
 * or onError. initView creates the adapter that showToiletInfoInfo later fills, so it must run
 * before results arrive. An empty facility list reveals the empty layout instead of rows, and with
 * refresh and load-more switched off the user cannot start a reload from the list.
 */
package com.app.shanghai.metro.ui.toilet;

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
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class ToiletInfoActivity extends BaseActivity implements ToiletInfoContact.View {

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
    @Inject
    public ToiletInfoPresenter mToiletInfoPresenter;

    private BaseQuickAdapter<BaseInfo, BaseViewHolder> mToiletInfoAdapter;
    private List<BaseInfo> mToiletList;
    private Station mStation;

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_recyclerview;
    }

    /**
     * Keeps only the first two characters of a line number, so "0123" becomes "01"; null, empty or
     * one-character input is returned unchanged.
     */
    public String getLineNo(String lineNo) {
        String lineNoStr = lineNo;
        if (!TextUtils.isEmpty(lineNo) && lineNo.length() >= 2) {
            lineNoStr = lineNo.substring(0, 2);
        }
        return lineNoStr;
    }

    @Override
    public void setActionBar() {

    }

    @Override
    public void initData() {
        // When no Station extra is present this is null: only the generic toilet title is set, the
        // presenter is never asked for data, and the list stays empty.
        mStation = (Station) NavigateManager.getSerializableExtra(this);
        if (mStation != null) {
            setActivityTitle(mStation.stName);
            mToiletInfoPresenter.initData(mStation);
        } else {
            setActivityTitle(getString(R.string.toilet));
        }
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        mLlTop.setVisibility(View.VISIBLE);
        mImageLogo.setVisibility(View.VISIBLE);
        mTvHeadName.setVisibility(View.VISIBLE);
        mLlTop.setBackgroundColor(getResources().getColor(R.color.bg_white));
        mImageLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_station_toilet));
        mTvHeadName.setText(getString(R.string.toilet));
        // With both gestures disabled this screen cannot refresh or page, so rows come only from
        // the presenter's call to showToiletInfoInfo.
        mPullToRefresh.setCanRefresh(false);
        mPullToRefresh.setCanLoadMore(false);

        // mToiletList is still null here; rows appear only once showToiletInfoInfo passes real
        // data through setNewData.
        mToiletInfoAdapter = new BaseQuickAdapter<BaseInfo, BaseViewHolder>(R.layout.item_toilet_info_view, mToiletList) {
            @Override
            public void convert(BaseViewHolder helper, BaseInfo item) {
                helper.setImageResource(R.id.imgLine, ResourceUtils.getLineImage(item.lineNo));
                helper.setText(R.id.tvLineName, ResourceUtils.getLineName(item.lineNo));
                // A null or empty position is shown as an empty string, while the English position
                // is set as it is.
                if (TextUtils.isEmpty(item.toiletPosition)) {
                    helper.setText(R.id.tv_toilet_name, "");
                } else {
                    helper.setText(R.id.tv_toilet_name, item.toiletPosition);
                }
                helper.setText(R.id.tv_toilet_name_en, item.toiletPositionEn);
            }
        };
        mToiletInfoAdapter.openLoadAnimation(3);
        mRecyclerView.addItemDecoration(new HorizontalDivider(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mToiletInfoAdapter);
    }

    @OnClick(R.id.tvBack)
    public void onClick(View view) {
        finish();
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this activity as the presenter's view before returning it, so presenter
        // callbacks can reach it; this needs injection to have filled mToiletInfoPresenter first,
        // or it throws a NullPointerException.
        mToiletInfoPresenter.attachView(this);
        return mToiletInfoPresenter;
    }

    @Override
    public void onError(String msg) {
        // Updates the refresh layout's state before showing the error message as a toast.
        mPullToRefresh.showView(2);
        showToast(msg);
    }

    @Override
    public void showToiletInfoInfo(StationBaseRes res) {
        // A null or empty facility list leaves the adapter's rows as they were and shows the empty
        // layout; a non-empty one becomes mToiletList and replaces the adapter's data.
        if (res.facilityList != null && res.facilityList.size() > 0) {
            mToiletList = res.facilityList;
            mToiletInfoAdapter.setNewData(mToiletList);
        } else {
            layEmpty.setVisibility(View.VISIBLE);
        }
    }
}
