/*
 * Shows the Tianjin metro pay channels, lets the user sign or unsign each one, and lets them pick
 * a default from the signed ones. initView builds the list adapter and asks the presenter to start
 * the open flow; the presenter then calls back into showPayList for every channel and
 * showSignPayList for the signed ones. Tapping an unsigned row opens a third-city confirm screen,
 * and on its OK result the remembered row in tjPayChannelEntity is signed while isNavigationSign
 * stays set. That flag makes fragmentShow and showPayList refresh again until the SDK reports that
 * channel as signed. Each sign, unsign or default change refreshes both lists at once and again
 * after four seconds.
 */
package com.app.shanghai.metro.ui.payset.other.tianjin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.SelectDialog;
import com.torderix.draneria.TJMetroSdk;
import com.torderix.draneria.entity.PayChannelEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TianJinPayListOpenListFragment extends BaseFragment implements TianJinPayListOpenListContract.View {

    /**
     * Holds every channel; its rows are rebuilt whenever showPayList passes a new list.
     */
    private BaseQuickAdapter<PayChannelEntity, BaseViewHolder> mPayTypeAdapter;
    /**
     * Signed channels, filled only by showSignPayList when the first entry has pwState 1;
     * showSelectDefaultPayWay reads it.
     */
    private List<PayChannelEntity> signPayList = new ArrayList<>();
    @Inject
    public TianJinPayListOpenListPresenter mPresenter;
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
     * Set once a sign request is sent after the confirm screen, and cleared in showPayList when
     * that channel comes back with pwState 1.
     */
    private boolean isNavigationSign = false;
    /**
     * Row last tapped; onActivityResult signs it and showPayList matches it by payWay.
     */
    private PayChannelEntity tjPayChannelEntity;

    @Override
    public void initInjector() {
        getComponent(DataServiceComponent.class).inject(this);
    }

    @Override
    public void initView(View view) {
        // The icon stays hidden until showSignPayList finds a signed default.
        ivPay.setVisibility(View.GONE);
        txt1.setVisibility(View.GONE);
        txt2.setText("1.解约需保证当前账号没有待支付、支付中或进行中的行程才可以解约。\n2.解约成功后立即生效。\n");
        tvPayName.setText(getString(R.string.TjDefaultpaymentmethod));
        initAdapter();
        // Starts the chain that authorises the user, registers the SDK user and loads both lists.
        mPresenter.tianJingOpen();
    }

    @Override
    public void fragmentShow(boolean isShow) {
        super.fragmentShow(isShow);
        // While a sign is pending, coming back to this screen re-queries both lists so showPayList
        // can tell whether the signing finished.
        if (isNavigationSign) {
            mPresenter.getPayList();
            mPresenter.getSignPayList();
        }
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        mPayTypeAdapter = new BaseQuickAdapter<PayChannelEntity, BaseViewHolder>(R.layout.item_pay_set, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, PayChannelEntity item) {
                helper.setText(R.id.tvPayName, item.payWayName);
                helper.setTextColor(R.id.tvPayStatus, getResources().getColor(R.color.font_gray_8));
                // Status is -1 when pwState is 0, 1 when signState is 1, and 0 otherwise. The
                // pwState test runs first and Objects.equals copes with a null Integer, so pwState
                // 0 with signState 1 gives -1, and pwState null with signState 1 gives 1.
                int status = 0;
                Integer pwState = item.pwState;
                int signState = item.signState;
                if (Objects.equals(pwState, 0)) {
                    status = -1;
                } else if (signState == 1) {
                    status = 1;
                }
                if (status == -1) {//解约中
                    helper.setText(R.id.tvPayStatus, "解约中");
                } else if (status == 0) {//去开通
                    helper.setText(R.id.tvPayStatus, "去开通");
                } else {//已开通
                    helper.setText(R.id.tvPayStatus, "已开通");
                }
            }
        };
        recyPaySet.setLayoutManager(new LinearLayoutManager(mActivity));
        recyPaySet.setAdapter(mPayTypeAdapter);
        // Uses the same status rule as the row label, so what happens on a tap always matches the
        // text shown.
        mPayTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            PayChannelEntity item = (PayChannelEntity) adapter.getData().get(position);
            // Kept so onActivityResult can sign this channel after the confirm screen returns.
            tjPayChannelEntity = item;
            int status = 0;
            Integer pwState = item.pwState;
            int signState = item.signState;
            if (Objects.equals(pwState, 0)) {
                status = -1;
            } else if (signState == 1) {
                status = 1;
            }

            if (status == -1) {//解约中
                // Rows in the unsigning state ignore taps.
                return;
            }
            if (status == 0) {//去开通
                // The confirm screen's result comes back to onActivityResult, where request code
                // 1000 with RESULT_OK signs the row.
                NavigateManager.startThridCityCommonSureRidingAct(mActivity, CityCode.CityCodeTj.getCityCode() + "");
            } else {//已开通
                MessageDialog messageDialog = new MessageDialog(mActivity, getString(R.string.notice), "是否确认解约该支付方式？", true, new MessageDialog.DialogActionListener() {
                    @Override
                    public void onConfirmAction() {
                        // On success the presenter calls unSignChannelSuccess, which refreshes
                        // both lists.
                        mPresenter.unSignPayChannel(item.payWay, item.pwId);
                    }

                    @Override
                    public void onCancelAction() {

                    }
                });
                messageDialog.show();
                // The button colours are set after show().
                messageDialog.setCancelColor().setSureColor();
            }
        });
    }

    @OnClick({R.id.tvPayStatus})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.tvPayStatus:
                showSelectDefaultPayWay();
                break;

            default:
                break;
        }

    }

    /**
     * 弹框选择默认支付方式
     */
    private void showSelectDefaultPayWay() {
        // With nothing signed there is nothing to choose, so only a warning is shown.
        if (signPayList.size() == 0) {
            showWarnToast("尚无默认支付方式，请先开通");
            return;
        }
        // Only the first entry's pwState decides: it must be non-null and not 0. A null or 0 value
        // gives the same warning as an empty list.
        if ((signPayList.get(0).pwState != null && !Objects.equals(signPayList.get(0).pwState, 0))) {//签约且解约不是成功的
            ArrayList<String> payList = new ArrayList<>();
            for (PayChannelEntity channelEntity : signPayList) {
                payList.add(channelEntity.payWayName);
            }
            Dialog dialog = new SelectDialog(mActivity, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // position matches signPayList because payList was built from it in the same
                    // order.
                    String pwId = signPayList.get(position).pwId;
                    mPresenter.setDefaultPayWay(pwId);
                }
            }, payList);
            // Skips the dialog while the host activity is finishing, since showing one then is not
            // allowed.
            if (!mActivity.isFinishing()) {
                dialog.show();
            }
        } else {
            showWarnToast("尚无默认支付方式，请先开通");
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
    public void onError(String message) {
        showMsg(message);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is the confirm screen opened from a row tap. Any other request code goes to
        // the SDK's signUnionYSFResult.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // Signs the channel remembered at tap time. Setting isNavigationSign makes later
                // refreshes watch for its pwState to reach 1.
                mPresenter.signChannel(tjPayChannelEntity.payWay, "tjc2hhbmdoywk://");
                isNavigationSign = true;
            }
        } else {
            TJMetroSdk.getInstance().signUnionYSFResult(mActivity, requestCode, resultCode, data);
        }
    }

    @Override
    public void signChannelSuccess() {
        // Refreshes now and again in four seconds, because the SDK may update the channel state
        // only after this callback.
        mPresenter.getPayList();
        mPresenter.getSignPayList();
        checkUnSignStatus();
        showSuccessToast("签约成功");
    }

    @Override
    public void unSignChannelSuccess() {
        mPresenter.getPayList();
        mPresenter.getSignPayList();
        checkUnSignStatus();
        showSuccessToast("解约申请已提交，正在审核中...");
    }

    @Override
    public void openSuccess() {
    }

    @Override
    public void showErrorDialog(String message) {
    }

    /**
     * Shows the loading view, waits four seconds, refreshes both lists once, then hides the
     * loading view. The timer emits one value and completes, so onNext runs once and onComplete
     * hides the loading view. Passing the disposable to the presenter's addDisposable ties the
     * wait to the presenter. Because of observeOn, the callbacks run on the main thread.
     */
    private void checkUnSignStatus() {
        showLoading();
        Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mPresenter.addDisposable(d);
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                mPresenter.getPayList();
                mPresenter.getSignPayList();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    @Override
    public void showPayList(List<PayChannelEntity> channelEntityList) {
        // If a sign is pending and this list shows the tapped channel with pwState 1, both lists
        // are fetched again and the channel is synced to the backend with the presenter's openId.
        // The pending state is then cleared, so this runs only once per sign.
        if (tjPayChannelEntity != null) {
            if (channelEntityList != null) {
                if (isNavigationSign) {
                    for (PayChannelEntity entity : channelEntityList) {
                        if (tjPayChannelEntity.payWay.equals(entity.payWay) && Objects.equals(entity.pwState, 1)) {
                            mPresenter.getPayList();
                            mPresenter.getSignPayList();
                            mPresenter.syncuserpayment(tjPayChannelEntity.payWay, mPresenter.getOpenId());
                            tjPayChannelEntity = null;
                            isNavigationSign = false;
                            break;
                        }
                    }
                }
            }
        }
        // The adapter is updated even while a refresh is still pending, so rows always show the
        // latest list.
        mPayTypeAdapter.setNewData(channelEntityList);
    }

    @Override
    public void showSignPayList(List<PayChannelEntity> channelEntityList) {
        // Cleared first so an empty or unsigned reply leaves no stale channels for the
        // default-choice dialog.
        signPayList.clear();
        if (channelEntityList == null || channelEntityList.size() <= 0) {
            tvPayStatus.setText("");
            ivPay.setVisibility(View.GONE);
            return;
        }
        // Only the first entry is checked; when its pwState is 1 it is shown as the current
        // default and all entries become selectable.
        if (Objects.equals(channelEntityList.get(0).pwState, 1)) {//签约且解约不是成功的
            tvPayStatus.setText(channelEntityList.get(0).payWayName);
            signPayList.addAll(channelEntityList);
            ivPay.setVisibility(View.VISIBLE);
        } else {
            tvPayStatus.setText("");
            ivPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        showFailToast(errorMsg);
    }

    @Override
    public void setDefaultPayWaySuccess() {
        // Both lists are fetched again so the header shows the new default.
        showSuccessToast("设置成功");
        mPresenter.getPayList();
        mPresenter.getSignPayList();
    }

    public void back() {
        // Sends the current default's name, or an empty string if none is signed, to EventBus
        // subscribers.
        EventBus.getDefault().post(new EventManager.TianJingChangeDefaultEvent(tvPayStatus.getText().toString()));
    }
}
