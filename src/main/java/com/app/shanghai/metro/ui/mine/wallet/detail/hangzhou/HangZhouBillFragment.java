/*
 * Shows Hangzhou trip bills in a pull-to-refresh RecyclerView, paged by page number. refresh
 * clears the rows and asks the presenter for page 1, and loadMore raises pageNo and asks for the
 * next page of 20. The presenter answers through showWalletDetailData, which appends rows, or
 * through onError, which steps pageNo back. Both answers stop the refresh and load-more
 * animations. Each row is built from the bean's list of across records, plus an amount in
 * hundredths that is shown as yuan.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.hangzhou;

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

public class HangZhouBillFragment extends BaseFragment implements HangZhouBillContact.View, BaseRefreshListener {

    @BindView(R.id.llTop)
    public LinearLayout mLlTop;
    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @Inject
    public HangZhouBillPresenter mPresenter;
    private BaseQuickAdapter<AccrossBean, BaseViewHolder> mAdapter;
    /**
     * The page index starts at 1. loadMore raises it before the request, and onError lowers it
     * again so a failed page is asked for again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private ConvenientBanner convenientBanner;

    /**
     * The type is stored under the "position" argument; getBundle in this class does not read it.
     */
    public static HangZhouBillFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", type);
        HangZhouBillFragment fragment = new HangZhouBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getContentLayout() {
        return  R.layout.fragment_shanghai_bill_list;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }

    @Override
    public void initData() {
        // The adapter must exist before the refresh starts, because refresh() clears mAdapter's
        // data.
        initAdpater();
        mPullToRefresh.autoRefresh();
    }

    /**
     * Parses a yyyyMMddHHmmss string into a Date and formats it again through
     * DateUtils.date2yyyyMMddHHmmss.
     */
    public String convertTime(String time) {
        return DateUtils.date2yyyyMMddHHmmss(DateUtils.string2Date(time, "yyyyMMddHHmmss"));
    }

    public void initAdpater() {
        mAdapter = new BaseQuickAdapter<AccrossBean, BaseViewHolder>(R.layout.item_bill_view) {

            @Override
            public void convert(BaseViewHolder helper, AccrossBean item) {
                // Rows are recycled, so all five fields are blanked first. Otherwise a bill
                // without an exit record would show the previous row's exit station and time.
                helper.setText(R.id.txt_station_start, "")
                        .setText(R.id.txt_date, "")
                        .setText(R.id.txt_station_end, "")
                        .setText(R.id.txt_time, "")
                        .setText(R.id.txt_money, "");
                try {
                    // Across types 1 and 3 fill the start station and date, and types 2 and 4 fill
                    // the end station and the time with the outStation label. Other types are
                    // ignored. When several records share a group, the last one wins.
                    for (AccrossBean.AcrossInfoListBean acrossInfoListBean:item.getAcrossInfoList()){

                        if (acrossInfoListBean.getAcrossType()==1||acrossInfoListBean.getAcrossType()==3){
                            helper.setText(R.id.txt_station_start, acrossInfoListBean.getStationName())
                                    .setText(R.id.txt_date, acrossInfoListBean.getAcrossTime())
                                    ;
                        }else if (acrossInfoListBean.getAcrossType()==2 ||acrossInfoListBean.getAcrossType()==4 ){
                            helper.setText(R.id.txt_station_end, acrossInfoListBean.getStationName())
                                    .setText(R.id.txt_time, getString(R.string.outStation) + "  "+acrossInfoListBean.getAcrossTime())
                            ;
                        }
                    }
                    // The amount is divided by 100 and shown with two decimals and a minus sign,
                    // so "1250" becomes "-12.50" plus the yuan label. A non-numeric amount or a
                    // null list throws, and the catch leaves the rest of the row blank.
                    helper.setText(R.id.txt_money, "-"+String.format("%.2f", BigDecimalUtils.divide(Double.valueOf(item.getAmount()), 100)) + getString(R.string.yuan))
                    ;
                }catch (Exception e){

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
    public void onError(String message) {
        showToast(message);
        // Only pages above 1 are stepped back. For example, a loadMore moves pageNo from 2 to 3;
        // if it fails, pageNo returns to 2 and the next loadMore asks for 3 again. A failed
        // refresh stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }


    @Override
    public void refresh() {
        // Rows are cleared and the list redrawn before the request, because showWalletDetailData
        // only appends; without the clear a refresh would duplicate rows.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        pageNo = 1;
        mPresenter.getOrderList(pageSize, pageNo);
    }

    @Override
    public void loadMore() {
        pageNo++;
        mPresenter.getOrderList(pageSize, pageNo);
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this fragment as the presenter's view, so the presenter's results come back to
        // showWalletDetailData and onError.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-turning, every 3000 ms, runs only while the fragment is resumed and a banner
        // is set.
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
    public void showWalletDetailData(List<AccrossBean> accrossBeans) {
        // Appends the page to the existing rows and ends both pull states, whether this was a
        // refresh or a load-more.
        mAdapter.addData(accrossBeans);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }
}
