/*
 * Lists trip bills page by page. Each row shows an entry station and date, an exit station and
 * time, and the charged amount as a negative figure. initData builds the adapter before calling
 * autoRefresh on the pull-to-refresh layout, whose listener is this fragment, so the first page
 * request finds an adapter ready for its rows. The injected presenter is attached in setPresenter
 * and answers through showWalletDetailData or onError. pageNo is the only paging state, and
 * refresh, loadMore and onError all change it.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.xuzhou;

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
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.AccrossBean;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * Paged bill list. refresh() and loadMore() move pageNo and ask the presenter for that page. Rows
 * arrive through showWalletDetailData, which appends them to the adapter, or through onError. Both
 * paths end the pull-to-refresh gestures.
 */
public class XuZhouBillFragment extends BaseFragment implements XuZhouBillContact.View, BaseRefreshListener {

    @Inject
    public XuZhouBillPresenter mPresenter;
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;
    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.llTop)
    public LinearLayout mLlTop;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    private BaseQuickAdapter<AccrossBean, BaseViewHolder> mAdapter;
    /**
     * Fixed page size passed with every presenter request.
     */
    private int pageSize = 20;
    /**
     * One-based page index. refresh resets it to 1, loadMore advances it before asking, and
     * onError steps it back so that the next load asks for the failed page again.
     */
    private int pageNo = 1;
    private ConvenientBanner convenientBanner;

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        // Both gestures are enabled and routed to this fragment's refresh and loadMore through
        // BaseRefreshListener.
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);

    }

    /**
     * Parses a compact timestamp in yyyyMMddHHmmss form and hands the resulting date back to
     * DateUtils for formatting.
     */
    public String convertTime(String time) {
        return DateUtils.date2yyyyMMddHHmmss(DateUtils.string2Date(time, "yyyyMMddHHmmss"));
    }

    public void initAdpater() {
        mAdapter = new BaseQuickAdapter<AccrossBean, BaseViewHolder>(R.layout.item_bill_view) {
            @Override
            public void convert(BaseViewHolder helper, AccrossBean item) {
                try {
                    // Rows are recycled, so every field is blanked first; without this, a record
                    // lacking an entry or exit would show text left over from an earlier row.
                    helper.setText(R.id.txt_station_start, "").setText(R.id.txt_date, "").setText(R.id.txt_station_end, "").setText(R.id.txt_time, "").setText(R.id.txt_money, "");

                    List<AccrossBean.AcrossInfoListBean> acrossInfoList = item.getAcrossInfoList();
                    // Types 1 and 3 fill the entry side and types 2 and 4 fill the exit side;
                    // other types are ignored, and a later entry for the same side overwrites an
                    // earlier one.
                    for (AccrossBean.AcrossInfoListBean acrossInfoListBean : acrossInfoList) {
                        if (acrossInfoListBean.getAcrossType() == 1 || acrossInfoListBean.getAcrossType() == 3) {
                            helper.setText(R.id.txt_station_start, acrossInfoListBean.getStationName())
                                    .setText(R.id.txt_date, acrossInfoListBean.getAcrossTime());
                        } else if (acrossInfoListBean.getAcrossType() == 2 || acrossInfoListBean.getAcrossType() == 4) {
                            // The exit time is shown after the outStation label and two spaces.
                            helper.setText(R.id.txt_station_end, acrossInfoListBean.getStationName())
                                    .setText(R.id.txt_time, getString(R.string.outStation) + "  " + acrossInfoListBean.getAcrossTime());
                        }
                    }
                    // The amount is taken as hundredths, so an amount of "250" is divided by 100
                    // to 2.5 and printed as "-2.50" followed by the yuan label. An exception here
                    // is caught, and the row keeps the blanks and station texts already set.
                    helper.setText(R.id.txt_money, String.format("-%.2f", BigDecimalUtils.divide(Double.valueOf(item.getAmount()),
                            100.00)) + getString(R.string.yuan));
                } catch (Exception e) {
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDivider(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void initData() {
        // Must run before autoRefresh, because the load it starts ends in showWalletDetailData,
        // which adds rows to mAdapter.
        initAdpater();
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because convenientBanner may be null; when it is present it turns every 3000 ms
        // while the fragment is resumed and stops in onPause.
        if (convenientBanner != null) {
            convenientBanner.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shanghai_bill_list;
    }

    /**
     * Stores ticketType under the "position" key of the arguments bundle.
     */
    public static XuZhouBillFragment newInstance(int ticketType) {
        Bundle args = new Bundle();
        args.putInt("position", ticketType);
        XuZhouBillFragment fragment = new XuZhouBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void showWalletDetailData(List<AccrossBean> walletDetailList) {
        // Rows are appended, not replaced: refresh has already emptied the adapter for page 1, so
        // later pages stack under earlier ones. Both finish calls run so that whichever gesture
        // started the request is ended.
        mAdapter.addData(walletDetailList);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();

    }

    @Override
    public void refresh() {
        // The list is emptied and redrawn before the request, so a failed refresh leaves an empty
        // list rather than stale rows.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        pageNo = 1;
        mPresenter.getOrderList(pageSize, pageNo);
    }

    @Override
    public void loadMore() {
        // Advanced before the call so the presenter receives the next page, for example 2 after
        // the first page; onError undoes this on failure.
        pageNo += 1;
        mPresenter.getOrderList(pageSize, pageNo);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        // Only a load-more can move pageNo past 1. A failed load of page 3 returns pageNo to 2, so
        // the next loadMore asks for page 3 again; a failed refresh leaves it at 1.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before the base class receives the presenter, so presenter callbacks
        // have a view to reach.
        mPresenter.attachView(this);
        return mPresenter;
    }

}
