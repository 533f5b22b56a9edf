/*
 * Drives the screen for opening metro ride payment: it lists payment channels, or after an account
 * is opened it lists deduction types and day tickets, and it also holds a deposit recharge panel
 * and a success panel. initData picks the first presenter request from the entry type in the
 * arguments. Each presenter callback below switches which of the scroll list, pledge, and success
 * panels is visible. A click type stored in AppUserInfoUitl (0, 1 or 2) is written before the user
 * leaves for an external app or web page, and onResume reads it to pick the follow-up query.
 * Channel confirmations come back through the event bus in onSureSuccess.
 */
package com.app.shanghai.metro.ui.ticket.open;

import app.metro.tracking.util.LogStrings;
import abc.riding.AlipayInstallCallback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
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
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.BuriedPointUtil;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of PayTypeContact; the injected presenter answers through the overridden callbacks,
 * and the shared fields carry state between those callbacks and the click handlers.
 */
public class PayTypeFragment extends BaseFragment implements PayTypeContact.View {

    /**
     * Bundle key for the entry type; getBundle copies it into fromType, which initData,
     * showDayTickList and onResume read.
     */
    public static final String ARGUMENT = "argument";

    @Inject
    public PayTypePresenter mPresenter;
    @BindView(R.id.scroll)
    public NestedScrollView scroll;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.pledgeLayout)
    public FrameLayout mPledgeLayout;
    @BindView(R.id.payTypeLayout)
    public LinearLayout mPayTypeLayout;
    @BindView(R.id.successLayout)
    public LinearLayout mSuccessLayout;

    //充值金额信息
    @BindView(R.id.tvRechargeValue)
    public TextView mTvRechargeValue;
    @BindView(R.id.tvRechargeTips)
    public TextView mTvRechargeTips;
    @BindView(R.id.tvSubmit)
    public Button mTvSubmit;

    @BindView(R.id.tvPayTitle)
    public TextView tvPayTitle;

    @BindView(R.id.tvPreferential)//支付金额的优惠
    public TextView tvPreferential;
    @BindView(R.id.flPreferentialTop)
    public FrameLayout flPreferentialTop;
    @BindView(R.id.tvPreferentialTop)//支付标题上方的优惠
    public TextView tvPreferentialTop;

    /**
     * Both lists are still null when initView builds the adapters; showMetroPayTypeList and
     * showTravelTypeList replace them, and the click listeners index them by adapter position, so
     * each must stay the same list the matching adapter shows.
     */
    private ArrayList<MetropayType> mPayTypeList;
    private ArrayList<TravelTypeModel> mTravelTypeList;
    /**
     * First deposit option from showCashData; tvSubmit orders with its configId, or reloads cash
     * info while it is null.
     */
    private Amounts mAmounts;
    private BaseQuickAdapter<TravelTypeModel, BaseViewHolder> mTravelTypeAdapter;
    private BaseQuickAdapter<MetropayType, BaseViewHolder> mPayTypeAdapter;
    private BaseQuickAdapter<DayTicketListModel, BaseViewHolder> mDayTickAdapter;

    @BindView(R.id.recyDay)
    public RecyclerView recyDay;
    @BindView(R.id.tvDayTips)
    public TextView tvDayTips;

    private MessageDialog dialog;

    /**
     * True once opening is known to have succeeded; with isClick it decides whether tvToRiding
     * goes to the main screen and whether openSuccess finishes the activity.
     */
    private boolean openSuccess;
    private String fromType;

    /**
     * Set when tvToRiding is pressed, so a later successful openSuccess callback closes the
     * activity.
     */
    private boolean isClick;
    /**
     * Remembered on a day ticket click and read by dayTickOpenSuccess, so that click must come
     * before that call.
     */
    private DayTicketListModel dayTicketListModel;

    /**
     * Latest fragment built by newInstance, for callers that reach it statically; onDestroy clears
     * it.
     */
    public static PayTypeFragment Instance;

    public static PayTypeFragment newInstance(String type) {
        PayTypeFragment fragment = new PayTypeFragment();
        fragment.setArguments(LogStrings.createStringBundle(ARGUMENT, type));
        Instance = fragment;
        return fragment;
    }

    /**
     * With no bundle fromType stays null, and initData then takes its default branch.
     */
    @Override
    public void getBundle(Bundle bundle) {
        if (bundle != null) {
            fromType = bundle.getString(ARGUMENT);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_pay_type;
    }

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        // Built over mTravelTypeList while that list is still null; showTravelTypeList supplies
        // rows later via setNewData.
        mTravelTypeAdapter = new BaseQuickAdapter<TravelTypeModel, BaseViewHolder>(R.layout.item_pay_type_view, mTravelTypeList) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, TravelTypeModel item) {
                ImageView ivTipLogo = baseViewHolder.getView(R.id.ivTipLogo);

                // Code "CREDIT" gets the Alipay head and background; every other code gets the
                // wallet styling.
                if (StringUtils.equals(item.code, "CREDIT")) {
                    baseViewHolder.setImageResource(R.id.ivCeritHead, R.drawable.ic_alipay_circle)
                            .setBackgroundRes(R.id.layCeritBack, R.drawable.alipay_back);
                } else {
                    baseViewHolder.setImageResource(R.id.ivCeritHead, R.drawable.ic_wallet_circle)
                            .setBackgroundRes(R.id.layCeritBack, R.drawable.first_use_back);

                }
                // Visibility follows only emptiness of tipsLogo, so a non-empty code that
                // getTipLogo does not know leaves the view visible with image resource 0.
                if (TextUtils.isEmpty(item.tipsLogo)) {
                    ivTipLogo.setVisibility(View.GONE);
                } else {
                    ivTipLogo.setVisibility(View.VISIBLE);
                }
                baseViewHolder.setImageResource(R.id.ivTipLogo, getTipLogo(item.tipsLogo));
                baseViewHolder.setText(R.id.tvCeritName, item.configName).
                        setText(R.id.tvCeritDesc, item.tips);
            }
        };
        (mDayTickAdapter = new BaseQuickAdapter<DayTicketListModel, BaseViewHolder>(R.layout.item_pay_type_view_day) {

            @Override
            public void convert(BaseViewHolder baseViewHolder, DayTicketListModel item) {
                ImageView ivBgc = baseViewHolder.getView(R.id.ivBgc);
                // If the logo URL fails to load, Glide shows ic_day_card_bg instead.
                Glide.with(mContext).load(item.logoUrl).error(R.drawable.ic_day_card_bg).into(ivBgc);
                baseViewHolder.setText(R.id.tvCeritName, item.name)
                        .setText(R.id.tvMoney, item.remark1)
                        .setImageResource(R.id.ivTipLogo, getTipLogo(item.tipLogo));
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DayTicketListModel data = (DayTicketListModel) adapter.getItem(position);
                // Stored before navigating so dayTickOpenSuccess can later check the chosen
                // ticket's code.
                dayTicketListModel = data;
                NavigateManager.startDayTicketDetailAct(mActivity, data.code, "metropay");

            }
        });

        //支付宝
        mTravelTypeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            TravelTypeModel travelTypeModel = mTravelTypeList.get(position);
            if (TextUtils.equals("CREDIT", travelTypeModel.code)) {
                //信用开通
                doVerify(travelTypeModel.creditAuthLink);
                AppUserInfoUitl.getInstance().saveClickOpenType(2);
            } else if (TextUtils.equals("BALANCE", travelTypeModel.code)) {
                //预充值开通
                mPresenter.initCashInfoData();
            }
        });
        mPayTypeAdapter = new BaseQuickAdapter<MetropayType, BaseViewHolder>(R.layout.item_pay_type_view, mPayTypeList) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, MetropayType item) {
                // Recycled holders may keep the arrow from an earlier "union" row, so it is hidden
                // first and turned back on only in that branch.
                baseViewHolder.setVisible(R.id.ivArrow, false);
                if (!TextUtils.isEmpty(item.code)) {
                    if (item.code.equals("alipay")) {
                        baseViewHolder.setBackgroundRes(R.id.layCeritBack, R.drawable.alipay_back)
                                .setImageResource(R.id.ivCeritHead, R.drawable.ic_alipay_circle)
                                .setVisible(R.id.ivCeritHead2, false);
                        baseViewHolder.setImageResource(R.id.ivTipLogo, getTipLogo(item.tipsLogo));
                        baseViewHolder.setText(R.id.tvCeritName, item.configName)
                                .setText(R.id.tvCeritDesc, item.tips);
                    } else if (item.code.equals("union")) {
                        baseViewHolder.setBackgroundRes(R.id.layCeritBack, R.drawable.union_back_red)
                                .setImageResource(R.id.ivCeritHead, R.drawable.ic_yunshanfu)
                                .setImageResource(R.id.ivCeritHead2, R.drawable.card_unionpay)
                                .setVisible(R.id.ivCeritHead2, true);
                        baseViewHolder.setImageResource(R.id.ivTipLogo, getTipLogo(item.tipsLogo));
                        baseViewHolder.setText(R.id.tvCeritName, item.configName)
                                .setText(R.id.tvCeritDesc, item.tips);
                        baseViewHolder.setVisible(R.id.ivArrow, true);

                    } else if (item.code.equals("wechat")) {
                        // Only the "zh" language shows the configured name, tips and icons;
                        // otherwise the row clears its images (resource 0) and texts and keeps
                        // just the bg_weixin_sanshida background.
                        if (AppLanguageUtils.getCurrentLanguage().equals("zh")) {
                            baseViewHolder.setBackgroundRes(R.id.layCeritBack, R.drawable.weichat_back)
                                    .setImageResource(R.id.ivCeritHead, R.drawable.ic_wechat)
                                    .setVisible(R.id.ivCeritHead2, false);
                            baseViewHolder.setImageResource(R.id.ivTipLogo, getTipLogo(item.tipsLogo));
                            baseViewHolder.setText(R.id.tvCeritName, item.configName)
                                    .setText(R.id.tvCeritDesc, item.tips);
                        } else {
                            baseViewHolder.setBackgroundRes(R.id.layCeritBack, R.drawable.bg_weixin_sanshida)
                                    .setImageResource(R.id.ivCeritHead, 0)
                                    .setImageResource(R.id.ivCeritHead2, 0)
                                    .setVisible(R.id.ivCeritHead2, false);
                            baseViewHolder.setImageResource(R.id.ivTipLogo, 0);
                            baseViewHolder.setText(R.id.tvCeritName, "")
                                    .setText(R.id.tvCeritDesc, "");
                        }
                    }
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Transparent 15dp drawable used as the gap between rows.
        mRecyclerView.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg_15dp)));
        // Codes map to confirmation types 1 ("alipay"), 2 ("union") and 3 ("wechat"); the
        // activity's simple name is passed as the origin, and onSureSuccess acts only when the
        // event carries that same name back.
        mPayTypeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (!TextUtils.isEmpty(mPayTypeList.get(position).code)) {
                if (mPayTypeList.get(position).code.equals("alipay")) {
                    NavigateManager.startOpenSureAct(mActivity, 1, mActivity.getClass().getSimpleName());
                } else if (mPayTypeList.get(position).code.equals("union")) {
                    NavigateManager.startOpenSureAct(mActivity, 2, mActivity.getClass().getSimpleName());
                } else if (mPayTypeList.get(position).code.equals("wechat")) {
                    NavigateManager.startOpenSureAct(mActivity, 3, mActivity.getClass().getSimpleName());
                }
            }
        });

    }

    /**
     * Maps a tip logo code to its drawable, or 0 when there is none.
     */
    public int getTipLogo(String code) {
        // The emptiness check also covers null, which a switch on a String would reject with a
        // NullPointerException. Example: "zhe" gives R.drawable.zhe, while "" or an unlisted code
        // falls through to 0.
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "man":
                    return R.drawable.man;
                case "hui":
                    return R.drawable.hui;
                case "zhe":
                    return R.drawable.zhe;
                case "mian":
                    return R.drawable.mian;
                case "jian":
                    return R.drawable.jian;
                case "song":
                    return R.drawable.song;
            }
        }
        return 0;
    }

    @Override
    public void initData() {
        // "payset" opens the Alipay account at once, "wechat" opens a bank pay account with
        // "wechatmetropayDay", and any other value, including null, loads the channel list.
        if (!TextUtils.isEmpty(fromType) && TextUtils.equals(fromType, "payset")) {
            mPresenter.openAliPayAccount();
        } else if (!TextUtils.isEmpty(fromType) && TextUtils.equals(fromType, "wechat")) {
            mPresenter.openBankPayAccount("wechatmetropayDay");
        } else
            mPresenter.getMetroPayTypeList();
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is handed to the base class, so callbacks have
        // a target.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public void getCashDataFailed(String code, String message) {
        // Submit stays disabled until a later showCashData with a non-empty amount list enables it
        // again.
        showToast(message);
        mTvSubmit.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        // A newer fragment from newInstance may already own Instance; it is cleared only when it
        // still points here.
        if (Instance == this) {
            Instance = null;
        }
        // Resets the stored click type to 0, which onResume treats as nothing pending.
        AppUserInfoUitl.getInstance().saveClickOpenType(0);
        super.onDestroy();
    }

    @Override
    public void showTravelTypeList(TravelTypeRes res) {
        mPayTypeLayout.setVisibility(View.VISIBLE);
        scroll.setVisibility(View.VISIBLE);
        mTravelTypeList = res.travelTypeList;
        mTravelTypeAdapter.setNewData(mTravelTypeList);
        // mRecyclerView is shared with the channel list; swapping the adapter here replaces the
        // channel rows with deduction types.
        mRecyclerView.setAdapter(mTravelTypeAdapter);
        tvPayTitle.setText(getString(R.string.slect_kou_list));
    }

    @Override
    public void showDayTickList(List<DayTicketListModel> dayTicketListModel) {
        // A null or empty list changes nothing, so the day ticket section keeps whatever
        // visibility it had.
        if (dayTicketListModel != null && dayTicketListModel.size() > 0) {
            // For the "payset" entry the list is still bound, but this code does not make the
            // section visible.
            if (!StringUtils.equals(fromType, "payset")) {
                recyDay.setVisibility(View.VISIBLE);
                tvDayTips.setVisibility(View.VISIBLE);
            }
            recyDay.setAdapter(mDayTickAdapter);
            recyDay.setLayoutManager(new LinearLayoutManager(mActivity));
            // The method can run more than once, and this guard keeps the dividers from stacking.
            if (recyDay.getItemDecorationCount() == 0) {
                recyDay.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg_15dp)));
            }
            mDayTickAdapter.setNewData(dayTicketListModel);
        }
    }

    @Override
    public void showMetroPayTypeList(MetropayTypeRes res) {
        mPayTypeLayout.setVisibility(View.VISIBLE);
        scroll.setVisibility(View.VISIBLE);
        // The item click listener reads this field by position, so it must be the same list given
        // to the adapter.
        mPayTypeList = res.metropayTypeList;
        mPayTypeAdapter.setNewData(mPayTypeList);
        mRecyclerView.setAdapter(mPayTypeAdapter);
        tvPayTitle.setText(getString(R.string.slect_pay_list));
    }

    /**
     * 获取cashdata成功
     *
     * @param amountsListRes
     */
    @Override
    public void showCashData(AmountsListRes amountsListRes) {

        // Hides the list and success panels and shows only the deposit panel.
        mPayTypeLayout.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        mSuccessLayout.setVisibility(View.GONE);
        mPledgeLayout.setVisibility(View.VISIBLE);
        if (amountsListRes.amountsList != null && amountsListRes.amountsList.size() > 0) {
            // Only the first amount is shown and ordered. Example: a list of three options uses
            // index 0 alone.
            mAmounts = amountsListRes.amountsList.get(0);
            mTvRechargeValue.setText(mAmounts.amountPayable);
            mTvRechargeTips.setText(mAmounts.depositLabel);
            mTvSubmit.setEnabled(true);
            // The discount label goes above the title for "top", next to the amount for "middle",
            // and both labels are hidden for any other value, including null.
            if ("top".equals(mAmounts.depositDiscountLabelPosition)) {
                tvPreferentialTop.setVisibility(View.VISIBLE);
                tvPreferentialTop.setText(mAmounts.depositDiscountLabel);
                flPreferentialTop.setVisibility(View.VISIBLE);
            } else if ("middle".equals(mAmounts.depositDiscountLabelPosition)) {
                tvPreferential.setVisibility(View.VISIBLE);
                tvPreferential.setText(mAmounts.depositDiscountLabel);
            } else {
                tvPreferentialTop.setVisibility(View.GONE);
                tvPreferential.setVisibility(View.GONE);
            }
        } else {
            // With no amounts, mAmounts keeps its earlier value, which may be null, and submit is
            // disabled.
            mTvSubmit.setEnabled(false);
        }

    }

    /**
     * 创建充值订单成功
     *
     * @param orderInfo
     */
    @Override
    public void createOrderSuccess(String orderInfo) {
        // PayTask is built from the host activity; an empty order string stops the flow with no
        // message.
        PayTask alipay = new PayTask(mActivity);
        if (!TextUtils.isEmpty(orderInfo)) {
            mPresenter.alipayPayOrder(alipay, orderInfo);
        }
    }

    /**
     * 支付宝充值成功
     */
    @Override
    public void aliPayOrderSuccess(PayResult payResult) {
        BuriedPointUtil.getInstance().openride("success", BuriedPointUtil.ErrorCode.Error30003.getErrorCode());
        LogUtil.e(getTAG(), "充值余额成功");
        // The amount is formatted into recharge_pledge_info, and that result into the success
        // template. This reads mAmounts, which showCashData set before the order was made.
        showToast(String.format(getString(R.string.success), String.format(getString(R.string.recharge_pledge_info), mAmounts.amount)));
        mPresenter.submitMetroPayTrade(payResult);
        // true makes rechargeSuccess request account activation after showing the success panel.
        rechargeSuccess(true);

    }

    @Override
    public void doThirdVertry(String value) {

    }

    private void doVerify(String signValue) {
        // Jump to the Alipay app only when a handler for its scheme exists; otherwise the user is
        // asked to install it.
        final boolean hasInstalledApplication = this.hasApplication();
        if (hasInstalledApplication) {//建议使用此方法进行判断，如果已安装支付宝，则拉起支付宝
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp" +
                    "=YES&sign_params=" +
                    signValue));
            startActivity(intent);
        } else {//如果未安装支付宝，引导用户下载
            new MessageDialog(mActivity, getString(R.string.notice),
                    getString(R.string.load_alipay_app), true, new AlipayInstallCallback(this)).show();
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


    /**
     * 开通成功
     */
    @Override
    public void openSuccess(boolean isSuccess) {
        if (isSuccess) {
            // On success the opened flag is saved and user info is refreshed with a null entry
            // type.
            AppUserInfoUitl.getInstance().saveIsOpenAlipay();
            mPresenter.getUserInfo(null);
        }
        openSuccess = isSuccess;
        // Finishes only if the user already pressed tvToRiding; otherwise the success panel stays
        // until they do.
        if (openSuccess && isClick) {
            mActivity.finish();
        }
    }

    /**
     * Same credit status query onResume makes for click type 2, open for callers outside this
     * fragment.
     */
    public void queryCerditSignStatus() {
        mPresenter.getCerditSignStatus();
    }

    /**
     * 充值保证金成功或者开通信用正则好成功
     */
    @Override
    public void rechargeSuccess(boolean isActive) {
        // Shows only the success panel and notifies the host, which must be an OpenRidingActivity
        // or the cast throws.
        AppUserInfoUitl.getInstance().saveIsCerity();
        mPayTypeLayout.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        mPledgeLayout.setVisibility(View.GONE);
        mSuccessLayout.setVisibility(View.VISIBLE);
        if (mActivity != null) {
            ((OpenRidingActivity) mActivity).RechargeSuccess();
        }
        // true asks the presenter to activate the account; false marks opening as done here, logs,
        // and sends tracking code Error30000.
        if (isActive) {
            mPresenter.activeAlipayMetropayAccount();
        } else {
            openSuccess = true;
            BuriedPointUtil.getInstance().openride("success", BuriedPointUtil.ErrorCode.Error30000.getErrorCode());
            LogUtil.e(getTAG(), "开通银联");
        }
    }

    /**
     * 跳转地铁支付页面成功
     *
     * @param url
     */
    @Override
    public void getUnionPayAccessUrlSuccess(String url) {
        // An empty URL is ignored; otherwise the web page opens and click type 1 makes onResume
        // refresh user info on return.
        if (!TextUtils.isEmpty(url)) {
            NavigateManager.startH5PageAct(mActivity, "", url);
            AppUserInfoUitl.getInstance().saveClickOpenType(1);
        }
    }

    /**
     * 开通支付宝成功
     */
    @Override
    public void openAliPayAccountSuccess() {
        BuriedPointUtil.getInstance().openride("success", BuriedPointUtil.ErrorCode.Error30001.getErrorCode());
        LogUtil.e(getTAG(), "开通支付宝");
        mPresenter.getTravelTypeList("metro://metro.shanghai.app.com.firstride");
        mPresenter.getDayTickList();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * 先享后付查询状态，或者充值保证金回调
     */
    @Override
    public void showCerditSignSuccess() {
        // Shares the recharge success path, so the credit status result also triggers account
        // activation.
        rechargeSuccess(true);
        BuriedPointUtil.getInstance().openride("success", BuriedPointUtil.ErrorCode.Error30002.getErrorCode());
        LogUtil.e(getTAG(), "开通先享后付");
    }

    @OnClick({R.id.tvSubmit, R.id.tvToRiding, R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Without a loaded amount, submit reloads cash info instead of creating an order.
                if (mAmounts != null) {
                    mPresenter.createRechargePledgeOrder(mAmounts.configId);
                } else {
                    mPresenter.initCashInfoData();
                }
                break;
            case R.id.tvToRiding:
                // Recorded before branching, so an activation started here finishes the activity
                // once openSuccess reports success.
                isClick = true;
                if (openSuccess) {
                    NavigateManager.startMainAct(mActivity);
                } else {
                    mPresenter.activeAlipayMetropayAccount();
                }
                break;
            case R.id.tvSkip:
                // Skip is handled like a successful recharge, including the activation request.
                rechargeSuccess(true);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the presenter calls and stored settings run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureSuccess(EventManager.SureType event) {
        String from = event.from;
        // Events from other hosts are ignored; the origin must equal the simple name passed when
        // the channel was clicked.
        if (mActivity.getClass().getSimpleName().equals(from)) {
            int type = event.type;
            // Type 1 opens Alipay and clears the click type; types 2 and 3 open bank pay accounts
            // and set click type 1, so onResume refreshes user info once the user returns.
            if (type == 1) {//支付宝
                mPresenter.openAliPayAccount();
                AppUserInfoUitl.getInstance().saveClickOpenType(0);
                AppUserInfoUitl.getInstance().setMetropayType("metropay");
            } else if (type == 2) {//云闪付
                mPresenter.openBankPayAccount("unionmetropay");
                AppUserInfoUitl.getInstance().setMetropayType("unionmetropay");
                AppUserInfoUitl.getInstance().saveClickOpenType(1);
            } else if (type == 3) {//微信
                mPresenter.openBankPayAccount("wechatmetropay");
                AppUserInfoUitl.getInstance().setMetropayType("wechatmetropay");
                AppUserInfoUitl.getInstance().saveClickOpenType(1);
            }
        }
    }

    public void dayTickOpenSuccess(boolean isSuccess) {
        // Ticket code "01" stores QR index 98 and "03" stores 99; any other code leaves the saved
        // index as it was, while the day open status is saved for every code.
        rechargeSuccess(isSuccess);
        if (StringUtils.equals(dayTicketListModel.code, "01")) {
            AppUserInfoUitl.getInstance().saveCurrentQrCodeIndex(98);
        } else if (StringUtils.equals(dayTicketListModel.code, "03")) {
            AppUserInfoUitl.getInstance().saveCurrentQrCodeIndex(99);
        }
        AppUserInfoUitl.getInstance().saveDayOpenStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs when the user returns from the external app or web page; type 1 refreshes user info
        // with the entry type, type 2 checks credit sign status, and 0 or any other value does
        // nothing.
        if (AppUserInfoUitl.getInstance().getClickOpenType() == 1) {
            mPresenter.getUserInfo(fromType);
        } else if (AppUserInfoUitl.getInstance().getClickOpenType() == 2) {
            mPresenter.getCerditSignStatus();
        }
    }

    /**
     * Lets callers outside the fragment set click type 1, so the next onResume refreshes user
     * info.
     */
    public void setClickType() {
        AppUserInfoUitl.getInstance().saveClickOpenType(1);
    }
}
