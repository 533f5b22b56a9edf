/*
 * Shows the Beijing payment channels with their signing status and lets the user open, cancel or
 * switch the default channel. Each time the fragment is shown it calls the presenter's openCard,
 * and the channel list comes back through showPayChannelList. Tapping an unopened channel stores
 * it in rpPayChannelBean and opens a confirmation screen. The EventBus handler onSureSuccess then
 * signs that stored channel. Signed channels can be cancelled through cancelPayChannelAgreement,
 * and the default-method row opens a picker that ends in changePayChannel.
 */
package com.app.shanghai.metro.ui.payset.other.beijing;

import android.os.Bundle;
import android.view.View;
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
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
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

public class BeiJingPayListOpenListFragment extends BaseFragment implements BeiJingPayListOpenListContract.View {

    /**
     * Injected in initInjector and attached to this view in setPresenter.
     */
    @Inject
    public BeiJingPayListOpenListPresenter mPresenter;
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

    /**
     * Built in initView with an empty list; its data is replaced wholesale by showPayChannelList.
     */
    private BaseQuickAdapter<RPPayChannelBean, BaseViewHolder> mPayTypeAdapter;


    @Override
    public void fragmentShow(boolean fragmentShow) {
        super.fragmentShow(fragmentShow);

        // Runs on every show, whether fragmentShow is true or false.
        mPresenter.openCard();
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        // These two hint texts are hidden on this screen; the header label is set to the default
        // payment method title instead.
        txt1.setVisibility(View.GONE);
        txt2.setVisibility(View.GONE);
        tvPayName.setText(getString(R.string.BJDefaultpaymentmethod));
        // The adapter starts empty, so no rows appear until the presenter delivers the channel
        // list.
        mPayTypeAdapter = new BaseQuickAdapter<RPPayChannelBean, BaseViewHolder>(R.layout.item_pay_set, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, RPPayChannelBean item) {
                // A status outside "0" to "4" matches no branch, so a reused holder keeps the
                // status text and icon of the row it last showed.
                helper.setText(R.id.tvPayName, item.getPayChannelNameZH());
                // status "0"/"4": not opened, "1"/"2": signed, "3": contract being cancelled
                if (StringUtils.equals("0", item.getStatus())
                        || StringUtils.equals("4", item.getStatus())) {
                    helper.setText(R.id.tvPayStatus, getString(R.string.Goopen));
                    helper.getView(R.id.ivPay).setVisibility(View.VISIBLE);
                } else if (StringUtils.equals("3", item.getStatus())) {
                    helper.setText(R.id.tvPayStatus, getString(R.string.Breakingthecontract));
                    helper.getView(R.id.ivPay).setVisibility(View.VISIBLE);
                } else if (StringUtils.equals("1", item.getStatus())) {
                    helper.setText(R.id.tvPayStatus, getString(R.string.Signed));
                    helper.getView(R.id.ivPay).setVisibility(View.VISIBLE);
                } else if (StringUtils.equals("2", item.getStatus())) {
                    helper.setText(R.id.tvPayStatus, getString(R.string.Signed));
                    helper.getView(R.id.ivPay).setVisibility(View.VISIBLE);
                }


            }
        };

        recyPaySet.setLayoutManager(new LinearLayoutManager(mActivity));
        recyPaySet.setAdapter(mPayTypeAdapter);


        mPayTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is raw-typed here, so the item must be cast back to
                // RPPayChannelBean.
                RPPayChannelBean bean = (RPPayChannelBean) adapter.getItem(position);
                if (StringUtils.equals(bean.getStatus(), "0") || StringUtils.equals(bean.getStatus(), "4")) {
                    NavigateManager.startOpenThirdSureAct(mActivity, CityCode.CityCodeBj.getCityCode());
                    // The bean is kept so that onSureSuccess knows which channel to sign once the
                    // confirmation screen reports success.
                    rpPayChannelBean = bean;
                } else if (StringUtils.equals(bean.getStatus(), "1") || StringUtils.equals(bean.getStatus(), "2")) {
                    // Signed channels ("1" or "2") get a confirmation about the 7-day cancellation
                    // review; only pressing OK sends the cancel request.
                    new MessageDialog(mActivity, getString(R.string.notice), "需要7日审核期间后完成解约，期间您将无法继续使用该支付方式乘车，是否确认解约？", true, new MessageDialog.OnSelectListener() {
                        @Override
                        public void OnSureClick() {
                            // The id is concatenated with "" to pass it as a String.
                            mPresenter.cancelPayChannelAgreement(bean.getPayChannelId() + "");
                        }
                    }).showDialog().setSureValue("确定");
                } else if (StringUtils.equals(bean.getStatus(), "1") || StringUtils.equals(bean.getStatus(), "3")) {
                    // Status "3" reaches this branch and gets an information-only dialog with no
                    // listener, so nothing is sent to the presenter.
                    new MessageDialog(mActivity, getString(R.string.notice), "您提交的解约申请正在审核中，需要7日审核期，期间您将无法继续使用该支付方式乘车", false, null).showDialog().setSureValue("知道了");
                }


            }
        });

    }


    @OnClick({R.id.layPaySet})
    public void onClick(View view) {
        // The picker opens only when the list is non-empty and at least one channel is "1" or "2";
        // for statuses [0, 3] isOpen stays false and the tap does nothing.
        List<RPPayChannelBean> data = mPayTypeAdapter.getData();
        if (mPayTypeAdapter.getData().size() > 0) {
            boolean isOpen = false;
            for (RPPayChannelBean bean : data) {
                if (StringUtils.equals(bean.getStatus(), "1") || StringUtils.equals(bean.getStatus(), "2")) {
                    isOpen = true;
                }
            }
            if (!isOpen) {
                return;
            }
            // The picker receives the whole list, unsigned channels included, and returns the
            // chosen channel id and its display value.
            new PaySetBeiJingDiaolog(mActivity, mPayTypeAdapter.getData(), new PaySetBeiJingDiaolog.OnDateChoiceListener() {
                @Override
                public void onSelectListener(String payChannelId, String value) {
                    // A second confirmation names the chosen value before changePayChannel is
                    // sent.
                    new MessageDialog(mActivity, getString(R.string.notice), String.format(getString(R.string.changePayTips), value), true, new MessageDialog.OnSelectListener() {
                        @Override
                        public void OnSureClick() {
                            mPresenter.changePayChannel(payChannelId);
                        }
                    }, R.layout.dialog_check_reversed).show();
                }
            }).show();
        }
    }

    /**
     * Set only when an unopened channel is tapped and never cleared here, so a later event reuses
     * the last tapped bean.
     */
    private RPPayChannelBean rpPayChannelBean;

    /**
     * Handled on the main thread, and the event's type is not inspected. It signs only if the
     * remembered bean still has status "0" or "4".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureSuccess(EventManager.SureType type) {
        if (rpPayChannelBean != null && (StringUtils.equals(rpPayChannelBean.getStatus(), "0")
                || StringUtils.equals(rpPayChannelBean.getStatus(), "4"))) {
            // Signing uses the channel type, whereas cancelling uses the channel id.
            mPresenter.signPayChannel(rpPayChannelBean.getPayChannelType());
        }
    }


    @Override
    public BasePresenter setPresenter() {
        // Attaches the view before the base class receives the presenter, so presenter callbacks
        // can reach this fragment.
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * Errors are ignored here, with no message shown.
     */
    @Override
    public void onError(String message) {

    }


    @Override
    public void showPayChannelList(List<RPPayChannelBean> payList) {
        // The list goes to the adapter before the null check, so a null list reaches the adapter
        // and only the header update is skipped.
        mPayTypeAdapter.setNewData(payList);
        if (payList == null)
            return;
        for (RPPayChannelBean channelBean : payList) {
            // The header shows the name of a status "1" channel. If several match, the last one
            // wins; if none match, the previous text stays.
            if (StringUtils.equals(channelBean.getStatus(), "1")) {
                tvPayStatus.setText(channelBean.getPayChannelNameZH());
            }
        }

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_pay_set_beijing;
    }

    @Override
    public void initData() {

    }

    @Override
    public void getBundle(Bundle bundle) {

    }
}
