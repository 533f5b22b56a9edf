/*
 * Fragment for the Guangzhou pay-channel settings. It lists channels with a label for each
 * signstatus, shows the default channel's name, and routes row taps to the presenter. Tapping a
 * "signed" row asks for confirmation and then terminates the channel. Tapping an "unsign" row asks
 * the presenter for an agreement URL, with a WeChat notice first for channel "2". showUrl opens
 * that URL and sets isQuery, so later fragmentShow calls also run checkOpenStatus. An
 * EventManager.SureType event then signs the last tapped channel.
 */
package com.app.shanghai.metro.ui.payset.other.guangzhou;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.GuangZhouPayBean;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuangZhouPayListOpenListFragment extends BaseFragment implements GuangZhouPayListOpenListContract.View {
    @Inject
    public GuangZhouPayListOpenListPresenter mPresenter;
    @BindView(R.id.recyPaySet)
    public RecyclerView recyPaySet;
    @BindView(R.id.tvPayStatus)
    public TextView tvPayStatus;
    @BindView(R.id.tvPayName)
    public TextView tvPayName;
    @BindView(R.id.txt1)
    public TextView txt1;
    @BindView(R.id.txt2)
    public TextView txt2;
    @BindView(R.id.ivPay)
    public ImageView ivPay;

    /**
     * Set by showUrl and never cleared in this class, so once any agreement URL has been opened,
     * every later fragmentShow re-checks the open status.
     */
    private boolean isQuery;
    private BaseQuickAdapter<GuangZhouPayBean, BaseViewHolder> mPayTypeAdapter;
    private GuangZhouPayBean guangZhouPayBean;

    @Override
    public void fragmentShow(boolean isShow) {
        super.fragmentShow(isShow);
        // Runs whether isShow is true or false, so hiding the fragment also triggers a list
        // request.
        mPresenter.getPayList();
        if (isQuery) {
            mPresenter.checkOpenStatus();
        }
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_pay_set_beijing;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        // The layout is shared with another screen, so its icon and first text line are hidden and
        // the second line is replaced with Guangzhou rules.
        ivPay.setVisibility(View.GONE);
        txt1.setVisibility(View.GONE);
        txt2.setText("1.解约周期为2天；\n2.如须切换支付方式,需先对当前支付方式进行解约。\n3.当前显示为“出站码”则无法解约，建议刷码出闸或通过车站客服中心更新码状态后再进行解约；\n");
        tvPayName.setText(getString(R.string.GzDefaultpaymentmethod));
        mPayTypeAdapter = new BaseQuickAdapter<GuangZhouPayBean, BaseViewHolder>(R.layout.item_pay_set, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, GuangZhouPayBean item) {
                helper.setText(R.id.tvPayName, item.name);
                // Rows are recycled, so the gray color is reset on each bind and only "unsign"
                // switches it to the theme color. A status matching no branch keeps the text and
                // icon visibility left by the recycled view.
                helper.setTextColor(R.id.tvPayStatus, getResources().getColor(R.color.font_gray_8));
                if (StringUtils.equals("unsign", item.signstatus)) {
                    helper.setText(R.id.tvPayStatus, "去开通");
                    helper.setTextColor(R.id.tvPayStatus, getResources().getColor(R.color.bg_theme));
                    helper.getView(R.id.ivPay).setVisibility(View.INVISIBLE);
                } else if (StringUtils.equals("signing", item.signstatus)) {
                    helper.setText(R.id.tvPayStatus, "签约中");
                    helper.getView(R.id.ivPay).setVisibility(View.INVISIBLE);
                } else if (StringUtils.equals("signed", item.signstatus)) {
                    helper.setText(R.id.tvPayStatus, "已开通");
                    helper.getView(R.id.ivPay).setVisibility(View.INVISIBLE);
                } else if (StringUtils.equals("cancelling", item.signstatus)) {
                    helper.setText(R.id.tvPayStatus, "解约中");
                    helper.getView(R.id.ivPay).setVisibility(View.INVISIBLE);
                } else if (StringUtils.equals("blacklist", item.signstatus)) {
                    helper.setText(R.id.tvPayStatus, "黑名单");
                    helper.getView(R.id.ivPay).setVisibility(View.INVISIBLE);
                }
            }
        };

        recyPaySet.setLayoutManager(new LinearLayoutManager(mActivity));
        recyPaySet.setAdapter(mPayTypeAdapter);
        mPayTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GuangZhouPayBean bean = (GuangZhouPayBean) adapter.getData().get(position);
                // Kept so that onSureSuccess, fired after the external signing flow, knows which
                // channel to sign.
                guangZhouPayBean = bean;
                // Rows in states such as "signing", "cancelling" or "blacklist" do nothing when
                // tapped.
                if (StringUtils.equals(bean.signstatus, "signed")) {
                    new MessageDialog(mActivity, getString(R.string.notice), "1.解约审核时间为2天，期间无法使用乘车码或绑定其他支付方式；2.请勿在出闸前操作解约，如果您遇到进闸、出闸问题，可点击乘车码页右上方的“无法进/出站”按钮，按指引操作。", true, new MessageDialog.OnSelectListener() {
                        @Override
                        public void OnSureClick() {
                            mPresenter.terminateChannel(bean.channel);
                        }
                    }).showDialog().setSureValue("确定");
                } else if (StringUtils.equals("unsign", bean.signstatus)) {
                    // Only channel "2" shows the notice before the jump; the dialog passes false
                    // where the termination dialog passes true, and every other channel fetches
                    // the URL at once.
                    if (StringUtils.equals(bean.channel, "2")) {
                        new MessageDialog(mActivity, getString(R.string.notice), "您即将跳转到微信进行签约，如签约后无法自动返回大都会App，请手动重新打开", false, new MessageDialog.OnSelectListener() {
                            @Override
                            public void OnSureClick() {
                                mPresenter.getAggreementUrl();
                            }
                        }).showDialog();
                    } else {
                        mPresenter.getAggreementUrl();
                    }
                }
            }
        });
    }

    @OnClick({R.id.layPaySet})
    public void onClick(View view) {
    }

    /**
     * Relies on guangZhouPayBean from the last item tap to choose the channel; before any tap it
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureSuccess(EventManager.SureType sureType) {
        if (guangZhouPayBean == null) {
            return;
        }
        // The event carries no channel, so a second event without a new tap signs the same channel
        // again.
        mPresenter.signChannel(guangZhouPayBean.channel);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter setPresenter() {
        // The view must be attached here, before any presenter call, because callbacks report to
        // it.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showErrorDialog(String msg) {
        // The dialog has no listener, so its button only closes the message.
        new MessageDialog(mActivity, getString(R.string.notice), msg, false, null).showDialog().setSureValue(getString(R.string.i_know));
    }

    @Override
    public void showPayList(List<GuangZhouPayBean> commonRes) {
        // The adapter receives the list even when it is null; only the default-name scan is
        // skipped.
        mPayTypeAdapter.setNewData(commonRes);
        if (commonRes != null) {
            for (GuangZhouPayBean bean : commonRes) {
                // If several entries are default, the last one's name wins; if none is,
                // tvPayStatus keeps its earlier text.
                if (StringUtils.equals(bean.isdefault, "Y")) {
                    tvPayStatus.setText(bean.name);
                }
            }
        }
    }

    @Override
    public void showUrl(String url) {
        NavigateManager.startOpenThirdSureActUrl(mActivity, url);
        // Set after navigating away, so the status check runs when the fragment is shown again on
        // return.
        isQuery = true;
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

}
