/*
 * Shows, in a horizontal pager, one page per train approaching a station, each with an arrival
 * countdown, destination and carriage crowding and temperature. The first setValue picks the
 * run-time list for the given line and direction, pads it to three pages and builds an adapter.
 * The second setValue pairs those pages by index with train details and requests carriage data for
 * each. Once every request has finished, it rebuilds the adapter and highlights the train on the
 * selected page. The details list, currentPosition, currentTime and three cached page views are
 * shared by both setValue paths, the page listener and every adapter instance.
 */
package com.app.shanghai.metro.ui.arrivalreminding.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.shanghai.library.countdownview.CountdownView;
import com.app.shanghai.library.countdownview.DynamicConfig;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.DetailModel;
import com.app.shanghai.metro.output.DetailModelList;
import com.app.shanghai.metro.output.DirectionData;
import com.app.shanghai.metro.output.StationRunTime;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationTrainFreeRspModel;
import com.app.shanghai.metro.output.TrainDetail;
import com.app.shanghai.metro.output.TrainDetailGetRes;
import com.app.shanghai.metro.ui.arrivalreminding.ArrivalMultipleItemAdapter;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.CarriageViewNew;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ArrivalTimeView extends LinearLayout {

    private UltraViewPager viewPager;
    private ArrivalPagerAdapter arrivalPagerAdapter;
    private List<DirectionData> directionData;
    /**
     * Direction flag from the first setValue; 1 selects the down-direction detail list and any
     * other value the up one.
     */
    private int upOrDown;
    /**
     * Reference time that every page's countdown is measured from; each run time read in the first
     * setValue overwrites it, so the last one read wins.
     */
    private String currentTime;

    /**
     * Backing list of the pager, one model per page. It starts empty, is replaced by the matching
     * run-time list, is padded to at least three entries and is changed in place by carriage
     * requests and doBirght.
     */
    private List<DetailModel> details;
    private DataService dataService;

    private String stNo;
    private String stationId;
    private CarriageViewNew carriageViewNew;
    private DataService mDataService;
    private List<StationTrainFreeRspModel> stationTrainFreeRspModels;
    /**
     * Last selected page, reapplied after each adapter rebuild so that a refresh keeps the page
     * the user was on.
     */
    private int currentPosition;
    private boolean isOnce = true;
    private ArrivalMultipleItemAdapter mAdapter;
    /**
     * Page views for positions 0 to 2, created lazily by the adapter and kept across adapter
     * instances.
     */
    private View view0;
    private View view1;
    private View view2;

    public ArrivalTimeView(Context context) {
        super(context);
        init();
    }

    public ArrivalTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called from both constructors. It inflates the layout into this view, sets a 10dp gap
     * between pages, lets the pager take its height from its pages, and creates the empty details
     * list that both setValue methods rely on.
     */
    public void init() {
        if (mDataService == null) {
            mDataService = new DataService(getContext());
        }
        LinearLayout.inflate(getContext(), R.layout.view_arrival_time, this);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setClipChildren(false);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        viewPager.setHGap(DimenUtils.dp2px(getContext(), 10.0f));
        viewPager.setAutoMeasureHeight(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    currentPosition = position;
                    if (details.size() > position) {
                        DetailModel detailModel = details.get(position);
                        String trainId = doBirght(detailModel);
                        if (onPageChangeListener != null) {
                            onPageChangeListener.onPageChangeListener(trainId, position);
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        details = new ArrayList<>();
        dataService = new DataService(getContext());
    }

    public void setCarriageViewNew(CarriageViewNew carriageViewNew) {
        this.carriageViewNew = carriageViewNew;
    }

    private onPageChangeListener onPageChangeListener;

    public void setOnPageChangeListener(onPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Receives the trainGroupId that doBirght matched, or an empty string when nothing matched,
     * together with the selected page index.
     */
    public interface onPageChangeListener {
        void onPageChangeListener(String trainId, int position);
    }


    /**
     * Fills the pages from live run times. Run times for other lines are ignored. If no run time
     * matches lineId, the existing pages stay, with their arrival and destination blanked. Any
     * exception, such as one from a null lineNo, drops the rest of the update, including the
     * adapter rebuild.
     */
    public void setValue(List<StationRunTimeModelList> stationRunTimeModels, String lineId, int upOrDown, String stNo, String stationId, List<StationTrainFreeRspModel> stationTrainFreeRspModels) {
        try {
            this.stNo = stNo;
            this.upOrDown = upOrDown;
            this.stationId = stationId;
            this.stationTrainFreeRspModels = stationTrainFreeRspModels;
            // Blanks arrival and destination on the current pages first, so that a page missing
            // from this update shows no stale train.
            if (details != null) {
                for (DetailModel detailModel : details) {
                    detailModel.arriveTime = null;
                    detailModel.endStation = "";
                }
            }
            if (stationRunTimeModels != null && stationRunTimeModels.size() > 0) {
                for (StationRunTimeModelList mStationRunTimeModelList : stationRunTimeModels) {
                    if (mStationRunTimeModelList.stationRunTimes != null && mStationRunTimeModelList.stationRunTimes.size() > 0) {
                        for (StationRunTime stationRunTime : mStationRunTimeModelList.stationRunTimes) {
                            currentTime = stationRunTime.currentTime;
                            if (stationRunTime.lineNo.equals(lineId)) {
                                DetailModelList detailModelList;
                                if (upOrDown == 1) {
                                    detailModelList = stationRunTime.downStationDetail;
                                } else {
                                    detailModelList = stationRunTime.upStationDetail;
                                }
                                if (detailModelList != null) {
                                    // Carries the carriage fields over by index: entry i of the
                                    // new list keeps the temp, congestion, weight and trainGroupId
                                    // of old entry i until doTrianDetail refreshes them. Entries
                                    // beyond the old size start without them.
                                    for (int i = 0; i < detailModelList.detailModelList.size(); i++) {
                                        DetailModel detailModel = detailModelList.detailModelList.get(i);
                                        if (details.size() > i) {
                                            detailModel.temp = details.get(i).temp;
                                            detailModel.congestion = details.get(i).congestion;
                                            detailModel.weight = details.get(i).weight;
                                            detailModel.trainGroupId = details.get(i).trainGroupId;
                                        }
                                    }
                                    this.details = detailModelList.detailModelList;
                                }
                            }
                        }
                    }
                }
            }

            // Pads to a minimum of three pages. With one matching train the loop adds two empty
            // models, giving three; with five trains nothing is added.
            for (int i = 0; i < 3; i++) {
                if (details.size() < 3) {
                    DetailModel detailModel = new DetailModel();
                    details.add(detailModel);
                }
            }
            arrivalPagerAdapter = new ArrivalPagerAdapter(getContext(), details);
            viewPager.setAdapter(arrivalPagerAdapter);

            // Restores the previous page on the new adapter, so a periodic refresh does not jump
            // back to the first train.
            viewPager.setCurrentItem(currentPosition);
        } catch (Exception e) {

        }
    }

    private List<TrainDetail> nearListCarriageId;

    /**
     * Supplies the nearby trains and the list adapter that doBirght refreshes. The carriage lookup
     * uses the details left by the first setValue, so that call is expected to come first.
     */
    public void setValue(List<TrainDetail> trainDetailList, String stationId, ArrivalMultipleItemAdapter mAdapter) {
        nearListCarriageId = trainDetailList;
        this.stationId = stationId;
        this.mAdapter = mAdapter;
        doTrianDetail();
    }

    /**
     * Links the single TrainDetail whose trainGroupId equals the model's to that model and marks
     * the model, clearing the link on every other TrainDetail. It returns the matched id, or an
     * empty string when there is no match, no train list, or an exception. When a train list is
     * present, the list adapter is notified afterwards.
     */
    public String doBirght(DetailModel detailModel) {
        String trainId = "";
        try {
            if (nearListCarriageId != null) {
                for (TrainDetail temp : nearListCarriageId) {
                    if (StringUtils.equals(temp.trainGroupId, detailModel.trainGroupId)) {
                        temp.detailModel = detailModel;
                        if (detailModel != null) {
                            detailModel.isBirght = true;
                            trainId = detailModel.trainGroupId;
                        }
                    } else {
                        temp.detailModel = null;
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

        }
        return trainId;
    }


    public void doTrianDetail() {
        // Assigns trainGroupIds by index: page i takes the id of nearListCarriageId entry i. Pages
        // beyond that list keep whatever id they had. Only pages with a non-empty id then get a
        // carriage request.
        if (details != null && nearListCarriageId != null) {
            for (int i = 0; i < details.size(); i++) {
                DetailModel detailModel = details.get(i);
                if (nearListCarriageId.size() > i) {
                    TrainDetail temp = nearListCarriageId.get(i);
                    detailModel.trainGroupId = temp.trainGroupId;
                }
            }
            Observable.fromIterable(details)
                    .filter(new Predicate<DetailModel>() {
                        @Override
                        public boolean test(DetailModel detailModel) throws Exception {
                            return !TextUtils.isEmpty(detailModel.trainGroupId);
                        }
                    })
                    .flatMap(new Function<DetailModel, Observable<TrainDetailGetRes>>() {
                        // Clears carriage data before each request and writes the result back to
                        // the same entry.
                        @Override
                        public Observable<TrainDetailGetRes> apply(final DetailModel detailModel) throws Exception {
                            // The weight is kept in a local and written back after the response,
                            // so only congestion and temp take new values; if the request fails,
                            // the weight stays blank.
                            final String weight = detailModel.weight;
                            detailModel.weight = "";
                            detailModel.congestion = "";
                            detailModel.temp = "";
                            return dataService.getAllTrainDetail(detailModel.trainGroupId).map(res -> {
                                // Only the first model in the response is used. An empty or
                                // missing list leaves congestion and temp blank, and the page
                                // shows them as "--".
                                if (res.trainModelList != null && res.trainModelList.size() > 0) {
                                    detailModel.congestion = res.trainModelList.get(0).congestion;
                                    detailModel.temp = res.trainModelList.get(0).temp;
                                }
                                detailModel.weight = weight;
                                return res;
                            });
                        }
                    })
                    .map(new Function<TrainDetailGetRes, List<DetailModel>>() {
                        @Override
                        public List<DetailModel> apply(TrainDetailGetRes TrainDetailGetRes) throws Exception {
                            // Each response maps to the same shared details list, because the
                            // pages read the models already updated in place above.
                            return details;
                        }
                    })
                    .subscribe(new Observer<List<DetailModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<DetailModel> detailModelList) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            try {
                                arrivalPagerAdapter = new ArrivalPagerAdapter(getContext(), details, nearListCarriageId);
                                viewPager.setAdapter(arrivalPagerAdapter);
                                viewPager.setCurrentItem(currentPosition);
                                isOnce = false;
                                int position2 = currentPosition;
                                if (details != null && details.size() > position2) {
                                    DetailModel detailModel = details.get(position2);
                                    doBirght(detailModel);
                                }


                            } catch (Exception e) {

                            }
                        }

                    });
        }
    }

    /**
     * Binds each DetailModel to an arrival card. Both constructors read the outer view's
     * currentTime and carriageViewNew, so those must be set before pages are created.
     */
    public class ArrivalPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<DetailModel> detailModelList;
        private List<TrainDetail> nearListCarriageId;

        public ArrivalPagerAdapter(Context context, List<DetailModel> detailModelList, List<TrainDetail> nearListCarriageId) {
            this.mContext = context;
            this.detailModelList = detailModelList;
            this.nearListCarriageId = nearListCarriageId;
        }

        public ArrivalPagerAdapter(Context context, List<DetailModel> detailModelList) {
            this.mContext = context;
            this.detailModelList = detailModelList;
        }

        @Override
        public int getCount() {
            return detailModelList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes the pager destroy and recreate all pages whenever
            // the data set changes.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Three page views (view0 to view2) are cached for the first three positions; later
         * positions inflate a new view. The cached ones are kept on the outer view and reused by
         * every adapter instance, so each call to setAdapter rebinds them instead of inflating.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if (position == 0) {
                if (view0 == null) {
                    view0 = View.inflate(mContext, R.layout.view_item_arrival_time, null);
                }
                view = view0;
            } else if (position == 1) {
                if (view1 == null) {
                    view1 = View.inflate(mContext, R.layout.view_item_arrival_time, null);
                }
                view = view1;
            } else if (position == 2) {
                if (view2 == null) {
                    view2 = View.inflate(mContext, R.layout.view_item_arrival_time, null);
                }
                view = view2;
            } else {
                view = View.inflate(mContext, R.layout.view_item_arrival_time, null);
            }
            TextView tvNumTrain = view.findViewById(R.id.tvNumTrain);
            TextView tvDirection = view.findViewById(R.id.tvDirection);
            CountdownView cv = view.findViewById(R.id.cv);
            TextView tvArrive = view.findViewById(R.id.tvArrive);
            TextView tvArriveDec = view.findViewById(R.id.tvArriveDec);
            TextView tvCarriageSpace = view.findViewById(R.id.tvCarriageSpace);
            TextView tvCarriageTemperature = view.findViewById(R.id.tvCarriageTemperature);
            TextView tvGoFor = view.findViewById(R.id.tvGoFor);

            DetailModel detailModel = detailModelList.get(position);

            // The gap between currentTime and this train's arrival time decides the display. The
            // value 1 gets its own branch; positive values drive the countdown, and zero or below
            // counts as arrived.
            final long intervalTime = DateUtils.getTimeCompareNew(currentTime, detailModel.arriveTime);
            if (intervalTime == 1) {
                tvArrive.setVisibility(View.VISIBLE);
                tvArriveDec.setVisibility(View.VISIBLE);
                cv.setVisibility(View.GONE);
                tvArrive.setText("--");
                tvArrive.setTextColor(getResources().getColor(R.color.bg_theme));
                // Only the first page sets the carriage panel title, so setCarriageViewNew must
                // have been called before the first page binds.
                if (position == 0) {
                    carriageViewNew.setTitle(mContext.getResources().getString(R.string.preArrive));
                }
            } else {

                // getBuilder returns null for a gap of zero or less, which selects the arrived
                // display in red instead of a countdown.
                DynamicConfig.Builder builder = getBuilder(intervalTime);
                if (builder == null) {
                    tvArrive.setVisibility(View.VISIBLE);
                    tvArriveDec.setVisibility(View.GONE);
                    cv.setVisibility(View.GONE);
                    tvArrive.setText(getResources().getString(R.string.arrived));
                    if (position == 0) {
                        carriageViewNew.setTitle(mContext.getResources().getString(R.string.hasArrive));
                    }
                    tvArrive.setTextColor(getResources().getColor(R.color.arrive_red));
                } else {
                    tvArrive.setVisibility(View.GONE);
                    if (position == 0) {
                        carriageViewNew.setTitle(mContext.getResources().getString(R.string.preArrive));
                    }
                    tvArriveDec.setVisibility(View.VISIBLE);
                    cv.setVisibility(View.VISIBLE);
                    cv.start(intervalTime);
                    // When the countdown reaches zero, the page switches to the arrived state, and
                    // the first page also changes the carriage title to its arrived text.
                    cv.setOnCountdownEndListener((countdownView) -> {
                        countdownView.setVisibility(View.GONE);
                        tvArrive.setVisibility(View.VISIBLE);
                        if (position == 0) {
                            carriageViewNew.setTitle(mContext.getResources().getString(R.string.hasArrive));
                        }
                        tvArriveDec.setVisibility(View.GONE);
                    });
                }
            }

            if (!TextUtils.isEmpty(detailModel.endStation)) {
                tvDirection.setText(detailModel.endStation);
                tvGoFor.setVisibility(View.VISIBLE);
            } else {
                tvGoFor.setVisibility(View.GONE);
                tvDirection.setText(getResources().getString(R.string.noSend));
            }
            // English labels exist only for the first three positions; any later page gets an
            // empty label. The other branch builds "第" + (position + 1) + "列车", so position 1
            // gives 第2列车.
            if (AppLanguageUtils.getCurrentLanguage().equals("en")) {
                String cNum = "";
                switch (position) {
                    case 0:
                        cNum = "1st train";
                        break;
                    case 1:
                        cNum = "2nd train";
                        break;
                    case 2:
                        cNum = "3rd train";
                        break;
                }
                tvNumTrain.setText(cNum);
            } else {
                tvNumTrain.setText(("第" + (position + 1)) + "列车");
            }
            // An empty value is shown as "--", so a reused page never keeps the text it showed before.
            tvCarriageSpace.setText(!TextUtils.isEmpty(detailModel.congestion) ? detailModel.congestion : "--");
            // A present temp such as 26 is shown as 体感26℃, and an empty one as "--".
            tvCarriageTemperature.setText(!TextUtils.isEmpty(detailModel.temp) ? "体感" + detailModel.temp + "℃" : "--");

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Stops the page's countdown before detaching it, so a cached view that leaves the
            // pager stops ticking and its end listener does not fire later.
            View parent = (View) object;
            CountdownView countdownView = parent.findViewById(R.id.cv);
            countdownView.stop();
            container.removeView(parent);
        }

        /**
         * A positive time is divided by 60000 to get whole minutes. For example, 150000 gives 2, a
         * minute display; 45000 gives 0, a seconds display; 0 or less returns null.
         */
        public DynamicConfig.Builder getBuilder(long countdownTime) {
            DynamicConfig.Builder builder = null;
            if (countdownTime > 0) {
                long minute = ((countdownTime / 1000) / 60);
                if (minute > 0) {
                    builder = new DynamicConfig.Builder();
                    builder.setShowSecond(false).setShowMinute(true);
                } else if (minute == 0) {
                    builder = new DynamicConfig.Builder();
                    builder.setShowSecond(true).setShowMinute(false);
                }
            }
            return builder;
        }
    }


}
