/*
 * Builds a home-screen metro station card with a station name, three status icons and a ViewPager
 * holding one page per line. Each page shows either live next-train countdowns or first/last-train
 * status. initData fills the icons from a StationRunTimeModelList and picks the pager mode: with
 * run times it installs an ArrivalPagerAdapter at once, otherwise it asks the presenter for the
 * station's lines and installs a LinePagerAdapter in the callback. It then asks the presenter for
 * congestion data, and when that arrives getLimit stores it and re-sets the active adapter so
 * pages are rebuilt with congestion colors. Both inner adapters share the outer fields allLines,
 * stationCongestionModels, stName and currentPosition, and currentPosition keeps the selected page
 * across adapter swaps.
 */
package com.app.shanghai.metro.ui.view;

import abc.arrival.DelayedDismissRunnable;
import abc.arrival.EndArriveEndListener;
import abc.arrival.EndCountdownEndListener;
import abc.arrival.StartArriveEndListener;
import abc.arrival.StartCountdownEndListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.library.countdownview.CountdownViewNormal;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.DetailModel;
import com.app.shanghai.metro.output.FirstLastTimeModel;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationCongestionModel;
import com.app.shanghai.metro.output.StationCongestionRsp;
import com.app.shanghai.metro.output.StationFirstLastModel;
import com.app.shanghai.metro.output.StationModel;
import com.app.shanghai.metro.output.StationRunTime;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationSimpleResponse;
import com.app.shanghai.metro.output.StationSimpleRsp;
import com.app.shanghai.metro.ui.home.HomeNewPresenter;
import com.app.shanghai.metro.utils.DrawableTintUtil;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.utils.SetStringUtils;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ArriveTimeHomeViewNew3 extends LinearLayout {
    /**
     * Source of the line-info and congestion requests; it is null when the view is built through
     * the XML constructor, and then initData and getLimit make no requests.
     */
    private HomeNewPresenter presenter;

    @BindView(R.id.vp)
    public ViewPager viewPager;
    @BindView(R.id.ivStationOpen)
    public ImageView ivStationOpen;
    @BindView(R.id.ivLimit)
    public ImageView ivLimit;
    @BindView(R.id.ivAlarm)
    public ImageView ivAlarm;
    @BindView(R.id.tvAlarm)
    public TextView tvAlarm; //公告
    @BindView(R.id.tvStationName)
    public TextView tvStationName; //站点名

    /**
     * Copied from the data in initData and reused by the click handlers and by the adapter pages
     * as a navigation extra.
     */
    private String stName; //站点名
    /**
     * Line numbers in page order; each adapter draws one chip per entry, and a chip's index in
     * this list is used as the pager position it jumps to. Recreated empty on each initData call.
     */
    private List<String> allLines;

    /**
     * Gate for showPop: while it is true, showPop does nothing. This class only ever sets it to
     * true.
     */
    public boolean isOnce;

    /**
     * Recreated on every showPop call that passes the isOnce gate.
     */
    private PopupWindow mPopupWindow;

    /**
     * Marker image shown inside the pop-up; created on first use and reused afterwards.
     */
    private ImageView mPopView;

    private StationRunTimeModelList stationRunTimeModelList;
    /**
     * Last page reported by onPageSelected; reapplied after every setAdapter call so that swapping
     * adapters keeps the user on the same page index.
     */
    private int currentPosition;
    /**
     * initData keeps at most one of the two adapters, nulling the other after installing one, and
     * getLimit re-sets whichever is non-null.
     */
    private ArrivalPagerAdapter arrivalPagerAdapter;
    private LinePagerAdapter linePagerAdapter;

    /**
     * Congestion rows from the last getLimit response; while null, pages draw the empty default
     * indicators.
     */
    private List<StationCongestionModel> stationCongestionModels;

    /**
     * Inflates the card layout and binds the views before initData, because initData writes to the
     * bound views; init then starts tracking page selection.
     */
    public ArriveTimeHomeViewNew3(Context context, StationRunTimeModelList stationRunTimeModelList, HomeNewPresenter presenter) {
        super(context);
        LinearLayout.inflate(context, R.layout.layout_arrive_time_new3, this);
        ButterKnife.bind(this);
        this.stationRunTimeModelList = stationRunTimeModelList;
        this.presenter = presenter;
        initData(stationRunTimeModelList);
        init();
    }
    /**
     * Gives each model millisecond start and end values that still order correctly across
     * midnight. A time whose text begins with "00" is placed on the day after the fixed base date
     * used for all other times. So "23:30:00" lands on the base day and "00:15:00" on the next
     * one, giving the second the larger millisecond value. Times must be HH:mm:ss to match the
     * yyyy-MM-dd HH:mm:ss pattern. The models are changed in place, and the same list is returned;
     * null comes back as null.
     */
    private List<FirstLastTimeModel> compareFirstEndTime(List<FirstLastTimeModel> list) {
        if (list != null) {
            for (FirstLastTimeModel firstLastTimeModel : list) {
                if (firstLastTimeModel.startTime.startsWith("00")) {
                    firstLastTimeModel.start = "2018-12-21 " + firstLastTimeModel.startTime;
                } else {
                    firstLastTimeModel.start = "2018-12-20 " + firstLastTimeModel.startTime;
                }
                if (firstLastTimeModel.endTime.startsWith("00")) {
                    firstLastTimeModel.end = "2018-12-21 " + firstLastTimeModel.endTime;
                } else {
                    firstLastTimeModel.end = "2018-12-20 " + firstLastTimeModel.endTime;
                }

                // Only hour text 00 counts as after midnight, so a time such as 01:10:00 stays on
                // the base day.
                firstLastTimeModel.startTimeMillies = DateUtils.string2Date(firstLastTimeModel.start, "yyyy-MM-dd HH:mm:ss").getTime();
                firstLastTimeModel.endTimeMillies = DateUtils.string2Date(firstLastTimeModel.end, "yyyy-MM-dd HH:mm:ss").getTime();
            }
        }
        return list;
    }

    /**
     * Requests congestion rows for the named station; when the listener fires it stores them and
     * re-sets the active adapter. Re-setting the adapter makes the pager instantiate its pages
     * again, which is how the new congestion colors reach pages already on screen.
     * setCurrentItem(currentPosition) then restores the selected page.
     */
    public void getLimit(String stationName) {
        // The XML constructor leaves presenter null, so no request is made in that case.
        if (null == presenter) {
            return;
        }
        presenter.getLimit(stationName, new HomeNewPresenter.onLimitListener() {
            @Override
            public void onLimitListener(StationCongestionRsp rsp) {
                stationCongestionModels = rsp.data;
                if (null != linePagerAdapter) {
                    viewPager.setAdapter(linePagerAdapter);
                    viewPager.setCurrentItem(currentPosition);
                }
                if (null != arrivalPagerAdapter) {
                    viewPager.setAdapter(arrivalPagerAdapter);
                    viewPager.setCurrentItem(currentPosition);
                }
            }
        });
    }

    /**
     * Registers a listener that only records the selected page into currentPosition; the scroll
     * callbacks are left empty.
     */
    public void init() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fills the header and status icons, then chooses the pager mode. Each icon gets a Model tag
     * holding the message showPop will display. When stationRunTimes is non-empty, one arrival
     * page is shown per run time, and allLines is built from their line numbers in the same order.
     * Otherwise the lines and first/last data come later through getStationLinesInfo. A null
     * argument leaves allLines empty and changes no views.
     */
    public void initData(StationRunTimeModelList stationRunTimeModelList) {
        this.stationRunTimeModelList = stationRunTimeModelList;
        // Reset before either branch so that repeated calls do not pile up duplicate line chips.
        allLines = new ArrayList<>();
        if (stationRunTimeModelList != null) {
            SetStringUtils.setTextString(tvStationName, stationRunTimeModelList.stationName);//设置站点名
            List<BannerAd> list = stationRunTimeModelList.bannerModelList;
            // The alarm icon carries only the first banner's title and link.
            if (list != null && list.size() > 0) {
                ivAlarm.setVisibility(VISIBLE);
                Model model = new Model();
                model.titile = stationRunTimeModelList.bannerModelList.get(0).tinyTitle;
                model.url = stationRunTimeModelList.bannerModelList.get(0).clickUrl;
                ivAlarm.setTag(model);
            }
            Model model = new Model();
            // ivLimit is made visible in every branch. The value 封站 picks the closed-station
            // message and icon, any other non-empty value picks the crowding one, and an empty
            // value picks the normal one.
            if (!TextUtils.isEmpty(stationRunTimeModelList.limited)) {
                ivLimit.setVisibility(VISIBLE);
                if ("封站".equals(stationRunTimeModelList.limited)) {
                    model.titile = "当前站点封站中";
                    ivLimit.setImageResource(R.drawable.ic_blocking);
                } else {
                    model.titile = "目前站点部分出入口限流，进站较缓";
                    ivLimit.setImageResource(R.drawable.ic_corwed);
                }
            } else {
                ivLimit.setVisibility(VISIBLE);
                model.titile = "当前站点进出站正常";
                ivLimit.setImageResource(R.drawable.ic_inout);
            }
            ivLimit.setTag(model);
            // Any non-empty stationOpen value selects the all-gates icon and message; an empty or
            // null value selects the partial one.
            if (!TextUtils.isEmpty(stationRunTimeModelList.stationOpen)) {
                Model model1 = new Model();
                model1.titile = "全站闸机支持刷码乘车";
                ivStationOpen.setTag(model1);
                ivStationOpen.setImageResource(R.drawable.ic_allcan);
            } else {
                Model model1 = new Model();
                model1.titile = "部分闸机支持刷码乘车";
                ivStationOpen.setTag(model1);
                ivStationOpen.setImageResource(R.drawable.ic_somecan);
            }
            stName = stationRunTimeModelList.stationName;
            //到站实时
            if (stationRunTimeModelList.stationRunTimes.size() > 0) {
                for (StationRunTime stationRunTime : stationRunTimeModelList.stationRunTimes) {
                    allLines.add(stationRunTime.lineNo);
                }
                // The arrival adapter's pages read allLines, which was filled just above;
                // linePagerAdapter is dropped so that getLimit and onClick see only this adapter.
                arrivalPagerAdapter = new ArrivalPagerAdapter(getContext(), stationRunTimeModelList.stationRunTimes);
                viewPager.setAdapter(arrivalPagerAdapter);
                viewPager.setCurrentItem(currentPosition);
                linePagerAdapter = null;
            } else { //首末班车情况
                if (null != presenter) {
                    // The callback runs later, so until it arrives the pager keeps whatever
                    // adapter it already had.
                    presenter.getStationLinesInfo(stationRunTimeModelList.stationName, new HomeNewPresenter.onLineInfoListener() {
                        @Override
                        public void onLineInfoListener(StationSimpleResponse response) {
                            StationSimpleRsp result = response.result;
                            if (null != result && !TextUtils.isEmpty(result.lines)) {
                                // The comma-separated lines string supplies the chip order, while
                                // result.stationModelList supplies the pages. Because a chip's
                                // index is used as a page index, both need the same lines in the
                                // same order.
                                String[] lines = result.lines.split(",");
                                for (String line : lines) {
                                    allLines.add(line);
                                }
                                linePagerAdapter = new LinePagerAdapter(getContext(), result.stationModelList);
                                viewPager.setAdapter(linePagerAdapter);
                                viewPager.setCurrentItem(currentPosition);
                                arrivalPagerAdapter = null;
                            }

                        }
                    });
                }

            }
        }
        // Requested in both modes after the adapter choice. If the congestion reply comes before
        // the line-info reply, getLimit finds no adapter to re-set, but the LinePagerAdapter
        // created later still reads the stored rows.
        if (stationRunTimeModelList != null) {
            getLimit(stationRunTimeModelList.stationName);
        }
    }

    /**
     * 判断是否已经收车
     */
    public boolean isStop(List<FirstLastTimeModel> list) {
        // Finds the earliest first-train time and the latest last-train time across all
        // directions. It reports the line as closed for the day when DateUtils.getTimeCompareEnd
        // returns false for that pair. The two sorts reorder the caller's list in place, and null
        // or empty input returns false.
        list = compareFirstEndTime(list);
        if (list != null && list.size() > 0) {
            //先比较每个方向的首车时间，取最早的
            Collections.sort(list, new Comparator<FirstLastTimeModel>() {
                @Override
                public int compare(FirstLastTimeModel o1, FirstLastTimeModel o2) {
                    // Ascending by start millis, so index 0 holds the earliest first train.
                    return (int) (o1.startTimeMillies - o2.startTimeMillies);
                }
            });
            String first = list.get(0).startTime; //首车时间
            //再比较每个方向的末班车末班车时间，取最晚的
            Collections.sort(list, new Comparator<FirstLastTimeModel>() {
                @Override
                public int compare(FirstLastTimeModel o1, FirstLastTimeModel o2) {
                    // The operands are swapped for descending order, so index 0 now holds the
                    // latest last train; thanks to the next-day shift, a 00:20:00 end ranks after
                    // a 23:50:00 one.
                    return (int) (o2.endTimeMillies - o1.endTimeMillies);
                }
            });
            String end = list.get(0).endTime; //末班车时间
            // The string times, not the millis, are handed to DateUtils here.
            if (!DateUtils.getTimeCompareEnd(first, end)) { //末班车已经开过,说明已经收车
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Builds a Station for the current page before dispatching. Its number comes from the item
     * under viewPager.getCurrentItem() in whichever adapter is installed, and stays unset if there
     * is none. The three layout targets open the facility, timetable and entrance screens; the
     * three icons show their tagged message through showPop.
     */
    @OnClick({R.id.layStation, R.id.layTime, R.id.layOut, R.id.ivLimit, R.id.ivStationOpen, R.id.ivAlarm})
    public void onClick(View view) {
        Station station = new Station();
        station.stName = stName;
        // lines is left empty; only the name and number are filled for navigation.
        station.lines = "";
        if (viewPager.getAdapter() instanceof LinePagerAdapter) {
            station.stNo = ((LinePagerAdapter) viewPager.getAdapter()).stationModelList.get(viewPager.getCurrentItem()).stationNo;
        } else if (viewPager.getAdapter() instanceof ArrivalPagerAdapter) {
            station.stNo = ((ArrivalPagerAdapter) viewPager.getAdapter()).stationRunTimes.get(viewPager.getCurrentItem()).stationId;
        }
        switch (view.getId()) {
            case R.id.layStation:
                //设施
                NavigateManager.startStationFacilityAct(getContext(), station);
                break;
            case R.id.layTime:
                //时刻表
                NavigateManager.startStationDetailsAct(getContext(), station);
                break;
            case R.id.layOut:
                //出入口
                NavigateManager.startEnterPassageInfoAct(getContext(), stName);
                break;
            case R.id.ivLimit:
                showPop(view);
                break;
            case R.id.ivStationOpen:
                showPop(view);
                break;
            case R.id.ivAlarm:
                showPop(view);
                break;
        }
    }

    /**
     * Pages for live arrivals, one per StationRunTime. Each page shows two directional countdowns,
     * two congestion indicators and a row of line chips. Every page is inflated fresh in
     * instantiateItem, with no view reuse.
     */
    public class ArrivalPagerAdapter extends PagerAdapter {

        private Context mContext;
        private List<StationRunTime> stationRunTimes;
        private String lineNo;

        public ArrivalPagerAdapter(Context context, List<StationRunTime> stationRunTimes) {
            mContext = context;
            this.stationRunTimes = stationRunTimes;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the inflated view itself, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The run-time list given at construction must be non-null, since its size is read
            // directly.
            return stationRunTimes.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = View.inflate(mContext, R.layout.view_arrive_time_home_3, null);
            TextView tvStartName = itemView.findViewById(R.id.tvStartName);
            TextView tvEndName = itemView.findViewById(R.id.tvEndName);
            TextView tvLine = itemView.findViewById(R.id.tvLine);
            CountdownViewNormal cvStart = itemView.findViewById(R.id.cvStart);
            TextView tvStartArrive = itemView.findViewById(R.id.tvStartArrive);
            CountdownViewNormal cvEnd = itemView.findViewById(R.id.cvEnd);
            TextView tvEndArrive = itemView.findViewById(R.id.tvEndArrive);

            LinearLayout layLeft = itemView.findViewById(R.id.layLeft);
            LinearLayout layRight = itemView.findViewById(R.id.layRight);
            LinearLayout layAllLines = itemView.findViewById(R.id.layAllLines);

            TextView tvEndTips = itemView.findViewById(R.id.tvEndTips);
            TextView tvStartTips = itemView.findViewById(R.id.tvStartTips);
            ImageView ivStatus = itemView.findViewById(R.id.ivStatus);
            TextView tvDesc = itemView.findViewById(R.id.tvDesc);

            ImageView ivStatus2 = itemView.findViewById(R.id.ivStatus2);
            TextView tvDesc2 = itemView.findViewById(R.id.tvDesc2);
            TextView tvYongJi = itemView.findViewById(R.id.tvYongji);
            TextView tvYongJi2 = itemView.findViewById(R.id.tvYongji2);

            // position indexes stationRunTimes, which initData also used to build allLines in the
            // same order.
            StationRunTime stationRunTime = stationRunTimes.get(position);

            // Chips and congestion indicators are drawn only when allLines has entries.
            if (allLines != null && allLines.size() > 0) {
                boolean isUpSetColor = false;
                boolean isDownSetColor = false;
                // Rows are matched on station id, and the direction text decides which of the two
                // indicators is colored. A later match for the same direction overwrites an
                // earlier one, and both congestion labels end up with the lineCongestion of the
                // last matching row.
                if (null != stationCongestionModels) {
                    for (StationCongestionModel congestionModel : stationCongestionModels) {
                        if (StringUtils.equals(congestionModel.stationId, stationRunTime.stationId)) {
                            tvYongJi.setText(congestionModel.lineCongestion);
                            tvYongJi2.setText(congestionModel.lineCongestion);
                            if (StringUtils.equals("上行", congestionModel.directionNew)) {
                                isUpSetColor = true;
                                setLimit(congestionModel.congestionColor, congestionModel.free, congestionModel.frameColor, ivStatus, tvDesc);
                            } else if (StringUtils.equals("下行", congestionModel.directionNew)) {
                                isDownSetColor = true;
                                setLimit(congestionModel.congestionColor, congestionModel.free, congestionModel.frameColor, ivStatus2, tvDesc2);
                            }
                        }
                    }
                    // A direction with no matching row gets a white fill, a gray border and the
                    // text 0%.
                    if (!isUpSetColor) {
                        setLimit("", "0%", "", ivStatus, tvDesc);
                    }
                    if (!isDownSetColor) {
                        setLimit("", "0%", "", ivStatus2, tvDesc2);
                    }
                } else {
                    setLimit("", "0%", "", ivStatus, tvDesc);
                    setLimit("", "0%", "", ivStatus2, tvDesc2);
                }

                layAllLines.removeAllViews();
                // Draws one 24dp circular chip per line, 6dp apart; the chip for this page's line
                // is tinted with its line color, and the others get the fixed color #D9E2E8.
                for (String lineNo : allLines) {
                    TextView lineTv = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtils.dp2px(mContext, 24), DimenUtils.dp2px(mContext, 24));
                    layoutParams.leftMargin = DimenUtils.dp2px(mContext, 6);
                    lineTv.setBackgroundResource(R.drawable.circle_gray_18);
                    lineTv.setTextColor(mContext.getResources().getColor(R.color.bg_white));
                    lineTv.setText(ResourceUtils.getLineNo(lineNo));
                    lineTv.setGravity(Gravity.CENTER);
                    lineTv.setLayoutParams(layoutParams);
                    lineTv.setTag(lineNo);
                    lineTv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Jumps to the first page whose index in allLines holds the tapped
                            // line, which relies on pages and allLines sharing the same order.
                            String lineNo = (String) view.getTag();
                            for (int i = 0; i < allLines.size(); i++) {
                                if (allLines.get(i).equals(lineNo)) {
                                    viewPager.setCurrentItem(i);
                                    break;
                                }
                            }

                        }
                    });
                    if (lineNo.equals(stationRunTime.lineNo)) {
                        lineTv.setBackground(DrawableTintUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.circle_gray_18), mContext.getResources().getColor(ResourceUtils.getLineColor(stationRunTime.lineNo))));
                    } else {
                        lineTv.setBackground(DrawableTintUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.circle_gray_18), Color.parseColor("#D9E2E8")));
                    }
                    layAllLines.addView(lineTv);
                }
            }
            tvLine.setText(ResourceUtils.getLineName(stationRunTime.lineNo));
            tvLine.setBackground(DrawableTintUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.line_bgc), mContext.getResources().getColor(ResourceUtils.getLineColor(stationRunTime.lineNo))));
            // The end listeners are attached before start, so they are in place when a countdown
            // reaches zero.
            cvStart.setOnCountdownEndListener(new StartCountdownEndListener(tvStartArrive, tvStartTips));
            cvEnd.setOnCountdownEndListener(new EndCountdownEndListener(tvEndArrive, tvEndTips));
            if (stationRunTime.upStationDetail != null && stationRunTime.upStationDetail.detailModelList != null && stationRunTime.upStationDetail.detailModelList.size() > 0) {
                DetailModel model = stationRunTime.upStationDetail.detailModelList.get(0);
                SetStringUtils.setTextString(tvStartName, model.endStation);
                // The countdown length is whatever DateUtils.getTimeCompareNew returns for the
                // current and arrival times. A result of zero or below hides the countdown and
                // shows the arrive text instead.
                cvStart.start(DateUtils.getTimeCompareNew(stationRunTime.currentTime, model.arriveTime));
                tvStartTips.setVisibility(View.VISIBLE);
                if (DateUtils.getTimeCompareNew(stationRunTime.currentTime, model.arriveTime) <= 0) {
                    cvStart.setVisibility(View.GONE);
                    tvStartArrive.setVisibility(View.VISIBLE);
                    tvStartTips.setVisibility(View.GONE);
                }
                // An empty arrival time overrides the branch above and shows the R.string.debug
                // text in gray.
                if (TextUtils.isEmpty(model.arriveTime)) {
                    tvStartArrive.setText(getResources().getString(R.string.debug));
                    tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                    tvStartArrive.setVisibility(View.VISIBLE);
                    tvStartTips.setVisibility(View.GONE);
                }
            } else {
                // With no up-direction detail, this side shows -- and the debug text, with no
                // countdown.
                SetStringUtils.setTextString(tvStartName, "--");
                tvStartArrive.setText(getResources().getString(R.string.debug));
                tvStartArrive.setVisibility(View.VISIBLE);
                tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                cvStart.setVisibility(View.GONE);
                tvStartTips.setVisibility(View.GONE);
            }
            // The down side follows the same rules as the up side, using the end views.
            if (stationRunTime.downStationDetail != null && stationRunTime.downStationDetail.detailModelList != null && stationRunTime.downStationDetail.detailModelList.size() > 0) {
                DetailModel model = stationRunTime.downStationDetail.detailModelList.get(0);
                SetStringUtils.setTextString(tvEndName, model.endStation);
                cvEnd.start(DateUtils.getTimeCompareNew(stationRunTime.currentTime, model.arriveTime));
                tvEndTips.setVisibility(View.VISIBLE);
                if (DateUtils.getTimeCompareNew(stationRunTime.currentTime, model.arriveTime) <= 0) {
                    cvEnd.setVisibility(View.GONE);
                    tvEndArrive.setVisibility(View.VISIBLE);
                    tvEndTips.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(model.arriveTime)) {
                    tvEndArrive.setText(getResources().getString(R.string.debug));
                    tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                    tvEndTips.setVisibility(View.GONE);

                }
            } else {
                SetStringUtils.setTextString(tvEndName, "--");
                tvEndArrive.setText(getResources().getString(R.string.debug));
                tvEndArrive.setVisibility(View.VISIBLE);
                tvEndTips.setVisibility(View.GONE);
                tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                cvEnd.setVisibility(View.GONE);
            }

            // layLeft opens the reminder screen with upOrDown 2 and layRight with upOrDown 1; both
            // pass this page's line, the station name and the station id.
            layLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lineNo", stationRunTime.lineNo);
                    bundle.putString("stName", stName);
                    bundle.putInt("upOrDown", 2);
                    bundle.putString("stNo", stationRunTime.stationId);
                    NavigateManager.startArrivalRemindAct(getContext(), bundle);
                }
            });
            layRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lineNo", stationRunTime.lineNo);
                    bundle.putString("stName", stName);
                    bundle.putInt("upOrDown", 1);
                    bundle.putString("stNo", stationRunTime.stationId);
                    NavigateManager.startArrivalRemindAct(getContext(), bundle);
                }
            });
            container.addView(itemView);
            return itemView;
        }
    }

    /**
     * Pages for first/last-train mode, one per StationModel, used when no live run times exist.
     * The countdown views are never started here. Each direction instead shows a text, chosen by
     * isStop, that tells whether service has ended for the day.
     */
    public class LinePagerAdapter extends PagerAdapter {

        private Context mContext;
        /**
         * Public because onClick reads the current page's station number from it.
         */
        public List<StationModel> stationModelList;

        public LinePagerAdapter(Context context, List<StationModel> stationModelList) {
            mContext = context;
            this.stationModelList = stationModelList;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return stationModelList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = View.inflate(mContext, R.layout.view_arrive_time_home_3, null);
            // The whole build is wrapped so that a failure still leaves the inflated view in the
            // container. ViewPager matches pages by the object returned here, so that view must be
            // in the container.
            try {
                TextView tvStartName = itemView.findViewById(R.id.tvStartName);
                TextView tvEndName = itemView.findViewById(R.id.tvEndName);
                TextView tvLine = itemView.findViewById(R.id.tvLine);
                CountdownViewNormal cvStart = itemView.findViewById(R.id.cvStart);
                TextView tvStartArrive = itemView.findViewById(R.id.tvStartArrive);
                CountdownViewNormal cvEnd = itemView.findViewById(R.id.cvEnd);
                TextView tvEndArrive = itemView.findViewById(R.id.tvEndArrive);

                LinearLayout layLeft = itemView.findViewById(R.id.layLeft);
                LinearLayout layRight = itemView.findViewById(R.id.layRight);
                LinearLayout layAllLines = itemView.findViewById(R.id.layAllLines);

                TextView tvEndTips = itemView.findViewById(R.id.tvEndTips);
                TextView tvStartTips = itemView.findViewById(R.id.tvStartTips);
                ImageView ivStatus = itemView.findViewById(R.id.ivStatus);
                TextView tvDesc = itemView.findViewById(R.id.tvDesc);

                ImageView ivStatus2 = itemView.findViewById(R.id.ivStatus2);
                TextView tvDesc2 = itemView.findViewById(R.id.tvDesc2);
                TextView tvYongJi = itemView.findViewById(R.id.tvYongji);
                TextView tvYongJi2 = itemView.findViewById(R.id.tvYongji2);
                // Tips are hidden up front because this mode shows no countdown.
                tvEndTips.setVisibility(View.GONE);
                tvStartTips.setVisibility(View.GONE);

                StationModel stationModel = stationModelList.get(position);
                // Same congestion matching as the arrival pages, but keyed on stationNo.
                if (null != stationCongestionModels) {
                    boolean isUpSetColor = false;
                    boolean isDownSetColor = false;
                    for (StationCongestionModel congestionModel : stationCongestionModels) {
                        if (StringUtils.equals(congestionModel.stationId, stationModel.stationNo)) {
                            tvYongJi.setText(congestionModel.lineCongestion);
                            tvYongJi2.setText(congestionModel.lineCongestion);
                            if (StringUtils.equals("上行", congestionModel.directionNew)) {
                                isUpSetColor = true;
                                setLimit(congestionModel.congestionColor, congestionModel.free, congestionModel.frameColor, ivStatus, tvDesc);
                            } else if (StringUtils.equals("下行", congestionModel.directionNew)) {
                                isDownSetColor = true;
                                setLimit(congestionModel.congestionColor, congestionModel.free, congestionModel.frameColor, ivStatus2, tvDesc2);
                            }
                        }
                    }
                    if (!isUpSetColor) {
                        setLimit("", "0%", "", ivStatus, tvDesc);
                    }
                    if (!isDownSetColor) {
                        setLimit("", "0%", "", ivStatus2, tvDesc2);
                    }
                } else {
                    setLimit("", "0%", "", ivStatus, tvDesc);
                    setLimit("", "0%", "", ivStatus2, tvDesc2);
                }
                tvLine.setText(ResourceUtils.getLineName(stationModel.lineNo));
                // allLines is read without a null check; initData creates it before this adapter
                // can exist.
                if (stationModelList != null && stationModelList.size() > 0) {
                    layAllLines.removeAllViews();
                    for (String lineNo : allLines) {
                        TextView lineTv = new TextView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtils.dp2px(mContext, 24), DimenUtils.dp2px(mContext, 24));
                        layoutParams.leftMargin = DimenUtils.dp2px(mContext, 6);
                        lineTv.setTextColor(mContext.getResources().getColor(R.color.bg_white));
                        lineTv.setText(ResourceUtils.getLineNo(lineNo));
                        lineTv.setGravity(Gravity.CENTER);
                        lineTv.setLayoutParams(layoutParams);
                        lineTv.setTag(lineNo);
                        lineTv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String lineNo = (String) view.getTag();
                                for (int i = 0; i < allLines.size(); i++) {
                                    if (allLines.get(i).equals(lineNo)) {
                                        viewPager.setCurrentItem(i);
                                        break;
                                    }
                                }

                            }
                        });

                        if (lineNo.equals(stationModel.lineNo)) {
                            lineTv.setBackground(DrawableTintUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.circle_gray_18), mContext.getResources().getColor(ResourceUtils.getLineColor(stationModel.lineNo))));
                        } else {
                            lineTv.setBackground(DrawableTintUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.circle_gray_18), Color.parseColor("#D9E2E8")));
                        }
                        layAllLines.addView(lineTv);
                    }
                }
                tvLine.setBackground(DrawableTintUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.line_bgc), mContext.getResources().getColor(ResourceUtils.getLineColor(stationModel.lineNo))));
                // Arrive-end listeners are attached even though both countdowns stay hidden in
                // this mode.
                cvStart.setOnCountdownEndListener(new StartArriveEndListener(tvStartArrive));
                cvEnd.setOnCountdownEndListener(new EndArriveEndListener(tvEndArrive));
                List<StationFirstLastModel> stationFirstLastDetailModelList = stationModel.stationFirstLastDetailModelList;
                // Direction details are used only when at least two entries exist; otherwise both
                // sides fall back to -- and the debug text.
                if (stationFirstLastDetailModelList != null && stationFirstLastDetailModelList.size() > 1) {
                    for (StationFirstLastModel stationFirstLastModel : stationFirstLastDetailModelList) {
                        //上行
                        if (TextUtils.equals(stationFirstLastModel.upDown, getResources().getString(R.string.direction_up))) {
                            if (TextUtils.isEmpty(stationFirstLastModel.lastStName)) {
                                SetStringUtils.setTextString(tvStartName, getResources().getString(R.string.inner_ring));
                            } else {
                                SetStringUtils.setTextString(tvStartName, stationFirstLastModel.lastStName);
                            }
                            cvStart.setVisibility(View.GONE);
                            tvStartArrive.setVisibility(View.VISIBLE);
                            // isStop picks between the end and debug texts; it also sorts and
                            // annotates that model's time list in place.
                            if (ArriveTimeHomeViewNew3.this.isStop(stationFirstLastModel.firstLastTimeModelList)) {
                                tvStartArrive.setText(getResources().getString(R.string.end));
                            } else {
                                tvStartArrive.setText(getResources().getString(R.string.debug));
                            }
                            tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                        }
                        //下行
                        if (TextUtils.equals(stationFirstLastModel.upDown, getResources().getString(R.string.direction_down))) {
                            if (TextUtils.isEmpty(stationFirstLastModel.lastStName)) {
                                SetStringUtils.setTextString(tvEndName, getResources().getString(R.string.outer_ring));
                            } else {
                                SetStringUtils.setTextString(tvEndName, stationFirstLastModel.lastStName);
                            }
                            cvEnd.setVisibility(View.GONE);
                            tvEndArrive.setVisibility(View.VISIBLE);
                            if (ArriveTimeHomeViewNew3.this.isStop(stationFirstLastModel.firstLastTimeModelList)) {
                                tvEndArrive.setText(getResources().getString(R.string.end));
                            } else {
                                tvEndArrive.setText(getResources().getString(R.string.debug));
                            }
                            tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                        }
                    }
                } else {
                    SetStringUtils.setTextString(tvStartName, "--");
                    cvStart.setVisibility(View.GONE);
                    tvStartArrive.setVisibility(View.VISIBLE);
                    tvStartArrive.setText(getResources().getString(R.string.debug));
                    tvStartArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));

                    SetStringUtils.setTextString(tvEndName, "--");
                    cvEnd.setVisibility(View.GONE);
                    tvEndArrive.setVisibility(View.VISIBLE);
                    tvEndArrive.setText(getResources().getString(R.string.debug));
                    tvEndArrive.setTextColor(getContext().getResources().getColor(R.color.font_gray_8));
                }

                // Same reminder extras as the arrival pages, with the station number taken from
                // stationModel.
                layLeft.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("lineNo", stationModel.lineNo);
                        bundle.putString("stName", stName);
                        bundle.putInt("upOrDown", 2);
                        bundle.putString("stNo", stationModel.stationNo);
                        NavigateManager.startArrivalRemindAct(getContext(), bundle);
                    }
                });
                layRight.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("lineNo", stationModel.lineNo);
                        bundle.putString("stName", stName);
                        bundle.putInt("upOrDown", 1);
                        bundle.putString("stNo", stationModel.stationNo);
                        NavigateManager.startArrivalRemindAct(getContext(), bundle);
                    }
                });
                container.addView(itemView);
            } catch (Exception e) {
                e.printStackTrace();
                // Adds the view only if the failure happened before container.addView, so it is
                // never added twice.
                if (itemView.getParent() == null) {
                    container.addView(itemView);
                }
            }
            return itemView;
        }
    }

    /**
     * Paints one congestion indicator: a mutated copy of bg_carriage_item gets the fill and a
     * 2-pixel border, then tvDesc shows the rate text. mutate() keeps the color change off other
     * users of the same drawable resource. An empty fill falls back to white and an empty border
     * to font_gray_33. If a color string fails to parse or the cast fails, the exception is caught
     * and the background is left unchanged, but the text is still set.
     */
    public void setLimit(String color, String congestionRateVlaue, String stroke, ImageView view, TextView tvDesc) {
        try {
            GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_carriage_item).mutate();
            if (!TextUtils.isEmpty(color)) {
                int colorInt = Color.parseColor(color); //填充色
                drawable.setColor(colorInt);
            } else {
                drawable.setColor(getContext().getResources().getColor(R.color.bg_white));
            }

            if (!TextUtils.isEmpty(stroke)) {
                int strokeInt = Color.parseColor(stroke); //边框色
                drawable.setStroke(2, strokeInt);
            } else {
                drawable.setStroke(2, getContext().getResources().getColor(R.color.font_gray_33));
            }
            view.setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvDesc.setText(congestionRateVlaue);
    }

    /**
     * 点击状态图标时弹出提示
     */
    public void showPop(View view) {
        // Proceeds only while isOnce is false and sets it at once, so further taps are ignored
        // while the flag stays true. It then shows the tapped icon's title in tvAlarm and a 15dp
        // marker 2dp to the right below the icon.
        if (!isOnce) {
            isOnce = true;
            if (null == mPopView) {
                mPopView = new ImageView(getContext());
            }
            // A view without a Model tag still shows the pop-up but leaves tvAlarm's text and
            // click handler as they were.
            Model model = (Model) view.getTag();
            if (model != null) {
                tvAlarm.setText(model.titile);
                tvAlarm.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a non-empty url opens a web page; the limit and gate icon models
                        // carry no url.
                        if (!TextUtils.isEmpty(model.url)) {
                            NavigateManager.startH5PageAct(ArriveTimeHomeViewNew3.this.getContext(), "", model.url);
                        }
                    }
                });
            }

            mPopView.setImageResource(R.drawable.yellowtriangle);

            // A new window is created on each call, so the isShowing check below finds it not
            // showing and takes the show branch.
            mPopupWindow = new PopupWindow(mPopView,
                    DimenUtils.dp2px(getContext(), 15), DimenUtils.dp2px(getContext(), 15));
            // 设置点击窗口外边窗口消失
            mPopupWindow.setFocusable(false);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                tvAlarm.setVisibility(View.GONE);
            } else {
                mPopupWindow.showAsDropDown(view, DimenUtils.dp2px(getContext(), 2), 0);
                tvAlarm.setVisibility(View.VISIBLE);
            }
            // On dismissal, a DelayedDismissRunnable given this view is posted 200 ms later on a
            // Handler bound to the current thread's looper.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Handler handler = new Handler();
                    handler.postDelayed(new DelayedDismissRunnable(ArriveTimeHomeViewNew3.this), 200);
                }
            });
        }
    }

    /**
     * Message and optional link attached as a tag to each status icon by initData and read back by
     * showPop; url is set only for the alarm icon.
     */
    public class Model {
        public String titile;
        public String url;
    }

    /**
     * XML constructor: it binds the views and page tracking but loads no data and has no
     * presenter. The card therefore stays empty until initData is called, and that call will not
     * request line info or congestion.
     */
    public ArriveTimeHomeViewNew3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(context, R.layout.layout_arrive_time_new3, this);
        ButterKnife.bind(this);
        init();
    }
}
