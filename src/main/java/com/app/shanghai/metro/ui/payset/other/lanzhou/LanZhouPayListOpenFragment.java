/*
 * Lets the user pick and open a payment channel for the Lanzhou wallet, starting from the
 * QrMarchant passed to newInstance. When its status is 0, the fragment shows the presenter's
 * announcement and waits for the tvSure tap to start registration. Any other status hides the
 * announcement and fetches the registration info directly. Both paths end in showUserRegInfo,
 * which keeps the OrgBean and loads the pay list. Tapping an unbound channel starts a contract
 * through the presenter, and the later contract checks reuse the shared orgBean, payBean and
 * isClickOpen fields.
 */
package com.app.shanghai.metro.ui.payset.other.lanzhou;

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

/**
 * 兰州钱包 "已开通银行"
 */
public class LanZhouPayListOpenFragment extends BaseFragment implements LanZhouPayListOpenContract.View {
    /**
     * Null until initInjector has run. setPresenter attaches this fragment as its view, and every
     * presenter callback comes back through the View methods below.
     */
    @Inject
    public LanZhouPayListOpenPresenter mPresenter;

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;//成功签约
    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    @BindView(R.id.webView)
    public WebView webView;//公告界面
    @BindView(R.id.layWebView)
    public View layWebView;

    /**
     * Read by getBundle from the arguments that newInstance fills, and initData reads it directly,
     * so this fragment must be created through newInstance.
     */
    private QrMarchant qrMarchant;

    /**
     * Created in initView, so initView must run before showPayList can deliver a list into it.
     */
    private BaseQuickAdapter<PayBean, BaseViewHolder> adapter;
    /**
     * Set to true only when an unbound channel is tapped and never set back, so every later
     * fragmentShow call re-runs the contract-success query.
     */
    private boolean isClickOpen;//是否点击开通
    /**
     * Filled only by showUserRegInfo. The item click and fragmentShow both dereference it, so they
     * need registration info to have arrived first.
     */
    private OrgBean orgBean;
    /**
     * The last tapped row, stored even when that row is already bound. fragmentShow passes it back
     * to the presenter.
     */
    private PayBean payBean;

    /**
     * Stores the QrMarchant under the "qrMarchant" key, the same key that getBundle reads back.
     */
    public static LanZhouPayListOpenFragment newInstance(QrMarchant qrMarchant) {
        LanZhouPayListOpenFragment mFragment = new LanZhouPayListOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrMarchant", qrMarchant);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void fragmentShow(boolean isVisible) {
        super.fragmentShow(isVisible);
        if (isClickOpen) {
            mPresenter.queryPayContactSuccess(orgBean.getTargetOrgID(), orgBean.getTargetUserID(), payBean);
        }
    }

    @Override
    public void initData() {
        // Status 0 shows the authorization title and loads the announcement; registration waits
        // for onClick. Any other value skips the announcement and requests existing registration
        // info.
        if (qrMarchant.status == 0) {
            //开通支付授权
            mActivity.setActivityTitle(getString(R.string.Openingpaymentauthorization));
            mPresenter.getGetAnnouncement(qrMarchant.orgID);
        } else {
            //已开通则直接拉去支付列表
            mActivity.setActivityTitle(getString(R.string.slect_pay_list));
            layWebView.setVisibility(View.GONE);
            mPresenter.getRegInfo(qrMarchant.orgID);
        }
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View mRootView) {
        tvCityTips.setText(getString(R.string.scan_lz_code_title));
        adapter = new BaseQuickAdapter<PayBean, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<>()) {

            @Override
            public void convert(BaseViewHolder helper, PayBean item) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                layoutParams.width = width;
                layoutParams.height = (int) (width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);

                // The background is picked by comparing the pay channel with each CityPayCode
                // value. A channel matching none of them leaves the card background unchanged.
                if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    //银联
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionWeChat.getCityPayCode())) {
                    //微信
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionAliPay.getCityPayCode())) {
                    //支付宝
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionSuNing.getCityPayCode())) {
                    //苏宁
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                // Only isBind == 1 counts as opened, and that state hides the arrow. INVISIBLE
                // keeps the arrow's space, so row layout does not shift. Any other value shows the
                // go-open label and the arrow.
                if (item.getIsBind() == 1) {
                    //已开通
                    helper.setText(R.id.tvOpen, getString(R.string.has_open)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme)).getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                } else {
                    //去开通
                    helper.setText(R.id.tvOpen, getString(R.string.Goopen)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme)).getView(R.id.ivDebitRight).setVisibility(View.VISIBLE);
                }
                helper.setImageResource(R.id.ivDebitRight, R.drawable.arrow_right_blue);
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // payBean is recorded before the bound check, so tapping an opened row also
                // replaces it.
                PayBean item = (PayBean) adapter.getItem(position);
                payBean = item;
                if (item.getIsBind() == 1) {
                    //已开通
                    return;
                }
                //未开通,去开通
                isClickOpen = true;
                // Sends the contract request for this channel. If the response code is "706", the
                // presenter starts polling for contract success.
                mPresenter.setPayContact(orgBean.getTargetOrgID(), orgBean.getTargetUserID(), item);
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open_interconnection;
    }

    @Override
    public void getBundle(Bundle bundle) {
        // Called with the arguments from newInstance. It must run before initData, which reads
        // qrMarchant.status without a null check.
        qrMarchant = (QrMarchant) bundle.getSerializable("qrMarchant");
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @OnClick({R.id.tvSure})
    public void onClick(View v) {
        // Hides the announcement and starts registration. On success the presenter polls
        // queryUserReg, which ends in showUserRegInfo.
        if (v.getId() == R.id.tvSure) {
            //确定授权
            layWebView.setVisibility(View.GONE);
            mPresenter.startUserReg(qrMarchant.orgID);
        }
    }

    @Override
    public void showUserRegInfo(OrgBean orgBean) {
        mActivity.setActivityTitle(getString(R.string.slect_pay_list));
        this.orgBean = orgBean;
        mPresenter.getPayList(orgBean.getTargetOrgID(), orgBean.getTargetUserID());
    }

    @Override
    public void openSuccess() {
        mActivity.setActivityTitle(getString(R.string.open_success));
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayList(List<PayBean> payBeans) {
        adapter.setNewData(payBeans);
    }

    @Override
    public void showAnnouncement(String html) {
        // Null or empty content is ignored. Text starting with "http" (so "https" too) loads as a
        // URL. Anything else is rendered as inline HTML with no base URL.
        if (!TextUtils.isEmpty(html)) {
            if (html.startsWith("http")) {
                webView.loadUrl(html);
            } else {
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        showMsg(errorMsg);
    }

    @Override
    public void onDetach() {
        // Blanks the page and clears history, then removes the WebView from its parent before
        // destroy. Setting the field to null makes any later call skip this block.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDetach();
    }

}
