/*
 * Drives the screen for opening a pay channel with the partner organisation given by
 * qrMarchant.orgID. When the merchant status is 0 it shows an announcement in the WebView and
 * waits for tvSure, which starts registration. Any other status hides the WebView and fetches
 * existing registration info directly. Both paths meet in showUserRegInfo, which stores orgBean
 * and asks the presenter for the pay list that fills the RecyclerView. Tapping an unbound channel
 * asks the presenter to link it, and openSuccess swaps the list for the success layout; initView
 * must run before showPayList, because showPayList uses the adapter that initView creates.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.cityinside;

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

public class AliPayInsideOpenFragment extends BaseFragment implements AliPayInsideOpenContract.View {
    @Inject
    public AliPayInsideOpenPresenter mPresenter;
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
    /**
     * Set only by showUserRegInfo. The item click handler reads it without a check, so the list
     * must come from showUserRegInfo before any tap.
     */
    private OrgBean orgBean;
    private BaseQuickAdapter<PayBean, BaseViewHolder> adapter;
    /**
     * Set once an unbound channel is tapped and never reset here. From then on, every fragmentShow
     * call starts the QR-code poll to detect whether opening finished.
     */
    private boolean isClickOpen;

    /**
     * qrMarchant goes in the arguments, where getBundle reads it back. initData, initView and the
     * click handler read it without a null check, so callers must pass a non-null value.
     */
    public static AliPayInsideOpenFragment newInstance(QrMarchant qrMarchant) {
        AliPayInsideOpenFragment fragment = new AliPayInsideOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrMarchant", qrMarchant);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void fragmentShow(boolean isSHow) {
        super.fragmentShow(isSHow);
        if(isClickOpen){
            mPresenter.queryOpenQrCode(qrMarchant.orgID);
        }
    }

    @Override
    public void initData() {
        // Status 0 takes the announcement-then-register path. Any other value, negative ones
        // included, goes straight to fetching existing registration info.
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
    public void getBundle(Bundle bundle) {
        qrMarchant = (QrMarchant) bundle.getSerializable("qrMarchant");
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open_interconnection;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View rootView) {
        tvCityTips.setText(qrMarchant.merchantName);
        adapter = new BaseQuickAdapter<PayBean, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<PayBean>()) {
            @Override
            public void convert(BaseViewHolder helper, PayBean item) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Each card spans the screen width minus 30dp and keeps a 3.89:1 ratio. For
                // example, a 1080px screen at density 3 gives 1080 - 90 = 990px wide and (int)(990
                // / 3.89) = 254px tall.
                params.width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30f);
                params.height = (int) (params.width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(params);
                // The background is picked by matching the channel code against four CityPayCode
                // entries; a code that matches none of them sets no background here.
                if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionWeChat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionAliPay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeJd.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }
                // isBind 1 marks an opened channel: its arrow is hidden and the click listener
                // ignores taps on it. Any other value shows the open prompt and the arrow.
                if (item.getIsBind() == 1) {
                    helper.setText(R.id.tvOpen, getString(R.string.has_open)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme))
                            .getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                } else {
                    helper.setText(R.id.tvOpen, getString(R.string.Goopen)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme))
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
                if (item.getIsBind() == 1) {
                    return;
                }
                // Set before the link request is sent, so the next fragmentShow polls for the QR
                // code whatever this request returns.
                isClickOpen=true;
                mPresenter.setPayContact(orgBean.getTargetOrgID(), orgBean.getTargetUserID(), item);
            }
        });
    }

    @OnClick({R.id.tvSure})
    public void onClick(View view) {
        if (view.getId() == R.id.tvSure) {
            // Hides the announcement before registration starts; on success the presenter's poll
            // ends in showUserRegInfo.
            layWebView.setVisibility(View.GONE);
            mPresenter.startUserReg(qrMarchant.orgID);
        }
    }

    @Override
    public void onDetach() {
        // Blanks the page, drops history and detaches the WebView from its parent before
        // destroying it. Nulling the field makes a second onDetach skip this block.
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
    public BasePresenter setPresenter() {
        // Attaches this view before handing the presenter back, so presenter callbacks have a
        // target.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showAnnouncement(String announcement) {
        if (!TextUtils.isEmpty(announcement)) {
            // A value starting with http, which also covers https, is loaded as a URL. Anything
            // else is rendered as an HTML string, and null or empty leaves the WebView untouched.
            if (announcement.startsWith("http")) {
                webView.loadUrl(announcement);
            } else {
                webView.loadDataWithBaseURL(null, announcement, "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void showPayList(List<PayBean> list) {
        adapter.setNewData(list);
    }


    @Override
    public void showUserRegInfo(OrgBean orgBean) {
        mActivity.setActivityTitle(getString(R.string.slect_pay_list));
        // Kept for the item click handler, which needs its target org and user IDs to link a
        // channel.
        this.orgBean = orgBean;
        mPresenter.getPayList(orgBean.getTargetOrgID(), orgBean.getTargetUserID());
    }
}
