/*
 * Shows a paged, pull-to-refresh list of Guangzhou trip records. initView makes this class the
 * pull layout's refresh listener, and initData builds the adapter and then starts an automatic
 * refresh. refresh() resets paging and asks the presenter's initSdk for page 1, and loadMore asks
 * for the next page. Results come back through showBillList, which appends rows, or through
 * onError, which undoes a failed load-more page; both stop the pull layout's spinners. The page
 * counter and the loadingMore flag are set before each request and read by these callbacks, which
 * keeps the page number in step with what was actually loaded.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail.guangzhou;

import app.metro.tracking.util.LogStrings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.app.shanghai.metro.output.GuangZhouBillBean;
import com.app.shanghai.metro.utils.StringUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Description:广州乘车记录
 *
 */

public class GuangZhouBillFragment extends BaseFragment implements GuangZhouBillContract.View, BaseRefreshListener {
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
    @BindView(R.id.scrollNoticeView)
    public ScrollTextView scrollNoticeView;
    @BindView(R.id.layEmpty)
    public LinearLayout layEmpty;

    private BaseQuickAdapter<GuangZhouBillBean, BaseViewHolder> mAdapter;
    @Inject
    public GuangZhouBillPresenter mPresenter;
    private ConvenientBanner convenientBanner;
    private String flowId;
    /**
     * Page number of the last page requested, starting at 1. refresh sets it to 1, loadMore adds
     * 1, and onError subtracts 1 again when the failed request was a load-more.
     */
    private int page = 1;
    /**
     * True from loadMore until the answer arrives; onError uses it to tell whether it has to roll
     * back the page increment.
     */
    private boolean loadingMore;

    /**
     * The position goes into the arguments under the "position" key. getBundle does nothing with
     * the bundle it receives, so the position has no effect on what this fragment shows.
     */
    public static GuangZhouBillFragment newInstance(int position) {
        Bundle bundle = LogStrings.createIntBundle("position", position);
        GuangZhouBillFragment fragment = new GuangZhouBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shanghai_bill_list;
    }

    @Override
    public void initData() {
        initAdpater();
        // The adapter is built first because refresh() and showBillList both work on mAdapter.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is handed back, so presenter callbacks that
        // check mView can reach this fragment.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter, which setPresenter dereferences.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        scrollNoticeView.setVisibility(View.VISIBLE);
        mPullToRefresh.setCanRefresh(true);
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }

    @OnClick({R.id.tvBack, R.id.scrollNoticeView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                mActivity.finish();
                break;
            case R.id.scrollNoticeView:
                // The notice opens the trips whose fare is still to be paid.
                NavigateManager.startGuangZhouDanBianAct(mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into the given pattern. Null or empty input returns
     * "" without parsing. When the adapter calls this, any exception it throws is caught by the
     * row's try block.
     */
    public String convertTime(String time, String type) {
        if (StringUtils.isEmpty(time)) {
            return "";
        } else {
            Date date = DateUtils.string2Date(time, "yyyy-MM-dd HH:mm:ss");
            return DateUtils.date2String(date.getTime(), type);
        }
    }

    /**
     * Asks the presenter for the invoice link; the result arrives later in showUrl.
     */
    public void getFaPiao() {
        mPresenter.getFaPiaoUrl();
    }

    public void initAdpater() {
        mAdapter = new BaseQuickAdapter<GuangZhouBillBean, BaseViewHolder>(R.layout.item_wallet_record_content) {
            @Override
            public void convert(BaseViewHolder helper, GuangZhouBillBean item) {
                // Any exception while binding a row is swallowed, so a row that fails stays
                // blank instead of crashing the list.
                helper.setText(R.id.tvOrderTitle, "").setText(R.id.tvBusiDay, "").setText(R.id.tvOrderStatus, "").setText(R.id.tvPayAmount, "");
                try {
                    // The title is the begin station, "-", the end station, a space, the exit time
                    // as "MM-dd HH:mm" and the exit suffix. A missing station shows "(--)", so an
                    // empty begin station and an end station "B" start the title with "(--)-B ".
                    helper.setText(R.id.tvOrderTitle, (!StringUtils.isEmpty(item.begin_station) ? item.begin_station : "(--)") +
                            "-" + (!StringUtils.isEmpty(item.end_station) ? item.end_station : "(--)") + " " + convertTime(!StringUtils.isEmpty(item.end_time) ? item.end_time : "", "MM-dd HH:mm") + "出站")
                            .setText(R.id.tvBusiDay, convertTime(!StringUtils.isEmpty(item.paytime) ? item.paytime : "", "yyyy-MM-dd HH:mm"))
                            .setText(R.id.tvOrderStatus, item.paydetail)
                            .setText(R.id.tvPayAmount, "¥" + item.tal_fee);
                    helper.setTextColor(R.id.tvPayAmount, getResources().getColor(R.color.bg_red));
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
    public void onResume() {
        super.onResume();
        // The banner turns automatically only while the fragment is resumed and a banner is set;
        // onPause stops it.
        if (convenientBanner != null) {
            convenientBanner.startTurning(3000);
        }

    }

    @Override
    public void showBillList(List<GuangZhouBillBean> list) {
        // Rows are added, not replaced, so refresh() has to clear the adapter first. Both spinners
        // are stopped because this one callback answers both refresh and load-more requests.
        loadingMore = false;
        mAdapter.addData(list);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void showUrl(String url) {
        NavigateManager.startH5PageAct(mActivity, "", url);
    }


    @Override
    public void onError(String msg) {
        showToast(msg);
        // Only a failed load-more is rolled back, so the next load-more asks for the same page
        // again. For example, if page 3 fails, page goes back to 2 and the next loadMore requests
        // page 3.
        if (loadingMore) {
            page = page - 1;
            loadingMore = false;
        }
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void refresh() {
        // The old rows are cleared before the request because showBillList appends. loadingMore is
        // reset so that an error on this request does not change page.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        loadingMore = false;
        page = 1;
        mPresenter.initSdk(page);
    }

    @Override
    public void loadMore() {
        // The page is raised before the request and lowered again by onError if the request fails.
        page = page + 1;
        loadingMore = true;
        mPresenter.initSdk(page);
    }
}
