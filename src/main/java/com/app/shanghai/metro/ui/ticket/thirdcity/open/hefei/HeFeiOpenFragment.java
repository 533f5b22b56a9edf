/*
 * Shows the Hefei payment channels that can be opened and drives opening one through Alipay.
 * initData asks the presenter to open the card, and the presenter fills the list through
 * showOpenList. Tapping an unopened row stores its channelPay and requests sign data; toSign
 * passes the Alipay sign text to doCetrify, which launches Alipay or offers to install it. When
 * the fragment is shown again with a stored channelPay, it asks the presenter to poll the open
 * status, and showOpenSuccess swaps the list for the success layout.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.hefei;

import app.metro.tracking.util.LogStrings;
import app.dialog.AlipayInstallListener;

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

public class HeFeiOpenFragment extends BaseFragment implements HeFeiOpenContract.View {

    @Inject
    public HeFeiOpenPresenter mPresenter;
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;
    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    /**
     * Rows start empty and are replaced as a whole by showOpenList; each row is one
     * ChannelPayDetail.
     */
    private BaseQuickAdapter<ChannelPayDetail, BaseViewHolder> adapter;

    /**
     * Set only by a row tap and null until then, which keeps fragmentShow from polling on first
     * display.
     */
    private String channelPay;

    private boolean hasApplication() {
        PackageManager packageManager = mActivity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Looks up activities able to handle the alipays:// scheme
        List list = LogStrings.queryActivitiesForUri("alipays://", intent, packageManager, intent, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    /**
     * Appends signText unencoded as sign_params; when nothing handles the scheme, it shows a
     * notice dialog whose install listener is bound to this fragment instead of launching.
     */
    public void doCetrify(String signText) {
        boolean installed = hasApplication();
        if (installed) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + signText));
            startActivity(intent);
        } else {
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.load_alipay_app), true, new AlipayInstallListener(HeFeiOpenFragment.this)).show();
        }
    }

    @Override
    public void fragmentShow(boolean isVisible) {
        super.fragmentShow(isVisible);
        // Polls only after a row was tapped, so coming back to this screen after that tap checks
        // whether the tapped channel is now open for the Hefei city code.
        if (!TextUtils.isEmpty(channelPay)) {
            mPresenter.queryOpenStatus(LogStrings.append(CityCode.CityCodeHf, new StringBuilder(), ""), channelPay);
        }
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initData() {
        // Starts the chain openCard, then getOpenList, then showOpenList.
        mPresenter.openCard();
    }

    @Override
    public void initInjector() {
        // setPresenter dereferences mPresenter, so this injection has to run before it.
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View rootView) {
        tvCityTips.setText(getString(R.string.scan_hf_code_title));
        adapter = new BaseQuickAdapter<ChannelPayDetail, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder helper, ChannelPayDetail item) {
                // The card is the screen width minus 30dp, with height at width / 3.89. For
                // example, a 1080px screen at density 3 gives 1080 − 90 = 990 wide and (int)(990 /
                // 3.89) = 254 tall.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                int screenWidth = ScreenUtils.getScreenWidth(mContext);
                int margin = DimenUtils.dp2px(mContext, 30);
                params.width = screenWidth - margin;
                params.height = (int) ((screenWidth - margin) / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(params);

                // The background is picked by channel code; a code matching none of the four keeps
                // the layout's existing background.
                if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeWechat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.ChannelPay, CityPayCode.CityPayCodeJd.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                // Opened rows read has_open and hide the arrow; INVISIBLE keeps its space, so the
                // text does not shift. Unopened rows read Goopen and show the arrow.
                helper.setText(R.id.tvOpen, item.Status ? getString(R.string.has_open) : getString(R.string.Goopen))
                        .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                helper.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue);
                if (item.Status) {
                    helper.getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                } else {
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
                ChannelPayDetail channelPayDetail = (ChannelPayDetail) adapter.getData().get(position);
                // Stored even for an already opened row, so a later fragmentShow still polls that
                // channel.
                channelPay = channelPayDetail.ChannelPay;
                // Only unopened channels request sign data; the product description is passed as
                // null.
                if (!channelPayDetail.Status) {
                    mPresenter.getSignData(channelPayDetail.ChannelPay, LogStrings.append(CityCode.CityCodeHf, new StringBuilder(), ""), null);
                }
            }
        });
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open;
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before handing the presenter back, so presenter callbacks reaching
        // mView find it set.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showOpenList(List<ChannelPayDetail> openPayList) {
        adapter.setNewData(openPayList);
    }

    @Override
    public void showOpenSuccess() {
        // The host activity is cast to ThirdCityCommonOpenActivity, so this fragment must live
        // inside that activity.
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
        ((ThirdCityCommonOpenActivity) mActivity).showOpenSuccess();
    }

    @Override
    public void toSign(String signText, String payCode) {
        // Sign data for any channel other than Alipay is dropped without feedback.
        if (StringUtils.equals(payCode, CityPayCode.CityPayCodeAlipay.getCityPayCode())) {
            doCetrify(signText);
        }
    }
}
