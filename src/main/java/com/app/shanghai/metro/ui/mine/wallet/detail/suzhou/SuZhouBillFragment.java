/*
 * Shows a pull-to-refresh list of Suzhou ride bills that are paged by a flow-id cursor rather than
 * by page number. refresh empties the list and asks the presenter with an empty flowId. loadMore
 * uses the assetsFlowId of the last shown bill as the cursor, and each answer is appended through
 * showBillList. The presenter reports failures as an empty list, so the spinners close either way.
 * A banner field is paused and resumed with the fragment's lifecycle when it is set.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.suzhou;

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

public class SuZhouBillFragment extends BaseFragment implements SuZhouBillContract.View , BaseRefreshListener {
    private ConvenientBanner convenientBanner;
    private BaseQuickAdapter<SzBillDetail, BaseViewHolder> mAdapter;
    @Inject
    public SuZhouBillPresenter mPresenter;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.llTop)
    public LinearLayout mLlTop;
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;
    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    /**
     * Cursor for the next request: null until the first refresh, "" right after a refresh, and
     * afterwards the last row's assetsFlowId.
     */
    private String flowId;

    public static SuZhouBillFragment newInstance(int position) {
        Bundle bundle = LogStrings.createIntBundle("position", position);
        SuZhouBillFragment fragment = new SuZhouBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Parses a yyyyMMddHHmmss string into a Date and formats it with
     * DateUtils.date2yyyyMMddHHmmss. Any exception from parsing is left to the caller, and convert
     * catches it.
     */
    public String convertTime(String startTime){
        Date begin = DateUtils.string2Date(startTime, "yyyyMMddHHmmss");
        return DateUtils.date2yyyyMMddHHmmss(begin);
    }
    public void initAdpater(){
        // Built without an initial list. refresh and loadMore read its data list, so the adapter
        // must exist before initData calls autoRefresh.
        mAdapter = new BaseQuickAdapter<SzBillDetail, BaseViewHolder>(R.layout.item_bill_view) {
            @Override
            public void convert(BaseViewHolder helper, SzBillDetail item) {
                // payAmount is in hundredths of a yuan, divided by 100 and shown with two
                // decimals, so "1250" becomes "-12.50" followed by the yuan string. Double.valueOf
                // throws on a non-numeric amount, and the catch keeps that out of binding, so the
                // fields that could not be filled are cleared for that row.
                try {
                    // The start time is shown on its own, while the end time carries the
                    // out-station label in front.
                    helper.setText(R.id.txt_station_start, item.startStrationName)
                            .setText(R.id.txt_station_end, item.endStationName)
                            .setText(R.id.txt_date,convertTime(item.startStationTime))
                            .setText(R.id.txt_time, getString(R.string.outStation)+"  "+convertTime(item.endStationTime));

                }catch (Exception e){
                    // Station names that were set before the failing call stay on the row; only
                    // the two time fields are blanked.
                    helper.setText(R.id.txt_date, "").setText(R.id.txt_time, "");
                }
                try {
                    helper.setText(R.id.txt_money, String.format("-%.2f" ,BigDecimalUtils.divide(Double.valueOf(item.payAmount), 100))+getString(R.string.yuan));
                }catch (Exception e){
                    helper.setText(R.id.txt_money, "");
                }

            }
        };

        // The layout manager and divider are set here together with the adapter, not in initView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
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
        initAdpater();
        // Runs after initAdpater because refresh immediately clears mAdapter's data.
        mPullToRefresh.autoRefresh();
    }
    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }
    @Override
    public int getContentLayout() {
        return R.layout.fragment_shanghai_bill_list;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }
    @Override
    public void initView(View view) {
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }

    @Override
    public void refresh() {
        // Clears and notifies so the old bills disappear before the first page arrives.
        // showBillList appends, so without this clear each refresh would repeat rows.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        // An empty flowId requests the first page.
        flowId="";
        mPresenter.getSuZhouBillList(flowId);
    }

    @Override
    public void loadMore() {
        // With an empty list the previous flowId is reused. For example, after a refresh that
        // returned nothing it stays "", which asks for the first page again.
        if (mAdapter.getData()!=null&&mAdapter.getData().size()>0){
            flowId =mAdapter.getData().get(mAdapter.getData().size()-1).assetsFlowId+"";
        }
        mPresenter.getSuZhouBillList(flowId);
    }

    @Override
    public void showBillList(List<SzBillDetail> details) {
        // Appends rather than replaces, relying on refresh having cleared the list first. The
        // empty list the presenter sends on failure adds nothing.
        mAdapter.addData(details);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void onError(String message) {
        // Existing rows are kept; only the spinners are released.
        showToast(message);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check skips banner handling when no banner is set.
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        //开始翻页
        if (convenientBanner != null) {
            // Resumes automatic page turning at a 3000 ms interval.
            convenientBanner.startTurning(3000);
        }
    }
}
