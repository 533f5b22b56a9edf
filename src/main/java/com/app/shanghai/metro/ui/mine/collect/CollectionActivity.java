/*
 * Shows the user's saved stations and saved lines in one RecyclerView, and a radio group switches
 * it between a station adapter and a line adapter. A header above the station list holds the saved
 * home and company addresses. The presenter loads the collection list on start, after login and on
 * any change event, and showCollectInfo splits the result into home, company and ordinary station
 * entries. Picking a home or company address opens the search screen. Its result comes back
 * through setTipInfo, which reads mPosType, set beforehand, to decide which address to add or
 * edit.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.widget.HorizontalSwipeLayout;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.output.stationCollect;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionActivity extends BaseActivity implements CollectionContract.View {

    @Inject
    public CollectionPresenter mPresenter;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tvLeftTitle)
    public TextView mTvLeftTitle;
    @BindView(R.id.tvCenterTitle)
    public TextView mTvCenterTitle;
    @BindView(R.id.rgCollect)
    public RadioGroup mRgCollect;
    @BindView(R.id.emptyCollectLayout)
    public LinearLayout mEmptyCollectLayout;
    @BindView(R.id.tvRightTitle)
    public TextView mTvRightTitle;

    private TextView mTvHomeAddr, mTvCompanyAddr;
    private BaseQuickAdapter<stationCollect, BaseViewHolder> mStationAdapter;
    private BaseQuickAdapter<lineCollect, BaseViewHolder> mLinesAdapter;

    private ArrayList<stationCollect> mStationList;
    private ArrayList<lineCollect> mLineList;
    public HorizontalSwipeLayout swipeHome, swipeCompany;

    private int mCurrPos;
    /**
     * 0 shows stations and 1 shows lines; showCollectInfo reads this so a reload keeps the tab the
     * user chose.
     */
    private int mShowType = 0;
    /**
     * Stays 0 until an address row is tapped, so a search result that arrives before then matches
     * neither branch of setTipInfo.
     */
    private int mPosType;// 3：家，4：公司
    /**
     * Points at the open activity from initView until finish resets it to null.
     */
    public static CollectionActivity Instance;
    /**
     * Hold the entries flagged "01" and "02". Null means no such address is saved, which decides
     * between add and edit in setTipInfo and whether the header rows can be swiped.
     */
    private stationCollect mCompanyCollect, mHomeCollect;
    /**
     * Set true by setCommonAddress and reset by finish.
     */
    public boolean isClickFromCollection;

    @Override
    public int getContentLayout() {
        return R.layout.activity_collect_info;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {

    }

    @Override
    public void finish() {
        super.finish();

        // Cleared after super.finish so the static field does not keep a finished activity
        // reachable.
        Instance = null;
        isClickFromCollection = false;
    }

    @Override
    public void initData() {
        // The list comes back through showCollectInfo.
        mPresenter.getCollectionList();
    }

    @Override
    public void initView() {

        Instance = this;

        // The header is inflated without a parent and attached only to the station adapter. The
        // home and company rows therefore scroll with the station list and are absent on the line
        // tab.
        View view = getLayoutInflater().inflate(R.layout.include_collect_station_head, null);
        swipeHome = view.findViewById(R.id.swipeHome);
        swipeCompany = view.findViewById(R.id.swipeCompany);
        mTvHomeAddr = view.findViewById(R.id.tvHomeAddr);
        mTvCompanyAddr = view.findViewById(R.id.tvCompanyAddr);
        // Delete buttons pass 0 and 1, while row taps pass 3 and 4, matching the separate codes
        // that deleteCommonAddress and setCommonAddress expect.
        view.findViewById(R.id.tvDeleteHome).setOnClickListener(v -> deleteCommonAddress(0));
        view.findViewById(R.id.tvDeleteCompany).setOnClickListener(v -> deleteCommonAddress(1));
        view.findViewById(R.id.homeLayout).setOnClickListener(v -> setCommonAddress(3));
        view.findViewById(R.id.companyLayout).setOnClickListener(v -> setCommonAddress(4));

        mStationAdapter = new BaseQuickAdapter<stationCollect, BaseViewHolder>(R.layout.item_collect_station_view, mStationList) {
            @Override
            public void convert(BaseViewHolder helper, stationCollect item) {
                helper.setText(R.id.tvStationName, item.collectName);

                TextView tvLine = helper.getView(R.id.tvStationLine);
                // 添加子View的点击事件
                helper.addOnClickListener(R.id.tvDelete);
                helper.addOnClickListener(R.id.contentLayout);
                setLinesInfo(tvLine, item.collectDesc);

                // The header occupies layout position 0, so the last station sits at position
                // mStationList.size(). For example, with 3 stations the divider is hidden at
                // position 3.
                if (helper.getLayoutPosition() == mStationList.size()) {
                    helper.setVisible(R.id.bottomLine, false);
                } else {
                    helper.setVisible(R.id.bottomLine, true);
                }

            }
        };

        mLinesAdapter = new BaseQuickAdapter<lineCollect, BaseViewHolder>(R.layout.item_collect_line_view, mLineList) {
            @Override
            public void convert(BaseViewHolder helper, lineCollect item) {
                helper.setText(R.id.tvLineName, item.collectDesc);
                helper.setText(R.id.tvLineTime, item.departureTime);
                // 添加子View的点击事件
                helper.addOnClickListener(R.id.tvDelete);
                helper.addOnClickListener(R.id.contentLayout);

                // This adapter has no header, so the last line sits at size() - 1.
                if (helper.getLayoutPosition() == mLineList.size() - 1) {
                    helper.setVisible(R.id.bottomLine, false);
                } else {
                    helper.setVisible(R.id.bottomLine, true);
                }
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mStationAdapter.addHeaderView(view);
        // The first argument to deleteCollection is "01" for station entries here and "02" for
        // line entries below. The position is used directly as an index into the backing list.
        mStationAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tvDelete:// 删除车站/线路
                    mCurrPos = position;
                    mPresenter.deleteCollection("01", mStationList.get(position).stationCollectId);
                    break;
                case R.id.contentLayout:// 跳转车站/线路详情
                    // Only the name and the comma-separated line ids are carried to the station
                    // detail screen.
                    Station station = new Station();
                    station.stName = mStationList.get(position).collectName;
                    station.lines = mStationList.get(position).collectDesc;
                    NavigateManager.startStationDetailsAct(CollectionActivity.this, station);
                    break;
            }
        });
        mLinesAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            switch (view12.getId()) {
                case R.id.tvDelete:// 删除车站/线路
                    mCurrPos = position;
                    mPresenter.deleteCollection("02", mLineList.get(position).lineCollectId);
                    break;
                case R.id.contentLayout:// 跳转车站/线路详情
                    NavigateManager.startCollectionLineDetailAct(CollectionActivity.this, mLineList.get(position));
                    break;
            }
        });

        // Stations are shown first, matching the initial mShowType of 0.
        mRecyclerView.setAdapter(mStationAdapter);

    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTipInfo(EventManager.SetTipInfo tipEvent) {
        // Only search results tagged "0003", the tag that setCommonAddress passes when opening the
        // search, are handled. The label is updated at once, before the presenter call.
        if (TextUtils.equals("0003", tipEvent.mPage)) {
            if (mPosType == 3) {// 家
                mTvHomeAddr.setText(tipEvent.mTip.pointName);
                if (mHomeCollect == null) {
                    // With no saved home entry a new one is added with flag "01". Otherwise the
                    // existing id is reused, so the entry is edited rather than duplicated.
                    mPresenter.addCollection("01", "02", tipEvent.mTip.pointName, "", tipEvent.mTip.pointPosition);
                } else {
                    mPresenter.editCollection(new CollectModReq(mHomeCollect.stationCollectId, "01", tipEvent.mTip.pointName, "", tipEvent.mTip.pointPosition));
                }
            } else if (mPosType == 4) {
                mTvCompanyAddr.setText(tipEvent.mTip.pointName);
                if (mCompanyCollect == null) {
                    mPresenter.addCollection("02", "02", tipEvent.mTip.pointName, "", tipEvent.mTip.pointPosition);
                } else {
                    mPresenter.editCollection(new CollectModReq(mCompanyCollect.stationCollectId, "02", tipEvent.mTip.pointName, "", tipEvent.mTip.pointPosition));
                }
            }
        }
    }

    @Override
    public void collectStationSuccess() {
        // 收藏或取消收藏车站
        showToast(getString(R.string.setSuccess));
    }

    @Override
    public void deleteStationSuccess() {
        // 收藏或取消收藏车站
        showToast(getString(R.string.collect_cancel));
    }

    @Override
    public void showCollectInfo(getCollectionListRes getCollectRes) {

        // A fresh list is built on each call and the home and company references are reset, so an
        // address removed from the list also disappears from the header.
        mStationList = new ArrayList<>();
        mHomeCollect = null;
        mCompanyCollect = null;
        if (getCollectRes.stationCollectList != null) {
            for (stationCollect _tmp : getCollectRes.stationCollectList) {
                // Entries flagged "01" become the home address and those flagged "02" the company
                // address; if several share a flag, the last one wins. All other entries are
                // ordinary stations.
                if (TextUtils.equals("01", _tmp.collectFlag)) {
                    mHomeCollect = _tmp;
                } else if (TextUtils.equals("02", _tmp.collectFlag)) {
                    mCompanyCollect = _tmp;
                } else {
                    mStationList.add(_tmp);
                }
            }

        }

        // The line list is taken as returned and may be null; both null and empty show the empty
        // layout on the line tab.
        mLineList = getCollectRes.lineCollectList;
        mLinesAdapter.setNewData(mLineList);

        // On the line tab with no lines, the empty layout is shown but the current adapter is left
        // in place.
        if (mShowType == 1) {
            if (mLineList == null || mLineList.size() == 0) {
                mEmptyCollectLayout.setVisibility(View.VISIBLE);
            } else {
                mEmptyCollectLayout.setVisibility(View.GONE);
                mRecyclerView.setAdapter(mLinesAdapter);
            }
        }

        // Swiping to reveal the delete button is enabled only when an address exists.
        if (mHomeCollect == null) {
            mTvHomeAddr.setText("");
            swipeHome.canDrag(false);
        } else {
            mTvHomeAddr.setText(mHomeCollect.collectName);
            swipeHome.canDrag(true);
        }

        if (mCompanyCollect == null) {
            mTvCompanyAddr.setText("");
            swipeCompany.canDrag(false);
        } else {
            mTvCompanyAddr.setText(mCompanyCollect.collectName);
            swipeCompany.canDrag(true);
        }

        mStationAdapter.setNewData(mStationList);
        // On the station tab the empty layout is always hidden, because the header rows show even
        // when there are no stations.
        if (mShowType != 1) {
            mEmptyCollectLayout.setVisibility(View.GONE);
            mRecyclerView.setAdapter(mStationAdapter);
        }
    }

    // 设置线路信息
    private void setLinesInfo(TextView textView, String info) {
        // Ids are split on commas and sorted as strings, then mapped to names. For example, "3,1"
        // becomes the name for 1 and the name for 3, joined by "; ". String sorting puts "10"
        // before "2". Empty or null info leaves the view's text unchanged.
        if (!TextUtils.isEmpty(info)) {
            String[] data = info.split(",");
            Arrays.sort(data);
            StringBuffer stBuff = new StringBuffer();
            for (int i = 0; i < data.length; i++) {
                stBuff.append(ResourceUtils.getLineName(data[i]));
                if (i < data.length - 1) {
                    stBuff.append("; ");
                }
            }
            textView.setText(stBuff.toString());
        }
    }

    @OnClick({R.id.tvLeftTitle, R.id.rbCollectStation, R.id.rbCollectLine, R.id.tvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbCollectStation:
                mShowType = 0;
                mEmptyCollectLayout.setVisibility(View.GONE);
                mRecyclerView.setAdapter(mStationAdapter);
                break;
            case R.id.rbCollectLine:
                mShowType = 1;
                // The line adapter is set even when it is empty, so the list shows nothing behind
                // the empty layout.
                if (mLineList == null || mLineList.size() == 0) {
                    mEmptyCollectLayout.setVisibility(View.VISIBLE);
                } else {
                    mEmptyCollectLayout.setVisibility(View.GONE);
                }
                mRecyclerView.setAdapter(mLinesAdapter);
                break;
            case R.id.tvLeftTitle:
            case R.id.tvBack:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess) {
        // Reload only when the event reports a login.
        if (loginSuccess.mIsLogin) {
            mPresenter.getCollectionList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeCollection(EventManager.ChangeCollection changeCollection) {
        // Any change elsewhere triggers a full reload rather than a local update.
        mPresenter.getCollectionList();
    }

    /**
     * 设置常用地址
     *
     * @param type 3：设置家 4：设置公司
     */
    private void setCommonAddress(int type) {
        // Stored before leaving so setTipInfo knows which address the returned search result is
        // for.
        mPosType = type;
        isClickFromCollection = true;
        NavigateManager.startSearchStationAct(CollectionActivity.this, "0003");
    }

    /**
     * 删除常用地址
     *
     * @param type 0：删除家 1：删除公司
     */
    private void deleteCommonAddress(int type) {
        switch (type) {
            case 0:
                // The label's text, not the stored entry, decides whether anything is cleared. The
                // presenter delete is sent only when a saved entry exists.
                if (!TextUtils.isEmpty(mTvHomeAddr.getText().toString())) {
                    mTvHomeAddr.setText("");
                    if (mHomeCollect != null) {
                        mPresenter.deleteCollection("01", mHomeCollect.stationCollectId);
                    }
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(mTvCompanyAddr.getText().toString())) {
                    mTvCompanyAddr.setText("");
                    if (mCompanyCollect != null) {
                        mPresenter.deleteCollection("01", mCompanyCollect.stationCollectId);
                    }
                }
                break;
        }
    }
}
