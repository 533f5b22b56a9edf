/*
 * Shows the details of a saved route. initData reads the saved-route item passed to this screen,
 * takes the start and end names from its collectName and asks the presenter for details by
 * lineCollectId. The presenter answers through setListViewData or onError. setListViewData fills
 * the notices, refills the shared segment list that backs the adapter, and then fills the top
 * summary. It uses the header and footer views that initListView creates, so initView must run
 * before that callback arrives.
 */
package com.app.shanghai.metro.ui.mine.collect;


import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Segment;
import com.app.shanghai.metro.output.Transit;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAdapter;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 收藏线路的详情
 */
public class CollectionLineDetailActivity extends BaseActivity implements CollectionLineDetailContract.View{

    /**
     * Filled by initInjector through the data-service component, then attached to this view in
     * setPresenter.
     */
    @Inject
    public CollectionLineDetailPresenter mPresenter;

    @BindView(R.id.topLayout)
    public LinearLayout mTopLayout;

    /**
     * 线路名称
     */
    @BindView(R.id.tv_route_name)
    public TextView tvName;
    @BindView(R.id.tvLastTime)
    public TextView tvStartTime;
    /**
     * 耗时
     */
    @BindView(R.id.tv_route_time)
    public TextView tvTime;
    /**
     * 车费
     */
    @BindView(R.id.tv_route_cost)
    public TextView tvRouteCost;
    /**
     * 步行
     */
    @BindView(R.id.tvStepNum)
    public TextView tvStepNum;

