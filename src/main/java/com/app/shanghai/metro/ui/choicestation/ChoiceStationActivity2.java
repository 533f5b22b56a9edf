/*
 * Shows a scrollable list of metro stations plus a keyword search over it, and sends a tapped
 * station to a toilet info screen, a station details screen, or back to the caller as an EventBus
 * event that also closes this screen. Station data comes from the ACache entry "mStationInfoList"
 * or from the presenter, which calls back showAllStationInfo or showNearStationInfo. Each callback
 * sets first letters, sorts with PinyinComparator, may put a "my location" row at the top, and
 * passes the list to the main adapter. Typing filters the loaded list into a second adapter shown
 * in an overlay layout. initData reads mCache, which initView assigns, so initView has to run
 * first.
 */
package com.app.shanghai.metro.ui.choicestation;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.CharacterParser;
import com.app.shanghai.library.utils.TextChangeListener;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.AllStationBean;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.PinyinComparator;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Of the presenter's View callbacks, only onError, showAllStationInfo and showNearStationInfo do
 * work here; the line-related callbacks are empty.
 */
@Deprecated
public class ChoiceStationActivity2 extends BaseActivity implements ChoiceStationContract.View {

	@BindView(R.id.imgClear)
	public ImageView mImgClear;
	@BindView(R.id.tvNoResult)
	public TextView mTvNoResult;
	@BindView(R.id.etSearch)
	public EditText mEtSearch;
	@BindView(R.id.searchLayout)
	public FrameLayout mSearchLayout;
	@BindView(R.id.stationRecyclerView)
	public RecyclerView mStationRecyclerView;
	@BindView(R.id.searchRecyclerView)
	public RecyclerView mSearchRecyclerView;


	@Inject
	public ChoiceStationPresenter mPresenter;

	private ACache mCache;
	/**
	 * Extra read in initData: "toilet" and "station" pick the screen a tapped row opens,
	 * "discount" also adds the "my location" row, and any other value posts the station back and
	 * finishes.
	 */
	private String mStationType;
	private StationListAdapter mStationListAdapter;
	private StationListAdapter mSearchStationAdapter;
	/**
	 * The same instance is passed to the main adapter through setNewData, so click handlers can
	 * index it by adapter position.
	 */
	private ArrayList<Station> mStationInfoList;
	/**
	 * Created on the first search and cleared on each edit; the search adapter receives this same
	 * instance.
	 */
	private ArrayList<Station> mSearchStationList;
	private LinearLayoutManager mLinearLayoutManager;
	/**
	 * Position that the scroll listener aligns to the top of the list after a jump.
	 */
	private int mIndex=0;
	/**
	 * Set when ScrollRecyclerPosition had to jump to an item off screen; the next onScrolled call
	 * uses it once and then clears it.
	 */
	private boolean isMove;



	@Override
	public int getContentLayout() {
		return R.layout.activity_station_choice;
	}

	@Override
	public void initInjector() {
		getDataServiceComponent().inject(this);
	}

	@Override
	public void setActionBar() {
		setActivityTitle(getString(R.string.choice_station));
	}

	@Override
	public void initData() {
		mStationType=NavigateManager.getStringExtra(this);
		// A cached bean with a non-empty list skips the full fetch and only asks for nearby
		// stations, which showNearStationInfo appends to the cached list.
		AllStationBean allStationBean = (AllStationBean) mCache.getAsObject("mStationInfoList");
		if (mCache == null || allStationBean == null) {
			mPresenter.getAllStationInfo();
		} else {
			mStationInfoList = allStationBean.getAllStationList();
			if (mStationInfoList == null || mStationInfoList.size() == 0)
				mPresenter.getAllStationInfo();
			else
				mPresenter.getNearStationInfo();
		}
	}

	@Override
	public void initView() {
		mCache = ACache.get(this);

		// 添加需要显示的底部留白View(当车站列表显示比较多时)
		View footView = getLayoutInflater().inflate(R.layout.include_bottom_space, (ViewGroup) mStationRecyclerView.getParent(), false);
		//<editor-fold desc="车站标准列表">
		mLinearLayoutManager = new LinearLayoutManager(this);
		mStationRecyclerView.setLayoutManager(mLinearLayoutManager);
		// This listener finishes the top alignment that ScrollRecyclerPosition starts for targets
		// below the visible range.
		mStationRecyclerView.addOnScrollListener(new RecyclerViewListener());
		// Starts with whatever mStationInfoList holds when initView runs; the presenter callbacks
		// later replace the data through setNewData.
		mStationListAdapter = new StationListAdapter(mStationInfoList);
		// The position indexes mStationInfoList directly, which holds because no header view is
		// added and the adapter shares that list.
		mStationListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			ViewUtils.closeKeyBroad(ChoiceStationActivity2.this);
			if (mStationType.equals("toilet")) {
				NavigateManager.startToiletInfoAct(this, mStationInfoList.get(position));
			} else if (mStationType.equals("station")) {
				NavigateManager.startStationDetailsAct(this, mStationInfoList.get(position));
			} else {
				// Any type other than toilet or station, "discount" included, returns the choice
				// to the subscriber and closes the screen.
				EventBus.getDefault().post(new EventManager.ChoiceStation(mStationInfoList.get(position)));
				finish();
			}
		});
		mStationListAdapter.addFooterView(footView);
		mStationListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
		mStationRecyclerView.setAdapter(mStationListAdapter);
