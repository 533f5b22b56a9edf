/*
 * Drives the user's "mine" screen. It shows the profile, the wallet entry, the rights and coupon
 * rows, and the invoice and pay-control rows, and it sends each tapped row to another screen. On
 * every show, fragmentShow first paints the user info cached in AppUserInfoUitl. It then asks
 * MinePresenter for fresh data, and the presenter answers through the MineContract.View callbacks
 * (showCustomerInfo, showCard, showInvoice, shouSuggestNum, showMesurem, toKeFu). Row visibility
 * is the state they share: initStatus hides the rows meant for logged-in users, and
 * showCustomerInfo and showCard reveal them. EventBus events for avatar changes and logout reload
 * or reset the view.
 */
package com.app.shanghai.metro.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseFragment;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.QrMarchant;
import com.app.shanghai.metro.ui.ticket.thirdcity.CityCode;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.JiCeUtil;
import com.app.shanghai.metro.utils.MobUtil;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter is filled by initInjector through DataServiceComponent, and the view fields are bound
 * by ButterKnife from the fragment_mine_new layout.
 */
public class MineFragmentNew extends BaseFragment implements MineContract.View {

    /**
     * Null until initInjector runs; setPresenter dereferences it, so injection has to happen
     * first.
     */
    @Inject
    public MinePresenter mPresenter;

