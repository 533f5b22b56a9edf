/*
 * Shows the opening screen for the CityCodeWx city as a list of pay channels and drives a
 * presenter through the opening flow. initData asks for the bind status, and the presenter's
 * answer picks a view callback: a tips dialog, the riding confirmation screen, the notify step
 * that ends in openSuccess, or hasOpend marking the row as opened. Tapping an unopened row fetches
 * an H5 access URL and sets isNeedQuery, so the status is queried again when the fragment is shown
 * again. A RESULT_OK in onActivityResult triggers openCard, and any other result closes the host
 * activity.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.wuxi;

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

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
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

public class WuXiOpenFragment extends BaseFragment implements WuXiOpenContract.View {

    /**
     * Filled by initInjector; setPresenter dereferences it to attach this view, so injection must
     * run before setPresenter.
     */
    @Inject
    public WuXiOpenPresenter mPresenter;

    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    /**
     * Created in initView, so showUnionPayList and hasOpend depend on initView having run first.
     */
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;

    /**
     * Set when a row tap starts opening; fragmentShow re-queries the bind status only while it is
     * true, and showConfirmation or a non-OK activity result clears it.
     */
    private boolean isNeedQuery;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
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
    public void initView(View view) {
        tvCityTips.setText(getString(R.string.scan_wx_code_title));
        // Seeds the list with one CityPayCodeUnion row before any status is known;
        // showUnionPayList replaces this data and hasOpend flips the first row's Status.
        List<ChannelPayDetail> channelPayDetails = new ArrayList<>();
        ChannelPayDetail detail1 = new ChannelPayDetail();
        detail1.ChannelPay = CityPayCode.CityPayCodeUnion.getCityPayCode();
        channelPayDetails.add(detail1);
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view,channelPayDetails) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Card width is screen width minus 30dp and height keeps a 3.89 ratio, e.g. a
                // 1080px screen at density 3 gives 1080 - 90 = 990 wide and (int)(990 / 3.89) =
                // 254 high.
                layoutParams.width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                layoutParams.height = (int) (layoutParams.width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);
                if(StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_union_bgc);
                }
                // Opened rows read has_open and hide the arrow with INVISIBLE, which keeps its
                // space in the layout; unopened rows read Goopen and show the blue arrow.
                if(item.Status){
                    helper.setText(R.id.tvOpen,getString(R.string.has_open))
                            .setTextColor(R.id.tvOpen,getResources().getColor(R.color.bg_theme));
                    helper.getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                }else {
                    helper.setText(R.id.tvOpen,getString(R.string.Goopen))
                            .setTextColor(R.id.tvOpen,getResources().getColor(R.color.bg_theme));
                    LogStrings.setImageAndVisibility(helper, R.id.ivDebitRight,R.drawable.arrow_right_blue, R.id.ivDebitRight, View.VISIBLE);
                }

            }

        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Once qianfei has been reported, every tap only shows that dialog again and never
                // starts opening; isQianFei is not reset anywhere in this fragment.
                if(isQianFei){
                    if(messageDialogQianFei != null){
                        messageDialogQianFei.showDialog().setSureValue(getString(R.string.know));
                    }
                    return;
                }
                ChannelPayDetail detail = (ChannelPayDetail) adapter.getData().get(position);
                // Taps on rows already opened do nothing.
                if(!detail.Status){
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
    public void fragmentShow(boolean fragmentVisible) {
        super.fragmentShow(fragmentVisible);
        // Showing the fragment again re-queries only after a tap started the opening flow.
        if(isNeedQuery){
            mPresenter.getBindStatus();
        }
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void showUnionPayList(List<ChannelPayDetail> channelPayDetails) {
        adapter.setNewData(channelPayDetails);
    }

    @Override
    public void getUnionPayAccessUrlSuccess(String aurl) {
        // An empty URL opens no page.
        if (!TextUtils.isEmpty(aurl)) {
            NavigateManager.startH5PageAct(mActivity, "", aurl);
        }
    }

    @Override
    public void showConfirmation() {
        // Cleared before leaving so coming back to this fragment does not query the status again.
        isNeedQuery = false;
        NavigateManager.startThridCityCommonSureRidingAct(mActivity,""+ CityCode.CityCodeWx.getCityCode());
    }

    @Override
    public void openSuccess() {
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        // The host must be a ThirdCityCommonOpenActivity, otherwise the cast throws.
        if (mActivity != null) {
            ((ThirdCityCommonOpenActivity) mActivity).showOpenSuccess();
        }
    }

    @Override
    public void hasOpend() {
        try {
            // Only the first row is marked, which is the seeded CityPayCodeUnion row unless
            // showUnionPayList replaced the data.
            adapter.getData().get(0).Status = true;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // ignored when there is no item to mark
        }
    }


    @Override
    public void onError(String message) {
        showMsg(message);
    }

    @Override
    public void showOpenTips(String message) {
        // A new dialog is built on every call, unlike the qianfei dialog below.
        new MessageDialog(mActivity, getString(R.string.notice), message,false,null).showDialog().setSureValue(getString(R.string.know));
    }

    /**
     * Built on the first qianfei call with that call's message; later calls reuse it, so it keeps
     * showing the first message.
     */
    private MessageDialog messageDialogQianFei;
    private boolean isQianFei;

    @Override
    public void qianfei(String message) {
        isQianFei = true;
        if(messageDialogQianFei == null){
            messageDialogQianFei = new MessageDialog(mActivity, getString(R.string.notice), message,false,null);
        }
        messageDialogQianFei.showDialog().setSureValue(getString(R.string.know));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseFragmentActivity baseFragmentActivity = mActivity;
        // RESULT_OK continues with openCard; any other result, including a cancel, clears
        // isNeedQuery and finishes the host activity.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.openCard();
        } else {
            isNeedQuery = false;
            baseFragmentActivity.finish();
        }
    }
}
