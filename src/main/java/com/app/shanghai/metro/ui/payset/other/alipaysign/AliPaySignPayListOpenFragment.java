/*
 * Fragment that lets the user open third-party payment channels for one merchant passed in its
 * arguments. When the merchant's status is 0, it first shows an announcement in a web view and
 * waits for tvSure to start user registration. Otherwise it asks the presenter for registration
 * info straight away. Once showUserRegInfo receives an OrgBean, the presenter loads the pay list
 * into a card-style RecyclerView. Tapping a card that is not yet bound asks the presenter to sign
 * that channel, and later visibility changes query whether signing succeeded. openSuccess, when
 * called, swaps the list for a success layout.
 */
package com.app.shanghai.metro.ui.payset.other.alipaysign;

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
 * 第三方签约支付方式列表
 */
public class AliPaySignPayListOpenFragment extends BaseFragment implements AliPaySignPayListOpenContract.View {

    /**
     * Read by getBundle from the arguments that newInstance fills. A fragment built through the
     * no-argument constructor alone has this null, and initData dereferences it.
     */
    private QrMarchant qrMarchant;
    /**
     * Holds the target org and user ids once showUserRegInfo stores it. The click handler and
     * fragmentShow both read it and would throw if it were still null.
     */
    private OrgBean orgBean;
    @Inject
    public AliPaySignPayListOpenPresenter mPresenter;
    /**
     * The card tapped last, recorded even when it is already bound, and passed to the success
     * query in fragmentShow.
     */
    private PayBean payBean;
    /**
     * Set on the first tap of an unbound card and not cleared anywhere in this class, so from then
     * on every fragmentShow repeats the success query.
     */
    private boolean isClickOpen;
    private BaseQuickAdapter<PayBean, BaseViewHolder> adapter;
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

    /**
     * The "qrMarchant" key must match the one getBundle reads.
     */
    public static AliPaySignPayListOpenFragment newInstance(QrMarchant qr) {
        AliPaySignPayListOpenFragment fragment = new AliPaySignPayListOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrMarchant", qr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void fragmentShow(boolean visible) {
        super.fragmentShow(visible);
        // The visible flag is not tested, so after a tap both showing and hiding the fragment
        // trigger the query.
        if (isClickOpen) {
            mPresenter.queryPayContactSuccess(orgBean.getTargetOrgID(), orgBean.getTargetUserID(), payBean);
        }
    }

    @Override
    public void initData() {
        // Status 0 keeps the announcement web view showing and waits for tvSure before
        // registration. Any other status hides the web view and requests registration info at
        // once.
        if (qrMarchant.status == 0) {
            mActivity.setActivityTitle(getString(R.string.Openingpaymentauthorization));
            mPresenter.getGetAnnouncement(qrMarchant.orgID);
        } else {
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
    public void initView(View view) {
        tvCityTips.setText(getString(R.string.scan_xz_code_title));

        adapter = new BaseQuickAdapter<PayBean, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder helper, PayBean item) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Each card spans the screen width minus 30dp, and its height is the width divided
                // by 3.89. For example, on a 1080px-wide screen at density 3 the width is 1080 -
                // 90 = 990px, and the height is 990 / 3.89 ≈ 254.5, truncated to 254.
                int cardWidth = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                layoutParams.width = cardWidth;

                layoutParams.height = (int) (cardWidth / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);
                // Picks one of four background drawables by pay channel code. A channel that
                // matches none of them gets no setBackgroundRes call.
                if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionWeChat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionAliPay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionSuNing.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                // Bound cards show has_open and hide the arrow with INVISIBLE, which keeps the
                // arrow's space in the layout. Unbound cards show Goopen with the arrow visible.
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayBean item = (PayBean) adapter.getItem(position);
                // Stored before the bound check, so tapping a bound card still replaces the card
                // that fragmentShow will query.
                payBean = item;
                if (item.getIsBind() == 1) {
                    return;
                }
                isClickOpen = true;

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
        qrMarchant = (QrMarchant) bundle.getSerializable("qrMarchant");
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }


    @OnClick(R.id.tvSure)
    public void onClick(View view) {
        if (view.getId() == R.id.tvSure) {
            layWebView.setVisibility(View.GONE);
            // Hides the announcement web view before requesting registration for the merchant's
            // org id.
            mPresenter.startUserReg(qrMarchant.orgID);
        }
    }

    @Override
    public void onDetach() {

        // The web view is blanked, its history cleared and it is removed from its parent before
        // destroy runs. The field is then nulled; the view binding's unbind also nulls it.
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
        mActivity.setActivityTitle(getString(R.string.open_success));
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAnnouncement(String webStr) {
        if (!TextUtils.isEmpty(webStr)) {
            // Strings starting with "http" are loaded as a URL; anything else is rendered as
            // inline HTML with no base URL. A null or empty string leaves the web view unchanged.
            if (webStr.startsWith("http")) {

                webView.loadUrl(webStr);
            } else {
                webView.loadDataWithBaseURL(null, webStr, "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void showPayList(List<PayBean> data) {
        // Replaces the adapter's whole list rather than appending to it.
        adapter.setNewData(data);
    }

    @Override
    public void showUserRegInfo(OrgBean orgBean) {
        mActivity.setActivityTitle(getString(R.string.slect_pay_list));
        // Stored before the pay list request, so later taps and visibility checks can read the
        // target ids.
        this.orgBean = orgBean;
        mPresenter.getPayList(orgBean.getTargetOrgID(), orgBean.getTargetUserID());
    }
}