    @BindView(R.id.layUserInfo)
    public LinearLayout layUserInfo;
    @BindView(R.id.lineFeedBack)
    public View lineFeedBack;
    @BindView(R.id.imgUserHead)
    public ImageView mImgUserHead;
    @BindView(R.id.tvNickName)
    public TextView mTvNickName;
    @BindView(R.id.tvMyWallet)
    public TextView mTvMyWallet;
    @BindView(R.id.tvTripRemind)
    public TextView tvTripRemind;
    @BindView(R.id.tvCollection)
    public TextView tvCollection;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvTicketsRecord)
    public TextView tvTicketsRecord;
    @BindView(R.id.tvOrder)
    public TextView tvOrder;
    @BindView(R.id.tvVolunteer)
    public TextView tvVolunteer;
    @BindView(R.id.tvMenber)
    public TextView tvMenber;
    @BindView(R.id.tvAboutInfo)
    public TextView tvAboutInfo;
    @BindView(R.id.tvExenFunction)
    public TextView tvExenFunction;
    /**
     * Coupon badge written only by showUserTicket, which caps the text at "99".
     */
    @BindView(R.id.tv_ticket_count)
    public TextView tv_ticket_count;
    @BindView(R.id.tvLostAndFound)
    public TextView tvLostAndFound;
    @BindView(R.id.tvFeedBack)
    public TextView tvFeedBack;
    /**
     * Suggestion dot, shown or hidden by shouSuggestNum and hidden again by initStatus.
     */
    @BindView(R.id.tvRedPoint)
    public TextView tvRedPoint;

    @BindView(R.id.view_fapiao)
    public View view_fapiao;

    @BindView(R.id.view_payControl)
    public View view_payControl;

    @BindView(R.id.icKnowLedge)
    public ImageView icKnowLedge;

    @BindView(R.id.rl_my_rights)
    public RelativeLayout rl_my_rights;

    @BindView(R.id.rl_payControl)
    public RelativeLayout rl_payControl;

    @BindView(R.id.rl_fapiao)
    public RelativeLayout rl_fapiao;

    @BindView(R.id.viewMyRights)
    public View viewMyRights;
    @BindView(R.id.viewMyRightsBottom)
    public View viewMyRightsBottom;
    @BindView(R.id.layMyRights)
    public TextView layMyRights;

    @BindView(R.id.layMiles)
    public FrameLayout layMiles;


    private RxPermissions rxPermissions;

    /**
     * Reads the cached coupon count. A count of 0 hides the badge. A non-zero count is shown only
     * while rl_my_rights is visible, and otherwise the badge is left as it was. Examples: 150
     * shows "99", 7 shows "7".
     */
    private void showUserTicket() {
        if (AppUserInfoUitl.getInstance().getUserCoupon() == 0) {
            tv_ticket_count.setVisibility(View.GONE);
        } else {
            if (rl_my_rights.getVisibility() == View.VISIBLE) {
                tv_ticket_count.setVisibility(View.VISIBLE);
                tv_ticket_count.setText(AppUserInfoUitl.getInstance().getUserCoupon() > 99 ? "99" : "" + AppUserInfoUitl.getInstance().getUserCoupon());
            }
        }
    }

    /**
     * Click handlers return early when this is false, so an offline tap only shows the
     * network_error toast and opens nothing.
     */
    public boolean chechIsNet() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            return true;
        } else {
            showToast(getString(R.string.network_error));
            return false;
        }
    }

    /**
     * Cached info is read before any request, so the screen is painted at once. When logged in and
     * the activity reports a network, the cache is shown, then the customer info and suggestion
     * list are refreshed. Otherwise the cache is shown, or initStatus runs if there is no cache.
     * The coupon-pack status request and getUnionJinRong are sent whatever the login state is.
     */
    @Override
    public void fragmentShow(boolean isInitData) {
        GetUserInfoRes resUserInfo = AppUserInfoUitl.getInstance().getUserInfo();
        mPresenter.getCouponPackStatus();//获取卡包状态
        super.fragmentShow(isInitData);
        if (AppUserInfoUitl.getInstance().isLogin() && mActivity.mNetStatus) {
            if (resUserInfo != null) {
                showCustomerInfo(resUserInfo);
            }
            mPresenter.getCustomerInfo();
            mPresenter.getSuggestionList();
        } else {
            if (resUserInfo != null) {
                showCustomerInfo(resUserInfo);
            } else {
                initStatus();
            }
        }
        mPresenter.getUnionJinRong();
        // A missing stored merchant is compared as "", so it never matches the city code.
        QrMarchant qrMarchant = SharePreferenceUtils.getObject("TicketType", QrMarchant.class);//切换的商户
        if (StringUtils.equals(qrMarchant == null ? "" : qrMarchant.merchantId, CityCode.CityCodeTj.getCityCode())) {
            // A matching merchant gives the wallet row this fixed label instead of wallet_title,
            // and onClick uses the same test to choose where a tap on it goes.
            mTvMyWallet.setText("\u6211\u7684\u884c\u7a0b");
        } else {
            mTvMyWallet.setText(getString(R.string.wallet_title));
        }
    }

    /**
     * Page start and end are sent on visibility changes, so each shown period is tracked as one
     * page visit.
     */
    @Override
    public void fragmentStatus(boolean hidden) {
        super.fragmentStatus(hidden);
        if (hidden) {
            MobclickAgent.onPageEnd("mine");
        } else {
            MobclickAgent.onPageStart("mine");
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    /**
     * Has to run before setPresenter, which attaches this fragment to the injected presenter.
     */
    @Override
    public void initInjector() {
        DataServiceComponent component = getComponent(DataServiceComponent.class);
        component.inject(this);
    }

    /**
     * Logged-out look: it shows the login prompt and the default avatar, and it hides the wallet,
     * rights, invoice, pay-control, red-dot, extension-function and feedback rows.
     */
    public void initStatus() {
        mTvNickName.setText(getString(R.string.login_or_register));
        mTvMyWallet.setVisibility(View.GONE);
        mImgUserHead.setImageResource(R.drawable.ic_normal_head);
        viewMyRights.setVisibility(View.GONE);
        layMyRights.setVisibility(View.GONE);
        rl_my_rights.setVisibility(View.GONE);
        viewMyRightsBottom.setVisibility(View.GONE);
        rl_fapiao.setVisibility(View.GONE);
        view_fapiao.setVisibility(View.GONE);
        rl_payControl.setVisibility(View.GONE);
        view_payControl.setVisibility(View.GONE);
        tvRedPoint.setVisibility(View.GONE);
        ((LinearLayout) tvExenFunction.getParent()).setVisibility(View.GONE);
        tvFeedBack.setVisibility(View.GONE);
        lineFeedBack.setVisibility(View.GONE);
    }

    /**
     * Only opens the login screen.
     */
    public void requestPermission() {
        NavigateManager.startUserLoginAct(mActivity);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * An image URL of "1" reloads the customer info through the presenter, which repaints the
     * avatar in showCustomerInfo, and any other value puts back the default head.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeImage(EventManager.ChangeImage event) {
        if (event.mImageUrl.equals("1")) {
            mPresenter.getCustomerInfo();
        } else {
            mImgUserHead.setImageResource(R.drawable.ic_normal_head);
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.ivSet, R.id.tvToComment, R.id.tvOrder, R.id.tvMyWallet,
            R.id.tvVolunteer, R.id.tvMenber, R.id.tvExenFunction, R.id.tvLostAndFound,
            R.id.tvAboutInfo, R.id.tvTicketsRecord, R.id.tvTripRemind,
            R.id.tvAddress, R.id.tvCollection, R.id.layUserInfo, R.id.rl_fapiao, R.id.rl_payControl, R.id.icKnowLedge,
            R.id.layMyRights, R.id.tvFeedBack})
    public void onClick(View view) {
        // One handler for every id listed in @OnClick, chosen by view id.
        switch (view.getId()) {
            case R.id.ivSet://跳转到设置界面
                NavigateManager.startSettingAct(mActivity);
                break;
            case R.id.tvToComment://客户评价
                NavigateManager.startSuggestionTypeAct(mActivity, "");
                break;
            // The stored-merchant check comes first, so that branch opens the trip detail screen
            // even offline. Other merchants need the network, then isOldWallet picks the old
            // wallet screen or the other one, which is passed the current QR type.
            case R.id.tvMyWallet://我的钱包
                QrMarchant qrMarchant = SharePreferenceUtils.getObject("TicketType", QrMarchant.class);//切换的商户
                if (StringUtils.equals(qrMarchant == null ? "" : qrMarchant.merchantId, CityCode.CityCodeTj.getCityCode())) {
                    //天津我的行程
                    NavigateManager.startMyWalletDetailAct(mActivity);
                    return;
                }
                if (chechIsNet() == false)
                    return;
                if (AppUserInfoUitl.getInstance().isOldWallet()) {
                    NavigateManager.startMyWalletAct(mActivity);
                } else {
                    NavigateManager.startMyWalletOtherAct(mActivity, AppUserInfoUitl.getInstance().getCurrentQrType());
                }
                break;
            // Needs login. The tap is logged to both MobUtil and JiCeUtil, under the Achievenment
            // and Mine position codes, before the screen opens.
            case R.id.tvMenber:
                if (!AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startUserLoginAct(mActivity);
                    return;
                }
                MobUtil.myAchive(mActivity, "我的成就");
                JiCeUtil.getInstance().clickStatistics(mActivity, JiCeUtil.JiCePositionCode.Achievenment.getPositionCode(), JiCeUtil.JiCePositionCode.Mine.getPositionCode());
                NavigateManager.starMyAchievenmentAct(mActivity);
                break;
            // The presenter decides whether the feature is enabled, and its answer arrives in
            // showMesurem.
            case R.id.tvExenFunction://扩展功能
                mPresenter.checkShowMesurem();
                break;
            case R.id.tvAboutInfo://关于本应用
                NavigateManager.startAboutInfoAct(mActivity);
                break;
            // The network check runs before the login check, so an offline tap never reaches the
            // login screen.
            case R.id.tvTripRemind://行程提醒
                if (chechIsNet() == false)
                    return;
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startTripRemindAct(mActivity);
                } else {
                    NavigateManager.startUserLoginAct(mActivity);
                }
                break;
            case R.id.tvAddress://地址管理
                if (chechIsNet() == false)
                    return;
                if (!AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startUserLoginAct(mActivity);
                }
                break;
            case R.id.layUserInfo://编辑用户资料
                if (chechIsNet() == false)
                    return;
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startUserInfoAct(mActivity);
                } else {
                    requestPermission();
                }
                break;
            case R.id.tvCollection://收藏
                if (chechIsNet() == false)
                    return;
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startCollectionAct(mActivity);
                } else {
                    NavigateManager.startUserLoginAct(mActivity);
                }
                break;
            case R.id.rl_fapiao:
                NavigateManager.startElectronicInvoiceAct(mActivity);
                break;
            // The login check here has no network check before it, unlike the rows above.
            case R.id.rl_payControl:
                if (AppUserInfoUitl.getInstance().isLogin()) {
                    NavigateManager.startSettingPayAct(mActivity);
                } else {
                    NavigateManager.startUserLoginAct(mActivity);
                }
                break;
            // Opens a fixed H5 page with an empty title.
            case R.id.icKnowLedge:
                NavigateManager.startH5PageAct(mActivity,"", "http://page.example/p/q/k1r8h3my?test=true&debug=true");
                break;
            case R.id.layMyRights:
                NavigateManager.startMyRightsInterestsTotalAct(mActivity);
                break;
            // The presenter fetches the customer-service URL, and toKeFu opens it.
            case R.id.tvFeedBack://意见反馈
                if (chechIsNet() == false)
                    return;
                mPresenter.getKeFuUrl();
                 break;
        }
    }

    //登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess event) {
        // Only a false flag acts here, turning the screen back to its logged-out state; a true
        // flag does nothing.
        if (!event.mIsLogin) {
            initStatus();
        }
    }

    /**
     * Attaches this view before handing the presenter to BaseFragment, so presenter callbacks have
     * a view to reach.
     */
    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }


    /**
     * The invoice row shows only when all three hold: logged in, metro pay open, and the presenter
     * reporting an invoice type. Failing any one of them hides the row and its divider.
     */
    @Override
    public void showInvoice(boolean hasInvoiceType) {
        if (AppUserInfoUitl.getInstance().isLogin() && AppUserInfoUitl.getInstance().isOpenMetropay() && hasInvoiceType) {
            rl_fapiao.setVisibility(View.VISIBLE);
            view_fapiao.setVisibility(View.VISIBLE);
        } else {
            rl_fapiao.setVisibility(View.GONE);
            view_fapiao.setVisibility(View.GONE);
        }
    }

    /**
     * When enabled, the intelligent building screen opens. When not, a notice dialog shows the
     * extendFunctionTips text and no navigation happens.
     */
    @Override
    public void showMesurem(boolean isEnable) {
        if (isEnable) {
            NavigateManager.startIntelligentBuildingAct(mActivity);
        } else {
            new MessageDialog(mActivity, getString(R.string.notice),
                    getString(R.string.extendFunctionTips), false, null).show();
        }
    }

    @Override
    public void toKeFu(String url) {
        NavigateManager.startH5PageAct(mActivity,"",url);
    }

    /**
     * Just toggles the red dot from the presenter's flag.
     */
    @Override
    public void shouSuggestNum(boolean haveSuggest) {
        if (haveSuggest) {
            tvRedPoint.setVisibility(View.VISIBLE);
        } else {
            tvRedPoint.setVisibility(View.GONE);
        }
    }


    /**
     * A response without isOpenMetropay is replaced by the cached user info, and the method
     * returns without changes if there is no cache.
     */
    @Override
    public void showCustomerInfo(GetUserInfoRes data) {
        if (data.isOpenMetropay == null) {
            data = AppUserInfoUitl.getInstance().getUserInfo();
            if (data == null) {
                return;
            }
        }
        // Empty nicknames, and those ending in the text "null" (for example "null" itself), show
        // nick_name_empty instead.
        if (!TextUtils.isEmpty(data.nickname) && !data.nickname.endsWith("null")) {
            mTvNickName.setText(data.nickname);
        } else {
            mTvNickName.setText(getString(R.string.nick_name_empty));
        }
        // Only the exact value "1" shows the wallet and pay-control rows, and any other value
        // hides them.
        if (TextUtils.equals("1", data.isOpenMetropay)) {
            mTvMyWallet.setVisibility(View.VISIBLE);
            viewMyRightsBottom.setVisibility(View.VISIBLE);
            rl_payControl.setVisibility(View.VISIBLE);
            view_payControl.setVisibility(View.VISIBLE);

        } else {
            mTvMyWallet.setVisibility(View.GONE);
            rl_payControl.setVisibility(View.GONE);
            view_payControl.setVisibility(View.GONE);
        }

        // Appends an image-processing query asking the server for a 100 by 100 resize, and the
        // image is drawn cropped to a circle.
        ImageLoaderUtils.displayCircle(mActivity, mImgUserHead, data.avatar + "?x-oss-process=image/resize,m_lfit,h_" + 100 + ",w_" + 100);

        // These rows are shown whenever user info is painted, and initStatus hides them again.
        tvMenber.setVisibility(View.VISIBLE);
        ((LinearLayout) tvExenFunction.getParent()).setVisibility(View.VISIBLE);
        tvFeedBack.setVisibility(View.VISIBLE);
        lineFeedBack.setVisibility(View.VISIBLE);

    }

    /**
     * The rights rows are revealed only when logged in with the coupon-pack status exactly "on".
     * showUserTicket is called after rl_my_rights is made visible because the badge depends on
     * that. Logged in with any other status leaves the rows as they are, and logged out hides
     * them, though the badge itself is not touched.
     */
    @Override
    public void showCard() {
        if (AppUserInfoUitl.getInstance().isLogin()) {
            if (StringUtils.equals(AppConfig.getCouponPackstatus(), "on")) {
                layMyRights.setVisibility(View.VISIBLE);
                rl_my_rights.setVisibility(View.VISIBLE);
                viewMyRights.setVisibility(View.VISIBLE);
                showUserTicket();
            }
        } else {
            layMyRights.setVisibility(View.GONE);
            rl_my_rights.setVisibility(View.GONE);
            viewMyRights.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBundle(Bundle bundle) {

    }
}
