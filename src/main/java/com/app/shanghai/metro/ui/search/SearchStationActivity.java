/*
 * Lets the user pick a place for a search field and hands the choice back over EventBus. Typing
 * asks the presenter for input tips, which come back through showSearchTips into mTipList and the
 * tip adapter. Clearing the text brings back the history tags from showSearchRecord. Picking a
 * tip, a history tag, the saved home or company address, or the current-location header row posts
 * EventManager.SetTipInfo carrying mSearchPage, then finishes. Home and company come from
 * showCollectStation and reload on AddressChange and LoginSuccess events, while
 * setLocationPosition supplies mLocationTip for the header row.
 */
package com.app.shanghai.metro.ui.search;

import abc.p1.CompanyLoginListener;
import abc.p1.ClearHistoryListener;
import abc.p1.CompanyNoAddressListener;
import abc.p1.HomeNoAddressListener;
import abc.p1.HomeLoginListener;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Tip;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.utils.TextChangeListener;
import com.app.shanghai.library.utils.ViewUtils;
import com.app.shanghai.library.widget.tag.LabelTag;
import com.app.shanghai.library.widget.tag.TagListView;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.SearchPointBean;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.stationCollect;
import com.app.shanghai.metro.ui.mine.collect.CollectionActivity;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchStationActivity extends BaseActivity implements SearchContract.View {
    @BindView(R.id.etSearch)
    public EditText mEtSearch;
    @BindView(R.id.imgClear)
    public ImageView mImgClear;
    @BindView(R.id.imgClearHistory)
    public ImageView mImgClearHistory;
    @BindView(R.id.tvCancel)
    public TextView mTvCancel;
    @BindView(R.id.searchLayout)
    public LinearLayout mSearchLayout;
    @BindView(R.id.tvHomeAddr)
    public TextView mTvHomeAddr;
    @BindView(R.id.collectLayout)
    public LinearLayout mCollectLayout;
    @BindView(R.id.tagHistoryRecord)
    public TagListView mTagHistoryRecord;
    @BindView(R.id.historyRecordLayout)
    public LinearLayout mHistoryRecordLayout;
    @BindView(R.id.tvSearchStatus)
    public TextView mTvSearchStatus;
    @BindView(R.id.imgSearchStatus)
    public ImageView mImgSearchStatus;
    @BindView(R.id.searchStatusLayout)
    public RelativeLayout mSearchStatusLayout;
    @BindView(R.id.tipsRecyclerView)
    public RecyclerView mTipsRecyclerView;
    @BindView(R.id.tvCompanyAddr)
    public TextView mTvCompanyAddr;
    @Inject
    public SearchPresenter mPresenter;
    @BindView(R.id.ic_voice)
    public ImageView ic_voice;
    @BindView(R.id.iv_voiceCircle)
    public ImageView iv_voiceCircle;

    /**
     * Created by showSearchTips and refilled in place there, this one list is what the adapter
     * shows and what the item-click handler reads by position; it is null until the first tips
     * arrive.
     */
    private ArrayList<Tip> mTipList;
    private ArrayList<LabelTag> mSearchRecordList;
    /**
     * Each stays null until showCollectStation finds an entry with the matching flag; a null slot
     * makes the home or company button open the no-address dialog instead of picking.
     */
    private stationCollect mHomeCollect;
    private stationCollect mCompanyCollect;
    /**
     * Holds the last non-empty search text and is not reset when the field is cleared; it
     * highlights a tip whose name matches exactly and fills the empty-result message.
     */
    private String mKeyWord;
    /**
     * Read from the intent and sent back unchanged in every SetTipInfo posted here.
     */
    private String mSearchPage;
    private BaseQuickAdapter<Tip, BaseViewHolder> mTipAdapter;

    /**
     * Set by setLocationPosition; while it is null, tapping the location header row does nothing
     * but close the keyboard.
     */
    private Tip mLocationTip;

    /**
     * Runs after every edit. An empty field shows the history and voice button and hides the clear
     * icon; other text is stored in mKeyWord, hides history and status, and requests tips only
     * while mNetStatus is true, otherwise showing a network toast.
     */
    private void OnSearchTextChange(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            mImgClear.setVisibility(View.INVISIBLE);
            mHistoryRecordLayout.setVisibility(View.VISIBLE);
            mSearchStatusLayout.setVisibility(View.GONE);
            ic_voice.setVisibility(View.VISIBLE);

        } else {
            mKeyWord = keyWord;
            mImgClear.setVisibility(View.VISIBLE);
            ic_voice.setVisibility(View.GONE);
            mHistoryRecordLayout.setVisibility(View.GONE);
            mSearchStatusLayout.setVisibility(View.GONE);
            if (mNetStatus) {
                mPresenter.searchInputTips(keyWord);
            } else {
                showToast(R.string.network_error);
            }
        }
    }

    /**
     * Turns a ';'-separated route string into one chip per part, so "1;2" gives two chips, each
     * outlined by setBgDrawableColor in the colour ResourceUtils.getLineColor returns for that
     * part.
     */
    private void setLineIcon(LinearLayout LinearLayout, String route) {
        // Old chips are removed first because the same row is rebound as the list scrolls; an
        // empty route leaves the layout empty.
        LinearLayout.removeAllViews();
        if (TextUtils.isEmpty(route)) {
            return;
        }
        String[] routeNames = route.split(";");
        for (int i = 0; i < routeNames.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_line_icon_view, null);
            TextView lineText = view.findViewById(R.id.imgLineIcon);
            lineText.setTextSize(12f);
            lineText.setPadding(5, 5, 5, 5);

            if (routeNames[0].length() <= 5) {
                int lineNumberColor = ResourceUtils.getLineColor(routeNames[i]);
                lineText.setBackgroundDrawable(setBgDrawableColor(lineNumberColor));
                lineText.setTextColor(getResources().getColor(lineNumberColor));
                //设置间距
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 0, 0, 0);
                view.setLayoutParams(layoutParams);
                lineText.setText(routeNames[i]);
            }
            LinearLayout.addView(view);
        }
    }

    /**
     * Reloads saved addresses on the main thread when they change; the result lands in
     * showCollectStation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressChange(EventManager.AddressChange addressChange) {
        //更新常用地址
        mPresenter.getCollectionList();
    }

    @Override
    public void initData() {
        // A page value of "0003" hides the home and company row.
        mSearchPage = NavigateManager.getStringExtra(this);
        if (TextUtils.equals("0003", mSearchPage)) {
            mCollectLayout.setVisibility(View.GONE);
        }
        // 获取定位信息
        mPresenter.getLocationInfo();

        //获取本地查询数据
        mPresenter.getSearchRecord();

        // Saved addresses are requested only for a logged-in user; otherwise both slots stay null
        // and tapping them asks for login.
        if (AppUserInfoUitl.getInstance().isLogin()) {
            mPresenter.getCollectionList();
        }

        // A prefilled station name goes into the field; the same extra later makes a tip tap also
        // open route planning from the current location.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("lotteries_station_name"))){
            mEtSearch.setText(getIntent().getStringExtra("lotteries_station_name"));
        }

    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        // When the collection screen's static instance exists and flags that it opened this
        // screen, both voice buttons are hidden.
        if (CollectionActivity.Instance != null) {
            if (CollectionActivity.Instance.isClickFromCollection) {
                iv_voiceCircle.setVisibility(View.GONE);
                ic_voice.setVisibility(View.GONE);
            }
        }

        mEtSearch.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                OnSearchTextChange(editable.toString());
            }
        });
        // Keeps the voice button above the soft keyboard: keyboard height is root height minus the
        // visible frame's bottom, so 2000 px and 1200 px give 800 and a bottom margin of 850 px; a
        // height of 0 restores the 20 dp margin.
        mEtSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int keyboardHeight = screenHeight - r.bottom;

                FrameLayout.LayoutParams voiceParams = (FrameLayout.LayoutParams) iv_voiceCircle.getLayoutParams();

                if (keyboardHeight == 0) {
                    // 键盘关闭
                    voiceParams.setMargins(DimenUtils.dp2px(SearchStationActivity.this, 20), DimenUtils.dp2px(SearchStationActivity.this, 20),
                            DimenUtils.dp2px(SearchStationActivity.this, 20), DimenUtils.dp2px(SearchStationActivity.this, 20));
                } else {
                    // 键盘打开
                    voiceParams.setMargins(DimenUtils.dp2px(SearchStationActivity.this, 20), DimenUtils.dp2px(SearchStationActivity.this, 20),
                            DimenUtils.dp2px(SearchStationActivity.this, 20), keyboardHeight + 50);

                }

                iv_voiceCircle.setLayoutParams(voiceParams);
            }
        });
        // A history tag keeps the place name as its title and the position string as its content,
        // which together rebuild the SearchPointBean.
        mTagHistoryRecord.setOnTagClickListener((view, tag) -> {
            String name = tag.getTitle();
            String position = tag.getContent();
            SearchPointBean searchPointBean = new SearchPointBean(name, position);
            EventBus.getDefault().post(new EventManager.SetTipInfo(searchPointBean, mSearchPage,false));
            finish();
        });
        mTipAdapter = new BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_search_position_view, mTipList) {
            @Override
            public void convert(BaseViewHolder helper, Tip item) {
                helper.setText(R.id.tvPositionName, item.getName());
                // The location row is the list header, so data rows sit at layout positions 1 to
                // size; only the last row, whose position equals mTipList.size(), loses its bottom
                // line.
                if (helper.getLayoutPosition() == mTipList.size()) {
                    helper.setVisible(R.id.bottomLine, false);
                } else {
                    helper.setVisible(R.id.bottomLine, true);
                }
                // The highlight colour is set for a match; other rows get back the colour the
                // view had when first bound, so it does not carry over when the row is recycled.
                TextView nameView = helper.getView(R.id.tvPositionName);
                // The original colour is cached under the tvPositionName key only on the view's
                // first bind, so a later highlight never replaces it.
                if (nameView.getTag(R.id.tvPositionName) == null) {
                    nameView.setTag(R.id.tvPositionName, nameView.getCurrentTextColor());
                }
                if (TextUtils.equals(mKeyWord, item.getName())) {
                    helper.setTextColor(R.id.tvPositionName, getResources().getColor(R.color.font_theme));
                } else {
                    nameView.setTextColor((Integer) nameView.getTag(R.id.tvPositionName));
                }
                // Addresses containing the marker string hold ';'-separated lines: a first part
                // longer than 5 characters is shown as district plus address with the location
                // icon, otherwise as line chips with the bus icon.
                if (item.getAddress().contains("\u53f7\u7ebf")) {
                    if (item.getAddress().split(";")[0].length() > 5) {
                        helper.setText(R.id.tvPositionAddr, item.getDistrict() + item.getAddress());
                        helper.setVisible(R.id.tvPositionAddr, true);
                        helper.setVisible(R.id.llRouteLine, false);
                        helper.setImageResource(R.id.imgPointType, R.drawable.ic_location);
                    } else {
                        LinearLayout lineLayout = helper.getView(R.id.llRouteLine);
                        setLineIcon(lineLayout, item.getAddress());
                        helper.setVisible(R.id.llRouteLine, true);
                        helper.setVisible(R.id.tvPositionAddr, false);
                        helper.setImageResource(R.id.imgPointType, R.drawable.ic_bus_blue);
                    }
                } else {
                    helper.setText(R.id.tvPositionAddr, item.getDistrict() + item.getAddress());
                    helper.setVisible(R.id.tvPositionAddr, true);
                    helper.setVisible(R.id.llRouteLine, false);
                    helper.setImageResource(R.id.imgPointType, R.drawable.ic_location);
                }
            }
        };
        // The tapped tip is saved to history before the name and a "longitude,latitude" position
        // are posted; getPoint is non-null here because showSearchTips is the only place adding
        // tips and drops those without a point.
        mTipAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPresenter.saveSearchRecord(mTipList.get(position));
            ViewUtils.closeKeyBroad(SearchStationActivity.this);
            SearchPointBean searchPointBean = new SearchPointBean(mTipList.get(position).getName(), mTipList.get(position).getPoint().getLongitude() + "," + mTipList.get(position).getPoint().getLatitude());
            EventBus.getDefault().post(new EventManager.SetTipInfo(searchPointBean, mSearchPage,false));
            // A route from my location to the picked tip is started as well, but only when a
            // prefilled station name came in and the location is known.
            if (mLocationTip != null && getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("lotteries_station_name"))){
                SearchPointBean locationBean = new SearchPointBean(mLocationTip.getName(), mLocationTip.getPoint().getLongitude() + "," + mLocationTip.getPoint().getLatitude());
                locationBean.pointName = getString(R.string.my_location);
                NavigateManager.startRecommendRouteAct(SearchStationActivity.this, new RoutePlaningReq(locationBean.pointName, locationBean.pointPosition, searchPointBean.pointName, searchPointBean.pointPosition));
            }
            finish();
        });
        //列表头部：我的位置
        View footView = getLayoutInflater().inflate(R.layout.item_location_view, (ViewGroup) mTipsRecyclerView.getParent(), false);
        // This location row is inflated against the list's parent for its layout params without
        // attaching there, then added as the adapter header.
        footView.setOnClickListener(v -> {
            ViewUtils.closeKeyBroad(SearchStationActivity.this);

            // Once the location is known, the event is posted with true as its last argument,
            // unlike every other pick on this screen.
            if (mLocationTip != null) {
                SearchPointBean searchPointBean = new SearchPointBean(mLocationTip.getName(), mLocationTip.getPoint().getLongitude() + "," + mLocationTip.getPoint().getLatitude());
                EventBus.getDefault().post(new EventManager.SetTipInfo(searchPointBean, mSearchPage,true));
                finish();
            }
        });

        mTipAdapter.addHeaderView(footView);
        mTipsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTipsRecyclerView.setAdapter(mTipAdapter);
    }

    /**
     * Saved addresses reload only when the event reports a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,priority = 0)
    public void onLoginSuccess(EventManager.LoginSuccess success){
        if (success.mIsLogin){
            mPresenter.getCollectionList();
        }
    }

    @OnClick({R.id.imgClearHistory, R.id.imgClear, R.id.tvCancel, R.id.ic_voice, R.id.iv_voiceCircle, R.id.homeLayout, R.id.companyLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing goes through a confirmation MessageDialog whose listener receives this
            // activity.
            case R.id.imgClearHistory:
                // 清除历史搜索
                new MessageDialog(this, getString(R.string.notice), getString(R.string.delete_history_record), true, new ClearHistoryListener(this)).show();
                break;
            case R.id.imgClear:
                // Emptying the text runs the watcher, which shows the history panel; the records
                // are then reloaded so the tags match what is stored.
                mEtSearch.setText("");
                mImgClear.setVisibility(View.GONE);
                //查询本地历史搜索
                mPresenter.getSearchRecord();
                break;
            case R.id.tvCancel:
                ViewUtils.closeKeyBroad(this);
                finish();
                break;
            case R.id.homeLayout:
                // Three outcomes: without login a login prompt opens, with login but no home entry
                // the no-address prompt opens, and otherwise the saved home is posted and the
                // screen closes.
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    if (mHomeCollect == null) {
                        new MessageDialog(this, getString(R.string.notice), String.format(getString(R.string.no_address), getString(R.string.home)), true, new HomeNoAddressListener(this)).show();
                    } else {
                        ViewUtils.closeKeyBroad(this);
                        SearchPointBean searchPointBean = new SearchPointBean(mHomeCollect.collectName, mHomeCollect.location);
                        EventBus.getDefault().post(new EventManager.SetTipInfo(searchPointBean, mSearchPage,false));
                        finish();
                    }
                } else {
                    new MessageDialog(this, getString(R.string.notice), getString(R.string.un_login_notice), true, new HomeLoginListener(this)).show();
                }
                break;
            case R.id.companyLayout:
                // Same three outcomes as home, using the company slot and its own dialog
                // listeners.
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    if (mCompanyCollect == null) {
                        new MessageDialog(this, getString(R.string.notice), String.format(getString(R.string.no_address), getString(R.string.company)), true, new CompanyNoAddressListener(this)).show();
                    } else {
                        ViewUtils.closeKeyBroad(this);
                        SearchPointBean searchPointBean = new SearchPointBean(mCompanyCollect.collectName, mCompanyCollect.location);
                        EventBus.getDefault().post(new EventManager.SetTipInfo(searchPointBean, mSearchPage,false));
                        finish();
                    }
                } else {
                    new MessageDialog(this, getString(R.string.notice), getString(R.string.un_login_notice), true, new CompanyLoginListener(this)).show();
                }
                break;
            case R.id.ic_voice:
            case R.id.iv_voiceCircle:
                // 语音搜索
                NavigateManager.startSearchVoiceAct(this);
                break;
        }
    }

    /**
     * bgDrawable is used as a colour resource id: the result is a white shape with corner radius
     * 10 and a 3 px stroke in that colour.
     */
    public GradientDrawable setBgDrawableColor(int bgDrawable) {
        int color = Color.parseColor("#ffffff");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setStroke(3, getResources().getColor(bgDrawable));
        return gradientDrawable;
    }

    /**
     * Presenter errors are ignored here; nothing is shown or reset.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void setActionBar() {

    }

    @Override
    public void setLocationPosition(Tip info) {
        mLocationTip = info;
    }

    @Override
    public BasePresenter setPresenter() {
        // Attached before returning so presenter callbacks such as showSearchTips reach this view.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showCollectStation(ArrayList<stationCollect> collectList) {
        // Both slots are reset before the scan, so an address missing from the new list becomes
        // null again; flag "01" fills home, "02" company, and a repeated flag keeps the last
        // entry.
        mHomeCollect = null;
        mCompanyCollect = null;
        if (collectList != null) {
            for (stationCollect station : collectList) {
                if (TextUtils.equals("01", station.collectFlag)) {
                    mHomeCollect = station;
                    mTvHomeAddr.setText(station.collectName);
                } else if (TextUtils.equals("02", station.collectFlag)) {
                    mCompanyCollect = station;
                    mTvCompanyAddr.setText(station.collectName);
                }
            }
        }
    }

    @Override
    public void showResultEmpty() {
        // Empties the shared tip list so no stale row can be tapped, then shows the status panel
        // with mKeyWord formatted into the search_result string.
        if (mTipList != null) {
            mTipList.clear();
        }
        mTipAdapter.setNewData(mTipList);
        mImgSearchStatus.setImageResource(R.drawable.ic_search_result);
        String result = String.format(getString(R.string.search_result), mKeyWord);
        SpannableString spannableString = new SpannableString(result);
        mTvSearchStatus.setText(spannableString);
        mSearchStatusLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showSearchRecord(ArrayList<LabelTag> recordList) {
        mSearchRecordList = recordList;
        // The clear-history icon shows only when there is at least one record; the tags are set
        // even for a null or empty list.
        if (mSearchRecordList == null || mSearchRecordList.size() == 0) {
            mImgClearHistory.setVisibility(View.GONE);
        } else {
            mImgClearHistory.setVisibility(View.VISIBLE);
        }
        mTagHistoryRecord.setTags(mSearchRecordList);
    }

    @Override
    public void showSearchTips(List<Tip> tipList) {
        if (mTipList == null) {
            mTipList = new ArrayList<>();
        }
        mTipList.clear();
        for (Tip tip : tipList) {
            // Tips lacking an adcode or a point are dropped, so of five tips where two lack a
            // point, three rows show; the list is refilled in place so adapter and click handler
            // keep sharing it.
            if (!TextUtils.isEmpty(tip.getAdcode()) && tip.getPoint()!=null) {
                mTipList.add(tip);
            }
        }
        mTipAdapter.setNewData(mTipList);
        mTipsRecyclerView.setVisibility(View.VISIBLE);
        mHistoryRecordLayout.setVisibility(View.GONE);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_station;
    }
}
