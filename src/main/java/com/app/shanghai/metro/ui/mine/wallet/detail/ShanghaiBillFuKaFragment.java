/*
 * Shows the list of FamilyUserAssetsFlowModel records, and follows the same flow as
 * ShanghaiBillFragment. initData builds the adapter, requests banner ads and starts a refresh.
 * refresh and loadMore call getFamilyList with an empty cursor or the last record's cursor, and
 * results come back through showWalletDetailDataFamily, which replaces the adapter data and closes
 * both indicators. Record rows convert payDate from a number into a date string, show tradeState
 * as the status and recognise fewer order types than ShanghaiBillFragment.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import abc.banner.BillFuKaBannerClickListener;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.app.shanghai.library.widget.NetworkImageViewHolder;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.BannerAd;
import com.app.shanghai.metro.output.FamilyUserAssetsFlowModel;
import com.app.shanghai.metro.output.UserAssetsFlowModel;
import com.app.shanghai.metro.ui.ridingrecord.BaseHeaderAdapter;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as both the presenter's view and the pull-to-refresh listener, and takes its records from
 * the family-list callback.
 */
public class ShanghaiBillFuKaFragment extends BaseFragment implements MyWalletDetailContact.View, BaseRefreshListener {


    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.llTop)
    public LinearLayout mLlTop;
    /**
     * Filled by initInjector and attached in setPresenter.
     */
    @Inject
    public MyWalletDetailPresenter mPresenter;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;

    /**
     * View type 1 rows are month headers and view type 2 rows are family flow records.
     */
    private BaseHeaderAdapter<PinnedHeaderEntity<FamilyUserAssetsFlowModel>> mAdapter;
    /**
     * Null until showIvAdvert runs; onPause and onResume check for that.
     */
    private ConvenientBanner convenientBanner;
    /**
     * Cursor for getFamilyList: empty on refresh, otherwise the last entry's assetsFlowId.
     */
    private String flowId; //流水号
    private int pageSize = 20;
    private List<PinnedHeaderEntity<FamilyUserAssetsFlowModel>> userAssetsFlowModels;

    public static ShanghaiBillFuKaFragment newInstance(int postion) {
        Bundle args = new Bundle();
        args.putInt("position", postion);
        ShanghaiBillFuKaFragment f = new ShanghaiBillFuKaFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initData() {
        // Built first because the banner callback and the list callback both write into mAdapter.
        initAdpater();
        mPresenter.getTopBanner();
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shanghai_bill_list;
    }

    @Override
    public void initView(View view) {
        mPullToRefresh.setRefreshListener(this);
        mPullToRefresh.setCanLoadMore(true);
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches before handing the presenter back so its callbacks reach this fragment.
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * 初始化适配器
     */
    public void initAdpater() {
        userAssetsFlowModels = new ArrayList<>();
        mAdapter = new BaseHeaderAdapter<PinnedHeaderEntity<FamilyUserAssetsFlowModel>>(userAssetsFlowModels) {
            @Override
            public void addItemTypes() {
                addItemType(1, R.layout.item_riding_record_head);
                addItemType(2, R.layout.item_wallet_record_content);
            }

            @Override
            public void convert(BaseViewHolder helper, PinnedHeaderEntity<FamilyUserAssetsFlowModel> item) {
                switch (helper.getItemViewType()) {
                    case 1:
                        helper.setText(R.id.tvMonth, item.getPinnedHeaderName());
                        break;
                    case 2:
                        // payDate goes through Long.valueOf and then DateUtils with the pattern
                        // "yyyy-MM-dd HH:mm:ss", so it must hold a value that Long.valueOf
                        // accepts.
                        helper.setText(R.id.tvOrderTitle, setReturnTextTitle(item.getData())).
                                setText(R.id.tvBusiDay, DateUtils.date2String(Long.valueOf(item.getData().payDate), "yyyy-MM-dd HH:mm:ss"))
                                .setText(R.id.tvOrderStatus, item.getData().tradeState)
                                .setText(R.id.tvPayAmount, setReturnText(item.getData()));
                        // Every branch sets both the icon and tvBillType visibility because rows
                        // are recycled and would otherwise keep an earlier item's state.
                        if (TextUtils.equals("BALA_RECHAR", item.getData().orderType)) {
                            helper.setImageResource(R.id.ivType, R.drawable.ic_recharge);
                            helper.setVisible(R.id.tvBillType, false);
                        } else if (TextUtils.equals("PLED_RECHAR", item.getData().orderType)) {
                            helper.setImageResource(R.id.ivType, R.drawable.ic_recharge);
                            helper.setVisible(R.id.tvBillType, false);
                        } else if (TextUtils.equals("TICK_CHAR", item.getData().orderType)) {
                            helper.setImageResource(R.id.ivType, R.drawable.ic_bus_blue);
                            helper.setVisible(R.id.tvBillType, true);
                            // Only TICK_CHAR shows the bill-type label, filled with orderTitle
                            // alone and with no family-ticket or special-ticket variants.
                            helper.setText(R.id.tvBillType, item.getData().orderTitle);
                        } else {
                            // All other types get the refund icon and no label, including any
                            // special-ticket purchase code.
                            helper.setImageResource(R.id.ivType, R.drawable.ic_refund);
                            helper.setVisible(R.id.tvBillType, false);
                        }
                        break;
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Pins view type 1 so the month header stays on top while scrolling.
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        mRecyclerView.setAdapter(mAdapter);
        //点击进入详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the bill detail screen with the family record of the clicked entry.
                PinnedHeaderEntity<FamilyUserAssetsFlowModel> modelPinnedHeaderEntity = (PinnedHeaderEntity<FamilyUserAssetsFlowModel>) adapter.getData().get(position);
                NavigateManager.startBillDetailAct(mActivity, modelPinnedHeaderEntity.getData());
            }
        });
    }

    //轮播广告
    @Override
    public void showIvAdvert(List<BannerAd> bannerAds) {
        convenientBanner = new ConvenientBanner(mActivity);
        // Same sizing as ShanghaiBillFragment: width / 4.01 truncated, so a 1080 px wide screen
        // gives a banner 269 px tall.
        convenientBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(mActivity) / 4.01)));
        List<String> strings = new ArrayList<>();
        for (BannerAd bannerAd : bannerAds) {
            strings.add(bannerAd.imageUrl);
        }
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageViewHolder>() {
                    @Override
                    public NetworkImageViewHolder createHolder() {
                        return new NetworkImageViewHolder();
                    }
                }, strings)
                .setPageIndicator(new int[]{R.drawable.banner_normal, R.drawable.banner_position})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new BillFuKaBannerClickListener(this, bannerAds))
                .setCanLoop(strings.size() > 1);
        // The banner is added as a header only if there is at least one image, but the field keeps
        // it either way, so pause and resume still act on it.
        if (strings.size() > 0) {
            mAdapter.addHeaderView(convenientBanner);
            convenientBanner.startTurning(3000);
        }
    }

    @Override
    public void loadMore() {
        // Non-empty check. On an empty list only the load-more indicator is closed, and no request
        // is sent.
        if (mAdapter.getData().size() - 1 > -1) {
            flowId = mAdapter.getData().get(mAdapter.getData().size() - 1).getData().assetsFlowId;
            // Sends the last entry's assetsFlowId as the cursor with false, where refresh() passes
            // true; no page size is passed here.
            mPresenter.getFamilyList(flowId, false);
        } else {
            mPullToRefresh.finishLoadMore();
        }
    }

    @Override
    public void refresh() {
        flowId = "";
        // An empty cursor with true reloads the list from its start.
        mPresenter.getFamilyList("", true);
    }

    @Override
    public void showWalletDetailDataFamily(List<PinnedHeaderEntity<FamilyUserAssetsFlowModel>> userAssetsFlowModels) {
        // Replaces the whole adapter list with the given one; pages are not appended here.
        mAdapter.setNewData(userAssetsFlowModels);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void showWalletDetailData(List<PinnedHeaderEntity<UserAssetsFlowModel>> userAssetsFlowModels) {

    }

    @Override
    public void onError(String message) {
        // Closing both indicators keeps a failed request from leaving a spinner running.
        showToast(message);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    /**
     * Title priority: a non-empty orderDet wins, then TICKET_CHARGE gives orderTitle and
     * ORDER_REVERSE gives the Rechargefailure string, and otherwise orderTitle is used. Unlike
     * ShanghaiBillFragment, there is no specialTicketType branch.
     */
    public String setReturnTextTitle(FamilyUserAssetsFlowModel userAssetsFlowModel) {
        if (!TextUtils.isEmpty(userAssetsFlowModel.orderDet)) {
            return userAssetsFlowModel.orderDet;
        } else if (TextUtils.equals("TICKET_CHARGE", userAssetsFlowModel.orderType)) {
            return userAssetsFlowModel.orderTitle;
        } else if (TextUtils.equals("ORDER_REVERSE", userAssetsFlowModel.orderType)) {
            return getString(R.string.Rechargefailure);
        } else {
            return userAssetsFlowModel.orderTitle;
        }
    }

    public String setReturnText(FamilyUserAssetsFlowModel userAssetsFlowModel) {
        // The amount is formatted with two decimals. For example, a TICK_CHAR amount of 3 shows
        // as "-3.00". A null payAmount throws here.
        double payAmount = Double.valueOf(userAssetsFlowModel.payAmount.doubleValue());
        // BALA_RECHAR and PLED_RECHAR get "+", and TICK_CHAR, BALA_REFUND and PLED_REFUND get "-".
        // OTHER_REFUND and every other type get no sign, and that includes the special-ticket
        // purchase codes. Formatting uses the default locale.
        if (TextUtils.equals("BALA_RECHAR", userAssetsFlowModel.orderType)) {
            return String.format("+%.2f", Double.valueOf(payAmount));
        } else if (TextUtils.equals("PLED_RECHAR", userAssetsFlowModel.orderType)) {
            return String.format("+%.2f", Double.valueOf(payAmount));
        } else if (TextUtils.equals("TICK_CHAR", userAssetsFlowModel.orderType)) {
            return String.format("-%.2f", Double.valueOf(payAmount));
        } else if (TextUtils.equals("BALA_REFUND", userAssetsFlowModel.orderType)) {
            return String.format("-%.2f", Double.valueOf(payAmount));
        } else if (TextUtils.equals("PLED_REFUND", userAssetsFlowModel.orderType)) {
            return String.format("-%.2f", Double.valueOf(payAmount));
        } else if (TextUtils.equals("OTHER_REFUND", userAssetsFlowModel.orderType)) {
            return String.format("%.2f", Double.valueOf(payAmount));
        } else {
            return String.format("%.2f", Double.valueOf(payAmount));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner != null) {
            // Stops autoplay while the fragment is paused.
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (convenientBanner != null) {
            // Restarts the 3000 ms autoplay when the fragment returns.
            convenientBanner.startTurning(3000);
        }
    }
}
