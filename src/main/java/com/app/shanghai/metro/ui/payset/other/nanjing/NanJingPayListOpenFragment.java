/*
 * Shows the open state of each payment channel for the merchant code built from the Nanjing city
 * code, and starts the opening flow for a tapped channel. The constructor builds that code,
 * initData asks the presenter to load, and the presenter answers through showOpenList,
 * showOpenSuccess, toSign and onError. Tapping an unopened row stores its channel and opens the
 * riding-open screen; each later visibility change calls doQuery to poll that channel. toSign
 * hands Alipay sign data to the Alipay app or offers an install dialog, and onDestroy stops the
 * shared polling timer.
 */
package com.app.shanghai.metro.ui.payset.other.nanjing;

import abc.common.CommonUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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
import com.app.shanghai.metro.NavigateManager;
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

import abc.listener.InstallAlipayListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NanJingPayListOpenFragment extends BaseFragment implements NanJingPayListOpenContract.View {

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;

    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    /**
     * Merchant code built once from the Nanjing city code; every presenter query and the
     * navigation on tap use it.
     */
    private String mechNo;

    private boolean isAlipayQuery;

    /**
     * Channel of the last tapped row; stays null until a tap, so doQuery does nothing before then.
     */
    private String channelPay;

    @Inject
    public NanJingPayListOpenPresenter mPresenter;

    /**
     * Created in initView; showOpenList writes into it, so initView must run before presenter
     * results arrive.
     */
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    public NanJingPayListOpenFragment() {
        // Computed in the constructor so the code exists before initData passes it to the
        // presenter.
        mechNo = CommonUtils.appendCityCode(CityCode.CityCodeNj, new StringBuilder(), "");
    }

    @Override
    public void fragmentShow(boolean isShow){
        super.fragmentShow(isShow);
        // Runs on every visibility change, whether shown or hidden; polling only starts once a row
        // has been tapped.
        doQuery();
    }

    @Override
    public void initData() {
        // openCard also stores this code in the presenter, where the no-argument getOpenList and
        // querySpecialStatus read it.
        mPresenter.openCard(mechNo);
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {

        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList()) {

            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail data) {
                View linearLayout = helper.getView(R.id.layCeritBack);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
                // Each card fills the screen width less 30dp and keeps a fixed aspect ratio; for
                // example, a width of 1050px gives a height of (int)(1050 / 3.89) = 269px.
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                layoutParams.width = width;
                layoutParams.height = (int) (width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);

                // The background is picked by channel code; a code matching none of the four keeps
                // the layout's own background.
                if(StringUtils.equals(data.ChannelPay,CityPayCode.CityPayCodeUnion.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_union_bgc);
                }else if(StringUtils.equals(data.ChannelPay,CityPayCode.CityPayCodeWechat.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_wechat_bgc);
                }else if(StringUtils.equals(data.ChannelPay,CityPayCode.CityPayCodeAlipay.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_alipay_bgc);
                }else if(StringUtils.equals(data.ChannelPay,CityPayCode.CityPayCodeJd.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_jd_bgc);
                }
                // Status picks the label, while the colour is the same theme colour for both
                // states.
                helper.setText(R.id.tvOpen, data.Status ? getString(R.string.has_open) : getString(R.string.Goopen)).setTextColor(R.id.tvOpen,getResources().getColor(R.color.bg_theme));
                helper.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue);

                if(data.Status){
                    // INVISIBLE rather than GONE keeps the arrow's space, so opened and unopened
                    // rows stay aligned.
                    helper.getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                }else{
                    helper.getView(R.id.ivDebitRight).setVisibility(View.VISIBLE);
                }
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_transparent_bg);
        recyOpenList.addItemDecoration(new HorizontalDivider(drawable));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelPayDetail detail = (ChannelPayDetail) adapter.getData().get(position);
                // Recorded on every tap, opened or not, so the next doQuery polls this channel.
                channelPay = detail.ChannelPay;
                if(!detail.Status){
                    NavigateManager.startThridOpenRidingAct(context(), mechNo);
                }
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        // The view must be attached before the presenter is handed back, because presenter
        // callbacks go through mView.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String error) {
        showMsg(error);
    }

    @Override
    public void showOpenList(List<ChannelPayDetail> rows) {
        // Replaces the whole list rather than appending to it.
        adapter.setNewData(rows);
    }

    @Override
    public void showOpenSuccess() {
        // On success the list is hidden and the success layout shown in its place, and the title
        // is updated without closing the activity.
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
        mActivity.setActivityTitleNoFinish(getString(R.string.open_success));
    }

    @Override
    public void toSign(String model,String channelPay){
        // Only the Alipay channel code leads anywhere; sign data for other channels is ignored.
        if(StringUtils.equals(channelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())){
            isAlipayQuery = true;
            doCetrify(model);
        }
    }

    private boolean hasApplication(){
        PackageManager manager = mActivity.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        List list = CommonUtils.queryViewActivities("alipays://", action, manager, action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    /**
     * 跳转至支付及开通
     *
     * @param connent
     */
    public void doCetrify(String connent) {
        if(hasApplication()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String str = connent;
            // The signed string from the server is appended unchanged as the sign_params query
            // value.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157&" + "appClearTop=false&startMultApp=YES&" + "sign_params=" + str));
            startActivity(intent);
        }else{
            // Without a handler for the scheme, a dialog offers to install the app instead of
            // launching the intent.
            new MessageDialog(
                    mActivity,
                    getString(R.string.notice),
                    getString(R.string.load_alipay_app),
                    true,
                    new InstallAlipayListener(this)).show();
        }
    }

    public void doQuery() {
        // Skips polling until a row has been tapped and channelPay set.
        if(!TextUtils.isEmpty(channelPay)){
            mPresenter.queryOpenStatus(mechNo,channelPay);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK triggers the sign-state check; any other result is
        // ignored here.
        if(requestCode == 1000 && resultCode == Activity.RESULT_OK){
            mPresenter.querySpecialStatus(channelPay,mechNo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is shared with the presenter's polling, so cancelling it here stops ticks that
        // would otherwise reach a destroyed view.
        TimeCountUtil.cancel();
    }
}
