/*
 * Shows the payment channels that can be opened for the Wenzhou merchant code and lets the user
 * open one through the Alipay app. initData asks the presenter to open the card and load the
 * channel list, which arrives in showOpenList. Tapping an unopened channel checks its sign status;
 * if it is not yet signed, the presenter returns sign data through toSign. For the Alipay channel
 * that data launches Alipay, and when the fragment is shown again doQuery polls the open status. A
 * confirmed open, either from the item click or from onActivityResult, swaps the list for the
 * success layout.
 */
package com.app.shanghai.metro.ui.payset.other.wenzhou;

import abc.dialog.DialogConfirmListener;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WenZhouPayListOpenFragment extends BaseFragment implements WenZhouPayListOpenContract.View {


    @Inject
    public WenZhouPayListOpenPresenter mPresenter;
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;
    /**
     * Rows come only from showOpenList, and the list starts empty until the presenter answers.
     */
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;
    /**
     * Channel code of the last tapped row; doQuery and onActivityResult reuse it, so a later
     * status query targets that channel.
     */
    private String channelPay;
    /**
     * Merchant code sent on every presenter call, built from the Wenzhou city code turned into a
     * string.
     */
    private String mechNo = CityCode.CityCodeWz + "";


    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    /**
     * Set only in toSign for the Alipay channel and never cleared here, so after one sign attempt
     * every later fragmentShow queries the open status again.
     */
    private boolean isAlipayQuery;

    private boolean hasApplication() {
        PackageManager manager = mActivity.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("alipays://");
        action.setData(uri);
        List list = manager.queryIntentActivities(action,    PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    /**
     * Takes the sign info from the bind-card response and appends it as sign_params to the Alipay
     * startapp URI; without a handler app it shows a notice dialog instead of starting the
     * activity.
     */
    public void doCetrify(String info) {
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157" +
                    "&appClearTop=false&startMultApp=YES&sign_params=" + info));
            startActivity(intent);
        } else {
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.load_alipay_app), true, new DialogConfirmListener(this)).show();
        }

    }

    /**
     * Skipped until an Alipay sign attempt has started and a channel has been tapped; the
     * presenter also drops calls that come within 800 ms of the last one.
     */
    public void doQuery(){
        if (isAlipayQuery&&!TextUtils.isEmpty(channelPay)){
            mPresenter.queryOpenStatus(mechNo,channelPay);
        }

    }

    /**
     * Runs on each show, so coming back from Alipay starts the open-status poll.
     */
    @Override
    public void fragmentShow(boolean hidden) {
        super.fragmentShow(hidden);
        doQuery();
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initData() {
        mPresenter.openCard(mechNo);
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        adapter =   new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<>()) {

            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                // Resizes every row card to the screen width minus 30dp, with an aspect ratio of
                // 3.89. For example, on a 1080px screen at density 3, 30dp is 90px, so the width
                // is 990 and the height is (int)(990/3.89) = 254.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();

                int screen = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                layoutParams.width = screen;
                layoutParams.height = (int) (screen/3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);

                // The background is chosen by channel code; a code that matches none of the four
                // leaves the background unchanged.
                if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeWechat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeJd.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                helper.setText(R.id.tvOpen, item.Status ? getString(R.string.has_open) : getString(R.string.Goopen))
                        .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                helper.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue);
                // INVISIBLE rather than GONE keeps the arrow's space, so opened and unopened rows
                // line up.
                if (item.Status){
                    helper.getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                }else {
                    helper.getView(R.id.ivDebitRight).setVisibility(View.VISIBLE);
                }
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only unopened rows start the sign-status query, but channelPay is recorded for
                // opened rows too.
                ChannelPayDetail channelPayDetail = (ChannelPayDetail) adapter.getData().get(position);
                channelPay = channelPayDetail.ChannelPay;
                if (!channelPayDetail.Status) {
                    mPresenter.querySpecialStatus(channelPay, mechNo);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the status unchecked.
        if (requestCode == 1000){
            if (resultCode==Activity.RESULT_OK){
                mPresenter.querySpecialStatus(channelPay, mechNo);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // TimeCountUtil is a static timer that the presenter's status polling uses; cancelling it
        // here stops ticks that would otherwise call back into the destroyed view.
        TimeCountUtil.cancel();
    }

    @Override
    public void onError(String message) {
        showMsg(message);
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, because the presenter calls mView
        // as soon as initData runs.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showOpenList(List<ChannelPayDetail> lists) {
        adapter.setNewData(lists);
    }

    /**
     * Hides the list, shows the success layout and sets the activity title to the success text.
     */
    @Override
    public void showOpenSuccess() {
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
        mActivity.setActivityTitleNoFinish(getString(R.string.open_success));
    }


    @Override
    public void toSign(String sign, String channelPayr) {
        if (StringUtils.equals(channelPayr, CityPayCode.CityPayCodeAlipay.getCityPayCode())){
            isAlipayQuery=true;
            doCetrify(sign);
        }
    }


}
