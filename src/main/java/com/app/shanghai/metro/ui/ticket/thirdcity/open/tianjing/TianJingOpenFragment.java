/*
 * Drives the screen for opening pay channels for this city and shows the channels as tappable
 * cards. initView builds the adapter and then starts the presenter's opening chain, which later
 * fills the list through showPayList. Tapping a card stores that channel and opens a confirmation
 * screen. When a result comes back with request code 1000, the stored channel's pwState and
 * signState decide whether to sign or sync it, and isNavigationSign makes the next fragmentShow
 * fetch the list again. Any other request code is passed on to TJMetroSdk's union sign handler.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.tianjing;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.torderix.draneria.TJMetroSdk;
import com.torderix.draneria.entity.PayChannelEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class TianJingOpenFragment extends BaseFragment implements TianJingOpenContract.View {

    @Inject
    public TianJingOpenPresenter mPresenter;
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;

    /**
     * Draws each PayChannelEntity as a card sized to the screen, with a background picked by
     * payWay.
     */
    private BaseQuickAdapter<PayChannelEntity, BaseViewHolder> adapter;
    /**
     * Holds the channel tapped most recently. onActivityResult reads it without a null check, so a
     * tap must come before a 1000 result; showPayList clears it once that channel is synced.
     */
    private PayChannelEntity tjPayWayEntity;
    /**
     * Set after a successful return from the confirmation screen, so that fragmentShow fetches the
     * list again. Cleared when showPayList sees the tapped channel signed.
     */
    private boolean isNavigationSign = false;

    private void initAdapter() {

        adapter = new BaseQuickAdapter<PayChannelEntity, BaseViewHolder>(
                R.layout.item_debit_mode_third_view) {
            @Override
            public void convert(BaseViewHolder helper, PayChannelEntity item) {

                // The cast only works if the parameters of layCeritBack are
                // RecyclerView.LayoutParams, which means that view must be the item's root.
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack)
                        .getLayoutParams();
                // Width is the screen width minus 30dp, and height keeps a 3.89:1 ratio,
                // truncated. For example, a 1080px screen at density 3 gives 1080 - 90 = 990 wide
                // and 990 / 3.89 ≈ 254 tall.
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30.0F);
                params.width = width;
                params.height = (int) (width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(params);

                String getPayWay = item.payWay;
                // "102" and "103" each get their own background, and every other payWay, null
                // included, gets the union background.
                if (StringUtils.equals(getPayWay, "102")) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(getPayWay, "103")) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                }
                helper.setText(R.id.tvOpen, getString(R.string.Goopen))
                        .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                LogStrings.setImageVisible(helper, R.id.ivDebitRight,
                        R.drawable.arrow_right_blue, R.id.ivDebitRight, View.VISIBLE);
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(
                getResources().getDrawable(R.drawable.ic_transparent_bg)));
        // Stores the tapped entity before navigating, so the result handler knows which channel to
        // sign or sync.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            tjPayWayEntity = (PayChannelEntity) adapter.getData().get(position);
            NavigateManager.startThridCityCommonSureRidingAct(mActivity, CityCode.CityCodeTj.getCityCode() + "");
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void showErrorDialog(String err) {

    }

    @Override
    public void getBundle(Bundle args) {

    }

    @Override
    public void initView(View view) {
        tvCityTips.setText(getString(R.string.scan_tj_code_title));
        // The adapter must exist before the chain starts, because showPayList calls
        // adapter.setNewData.
        initAdapter();
        mPresenter.tianJingOpen();
    }

    @Override
    public void fragmentShow(boolean isVisible) {
        super.fragmentShow(isVisible);
        // Fetches the list again only after a return from the confirmation screen, so that
        // showPayList can look for the new signState.
        if (isNavigationSign) {
            mPresenter.getPayList();
        }
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);

    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches before the presenter is returned, so its callbacks find a non-null mView.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                int action = -1;
                Integer pwState = tjPayWayEntity.pwState;
                int signState = tjPayWayEntity.signState;

                // Action stays -1 when pwState is 0, and then nothing is called. A null pwState is
                // not equal to 0, so it falls through to the signState check. For example, pwState
                // 1 with signState 1 gives action 1 (sync), and pwState 1 with signState 2 gives
                // action 0 (sign).
                if (!Objects.equals(pwState, 0)) {
                    if (signState == 1) {
                        action = 1;
                    } else {
                        action = 0;
                    }
                }
                if (action == 0) {
                    //未签约
                    //未签约签约
                    mPresenter.signChannel(tjPayWayEntity.payWay, "tjc2hhbmdoywk://");
                } else if (action == 1) {
                    //签约过了
                    //已经签约同步信息
                    mPresenter.syncuserpayment(tjPayWayEntity.payWay, mPresenter.getOpenId());
                }
                // Set for every OK result, even when action is -1, so the list is always fetched
                // again on the next show.
                isNavigationSign = true;
            }
        } else {
            // Other request codes carry the result of the union sign flow started by the
            // presenter's signUnionYSF call.
            TJMetroSdk.getInstance().signUnionYSFResult(mActivity, requestCode, resultCode, data);
        }
    }

    @Override
    public void openSuccess() {
        mActivity.setActivityTitle(getString(R.string.open_success));
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void showPayList(List<PayChannelEntity> list) {
        // After a return from the confirmation screen, finds the tapped channel by payWay and
        // syncs it once it reports signState 1. Clearing both fields stops later fetches from
        // syncing it again. The list is always handed to the adapter, even when it is null or
        // nothing matched.
        if (tjPayWayEntity != null) {
            if (list != null) {
                if (isNavigationSign) {
                    for (PayChannelEntity payChannelEntity : list) {
                        if (tjPayWayEntity.payWay.equals(payChannelEntity.payWay)) {
                            if (payChannelEntity.signState == 1) {
                                mPresenter.syncuserpayment(tjPayWayEntity.payWay, mPresenter.getOpenId());
                                tjPayWayEntity = null;
                                isNavigationSign = false;
                                break;
                            }
                        }
                    }
                }
            }
        }
        adapter.setNewData(list);
    }
}
