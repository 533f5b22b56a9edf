/*
 * Drives the screen for opening a Hangzhou QR payment. When qrMarchant.status is 0 it loads an
 * announcement into the WebView and waits for the tvSure confirm; for any other status it hides
 * that area and asks for the user's registration at once. Confirming starts registration in the
 * presenter. The result arrives in showUserRegInfo, which keeps the OrgBean and requests the pay
 * list. Tapping an unbound channel sends the pay contract with that OrgBean's target IDs, and
 * success, either directly or from the QR-code poll that fragmentShow runs after such a tap, ends
 * in openSuccess.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.hangzhou;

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

public class HangZhouOpenFragment extends BaseFragment implements HangZhouOpenContract.View {


    @Inject
    public HangZhouOpenPresenter mPresenter;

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
     * Read by getBundle from the arguments Bundle that newInstance fills. initData, fragmentShow
     * and onClick all read it.
     */
    private QrMarchant qrMarchant;

    /**
     * The merchant travels as a Serializable argument under the key "qrMarchant", the same key
     * getBundle reads back, so the two strings must stay equal.
     */
    public static HangZhouOpenFragment newInstance(QrMarchant qrMarchant) {
        HangZhouOpenFragment fragment = new HangZhouOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrMarchant", qrMarchant);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void fragmentShow(boolean ishidden) {
        super.fragmentShow(ishidden);

        // isClickOpen is set only by an item tap and is never cleared here, so after the first tap
        // every later fragmentShow call starts a new QR-code poll for the merchant's orgID.
        if (isClickOpen) {
            mPresenter.queryOpenQrCode(qrMarchant.orgID);
        }
    }

    @Override
    public void initData() {
            // Status 0 takes the announcement path and leaves layWebView visible; every other
            // status hides it and skips straight to the registration lookup.
            if (qrMarchant.status==0){//未开通
                mActivity.setActivityTitle(getString(R.string.Openingpaymentauthorization));
                mPresenter.getGetAnnouncement(qrMarchant.orgID);
            }else {//已开通
                mActivity.setActivityTitle(getString(R.string.slect_pay_list));
                layWebView.setVisibility(View.GONE);
                mPresenter.getRegInfo(qrMarchant.orgID);
            }


    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }


    /**
     * Starts empty in initView and is filled only through showPayList.
     */
    private BaseQuickAdapter<PayBean, BaseViewHolder> adapter;

    @Override
    public void initView(View rootView) {
        tvCityTips.setText(getString(R.string.scan_hz_code_title));
        adapter = new BaseQuickAdapter<PayBean, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, PayBean item) {
                // The card's width is the screen width minus 30dp, and its height keeps a 3.89:1
                // ratio. For example, a 1080px screen at density 3 gives 1080 - 90 = 990px wide
                // and (int)(990 / 3.89) = 254px high.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30.0f);
                layoutParams.width = width;
                layoutParams.height = (int) (width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);


                // The background is picked by comparing the pay channel with the CityPayCode
                // values; a channel matching none of them gets no setBackgroundRes call.
                if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeUnion.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionWeChat.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionAliPay.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                } else if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeJd.getCityPayCode())) {
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_jd_bgc);
                }

                // isBind 1 marks an already opened channel: its arrow is hidden, and the click
                // listener below ignores it.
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
                // Items exist only after showUserRegInfo has stored orgBean and asked for the
                // list, so orgBean is set by the time a row can be tapped.
                PayBean payBean = (PayBean) adapter.getItem(position);
                if (payBean.getIsBind() == 1) {
                    return;
                }
                // Set before the request so that the next fragmentShow polls for the QR code even
                // if setPayContact itself does not report success.
                isClickOpen = true;
                mPresenter.setPayContact(orgBean.getTargetOrgID(), orgBean.getTargetUserID(), payBean);

            }
        });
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
    public BasePresenter setPresenter() {
        // The injected presenter must be attached here before any of its calls, since each one
        // reaches back through mView.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String tips) {
        showMsg(tips);
    }


    /**
     * Holds the target org and user IDs from registration; the pay-contract request reuses them.
     */
    private OrgBean orgBean;

    @Override
    public void showPayList(List<PayBean> payBeanList) {
        adapter.setNewData(payBeanList);
    }

    @Override
    public void showUserRegInfo(OrgBean orgBean) {
        mActivity.setActivityTitle(getString(R.string.slect_pay_list));
        // Stored before getPayList so that the list's item clicks can read it.
        this.orgBean = orgBean;
        mPresenter.getPayList(this.orgBean.getTargetOrgID(), this.orgBean.getTargetUserID());
    }

    @Override
    public void openSuccess() {
        mActivity.setActivityTitle(getString(R.string.open_success));
        // The list and the success layout swap places, so the screen stays on success and does not
        // return to the list.
        recyOpenList.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.tvSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                // The announcement area is hidden first, and then registration starts for the
                // merchant's orgID.
                layWebView.setVisibility(View.GONE);
                mPresenter.startUserReg(qrMarchant.orgID);
                break;

        }
    }

    @Override
    public void showAnnouncement(String announcement) {
        // An empty or null announcement leaves the WebView unchanged. Text that starts with "http"
        // is loaded as a URL, and anything else is rendered as inline HTML with no base URL.
        if (!TextUtils.isEmpty(announcement)) {
            if (announcement.startsWith("http")) {
                webView.loadUrl(announcement);
            } else {
                webView.loadDataWithBaseURL(null, announcement, "text/html", "UTF-8", null);
            }
        }
    }


    /**
     * Flags that the user has tapped a channel, which switches fragmentShow into polling.
     */
    private boolean isClickOpen;

    @Override
    public void onDetach() {
        if (webView != null) {
            // The page is blanked, the history cleared and the view removed from its parent before
            // destroy; nulling the field makes the block run only once.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDetach();
    }
}
