/*
 * Runs the in-app flow for opening pay channels with one interconnection merchant, using the
 * QrMarchant passed in the arguments. When the merchant's status is 0, it shows an announcement in
 * a WebView, and tapping tvSure asks the presenter to start registration. Otherwise it fetches the
 * existing registration directly. Either way, showUserRegInfo stores the OrgBean and loads the
 * channel list. Tapping an unbound channel asks the presenter to sign it and sets isClickOpen.
 * From then on, each fragmentShow polls for the result, and openSuccess swaps the list for the
 * success layout.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.citysign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.OrgBean;
import com.app.shanghai.metro.output.PayBean;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityPayCode;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AliPaySignOpenFragment extends BaseFragment implements AliPaySignOpenContract.View {

    @Inject
    public AliPaySignOpenPresenter mPresenter;
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;
    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.layWebView)
    public View layWebView;

    private QrMarchant qrMarchant;
    private BaseQuickAdapter<PayBean, BaseViewHolder> adapter;
    /**
     * Set only in showUserRegInfo; the item click and fragmentShow read its target org and user
     * IDs from it.
     */
    private OrgBean orgBean;
    /**
     * The most recently tapped channel, recorded even when it is already bound; fragmentShow
     * passes it to the result query.
     */
    private PayBean payBean;
    /**
     * Set once an unbound channel is tapped and never cleared here, so every later fragmentShow
     * starts another result query.
     */
    private boolean isClickOpen;

    /**
     * qrMarchant is only ever passed here, in the arguments that getBundle reads, and initView and
     * initData read it directly, so the fragment must be built through this method.
     */
    public static AliPaySignOpenFragment newInstance(QrMarchant qrMarchantIn) {
        AliPaySignOpenFragment fragment = new AliPaySignOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrMarchant", qrMarchantIn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void fragmentShow(boolean visible) {
        super.fragmentShow(visible);
        // This check ignores the value of visible, so the query runs both when the fragment is
        // shown and when it is hidden.
        if (isClickOpen) {
            mPresenter.queryPayContactSuccess(orgBean.getTargetOrgID(), orgBean.getTargetUserID(), payBean);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open_interconnection;
    }

    @Override
    public void getBundle(Bundle bundle) {
        qrMarchant = (QrMarchant) bundle.getSerializable("qrMarchant");
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        tvCityTips.setText(qrMarchant.merchantName);
        // The adapter starts with an empty list, and showPayList replaces its data.
        adapter = new BaseQuickAdapter<PayBean, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, PayBean item) {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // The card spans the screen width minus 30dp, with its height at width / 3.89. For
                // example, a 1080px screen at density 3 gives 1080 - 90 = 990 wide and (int) 254.5
                // = 254 high.
                int imagViewWidth = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30.0F);
                layoutParams.width = imagViewWidth;
                layoutParams.height = (int) (imagViewWidth / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);
                // The background is picked by comparing the channel code with four CityPayCode
                // values; for any other code, no background is set here.
                if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionWeChat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionAliPay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionSuNing.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }


                // isBind == 1 shows the has_open label and hides the arrow; any other value shows
                // Goopen with the arrow. Both use the same text colour.
                if (item.getIsBind() == 1) {
                    helper.setText(R.id.tvOpen, getString(R.string.has_open))
                            .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme))
                            .getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                } else {
                    helper.setText(R.id.tvOpen, getString(R.string.Goopen))
                            .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme))
                            .getView(R.id.ivDebitRight).setVisibility(View.VISIBLE);
                }
                helper.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue);
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        // payBean is replaced before the bound check, so tapping a bound row changes payBean but
        // starts nothing.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            PayBean entity = (PayBean) adapter.getItem(position);
            payBean = entity;
            if (entity.getIsBind() == 1) {
                return;
            }
            isClickOpen = true;
            // The presenter starts result polling only when the sign call returns code "706".
            mPresenter.setPayContact(orgBean.getTargetOrgID(), orgBean.getTargetUserID(), entity);
        });
    }

    @Override
    public void initData() {
        // Only the status-0 path keeps the announcement area visible; the registration request
        // then waits for the tvSure tap.
        if (qrMarchant.status == 0) { //status  0 未开通 1 已开通
            mActivity.setActivityTitle(getString(R.string.Openingpaymentauthorization));
            mPresenter.getGetAnnouncement(qrMarchant.orgID);
        } else {
            mActivity.setActivityTitle(getString(R.string.slect_pay_list));
            layWebView.setVisibility(View.GONE);
            mPresenter.getRegInfo(qrMarchant.orgID);
        }
    }

    @OnClick({R.id.tvSure})
    public void onClick(View view) {
        if (view.getId() == R.id.tvSure) {
            // The announcement is hidden before registration starts. When the presenter's polling
            // succeeds, it calls back into showUserRegInfo.
            layWebView.setVisibility(View.GONE);
            mPresenter.startUserReg(qrMarchant.orgID);
        }
    }

    @Override
    public void showAnnouncement(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Strings starting with "http" load as a URL; any other non-empty string is rendered
            // as inline HTML. Null or empty input leaves the WebView unchanged.
            if (url.startsWith("http")) {
                webView.loadUrl(url);
            } else {
                webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void showPayList(List<PayBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void showUserRegInfo(OrgBean org) {
        // The title is set here as well because the status-0 path reaches this method only after
        // registration, with the opening title still showing.
        mActivity.setActivityTitle(getString(R.string.slect_pay_list));
        orgBean = org;
        // The channel list needs the target IDs that exist only after registration, so it is
        // requested from here rather than from initData.
        mPresenter.getPayList(org.getTargetOrgID(), org.getTargetUserID());
    }


    @Override
    public void onDetach() {
        // The WebView is blanked, cleared of history and detached from its parent before destroy.
        // The field is then nulled, so a second detach skips this block.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDetach();
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void openSuccess() {
        // The list and success layout swap visibility, so the channel list stays hidden from then
        // on.
        mActivity.setActivityTitle(getString(R.string.open_success));
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
    }
}
