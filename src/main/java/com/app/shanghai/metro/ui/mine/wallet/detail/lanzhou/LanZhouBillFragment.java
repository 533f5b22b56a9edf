/*
 * Shows a paged list of trip bills in a pull-to-refresh RecyclerView, with pages fetched through
 * the injected LanZhouBillPresenter. initData builds the adapter and then starts an automatic
 * refresh. refresh and loadMore set pageNo and request a page. The presenter answers through
 * showWalletDetailData, which appends the rows, or through onError, which rolls the page back;
 * both stop the refresh indicators. Each row is built from the entry and exit records inside one
 * AccrossBean.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.lanzhou;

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
import com.app.shanghai.metro.output.AccrossBean;
import com.app.shanghai.metro.utils.BigDecimalUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class LanZhouBillFragment extends BaseFragment implements LanZhouBillContact.View, BaseRefreshListener
{

    private ConvenientBanner convenientBanner;

    @Inject
    public LanZhouBillPresenter          mPresenter;
    private BaseQuickAdapter<AccrossBean, BaseViewHolder> mAdapter;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView        mRecyclerView;

    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;
    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.llTop)
    public LinearLayout mLlTop;

    /**
     * Number of rows asked for in each page request.
     */
    private int pageSize = 20;
    /**
     * The last page requested, counted from 1. refresh resets it to 1, loadMore advances it, and
     * onError steps it back after a failed load-more.
     */
    private int pageNo = 1;
    private String cityCode = "";

    /**
     * Creates the fragment and stores the position in its arguments under the key "position".
     */
    public static LanZhouBillFragment newInstance(int position)
    {
        Bundle args = LogStrings.createIntBundle("position", position);
        LanZhouBillFragment mWalletTraDetailFragment = new LanZhouBillFragment();
        mWalletTraDetailFragment.setArguments(args);
        return mWalletTraDetailFragment;
    }

    @Override
    public int getContentLayout()
    {
        return R.layout.fragment_shanghai_bill_list;
    }

    @Override
    public void initInjector()
    {
        getComponent(DataServiceComponent.class).inject(this);
    }


    @Override
    public void refresh() {
        // Old rows are dropped before page 1 is requested, because showWalletDetailData appends
        // rather than replaces. Without the clear, every refresh would repeat the whole list.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        pageNo = 1;
        mPresenter.getOrderList(cityCode,pageSize,pageNo);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, so the presenter receives the next page number.
        // onError undoes this if the request fails.
        pageNo++;
        mPresenter.getOrderList(cityCode,pageSize,pageNo);
    }

    public String convertTime(String timeStr)
    {
        Date date = DateUtils.string2Date(timeStr,"yyyyMMddHHmmss");
        return DateUtils.date2yyyyMMddHHmmss(date);
    }

    @Override
    public void showWalletDetailData(List<AccrossBean> orderList) {
        // Appends the new page below the rows already shown. Both indicators are finished because
        // this one callback answers both a refresh and a load-more.
        mAdapter.addData(orderList);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void onError(String error) {
        showToast(error);
        // Rolls back the page that loadMore advanced, so the next load-more asks for the same page
        // again. For example, a failed request for page 3 leaves pageNo at 2. Page 1 is never
        // lowered.
        if (pageNo > 1)
        {
            pageNo--;
        }
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    public void initAdpater()
    {
        mAdapter = new BaseQuickAdapter<AccrossBean, BaseViewHolder>(R.layout.item_bill_view)
        {
            @Override
            public void convert(BaseViewHolder helper, AccrossBean item)
            {
                try
                {
                    // Every field is blanked first because view holders are reused. Otherwise a
                    // trip with no exit record would show the previous row's exit station and
                    // time.
                    helper.setText(R.id.txt_station_start, "").setText(R.id.txt_date, "").setText(R.id.txt_station_end, "").setText(R.id.txt_time, "").setText(R.id.txt_money, "");
                    // Records of type 1 or 3 fill the start station and date, and records of type
                    // 2 or 4 fill the end station and exit time. Other types are skipped. If two
                    // records fall in the same group, the later one overwrites the earlier.
                    for (AccrossBean.AcrossInfoListBean info : item.getAcrossInfoList())
                    {
                        //进站
                        if (info.getAcrossType() == 1 || info.getAcrossType() == 3)
                        {
                            helper.setText(R.id.txt_station_start, info.getStationName()).setText(R.id.txt_date, info.getAcrossTime());
                        } else if (info.getAcrossType() == 2 || info.getAcrossType() == 4)
                        {

                            helper.setText(R.id.txt_station_end, info.getStationName()).setText(R.id.txt_time, getString(R.string.outStation) + "  " + info.getAcrossTime());
                        }
                    }
                    // The amount is divided by 100 and shown as negative with two decimals. For
                    // example, 350 becomes "-3.50" followed by the yuan string.
                    helper.setText(R.id.txt_money, String.format("-%.2f", BigDecimalUtils.divide(Double.valueOf(item.getAmount()), 100)) + getString(R.string.yuan));
                }catch (Exception e){

                }


            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDivider(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {

            }
        });
    }

    @Override
    public void initData()
    {
        initAdpater();
        // The adapter is built before this call because refresh() clears mAdapter's data.
        mPullToRefresh.autoRefresh();
    }


    @Override
    public void getBundle(Bundle bundle)
    {

    }

    @Override
    public void initView(View view)
    {
        mPullToRefresh.setCanRefresh(true);
        // Pull-down and pull-up gestures reach this fragment's refresh and loadMore through
        // BaseRefreshListener.
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (convenientBanner != null)
        {
            convenientBanner.startTurning(3000);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (convenientBanner != null)
        {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public BasePresenter setPresenter()
    {
        // Links the injected presenter to this view so its results reach showWalletDetailData and
        // onError. mPresenter must already be injected when this runs.
        mPresenter.attachView(this);
        return mPresenter;
    }

}
