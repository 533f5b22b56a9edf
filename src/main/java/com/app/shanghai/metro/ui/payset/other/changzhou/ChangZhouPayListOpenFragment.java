/*
 * Shows a single UnionPay card row for Changzhou and opens the account when that row is tapped.
 * Tapping an unopened row calls openBankPayAccount and sets isNeedQuery, so the next show
 * re-queries the bind status. The presenter reports back through View callbacks: hasOpend and
 * openSuccess mark the row opened, qianfei blocks further taps behind a dialog, and
 * showConfirmation opens the riding confirmation screen. onActivityResult either calls openCard or
 * closes the host activity.
 */
package com.app.shanghai.metro.ui.payset.other.changzhou;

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
import com.app.shanghai.metro.ui.payset.other.PaySetOpenListActivity;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChangZhouPayListOpenFragment extends BaseFragment implements ChangZhouPayListOpenContract.View {

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @Inject
     public ChangZhouPayListOpenPresenter mPresenter;
     @BindView(R.id.tvCityTips)
     public TextView tvCityTips;

    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    /**
     * Set once opening starts and cleared by showConfirmation or by a non-OK activity result;
     * while true, every show calls getBindStatus.
     */
    private boolean isNeedQuery;

    /**
     * Once qianfei sets this it is never reset here, so every later row tap only shows the dialog
     * again.
     */
    private boolean isQianFei;

    /**
     * Created on the first qianfei call and reused afterwards, so text passed to later calls is
     * not shown.
     */
    private MessageDialog messageDialogQianFei;


    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;

    private String cityCode = CityCode.CityCodeCz.getCityCode();

    /**
     * Returns false when the tap was used to hide the success layout and bring the list back, and
     * true when nothing was hidden.
     */
    public boolean back() {
        if (successLayout.getVisibility() == View.VISIBLE) {
            successLayout.setVisibility(View.GONE);
            recyOpenList.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    @Override
    public void fragmentShow(boolean fragmentShow) {
        super.fragmentShow(fragmentShow);

        if (isNeedQuery) {
            mPresenter.getBindStatus();
        }
    }

    @Override
    public void getUnionPayAccessUrlSuccess(String url) {
        if (!TextUtils.isEmpty(url)) {
            NavigateManager.startH5PageAct(mActivity, "", url);
        }
    }

    /**
     * Marks the first row opened. The catch absorbs failures such as an empty list or an adapter
     * not built yet.
     */
    @Override
    public void hasOpend(){
        try{
            adapter.getData().get(0).Status = true;
            adapter.notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    @Override
    public void initData() {
        // Queries the bind status once when the data is first loaded.
        mPresenter.getBindStatus();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        tvCityTips.setText(getString(R.string.scan_cz_code_title));
        // Seeded with one UnionPay entry so the row is visible before the presenter answers;
        // showUnionPayList may replace it.
        List<ChannelPayDetail> pays = new ArrayList<>();
        ChannelPayDetail channelPayDetail = new ChannelPayDetail();
        channelPayDetail.ChannelPay = CityPayCode.CityPayCodeUnion.getCityPayCode();
        pays.add(channelPayDetail);
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, pays) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // The card spans the screen minus 30dp at an aspect ratio of 3.89. For example, a
                // 1080px screen at density 3 gives 1080 − 90 = 990 wide and (int)(990 / 3.89) =
                // 254 high.
                int width = (ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30));
                params.width = width;
                params.height = (int) (width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(params);

                // Only the UnionPay channel sets a background, so other channels keep the layout's
                // default.
                if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                }
                if (item.Status) {
                    helper.setText(R.id.tvOpen, getString(R.string.has_open))
                            .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                    helper.getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                } else {
                    helper.setText(R.id.tvOpen, getString(R.string.Goopen)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                    LogStrings.setHolderImageAndVisibility(helper, R.id.ivDebitRight, R.drawable.arrow_right_blue, R.id.ivDebitRight, View.VISIBLE);
                }
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the flag is set, the tap only re-shows the existing dialog and never opens
                // an account.
                if (isQianFei) {
                    if (messageDialogQianFei != null) {
                        messageDialogQianFei.showDialog().setSureValue(getString(R.string.know));
                    }
                    return;
                }
                ChannelPayDetail channelPayDetail = (ChannelPayDetail) adapter.getData().get(position);
                // An opened row ignores taps, since only rows that are not yet opened start the
                // flow.
                if (!channelPayDetail.Status) {
                    mPresenter.openBankPayAccount();
                    isNeedQuery = true;
                }
            }
        });
    }


    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, openCard continues the flow; any other result clears isNeedQuery and
        // closes the host activity.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.openCard();
        }else {
            isNeedQuery = false;
            mActivity.finish();
        }
    }

    @Override
    public void onError(String message) {
        showMsg(message);
    }

    @Override
    public void showUnionPayList(List<ChannelPayDetail> channelPayDetails) {
        adapter.setNewData(channelPayDetails);
    }

    /**
     * The host activity must be a PaySetOpenListActivity for this cast to succeed. The first row
     * is then marked opened, as hasOpend does.
     */
    @Override
    public void openSuccess() {
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        if (mActivity != null) {
            ((PaySetOpenListActivity) mActivity).showOpenSuccess();
        }
        adapter.getData().get(0).Status = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Records the flag and shows the text with a single acknowledge button.
     */
    @Override
    public void qianfei(String text) {
        isQianFei = true;
        if (messageDialogQianFei == null) {
            messageDialogQianFei = new MessageDialog(mActivity, getString(R.string.notice), text, false, null);
        }
        messageDialogQianFei.showDialog().setSureValue(getString(R.string.know));
    }

    @Override
    public void showConfirmation() {
        // Clears isNeedQuery before navigating, so returning to this fragment does not trigger
        // another bind-status query.
        isNeedQuery = false;
        NavigateManager.startThridCityCommonSureRidingAct(mActivity,cityCode);
    }

    @Override
    public void showOpenTips(String msg) {
        // Each call builds a new dialog, unlike the reused dialog in qianfei.
        new MessageDialog(mActivity, getString(R.string.notice), msg, false, null).showDialog().setSureValue(getString(R.string.know));
    }

    @Override
    public void getBundle(Bundle bundle) {

    }
}
