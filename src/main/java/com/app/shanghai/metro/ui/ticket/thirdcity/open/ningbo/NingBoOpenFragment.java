/*
 * Drives the Ningbo payment-authorization opening screen, with all network work delegated to
 * NingBoOpenPresenter and the results coming back through the NingBoOpenContract.View callbacks.
 * getBundle reads the QrMarchant first, and initData then branches on its status. For status 0 it
 * loads an announcement into the WebView, and tvSure starts user registration, which ends in
 * showUserRegInfo. For any other status it asks for registration info straight away.
 * showUserRegInfo stores the OrgBean and requests the pay-channel list. Tapping an unbound channel
 * sends setPayContact and sets isClickOpen, so a later fragmentShow polls for the QR code; either
 * route can end in openSuccess.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.ningbo;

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

public class NingBoOpenFragment extends BaseFragment implements NingBoOpenContract.View {

    @Inject
    public NingBoOpenPresenter mPresenter;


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
     * Assigned only in showUserRegInfo, just before getPayList is requested, so any list item that
     * can be clicked already has this set for its target org and user IDs.
     */
    private OrgBean orgBean;

    private QrMarchant qrMarchant;

    /**
     * qrMarchant is passed through the arguments, where getBundle reads it. initData,
     * fragmentShow and the click handler all read it, so the fragment must be built through this
     * factory.
     */
    public static NingBoOpenFragment newInstance(QrMarchant qrMarchant) {
        NingBoOpenFragment pageViewpager = new NingBoOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrMarchant", qrMarchant);
        pageViewpager.setArguments(bundle);
        return pageViewpager;
    }


    /**
     * Built in initView with an empty list; showPayList later swaps its whole data set.
     */
    private BaseQuickAdapter<PayBean, BaseViewHolder> adapter;


    @Override
    public void fragmentShow(boolean isFirst) {
        super.fragmentShow(isFirst);
        // isClickOpen is only set by tapping an unbound channel, so re-showing the fragment polls
        // the QR-code query only after a contract request. A returned bitmap makes the presenter
        // call openSuccess.
        if (isClickOpen) {
            mPresenter.queryOpenQrCode(qrMarchant.orgID);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open_interconnection;
    }

    @Override
    public void initData() {
        // Status 0 follows the announcement and agreement path; any other value skips it and
        // fetches registration info directly.
        if (qrMarchant.status == 0) {
            mActivity.setActivityTitle(getString(R.string.Openingpaymentauthorization));
            mPresenter.getGetAnnouncement(qrMarchant.orgID);
        } else {
            mActivity.setActivityTitle(getString(R.string.slect_pay_list));
            // This branch never loads an announcement, so the agreement area stays hidden.
            layWebView.setVisibility(View.GONE);
            mPresenter.getRegInfo(qrMarchant.orgID);
        }
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class)
                .inject(this);
    }

    @Override
    public void initView(View view) {

        tvCityTips.setText(getString(R.string.scan_nb_code_title));

        adapter = new BaseQuickAdapter<PayBean, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder helper, PayBean item) {

                // The cast requires layCeritBack to be the item's root view, since only a direct
                // RecyclerView child carries RecyclerView.LayoutParams.
                ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                final int widthDif = DimenUtils.dp2px(mContext, 30f);
                int width = ScreenUtils.getScreenWidth(mContext) - widthDif;

                marginLayoutParams.width = width;
                // Keeps a fixed card aspect ratio: on a 1080 px wide screen at density 3, 30 dp is
                // 90 px, so the width is 990 and the height is 990 / 3.89 = 254 after truncation.
                marginLayoutParams.height = (int) (width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(marginLayoutParams);

                // Each known pay channel gets its own card background; a channel that matches none
                // of them leaves the background unchanged.
                if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionWeChat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionAliPay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeJd.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }
                // isBind 1 marks an opened channel, which hides the arrow. Both branches use the
                // same text colour and differ only in label and arrow visibility.
                if (item.getIsBind() == 1) {
                    helper.setText(R.id.tvOpen, getString(R.string.has_open))
                            .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme))
                            .getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                } else {
                    helper.setText(R.id.tvOpen, getString(R.string.Goopen))
                            .setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme))
                            .getView(R.id.ivDebitRight).setVisibility(View.VISIBLE);
                }
                // The arrow drawable is set on every bind whether or not it is visible.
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
                // Already-opened channels ignore taps, so no duplicate contract request is sent.
                if (payBean.getIsBind() == 1) {
                    return;
                }
                // Set before the request so the next fragmentShow starts polling for the result.
                isClickOpen = true;
                mPresenter.setPayContact(orgBean.getTargetOrgID(), orgBean.getTargetUserID(), payBean);
            }
        });
    }

    @OnClick({R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvSure:
                // Hides the agreement once the user confirms, then starts registration; the
                // presenter polls and finally calls showUserRegInfo.
                layWebView.setVisibility(View.GONE);
                mPresenter.startUserReg(qrMarchant.orgID);
                break;
        }
    }

    private boolean isClickOpen;

    @Override
    public void onDetach() {

        // unbind in the view binding nulls this field, so the check skips cleanup if the bindings
        // were already cleared. The field is nulled afterwards so the WebView is destroyed only
        // once. Blank content is loaded and the view is detached from its parent before destroy.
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
    public void getBundle(Bundle bundle) {
        // The key must match the one written by newInstance.
        qrMarchant = (QrMarchant) bundle.getSerializable("qrMarchant");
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
        // The fragment is attached as the presenter's view before the presenter is handed back, so
        // callbacks that use mView have a target.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showAnnouncement(String announcement) {
        // An empty or null announcement leaves the WebView untouched. A value starting with "http"
        // (https included) is loaded as a URL, and anything else is rendered as HTML text.
        if (!TextUtils.isEmpty(announcement)) {
            if (announcement.startsWith("http")) {
                webView.loadUrl(announcement);
            } else {
                webView.loadDataWithBaseURL(null, announcement, "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void showPayList(List<PayBean> payBeans) {
        // Replaces any earlier list rather than appending to it.
        adapter.setNewData(payBeans);
    }

    @Override
    public void showUserRegInfo(OrgBean orgBean) {
        mActivity.setActivityTitle(getString(R.string.slect_pay_list));
        this.orgBean = orgBean;
        mPresenter.getPayList(orgBean.getTargetOrgID(), orgBean.getTargetUserID());

    }

}