//		</editor-fold>

		//<editor-fold desc="搜索车站RecyclerView">
		mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mSearchStationAdapter = new StationListAdapter(mSearchStationList);
		mSearchStationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			ViewUtils.closeKeyBroad(ChoiceStationActivity2.this);
			if (mStationType.equals("toilet")) {
				NavigateManager.startToiletInfoAct(this, mSearchStationList.get(position));
			} else if (mStationType.equals("station")) {
				NavigateManager.startStationDetailsAct(this, mSearchStationList.get(position));
			} else {
				EventBus.getDefault().post(new EventManager.ChoiceStation(mSearchStationList.get(position)));
				finish();
			}
		});
		// A second footer is inflated because one View instance can have only one parent.
		View footViewSearch = getLayoutInflater().inflate(R.layout.include_bottom_space, (ViewGroup) mStationRecyclerView.getParent(), false);
		mSearchStationAdapter.addFooterView(footViewSearch);
		mSearchRecyclerView.setAdapter(mSearchStationAdapter);

		// EditText文本输入事件
		mEtSearch.addTextChangedListener(new TextChangeListener() {
			@Override
			public void afterTextChanged(Editable editable) {
				searchStationList(editable.toString());
			}
		});
//		</editor-fold>
		mSearchLayout.setVisibility(View.GONE);
	}

	@Override
	public void onError(String msg) {

		showToast(msg);
	}

	@OnClick({R.id.imgClear,})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.imgClear:
				// Setting empty text fires afterTextChanged, so searchStationList("") also empties
				// the results and hides the overlay.
				mEtSearch.setText("");
				mImgClear.setVisibility(View.INVISIBLE);
				break;
		}
	}

	@Override
	public void showLineStationList(ArrayList<Station> stationInfoList) {

	}

	@Override
	public void ShowAllLinesInfo(ArrayList<Line> lines) {

	}

	@Override
	public BasePresenter setPresenter() {
		// Attaches this activity as the presenter's view before the presenter is returned.
		mPresenter.attachView(this);
		return mPresenter;
	}

	@Override
	public void showAllStationInfo(ArrayList<Station> stationInfoList) {
		// Builds the shown list and a separate cached list at the same time.
		CharacterParser instance = CharacterParser.getInstance();
		mStationInfoList = stationInfoList;
		ArrayList<Station> stations = new ArrayList<>();

		for (Station stationInfo : mStationInfoList) {
			// A station with no distance takes its first letter from the pinyin field, or from
			// CharacterParser's conversion of stName when pinyin is empty. Example: pinyin
			// "renminguangchang" gives "R". A first character outside A-Z, and any station with a
			// distance, gets "#".
			if (TextUtils.isEmpty(stationInfo.distance)) {
				String pinyin;
				if (TextUtils.isEmpty(stationInfo.pinyin)) {
					pinyin = instance.getSelling(stationInfo.stName);
					pinyin = pinyin.substring(0, 1).toUpperCase();
				} else {
					pinyin = stationInfo.pinyin.substring(0, 1).toUpperCase();
				}
				if (pinyin.matches("[A-Z]")) {
					stationInfo.firstLetter = pinyin.toUpperCase();
					// Only stations that got a real letter are cached, so the cache never holds
					// distance rows, "#" rows or the "my location" row, while the shown list keeps
					// them.
					stations.add(stationInfo);
				} else {
					stationInfo.firstLetter = "#";
				}
			} else {
				stationInfo.firstLetter = "#";
			}
		}

		// Sorts the shown list in place; the cached list holds the same objects in their original
		// order.
		Collections.sort(mStationInfoList, new PinyinComparator());
		AllStationBean allStationBean = new AllStationBean();
		allStationBean.setAllStationList(stations);
		mCache.put("mStationInfoList", allStationBean);

		AllStationBean stationBean = (AllStationBean) mCache.getAsObject("mStationInfoList");
		// Added after sorting so the "my location" row stays at index 0.
		addMyLocation(mStationInfoList);
		mStationListAdapter.setNewData(mStationInfoList);
	}

	@Override
	public void showNearStationInfo(ArrayList<Station> stationInfoList) {
		// Each call appends to the loaded list, either the cached stations or an empty list;
		// earlier entries are not removed.
		if (null == mStationInfoList)
			mStationInfoList = new ArrayList<>();
		for (Station stationInfo : stationInfoList) {
			// Nearby rows, which carry a distance, are grouped under "#" and lose their line and
			// service lists.
			if(!TextUtils.isEmpty(stationInfo.distance)){
				stationInfo.firstLetter="#";
				stationInfo.lineList = null;
				stationInfo.serviceList = null;
			}
			mStationInfoList.add(stationInfo);
		}

		Collections.sort(mStationInfoList, new PinyinComparator());
		addMyLocation(mStationInfoList);
		mStationListAdapter.setNewData(mStationInfoList);
	}

	/**
	 * Handles three cases. Example with rows 10 to 20 visible: target 5 is scrolled to directly;
	 * target 15 is child 5 of the visible rows, and scrolling by its top puts it at the top edge;
	 * target 30 only comes into view, so isMove lets onScrolled finish the alignment.
	 */
	private void ScrollRecyclerPosition(int position){
		int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
		int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
		if (position <= firstItem) {
			mStationRecyclerView.scrollToPosition(position);
		} else if (position <= lastItem) {
			int top = mStationRecyclerView.getChildAt(position - firstItem)
					.getTop();
			mStationRecyclerView.scrollBy(0, top);
		} else {
			mStationRecyclerView.scrollToPosition(position);
			isMove = true;
		}
	}

	/**
	 * Runs once after a jump: turns mIndex into an index among the visible children and scrolls by
	 * that child's top, and skips the step when the row is not attached.
	 */
	public class RecyclerViewListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (isMove) {
				isMove = false;
				int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
				if (n >= 0 && n < recyclerView.getChildCount()) {
					int top = recyclerView.getChildAt(n).getTop();
					recyclerView.scrollBy(0, top);
				}
			}
		}
	}

	private void addMyLocation(ArrayList<Station> stationInfoList) {
		// Only the "discount" type gets the extra row, and a null list is left alone.
		if (TextUtils.equals("discount", mStationType) && stationInfoList != null) {
			Station station = new Station();
			station.stName = getString(R.string.my_location);
			// An empty lines string lets the search's contains checks and the line-icon drawing
			// read this row without a null value.
			station.lines = "";
			station.firstLetter = "#";
			stationInfoList.add(0, station);
		}
	}

	/**
	 * Returns without touching the UI while no stations are loaded, so the overlay stays hidden.
	 */
	private void searchStationList(String keyword) {
		if (mStationInfoList == null || mStationInfoList.size() == 0) return;
		if (mSearchStationList == null)
			mSearchStationList = new ArrayList<>();
		mSearchStationList.clear();

		mSearchLayout.setVisibility(View.VISIBLE);
		mTvNoResult.setVisibility(View.GONE);
		mSearchRecyclerView.setVisibility(View.VISIBLE);
		// An empty keyword clears the results, hides the overlay and hides the clear button.
		if (TextUtils.isEmpty(keyword)) {
			mSearchStationAdapter.setNewData(mSearchStationList);
			mSearchLayout.setVisibility(View.GONE);
			mImgClear.setVisibility(View.INVISIBLE);
		} else {
			mImgClear.setVisibility(View.VISIBLE);
			for (Station stationInfo : mStationInfoList) {
				// A keyword contained in the cifu string also adds stations whose lines contain
				// "CF". Such a station is not tested again below, so it is added once.
				if (getString(R.string.cifu).contains(keyword) && stationInfo.lines.contains("CF"))
					mSearchStationList.add(stationInfo);
				else if (stationInfo.stName.contains(keyword) ||
						TextUtils.equals(stationInfo.firstLetter, keyword.toUpperCase()) ||
						stationInfo.lines.contains(keyword)
				)
					mSearchStationList.add(stationInfo);
			}
			// With no matches the list is hidden and the no-result text is shown in its place.
			if (mSearchStationList.size() == 0) {
				mTvNoResult.setVisibility(View.VISIBLE);
				mSearchRecyclerView.setVisibility(View.GONE);
			} else
				mSearchStationAdapter.setNewData(mSearchStationList);
		}
	}
}
