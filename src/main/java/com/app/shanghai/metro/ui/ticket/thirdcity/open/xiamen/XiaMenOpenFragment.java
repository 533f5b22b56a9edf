/*
 * Shows the Xiamen metro payment channels a user can open, and moves each one toward an active
 * state. initData asks the presenter to open the card, and the resulting list reaches the adapter
 * through showOpenList. Tapping a row goes straight to the riding screen when that channel's
 * Status is true; otherwise it asks the presenter for the sign status, which can lead to
 * toSignJingDong (JD Pay SDK), while toSign opens Alipay for the Alipay channel. Results come back
 * through onActivityResult and fragmentShow, which start status polling, and showOpenSuccess
 * replaces the list with the success layout. channelPay and isJdQuery remember the last tapped
 * channel and whether the JD flow began, so these later callbacks know what to query.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.xiamen;

import abc.listener.LoadAlipayListener;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.ChannelPayDetail;
import com.app.shanghai.metro.output.XmSignApplyRsp;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.ui.ticket.thirdcity.ThirdCityCommonOpenActivity;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.CheckApkExist;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jdpaysdk.author.JDPayAuthor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class XiaMenOpenFragment extends BaseFragment implements XiaMenOpenContract.View {
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;
    /**
     * The Xiamen city code as text, because the presenter and navigation calls take it as a
     * String; the presenter holds the same value.
     */
    private String cityCode = CityCode.CityCodeXm + "";
    @Inject
    public XiaMenOpenPresenter mPresenter;
    /**
     * Channel code of the most recently tapped row, reused later by onActivityResult and
     * fragmentShow; it stays null until the first tap, and fragmentShow skips polling while it is
     * empty.
     */
    private String channelPay;
    /**
     * Set when the JD Pay sign flow starts and never cleared here, so from then on every
     * fragmentShow polls the open status again.
     */
    private boolean isJdQuery;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void initInjector() {
        // Fills mPresenter, which is only assigned by this injection; setPresenter dereferences
        // it, so injection has to happen first.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        tvCityTips.setText(getString(R.string.scan_xm_code_title));
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<ChannelPayDetail>()) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, ChannelPayDetail index) {
                // The cast assumes layCeritBack is the item's root view inside the RecyclerView,
                // whose LayoutParams extend MarginLayoutParams.
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) baseViewHolder.getView(R.id.layCeritBack).getLayoutParams();
                // Card width is the screen width minus 30dp in pixels, which leaves room for side
                // margins.
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                params.width = width;
                // Height keeps a fixed card ratio: a 1080px screen at density 3 gives width 1080 -
                // 90 = 990, and height 990 / 3.89 = 254.5, truncated to 254.
                params.height = (int) (width / 3.89);
                baseViewHolder.getView(R.id.layCeritBack).setLayoutParams(params);


                // The background is picked by channel code; a code that matches none of the four
                // leaves the background the layout or recycled holder already had.
                if (StringUtils.equals(index.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    baseViewHolder.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(index.ChannelPay, CityPayCode.CityPayCodeWechat.getCityPayCode())) {
                    baseViewHolder.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(index.ChannelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
                    baseViewHolder.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(index.ChannelPay, CityPayCode.CityPayCodeJd.getCityPayCode())) {
                    baseViewHolder.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                // Every row gets the same open label and blue arrow, whatever its Status.
                baseViewHolder.setText(R.id.tvOpen, getString(R.string.Goopen)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                baseViewHolder.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue).setVisibility(R.id.ivDebitRight, View.VISIBLE);
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        // A transparent drawable is used as the divider, so it only adds spacing between cards.
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelPayDetail mChannelPayDetail = (ChannelPayDetail) adapter.getData().get(position);
                // Stored before branching, because the async results in onActivityResult and
                // fragmentShow read this field rather than the row.
                channelPay = mChannelPayDetail.ChannelPay;
                // Status true means the channel is already open, so no sign flow is needed.
                if (mChannelPayDetail.Status) {//去刷码
                    NavigateManager.startThridCityCommonSureRidingAct(mActivity, cityCode);
                } else {
                    // Not open yet: ask the presenter for the sign state; it reports success or
                    // moves on to the JD sign request.
                    mPresenter.querySpecialStatus(channelPay, cityCode);
                }
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so its callbacks have a view to
        // call.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initData() {
        // Starts the load chain; the list only appears if the open-card call succeeds.
        mPresenter.openCard();
    }


    @Override
    public void onError(String errMsg) {
        showMsg(errMsg);
    }


    @Override
    public void showOpenList(List<ChannelPayDetail> mlist) {
        // Replaces the whole list rather than appending to it.
        adapter.setNewData(mlist);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 with RESULT_OK re-checks the sign state; it is tested before the null
        // check because it needs no extras.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mPresenter.querySpecialStatus(channelPay, cityCode);
        }
        if (data == null) return;
        // Result code 1024 carries the JD Pay result as a JSON string in the jdpay_Result extra.
        if (1024 == resultCode) {
            String jdpay_Result = data.getStringExtra("jdpay_Result");
            // The raw result is logged before it is parsed.
            BuriedPointUtil.getInstance().InterconnectionQrcode("success", jdpay_Result, "XiaMenOpen");
            JSONObject jStr = JSON.parseObject(jdpay_Result);
            String payStatus = jStr.getString("payStatus");
            // Only payStatus JDP_PAY_SUCCESS starts status polling; any other status is ignored.
            if (StringUtils.equals(payStatus, "JDP_PAY_SUCCESS")) {
                mPresenter.queryOpenStatus(cityCode, channelPay);
            }
        }
    }

    private boolean hasApplication() {
        PackageManager manager = mActivity.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    public void doCetrify(String url) {
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The url from the server is appended as-is as sign_params.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + url));
            startActivity(intent);
        } else {
            // Without Alipay, a dialog asks the user to install it, and LoadAlipayListener handles
            // the choice.
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.load_alipay_app), true, new LoadAlipayListener(this)).show();
        }
    }

    @Override
    public void toSign(String url, String channelPay) {
        // Only the Alipay channel is handled here; other channel codes do nothing.
        if (StringUtils.equals(channelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode()))
            doCetrify(url);
    }

    @Override
    public void showOpenSuccess() {
        // The success layout replaces the list inside this fragment, and the host is then told as
        // well, so the host activity must be a ThirdCityCommonOpenActivity or the cast fails.
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
        ((ThirdCityCommonOpenActivity) mActivity).showOpenSuccess();
    }


    @Override
    public void toSignJingDong(XmSignApplyRsp mSignApplyRsp) {
        // Set before the SDK launches, so when the user returns, fragmentShow polls the open
        // status.
        isJdQuery = true;
        String merchant = mSignApplyRsp.merchant;
        String appId = mSignApplyRsp.appId;
        String bizType = mSignApplyRsp.bizType;
        String data = mSignApplyRsp.data;
        // The whole sign response is logged before the SDK is opened.
        BuriedPointUtil.getInstance().InterconnectionQrcode("success", mSignApplyRsp.toString(), "XiaMenOpen");
        // The JD Pay SDK is opened only when the JD app is installed; otherwise a message is
        // shown.
        if (CheckApkExist.checkJingdongExist(mActivity)) {
            JDPayAuthor author = new JDPayAuthor();
            author.openAccount(mActivity, merchant, appId, bizType, data);
        } else {
            showMsg("请先安装京东客户端");
        }
    }

    /**
     * 刷新数据
     *
     * @param isVisible
     */
    @Override
    public void fragmentShow(boolean isVisible) {
        super.fragmentShow(isVisible);
        // Polls only after a channel was tapped and the JD flow was started; the presenter's
        // isQuery guard stops repeated starts that come close together.
        if (!TextUtils.isEmpty(channelPay) && isJdQuery)
            mPresenter.queryOpenStatus(cityCode, channelPay);
    }
}
