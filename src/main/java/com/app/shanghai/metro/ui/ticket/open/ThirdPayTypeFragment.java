/*
 * Runs the open-riding flow as one fragment that shows one of three panels at a time: a list of
 * payment methods, a deposit (pledge) panel, or a success panel. initData either asks the
 * presenter for the method list or goes straight to the success panel, and presenter callbacks
 * such as showMetroPayTypeList, showCashData, rechargeSuccess and openSuccess switch the panels.
 * Taps on union or wechat rows open a confirmation screen, and its result comes back over EventBus
 * to onSureSuccess, which starts the matching account opening. The fields openSuccess and isClick
 * link the asynchronous account activation to the "to riding" button. Several paths cast the host
 * to ThridOpenRidingActivity, so the fragment must be hosted by that activity.
 */
package com.app.shanghai.metro.ui.ticket.open;

import app.metro.tracking.util.LogStrings;
import app.riding.filter.InstallPromptListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.DayTicketListModel;
import com.app.shanghai.metro.output.MetropayType;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ThirdPayTypeFragment extends BaseFragment implements PayTypeContact.View {
    /**
     * Both factories store under this single key, one as a String and one as a boolean.
     */
    public static final String ARGUMENT = "argument";
    @BindView(R.id.tvSubmit)
    public Button mTvSubmit;
    @BindView(R.id.tvRechargeTips)
    public TextView mTvRechargeTips;
    @BindView(R.id.tvRechargeValue)
    public TextView mTvRechargeValue;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.payTypeLayout)
    public LinearLayout mPayTypeLayout;
    @BindView(R.id.pledgeLayout)
    public FrameLayout mPledgeLayout;
    @BindView(R.id.successLayout)
    public LinearLayout mSuccessLayout;
    @BindView(R.id.tvPayTitle)
    public TextView tvPayTitle;
    @BindView(R.id.tvPreferential)
    public TextView tvPreferential;
    @BindView(R.id.tvPreferentialTop)
    public TextView tvPreferentialTop;
    @BindView(R.id.flPreferentialTop)
    public FrameLayout flPreferentialTop;
    @Inject
    public PayTypePresenter mPresenter;
    /**
     * The list rows are drawn from mPayTypeList, which stays null until showMetroPayTypeList
     * supplies the server list.
     */
    private BaseQuickAdapter<MetropayType, BaseViewHolder> mPayTypeAdapter;
    private ArrayList<MetropayType> mPayTypeList;
    private ArrayList<TravelTypeModel> mTravelTypeList;
    /**
     * Holds the first deposit option from showCashData; while it is null, submit loads the cash
     * data instead of creating an order.
     */
    private Amounts mAmounts;
    private String mechId;
    private boolean isThrid;
    private int clickType;//0是支付宝开通，1是银行卡开通
    /**
     * Set when the user taps "to riding" before activation has finished, so openSuccess can
     * continue the flow on its own once the result arrives.
     */
    private boolean isClick;
    private MessageDialog dialog;
    /**
     * Becomes true after a successful activation callback or after a non-Alipay recharge success;
     * it decides whether "to riding" checks credit pay directly or activates first.
     */
    private boolean openSuccess;

    public static ThirdPayTypeFragment newInstance(String mechId) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT, mechId);
        ThirdPayTypeFragment fragment = new ThirdPayTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ThirdPayTypeFragment newInstance(boolean isThrid) {

        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT, isThrid);
        ThirdPayTypeFragment fragment = new ThirdPayTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureSuccess(EventManager.SureType sureType) {
        String from = sureType.from;
        if (mActivity.getClass().getSimpleName().equals(from)) {
            if (sureType.type == 1) {
                mPresenter.openAliPayAccount();
                clickType = 0;
            } else if (sureType.type == 2) {
                mPresenter.openBankPayAccount("unionmetropay");
                clickType = 1;
            } else if (sureType.type == 3) {
                mPresenter.openBankPayAccount("wechatmetropay");
                clickType = 1;
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_pay_type;
    }

    @Override
    public void initView(View view) {
        // The adapter starts with the null list and is only attached to the RecyclerView in
        // showMetroPayTypeList, once data exists.
        mPayTypeAdapter = new BaseQuickAdapter<MetropayType, BaseViewHolder>(R.layout.item_pay_type_view, mPayTypeList) {

            @Override
            public void convert(BaseViewHolder helper, MetropayType item) {
                // A row with an empty code is left unstyled; any other code besides alipay, union
                // and wechat keeps the layout's default background and icon but still gets its tip
                // logo and texts.
                if (!TextUtils.isEmpty(item.code)) {
                    if (item.code.equals("alipay")) {
                        helper.setBackgroundRes(R.id.layCeritBack, R.drawable.alipay_back).setImageResource(R.id.ivCeritHead, R.drawable.ic_alipay_circle);
                    } else if (item.code.equals("union")) {
                        helper.setBackgroundRes(R.id.layCeritBack, R.drawable.union_back_red_new).setImageResource(R.id.ivCeritHead, R.drawable.card_unionpay);
                        helper.setVisible(R.id.ivArrow, false);
                    } else if (item.code.equals("wechat")) {
                        helper.setBackgroundRes(R.id.layCeritBack, R.drawable.weichat_back).setImageResource(R.id.ivCeritHead, R.drawable.ic_wechat);
                    }

                    helper.setImageResource(R.id.ivTipLogo, getTipLogo(item.tipsLogo));
                    helper.setText(R.id.tvCeritName, item.configName).setText(R.id.tvCeritDesc, item.tips);
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg_15dp)));
        // The click handler reads mPayTypeList by position, which lines up with the adapter
        // because showMetroPayTypeList gives both the same list.
        mPayTypeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (!TextUtils.isEmpty(mPayTypeList.get(position).code)) {
                if (mPayTypeList.get(position).code.equals("alipay")) {
                    mPresenter.openThirdCerdit("metro://metro.shanghai.app.com.thridopenride");
                } else if (mPayTypeList.get(position).code.equals("metropay")) {
                    mPresenter.openThirdCerdit("metro://metro.shanghai.app.com.thridopenride");
                } else if (mPayTypeList.get(position).code.equals("union")) {
                    // Passing the host's simple class name lets onSureSuccess recognize the
                    // returning event as its own.
                    NavigateManager.startOpenSureAct(mActivity, 2, mActivity.getClass().getSimpleName());
                } else if (mPayTypeList.get(position).code.equals("wechat")) {
                    NavigateManager.startOpenSureAct(mActivity, 3, mActivity.getClass().getSimpleName());
                }
            }

        });
    }

    /**
     * Maps a server tip-logo key to a drawable; an empty or unrecognized key returns 0, which is
     * not a resource id.
     */
    public int getTipLogo(String tiplogo) {
        if (!TextUtils.isEmpty(tiplogo)) {
            switch (tiplogo) {
                case "song":
                    return R.drawable.song;
                case "zhe":
                    return R.drawable.zhe;
                case "man":
                    return R.drawable.man;
                case "jian":
                    return R.drawable.jian;
                case "hui":
                    return R.drawable.hui;
                case "mian":
                    return R.drawable.mian;
            }
        }

        return 0;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initData() {
        // With newInstance(String) the boolean read returns false, so the list is loaded for
        // mechId; with newInstance(true) the success panel shows immediately.
        if (!isThrid) {
            mPresenter.getThirdMetroPayTypeList(mechId);
        } else {
            this.thridSuccess();
        }
    }

    @Override
    public void getBundle(Bundle bundle) {
        if (bundle != null){
            // Only one of these two reads finds a value of its own type, so the other field takes
            // its getter's default: null for mechId or false for isThrid.
            mechId = bundle.getString(ARGUMENT);
            isThrid = bundle.getBoolean(ARGUMENT);
        }
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @OnClick({R.id.tvSubmit, R.id.tvToRiding, R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Without a chosen amount, initCashInfoData fetches the deposit options, and its
                // success lands in showCashData, which then sets mAmounts for the next tap.
                if (mAmounts != null) mPresenter.createRechargePledgeOrder(mAmounts.configId);
                else mPresenter.initCashInfoData();
                break;
            case R.id.tvToRiding:
                // Example: the user taps before activation, so isClick becomes true and activation
                // starts; when openSuccess(true) later arrives, it calls isOpenCerditPay without a
                // second tap.
                if (!isThrid) {
                    isClick = true;
                    if (openSuccess) {
                        ((ThridOpenRidingActivity) mActivity).mPresenter.isOpenCerditPay();
                    } else {
                        mPresenter.activeAlipayMetropayAccount();
                    }
                } else {
                    mActivity.finish();
                }
                break;
            case R.id.tvSkip:
                // Skipping reuses the recharge-success path with the Alipay flag set, so the
                // success panel shows and Alipay activation is still requested.
                this.rechargeSuccess(true);
                break;
        }
    }

    @Override
    public void showTravelTypeList(TravelTypeRes res) {
    }

    @Override
    public void showMetroPayTypeList(MetropayTypeRes res) {
        mPayTypeLayout.setVisibility(VISIBLE);
        mPayTypeList = res.metropayList;
        mPayTypeAdapter.setNewData(mPayTypeList);
        // The adapter is attached here, after setNewData, so the RecyclerView first binds to a
        // filled adapter.
        mRecyclerView.setAdapter(mPayTypeAdapter);
        tvPayTitle.setText(getString(R.string.slect_pay_list));
    }

    @Override
    public void showDayTickList(List<DayTicketListModel> res) {
    }

    @Override
    public void showCashData(AmountsListRes res) {
        mPayTypeLayout.setVisibility(GONE);
        mSuccessLayout.setVisibility(GONE);
        mPledgeLayout.setVisibility(VISIBLE);
        ArrayList<Amounts> list = res.amountsList;
        // Only the first amount is used. Example: a position of "top" shows the top label and its
        // frame, "middle" shows the label under the title, and any other value hides both labels;
        // an empty or null list disables submit.
        if (list != null && list.size() > 0) {
            mAmounts = list.get(0);
            mTvRechargeValue.setText(mAmounts.amountPayable);
            mTvRechargeTips.setText(mAmounts.depositLabel);
            mTvSubmit.setEnabled(true);
            /**
             * top置顶，middle标题底部
             */
            if ("top".equals(mAmounts.depositDiscountLabelPosition)) {
                tvPreferentialTop.setVisibility(VISIBLE);
                tvPreferentialTop.setText(mAmounts.depositDiscountLabel);
                flPreferentialTop.setVisibility(VISIBLE);
            } else if ("middle".equals(mAmounts.depositDiscountLabelPosition)) {
                tvPreferential.setVisibility(VISIBLE);
                tvPreferential.setText(mAmounts.depositDiscountLabel);
            } else {
                tvPreferentialTop.setVisibility(GONE);
                tvPreferential.setVisibility(GONE);
            }
        } else {
            mTvSubmit.setEnabled(false);
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    //阿里用于支付开通
    @Override
    public void openSuccess(boolean b) {
        // On success, the open flag is saved locally and user info is refreshed before the result
        // is recorded for later "to riding" taps.
        if (b) {
            AppUserInfoUitl.getInstance().saveIsOpenAlipay();
            mPresenter.getUserInfo(null);
        }
        this.openSuccess = b;
        if (b && isClick) {
            ((ThridOpenRidingActivity) mActivity).mPresenter.isOpenCerditPay();
        }
    }

    @Override
    public void getCashDataFailed(String msg, String tips) {
        // The user sees the tips text rather than msg, and submit stays disabled until new cash
        // data arrives.
        showToast(tips);
        mTvSubmit.setEnabled(false);
    }

    @Override
    public void rechargeSuccess(boolean isOpenAli) {
        // The certified flag is saved and the success panel shown before the host is notified; the
        // host call is skipped when the fragment has no activity.
        AppUserInfoUitl.getInstance().saveIsCerity();
        mPayTypeLayout.setVisibility(GONE);
        mPledgeLayout.setVisibility(GONE);
        mSuccessLayout.setVisibility(VISIBLE);
        if(!(mActivity == null)){
            ((ThridOpenRidingActivity) mActivity).RechargeSuccess();
        }
        // The Alipay branch defers openSuccess to the activation callback, while the other branch
        // marks the account open at once and reports a "success" openride event with Error30000's
        // code.
        if (isOpenAli) {
            mPresenter.activeAlipayMetropayAccount();
        } else {
            openSuccess = true;
            BuriedPointUtil.getInstance().openride("success", BuriedPointUtil.ErrorCode.Error30000.getErrorCode());
            LogUtil.e(getTAG(),"开通银联");
        }
    }

    @Override
    public void openAliPayAccountSuccess() {
    }

    @Override
    public void aliPayOrderSuccess(PayResult res) {
    }

    @Override
    public void getUnionPayAccessUrlSuccess(String res) {
    }

    @Override
    public void createOrderSuccess(String orderId) {
    }

    @Override
    public void showCerditSignSuccess() {
        ((ThridOpenRidingActivity) mActivity).mPresenter.isOpenCerditPay();
    }

    public void setClickType() {
        clickType = 1;
    }

    /**
     * Shows only the success panel, without saving flags or notifying the host as rechargeSuccess
     * does.
     */
    public void thridSuccess() {
        mPayTypeLayout.setVisibility(GONE);
        mPledgeLayout.setVisibility(GONE);
        mSuccessLayout.setVisibility(VISIBLE);
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so presenter callbacks reach this
        // fragment.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void doThirdVertry(String thirdUrl) {
        doVerify(thirdUrl);
    }

    private void doVerify(String thirdUrl) {
        // The deep link is launched only when an app can handle the alipays scheme; otherwise a
        // dialog with an InstallPromptListener prompts the user to install the app.
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // thirdUrl is appended as-is as the value of sign_params.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + thirdUrl));
            startActivity(intent);
        } else {
            new MessageDialog(mActivity, getString(R.string.notice), getString(R.string.load_alipay_app), true, new InstallPromptListener(this)).show();
        }
    }

    private boolean hasApplication() {
        PackageManager manager = mActivity.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        // Any non-null, non-empty result from this query counts as the scheme being handled.
        List list = LogStrings.queryActivitiesForUri("alipays://", action, manager, action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }
}
