/*
 * Shows one UnionPay card for opening the Dalian metro service and passes taps and activity
 * results to the presenter. initView seeds the list locally, and initData asks the presenter for
 * the bind status. Its callbacks (hasOpend, qianfei, showConfirmation, showOpenTips, openSuccess)
 * update the card, show dialogs or navigate. isNeedQuery is set once the user starts the opening
 * flow, so fragmentShow asks for the status again when the fragment becomes visible;
 * onActivityResult either asks the presenter to open the card or closes the host activity.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.dalian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * 大连开通  界面
 */
public class DaLianOpenFragment extends BaseFragment implements DaLianOpenContract.View{

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;

    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;  //上标签

    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    @Inject
    public DaLianOpenPresenter mPresenter;

    /**
     * Holds the card list; hasOpend assumes the entry at index 0 is the one to mark as opened.
     */
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;
    /**
     * Built on the first qianfei call and kept, so later taps show the same dialog again without a
     * new request.
     */
    private MessageDialog messageDialogQianFei ;
    /**
     * Set only in qianfei and never cleared in this class, so after an arrears reply every tap
     * shows the dialog instead of starting the flow.
     */
    private boolean isQianFei;
    /**
     * True while the opening flow is in progress, which makes fragmentShow query the status again;
     * cleared when the result is cancelled or the ride confirmation page opens.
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


    /**
     * 初始化视图
     *
     * @param view
     */
    @Override
    public void initView(View view) {

        tvCityTips.setText(getString(R.string.scan_dl_code_title));

        // Seeds a single UnionPay entry so the card renders before any server reply;
        // showUnionPayList can replace this list later.
        List<ChannelPayDetail> mData = new ArrayList<>();
        ChannelPayDetail channelPayDetail = new ChannelPayDetail();
        channelPayDetail.ChannelPay = CityPayCode.CityPayCodeUnion.getCityPayCode();
        mData.add(channelPayDetail);
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view,mData) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                ViewGroup.MarginLayoutParams mLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Card width is the screen width minus 15dp on each side, and the height keeps a
                // 3.89:1 ratio; e.g. a 1080px screen with 90px of margins gives 990 wide and
                // (int)(990/3.89) = 254 high.
                int mWidth = ScreenUtils.getScreenWidth(mContext)-DimenUtils.dp2px(mContext,15*2);
                int mHeight = (int)(mWidth/3.89);
                mLayoutParams.height = mHeight;
                mLayoutParams.width = mWidth;
                helper.getView(R.id.layCeritBack).setLayoutParams(mLayoutParams);

                // Only the UnionPay channel code gets the union background; any other channel
                // keeps the layout default.
                if(StringUtils.equals(item.ChannelPay,CityPayCode.CityPayCodeUnion.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_union_bgc);
                }


                // Both branches set the text, colour and arrow visibility, so a recycled view
                // never keeps the previous entry's state.
                if(item.Status){
                    helper.setText(R.id.tvOpen,getString(R.string.has_open)).setTextColor(R.id.tvOpen,getResources().getColor(R.color.bg_theme));
                    helper.getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);  //隐藏箭头
                }else {
                    helper.setText(R.id.tvOpen,getString(R.string.Goopen)).setTextColor(R.id.tvOpen,getResources().getColor(R.color.bg_theme));
                    helper.setImageResource(R.id.ivDebitRight,R.drawable.arrow_right_blue);
                    helper.getView(R.id.ivDebitRight).setVisibility(View.VISIBLE);  //显示箭头
                }

            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));  // 分隔线
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击 去开通银联
                if(isQianFei){  //是否欠费
                    if(messageDialogQianFei != null){
                        messageDialogQianFei.showDialog().setSureValue(getString(R.string.know));
                    }
                    return;
                }
                //是否已开通  未开通 去开通流程
                if (!((ChannelPayDetail)adapter.getData().get(position)).Status) {
                    mPresenter.openBankPayAccount();  //跳转流程
                    // Makes the next fragmentShow query the status again, e.g. after returning
                    // from the H5 page.
                    isNeedQuery = true;
                }
            }
        });


    }

    @Override
    public void initData() {
        // First status query; its outcome comes back only through the view callbacks.
        mPresenter.getBindStatus();
    }


    @Override
    public BasePresenter setPresenter() {
        // Attaches before the presenter is returned, so its callbacks have a view to call.
        mPresenter.attachView(this);
        return mPresenter;
    }


    @Override
    public void hasOpend() {   //已开通
        try {
            // Marks the first entry as opened; an exception, e.g. from an empty list after
            // setNewData, is swallowed and the card stays unchanged.
            adapter.getData().get(0).Status = true;
            adapter.notifyDataSetChanged();
        }catch (Exception e){}

    }


    @Override
    public void onError(String msg) {
        showMsg(msg);
    }


    @Override
    public void fragmentShow(boolean isVisible) {
        super.fragmentShow(isVisible);
        // Queries again only after the opening flow was started, not on every visibility change.
        if(isNeedQuery){
            mPresenter.getBindStatus();
        }
    }

    @Override
    public void getUnionPayAccessUrlSuccess(String unionPageUrl) {
        // An empty URL is ignored without a message; the presenter has already hidden the loading
        // view.
        if(!TextUtils.isEmpty(unionPageUrl)){
            NavigateManager.startH5PageAct(mActivity,"",unionPageUrl);
        }
    }

    @Override
    public void showOpenTips(String msg) {
        // Each call builds a new dialog, unlike the arrears dialog, which is reused.
        new MessageDialog(mActivity, getString(R.string.notice), msg, false,null).showDialog().setSureValue(getString(R.string.know));

    }

    @Override
    public void openSuccess() {
        // Replaces the list with the success layout and lets the host activity show its success
        // state; the cast requires the host to be ThirdCityCommonOpenActivity.
        recyOpenList.setVisibility(View.GONE);  //隐藏列表
        successLayout.setVisibility(View.VISIBLE);
        if(mActivity != null){
            ((ThirdCityCommonOpenActivity)mActivity).showOpenSuccess();
        }
    }

    @Override
    public void showUnionPayList(List<ChannelPayDetail> channelPayDetails) {

        // Replaces the seeded single-entry list with the server's channels.
        adapter.setNewData(channelPayDetails);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the presenter opens the card, and a success there queries the status again;
        // any other result stops re-querying and closes the host activity.
        if(resultCode == Activity.RESULT_OK){
            mPresenter.openCard();   //调用接口查询是否真的开通
        }else {
            isNeedQuery = false;
            mActivity.finish();
        }
    }

    /**
     * 确认行程
     */
    @Override
    public void showConfirmation() {
        // Stops re-querying before leaving for the ride confirmation page, which gets the
        // CityCodeWx code as a string.
        isNeedQuery = false;
        NavigateManager.startThridCityCommonSureRidingAct(mActivity,"" + CityCode.CityCodeWx.getCityCode());
    }

    @Override
    public void qianfei(String msg) {
        // The dialog keeps the message from its first creation, so later calls show it again with
        // that first text.
        isQianFei = true;
        if(messageDialogQianFei == null){
            messageDialogQianFei = new MessageDialog(mActivity, getString(R.string.notice), msg, false,null);
        }
        messageDialogQianFei.showDialog().setSureValue(getString(R.string.know));
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

}
