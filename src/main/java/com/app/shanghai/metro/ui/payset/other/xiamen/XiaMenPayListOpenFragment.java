/*
 * Shows the payment channels that a merchant number, built from CityCodeXm, can open, and drives
 * the opening of one. initData asks the presenter to open the card, and the presenter sends the
 * rows back through showOpenList. Tapping a channel that is not yet open asks the presenter for
 * its sign status, which either shows the success screen or returns sign data to toSignJingDong.
 * That method launches the JD Pay SDK and sets isJdQuery. After that, a later fragmentShow or a JD
 * result of 1024 in onActivityResult makes the presenter poll queryOpenStatus with the tapped
 * channelPay.
 */
package com.app.shanghai.metro.ui.payset.other.xiamen;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.CheckApkExist;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.utils.TimeCountUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jdpaysdk.author.JDPayAuthor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class XiaMenPayListOpenFragment extends BaseFragment implements XiaMenPayListOpenContract.View{

    @Inject
    public XiaMenPayListOpenPresenter mPresenter;
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    /**
     * Holds the rows shown in recyOpenList. showOpenList replaces its data wholesale, and the item
     * click listener reads it by position.
     */
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;

    /**
     * Concatenating with an empty string turns the descriptive code into a String. The same value
     * is passed to every presenter call made from this fragment.
     */
    private String mechNo = CityCode.CityCodeXm.getDescCode() + "";

    /**
     * Set only in toSignJingDong. Until then doQuery does nothing, so showing the fragment does
     * not start status polling.
     */
    private boolean isJdQuery;
    /**
     * Channel code of the last tapped row. It is kept so that doQuery and the JD result in
     * onActivityResult query that same channel after the user returns from another app.
     */
    private String channelPay;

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
        // The view must be attached before returning, because every presenter callback reports
        // through mView.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView(View view) {
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view,new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                // Each card spans the screen width less 30dp and keeps a width-to-height ratio of
                // 3.89. For example, on a 1080px screen where 30dp converts to 90px, the card is
                // 990px wide and (int)(990 / 3.89) = 254px high.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext,30);

                lp.width = width;
                lp.height = (int) (width/3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(lp);
                // The background follows the channel code. A code matching none of the four keeps
                // whatever background the item layout already sets.
                if(StringUtils.equals(item.ChannelPay,CityPayCode.CityPayCodeUnion.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_union_bgc);
                }else if(StringUtils.equals(item.ChannelPay,CityPayCode.CityPayCodeWechat.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_wechat_bgc);
                }else if(StringUtils.equals(item.ChannelPay,CityPayCode.CityPayCodeAlipay.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_alipay_bgc);
                }else if(StringUtils.equals(item.ChannelPay,CityPayCode.CityPayCodeJd.getCityPayCode())){
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_jd_bgc);
                }
                // Both states use the same theme colour and differ only in the label text.
                if(item.Status){
                    helper.setText(R.id.tvOpen,getString(R.string.has_open))
                            .setTextColor(R.id.tvOpen,getResources().getColor(R.color.bg_theme));
                }else {
                    helper.setText(R.id.tvOpen,getString(R.string.Goopen))
                            .setTextColor(R.id.tvOpen,getResources().getColor(R.color.bg_theme));
                }
                helper.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue);
                // INVISIBLE rather than GONE keeps the arrow's space in the row for opened
                // channels.
                if(item.Status){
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
                // channelPay is stored even for an opened row, so a later doQuery polls whichever
                // row was tapped last.
                ChannelPayDetail channel = (ChannelPayDetail) adapter.getData().get(position);
                channelPay = channel.ChannelPay;
                // Opened channels do nothing. For the rest, the presenter checks the sign status
                // first and only requests JD sign data if the channel is still not opened.
                if(!channel.Status){
                    //开通
                    mPresenter.querySpecialStatus(channelPay,mechNo);
                }
            }
        });

    }

    @Override
    public void initData() {
        // Starts the chain: the presenter opens the card for mechNo and, on a "9999" reply, loads
        // the channel list into showOpenList.
        mPresenter.openCard(mechNo);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void fragmentShow(boolean isVisible) {
        super.fragmentShow(isVisible);
        // Runs whether isVisible is true or false. The presenter ignores a second queryOpenStatus
        // call within 800 ms, so this and onActivityResult do not both start a poll.
        doQuery();
    }
    public void doQuery(){
        // Polls only after a JD signing has been started and a channel has been tapped.
        if(isJdQuery && !TextUtils.isEmpty(channelPay)){
            mPresenter.queryOpenStatus(mechNo,channelPay);
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null result intent carries no JD payload, so nothing is parsed.
        if (intent == null) {
            return;
        }

        //京东支付返回
        if (1024 == resultCode) {
            // The JD result is a JSON string. Only a payStatus of JDP_PAY_SUCCESS triggers the
            // open-status poll; any other status leaves the list as it is.
            String result = intent.getStringExtra("jdpay_Result");
            JSONObject object = JSON.parseObject(result);
            boolean isJdComplete = StringUtils.equals(object.getString("payStatus"),"JDP_PAY_SUCCESS");
            if(isJdComplete){
                mPresenter.queryOpenStatus(mechNo,channelPay);
            }
        }
    }

    @Override
    public void showOpenList(List<ChannelPayDetail> list) {
        // Replaces all rows. For the list-only cities, the presenter may call this once per
        // matching merchant.
        adapter.setNewData(list);
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void showOpenSuccess() {
        // Swaps the list for the success layout and changes the activity title without finishing
        // the activity.
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
        mActivity.setActivityTitleNoFinish(getString(R.string.open_success));
    }

    public void doCetrify(String schemae) {
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + schemae));
            startActivity(intent);
        } else {
            alertForSign();
        }
    }

    @Override
    public void toSignJingDong(XmSignApplyRsp signApply) {
        // Set before launching the SDK, so the fragment's doQuery starts polling once the user
        // comes back.
        isJdQuery = true;
        String merchant = signApply.merchant;
        String channelMerchantNo = signApply.appId;
        String channelCode = signApply.bizType;
        String signData = signApply.data;

        // Logs the full sign response under the XiaMenOpen tag before the app check, so the record
        // is written even when the JD app is missing.
        BuriedPointUtil.getInstance().InterconnectionQrcode("success", signApply.toString(),"XiaMenOpen");
        // Without the JD app the user only gets a prompt to install it, while isJdQuery stays
        // true.
        if (CheckApkExist.checkJingdongExist(mActivity)) {
            JDPayAuthor author = new JDPayAuthor();
            author.openAccount(mActivity,merchant,channelMerchantNo,channelCode,signData);
         } else {
            showMsg("请先安装京东客户端");
         }
    }

    private boolean hasApplication() {
        PackageManager manager = mActivity.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("alipays://");
        action.setData(uri);
        List list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    private void alertForSign() {
        // The dialog's confirm action is empty, so the dialog only informs.
        MessageDialog messageDialog = new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.load_alipay_app), true, () -> {
        });
        messageDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // TimeCountUtil is called statically by both this fragment and the presenter. Cancelling
        // here stops the presenter's polling ticks once the fragment is destroyed.
        TimeCountUtil.cancel();
    }
}
