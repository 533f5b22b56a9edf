/*
 * Shows the user's payment channels and drives opening or closing the Alipay channel from a
 * presenter's callbacks. The channel list comes from the presenter and is rendered by a quick
 * adapter. Tapping an item hands it to the presenter, which decides the follow-up, such as a
 * certification notice, a launch into Alipay with signing parameters, or the select dialog. Three
 * fields carry state between callbacks: whether the user is certified, whether a signing was
 * launched, and the last wallet account info. onResume refreshes wallet data and certification,
 * and asks for the signing status only after a signing has been launched.
 */
package com.app.shanghai.metro.ui.mine.wallet.debitmode;

import dialog.listener.ArrearageToRechargeListener;
import dialog.listener.CertStatusListener;
import dialog.listener.LoadAlipayListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.MetroPayAccountInfo;
import com.app.shanghai.metro.output.TravelTypeModel;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageChargeBackDialog;
import com.app.shanghai.metro.widget.MessageDialog;
import com.app.shanghai.metro.widget.NoticeMessageUtil;
import com.app.shanghai.metro.widget.SelectDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DebitModeActivity extends BaseActivity implements DebitModeContact.View, SelectDialog.SelectDialogListener {

    @Inject
    public DebitModePrenenter mPresenter;

    @BindView(R.id.recyDebit)
    public RecyclerView recyDebit;

    /**
     * Options behind the select dialog, rebuilt from a string-array resource each time
     * showSelectDialog runs.
     */
    private List<String> selects;
    private BaseQuickAdapter<TravelTypeModel, BaseViewHolder> mTravelTypeAdapter;

    //是否实名认证
    private boolean isCerdity = true;

    //是否已发起支付宝签约
    private boolean isToOpen;
    /**
     * Stays null until showMyWalletData delivers wallet data, so onItemClick must check it before
     * reading the balance.
     */
    private MetroPayAccountInfo metroPayAccountInfo;

    private boolean hasApplication() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("alipays://");
        intent.setData(uri);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_SIGNATURES);
        return list != null && list.size() > 0;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_debit_mode;
    }

    @Override
    public void arrearageToRecharge() {
        NoticeMessageUtil.getInstance().showChargeBackDialog(this, new ArrearageToRechargeListener(this));
    }

    @Override
    public void closeAlipayFirst() {
        new MessageChargeBackDialog(this, getString(R.string.close_first),
                getString(R.string.close_first_content), true, new MessageChargeBackDialog.OnSelectListener() {
            @Override
            public void OnSureClick() {
                mPresenter.unsignCerdit();
            }
        }).show();
    }

    @Override
    public void doCetrify(String signParams) {
        // isCerdity starts as true, so until the presenter reports otherwise the launch branch is
        // taken.
        if (!isCerdity) {
            new MessageDialog(this, getString(R.string.notice), getString(R.string.cert_status_tip), true, new CertStatusListener(this)).show();
        } else {
            // Set before the installed-app check, so even when only the install prompt is shown,
            // the next onResume still queries the signing status.
            isToOpen = true;
            boolean hasAli = hasApplication();
            if (!hasAli) {
                new MessageDialog(this, getString(R.string.notice), getString(R.string.load_alipay_app), true, new LoadAlipayListener(this)).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // signParams is appended to the query string exactly as the presenter supplied it.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + signParams));
            startActivity(intent);
        }
    }


    @Override
    public void initData() {
        // The same scheme string is used when the list is reloaded after request code 1000.
        mPresenter.getTravelTypeList("metro://alipaycredit");
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        mTravelTypeAdapter = new BaseQuickAdapter<TravelTypeModel, BaseViewHolder>(R.layout.item_debit_mode_view, new ArrayList()) {
            @Override
            public void convert(BaseViewHolder holder, TravelTypeModel model) {
                // Items whose code is "CREDIT" get the Alipay icon and background; every other
                // code gets the wallet style.
                if (StringUtils.equals(model.code, "CREDIT")) {
                    holder.setImageResource(R.id.ivCeritHead, R.drawable.ic_alipay_circle)
                            .setBackgroundRes(R.id.layCeritBack, R.drawable.bg_alipay);
                } else {
                    holder.setImageResource(R.id.ivCeritHead, R.drawable.ic_wallet_circle)
                            .setBackgroundRes(R.id.layCeritBack, R.drawable.bg_third_pay);
                }
                holder.setText(R.id.tvOpen, model.statusLabel);
                holder.setText(R.id.tvCeritName, model.configName);
                // The arrow is hidden only for status "NORMAL" and shown for every other status.
                if (model.statusCode.equals("NORMAL")) {
                    holder.getView(R.id.ivDebitRight).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.ivDebitRight).setVisibility(View.VISIBLE);
                }
            }
        };
        recyDebit.setLayoutManager(new LinearLayoutManager(this));
        recyDebit.addItemDecoration(new HorizontalDivider(getResources().getDrawable(R.drawable.ic_transparent_bg)));
        recyDebit.setAdapter(mTravelTypeAdapter);
        mTravelTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TravelTypeModel model = (TravelTypeModel) adapter.getItem(position);
                // The presenter chooses which view callback answers the tap, based on the tapped
                // item.
                mPresenter.checkAlypayStatus(model);
            }
        });
    }

    @Override
    public void isCerdity(boolean isCerdity) {
        this.isCerdity = isCerdity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1000 reloads the channel list; other request codes are
        // ignored here.
        if (requestCode == 1000) {
            mPresenter.getTravelTypeList("metro://alipaycredit");
        }
    }

    @Override
    public void onError(String err) {
        showMsg(err);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the option whose text matches the closeAlipayFirst string acts; any other selection
        // does nothing.
        if (((String) (parent.getItemAtPosition(position))).equals(getResources().getString(R.string.closeAlipayFirst))) {               //解约支付宝
            // With a cached, non-empty balance the presenter checks whether closing is allowed;
            // otherwise the wallet data is only reloaded, and the user must pick the option again.
            if (metroPayAccountInfo != null && !TextUtils.isEmpty(metroPayAccountInfo.accountBalance)) {
                mPresenter.checkCloseAlypayStatus(this, metroPayAccountInfo.accountBalance);
            } else {
                mPresenter.initMyWalletData();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("paymentChannel");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wallet data and certification are refreshed on every resume, so the cached balance and
        // isCerdity reflect the latest state before the next tap.
        mPresenter.initMyWalletData();
        MobclickAgent.onPageStart("paymentChannel");
        MobclickAgent.onResume(this);
        mPresenter.chekIsCerdity();
        // Nothing in this class clears isToOpen, so after one launch every later resume asks the
        // presenter for the signing status.
        if (isToOpen) {
            mPresenter.getCerditSignStatus();
        }
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.debit_mode_title));
        setActivityRight(getString(R.string.help), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.startH5PageAct(DebitModeActivity.this, "",
                        "https://help-pages.example/debit-mode/rule/index.html");
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        // The view is attached before the presenter is returned, so its callbacks reach this
        // activity.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void showMyWalletData(MetroPayAccountInfo data) {
        // Cached for the close flow in onItemClick; a later call replaces it.
        metroPayAccountInfo = data;
    }

    @Override
    public void showSelectDialog() {
        String[] items = getResources().getStringArray(R.array.cerdit_0);
        selects = Arrays.asList(items);

        new SelectDialog(this, R.style.transparentFrameWindowStyle, this, selects).show();
    }

    @Override
    public void showTravelTypeList(TravelTypeRes data) {
        // Replaces the whole list with the response's items rather than appending them.
        mTravelTypeAdapter.setNewData(data.travelTypeList);
    }

    @Override
    public void travelIsNotComplete() {
        new MessageDialog(this, getString(R.string.notice), getString(R.string.jieyue_notice), false, null).show();
    }
}
