/*
 * Runs the Suzhou metro activation screen: a list holding one union-pay row, a tips label and a
 * success panel. On first load it asks the presenter for the bind status, and the presenter
 * answers through view callbacks: a tips dialog, a confirmation page, a success panel, or marking
 * the row as opened. Tapping an unopened row requests an access URL, opens it as an H5 page and
 * sets isNeedQuery. When the fragment is shown again, that flag makes it query the status again. A
 * RESULT_OK activity result leads to openCard; any other result closes the host activity.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.suzhou;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityCommonOpenActivity;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SuZhouOpenFragment extends BaseFragment implements SuZhouOpenContract.View {
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    @Inject
    public SuZhouOpenPresenter mPresenter;

    //页面再次显示时是否需要重新查询绑定状态
    private boolean isNeedQuery;

    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;

    /**
     * Re-queries only while isNeedQuery is set. The flag is set by tapping an unopened row and
     * cleared by showConfirmation or a non-OK activity result.
     */
    @Override
    public void fragmentShow(boolean show) {
        super.fragmentShow(show);
        if (isNeedQuery) {
            mPresenter.getBindStatus();
        }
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
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void showConfirmation() {
        // Clears the flag first, so returning from the confirmation page does not trigger another
        // status query and reopen the same page.
        isNeedQuery = false;
        // Appending "" turns the Suzhou city code into the String argument the navigator takes.
        NavigateManager.startThridCityCommonSureRidingAct(mActivity, CityCode.CityCodeSz.getCityCode() + "");
    }

    @Override
    public void showOpenTips(String tips) {
        new MessageDialog(mActivity, getString(R.string.notice), tips, false, null).showDialog().setSureValue(getString(R.string.know));
    }

    @Override
    public void showUnionPayList(List<ChannelPayDetail> unionPayList) {
        // Replaces the whole adapter list, including the seeded row that hasOpend reads at index
        // 0.
        adapter.setNewData(unionPayList);
    }

    @Override
    public void initView(View rootView) {
        tvCityTips.setText(getString(R.string.scan_sz_code_title));
        // Seeds one union-pay row so the list shows a card, and hasOpend has an element 0 to mark,
        // before any server data arrives.
        List<ChannelPayDetail> paymentChannelList = new ArrayList<>();
        ChannelPayDetail channelPayDetail = new ChannelPayDetail();
        channelPayDetail.ChannelPay = CityPayCode.CityPayCodeUnion.getCityPayCode();
        paymentChannelList.add(channelPayDetail);

        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, paymentChannelList) {
            @Override
            public void convert(BaseViewHolder holder, ChannelPayDetail channelPayDetail) {
                //设置卡片高度
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView(R.id.layCeritBack).getLayoutParams();
                // The card width is the screen width minus 30dp of margin, and the height keeps a
                // 3.89:1 ratio. For example, a 1080px screen at density 3 gives 1080 - 90 = 990px
                // wide and (int)(990 / 3.89) = 254px high.
                int itemWidth = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                layoutParams.width = itemWidth;
                layoutParams.height = (int) (itemWidth / 3.89);
                holder.getView(R.id.layCeritBack).setLayoutParams(layoutParams);
                // Only rows whose channel matches the union pay code get the union background;
                // other rows keep the layout default.
                if (StringUtils.equals(channelPayDetail.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    holder.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                }
                // Opened rows show the "opened" label with the arrow made invisible, which keeps
                // its space. Unopened rows show the "go open" label with a visible arrow.
                if (channelPayDetail.Status) {
                    holder.setText(R.id.tvOpen, getString(R.string.has_open)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                    holder.getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                } else {
                    holder.setText(R.id.tvOpen, getString(R.string.Goopen)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                    LogStrings.setHolderImageAndVisibility(holder, R.id.ivDebitRight, R.drawable.arrow_right_blue, R.id.ivDebitRight, View.VISIBLE);
                }
            }
        };

        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only unopened rows react to a tap. Setting isNeedQuery makes the next
                // fragmentShow re-check the status after the user returns from the H5 page.
                if (!((ChannelPayDetail) adapter.getData().get(position)).Status) {
                    mPresenter.openBankPayAccount();
                    isNeedQuery = true;
                }
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getBindStatus();
    }

    @Override
    public void onError(String message) {
        showMsg(message);
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK continues the flow with openCard, which re-queries the status on success. Any
        // other result clears the flag and finishes the host activity.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.openCard();
        } else {
            isNeedQuery = false;
            mActivity.finish();
        }
    }

    @Override
    public void getUnionPayAccessUrlSuccess(String accessUrl) {
        // A null or empty URL opens no page; the loading state was already hidden by the
        // presenter.
        if (!TextUtils.isEmpty(accessUrl)) {
            NavigateManager.startH5PageAct(mActivity, "", accessUrl);
        }
    }

    @Override
    public void hasOpend() {
        try {
            List<ChannelPayDetail> data = adapter.getData();
            // Marks the first row as opened and redraws, so its label and arrow switch to the
            // opened state.
            ChannelPayDetail channelPayDetail = data.get(0);
            channelPayDetail.Status = true;
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    @Override
    public void openSuccess() {
        // Hides the list and shows the success panel in its place.
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        // Casts the host to ThirdCityCommonOpenActivity, so this fragment must live in that
        // activity.
        if (mActivity != null) {
            ((ThirdCityCommonOpenActivity) mActivity).showOpenSuccess();
        }
    }
}
