/*
 * Shows the city opening screen for CityCodeBj: a list of payment channels drawn as full-width
 * cards, plus a success panel that can replace the list. initData asks the presenter to open the
 * merchant code set in the constructor. The presenter answers through showPayChannelList,
 * openSuccess or onError. Tapping a card opens the confirmation screen and remembers that channel.
 * When the confirm event arrives, onSureSuccess uses the remembered channel's status to choose the
 * next presenter call. Whenever the fragment is shown after a tap, the channel list is queried
 * again so the cards can reflect the new status.
 */
package com.app.shanghai.metro.ui.ticket.thirdcity.open.beijing;

import app.metro.tracking.util.LogStrings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.ScreenUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnovik.subwaycode.sdk.session.qrcode.model.res.RPPayChannelBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeiJingOpenFragment extends BaseFragment implements BeiJingOpenContract.View {

    @Inject
    public BeiJingOpenPresenter mPresenter;
    /**
     * The channel the user last tapped. It stays null until the first tap, and both fragmentShow
     * and onSureSuccess read it to decide whether and how to continue.
     */
    private RPPayChannelBean rpPayChannelBean;
    /**
     * Fixed in the constructor to the CityCodeBj code, and sent to openBeijing from initData.
     */
    private String merchantCode;

    @BindView(R.id.tvCityTips)
    public TextView tvCityTips;
    @BindView(R.id.recyOpenList)
    public RecyclerView recyOpenList;
    @BindView(R.id.successLayout)
    public LinearLayout successLayout;

    /**
     * Holds the channels from the presenter, so a click position maps directly to the bean that
     * gets stored.
     */
    private BaseQuickAdapter<RPPayChannelBean, BaseViewHolder> adapter;

    public BeiJingOpenFragment() {
        merchantCode = CityCode.CityCodeBj.getCityCode();
    }

    @Override
    public void getBundle(Bundle extras) {
    }

    @Override
    public int getContentLayout() {
        // The layout must provide tvCityTips, recyOpenList, successLayout and the item views used
        // below, because the bound fields and convert look them up by these ids.
        return R.layout.fragment_third_cirycommon_open;
    }

    /**
     * Re-queries only after a card has been tapped. The first display relies on initData alone,
     * and coming back from the confirmation screen refreshes each channel's status.
     */
    @Override
    public void fragmentShow(boolean isVisibleToUser) {
        super.fragmentShow(isVisibleToUser);
        if (rpPayChannelBean != null) {
            mPresenter.queryPayChannelList();
        }
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        tvCityTips.setText(getString(R.string.scan_bj_code_title));
        // The list starts empty; rows arrive later through showPayChannelList.
        adapter = new BaseQuickAdapter<RPPayChannelBean, BaseViewHolder>(R.layout.item_debit_mode_third_view, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder helper, RPPayChannelBean item) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layCeritBack).getLayoutParams();
                // Card width is the screen width minus 30dp, and height keeps a 3.89:1 ratio. On a
                // 1080px screen at density 3 this gives 1080 - 90 = 990 wide and (int)(990 / 3.89)
                // = 254 high.
                layoutParams.width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 30);
                layoutParams.height = (int) (layoutParams.width / 3.89);
                helper.getView(R.id.layCeritBack).setLayoutParams(layoutParams);
                // The channel type is compared as text, and each of the three checks sets a
                // different background. A type that matches none of them leaves the background as
                // it already was on the recycled holder.
                if (StringUtils.equals(item.getPayChannelType() + "", "61"))//银联
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_union_bgc);
                if (StringUtils.equals(item.getPayChannelType() + "", "41"))//微信
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_wechat_bgc);
                if (StringUtils.equals(item.getPayChannelType() + "", "31"))//支付宝
                    helper.setBackgroundRes(R.id.layCeritBack, R.drawable.ic_third_alipay_bgc);
                // Every row shows the same open label and arrow, whatever the channel's status.
                helper.setText(R.id.tvOpen, getString(R.string.Goopen)).setTextColor(R.id.tvOpen, getResources().getColor(R.color.bg_theme));
                LogStrings.setHolderImageAndVisibility(helper, R.id.ivDebitRight, R.drawable.arrow_right_blue, R.id.ivDebitRight, View.VISIBLE);
            }
        };
        recyOpenList.setAdapter(adapter);
        recyOpenList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyOpenList.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Navigation starts before the item is read. The tapped bean is kept for
                // onSureSuccess and replaces any earlier tap.
                NavigateManager.startOpenThirdSureAct(mActivity, CityCode.CityCodeBj.getCityCode());
                final RPPayChannelBean payChannelBean = (RPPayChannelBean) adapter.getItem(position);
                rpPayChannelBean = payChannelBean;
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.openBeijing(merchantCode);
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void openSuccess() {
        successLayout.setVisibility(View.VISIBLE);
        recyOpenList.setVisibility(View.GONE);
    }

    public void doCetrify(String signParams) {
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + signParams));
            startActivity(intent);
        } else {
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.load_alipay_app), true, new MessageDialog.Click() {
                @Override
                public void onClickNegative() {

                }

                @Override
                public void onClickPositive(MessageDialog dialog) {
                }
            }).show();
        }
    }

    private boolean hasApplication() {
        PackageManager manager = mActivity.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        List list = LogStrings.queryActivitiesForUri("alipays://", action, manager, action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void showPayChannelList(ArrayList<RPPayChannelBean> mList) {
        // Replaces all current rows with the presenter's list, so stale channels do not linger
        // after a re-query.
        adapter.setNewData(mList);
    }

    /**
     * Runs on the main thread because the presenter calls below update the view. The status picks
     * the step: "0" or "4" signs the channel, "2" opens the QR code business and "1" syncs the
     * payment. Any other status, or no tapped channel, does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureSuccess(EventManager.SureType event) {
        if (rpPayChannelBean == null) {
            return;
        }
        if (StringUtils.equals(rpPayChannelBean.getStatus(), "0") || StringUtils.equals(rpPayChannelBean.getStatus(), "4")) {
            mPresenter.signPayChannel(mActivity, rpPayChannelBean.getPayChannelType());
        } else if (StringUtils.equals(rpPayChannelBean.getStatus(), "2")) {
            // The numeric channel id is turned into a string before it is passed on.
            mPresenter.openQrCodeBusiness(rpPayChannelBean.getPayChannelId() + "", rpPayChannelBean.getPayChannelType());
        } else if (StringUtils.equals(rpPayChannelBean.getStatus(), "1")) {
            mPresenter.syncUserPayment(rpPayChannelBean.getPayChannelType());
        }
    }

}
