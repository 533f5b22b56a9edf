/*
 * Lists the payment channels through which a card can be opened for the city given by
 * CityCode.CityCodeWz, and drives sign-up for the channel the user picks. initData asks the
 * injected presenter to open the card, and the presenter fills the list through showOpenList.
 * Tapping a channel that is already opened goes to the riding screen; tapping an unopened one asks
 * the presenter to check its signing status. When the presenter returns Alipay signing data, the
 * fragment launches Alipay and sets a flag, and the next fragmentShow call then starts polling the
 * open status. channelPay and isAlipayQuery carry state from the tap, through the Alipay launch,
 * to the return.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.wenzhou;

import app.metro.tracking.util.LogStrings;

import abc.listener.AlipayInstallListener;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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

/**
 * The presenter calls back into showOpenList, showOpenSuccess and toSign, so these run only after
 * setPresenter has attached this view.
 */
public class WenZhouOpenFragment extends BaseFragment implements WenZhouOpenContract.View {

    @Inject
    public WenZhouOpenPresenter mPresenter;

    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;


    /**
     * Created in initView, so showOpenList must not be called before initView has run.
     */
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;
    /**
     * Built the same way as the presenter's cityCode, so navigation and status queries from both
     * sides use the same value.
     */
    private String cityCode = LogStrings.buildString(CityCode.CityCodeWz, new StringBuilder(), "");
    /**
     * Overwritten on each tap; fragmentShow and onActivityResult read it later, so they always act
     * on the last channel tapped.
     */
    private String channelPay;//开卡渠道
    /**
     * Set only by toSign for the Alipay channel and never cleared here, so every later
     * fragmentShow call starts another status poll.
     */
    private boolean isAlipayQuery;

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void initInjector() {
        // mPresenter stays null until this injection runs, and setPresenter, initData and the
        // click handler all dereference it.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {


        //扫码点乘车二维码
        tvCityTips.setText(getString(R.string.scan_wz_code_title));

        //开卡方式
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Each card spans the screen width less 30dp with a fixed aspect ratio, e.g.
                // 1080px screen at density 3 gives 1080 - 90 = 990px wide and (int)(990 / 3.89) =
                // 254px high.
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                params.width = width;
                params.height = (int) (width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(params);


                // The background is picked by channel code; a code matching none of the four
                // leaves the background unchanged, which on a recycled row can be the previous
                // row's.
                if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeWechat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeJd.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                helper.setText(R.id.tvOpen, getString(R.string.Goopen)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                LogStrings.setHolderImageAndVisibility(helper, R.id.ivDebitRight, R.drawable.arrow_right_blue, R.id.ivDebitRight, View.VISIBLE);
            }
        };

        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ChannelPayDetail item = (ChannelPayDetail) adapter.getData().get(position);
                // Stored before branching so a later status check or the Alipay return can still
                // see which channel was tapped.
                channelPay = item.ChannelPay;


                if (item.Status) {
                    //已开通
                    NavigateManager.startThridCityCommonSureRidingAct(mActivity, cityCode);
                } else {
                    // cityCode goes in as the merchant, which the presenter forwards to
                    // getSignData if the channel turns out to be unsigned.
                    mPresenter.querySpecialStatus(channelPay, cityCode);
                }
            }
        });

    }

    @Override
    public void initData() {
        mPresenter.openCard();
    }

    @Override
    public void onError(String message) {
        showMsg(message);
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching here sets the presenter's view before initData calls openCard, which uses it.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showOpenList(List<ChannelPayDetail> openList) {
        adapter.setNewData(openList);
    }

    @Override
    public void showOpenSuccess() {
        // Swaps the channel list for the success layout; the host activity must be
        // ThirdCityCommonOpenActivity or the cast below throws.
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
        ((ThirdCityCommonOpenActivity) mActivity).showOpenSuccess();

    }

    @Override
    public void toSign(String sign, String channelPay) {

        // Only the Alipay channel is acted on; signing data for any other channel is dropped
        // without feedback.
        if (StringUtils.equals(channelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
            isAlipayQuery = true;
            doCetrify(sign);
        }
    }

    private boolean hasApplication() {

        //从上下文获取PackageManager
        PackageManager pm = mActivity.getPackageManager();
        String url = "alipays://";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        List lsa = LogStrings.queryActivitiesForUri(url, intent, pm, intent, PackageManager.GET_RESOLVED_FILTER);
        if (lsa != null && lsa.size() > 0) {
            return true;
        }
        return false;
    }

    //支付宝三方认证
    public void doCetrify(String param) {
        // Without a handler the URI cannot be opened, so a dialog offers installing Alipay
        // instead.
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The sign data is appended to the query string as received, with no URL encoding.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157" +
                    "&appClearTop=false&startMultApp=YES" +
                    "&sign_params=" + param));
            startActivity(intent);
        } else {
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.load_alipay_app), true, new AlipayInstallListener(this)).show();
        }
    }

    @Override
    public void fragmentShow(boolean isShow) {
        super.fragmentShow(isShow);

        // Runs whether isShow is true or false, and only after an Alipay signing launch has set
        // isAlipayQuery.
        if (!TextUtils.isEmpty(channelPay) && isAlipayQuery) {
            mPresenter.queryOpenStatus(cityCode, channelPay);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Re-checks the status of the last tapped channel only on an OK result for request 1000.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mPresenter.querySpecialStatus(channelPay, cityCode);
        }

    }
}
