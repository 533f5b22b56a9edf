/*
 * Shows one city's interconnection payment-channel list and lets the user enable a channel, while
 * LanZhouOpenPresenter does the network work and calls back through the LanZhouOpenContract.View
 * methods. initData branches on the passed QrMarchant's status. Status 0 loads an authorization
 * announcement into the WebView and waits for tvSure before registration starts, while any other
 * status fetches registration info directly. Both paths end in showUserRegInfo, which stores
 * orgBean and requests the pay list. Tapping an unbound channel records payBean, sets isClickOpen
 * and asks the presenter to open it, after which each fragmentShow call re-runs the presenter's
 * result poll with the same orgBean and payBean.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.lanzhou;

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

public class LanZhouOpenFragment extends BaseFragment implements LanZhouOpenContract.View {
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
    @Inject
    public LanZhouOpenPresenter mPresenter;
    /**
     * Set only by the item click listener, and nothing shown here clears it, so once a channel has
     * been tapped every later fragmentShow starts a new result poll.
     */
    private boolean isClickOpen;
    /**
     * Assigned only in showUserRegInfo. The item click and fragmentShow read its target IDs, which
     * works because the list is filled only by the getPayList call that follows this assignment.
     */
    private OrgBean orgBean;
    /**
     * The last tapped channel, bound or not, because it is stored before the bound check;
     * fragmentShow polls for this channel.
     */
    private PayBean payBean;
    private BaseQuickAdapter<PayBean, BaseViewHolder> adapter;


    private QrMarchant qrMarchant;

    /**
     * qrMarchant goes in the arguments Bundle, where getBundle reads it. initData reads its status
     * and orgID, so it must not be null.
     */
    public static LanZhouOpenFragment newInstance(QrMarchant networksBean) {
        LanZhouOpenFragment fragment = new LanZhouOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrMarchant", networksBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getBundle(Bundle bundle) {
        // Reads the same key that newInstance writes.
        qrMarchant = (QrMarchant) bundle.getSerializable("qrMarchant");
    }

    @Override
    public void fragmentShow(boolean isShow) {
        super.fragmentShow(isShow);
        // isShow is not checked, so the poll restarts whether the fragment is being shown or
        // hidden.
        if (isClickOpen) {
            mPresenter.queryPayContactSuccess(orgBean.getTargetOrgID(), orgBean.getTargetUserID(), payBean);
        }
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
    public void initView(View view) {
        tvCityTips.setText(getString(R.string.scan_lz_code_title));
        adapter = new BaseQuickAdapter<PayBean, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<>()) {

            @Override
            public void convert(BaseViewHolder helper, PayBean item) {
                // Each card is the screen width minus 30dp, with height at width divided by 3.89.
                // For example, on a 1080px-wide screen at density 3, 30dp is 90px, so the width is
                // 990 and the height is (int)(990 / 3.89) = 254.
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                params.width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                params.height = (int) (params.width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(params);
                // The card background is picked by comparing the item's pay channel with the
                // CityPayCode values; a channel matching none of the four gets no background set
                // here.
                if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionWeChat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionAliPay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionSuNing.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                // isBind == 1 marks a channel as already opened: it gets the "opened" text and a
                // hidden arrow, while any other value shows the call-to-action text and the arrow.
                // The text colour is the same in both cases.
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
        // A transparent drawable is used as the divider, so it only adds spacing between cards.
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayBean item = (PayBean) adapter.getItem(position);
                payBean = item;
                // Already bound channels do nothing beyond updating payBean.
                if (item.getIsBind() == 1) {
                    return;
                }
                // The flag is set before the request so that fragmentShow can resume polling for
                // this channel when the fragment is shown again.
                isClickOpen = true;
                mPresenter.setPayContact(orgBean.getTargetOrgID(), orgBean.getTargetUserID(), item);
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initData() {
        // Status 0 means registration still has to be started by the user through the announcement
        // screen. Other statuses skip the announcement and ask for the existing registration info.
        if (qrMarchant.status == 0) {
            mActivity.setActivityTitle(getString(R.string.Openingpaymentauthorization));
            mPresenter.getGetAnnouncement(qrMarchant.orgID);
        } else {
            mActivity.setActivityTitle(getString(R.string.slect_pay_list));
            layWebView.setVisibility(View.GONE);
            mPresenter.getRegInfo(qrMarchant.orgID);
        }
    }


    @OnClick(R.id.tvSure)
    public void onClick(View view) {
        if (view.getId() == R.id.tvSure) {
            // The announcement is hidden before registration starts; the presenter then polls for
            // the result and calls showUserRegInfo.
            layWebView.setVisibility(View.GONE);
            mPresenter.startUserReg(qrMarchant.orgID);
        }
    }

    @Override
    public void showAnnouncement(String url) {
        if (!TextUtils.isEmpty(url)) {
            // A value starting with "http" is loaded as an address. Anything else is treated as
            // HTML markup and rendered with no base URL.
            if (url.startsWith("http")) {
                webView.loadUrl(url);
            } else {
                webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            }
        }
    }


    @Override
    public void showUserRegInfo(OrgBean orgBean) {
        // The title is reset here because the status 0 path reaches this method while still
        // showing the opening-authorization title.
        mActivity.setActivityTitle(getString(R.string.slect_pay_list));
        this.orgBean = orgBean;
        mPresenter.getPayList(orgBean.getTargetOrgID(), orgBean.getTargetUserID());
    }

    @Override
    public void showPayList(List<PayBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void openSuccess() {
        mActivity.setActivityTitle(getString(R.string.open_success));
        // On success the channel list is replaced by the success layout.
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String error) {
        showMsg(error);
    }

    @Override
    public void onDetach() {
        // Loading empty content, clearing history and detaching the WebView from its parent come
        // before destroy. Nulling the field makes a second onDetach skip this block.
        if (this.webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDetach();
    }
}
