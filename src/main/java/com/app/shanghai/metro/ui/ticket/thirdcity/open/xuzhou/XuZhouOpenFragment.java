/*
 * Runs the Xuzhou payment-authorization screen. The QrMarchant from the arguments picks the first
 * step: either an announcement in the WebView, whose confirm button starts user registration, or a
 * direct fetch of existing registration info. Both paths end in showUserRegInfo, which keeps the
 * OrgBean and asks the presenter for the pay-channel list. Tapping an unbound channel asks the
 * presenter to sign a pay contract and sets isClickOpen, so later fragmentShow calls poll the
 * contract status again. When the tapped channel turns up bound, openSuccess hides the list and
 * shows the success layout.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.xuzhou;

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

public class XuZhouOpenFragment extends BaseFragment implements XuZhouOpenContract.View{

    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @OnClick(R.id.tvSure)
    public void onClick(View v){
        // Hides the announcement before registration starts. qrMarchant comes from getBundle, so
        // the fragment must be built with newInstance.
        if (v.getId() == R.id.tvSure){
            layWebView.setVisibility(View.GONE);
            mPresenter.startUserReg(qrMarchant.orgID);
        }
    }
    @Inject
    public XuZhouOpenPresenter mPresenter;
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
     * The channel tapped last, kept so that fragmentShow polls that same channel's contract
     * status.
     */
    private PayBean payBean;
    /**
     * Set only by showUserRegInfo, which is also the only path that first fills the list. Item
     * clicks, and the fragmentShow polls that follow them, therefore always see it set.
     */
    private OrgBean orgBean;
    /**
     * Becomes true on the first tap of an unbound channel and is never cleared here. From then on
     * every fragmentShow call starts a status poll, whether visible is true or false.
     */
    private boolean isClickOpen;
    private QrMarchant qrMarchant;

    @Override
    public void fragmentShow(boolean visible) {
        super.fragmentShow(visible);
        if (isClickOpen){
            mPresenter.queryPayContactSuccess(orgBean.getTargetOrgID(),orgBean.getTargetUserID(),payBean);
        }

    }

    @Override
    public void getBundle(Bundle bundles) {
        qrMarchant = (QrMarchant) bundles.getSerializable("qrMarchant");
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_third_cirycommon_open_interconnection;
    }

    @Override
    public void initData() {
        // Status 0 shows the announcement and waits for tvSure. Any other status hides the WebView
        // and goes straight to getRegInfo.
        if (qrMarchant.status == 0){
            mActivity.setActivityTitle(getString(R.string.Openingpaymentauthorization));
            mPresenter.getGetAnnouncement(qrMarchant.orgID);
        }else {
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
        adapter = new BaseQuickAdapter<PayBean, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, PayBean item) {
                //CeritBack
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // The card is the screen width minus 30dp, with height at a 1:3.89 ratio. For
                // example, on a 1080px screen where 30dp is 90px, the width is 990 and the height
                // is (int)(990/3.89) = 254.
                int width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext,30);
                params.width = width;
                params.height = (int) (width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(params);

                //PayChannel
                if (StringUtils.equals(item.getPayChannel(), CityPayCode.CityPayCodeUnion.getCityPayCode())){ //银联
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_union_bgc);
                }else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionWeChat.getCityPayCode())){ //微信
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_wechat_bgc);
                }else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionAliPay.getCityPayCode())){ //支付宝
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_alipay_bgc);
                }else if (StringUtils.equals(item.getPayChannel(), CityPayCode.InterconnectionSuNing.getCityPayCode())){ //苏宁
                    helper.setBackgroundRes(R.id.layCeritBack,R.drawable.ic_third_jd_bgc);
                }
                // For isBind 1 the arrow is made INVISIBLE rather than GONE, so the row keeps its
                // layout. Any other value shows the open prompt and the arrow.
                if (item.getIsBind() == 1){
                    helper.setText(R.id.tvOpen, getString(R.string.has_open)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme)).getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                }else {
                    helper.setText(R.id.tvOpen, getString(R.string.Goopen)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme)).getView(R.id.ivDebitRight).setVisibility(View.VISIBLE);
                }
                //ivDebitRight
                helper.setImageResource(R.id.ivDebitRight,R.drawable.arrow_right_blue);
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayBean item = (PayBean) adapter.getItem(position);
                // Stored before the bind check, so tapping a bound row also replaces payBean, even
                // though bound rows trigger nothing else.
                payBean = item;
                if (item.getIsBind() == 1){ //已经绑定

                }else {
                    // Set before the request, so coming back to this fragment polls even if the
                    // setPayContact reply never carries code 706.
                    isClickOpen = true;
                    mPresenter.setPayContact(orgBean.getTargetOrgID(),orgBean.getTargetUserID(),item);
                }
            }
        });

    }

    /**
     * qrMarchant is passed only here, in the arguments that getBundle reads. initData and onClick
     * read it, so create this fragment through this method.
     */
    public static XuZhouOpenFragment newInstance(QrMarchant qrMarchant) {
        XuZhouOpenFragment xuZhouOpenFragment = new XuZhouOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("qrMarchant", qrMarchant);
        xuZhouOpenFragment.setArguments(bundle);
        return xuZhouOpenFragment;
    }

    @Override
    public void onDetach() {
        if (webView != null) {

            // Blanks the page and history, then detaches the WebView from its parent before
            // destroy, because destroy should only run once the view is out of the hierarchy.
            // Nulling the field stops this block from running twice.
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
        // Attaching here, before the presenter is returned, gives the presenter's mView this
        // fragment for every later call.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showAnnouncement(String announcement) {
        // Null or empty text loads nothing. Text starting with "http" (https included) is loaded
        // as a URL, and anything else as inline HTML with no base URL.
        if (!TextUtils.isEmpty(announcement)){
          if (announcement.startsWith("http")){
              webView.loadUrl(announcement);
          }else {
              webView.loadDataWithBaseURL(null,announcement,"text/html","UTF-8",null);
          }
        }
    }

    @Override
    public void showPayList(List<PayBean> payInfo) {
        adapter.setNewData(payInfo);
    }

    @Override
    public void showUserRegInfo(OrgBean info) {
        mActivity.setActivityTitle(getString(R.string.slect_pay_list));
        // The org and user IDs saved here are what item clicks and fragmentShow pass on to the
        // presenter.
        orgBean = info;
        mPresenter.getPayList(info.getTargetOrgID(),info.getTargetUserID());
    }
}
