/*
 * Shows a user's transit records in two lists: one list for trips still in progress and one for
 * finished trips, with pull-to-refresh and load-more. initData builds both adapters first and then
 * triggers autoRefresh. That refresh clears both lists and asks the presenter for offset 0, and
 * loadMore asks again using the number of finished rows already shown. The presenter answers
 * through the View callbacks: the in-progress list is replaced on each answer, the finished list
 * is appended to, and every callback stops both spinners. Tapping a row or the notice marquee
 * opens another screen through NavigateManager.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing;

import app.metro.tracking.util.LogStrings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchedRecordResBean;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPGetMatchingRecordResBean;

import java.util.List;

import javax.inject.Inject;

public class BeiJingBillFragment extends BaseFragment implements BeiJingBillContract.View, BaseRefreshListener {
    /**
     * ButterKnife view bindings, matched by id against R.layout.fragment_beijing_bill_list, which
     * getContentLayout returns.
     */
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;
    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.llTop)
    public LinearLayout mLlTop;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyclerViewMatching)
    public RecyclerView recyclerViewMatching;
    @BindView(R.id.recyclerViewMatched)
    public RecyclerView recyclerViewMatched;
    /**
     * 跑马灯
     */
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollNoticeView;
    /**
     * Filled by initInjector; setPresenter dereferences it, so injection must happen before the
     * presenter is requested.
     */
    @Inject
    public BeiJingBillPresenter mPresenter;
    /**
     * Rows for in-progress trips; showBillMechingList swaps its whole data set on every answer.
     */
    private BaseQuickAdapter<RPGetMatchingRecordResBean, BaseViewHolder> mAdapterMatching;
    /**
     * Rows for finished trips; its data size doubles as the paging offset, because
     * showBillMechedList only appends.
     */
    private BaseQuickAdapter<RPGetMatchedRecordResBean, BaseViewHolder> mAdapterMatched;
    private int offset = 0;

    /**
     * Stores the position under the key "position" in the fragment's arguments before returning
     * the new instance.
     */
    public static BeiJingBillFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        BeiJingBillFragment chineseFragment = new BeiJingBillFragment();
        chineseFragment.setArguments(args);
        return chineseFragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_beijing_bill_list;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    /**
     * Enables both gestures with this fragment as listener, so a pull calls refresh() and a bottom
     * scroll calls loadMore().
     */
    @Override
    public void initView(View v) {
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }

    public void getFapiaoUrl(String retriInvoiceNo) {
        mPresenter.getFapiaoUrl(retriInvoiceNo);
    }

    /**
     * The offset is the count of finished rows already held. For example, with 20 rows shown it
     * requests from 20, and the answer is appended after them. It needs initAdpater to have run
     * first, otherwise mAdapterMatched is null.
     */
    @Override
    public void loadMore() {
        mPresenter.getBeiJingBillList(mAdapterMatched.getData().size());
    }

    /**
     * The click listener is set on every call whether the marquee ends up visible or gone, and
     * each call replaces the previous listener.
     */
    @Override
    public void hasDanBian(boolean hasDanBian) {
        if (hasDanBian) {
            scrollNoticeView.setVisibility(View.VISIBLE);
        } else {
            scrollNoticeView.setVisibility(View.GONE);
        }
        scrollNoticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //待补交明细列表
                NavigateManager.startBeiJingBillDanBianAct(mActivity);

            }
        });
    }


    /**
     * Both adapters inflate the same item layout. In-progress rows fill only the start station,
     * the time text and the status text. Finished rows also fill the end station, the prices, the
     * payment/refund status and several marker views.
     */
    public void initAdpater() {
        mAdapterMatching = new BaseQuickAdapter<RPGetMatchingRecordResBean, BaseViewHolder>(R.layout.item_beijing_bill_view) {
            @Override
            public void convert(BaseViewHolder helper, RPGetMatchingRecordResBean item) {
                // Long.valueOf throws on a null or non-numeric millis string. The catch then clears
                // the station and time texts for this row.
                try {
                    // Defaults used when no branch below assigns a value; "进站" is overwritten in
                    // every branch.
                    String date = "";
                    String station = "";
                    String inout = "进站";
                    // Ticket type "11" picks the station and timestamp by travel status. For
                    // example, status "01" uses the end station and the exit millis, so the time
                    // reads "<MM月dd日 HH:mm> 出站". Statuses "00" and "02" use the start station and
                    // the entry millis.
                    if (StringUtils.equals(item.getTicketType(), "11")) {
                        //---------------00：进站  01：出站 02：核准升舱
                        if (StringUtils.equals(item.getTravelStatus(), "00")) {
                            inout = "进站";
                            station = item.getStartStation();
                            date = DateUtils.date2String(Long.valueOf(item.getEntryMillis()), "MM月dd日 HH:mm");
                        } else if (StringUtils.equals(item.getTravelStatus(), "01")) {
                            inout = "出站";
                            station = item.getEndStation();
                            date = DateUtils.date2String(Long.valueOf(item.getExitMillis()), "MM月dd日 HH:mm");
                        } else if (StringUtils.equals(item.getTravelStatus(), "02")) {
                            inout = "核准升舱";
                            station = item.getStartStation();
                            date = DateUtils.date2String(Long.valueOf(item.getEntryMillis()), "MM月dd日 HH:mm");
                        } else {
                            // Any travel status other than "00", "01" or "02" falls back to the
                            // same fields as "00".
                            inout = "进站";
                            station = item.getStartStation();
                            date = DateUtils.date2String(Long.valueOf(item.getEntryMillis()), "MM月dd日 HH:mm");
                        }
                    } else if (StringUtils.equals(item.getTicketType(), "26")) {//商务车厢
                        // Ticket type "26" ignores travel status and always uses the start station
                        // with the entry time.
                        inout = "商务车厢进站";
                        station = item.getStartStation();
                        date = DateUtils.date2String(Long.valueOf(item.getEntryMillis()), "MM月dd日 HH:mm");
                    } else {
                        // For any other ticket type, station and date stay empty, so txt_time
                        // shows just the single joining space.
                        inout = "";
                    }

                    // The status text is the same fixed "进行中" on both the normal path and the
                    // catch path.
                    helper.setText(R.id.txt_station_start, station)
                            .setText(R.id.txt_time, date + " " + inout)
                            .setText(R.id.tvStatts, "进行中");

                } catch (Exception e) {
                    helper.setText(R.id.txt_station_start, "")
                            .setText(R.id.txt_time, "")
                            .setText(R.id.tvStatts, "进行中");
                }


            }
        };
        // Vertical list with a drawable used as the divider between rows.
        recyclerViewMatching.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerViewMatching.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg_small)));
        recyclerViewMatching.setAdapter(mAdapterMatching);
        // Tapping an in-progress row passes the clicked bean to the next screen.
        mAdapterMatching.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RPGetMatchingRecordResBean item = (RPGetMatchingRecordResBean) adapter.getItem(position);
                NavigateManager.startBeiJingToBeMatchedAct(mActivity, item);
            }
        });


        mAdapterMatched = new BaseQuickAdapter<RPGetMatchedRecordResBean, BaseViewHolder>(R.layout.item_beijing_bill_view) {
            @Override
            public void convert(BaseViewHolder helper, RPGetMatchedRecordResBean item) {
                // "--" placeholders stay in place when the matching millis string is empty, so
                // txt_time can read "--/--".
                String timeAgo = "--";
                String time = "--";
                if (!StringUtils.isEmpty(item.getEntryMillis())) {
                    // Only the entry half carries the date; the exit half is formatted "HH:mm"
                    // because it is shown after the slash on the same line.
                    timeAgo = DateUtils.date2String(Long.valueOf(item.getEntryMillis()), "MM月dd日 HH:mm");
                }

                if (!StringUtils.isEmpty(item.getExitMillis())) {
                    time = DateUtils.date2String(Long.valueOf(item.getExitMillis()), "HH:mm");
                }
                // Both amounts are divided by "100" through BigDecimalUtils. For example, a
                // transAmount of "350" yields 350 / 100 = 3.5, and the actual price gets a "¥"
                // prefix. Empty station names fall back to "--".
                helper.setVisible(R.id.tvArrow, true)
                        .setVisible(R.id.txt_station_end, true)
                        .setText(R.id.txt_station_start, StringUtils.isEmpty(item.getStartStation()) ? "--" : item.getStartStation())
                        .setText(R.id.txt_station_end, StringUtils.isEmpty(item.getEndStation()) ? "--" : item.getEndStation())
                        .setText(R.id.txt_time, timeAgo + "/" + time)
                        .setText(R.id.tvPirce, "" + BigDecimalUtils.divide(item.getTransAmount(), "100"))//原费用显示
                        .setText(R.id.tvRealPirce, new StringBuilder().append("¥").append(BigDecimalUtils.divide(item.getActualPrice(), "100")).append("").toString());//实际支付费用显示
                ((View) ((View) helper.getView(R.id.tvPirce).getParent()).getParent()).setVisibility(View.VISIBLE);
//                显示实际支付费用

                String payStatus = item.getPaymentStatus();
                // A null refund status becomes an empty string here, so it takes the isEmpty branch
                // below and counts as none of "0", "1", "2" or "4".
                String refundStatus =  item.getRefundStatus() == null ? "" : "" + item.getRefundStatus();
                // These five payment statuses show "支付中" whatever the refund status is; the refund
                // rules below apply only to the remaining payment statuses.
                if(StringUtils.equals(payStatus, "0")||
                        StringUtils.equals(payStatus, "1")||
                        StringUtils.equals(payStatus, "-1")||
                        StringUtils.equals(payStatus, "5")||
                        StringUtils.equals(payStatus, "4")){
                    helper.setText(R.id.tvStatts, "支付中");
                    LogStrings.setHolderTextColor(mContext, R.color.font_gray_8, helper, R.id.tvStatts);
                }else {
                    // For example, payStatus "6" with refundStatus "0" shows "已完成". When no branch
                    // matches, such as payStatus "6" with an empty refund status, tvStatts is not
                    // set in this call and keeps its earlier text and color.
                    if(StringUtils.equals("" + refundStatus, "0") &&
                            (StringUtils.equals(payStatus, "2") || StringUtils.equals(payStatus, "6"))
                    ){
                        helper.setText(R.id.tvStatts, "已完成");
                        LogStrings.setHolderTextColor(mContext, R.color.font_gray_8, helper, R.id.tvStatts);
                    } else if(StringUtils.isEmpty(refundStatus) &&
                            StringUtils.equals(payStatus, "2")) {
                        // An empty refund status counts as completed only with payStatus "2", not
                        // with "6".
                        helper.setText(R.id.tvStatts, "已完成");
                        LogStrings.setHolderTextColor(mContext, R.color.font_gray_8, helper, R.id.tvStatts);
                    }else if((StringUtils.equals("" + refundStatus, "1") || StringUtils.equals("" + refundStatus, "4")) &&
                            (StringUtils.equals(payStatus, "2") || StringUtils.equals(payStatus, "6"))
                    ){
                        // Refund statuses "1" and "4" share one label, and only with payStatus "2"
                        // or "6".
                        helper.setText(R.id.tvStatts, "退款中");
                        LogStrings.setHolderTextColor(mContext, R.color.font_gray_8, helper, R.id.tvStatts);
                    }else if(StringUtils.equals("" + refundStatus, "2") &&
                            (StringUtils.equals(payStatus, "2") || StringUtils.equals(payStatus, "6"))
                    ){
                        helper.setText(R.id.tvStatts, "退款完成");
                        LogStrings.setHolderTextColor(mContext, R.color.font_gray_8, helper, R.id.tvStatts);
                    }else if(StringUtils.equals(payStatus, "3")
                    ){
                        // Payment status "3" is the only case drawn in R.color.bg_red; every other
                        // label uses font_gray_8.
                        helper.setText(R.id.tvStatts, "支付失败");
                        LogStrings.setHolderTextColor(mContext, R.color.bg_red, helper, R.id.tvStatts);
                    }
                }




                // Any ticket type other than "11", including a null one, shows the ivShangwu
                // marker.
                if (StringUtils.equals(item.getTicketType(), "11")) {
                    helper.setVisible(R.id.ivShangwu, false);
                } else {//显示商务标识
                    helper.setVisible(R.id.ivShangwu, true);
                }
                // Statuses ending in 1 mark the end side and statuses ending in 2 mark the start
                // side; "82" belongs to the second group.
                if (StringUtils.equals(item.getTravelStatus(), "21") ||
                        StringUtils.equals(item.getTravelStatus(), "31") ||
                        StringUtils.equals(item.getTravelStatus(), "41") ||
                        StringUtils.equals(item.getTravelStatus(), "91")) {
                    helper.setVisible(R.id.iv_station_end_bu, true);//使用补蓝色箭头
                    helper.setVisible(R.id.iv_station_start_bu, false);
                } else if(StringUtils.equals(item.getTravelStatus(), "22") ||
                        StringUtils.equals(item.getTravelStatus(), "32") ||
                        StringUtils.equals(item.getTravelStatus(), "42") ||
                        StringUtils.equals(item.getTravelStatus(), "92") ||
                        StringUtils.equals(item.getTravelStatus(), "82")) {
                    helper.setVisible(R.id.iv_station_start_bu, true);//使用补蓝色箭头
                    helper.setVisible(R.id.iv_station_end_bu, false);
                }else {
                    helper.setVisible(R.id.iv_station_end_bu, false);//不用补蓝色箭头
                    helper.setVisible(R.id.iv_station_start_bu, false);//不用补蓝色箭头
                }
                // This block overrides the one above. For "41" and "91", the end marker set
                // visible earlier is hidden again and the end side reads "--(補)" with "/--" time,
                // so both markers end up hidden. The "42"/"92" branch does the mirror image.
                if (StringUtils.equals(item.getTravelStatus(), "41") ||
                        StringUtils.equals(item.getTravelStatus(), "91")) {
                    helper.setText(R.id.txt_station_start, StringUtils.isEmpty(item.getStartStation()) ? "--" : item.getStartStation())
                            .setText(R.id.txt_station_end, "--(补)")
                            .setText(R.id.txt_time, timeAgo + "/--")
                            .setVisible(R.id.iv_station_end_bu, false);//不用补蓝色箭头
                }else if (StringUtils.equals(item.getTravelStatus(), "42") ||
                        StringUtils.equals(item.getTravelStatus(), "92")) {
                    helper.setText(R.id.txt_station_start, "--(补)")
                            .setText(R.id.txt_station_end, StringUtils.isEmpty(item.getEndStation()) ? "--" : item.getEndStation())
                            .setText(R.id.txt_time, "--/" + time)
                            .setVisible(R.id.iv_station_start_bu, false);//不用补蓝色箭头
                }
                //------82 显示商务车厢标识
                if(StringUtils.equals(item.getTravelStatus(), "82")){
                    // Only status "82" shows layShangwu; every other status hides it explicitly,
                    // because row holders are reused across items.
                    helper.setVisible(R.id.layShangwu, true);
                } else {
                    helper.setVisible(R.id.layShangwu, false);
                }

            }
        };
        // Tapping a finished row passes its bean to the route detail screen.
        mAdapterMatched.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RPGetMatchedRecordResBean item = (RPGetMatchedRecordResBean) adapter.getItem(position);
                NavigateManager.startBeiJingRouteDetailAct(mActivity, item);
            }
        });

        // Same vertical layout and divider as the in-progress list.
        recyclerViewMatched.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerViewMatched.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg_small)));
        recyclerViewMatched.setAdapter(mAdapterMatched);


    }

    /**
     * Adapters must exist before autoRefresh, since the resulting refresh() call clears and reads
     * them.
     */
    @Override
    public void initData() {
        initAdpater();
        mPullToRefresh.autoRefresh();

    }

    /**
     * Binds this fragment as the presenter's view before handing the presenter to the base class.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * The finished list must be cleared here because showBillMechedList only appends; without this
     * step a pull would stack duplicate rows. The in-progress list is cleared too, so it is empty
     * until its answer arrives.
     */
    @Override
    public void refresh() {
        mAdapterMatching.getData().clear();
        mAdapterMatched.getData().clear();
        mAdapterMatching.notifyDataSetChanged();
        mAdapterMatched.notifyDataSetChanged();
        offset = 0;
        mPresenter.getBeiJingBillList(0);
    }


    /**
     * Both finish calls run, because the failed request may have come from either a pull or a
     * load-more.
     */
    @Override
    public void onError(String msg) {
        showToast(msg);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    /**
     * Replaces the whole in-progress list, so each answer carries the complete current set.
     */
    @Override
    public void showBillMechingList(List<RPGetMatchingRecordResBean> lists) {
        mAdapterMatching.setNewData(lists);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    /**
     * Appends one page after the rows already shown; the offset used by loadMore grows by the size
     * of this page.
     */
    @Override
    public void showBillMechedList(List<RPGetMatchedRecordResBean> lists) {
        mAdapterMatched.addData(lists);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    /**
     * Opens the URL in an H5 page, passing an empty string as the first text argument.
     */
    @Override
    public void showUrl(String url) {
        NavigateManager.startH5PageAct(mActivity, "", url);
    }

    /**
     * Both lifecycle overrides only forward to the superclass; data reloads only on the first
     * autoRefresh, a pull or a load-more.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
