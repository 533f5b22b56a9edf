/*
 * Drives a stepped screen for opening riding: a step indicator at the top, a name and number form
 * with a document-type choice, and a payment-type fragment that replaces the form once
 * certification passes. The presenter is the other half: this activity asks it to check the user,
 * verify the form or load document types, and it calls back into showCertifySuccess,
 * showCertifyFail, showCertityType and setStepIndicatorData. whereIsFrom is read from the launch
 * intent and can be overridden by an incoming URI. It decides whether the user check is skipped
 * and which mode the fragment opens in, while mCurrStep mirrors the step highlighted in
 * mStepAdapter.
 */
package com.app.shanghai.metro.ui.ticket.open;

import app.metro.tracking.util.LogStrings;
import app.riding.filter.OpenRidingTextFilter;
import app.riding.filter.OpenRidingTextFilterAlt;
import app.riding.OpenRidingInputConsumer;
import app.riding.OpenRidingInputCombiner;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.StepIndicatorBean;
import com.app.shanghai.metro.internal.HasComponent;
import com.app.shanghai.metro.internal.components.DataServiceComponent;
import com.app.shanghai.metro.output.VerifiedType;
import com.app.shanghai.metro.ui.mine.wallet.MyWalletAct;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.StringUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OpenRidingActivity extends BaseActivity implements OpenRidingContact.View, HasComponent<DataServiceComponent> {
    /**
     * Set in initView and cleared in onDestroy, so other code can reach the live screen; it is
     * null outside that window.
     */
    public static OpenRidingActivity Instance = null;
    private static final String[] codes = {"union", "alipay_new"};
    private CertificatesTypeDiaolog certificatesTypeDiaolog;
    private int certifyType;
    @BindView(R.id.editName)
    public EditText editName;
    @BindView(R.id.editNo)
    public EditText editNo;
    @BindView(R.id.layCeritType)
    public LinearLayout layCeritType;
    private DataServiceComponent mComponent;
    @BindView(R.id.contentLayout)
    public FrameLayout mContentLayout;
    /**
     * Index of the highlighted step: 0 until a result sets it to 1, 2 or 3, and handed to the
     * adapter when the adapter is created.
     */
    private int mCurrStep;
    @Inject
    public OpenRidingPresenter mPresenter;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    private StepIndicatorAdapter mStepAdapter;
    private PayTypeFragment payTypeFragment;
    @BindView(R.id.recyCertyType)
    public RecyclerView recyCertyType;
    @BindView(R.id.tvCeritTypeName)
    public TextView tvCeritTypeName;
    @BindView(R.id.tvNext)
    public TextView tvNext;
    /**
     * Launch mode. 1 and 2 skip the user check and open the payment fragment with argument
     * "payset" or "wechat"; 3 makes showCertifySuccess close the screen instead.
     */
    private int whereIsFrom;

    /**
     * Moves the indicator to step 3; mStepAdapter must already exist from setStepIndicatorData, or
     * this throws NullPointerException.
     */
    public void RechargeSuccess() {
        this.mCurrStep = 3;
        this.mStepAdapter.setCurrPosition(3);
    }

    public void getWechatOpenScheme(Intent intent) {
        Uri data = intent.getData();
        // On a matching URI host, an existing payment fragment is told to update its click type;
        // without one, whereIsFrom becomes 3 so a later certification success finishes the
        // activity. initView calls this after reading the extra, so the URI overrides it.
        if (data != null && data.getHost().equals("metro.shanghai.app.com.openride")) {
            PayTypeFragment payTypeFragment = this.payTypeFragment;
            if (payTypeFragment != null) {
                payTypeFragment.setClickType();
            } else {
                this.whereIsFrom = 3;
            }
        }
    }

    @Override
    public void initData() {
        // Leaves at once when the wallet screen is alive and its isWechatOpen flag is 1.
        MyWalletAct myWalletAct = MyWalletAct.Instance;
        if (myWalletAct != null && myWalletAct.isWechatOpen == 1) {
            finish();
            return;
        }
        int whereIsFrom = this.whereIsFrom;
        // Relies on whereIsFrom set in initView: modes 1 and 2 jump straight to step 2, and any
        // other value asks the presenter to check the user first.
        if (whereIsFrom == 1 || whereIsFrom == 2) {
            showCertifySuccess();
        } else {
            this.mPresenter.checkUserInfo();
        }
    }

    @Override
    public void initInjector() {
        // Kept so getComponent can return the same component to its callers; getComponent returns
        // null before this runs.
        this.mComponent = getDataServiceComponent();
        this.mComponent.inject(this);
    }

    @Override
    public void initView() {
        Instance = this;
        this.whereIsFrom = NavigateManager.getIntExtra(this);
        this.mPresenter.getStepIndicatorData();
        // combineLatest emits only after both fields have emitted once, which RxTextView does with
        // the current text on subscribe, so the consumer gets a first value at once and then one
        // per edit, on the main thread.
        Observable.combineLatest(RxTextView.textChangeEvents(this.editName).map(OpenRidingTextFilterAlt.INSTANCE), RxTextView.textChangeEvents(this.editNo).map(OpenRidingTextFilter.INSTANCE), OpenRidingInputCombiner.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new OpenRidingInputConsumer(this));
        getWechatOpenScheme(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Instance = null;
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A URI with the expected host makes an existing payment fragment re-query its signing
        // status; without a fragment it is ignored.
        if (intent != null && intent.getData() != null && StringUtils.equals(intent.getData().getHost(), "metro.shanghai.app.com.firstride")) {
            PayTypeFragment payTypeFragment = this.payTypeFragment;
            if (payTypeFragment != null) {
                payTypeFragment.queryCerditSignStatus();
            }
        }
        // Independent of the URI check, so both can fire for one intent: a dayOpen extra of 1
        // calls dayTickOpenSuccess(true) on the fragment.
        if (intent.getIntExtra("dayOpen", 0) == 1 && this.payTypeFragment != null) {
            this.payTypeFragment.dayTickOpenSuccess(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the floating view is removed each time the screen becomes
        // visible again.
        FloatingViewManager.getInstance().remove();
    }

    @OnClick({R.id.tvNext, R.id.layDocumentType, R.id.tvOpenRiding})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layDocumentType) {
            // The dialog exists only after showCertityType has run; before that the tap does
            // nothing.
            Dialog dialog = this.certificatesTypeDiaolog;
            if (dialog != null) {
                dialog.show();
            }
        } else if (id == R.id.tvNext) {
            // Sends the trimmed number, the type code kept in the label's tag by showCertityType
            // or the dialog (null if neither set it), and the trimmed name.
            this.mPresenter.verifiedUserverifiedGet(LogStrings.getTrimmedText(this.editNo), (String) this.tvCeritTypeName.getTag(), this.editName.getText().toString().trim());
        } else if (id == R.id.tvOpenRiding) {
            this.mPresenter.checkIsCertify();
        }
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.open_riding));
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaches this view before returning the presenter, so presenter callbacks have a target.
        this.mPresenter.attachView(this);
        return this.mPresenter;
    }

    @Override
    public void setStepIndicatorData(ArrayList<StepIndicatorBean> arrayList) {
        StepIndicatorAdapter stepIndicatorAdapter = new StepIndicatorAdapter(arrayList, this.mCurrStep);
        this.mStepAdapter = stepIndicatorAdapter;
        // Lays the steps out in a four-column grid.
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setAdapter(stepIndicatorAdapter);
    }

    @Override
    public void showCertifyFail() {
        // Failed certification shows the document-type section and requests
        // the list of types.
        this.mCurrStep = 1;
        this.mStepAdapter.setCurrPosition(1);
        this.layCeritType.setVisibility(View.VISIBLE);
        this.mPresenter.verifiedGetverifiedtypeGet();
    }

    @Override
    public void showCertifySuccess() {
        if (this.whereIsFrom == 3) {
            finish();
            return;
        }
        this.mRecyclerView.setVisibility(View.VISIBLE);
        this.mCurrStep = 2;
        // Clears the form from the container before the fragment replaces it.
        this.mContentLayout.removeAllViews();
        this.mStepAdapter.setCurrPosition(this.mCurrStep);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int whereIsFrom = this.whereIsFrom;
        // A new fragment is created on every call, so a repeated success replaces the previous
        // one.
        if (whereIsFrom == 1) {
            this.payTypeFragment = PayTypeFragment.newInstance("payset");
        } else if (whereIsFrom == 2) {
            this.payTypeFragment = PayTypeFragment.newInstance("wechat");
        } else {
            this.payTypeFragment = PayTypeFragment.newInstance(null);
        }
        transaction.replace(R.id.contentLayout, this.payTypeFragment).commit();
    }

    @Override
    public void showCertityType(List<VerifiedType> list) {
        // A choice in the dialog sets both the shown name and the code in the tag, and the next
        // tap on tvNext sends that code.
        this.certificatesTypeDiaolog = new CertificatesTypeDiaolog(this, list, new CertificatesTypeDiaolog.OnChoiceListener() {

            @Override
            public void onSelectListener(String typeName, String typeCode) {
                OpenRidingActivity.this.tvCeritTypeName.setText(typeName);
                OpenRidingActivity.this.tvCeritTypeName.setTag(typeCode);
            }
        });
        // Preselects the first type, with its Chinese name when the app language is zh and its
        // English name otherwise; a null or empty list leaves the label and tag unchanged.
        if (list != null && list.size() > 0) {
            if (StringUtils.equals(AppLanguageUtils.getCurrentLanguage(), "zh")) {
                this.tvCeritTypeName.setText(list.get(0).verifiedName);
            } else {
                this.tvCeritTypeName.setText(list.get(0).verifiedNameEn);
            }
            this.tvCeritTypeName.setTag(list.get(0).verifiedCode);
        }
    }

    @Override
    public DataServiceComponent getComponent() {
        return this.mComponent;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_open_riding;
    }
}
