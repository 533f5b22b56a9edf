/*
 * Shows a pull-to-refresh list of abnormal trip records, and an inline adapter lays out each row
 * according to the record's status code. The activity acts as the contract view. refresh and
 * loadMore ask the injected presenter for a page at the current offset, and the presenter answers
 * through AbnormalTripRecordsList or onError, both of which stop the refresh indicators. The
 * adapter is created in initData, so it must exist before the first refresh, which onResume starts
 * by calling autoRefresh. Tapping a row's button opens that record's supply URL through
 * NavigateManager.startH5PageAct.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing;

import app.metro.tracking.util.LogStrings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPAbnormalTripRecordResBean;

import java.util.List;

import javax.inject.Inject;

public class BeiJingDanBianActivity extends BaseActivity implements BeiJingDanBianBillContract.View, BaseRefreshListener {

    /**
     * Injected in initInjector. setPresenter attaches this activity to it, so injection has to
     * happen before setPresenter runs.
     */
    @Inject
    public BeiJingDanBianBillPresenter mPresenter;

    @BindView(R.id.recyclerViewMatching)
    public RecyclerView recyclerViewMatching;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;

    /**
     * Built once in initAdpater and null until initData runs, so refresh and the data callbacks
     * depend on that order.
     */
    private BaseQuickAdapter<RPAbnormalTripRecordResBean, BaseViewHolder> mAdapterMatched;

    /**
     * Paging offset sent to the presenter. refresh resets it to 0 and each loadMore raises it by
     * 10, so a refresh followed by two loads requests offsets 0, 10 and 20.
     */
    private int offset = 0;

    @Override
    public void AbnormalTripRecordsList(List<RPAbnormalTripRecordResBean> data) {
        // setNewData replaces the whole list with this result; it does not append to it.
        mAdapterMatched.setNewData(data);
        // Both indicators are finished because this callback answers either a refresh or a
        // load-more, and it can't tell which one.
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    public void initAdpater() {
        // Row binder. Rows are recycled, so every call first resets the button and the station
        // colours to defaults, and each status branch then overrides only what differs. A status
        // that matches no branch keeps just those defaults.
        mAdapterMatched = new BaseQuickAdapter<RPAbnormalTripRecordResBean, BaseViewHolder>(R.layout.item_beijing_danbian_bill_view) {
            @Override
            public void convert(BaseViewHolder helper, RPAbnormalTripRecordResBean item) {
                // The default button has 22dp side padding, 4dp top and bottom padding, and white
                // text on the themed background. The in-progress statuses below change its text,
                // colour, background and right padding.
                TextView tvBtn = helper.getView(R.id.tvBtn);
                tvBtn.setPadding(DimenUtils.dp2px(mActivity, 22), DimenUtils.dp2px(mActivity, 4), DimenUtils.dp2px(mActivity, 22), DimenUtils.dp2px(mActivity, 4));
                tvBtn.setText("补票");
                tvBtn.setTextColor(mContext.getResources().getColor(R.color.bg_white));
                tvBtn.setBackgroundResource(R.drawable.select_btn_theme_bg);
                // The arrow icon is loaded for every row but is only attached in the branches that
                // show the detail arrow.
                Drawable nav_up = getResources().getDrawable(R.drawable.ic_right);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                // Clears any arrow left on a recycled row that earlier showed an in-progress
                // status.
                tvBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Registers tvBtn as the only child click target, which routes it to the listener
                // set below. Both station texts are reset to the default gray.
                helper.addOnClickListener(R.id.tvBtn)
                        .setTextColor(R.id.tvInStation, mContext.getResources().getColor(R.color.font_gray_3))
                        .setTextColor(R.id.tvOutStation, mContext.getResources().getColor(R.color.font_gray_3));
                // Status "11": the start station is known and the other end shows a gray
                // placeholder. The time line shows the entry time and a deadline taken from
                // getCutOffTimeMillis.
                if (StringUtils.equals(item.getStatus(), "11")) {
                    helper.setText(R.id.tvInStation, item.getStartStation())
                            .setText(R.id.tvOutStation, "需填补缺失站点")
                            .setTextColor(R.id.tvInStation, mContext.getResources().getColor(R.color.font_gray_3))
                            .setTextColor(R.id.tvOutStation, mContext.getResources().getColor(R.color.font_gray_8));

                    String entryTime = DateUtils.date2String(Long.valueOf(item.getEntryMillis()), "yyyy-MM-dd HH:mm");

                    // Any of the five listed check result codes replaces the placeholder in
                    // tvOutStation with a different fixed text in bg_red. Other codes leave the
                    // gray placeholder.
                    if (StringUtils.equals(item.getCheckResultCode(), "1")
                            || StringUtils.equals(item.getCheckResultCode(), "2")
                            || StringUtils.equals(item.getCheckResultCode(), "4")
                            || StringUtils.equals(item.getCheckResultCode(), "8")
                            || StringUtils.equals(item.getCheckResultCode(), "16")) {
                        LogStrings.setHolderTextColor(mContext, R.color.bg_red,
                                helper.setText(R.id.tvOutStation, "出站审核失败"), R.id.tvOutStation);
                    }

                    helper.setText(R.id.txt_time, entryTime + " 进站")
                            .setText(R.id.tvCurrentTime, LogStrings.newBuilderFromString("请于")
                                    .append(DateUtils.date2String(Long.valueOf(item.getCutOffTimeMillis()), "yyyy年MM月dd HH:mm")).append("前完成补票").toString());
                } else if (StringUtils.equals(item.getStatus(), "12")) {
                    // Status "12" mirrors "11" with the ends swapped. The end station is known,
                    // the placeholder goes in tvInStation, and the exit time is shown instead of
                    // the entry time.
                    helper.setText(R.id.tvOutStation, item.getEndStation())
                            .setText(R.id.tvInStation, "需填补缺失站点")
                            .setTextColor(R.id.tvInStation, mContext.getResources().getColor(R.color.font_gray_8))
                            .setTextColor(R.id.tvOutStation, mContext.getResources().getColor(R.color.font_gray_3));
                    String exitTime = DateUtils.date2String(Long.valueOf(item.getExitMillis()), "yyyy-MM-dd HH:mm");

                    // The same five codes are checked here, but they turn tvInStation red.
                    if (StringUtils.equals(item.getCheckResultCode(), "1")
                            || StringUtils.equals(item.getCheckResultCode(), "2")
                            || StringUtils.equals(item.getCheckResultCode(), "4")
                            || StringUtils.equals(item.getCheckResultCode(), "8")
                            || StringUtils.equals(item.getCheckResultCode(), "16")) {
                        LogStrings.setHolderTextColor(mContext, R.color.bg_red,
                                helper.setText(R.id.tvInStation, "出站审核失败"), R.id.tvInStation);
                    }
                    helper.setText(R.id.txt_time, exitTime + " 出站")
                            .setText(R.id.tvCurrentTime, LogStrings.newBuilderFromString("请于")
                                    .append(DateUtils.date2String(Long.valueOf(item.getCutOffTimeMillis()), "yyyy年MM月dd HH:mm")).append("前完成补票").toString());
                } else if (StringUtils.equals(item.getStatus(), "21")) {
                    // Status "21": both stations are shown, with a marker after the end station.
                    // The button switches to a plain gray label with the arrow and no background.
                    helper.setText(R.id.tvInStation, item.getStartStation())
                            .setText(R.id.tvOutStation, item.getEndStation() + "(补)")
                            .setTextColor(R.id.tvInStation, mContext.getResources().getColor(R.color.font_gray_3))
                            .setTextColor(R.id.tvOutStation, mContext.getResources().getColor(R.color.font_gray_3));
                    String entryTime = DateUtils.date2String(Long.valueOf(item.getEntryMillis()), "yyyy-MM-dd HH:mm");
                    tvBtn.setText("补票中详情");
                    tvBtn.setTextColor(mContext.getResources().getColor(R.color.font_gray_8));
                    tvBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                    tvBtn.setBackgroundResource(0);
                    // expected review date: six days after the trip time
                    long timeResult = Long.valueOf(item.getEntryMillis()) + 6 * 24 * 3600 * 1000;
                    // The added product, 6 * 24 * 3600 * 1000 = 518,400,000 ms, fits in an int
                    // before it is added to the long. The result is shown to day precision only,
                    // with no time of day.
                    helper.setText(R.id.txt_time, entryTime + " 进站")
                            .setText(R.id.tvCurrentTime, LogStrings.newBuilderFromString("预计")
                                    .append(DateUtils.date2String(timeResult, "yyyy年MM月dd日")).append("前完成补票审核").toString());
                    // Right padding drops to 0 so the arrow drawable sits at the button's edge;
                    // the other sides keep their default padding.
                    tvBtn.setPadding(DimenUtils.dp2px(mActivity, 22), DimenUtils.dp2px(mActivity, 4),
                            0, DimenUtils.dp2px(mActivity, 4));
                } else if (StringUtils.equals(item.getStatus(), "22")) {
                    // Status "22" mirrors "21". It puts the marker on the start station and uses
                    // the exit time as the base for the six-day estimate.
                    helper.setText(R.id.tvOutStation, item.getEndStation())
                            .setText(R.id.tvInStation, item.getStartStation() + "(补)")
                            .setTextColor(R.id.tvInStation, mContext.getResources().getColor(R.color.font_gray_3))
                            .setTextColor(R.id.tvOutStation, mContext.getResources().getColor(R.color.font_gray_3));
                    String exitTime = DateUtils.date2String(Long.valueOf(item.getExitMillis()), "yyyy-MM-dd HH:mm");
                    tvBtn.setText("补票中详情");
                    tvBtn.setTextColor(mContext.getResources().getColor(R.color.font_gray_8));
                    tvBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                    tvBtn.setBackgroundResource(0);
                    long timeResult = Long.valueOf(item.getExitMillis()) + 6 * 24 * 3600 * 1000;
                    helper.setText(R.id.txt_time, exitTime + " 出站")
                            .setText(R.id.tvCurrentTime, LogStrings.newBuilderFromString("预计")
                                    .append(DateUtils.date2String(timeResult, "yyyy年MM月dd日")).append("前完成补票审核").toString());
                    tvBtn.setPadding(DimenUtils.dp2px(mActivity, 22), DimenUtils.dp2px(mActivity, 4),
                            0, DimenUtils.dp2px(mActivity, 4));
                } else if (StringUtils.equals(item.getStatus(), "41") || StringUtils.equals(item.getStatus(), "91")) {
                    // Statuses "41" and "91" share one layout. The start station is shown, a fixed
                    // text in bg_red fills the exit side, and the same six-day estimate is taken
                    // from the entry time.
                    helper.setText(R.id.tvInStation, item.getStartStation())
                            .setText(R.id.tvOutStation, "系统自动补票")
                            .setTextColor(R.id.tvInStation, mContext.getResources().getColor(R.color.font_gray_3))
                            .setTextColor(R.id.tvOutStation, mContext.getResources().getColor(R.color.bg_red));
                    String entryTime = DateUtils.date2String(Long.valueOf(item.getEntryMillis()), "yyyy-MM-dd HH:mm");
                    tvBtn.setText("补票中详情");
                    tvBtn.setTextColor(mContext.getResources().getColor(R.color.font_gray_8));
                    tvBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                    tvBtn.setBackgroundResource(0);
                    long timeResult = Long.valueOf(item.getEntryMillis()) + 6 * 24 * 3600 * 1000;
                    helper.setText(R.id.txt_time, entryTime + " 进站")
                            .setText(R.id.tvCurrentTime, LogStrings.newBuilderFromString("预计")
                                    .append(DateUtils.date2String(timeResult, "yyyy年MM月dd日")).append("前完成补票审核").toString());
                    tvBtn.setPadding(DimenUtils.dp2px(mActivity, 22), DimenUtils.dp2px(mActivity, 4),
                            0, DimenUtils.dp2px(mActivity, 4));
                } else if (StringUtils.equals(item.getStatus(), "42") || StringUtils.equals(item.getStatus(), "92")) {
                    // Statuses "42" and "92" mirror that layout, with the red text on the entry
                    // side and the exit time as the base of the estimate.
                    helper.setText(R.id.tvOutStation, item.getEndStation())
                            .setText(R.id.tvInStation, "系统自动补票")
                            .setTextColor(R.id.tvInStation, mContext.getResources().getColor(R.color.bg_red))
                            .setTextColor(R.id.tvOutStation, mContext.getResources().getColor(R.color.font_gray_3));
                    String exitTime = DateUtils.date2String(Long.valueOf(item.getExitMillis()), "yyyy-MM-dd HH:mm");
                    tvBtn.setText("补票中详情");
                    tvBtn.setTextColor(mContext.getResources().getColor(R.color.font_gray_8));
                    tvBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                    tvBtn.setBackgroundResource(0);
                    long timeResult = Long.valueOf(item.getExitMillis()) + 6 * 24 * 3600 * 1000;
                    helper.setText(R.id.txt_time, exitTime + " 出站")
                            .setText(R.id.tvCurrentTime, LogStrings.newBuilderFromString("预计")
                                    .append(DateUtils.date2String(timeResult, "yyyy年MM月dd日")).append("前完成补票审核").toString());
                    tvBtn.setPadding(DimenUtils.dp2px(mActivity, 22), DimenUtils.dp2px(mActivity, 4),
                            0, DimenUtils.dp2px(mActivity, 4));
                }

            }
        };

        // Only tvBtn is registered as a child click, so this fires for the button alone. It passes
        // an empty title and the row's supply URL to startH5PageAct.
        mAdapterMatched.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RPAbnormalTripRecordResBean data = (RPAbnormalTripRecordResBean) adapter.getItem(position);
                NavigateManager.startH5PageAct(mActivity, "", data.getSupplyUrl());
            }
        });

        recyclerViewMatching.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerViewMatching.setAdapter(mAdapterMatched);
    }

    @Override
    public void initInjector() {
        // Must run before setPresenter, which dereferences mPresenter.
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        // Enables both gestures, with this activity as the listener that receives refresh and
        // loadMore.
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }

    @Override
    public void initData() {
        // Only the adapter is built here; loading begins in onResume.
        initAdpater();
    }

    @Override
    public void setActionBar() {
        setActivityTitle("待补票行程");
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_beijing_danbian_bill_list;
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String errMsg) {
        // Shows the message and stops both indicators, just as a successful result does, so a
        // failed request doesn't leave the spinner running.
        showToast(errMsg);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, including a return from the page opened by the row
        // button.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void refresh() {
        // Clearing and notifying first empties the list on screen at once, before the presenter
        // replies.
        mAdapterMatched.getData().clear();
        mAdapterMatched.notifyDataSetChanged();
        offset = 0;
        mPresenter.getBeiJingBillList(offset);
    }

    @Override
    public void loadMore() {
        // Advances by a fixed step of 10, whatever the number of rows the last page returned.
        offset += 10;
        mPresenter.getBeiJingBillList(offset);
    }
}