    @BindView(R.id.imgview)
    public TextView tvImage;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_getting_off_remind)
    public TextView mTvGettingOffRemind;

    private RecommendRouteDetailAdapter mStationAdapter;

    /**
     * 首站位置的头部view
     * */
    private TextView mTvStartPos;
    /**
     * 首站位置的头部view --通知
     * */
    public TextView tvRouteNotify;
    /**
     * 首站位置的头部view --通知顶部的信息
     * */
    public LinearLayout llNotify;

    /**
     * 末站位置的脚部View
     * */
    private TextView mTvEndPos;

    /**
     * Stays empty in this class; never filled or read here.
     */
    public List<Transit> mTransitList = new ArrayList();

    private String mStartPos = "";

    private String mEndPos = "";

    /**
     * The same list instance is passed to the adapter, so its contents are replaced in place
     * rather than the field being reassigned.
     */
    private List<Segment> segmentList = new ArrayList<>();
    /**
     * Kept so initTopView can read the latest response after setListViewData stores it.
     */
    public lineCollectDetailRes mLineCollectDetailRes;

    @Override
    public int getContentLayout() {
        return R.layout.activity_collection_line_detail;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.collect_line_detail));
    }

    /**
     * Attaching here lets the presenter return results through setListViewData and onError; null
     * is what goes back to the base class.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return null;
    }

    @Override
    public void setListViewData(lineCollectDetailRes mLineCollectDetailRes){
        this.mLineCollectDetailRes = mLineCollectDetailRes;
        //设置通知内容
        if(mLineCollectDetailRes.noticeList!=null && mLineCollectDetailRes.noticeList.size()>0){
            // Remarks are joined with a newline between them and none at the end: "a", "b", "c"
            // give "a\nb\nc".
            String val = "";
            for (int i = 0; i < mLineCollectDetailRes.noticeList.size(); i++) {
                if(i != mLineCollectDetailRes.noticeList.size()-1){
                    val=new StringBuilder(val).append(mLineCollectDetailRes.noticeList.get(i).remark).append("\n").toString();
                }else {
                    val=new StringBuilder(val).append(mLineCollectDetailRes.noticeList.get(i).remark).toString();
                }
            }
            tvRouteNotify.setText(val);
            llNotify.setVisibility(View.VISIBLE);
        }else {
            llNotify.setVisibility(View.GONE);
        }
        // Segments and the start and end labels are set before the top summary is filled from the
        // stored response.
        setListData(mLineCollectDetailRes);
        initTopView();
    }

    private void setListData(lineCollectDetailRes mLineCollectDetailRes){
        // On a null or empty segment list, the previous segments are kept and a toast is shown;
        // the start and end labels are still refreshed.
        if (null != mLineCollectDetailRes.segmentList && mLineCollectDetailRes.segmentList.size() > 0) {
            segmentList.clear();
            segmentList.addAll(mLineCollectDetailRes.segmentList);
        } else {
            ToastUtils.showToast(getString(R.string.recommend_route_empty_data));
        }

        // mStartPos and mEndPos stay "" when collectName had no comma, so the labels then show
        // only the resource text.
        mTvEndPos.setText(getString(R.string.recommend_route_end_position, mEndPos));
        mTvStartPos.setText(getString(R.string.recommend_route_start_position, mStartPos));
        mStationAdapter.notifyDataSetChanged();
    }

    private void initTopView(){
        tvName.setText(StringUtils.stationName(mLineCollectDetailRes.transitInfo));
        tvTime.setText(DateUtils.date2HHMM(mLineCollectDetailRes.duration));

        // Cost is treated as absent when it is empty or the literal "[]"; otherwise Float.valueOf
        // parses it, for example "4" becomes 4.0 for the format string, and text that is not a
        // number throws NumberFormatException.
        if(TextUtils.isEmpty(mLineCollectDetailRes.cost) || mLineCollectDetailRes.cost.equals("[]")){
            tvRouteCost.setVisibility(View.GONE);
            tvImage.setVisibility(View.GONE);
        }else {
            tvRouteCost.setVisibility(View.VISIBLE);
            tvImage.setVisibility(View.VISIBLE);
            tvRouteCost.setText(getString(R.string.recommend_route_cost, Float.valueOf(mLineCollectDetailRes.cost)));
        }

        // This block runs after the cost block, so tvImage's final visibility follows
        // walkingDistance, not cost. A walkingDistance of "[]" or empty hides both, as a cost does.
        if(TextUtils.isEmpty(mLineCollectDetailRes.walkingDistance) || mLineCollectDetailRes.walkingDistance.equals("[]")){
            tvImage.setVisibility(View.GONE);
            tvStepNum.setVisibility(View.GONE);
        }else {
            tvImage.setVisibility(View.VISIBLE);
            tvStepNum.setVisibility(View.VISIBLE);
            // Double.valueOf parses the distance text, for example "350" becomes 350.0, and throws
            // NumberFormatException on text that is not a number.
            tvStepNum.setText(getString(R.string.recommend_route_walk_distance, Double.valueOf(mLineCollectDetailRes.walkingDistance)));
        }
    }

    @Override
    public void initView() {
        initListView();
    }

    @Override
    public void initData() {
        // The request goes out before the names are split, so the labels depend on mStartPos and
        // mEndPos being set before the response is shown.
        lineCollect  lineCollect = (lineCollect) NavigateManager.getParcelableExtra(this);
        mPresenter.getCollectionDetailInfo(lineCollect.lineCollectId);
        // "A,B" gives start "A" and end "B"; anything after a second comma is ignored.
        if (lineCollect.collectName.contains(",")) {
            String[] staNames = lineCollect.collectName.split(",");
            mStartPos = staNames[0];
            mEndPos = staNames[1];
        }
        tvStartTime.setText(lineCollect.departureTime + getString(R.string.Setout));

    }

    public void initListView() {
        // Passing the parent gives the header proper layout params, while false leaves attaching
        // to the adapter's header mechanism.
        View view = getLayoutInflater().inflate(R.layout.item_route_detail_start_position, ((ViewGroup) mRecyclerView.getParent()), false);
        mTvStartPos = view.findViewById(R.id.tv_start_posi);

        tvRouteNotify = view.findViewById(R.id.tv_route_notify);
        llNotify = view.findViewById(R.id.ll_notify);
        final ToggleButton tgLinesCtrl = view.findViewById(R.id.tgLinesCtrl);
        tvRouteNotify.setLines(1);
        // The toggle's checked state records whether the notice is expanded: a tap switches
        // between one line and up to 100 lines.
        llNotify.setOnClickListener(v -> {
            if (tgLinesCtrl.isChecked()){
                tgLinesCtrl.setChecked(false);
                tvRouteNotify.setLines(1);
            }else {
                tgLinesCtrl.setChecked(true);
                tvRouteNotify.setLines(100);
            }
        });

        // The adapter receives the presenter and the shared segmentList, so notifyDataSetChanged
        // in setListData is enough to show new segments.
        mStationAdapter = new RecommendRouteDetailAdapter(mPresenter,segmentList);
        View footerView = getLayoutInflater().inflate(R.layout.item_route_detail_end_position, ((ViewGroup) mRecyclerView.getParent()), false);
        mTvEndPos = footerView.findViewById(R.id.tv_end_pos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mStationAdapter.addHeaderView(view);
        mStationAdapter.addFooterView(footerView);
        mStationAdapter.setHasNavi(false); //不显示右侧的 - 导航按钮
        mRecyclerView.setAdapter(mStationAdapter);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }
}
