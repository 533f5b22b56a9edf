/*
 * Shows a paged, pull-to-refresh list of trip records and leaves the loading to an injected
 * presenter. initView wires the refresh layout to this fragment and builds the adapter. initData
 * calls the presenter's tianJinOpen, while refresh and loadMore request pages using the shared
 * page counter. Results come back through showBillList, which appends rows and stops both
 * spinners, or through onError, which stops them and steps the counter back. Tapping a row opens a
 * detail screen when the trip has an id, and a record event received on the main thread restarts
 * the refresh.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.tianjin;

import app.metro.tracking.util.LogStrings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.guide.DimenUtil;
import com.app.shanghai.library.refresh.BaseRefreshListener;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.utils.TianJinUtils;
import com.torderix.draneria.entity.TripDetailEntity;
import com.torderix.draneria.entity.TripEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TianJinBillFragment extends BaseFragment implements TianJinBillContract.View, BaseRefreshListener {

    /**
     * Fare label format: %1$s takes the converted amountDue. The paid amount is set on a separate
     * view.
     */
    private static final String AMOUNT_DUE_TEXT = "票价 ¥%1$s | 实付  ";

    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;
    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.llTop)
    public LinearLayout mLlTop;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;

    /**
     * Created in initAdapter during initView. refresh, showBillList and the click listener all
     * read its data list, so it must exist before any load result arrives.
     */
    private BaseQuickAdapter<TripEntity, BaseViewHolder> mAdapter;

    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollNoticeView;

    @Inject
    public TianJinBillPresenter mPresenter;

    /**
     * Builds the row binder, the click handling and a vertical list with dividers. Two codes on
     * each trip drive its row: travelType picks the station text and the optional tip badge, and
     * state picks the status text and whether prices show.
     */
    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<TripEntity, BaseViewHolder>(R.layout.item_tianjin_record_list) {
            @Override
            public void convert(BaseViewHolder helper, TripEntity item) {
                String stationIn = item.station_1Name;
                String stationOut = item.station_2Name;
                int tripType = item.travelType;
                int stationStatus = item.state;
                // Default badge color. The badge is only shown for travelType 3, 4 or 5, and each
                // of those sets its own color.
                int tipState = getResources().getColor(R.color.white);
                String statusTips = "";
                // the tip label is only shown for update trips (types 3, 4 and 5)
                boolean isIntraOrExitUpdate = false;
                final String stationStatusText;

                // travelType 1 replaces the exit name with the not-exited text. Types 3 to 5 set
                // the badge color, text and flag. Any other type keeps the exit name as received
                // and gets no badge.
                if (tripType == 1) {
                    stationOut = "未出站";
                } else if (tripType == 3) {
                    // 进站更新
                    isIntraOrExitUpdate = true;
                    tipState = getResources().getColor(R.color._FFC300);
                    statusTips = "进站更新";
                } else if (tripType == 4) {
                    // 出站更新
                    isIntraOrExitUpdate = true;
                    tipState = getResources().getColor(R.color._10AEFF);
                    statusTips = "出站更新";
                } else if (tripType == 5) {
                    // 超时更新
                    isIntraOrExitUpdate = true;
                    tipState = getResources().getColor(R.color._FA5151);
                    statusTips = "超时更新";
                }
                // Every state code not listed here, such as 0, 2 or 9, falls through to the
                // completed text.
                if (stationStatus == 1) {
                    // 进行中
                    stationStatusText = "进行中";
                } else if (stationStatus == 4) {
                    // 支付中
                    stationStatusText = "支付中";
                } else if (stationStatus == 5) {
                    // 待支付
                    stationStatusText = "待支付";
                } else if (stationStatus == 8) {
                    // 已退款
                    stationStatusText = "已退款";
                } else {
                    // 已完成
                    stationStatusText = "已完成";
                }
                TextView txtStationInAndOut = helper.getView(R.id.itemStationNameTv);
                if (tripType == 1) {
                    // 未出站
                    txtStationInAndOut.setText(stationIn + "(未出站)");
                } else if (tripType == 3) {
                    // 进站更新
                    txtStationInAndOut.setText(stationIn + "-" + stationIn);
                } else if (tripType == 4) {
                    // 出站更新
                    txtStationInAndOut.setText(stationIn + "—" + stationOut);
                } else if (tripType == 5) {
                    // 超时更新
                    if (!TextUtils.isEmpty(stationIn)) {
                        txtStationInAndOut.setText(stationIn);
                    }
                    if (!TextUtils.isEmpty(stationOut)) {
                        txtStationInAndOut.setText(stationOut);
                    }
                } else {
                    // Used for travelType 2 and any other unlisted type: the entry and exit names
                    // joined by a dash.
                    txtStationInAndOut.setText(stationIn + "—" + stationOut);
                }

                // Both amounts arrive as numeric strings and go through Integer.valueOf before
                // TianJinUtils.rmbTransform. An empty or non-numeric amount throws
                // NumberFormatException while the row binds.
                helper.setText(R.id.itemInStationTimeTv, item.time)
                        .setText(R.id.itemPayStatusTv, stationStatusText)
                        .setText(R.id.itemPayMoneyTv, LogStrings.newBuilderFromString("¥")
                                .append(TianJinUtils.rmbTransform(Integer.valueOf(item.amountPay)))
                                .toString()
                        )
                        .setText(R.id.itemTicketPriceTv, String.format(AMOUNT_DUE_TEXT, TianJinUtils.rmbTransform(Integer.valueOf(item.amountDue))));
                BLTextView txtScanPayTips = helper.getView(R.id.itemTipTv);
                Group txtGroup = helper.getView(R.id.priceGroup);
                // State 1 hides the price group and every other state shows it. Both branches set
                // visibility because RecyclerView reuses row views, so a view hidden for one row
                // would otherwise stay hidden for the next.
                if (stationStatus == 1) {
                    txtGroup.setVisibility(View.GONE);
                } else {
                    txtGroup.setVisibility(View.VISIBLE);
                }
                // The badge is hidden or shown explicitly on each bind for the same reuse reason.
                if (!isIntraOrExitUpdate) {
                    txtScanPayTips.setVisibility(View.GONE);
                } else {
                    txtScanPayTips.setVisibility(View.VISIBLE);
                    // A new outlined drawable is built on each bind: a 1dp stroke in the tip color
                    // and 5dp corners, with no fill set.
                    Drawable backgroundDrawable = new DrawableCreator.Builder()
                            // 边框宽度和颜色
                            .setStrokeWidth(DimenUtils.dp2px(mActivity, 1))
                            .setStrokeColor(tipState)
                            // 设置矩形圆角
                            .setCornersRadius(DimenUtil.dp2px(mActivity, 5))
                            .build();
                    txtScanPayTips.setTextColor(tipState);
                    txtScanPayTips.setText(statusTips);
                    txtScanPayTips.setBackground(backgroundDrawable);
                }
            }
        };
        // Opens the detail screen keyed by travelId. A null or empty id shows a warning toast
        // instead of navigating.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            TripEntity data = mAdapter.getData().get(position);
            String travelId = data.travelId;
            if (!TextUtils.isEmpty(travelId)) {
                NavigateManager.startTianJinBillDetailAct(mActivity, travelId);
            } else {
                showWarnToast("该行程未结束");
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDivider(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Stores position in the fragment arguments under the key "position".
     */
    public static TianJinBillFragment newInstance(int position) {
        Bundle bundle = LogStrings.createIntBundle("position", position);
        TianJinBillFragment fragment = new TianJinBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The presenter answers through getInvoiceUrlSuccess, which opens the URL in a web page with
     * an empty title, or through getInvoiceUrlFail, which shows the tip.
     */
    public void getInvoiceUrl() {
        mPresenter.getInvoiceUrl();
    }

    @Override
    public void getInvoiceUrlFail(String tip) {
        showFailToast(tip);
    }

    @Override
    public void getInvoiceUrlSuccess(String invoiceUrl) {
        NavigateManager.startH5PageAct(mActivity, "", invoiceUrl);
    }

    @Override
    public void initData() {
        // No list page is requested here directly. Pages are requested through refresh and
        // loadMore.
        mPresenter.tianJinOpen();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View rootView) {
        scrollNoticeView.setVisibility(View.GONE);
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
        // The adapter has to exist before any refresh or showBillList callback touches mAdapter.
        initAdapter();

    }

    @Override
    public void loadMore() {
        // The counter is incremented before the request, so from page 1 the call asks for page 2.
        // onError undoes this step if the load fails.
        mPresenter.getTianJinBillList(++page);

    }

    @Override
    public void onError(String message) {
        showFailToast(message);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
        // Rolls back the step made by loadMore, but never below 1. For example, a failed load of
        // page 3 returns the counter to 2, so the next loadMore asks for 3 again.
        if (page > 1) {
            page--;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTianJingDefaultWayEvent(EventManager.TianJingRecordEvent event) {
        // Restarts the list through the pull-to-refresh layout whenever a record event is posted.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void refresh() {
        // Clears the rows and resets to page 1 before requesting, so the rows appended by
        // showBillList start from an empty list.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getTianJinBillList(page);

    }

    @Override
    public void showBillDetail(TripDetailEntity data) {

    }

    @Override
    public void tripPaySuccess() {

    }

    @Override
    public void tripPayFail(String tips) {

    }

    /**
     * Page counter for this fragment's requests. It starts at 1, refresh resets it to 1, loadMore
     * advances it and onError steps it back.
     */
    private int page = 1;

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before returning the presenter, so the presenter's callbacks have a
        // view to reach.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showBillList(List<TripEntity> data) {
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
        // Appends to the existing rows. Only refresh empties the list, so loaded pages accumulate.
        mAdapter.addData(data);


    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public int getContentLayout() {
        // Uses the same list layout as the WenZhou bill screen.
        return R.layout.fragment_shanghai_bill_list;
    }
}
