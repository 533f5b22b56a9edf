/*
 * Shows a paged list of bill records in a pull-to-refresh RecyclerView, backed by
 * DaLianBillPresenter. A refresh clears the list and requests the first page with an empty flow
 * id. A load-more requests the next page, using the assetsFlowId of the last row as the cursor.
 * Results come back through showBillList, which appends and stops both indicators, or through
 * onError, which stops them and shows a toast.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.dalian;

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
import com.app.shanghai.metro.output.SzBillDetail;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DaLianBillFragment extends BaseFragment implements DaLianBillContract.View, BaseRefreshListener {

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
    @Inject
    public DaLianBillPresenter mPresenter;

    /**
     * Accumulates every loaded row; pages are appended, and only refresh() clears it.
     */
    private BaseQuickAdapter<SzBillDetail, BaseViewHolder> mAdapter;
    private ConvenientBanner convenientBanner;
    /**
     * Paging cursor: empty for the first page, otherwise the last loaded row's assetsFlowId.
     */
    private String flowId;

    /**
     * The view is attached before the presenter is returned, so mView is set for its callbacks.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    /**
     * The "position" argument is stored, but getBundle is empty and nothing here reads it.
     */
    public static DaLianBillFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("position", id);
        DaLianBillFragment fragment = new DaLianBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shanghai_bill_list;
    }

    /**
     * Turns on both refresh and load-more, with this fragment receiving both callbacks.
     */
    @Override
    public void initView(View view) {
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }

    /**
     * Reparses a yyyyMMddHHmmss string into a Date and formats it with
     * DateUtils.date2yyyyMMddHHmmss; a failure is absorbed by the catch in convert.
     */
    public String convertTime(String date){
        Date outDate = DateUtils.string2Date(date,"yyyyMMddHHmmss");
        return DateUtils.date2yyyyMMddHHmmss(outDate);
    }

    public void initAdpater() {
        mAdapter = new BaseQuickAdapter<SzBillDetail, BaseViewHolder>(R.layout.item_bill_view) {
            @Override
            public void convert(BaseViewHolder helper, SzBillDetail item) {
                // Blanking these first keeps a recycled row from showing the previous record's
                // date, time or amount if a conversion below throws.
                helper.setText(R.id.txt_date, "").setText(R.id.txt_time, "").setText(R.id.txt_money, "");
                try {
                    // Fields are set in order, so a throw keeps the earlier ones; the amount is
                    // divided by 100 and shown negative, so 1200 becomes -12.00 followed by the
                    // yuan label.
                    helper.setText(R.id.txt_station_start, item.startStrationName).
                            setText(R.id.txt_station_end, item.endStationName).
                            setText(R.id.txt_date,convertTime(item.startStationTime)).
                            setText(R.id.txt_time,getString(R.string.outStation)+"  "+convertTime(item.endStationTime)).
                            setText(R.id.txt_money, String.format("-%.2f", BigDecimalUtils.divide(new Double(item.payAmount), 100)) + getString(R.string.yuan));
                }catch (Exception e){

                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDivider(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * The adapter must exist before autoRefresh, because the refresh path clears it and
     * showBillList adds to it.
     */
    @Override
    public void initData() {
        initAdpater();
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void loadMore() {
        // The last row's assetsFlowId becomes the cursor; if no rows are loaded, flowId keeps its
        // previous value.
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            SzBillDetail billDetail = mAdapter.getData().get(mAdapter.getData().size() - 1);
            StringBuilder builder = new StringBuilder();
            builder.append(billDetail.assetsFlowId).append("");
            flowId = builder.toString();
        }
        mPresenter.getSuZhouBillList(flowId);
    }

    /**
     * Stops both indicators, since either kind of request may be in progress.
     */
    @Override
    public void onError(String msg) {
        showToast(msg);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    /**
     * Stops banner auto-paging while paused; skipped when no banner is set.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    /**
     * Restarts auto-paging every 3000 ms.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (convenientBanner != null) {
            convenientBanner.startTurning(3000);
        }
    }

    /**
     * Clears before requesting because showBillList appends; otherwise the first page would be
     * added after the old rows.
     */
    @Override
    public void refresh() {
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        flowId = "";
        mPresenter.getSuZhouBillList(flowId);
    }

    /**
     * Appends to the list; an empty page only ends the spinners.
     */
    @Override
    public void showBillList(List<SzBillDetail> billList) {
        mAdapter.addData(billList);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

}
