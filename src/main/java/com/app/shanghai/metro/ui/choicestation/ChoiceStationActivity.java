/*
 * Lets the user pick a metro station from a list filtered by line, by a nearby group or by typed
 * text, then acts on the pick according to a type string read from the launching intent. initView
 * wires three lists (line tabs, main station list, search results) plus a letter side bar, and
 * initData asks the presenter for lines and stations. The presenter answers through the view
 * callbacks, which fill the shared lists and hand them to the adapters. Both station click
 * handlers index into the same list their adapter shows, so each list field and its adapter data
 * must be replaced together. Letter jumps go through ScrollRecyclerPosition, and
 * RecyclerViewListener finishes an off-screen jump by pinning the target row to the top.
 */
package com.app.shanghai.metro.ui.choicestation;

import android.graphics.PointF;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.CharacterParser;
import com.app.shanghai.library.utils.TextChangeListener;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.library.widget.LetterSideBar;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.acache.ACache;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.AllStationBean;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChoiceStationActivity extends BaseActivity implements ChoiceStationContract.View {

    @BindView(R.id.stationRecyclerView)
    public RecyclerView mStationRecyclerView;
    @BindView(R.id.typeRecyclerView)
    public RecyclerView mTypeRecyclerView;
    @BindView(R.id.letterSideBar)
    public LetterSideBar mLetterSideBar;
    @BindView(R.id.tvMask)
    public TextView mTvMask;
    @BindView(R.id.etSearch)
    public EditText mEtSearch;
    @BindView(R.id.searchLayout)
    public FrameLayout mSearchLayout;
    @BindView(R.id.searchRecyclerView)
    public RecyclerView mSearchRecyclerView;
    @BindView(R.id.noSearchLayout)
    public RelativeLayout mNoSearchLayout;
    @BindView(R.id.tvNoResult)
    public TextView mTvNoResult;
    @BindView(R.id.imgClear)
    public ImageView mImgClear;
    @BindView(R.id.tvNoStation)
    public TextView mTvNoStation;

    @Inject
    public ChoiceStationPresenter mPresenter;

    private StationTypeAdapter mStationLineAdapter;
    private StationListAdapter mStationListAdapter;
    private StationListAdapter mSearchStationAdapter;

    /**
     * Backs mStationListAdapter and is indexed by its click handler, so every assignment is paired
     * with setNewData on that adapter, either directly or in showLineStationList once the
     * presenter answers.
     */
    private ArrayList<Station> mSelectStationList;
    /**
     * Stays null until the first text change; after that searchStationList clears and refills the
     * same instance on each edit.
     */
    private ArrayList<Station> mSearchStationList;
    /**
     * Holds stations whose initial is a letter A-Z, sorted with PinyinComparator. mNearStationList
     * gets the ones that have a distance or a non-letter initial, and showNearStationInfo can
     * replace its reference outright.
     */
    private ArrayList<Station> mAllStationList = new ArrayList<>();
    private ArrayList<Station> mNearStationList = new ArrayList<>();
    /**
     * The presenter's lines with two pseudo entries at indexes 0 and 1: lineNo "" means all
     * stations and "#" means the nearby group.
     */
    private ArrayList<Line> mAllLineList;
    private LinearLayoutManager mLinearLayoutManager;
    private ACache mCache;

    /**
     * Picks the click destination: "toilet", "station", "enter_passages", "facility", "mask", or
     * anything else to return the station to the caller.
     */
    private String mStationType;
    /**
     * mIndex and isMove record a pending smooth-scroll target; ScrollRecyclerPosition sets them
     * and RecyclerViewListener clears isMove once the target row is laid out.
     */
    private int mIndex = 0;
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
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mCache = ACache.get(this);
        mSearchLayout.setVisibility(View.GONE);

        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //创建适配器
        mStationLineAdapter = new StationTypeAdapter(mAllLineList);
        mTypeRecyclerView.setHasFixedSize(true);
        mTypeRecyclerView.setAdapter(mStationLineAdapter);

        // A click on the already selected line does nothing. Otherwise the pseudo lineNo picks the
        // branch: "" shows all stations with the side bar, "#" shows the nearby group without it,
        // and a real line is fetched asynchronously and displayed in showLineStationList.
        mStationLineAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mStationLineAdapter.getSelectIndex() != position) {
                mStationLineAdapter.setSelectIndex(position);
                String lineNo = mAllLineList.get(position).lineNo;
                mStationListAdapter.setLineNo(lineNo);
                if (TextUtils.isEmpty(lineNo)) {
                    mSelectStationList = mAllStationList;
                    if (mSelectStationList == null || mSelectStationList.size() == 0) {
                        mTvNoStation.setVisibility(View.VISIBLE);
                    } else {
                        mTvNoStation.setVisibility(View.GONE);
                    }
                    setLetter(mSelectStationList);
                    mStationListAdapter.setIsNeedSide(true);
                    mStationListAdapter.setNewData(mSelectStationList);
                    mLetterSideBar.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals("#", lineNo)) {
                    mSelectStationList = mNearStationList;
                    if (mSelectStationList == null || mSelectStationList.size() == 0) {
                        mTvNoStation.setVisibility(View.VISIBLE);
                    } else {
                        mTvNoStation.setVisibility(View.GONE);
                    }
                    setLetter(mSelectStationList);
                    mStationListAdapter.setNewData(mSelectStationList);
                    mLetterSideBar.setVisibility(View.GONE);
                    mStationListAdapter.setIsNeedSide(false);
                } else {
                    mStationListAdapter.setIsNeedSide(false);
                    mPresenter.getLineStationList(lineNo);
                    mLetterSideBar.setVisibility(View.GONE);
                }
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(this);
        //平滑滚动时限制较长距离的滚动时长
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateTimeForScrolling(int dx) {
                        // Any distance above 1000 px is timed as 500 px, so a 5000 px jump takes
                        // as long as a 500 px scroll.
                        if (dx > 1000) {
                            dx = 500;
                        }
                        return super.calculateTimeForScrolling(dx);
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegates to the field, which already refers to this same manager by the
                        // time any scroll starts.
                        return mLinearLayoutManager.computeScrollVectorForPosition(targetPosition);
                    }
                };

                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        mStationRecyclerView.setLayoutManager(mLinearLayoutManager);
        mStationRecyclerView.addOnScrollListener(new RecyclerViewListener());
        //创建适配器
        mStationListAdapter = new StationListAdapter(mSelectStationList);
        mStationRecyclerView.setAdapter(mStationListAdapter);

        // The position indexes mSelectStationList, which matches the adapter's data. The passages
        // screen gets only the station name, and an unknown type posts the station on EventBus and
        // closes this screen.
        mStationListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ViewUtils.closeKeyBroad(this);
            if (mStationType.equals("toilet")) {
                NavigateManager.startToiletInfoAct(this, mSelectStationList.get(position));
            } else if (mStationType.equals("station")) {
                NavigateManager.startStationDetailsAct(this, mSelectStationList.get(position));
            } else if (mStationType.equals("enter_passages")) {
                NavigateManager.startEnterPassageInfoAct(this, mSelectStationList.get(position).stName);
            } else if (mStationType.equals("facility")) {
                NavigateManager.startStationFacilityAct(this, mSelectStationList.get(position));
            } else if (mStationType.equals("mask")) {
                NavigateManager.startStationMaskAct(this, mSelectStationList.get(position));
            } else {
                EventBus.getDefault().post(new EventManager.ChoiceStation(mSelectStationList.get(position)));
                finish();
            }
        });

        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //创建适配器
        mSearchStationAdapter = new StationListAdapter(mSearchStationList);
        mSearchRecyclerView.setAdapter(mSearchStationAdapter);

        // Same dispatch as the main list, but indexing mSearchStationList, which backs the search
        // adapter.
        mSearchStationAdapter.setOnItemClickListener((adapter, view, position) -> {
            ViewUtils.closeKeyBroad(this);
            if (mStationType.equals("toilet")) {
                NavigateManager.startToiletInfoAct(this, mSearchStationList.get(position));
            } else if (mStationType.equals("station")) {
                NavigateManager.startStationDetailsAct(this, mSearchStationList.get(position));
            } else if (mStationType.equals("enter_passages")) {
                NavigateManager.startEnterPassageInfoAct(this, mSearchStationList.get(position).stName);
            } else if (mStationType.equals("facility")) {
                NavigateManager.startStationFacilityAct(this, mSearchStationList.get(position));
            } else if (mStationType.equals("mask")) {
                NavigateManager.startStationMaskAct(this, mSearchStationList.get(position));
            } else {
                EventBus.getDefault().post(new EventManager.ChoiceStation(mSearchStationList.get(position)));
                finish();
            }
        });

        mLetterSideBar.setOverLayTextView(mTvMask);
        // Only the first character of the touched letter is looked up; -1 means the adapter has no
        // such section, and the touch is then ignored.
        mLetterSideBar.setOnTouchLetterListener(letter -> {
            char firstChar = letter.charAt(0);
            int jumpPos = mStationListAdapter.getPositionForSection(firstChar);
            if (jumpPos != -1) {
                ScrollRecyclerPosition(jumpPos);
            }
        });

        mEtSearch.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the whole search over mAllStationList.
                searchStationList(s.toString());
            }
        });
    }

    @Override
    public void initData() {
        //请求所有线路信息
        mPresenter.getAllLinesInfo();

        // The station click handlers compare against this value to decide which screen to open.
        mStationType = NavigateManager.getStringExtra(this);

        //请求所有站点信息
        mPresenter.getAllStationInfo();
    }

    /**
     * Three cases. A target at or above the first visible row is scrolled straight to the top. A
     * visible target is scrolled by its child's top offset; for example, with first=10 and pos=14,
     * child 4's top is the distance to scroll. A target below the screen is smooth-scrolled, which
     * stops with it at the bottom, so mIndex and isMove are set for the listener to pull it to the
     * top.
     */
    private void ScrollRecyclerPosition(int pos) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();

        if (pos <= firstItem) {
            mStationRecyclerView.scrollToPosition(pos);
        } else if (pos <= lastItem) {
            int top = mStationRecyclerView.getChildAt(pos - firstItem).getTop();
            mStationRecyclerView.scrollBy(0, top);
        } else {
            mStationRecyclerView.smoothScrollToPosition(pos);
            mIndex = pos;
            isMove = true;
        }
    }

    /**
     * All three controls clear the query. setText("") fires afterTextChanged, so
     * searchStationList("") also hides the search layout.
     */
    @OnClick({R.id.imgClear, R.id.tvCancel, R.id.tvLeftTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgClear:
            case R.id.tvCancel:
            case R.id.tvLeftTitle:
                mEtSearch.setText("");
                mImgClear.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.choice_station));
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    /**
     * 站点筛选
     */
    private void searchStationList(String key) {
        if (mSearchStationList == null) {
            mSearchStationList = new ArrayList<>();
        }
        mSearchStationList.clear();
        // An empty key empties the result adapter and hides the search overlay, showing the main
        // list again.
        if (TextUtils.isEmpty(key)) {
            mSearchStationAdapter.setNewData(mSearchStationList);
            mSearchLayout.setVisibility(View.GONE);
            mImgClear.setVisibility(View.INVISIBLE);
            return;
        }

        mSearchLayout.setVisibility(View.VISIBLE);
        mNoSearchLayout.setVisibility(View.GONE);
        mSearchRecyclerView.setVisibility(View.VISIBLE);
        mImgClear.setVisibility(View.VISIBLE);

        for (Station station : mAllStationList) {
            // The cifu string matches every station on the CF line, and such a station is not
            // checked again below.
            if (getString(R.string.cifu).contains(key) && station.lines.contains("CF")) {
                mSearchStationList.add(station);
                continue;
            }

            // In Chinese the key is matched as a substring of the Chinese name; otherwise it is
            // matched case-insensitively against the English name. In both cases an exact
            // uppercase initial or a substring of lines also counts.
            if (AppLanguageUtils.getCurrentLanguage().equals("zh")) {
                if (station.stName.contains(key) || TextUtils.equals(station.firstLetter, key.toUpperCase()) || station.lines.contains(key)) {
                    mSearchStationList.add(station);
                }
            } else {
                if (station.stNameEn.toUpperCase().contains(key.toUpperCase()) || TextUtils.equals(station.firstLetter, key.toUpperCase()) || station.lines.contains(key)) {
                    mSearchStationList.add(station);
                }
            }
        }


        // With no match the adapter keeps its old data, but its view is hidden and a message built
        // from the key is shown instead.
        if (mSearchStationList.size() == 0) {
            mNoSearchLayout.setVisibility(View.VISIBLE);
            String str = String.format(getString(R.string.search_result), key);
            SpannableString resultText = new SpannableString(str);
            mTvNoResult.setText(resultText);
            mSearchRecyclerView.setVisibility(View.GONE);
        } else {
            mSearchStationAdapter.setNewData(mSearchStationList);
        }
    }

    @Override
    public void ShowAllLinesInfo(ArrayList<Line> list) {
        // Inserts the "all" and "nearby" pseudo lines in front of the real ones; the line click
        // handler relies on their lineNo values "" and "#". A null list is passed on to the
        // adapter unchanged.
        mAllLineList = list;
        if (mAllLineList != null) {
            Line line = new Line();
            line.lineNo = "";
            line.lineNameShort = getString(R.string.all);
            line.lineNameEn = getString(R.string.all);
            mAllLineList.add(0, line);
            Line nearLine = new Line();
            nearLine.lineNo = "#";
            nearLine.lineNameShort = getString(R.string.nearby);
            nearLine.lineNameEn = getString(R.string.nearby);
            mAllLineList.add(1, nearLine);
        }
        mStationLineAdapter.setNewData(mAllLineList);
    }

    @Override
    public void showAllStationInfo(ArrayList<Station> list) {
        CharacterParser characterParser = CharacterParser.getInstance();
        mAllStationList.clear();
        mNearStationList.clear();

        // Stations with no distance get an initial from the stored pinyin or, failing that, from
        // converting stName; for example, pinyin "renmin" gives "R". Only an A-Z initial is kept
        // as firstLetter and put in the all list; the rest, and every station with a distance, go
        // to the nearby group.
        for (Station station : list) {
            if (TextUtils.isEmpty(station.distance)) {
                String pinyin;
                if (TextUtils.isEmpty(station.pinyin)) {
                    pinyin = characterParser.getSelling(station.stName);
                    pinyin = pinyin.substring(0, 1).toUpperCase();
                } else {
                    pinyin = station.pinyin.substring(0, 1).toUpperCase();
                }


                if (pinyin.matches("[A-Z]")) {
                    station.firstLetter = pinyin.toUpperCase();
                    mAllStationList.add(station);
                } else {
                    mNearStationList.add(station);
                }
            } else {
                mNearStationList.add(station);
            }
        }

        // Sorted before caching and display, so the list, the cache and the letter sections all
        // follow the same order.
        Collections.sort(mAllStationList, new PinyinComparator());

        AllStationBean bean = new AllStationBean();
        bean.setAllStationList(mAllStationList);
        // Stores the sorted list in ACache under the key "mStationInfoList", wrapped in an
        // AllStationBean.
        mCache.put("mStationInfoList", bean);

        mSelectStationList = mAllStationList;

        if (mSelectStationList == null || mSelectStationList.size() == 0) {
            mTvNoStation.setVisibility(View.VISIBLE);
        } else {
            mTvNoStation.setVisibility(View.GONE);
        }

        mStationListAdapter.setNewData(mSelectStationList);
    }

    @Override
    public void showNearStationInfo(ArrayList<Station> list) {
        // Takes the presenter's list as the nearby group and resets the main list to all stations.
        mNearStationList = list;
        mSelectStationList = mAllStationList;

        if (mSelectStationList == null || mSelectStationList.size() == 0) {
            mTvNoStation.setVisibility(View.VISIBLE);
        } else {
            mTvNoStation.setVisibility(View.GONE);
        }
        mStationListAdapter.setNewData(mSelectStationList);
    }

    @Override
    public void showLineStationList(ArrayList<Station> list) {
        mSelectStationList = list;
        if (mSelectStationList == null || mSelectStationList.size() == 0) {
            mTvNoStation.setVisibility(View.VISIBLE);
        } else {
            mTvNoStation.setVisibility(View.GONE);
        }
        // Letters are refreshed even though the side bar is hidden for a single line, so switching
        // views keeps the letter set consistent with the last list shown.
        setLetter(mSelectStationList);
        mStationListAdapter.setNewData(mSelectStationList);
    }

    /**
     * Collects the distinct firstLetter values, so the side bar offers only letters that occur in
     * the given list.
     */
    public void setLetter(ArrayList<Station> stationList) {
        HashSet<String> letterSet = new HashSet<>();
        for (Station station : stationList) {
            letterSet.add(station.firstLetter);
        }
        mLetterSideBar.setLetter(letterSet);
    }

    /**
     * Finishes a jump started by ScrollRecyclerPosition. For example, with mIndex=40, a first
     * visible row of 33 and 9 children, n=7 is on screen, so isMove is cleared and the list
     * scrolls by child 7's top to put row 40 first.
     */
    public class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (isMove) {
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < recyclerView.getChildCount()) {
                    isMove = false;
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }
}
