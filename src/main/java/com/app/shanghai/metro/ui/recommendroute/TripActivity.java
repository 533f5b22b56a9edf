/*
 * Trip-planning form where the user picks a start place, an end place and an optional start time,
 * then opens the recommended-route screen with a filled RoutePlaningReq. Each place field shows a
 * name as its text and keeps the coordinate string in its view tag, and every edit, swap and
 * search reads or writes both together. Place picking goes to the station search screen and comes
 * back through the SetTipInfo event, with mPosType recording which field asked. For logged-in
 * users, the saved home and company places are loaded so a single tap can route to them.
 */
package com.app.shanghai.metro.ui.recommendroute;

import abc.callback.CompanyLoginCallback;
import abc.callback.HomeLoginCallback;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BaseObserverNoView;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.output.stationCollect;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.widget.DatePickDialog;
import com.app.shanghai.metro.widget.MessageDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 轨道出行
 */

public class TripActivity extends BaseActivity {

    @BindView(R.id.tvStartPos)
    public TextView mTvStartPos;
    @BindView(R.id.tvEndPos)
    public TextView mTvEndPos;
    @BindView(R.id.tvStartTime)
    public TextView mTvStartTime;
    /**
     * Which field the next SetTipInfo event fills: 3 for start, 4 for end. It is set to 0 when a
     * search starts, so a late event is then ignored.
     */
    private int mPosType;
    /**
     * Received from the launching intent and reused for every search. Its fields are overwritten
     * in place before each navigation.
     */
    private RoutePlaningReq mRoutePlaningReq;
    /**
     * Stays null until a valid time is picked, and is reset to null when the picked time is
     * rejected.
     */
    private String mTripTime;

    /**
     * Saved places from the collection list, chosen by collectFlag. Null means nothing is saved or
     * the list has not loaded yet.
     */
    private stationCollect mHomeCollect;
    private stationCollect mCompanyCollect;

