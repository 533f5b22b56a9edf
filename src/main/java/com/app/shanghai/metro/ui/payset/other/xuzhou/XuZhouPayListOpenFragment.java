/*
 * Shows the Xuzhou pay-channel list a user can open and relays their choices to the injected
 * presenter through the XuZhouPayListOpenContract callbacks. initData branches on the QrMarchant
 * status. Status 0 first loads an announcement into the web view, and the tvSure button then
 * requests user registration. Any other status requests registration info at once. showUserRegInfo
 * stores the OrgBean and asks for the pay list, which showPayList puts into the adapter. Tapping
 * an unopened channel sets a contact and arms a success re-check that runs each time the fragment
 * is shown again.
 */
package com.app.shanghai.metro.ui.payset.other.xuzhou;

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

public class XuZhouPayListOpenFragment extends BaseFragment implements XuZhouPayListOpenContract.View {
    @Inject
    public XuZhouPayListOpenPresenter mPresenter;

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

    private BaseQuickAdapter<PayBean, BaseViewHolder> adapter;
    /**
     * Set only when an unopened item is tapped. Once true, every later fragmentShow re-queries
     * that channel's contact status.
     */
    private boolean isClickOpen;
    private QrMarchant qrMarchant;
    /**
     * Null until showUserRegInfo runs. The item click handler and the re-check in fragmentShow
     * both dereference it.
     */
    private OrgBean orgBean;
    /**
     * The last tapped item, kept for the re-check in fragmentShow. It is stored even when that
     * item is already bound.
     */
    private PayBean payBean;

    /**
     * qrMarchant goes in the arguments Bundle, so getBundle reads it back, also when the system
     * recreates the fragment.
     */
    public static XuZhouPayListOpenFragment newInstance(QrMarchant qrMarchant) {
        XuZhouPayListOpenFragment fragment = new XuZhouPayListOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrMarchant", qrMarchant);
        fragment.setArguments(bundle);
        return fragment;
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
    public void fragmentShow(boolean isShow) {
        super.fragmentShow(isShow);
        // Uses orgBean and payBean as they stood at the last unopened-item tap.
        if(isClickOpen){
          mPresenter.queryPayContactSuccess(orgBean.getTargetOrgID(),orgBean.getTargetUserID(),payBean);
        }
    }

    @Override
    public void initData() {

        // Status 0 shows the announcement and waits for tvSure before registering. Any other
        // status skips the web view and goes straight to the registration info.
        if(this.qrMarchant.status==0){
            mActivity.setActivityTitle(getString(R.string.Openingpaymentauthorization));
            mPresenter.getGetAnnouncement(qrMarchant.orgID);
        }else{
            mActivity.setActivityTitle(getString(R.string.slect_pay_list));
            layWebView.setVisibility(View.GONE);
            mPresenter.getRegInfo(qrMarchant.orgID);
        }

    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @OnClick({R.id.tvSure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSure:
                layWebView.setVisibility(View.GONE);
                mPresenter.startUserReg(qrMarchant.orgID);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(View view) {
        // Builds the channel list adapter with an empty list, which showPayList later fills.
        tvCityTips.setText(getString(R.string.scan_xz_code_title));
        adapter = new BaseQuickAdapter<PayBean, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, PayBean item) {

                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Each card is the screen width minus 30dp, with height width/3.89. For example, a
                // 1080px screen at density 3 gives 1080 − 90 = 990px wide and (int)(990 / 3.89) =
                // 254px high.
                int screenWidth = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                layoutParams.width = screenWidth;
                layoutParams.height = (int) (screenWidth / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);

                // Picks a card background by pay-channel code. A code matching none of the four
                // leaves the background untouched.
                if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionWeChat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionAliPay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionSuNing.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }
                // Bound items (isBind == 1) hide the arrow but keep its space with INVISIBLE.
                // Unbound items show the arrow and the "go open" text.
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
                PayBean payBean = (PayBean) adapter.getItem(position);
                XuZhouPayListOpenFragment.this.payBean = payBean;
                // Bound channels ignore the tap, so only unbound ones start setPayContact.
                if (payBean.getIsBind() == 1) {
                    return;
                }
                isClickOpen = true;
                mPresenter.setPayContact(orgBean.getTargetOrgID(), orgBean.getTargetUserID(), payBean);
            }
        });
    }

    @Override
    public void onError(String str) {
        showMsg(str);
    }

    @Override
    public void showAnnouncement(String ann) {
        if (TextUtils.isEmpty(ann)) {
            return;
        }

        // A value starting with "http" is loaded as a URL. Anything else is rendered as an inline
        // HTML string.
        if (ann.startsWith("http"))
            webView.loadUrl(ann);
        else
            webView.loadDataWithBaseURL(null, ann, "text/html", "UTF-8", null);

    }

    @Override
    public void openSuccess() {
        mActivity.setActivityTitle(getString(R.string.open_success));
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserRegInfo(OrgBean orgBean) {
        mActivity.setActivityTitle(getString(R.string.slect_pay_list));
        this.orgBean = orgBean;
        // Needs the target org and user IDs from this OrgBean, which are also reused later by
        // clicks and re-checks.
        mPresenter.getPayList(orgBean.getTargetOrgID(), orgBean.getTargetUserID());
    }

    @Override
    public void showPayList(List<PayBean> info) {
        // Replaces the whole list rather than appending to it.
        adapter.setNewData(info);
    }

    @Override
    public void onDetach() {
        if (webView != null) {
            // Blanks the page and history, then detaches the WebView from its parent before
            // destroy. The null check and the nulling afterwards make a second onDetach skip this
            // block.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDetach();
    }
}
