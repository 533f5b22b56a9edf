/*
 * Runs the screen where the user picks the default metro payment channel. The presenter fills the
 * list through showPaySetList, which also stores a limit message, and showIsArrears stores an
 * arrears message. A click on layPaySet passes through several checks in turn: network, storage
 * permission, RidingRecordDao.checkLastIsIn, the loaded list, those two messages and a stored
 * DayTickBean. Only then does it open the channel chooser, then a confirm dialog, and finally call
 * bindMetropayAccount on the presenter. The list is fetched again on every resume and every
 * network change, and SureType events from the bus open riding pages or request a payment URL.
 */
package com.app.shanghai.metro.ui.payset;

import abc.permission.PayTypePermissionConsumer;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.DayTickBean;
import com.app.shanghai.metro.output.MetropayType;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.SharePreferenceUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaySetActivity extends BaseActivity implements PaySetContract.View {

    @Inject
    public PaySetPresenter mPresenter;

    @BindView(R.id.recyPaySet)
    public RecyclerView recyPaySet;

    @BindView(R.id.tvPayStatus)
    public TextView tvPayStatus;

    @BindView(R.id.txt1)
    public TextView txt1;

    @BindView(R.id.txt2)
    public TextView txt2;

    private RxPermissions rxPermissions;

    /**
     * Stays null until showPaySetList first runs; the click handler treats null as "not loaded
     * yet" and fetches the list instead of opening the chooser.
     */
    private List<MetropayType> metropayTypes;

    private BaseQuickAdapter<MetropayType, BaseViewHolder> mPayTypeAdapter;
    /**
     * A non-empty value blocks switching channels. It is overwritten on every showPaySetList, so
     * an empty message from the presenter lifts the block.
     */
    private String limitMessage = "";

    /**
     * Set only by showIsArrears and checked after limitMessage; it keeps its last value until
     * showIsArrears is called again.
     */
    private String arrearsMessage = "";
    @Override
    public int getContentLayout() {
        return R.layout.activity_pay_set;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // Starts with an empty list that showPaySetList replaces; each row shows configName and
        // the has_open or Goopen text depending on isOpen.
        mPayTypeAdapter = new BaseQuickAdapter<MetropayType, BaseViewHolder>(R.layout.item_pay_set,new ArrayList()) {
            @Override
            public void convert(BaseViewHolder helper, MetropayType item) {
                helper.setText(R.id.tvPayName,item.configName).setText(R.id.tvPayStatus,item.isOpen? getString(R.string.has_open):getString(R.string.Goopen));
            }
        };

        recyPaySet.setLayoutManager(new LinearLayoutManager(this));
        recyPaySet.setAdapter(mPayTypeAdapter);
        // A row tap requests WRITE_EXTERNAL_STORAGE and hands the grant result, together with the
        // adapter and tapped position, to PayTypePermissionConsumer.
        mPayTypeAdapter.setOnItemClickListener((adapter, view, position) ->
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new PayTypePermissionConsumer(this, adapter, position)));
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.layPaySet})
    public void onClick(View view) {
        // With mNetStatus false nothing below runs; only the network_error message is shown.
        if (mNetStatus){
            switch (view.getId()) {
                case R.id.layPaySet:
                    // The permission is only checked here, not requested, so a denied state just
                    // shows a toast; row taps are what request it.
                    if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        // A true result ends the click with a notice before any list or channel
                        // logic runs.
                        if (RidingRecordDao.checkLastIsIn(this)){
                            new MessageDialog(this,getString(R.string.notice),getString(R.string.payset_nocompletetravel_tips),false,null).show();
                            return;
                        }
                        // If the list has not arrived yet, this click only calls getPaySetList,
                        // and the user has to click again once showPaySetList has run.
                        if (metropayTypes!=null){
                            // limitMessage is checked before arrearsMessage. Either one ends the
                            // click with an information dialog, so when both are set only the
                            // limit text is shown.
                            if (!TextUtils.isEmpty(limitMessage)){
                                new MessageDialog(this,getString(R.string.notice),
                                        limitMessage,false,null).showDialog().setSureValue(getString(R.string.i_know));
                                return;
                            }else if (!TextUtils.isEmpty(arrearsMessage)){
                                new MessageDialog(this,getString(R.string.notice),
                                        arrearsMessage,false,null).showDialog().setSureValue(getString(R.string.i_know));
                                return;
                            }
                            // The stored DayTickBean is looked up under the current user's mobile
                            // number; null skips the day-ticket warnings entirely.
                            DayTickBean dayTickBean = SharePreferenceUtils.
                                    getObject(AppUserInfoUitl.getInstance().getMobile(),DayTickBean.class);
                            if (dayTickBean!=null){
                                // A qrCodeIndex of 98 shows the one-day-ticket warning and 99 the
                                // three-day one. Their sure button "再想想" has no listener, so only
                                // the cancel button "继续切换" continues into the same chooser,
                                // confirm and bind chain as the plain path. Any other index falls
                                // through to the plain path.
                                if (dayTickBean.qrCodeIndex == 98){
                                    new MessageDialog(mActivity,getString(R.string.notice),"当前渠道有使用中一日票，切换支付渠道后将无法使用当前渠道日票继续乘车。",true
                                            ,null).showDialog().setSureValue("再想想").setCancelValue("继续切换")
                                            .setOnCancelListener(new MessageDialog.OnCancelListener() {
                                                @Override
                                                public void OnCancelClick() {
                                                    new PaySetDiaolog(PaySetActivity.this, metropayTypes, new PaySetDiaolog.OnDateChoiceListener() {
                                                        @Override
                                                        public void onSelectListener(String paySetCode, String paySetName) {
                                                            new MessageDialog(PaySetActivity.this, getString(R.string.notice),
                                                                    String.format(getString(R.string.changePayTips),paySetName),true
                                                                    , new MessageDialog.OnSelectListener() {
                                                                @Override
                                                                public void OnSureClick() {
                                                                    mPresenter.bindMetropayAccount(paySetCode);
                                                                }
                                                            },R.layout.dialog_check_reversed).show();
                                                        }
                                                    }).show();
                                                }
                                            });
                                    return;
                                }else if (dayTickBean.qrCodeIndex == 99){
                                    new MessageDialog(mActivity,getString(R.string.notice),"当前渠道有使用中三日票，切换支付渠道后将无法使用当前渠道日票继续乘车。",true
                                            ,null).showDialog().setSureValue("再想想").setCancelValue("继续切换")
                                            .setOnCancelListener(new MessageDialog.OnCancelListener() {
                                                @Override
                                                public void OnCancelClick() {
                                                    new PaySetDiaolog(PaySetActivity.this, metropayTypes, new PaySetDiaolog.OnDateChoiceListener() {
                                                        @Override
                                                        public void onSelectListener(String paySetCode, String paySetName) {
                                                            new MessageDialog(PaySetActivity.this, getString(R.string.notice),
                                                                    String.format(getString(R.string.changePayTips),paySetName),true
                                                                    , new MessageDialog.OnSelectListener() {
                                                                @Override
                                                                public void OnSureClick() {
                                                                    mPresenter.bindMetropayAccount(paySetCode);
                                                                }
                                                            },R.layout.dialog_check_reversed).show();
                                                        }
                                                    }).show();
                                                }
                                            });
                                    return;
                                }
                            }
                            // PaySetDiaolog lists metropayTypes. Picking one opens a confirm
                            // dialog with changePayTips formatted using the chosen name, and only
                            // its sure click calls bindMetropayAccount with the chosen code.
                            new PaySetDiaolog(this, metropayTypes, new PaySetDiaolog.OnDateChoiceListener() {
                                @Override
                                public void onSelectListener(String paySetCode, String paySetName) {
                                    new MessageDialog(PaySetActivity.this, getString(R.string.notice), String.format(getString(R.string.changePayTips),paySetName),true,new MessageDialog.OnSelectListener() {
                                        @Override
                                        public void OnSureClick() {
                                            mPresenter.bindMetropayAccount(paySetCode);
                                        }
                                    },R.layout.dialog_check_reversed).show();
                                }
                            }).show();
                        }else mPresenter.getPaySetList();
                    }else showToast(getString(R.string.Allowpermissiontouse));

                    break;
            }
        }else showMsg(getString(R.string.network_error));
    }

    @Override
    public void showPaySetList(ArrayList<MetropayType> paySetList,String message) {
        // Stores the list reference as given and makes the message the new limitMessage, which is
        // what the next click checks.
        this.metropayTypes =paySetList;
        this.limitMessage = message;
        mPayTypeAdapter.setNewData(metropayTypes);
        // If several entries are marked default, the last one decides both the status text and the
        // type stored in AppUserInfoUitl.
        for(MetropayType type:metropayTypes){
            if (type.isDefault){
                tvPayStatus.setText(type.configName);
                AppUserInfoUitl.getInstance().setMetropayType(type.code);
            }
        }
    }


    @Override
    public void showMessageDialog(String message){
        new MessageDialog(PaySetActivity.this,getString(R.string.notice),message,false,null).showDialog().setSureValue(getString(R.string.i_know));
    }

    @Override
    public void showIsArrears(String message) {
        // Only stored here; it takes effect at the next layPaySet click, provided limitMessage is
        // empty.
        this.arrearsMessage = message;
    }

    @Override
    public void showUnionPayUrl(String payUrl) {
        // A null or empty URL is ignored, so a failed request opens no page.
        if (!TextUtils.isEmpty(payUrl))
            NavigateManager.startH5PageAct(this,"",payUrl);
    }


    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before returning, so presenter callbacks have a target from the
        // start.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureSuccess(EventManager.SureType event){
        // Only events whose from equals this class's simple name are handled, so events meant for
        // other screens are ignored. Types 1 and 3 open the riding page with 1 or 2; type 2
        // requests a URL that comes back through showUnionPayUrl.
        if (context().getClass().getSimpleName().equals(event.from)){
            if (event.type == 1){
                NavigateManager.startOpenRidingAct(this, 1);
            }else if (event.type == 2){
                mPresenter.getUnionPayUrl("unionmetropayDay");
            }else if (event.type ==3){
                NavigateManager.startOpenRidingAct(this, 2);
            }
        }
    }

    @Override
    public void onNetChange() {
        super.onNetChange();
        // Refetches after a connectivity change, so a list that failed offline gets loaded again.
        mPresenter.getPaySetList();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }


    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.pay_set));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the same analytics page name that onResume starts, keeping each start and end
        // paired.
        MobclickAgent.onPageEnd("paymentMethodsManagement");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume refreshes both the list and limitMessage after the user comes
        // back from a bind or opening page.
        mPresenter.getPaySetList();
        MobclickAgent.onPageStart("paymentMethodsManagement");
        MobclickAgent.onResume(this);
    }
}