    @Override
    public int getContentLayout() {
        return R.layout.activity_go_out;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.trip));
    }

    @Override
    public void initData() {
        // Seeds both fields from the incoming request, with the coordinates stored as view tags.
        mRoutePlaningReq = NavigateManager.getParcelableExtra(this);
        if (mRoutePlaningReq != null) {
            mTvStartPos.setText(mRoutePlaningReq.originName);
            mTvStartPos.setTag(mRoutePlaningReq.origin);
            mTvEndPos.setText(mRoutePlaningReq.destinationName);
            mTvEndPos.setTag(mRoutePlaningReq.destination);
        }
        // Collections load here only when the user is already logged in; otherwise onLoginSuccess
        // loads them after a later login.
        if (AppUserInfoUitl.getInstance().isLogin()) {
            getCollectionList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess event) {
        if (event.mIsLogin) {
            getCollectionList();
        }
    }

    @OnClick({R.id.tvStartPos, R.id.tvEndPos, R.id.imgChangePos, R.id.tvStartTime, R.id.tvSearch, R.id.tvHomeAddr, R.id.tvCompanyAddr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStartPos:
                mPosType = 3;
                // The "0002" page tag is the one setTipInfo checks for, so the picked place comes
                // back to this screen.
                NavigateManager.startSearchStationAct(this, "0002");
                break;
            case R.id.tvEndPos:
                mPosType = 4;
                NavigateManager.startSearchStationAct(this, "0002");
                break;
            case R.id.imgChangePos:
                changeTripStation();
                break;
            case R.id.tvStartTime:
                //开始行程时间
                DatePickDialog mDatePickDialog = new DatePickDialog(this, mTripTime, tripTime -> {
                    mTripTime = tripTime;
                    mTvStartTime.setText(tripTime);
                    if (!TextUtils.isEmpty(tripTime)) {
                        // When DateUtils.getTimeDifference reports a positive value for the picked
                        // time, the time is discarded and an error toast is shown. Otherwise the
                        // label is reformatted with the start string.
                        if (DateUtils.getTimeDifference(tripTime) > 0) {
                            mTripTime = null;
                            showToast(getString(R.string.start_time_error));
                        } else {
                            mTvStartTime.setText(String.format(getString(R.string.start), tripTime));
                        }
                    }
                });
                mDatePickDialog.show();
                break;
            case R.id.tvSearch:
                //搜索
                mPosType = 0;
                searchRoutePlaning();
                break;
            case R.id.tvHomeAddr:
                // Routing to home or company needs both a login and a saved place. Without a
                // login, a dialog is shown with a login callback instead.
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    if (mHomeCollect == null) {
                        showToast(String.format(getString(R.string.no_address), getString(R.string.home)));
                    } else {
                        mPosType = 0;
                        searchRoutePlaning(mHomeCollect);
                    }
                } else {
                    MessageDialog mMessageDialog = new MessageDialog(this, getString(R.string.notice), getString(R.string.un_login_notice), true, new HomeLoginCallback(this));
                    mMessageDialog.show();
                }
                break;
            case R.id.tvCompanyAddr:
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    if (mCompanyCollect == null){
                        showToast(String.format(getString(R.string.no_address), getString(R.string.company)));
                    }else{
                        mPosType = 0;
                        searchRoutePlaning(mCompanyCollect);
                    }
                } else {
                    MessageDialog mMessageDialog = new MessageDialog(this, getString(R.string.notice), getString(R.string.un_login_notice), true, new CompanyLoginCallback(this));
                    mMessageDialog.show();
                }
                break;
        }
    }

    /**
     * 切换起始点
     */
    private void changeTripStation() {
        String startPos = mTvStartPos.getText().toString();
        String endPos = mTvEndPos.getText().toString();
        // Tags are swapped along with their texts so that each name keeps its coordinates.
        String startPosPoint = (String) mTvStartPos.getTag();
        String endPosPoint = (String) mTvEndPos.getTag();
        mTvStartPos.setText(endPos);
        mTvStartPos.setTag(endPosPoint);
        mTvEndPos.setText(startPos);
        mTvEndPos.setTag(startPosPoint);
    }

    /**
     * 搜素行程
     */
    private void searchRoutePlaning() {
        // Both names must be present and different. The check compares the displayed names, not
        // the coordinates.
        if (TextUtils.isEmpty(mTvStartPos.getText().toString()) || TextUtils.isEmpty(mTvEndPos.getText().toString())) {
            ToastUtils.showToast(getString(R.string.no_start_end_position));
            return;
        }
        if (TextUtils.equals(mTvStartPos.getText().toString(), mTvEndPos.getText().toString())) {
            ToastUtils.showToast(getString(R.string.equal_start_end_position));
            return;
        }
        // A null mTripTime is passed on unchanged when no time was chosen.
        mRoutePlaningReq.tripTime = mTripTime;
        mRoutePlaningReq.originName = mTvStartPos.getText().toString();
        mRoutePlaningReq.origin = (String) mTvStartPos.getTag();
        mRoutePlaningReq.destinationName = mTvEndPos.getText().toString();
        mRoutePlaningReq.destination = (String) mTvEndPos.getTag();
        NavigateManager.startRecommendRouteAct(this, mRoutePlaningReq);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTipInfo(EventManager.SetTipInfo event) {
        // Events from other pages are ignored, and so are events when no field asked for a pick
        // (mPosType 0).
        if (TextUtils.equals(event.mPage, "0002")) {
            if (mPosType == 3) {
                //起点
                mTvStartPos.setText(event.mTip.pointName);
                mTvStartPos.setTag(event.mTip.pointPosition);
            } else if (mPosType == 4) {
                //终点
                mTvEndPos.setText(event.mTip.pointName);
                mTvEndPos.setTag(event.mTip.pointPosition);
            }
        }
    }

    private void setCollectStation(ArrayList<stationCollect> stationCollects) {
        // Both are cleared first so that a place removed on the server disappears. If several
        // entries share a flag, the last one wins.
        mHomeCollect = null;
        mCompanyCollect = null;
        if (stationCollects != null) {
            for (stationCollect stationCollect : stationCollects) {
                if (TextUtils.equals("01", stationCollect.collectFlag)) {
                    //家位置
                    mHomeCollect = stationCollect;
                } else if (TextUtils.equals("02", stationCollect.collectFlag)) {
                    //公司位置
                    mCompanyCollect = stationCollect;
                }
            }
        }
    }

	/**
	 * 得到我的收藏
	 */
	public void getCollectionList() {
        // A new DataService is built here because the activity has no presenter. Errors are
        // ignored, so the previously loaded places stay.
        DataService mDataSource = new DataService(this);
		BaseObserverNoView mObserverNoView = new BaseObserverNoView<getCollectionListRes>() {
			@Override
			public void next(getCollectionListRes collectionListRs) {
                setCollectStation(collectionListRs.stationCollectList);
			}

			@Override
			public void onError(String code, String msg) {

			}
		};
        mDataSource.getCollectionList(mObserverNoView);
	}

    /**
     * The destination is replaced by the collection. The origin is taken from the start field on
     * screen.
     */
    private void searchRoutePlaning(stationCollect stationCollect) {
        // Unlike the no-argument search, no empty or equality checks run here, so the start field
        // may still be blank.
        mRoutePlaningReq.originName = mTvStartPos.getText().toString();
        mRoutePlaningReq.origin = (String) mTvStartPos.getTag();
        mRoutePlaningReq.destinationName = stationCollect.collectName;
        mRoutePlaningReq.destination = stationCollect.location;
        mRoutePlaningReq.tripTime = mTripTime;
        NavigateManager.startRecommendRouteAct(this, mRoutePlaningReq);
    }
}
