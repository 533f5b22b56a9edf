/*
 * Shows a paged list of wallet flow records in a pull-to-refresh RecyclerView, where month header
 * rows sit between record rows and an optional ad carousel is added above them as an adapter
 * header. initData builds the adapter, asks MyWalletDetailPresenter for banner ads and starts a
 * refresh. refresh and loadMore call initWalletDetailInfo with an empty cursor or the last
 * record's cursor. The presenter answers through showWalletDetailData, showIvAdvert or onError,
 * and the list and error paths close both the refresh and load-more indicators. Row text comes
 * from setReturnTextTitle and setReturnText, and per-order-type branches in convert pick the icon
 * and the extra bill-type label.
 */
package com.app.shanghai.metro.ui.mine.wallet.detail;

import abc.banner.BillBannerClickListener;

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
import com.app.shanghai.metro.utils.StringUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as both the presenter's view and the pull-to-refresh listener, so presenter results and
 * swipe gestures both land on this one instance.
 */
public class ShanghaiBillFragment extends BaseFragment implements MyWalletDetailContact.View, BaseRefreshListener {


    @BindView(R.id.tvHeadName)
    public TextView mTvHeadName;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.llTop)
    public LinearLayout mLlTop;
    /**
     * Filled by initInjector and null until that has run.
     */
    @Inject
    public MyWalletDetailPresenter mPresenter;
    @BindView(R.id.pullToRefresh)
    public PullToRefreshLayout mPullToRefresh;
    @BindView(R.id.imageLogo)
    public ImageView mImageLogo;

    /**
     * Holds header rows (view type 1, showing the pinned header name) and record rows (view type
     * 2) in one list of PinnedHeaderEntity values.
     */
    private BaseHeaderAdapter<PinnedHeaderEntity<UserAssetsFlowModel>> mAdapter;
    /**
     * Created only by showIvAdvert, so it stays null until ads arrive; onPause and onResume check
     * for that.
     */
    private ConvenientBanner convenientBanner;
    /**
     * Paging cursor: empty on refresh, otherwise the assetsFlowId of the last loaded entry.
     */
    private String flowId; //流水号
    /**
     * Passed as the page size on every initWalletDetailInfo call.
     */
    private int pageSize = 20;
    private List<PinnedHeaderEntity<UserAssetsFlowModel>> userAssetsFlowModels;

    public static ShanghaiBillFragment newInstance(int postion) {
        Bundle args = new Bundle();
        args.putInt("position", postion);
        ShanghaiBillFragment f = new ShanghaiBillFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initData() {
        // The adapter must exist before the banner and list requests, because showIvAdvert and
        // showWalletDetailData both write into mAdapter.
        initAdpater();
        mPresenter.getTopBanner();
        // Starts the first load through the pull-to-refresh layout rather than by calling the
        // presenter directly.
        mPullToRefresh.autoRefresh();
    }

    @Override
    public void initInjector() {
        // Fills mPresenter, which setPresenter and initData dereference, so this must run before
        // them.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shanghai_bill_list;
    }

    @Override
    public void initView(View view) {
        mPullToRefresh.setRefreshListener(this);
        // Enables the load-more gesture, the path that leads to loadMore().
        mPullToRefresh.setCanLoadMore(true);
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches before returning so the presenter's callbacks (showIvAdvert,
        // showWalletDetailData, onError) have a view to reach.
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * 初始化适配器
     */
    public void initAdpater() {
        // Starts empty; rows appear only once showWalletDetailData hands a list to setNewData.
        userAssetsFlowModels = new ArrayList<>();
        mAdapter = new BaseHeaderAdapter<PinnedHeaderEntity<UserAssetsFlowModel>>(userAssetsFlowModels) {
            @Override
            public void addItemTypes() {
                addItemType(1, R.layout.item_riding_record_head);
                addItemType(2, R.layout.item_wallet_record_content);
            }

            @Override
            public void convert(BaseViewHolder helper, PinnedHeaderEntity<UserAssetsFlowModel> item) {
                // The view type selects the layout registered in addItemTypes: type 1 fills only
                // the month name, and type 2 fills a full record row.
                switch (helper.getItemViewType()) {
                    case 1:
                        helper.setText(R.id.tvMonth, item.getPinnedHeaderName());
                        break;
                    case 2:
                        // The title set here is only the default; the three special-ticket
                        // branches below overwrite tvOrderTitle with their own format.
                        helper.setText(R.id.tvOrderTitle, setReturnTextTitle(item.getData())).
                                setText(R.id.tvBusiDay, item.getData().payDate)
                                .setText(R.id.tvOrderStatus, item.getData().orderStatus)
                                .setText(R.id.tvPayAmount, setReturnText(item.getData()));
                        // Every branch sets both the icon and tvBillType visibility because row
                        // views are recycled, so a value left from an earlier item would otherwise
                        // stay on screen.
                        if (TextUtils.equals("BALA_RECHAR", item.getData().orderType)) {
                            helper.setImageResource(R.id.ivType, R.drawable.ic_recharge);
                            helper.setVisible(R.id.tvBillType, false);
                        } else if (TextUtils.equals("PLED_RECHAR", item.getData().orderType)) {
                            helper.setImageResource(R.id.ivType, R.drawable.ic_recharge);
                            helper.setVisible(R.id.tvBillType, false);
                        } else if (StringUtils.equals("SPE_TIC_BUY_01", item.getData().orderType)) {
                            helper.setVisible(R.id.tvBillType, false);
                            // Example: orderTitle "Pass", specialTicketType "A" and an empty
                            // accountToken give "Pass (A) " with a trailing space; a non-empty
                            // token is appended after that space.
                            helper.setText(R.id.tvOrderTitle, item.getData().orderTitle + " (" + item.getData().specialTicketType + ") " + (!TextUtils.isEmpty(item.getData().accountToken) ? item.getData().accountToken : ""));
                            helper.setImageResource(R.id.ivType, R.drawable.ic_one_day_buy);
                        } else if (StringUtils.equals("SPE_TIC_BUY_03", item.getData().orderType)) {
                            helper.setVisible(R.id.tvBillType, false);
                            helper.setText(R.id.tvOrderTitle, item.getData().orderTitle + " (" + item.getData().specialTicketType + ") " + (!TextUtils.isEmpty(item.getData().accountToken) ? item.getData().accountToken : ""));
                            helper.setImageResource(R.id.ivType, R.drawable.ic_three_day_buy);
                        } else if (StringUtils.equals("SPE_TICK_CHAR", item.getData().orderType)) {
                            helper.setVisible(R.id.tvBillType, false);
                            helper.setText(R.id.tvOrderTitle, item.getData().orderTitle + " (" + item.getData().specialTicketType + ") " + (!TextUtils.isEmpty(item.getData().accountToken) ? item.getData().accountToken : ""));
                            helper.setImageResource(R.id.ivType, R.drawable.ic_bus_blue);
                        } else if (TextUtils.equals("TICK_CHAR", item.getData().orderType)) {
                            helper.setImageResource(R.id.ivType, R.drawable.ic_bus_blue);
                            helper.setVisible(R.id.tvBillType, true);
                            //如果是亲子票，显示主卡或其他卡
                            if (item.getData().isFamilyTicket == 1) {
                                if (item.getData().index == 0) {//主卡
                                    helper.setText(R.id.tvBillType, item.getData().orderTitle
                                            + "-" + getString(R.string.peervote) + " " + getString(R.string.mainCard));
                                } else {//其他卡
                                    helper.setText(R.id.tvBillType, item.getData().orderTitle
                                            + "-" + getString(R.string.peervote) + " " + String.format(getString(R.string.otherCard), item.getData().index + ""));
                                }
                            } else {
                                // For a ticket that is not a family ticket, a non-empty
                                // specialTicketType gives "title-type(token)". accountToken is
                                // concatenated as it is, so a null token prints as "null".
                                if (!TextUtils.isEmpty(item.getData().specialTicketType)) {
                                    helper.setText(R.id.tvBillType, item.getData().orderTitle + "-" + item.getData().specialTicketType + "(" + item.getData().accountToken + ")");
                                } else {
                                    helper.setText(R.id.tvBillType, item.getData().orderTitle);
                                }
                            }
                        } else {
                            // Any other order type lands here, including SPEC_TICK_BUY and the
                            // refund types, and shows the refund icon with no bill-type label.
                            helper.setImageResource(R.id.ivType, R.drawable.ic_refund);
                            helper.setVisible(R.id.tvBillType, false);
                        }
                        break;
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Pins rows of view type 1, so the current month header stays at the top while scrolling.
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        mRecyclerView.setAdapter(mAdapter);
        //点击进入详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the entity at the clicked position and passes its record to the bill
                // detail screen.
                PinnedHeaderEntity<UserAssetsFlowModel> modelPinnedHeaderEntity = (PinnedHeaderEntity<UserAssetsFlowModel>) adapter.getData().get(position);
                NavigateManager.startBillDetailAct(mActivity, modelPinnedHeaderEntity.getData());
            }
        });
    }

    //轮播广告
    @Override
    public void showIvAdvert(List<BannerAd> bannerAds) {
        convenientBanner = new ConvenientBanner(mActivity);
        // The height is the screen width divided by 4.01 and truncated to an int: a 1080-px-wide
        // screen gives 1080 / 4.01 ≈ 269.3, so 269 px.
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
                .setOnItemClickListener(new BillBannerClickListener(this, bannerAds))
                .setCanLoop(strings.size() > 1);
        // With no images the banner is not added to the list, yet the field still refers to it, so
        // onPause and onResume still stop and start it.
        if (strings.size() > 0) {
            mAdapter.addHeaderView(convenientBanner);
            // Pages advance every 3000 ms; onPause stops this and onResume restarts it.
            convenientBanner.startTurning(3000);
        }
    }

    @Override
    public void loadMore() {
        // size - 1 > -1 just means the list is non-empty. With no entries there is no cursor, so
        // both indicators are closed and no request is sent.
        if (mAdapter.getData().size() - 1 > -1) {
            // The last entry's assetsFlowId becomes the cursor, and the request passes false where
            // refresh() passes true.
            flowId = mAdapter.getData().get(mAdapter.getData().size() - 1).getData().assetsFlowId;
            mPresenter.initWalletDetailInfo(flowId, pageSize, null, false);
        } else {
            mPullToRefresh.finishLoadMore();
            mPullToRefresh.finishRefresh();
        }
    }

    @Override
    public void refresh() {
        // Clearing the cursor and passing true asks for the list from its start.
        flowId = "";
        mPresenter.initWalletDetailInfo("", pageSize, null, true);
    }

    @Override
    public void showWalletDetailData(List<PinnedHeaderEntity<UserAssetsFlowModel>> userAssetsFlowModels) {
        // The given list replaces everything in the adapter. Nothing here appends, so this list is
        // exactly what the screen shows after both refresh and load-more.
        mAdapter.setNewData(userAssetsFlowModels);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    @Override
    public void showWalletDetailDataFamily(List<PinnedHeaderEntity<FamilyUserAssetsFlowModel>> userAssetsFlowModels) {

    }


    @Override
    public void onError(String message) {
        // Both indicators are closed so that a failed request does not leave a spinner running.
        showToast(message);
        mPullToRefresh.finishLoadMore();
        mPullToRefresh.finishRefresh();
    }

    /**
     * Picks the row title in priority order. A non-empty orderDesc wins over every type rule, then
     * TICKET_CHARGE gives orderTitle and ORDER_REVERSE gives the Rechargefailure string. After
     * that, a non-empty specialTicketType gives "orderTitle(type)", and anything else gives
     * orderTitle alone. Example: an empty orderDesc, another type and specialTicketType "B" give
     * "Title(B)".
     */
    public String setReturnTextTitle(UserAssetsFlowModel userAssetsFlowModel) {
        if (!TextUtils.isEmpty(userAssetsFlowModel.orderDesc)) {
            return userAssetsFlowModel.orderDesc;
        } else if (TextUtils.equals("TICKET_CHARGE", userAssetsFlowModel.orderType)) {
            return userAssetsFlowModel.orderTitle;
        } else if (TextUtils.equals("ORDER_REVERSE", userAssetsFlowModel.orderType)) {
            return getString(R.string.Rechargefailure);
        } else if (!TextUtils.isEmpty(userAssetsFlowModel.specialTicketType)) {
            return userAssetsFlowModel.orderTitle + "(" + userAssetsFlowModel.specialTicketType + ")";
        } else {
            return userAssetsFlowModel.orderTitle;
        }
    }

    /**
     * Formats payAmount to two decimals and picks the sign by order type. BALA_RECHAR and
     * PLED_RECHAR get "+". TICK_CHAR, BALA_REFUND, SPEC_TICK_BUY, SPE_TIC_BUY_01, SPE_TIC_BUY_03
     * and PLED_REFUND get "-". OTHER_REFUND and all other types get no sign. Example: BALA_RECHAR
     * with 5 gives "+5.00". String.format uses the default locale, so the decimal separator can
     * differ by device.
     */
    public String setReturnText(UserAssetsFlowModel userAssetsFlowModel) {
        double payAmount = Double.valueOf(userAssetsFlowModel.payAmount);
        if (TextUtils.equals("BALA_RECHAR", userAssetsFlowModel.orderType)) {
            return String.format("+%.2f", Double.valueOf(payAmount));
        } else if (TextUtils.equals("PLED_RECHAR", userAssetsFlowModel.orderType)) {
            return String.format("+%.2f", Double.valueOf(payAmount));
        } else if (TextUtils.equals("TICK_CHAR", userAssetsFlowModel.orderType)) {
            return String.format("-%.2f", Double.valueOf(payAmount));
        } else if (TextUtils.equals("BALA_REFUND", userAssetsFlowModel.orderType)) {
            return String.format("-%.2f", Double.valueOf(payAmount));
        } else if (TextUtils.equals("SPEC_TICK_BUY", userAssetsFlowModel.orderType) || TextUtils.equals("SPE_TIC_BUY_01", userAssetsFlowModel.orderType) || TextUtils.equals("SPE_TIC_BUY_03", userAssetsFlowModel.orderType)) {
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
            // Stops autoplay while the fragment is not in the foreground.
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (convenientBanner != null) {
            convenientBanner.startTurning(3000);
        }
    }
}
