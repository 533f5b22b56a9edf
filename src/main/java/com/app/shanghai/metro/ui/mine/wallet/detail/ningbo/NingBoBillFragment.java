/*
 * Lists trip bills page by page in a pull-to-refresh RecyclerView, with each page requested
 * through the injected NingBoBillPresenter using only the page size and number. initData creates
 * the adapter and then triggers an automatic refresh. refresh restarts from page 1 with an empty
 * list, and loadMore moves to the next page. showWalletDetailData appends the rows it receives,
 * and onError steps the page back; both stop the indicators. Each row combines the entry and exit
 * records of one AccrossBean.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.ningbo;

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

public class NingBoBillFragment extends BaseFragment implements NingBoBillContact.View, BaseRefreshListener
{

    private ConvenientBanner convenientBanner;

    @Inject
    public NingBoBillPresenter          mPresenter;
    private BaseQuickAdapter<AccrossBean, BaseViewHolder> mAdapter;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView        mRecyclerView;

    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;
    @BindView(R.id.tvHeadName)
    public TextView  mTvHeadName;
    @BindView(R.id.llTop)
    public LinearLayout mLlTop;

    /**
     * Rows requested per page; sent unchanged with every request.
     */
    private int pageSize = 20;
    /**
     * The last page requested, counted from 1. It is reset by refresh, advanced by loadMore, and
     * stepped back by onError.
     */
    private int pageNo = 1;

    /**
     * Builds the fragment with the position placed in its arguments under the key "position".
     */
    public static NingBoBillFragment newInstance(int position)
    {
        Bundle args = LogStrings.createIntBundle("position", position);
        NingBoBillFragment mWalletTraDetailFragment = new NingBoBillFragment();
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
    public void refresh()
    {
        // The page resets and the list empties before page 1 is requested. Responses are appended,
        // so old rows would otherwise stay above the new ones.
        pageNo = 1;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.getOrderList(pageSize, pageNo);
    }

    @Override
    public void loadMore() {
        // The page is advanced first so the request asks for the following page. A failure
        // reverses it in onError.
        pageNo++;
        mPresenter.getOrderList(pageSize, pageNo);
    }

    public String convertTime(String timeStr)
    {
        Date date = DateUtils.string2Date(timeStr,"yyyyMMddHHmmss");
        return DateUtils.date2yyyyMMddHHmmss(date);
    }

    @Override
    public void showWalletDetailData(List<AccrossBean> orderList) {
        // Adds the page after the existing rows, then stops both indicators, since either gesture
        // may have caused the request.
        mAdapter.addData(orderList);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void onError(String error) {
        showToast(error);
        // Takes back the increment from loadMore so a retry asks for the same page. For example,
        // if page 2 fails, pageNo returns to 1 and the next load-more asks for page 2 again. It
        // never drops below 1.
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
                // Clears all five fields before filling them, because recycled holders keep the
                // previous row's text. A trip missing an exit record would otherwise show stale
                // exit data.
                helper.setText(R.id.txt_station_start, "").setText(R.id.txt_date, "").setText(R.id.txt_station_end, "").setText(R.id.txt_time, "").setText(R.id.txt_money, "");
                try
                {
                    // Types 1 and 3 write the start station and date, and types 2 and 4 write the
                    // end station and exit time. Anything else is ignored. When several records
                    // map to the same fields, the last one wins.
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
                    // The amount is divided by 100 and formatted as a negative two-decimal value
                    // followed by the yuan string. For example, 1200 gives "-12.00".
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
        // initAdpater runs first because refresh() uses mAdapter to clear the old rows.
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
        // This fragment receives both gestures as refresh and loadMore calls.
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
        // Attaches this view to the injected presenter so its results come back here. Injection
        // must have happened before this call.
        mPresenter.attachView(this);
        return mPresenter;
    }
}
