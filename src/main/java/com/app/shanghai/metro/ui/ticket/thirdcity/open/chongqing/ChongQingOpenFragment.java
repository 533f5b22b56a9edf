/*
 * Runs the Chongqing card-opening screen. On first load, initData asks ChongQingOpenPresenter to
 * open a card, and the presenter pushes the payment-channel list back through showPayList. Tapping
 * a row remembers that channel and opens the shared confirm screen with the Chongqing city code.
 * An OK result starts signing and sets isQuery, so each later fragmentShow asks the presenter to
 * re-check the open status. When that check succeeds, openSuccess swaps the list for the success
 * layout.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.chongqing;

import abc.common.SharedHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityCommonOpenActivity;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

public class ChongQingOpenFragment extends BaseFragment implements ChongQingOpenContract.View {

    @Inject
    public ChongQingOpenPresenter mPresenter;

    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;
    /**
     * Holds the row tapped last. onActivityResult reads its payChannel, so a click must set it
     * before a RESULT_OK arrives.
     */
    private ChannelPayDetail channelPayDetail;

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;

    /**
     * True only after an OK result has started signing, and cleared on any other result. It makes
     * fragmentShow poll the open status when the user returns from the external signing app.
     */
    private boolean isQuery;

    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    @SuppressWarnings( {"unchecked", "deprecation"})
    @Override
    public void fragmentShow(boolean visible) {

        super.fragmentShow(visible);
        // The poll runs whether the fragment is being shown or hidden, because visible is not
        // checked here.
        if(isQuery){
            mPresenter.queryOpenStatus();
        }
    }

    @Override
    public void initData() {
        // The list stays empty until the presenter's openCard request succeeds and getPayList
        // feeds showPayList.
        mPresenter.openCard();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    @SuppressWarnings("ResourceAsColor")
    public void initView(View view) {
        tvCityTips.setText(getString(R.string.scan_cq_code_title));
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // The card spans the screen width less 30dp, with a fixed 3.89:1 ratio. For
                // example, a 1080px screen at density 3 gives 1080 - 90 = 990px wide and (int)(990
                // / 3.89) = 254px high.
                params.width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30.0F);
                params.height = (int) (params.width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(params);
                // The card background is picked by channel code: "01" union, "02" alipay, "03"
                // wechat. Any other code keeps the layout's own background.
                if (StringUtils.equals(item.payChannel, "01")) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.payChannel, "02")) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.payChannel, "03")) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                }
                helper.setText(R.id.tvOpen, getString(R.string.Goopen)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                SharedHelpers.setHolderImageAndVisibility(helper, R.id.ivDebitRight, R.drawable.arrow_right_blue, R.id.ivDebitRight, View.VISIBLE);
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is saved before navigating, so the result handler knows which
                // channel to sign.
                channelPayDetail = (ChannelPayDetail) adapter.getData().get(position);
                // The city code is concatenated with an empty string to turn it into a String
                // extra.
                NavigateManager.startThridCityCommonSureRidingAct(mActivity, CityCode.CityCodeCq.getCityCode()+"");
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showPayList(List<ChannelPayDetail> payList) {
        adapter.setNewData(payList);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK starts the bind/sign request for the saved channel. Any other result leaves
        // the whole activity.
        if (resultCode == mActivity.RESULT_OK) {
            mPresenter.sign(channelPayDetail.payChannel);
            isQuery = true;
        } else {
            isQuery = false;
            mActivity.finish();
        }
    }

    @Override
    public void onError(String errMsg) {
        showMsg(errMsg);
    }

    @Override
    public void openSuccess() {
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        // The cast requires the host activity to be a ThirdCityCommonOpenActivity.
        if (mActivity != null) ((ThirdCityCommonOpenActivity) mActivity).showOpenSuccess();
    }
}
