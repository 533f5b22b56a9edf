/*
 * Runs the Qingdao (CityCodeQd) opening screen: initData starts the presenter's openCard call,
 * which on success loads a list of payment channels into the RecyclerView. Tapping a channel
 * either opens the riding page when its Status is true, or asks the presenter to check the sign
 * state. The presenter then shows success or calls back toSign with sign info. For the Alipay
 * channel, toSign opens that info as a URL and sets isAlipayQuery, so each later fragmentShow
 * polls the sign state. showOpenSuccess swaps the list for the success layout and notifies the
 * host activity.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.qingdao;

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
 * @描述 掌上青岛签约
 */
public class QingDaoOpenFragment extends BaseFragment implements QingDaoOpenContract.View {

    /**
     * Injected in initInjector; setPresenter attaches this view so the presenter's callbacks reach
     * it.
     */
    @Inject
    public QingDaoOpenPresenter mPresenter;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;
    /**
     * Set only in toSign for the Alipay channel and never cleared here, so every later
     * fragmentShow starts another status poll.
     */
    private boolean isAlipayQuery;//是否查询掌上青岛签约
    /**
     * String form of CityCodeQd, passed to the presenter both as the city code and as the merchant
     * code.
     */
    private String cityCode = CityCode.CityCodeQd + "";
    /**
     * Channel code of the last tapped item, kept so onActivityResult and doQuery re-query that
     * same channel.
     */
    private String channelPay;


    /**
     * 掌上青岛支付宝调起验证
     *
     * @param url
     */
    public void doCetrify(String url) {
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Appending "" turns a null url into the text "null" instead of passing null to
            // Uri.parse.
            intent.setData(Uri.parse(url + ""));
            startActivity(intent);
        } else {
            // The lambda runs when the dialog is confirmed and opens the app-store page for the
            // Alipay package.
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.load_alipay_app), true, () -> {
                //跳转到应用商店中应用界面
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.eg.android.AlipayGphone"));
                startActivity(intent);
            }).show();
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

    public void doQuery() {
        // Polls only after an Alipay signing was launched and a channel was chosen; before any tap
        // this does nothing.
        if (isAlipayQuery && !TextUtils.isEmpty(channelPay)) {
            mPresenter.queryOpenStatus(cityCode, channelPay);
        }
    }

    @Override
    public void fragmentShow( boolean isShow) {
        super.fragmentShow(isShow);
        // doQuery runs whether isShow is true or false, so hiding can also start a poll; the
        // presenter drops repeat calls within 800 ms.
        doQuery();
    }

    @Override
    public void initData() {
        // Starts the openCard → channel list chain; the list appears through showOpenList.
        mPresenter.openCard();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        tvCityTips.setText(getString(R.string.scan_qd_code_title));
        // Starts empty and is filled by showOpenList.
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Card width is screen width minus 30 dp and height is width / 3.89, e.g. a 1080
                // px screen at density 3 gives 990 px wide and (int)254.5 = 254 px high.
                layoutParams.width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                layoutParams.height = (int) ((layoutParams.width) / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);

                // Background is picked by channel code; a code matching none of the four keeps the
                // layout's default background.
                if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeWechat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeJd.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                // Every item shows the same "Goopen" text and blue arrow, whatever its Status.
                helper.setText(R.id.tvOpen, getString(R.string.Goopen))
                        .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));


                helper.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue);
                helper.getView(R.id.ivDebitRight).setVisibility(View.VISIBLE);
            }

        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // channelPay is stored before branching so later status queries and activity
                // results use this channel.
                ChannelPayDetail item = (ChannelPayDetail) adapter.getData().get(position);
                channelPay = item.ChannelPay;
                // Status true means the channel is already usable, so the user goes straight to
                // the riding page for cityCode.
                if (item.Status) {
                    NavigateManager.startThridCityCommonSureRidingAct(mActivity, cityCode);
                } else {
                    mPresenter.querySpecialStatus(channelPay, cityCode);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1000 with RESULT_OK re-runs the one-shot sign check for the
        // last tapped channel.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mPresenter.querySpecialStatus(channelPay, cityCode);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void qianfei(String errMsg) {
        // Shown for the "5016" reply of openCard, with the server message and the "know" label on
        // the confirm button, and no callback.
        new MessageDialog(mActivity, getString(R.string.notice), errMsg, false, null).showDialog().setSureValue(getString(R.string.know));
    }

    @Override
    public BasePresenter setPresenter() {
        // The view must be attached before the presenter is returned, since its callbacks use
        // mView.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showOpenList(List<ChannelPayDetail> list) {
        // Replaces the adapter's data with the server list.
        adapter.setNewData(list);
    }

    @Override
    public void showOpenSuccess() {
        // The cast requires the host activity to be a ThirdCityCommonOpenActivity; any other host
        // throws ClassCastException.
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
        ((ThirdCityCommonOpenActivity) mActivity).showOpenSuccess();
    }

    @Override
    public void toSign(String signInfo, String channelPay) {
        // Only Alipay sign info is acted on; sign info for other channels is ignored.
        if (StringUtils.equals(channelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
            doCetrify(signInfo);
            // Set after the URL is launched so the next fragmentShow polls the sign state.
            isAlipayQuery = true;
        }
    }

    /**
     * No arguments are read from the bundle.
     */
    @Override
    public void getBundle(Bundle bundle) {
    }

}
