/*
 * Drives the opening screen for CityCodeCz, which starts with one union-channel card and can
 * switch to a success panel. initData asks the presenter for the bind status. The presenter
 * answers by showing tips, opening the confirmation screen, marking the card opened, reporting
 * success, or calling qianfei. Tapping an unopened card requests an access URL that opens in an H5
 * page and sets isNeedQuery, so the status is fetched again the next time the fragment is shown. A
 * RESULT_OK in onActivityResult asks the presenter to open the card; any other result closes the
 * host activity.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.changzhou;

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

public class ChangZhouOpenFragment extends BaseFragment implements ChangZhouOpenContract.View {
    @Inject
    public ChangZhouOpenPresenter mPresenter;

    /**
     * Set when the user leaves for the H5 page, and while true each fragmentShow re-reads the bind
     * status. It is cleared by showConfirmation and by a non-OK activity result.
     */
    private boolean isNeedQuery;
    /**
     * Built on the first qianfei call and then reused, so it keeps the first message it was given.
     */
    private MessageDialog messageDialogQianFei;
    /**
     * Once qianfei sets this it is not cleared in this class, and from then on every card tap only
     * reshows the dialog.
     */
    private boolean isQianFei;


    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;

    @Override
    public void getBundle(Bundle extras) {
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void fragmentShow(boolean isVisibleToUser) {
        super.fragmentShow(isVisibleToUser);
        if (isNeedQuery) {
            mPresenter.getBindStatus();
        }
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        tvCityTips.setText(getString(R.string.scan_cz_code_title));
        // Seeds a single union-channel row so that a card is visible before the bind status
        // returns.
        List<ChannelPayDetail> mList = new ArrayList<>();
        ChannelPayDetail channelPayDetail = new ChannelPayDetail();
        channelPayDetail.ChannelPay = CityPayCode.CityPayCodeUnion.getCityPayCode();
        mList.add(channelPayDetail);
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, mList) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                layoutParams.height = (int) (layoutParams.width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);
                // Only the union code gets a background; any other code leaves the holder's
                // background as it was.
                if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode()))
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                // An opened row shows the has_open label and hides the arrow with INVISIBLE, which
                // keeps the row's layout space. An unopened row shows the open label and the blue
                // arrow.
                if (item.Status) {
                    helper.setText(R.id.tvOpen, getString(R.string.has_open)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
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
                // While the qianfei flag is set, taps only reshow its dialog. qianfei builds that
                // dialog right after setting the flag.
                if (isQianFei) {
                    if (messageDialogQianFei != null) {
                        messageDialogQianFei.showDialog().setSureValue(getString(R.string.know));
                    }
                } else {
                    ChannelPayDetail channelPayDetail = (ChannelPayDetail) adapter.getData().get(position);
                    // Taps on an opened row do nothing. Otherwise the access URL is requested and
                    // the status re-query is armed for when the fragment is shown again.
                    if (!channelPayDetail.Status) {
                        mPresenter.openBankPayAccount();
                        isNeedQuery = true;
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getBindStatus();
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void openSuccess() {
        // The host activity is cast to ThirdCityCommonOpenActivity, so this fragment must be
        // hosted by that activity or the cast throws.
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        if (mActivity != null) {
            ((ThirdCityCommonOpenActivity) mActivity).showOpenSuccess();
        }
    }

    @Override
    public void hasOpend() {
        // Marks the first row opened and redraws it. With an empty list, get(0) throws and the
        // catch leaves the view unchanged.
        try {
            ChannelPayDetail channelPayDetail = adapter.getData().get(0);
            channelPayDetail.Status = true;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void qianfei(String errMsg) {
        isQianFei = true;
        if (messageDialogQianFei == null) {
            messageDialogQianFei = new MessageDialog(mActivity, getString(R.string.notice), errMsg, false, null);
        }
        messageDialogQianFei.showDialog().setSureValue(getString(R.string.know));
    }

    @Override
    public void showOpenTips(String tips) {
        // Creates a fresh dialog on each call, unlike the reused qianfei dialog.
        new MessageDialog(mActivity, getString(R.string.notice), tips, false, null).showDialog().setSureValue(getString(R.string.know));
    }

    @Override
    public void showUnionPayList(List<ChannelPayDetail> mList) {
        adapter.setNewData(mList);
    }

    @Override
    public void getUnionPayAccessUrlSuccess(String pageUrl) {
        // A null or empty URL is ignored, which leaves the user on this screen.
        if (!TextUtils.isEmpty(pageUrl)) {
            NavigateManager.startH5PageAct(mActivity, "", pageUrl);
        }
    }

    @Override
    public void showConfirmation() {
        // Clears isNeedQuery before leaving for the confirmation screen, so returning here does
        // not query the status again.
        isNeedQuery = false;
        NavigateManager.startThridCityCommonSureRidingAct(mActivity, CityCode.CityCodeCz.getCityCode() + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.openCard();
        } else {
            isNeedQuery = false;
            mActivity.finish();
        }
    }
}
