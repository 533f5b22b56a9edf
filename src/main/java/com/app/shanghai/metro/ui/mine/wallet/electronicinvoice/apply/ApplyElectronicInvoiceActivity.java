/*
 * Collects an electronic invoice application for the orders and total amount passed in the launch
 * bundle. Switching between person and enterprise hides or shows the tax-number row and rebuilds
 * the commitCheck streams that watch the phone, name and tax fields. Typing a company name asks
 * the presenter for matches, which are listed in the recycler, and picking one loads that
 * company's details through showCompanyDetail. The commit button checks the email and tax number,
 * then a confirmation dialog sends the form built by commit(), and success arrives in
 * commitStatus, which opens the status screen and closes this one.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply;

import app.metro.tracking.util.LogStrings;
import app.invoice.InvoiceCombiner;
import app.invoice.InvoiceAltCombiner;
import app.invoice.InvoiceAltSubscriber;
import app.invoice.InvoiceSubscriber;
import app.invoice.DeauthorizeConfirmListener;
import app.invoice.ResetCommitRunnable;
import app.invoice.filter.InvoiceTextFilter;
import app.invoice.filter.InvoiceTextFilterAlt;
import app.invoice.filter.InvoiceTextFilterThird;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.widget.HorizontalDivider;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.input.AppInvoiceApply;
import com.app.shanghai.metro.output.AppOrderModel;
import com.app.shanghai.metro.output.InvoiceTitleDetailResp;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ApplyElectronicInvoiceActivity extends BaseActivity implements ApplyElectronicInvoiceContract.View {
    @Inject
    public ApplyElectronicInvoicePresenter mPresenter;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.layTex)
    public LinearLayout layTex;
    @BindView(R.id.layInvoice)
    public LinearLayout layInvoice;
    @BindView(R.id.recy)
    public RecyclerView recyclerView;
    @BindView(R.id.btnCommit)
    public TextView btnCommit;
    @BindView(R.id.editEmail)
    public EditText editEmail;
    @BindView(R.id.editInvoice)
    public EditText editInvoice;
    @BindView(R.id.editTax)
    public EditText editTax;
    @BindView(R.id.editPhone)
    public EditText editPhone;
    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;
    @BindView(R.id.tvAuth)
    public TextView tvAuth;
    @BindView(R.id.tvAuthStatus)
    public TextView tvAuthStatus;
    private String amount;
    /**
     * Orders read from the "orderList" bundle entry in initView and sent unchanged in every
     * application.
     */
    private List<AppOrderModel> orderModels;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Created once and reused by every commit() call, so the payer bank and address fields set in
     * showCompanyDetail stay on it while commit() rewrites the form fields.
     */
    private AppInvoiceApply appInvoiceApply;
    /**
     * While true, text changes in the name field do not trigger a company query; it is raised
     * around text changes made by the code itself.
     */
    public boolean isListener;
    private String invoiceType = "enterprise";//个人：person 企业：enterprise（默认）
    /**
     * Null until isAuth reports. A non-empty value counts as authorized, and it decides both
     * isAuthorize in commit() and what a tap on tvAuth does.
     */
    private String aliUid;
    /**
     * Holds only the current field-watching subscriptions, so commitCheck can drop them before
     * subscribing again.
     */
    private final CompositeDisposable checkDisposables = new CompositeDisposable();

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Applyforbilling));
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_apply_electronic_invoice;
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        // Both values come from the same launch bundle; amount is kept as text and shown as "¥ "
        // plus that text, for example "¥ 12.50".
        amount = ((Bundle) NavigateManager.getBundleExtra(this)).getString("amount");
        orderModels = (List<AppOrderModel>) ((Bundle) NavigateManager.getBundleExtra(this)).getSerializable("orderList");
        tvTotalAmount.setText(new StringBuilder("¥ ").append(amount).toString());

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pop_query) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvName, item);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDivider(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fetches the chosen company's details and hides the suggestions at once; the
                // fields are filled later in showCompanyDetail.
                mPresenter.queryCompanyDetail((String) adapter.getItem(position));
                recyclerView.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public void initData() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbPerson://个人
                        invoiceType = "person";
                        layTex.setVisibility(View.GONE);

                        break;
                    case R.id.rbEnterprise:
                        invoiceType = "enterprise";
                        layTex.setVisibility(View.VISIBLE);

                        break;
                }
                // Raised before commitCheck subscribes again, because textChangeEvents emits the
                // current text on subscription and the name-field watcher would otherwise start a
                // company query for it. A ResetCommitRunnable for this activity is posted to run
                // 500 ms later.
                isListener = true;
                new Handler().postDelayed(new ResetCommitRunnable(ApplyElectronicInvoiceActivity.this), 500);
                commitCheck();
            }
        });
        // Sets up the first subscriptions for the default enterprise type; the listener above
        // rebuilds them on each type change.
        commitCheck();

        // Asks for the authorization status, which arrives in isAuth.
        mPresenter.checkIsAuth(null);
    }

    public AppInvoiceApply commit() {
        // Created only on the first call, so later calls fill and return the same instance.
        if (appInvoiceApply == null){
            appInvoiceApply = new AppInvoiceApply();
        }
        appInvoiceApply.email = LogStrings.getTrimmedText(editEmail);
        appInvoiceApply.mobile = LogStrings.getTrimmedText(editPhone);
        appInvoiceApply.payerRegisterName = LogStrings.getTrimmedText(editInvoice);
        appInvoiceApply.payerRegisterNo = LogStrings.getTrimmedText(editTax);
        appInvoiceApply.invoiceOrderModelList = orderModels;
        appInvoiceApply.totalAmount = amount;
        appInvoiceApply.invoiceType = invoiceType;
        appInvoiceApply.invoiceContent = "乘车费";
        // Copies aliUid into aliUserId and, in the same expression, sets isAuthorize to "1" when
        // aliUid is non-empty and to "0" when it is null or empty.
        appInvoiceApply.isAuthorize = TextUtils.isEmpty(appInvoiceApply.aliUserId = aliUid) ? "0" : "1";

        return appInvoiceApply;
    }

    public static final int NONE = 0x00000;


    public void commitCheck() {
        // Clearing first keeps only one set of watchers alive when this runs again after a type
        // change.
        checkDisposables.clear();
        Observable<String> invoiceObservable = RxTextView.textChangeEvents(editInvoice).map(InvoiceTextFilterThird.INSTANCE);
        Observable<String> taxObservable = RxTextView.textChangeEvents(editTax).map(InvoiceTextFilter.INSTANCE);
        Observable<String> phoneObservable = RxTextView.textChangeEvents(editPhone).map(InvoiceTextFilterAlt.INSTANCE);

        // Enterprise invoices combine the phone, name and tax number streams; person invoices
        // leave the tax field out of the combined check.
        if (StringUtils.equals("enterprise", invoiceType)) {
            checkDisposables.add(Observable.combineLatest(
                    phoneObservable,
                    invoiceObservable,
                    taxObservable,
                    InvoiceCombiner.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InvoiceSubscriber(this)));
        } else {
            checkDisposables.add(Observable.combineLatest(
                    phoneObservable,
                    invoiceObservable,
                    InvoiceAltCombiner.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InvoiceAltSubscriber(this)));
        }
        checkDisposables.add(RxTextView.textChangeEvents(editInvoice).subscribe(new Consumer<TextViewTextChangeEvent>() {
            @Override
            public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                // The company lookup runs only for enterprise invoices and not while isListener
                // marks the change as one made by the code.
                if (!isListener && StringUtils.equals(invoiceType, "enterprise")) {
                    mPresenter.queryCompany(textViewTextChangeEvent.text().toString());
                }
                // An emptied name field clears and hides the suggestion list.
                if (LogStrings.isTextEmpty(textViewTextChangeEvent)) {
                    adapter.setNewData(new ArrayList<String>());
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }));
    }


    @OnClick({R.id.btnCommit, R.id.layParent, R.id.tvAuth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCommit:
                if (!TextUtils.isEmpty(editEmail.getText().toString().trim())) {
                    if (editEmail.getText().toString().trim().contains("@")) {
                        if (editEmail.getText().toString().trim().contains(".")) {

                        } else {
                            showMsg(getString(R.string.pleaseEmail));
                            return;
                        }
                    } else {
                        showMsg(getString(R.string.pleaseEmail));
                        return;
                    }
                }
                if (StringUtils.equals(invoiceType, "enterprise")) {
                    // For enterprise invoices, a tax number containing any Chinese character stops
                    // the commit and shows eleTaxTips.
                    if (StringUtils.isContainChinese(editTax.getText().toString().trim())) {
                        showMsg(getString(R.string.eleTaxTips));
                        return;
                    }
                }


                // The dialog receives the form as it stands now. On confirmation, commit()
                // refreshes that same instance before it is sent. With no logged-in user, the main
                // screen opens and a LoginSuccess(false) event is posted instead.
                ApplySureDialog applySureDialog = new ApplySureDialog(this, commit(), new ApplySureDialog.onSureClickListener() {
                    @Override
                    public void onSureClick() {
                        if (AppUserInfoUitl.getInstance().getUserInfo() == null) {
                            NavigateManager.startMainAct(ApplyElectronicInvoiceActivity.this);
                            EventBus.getDefault().post(new EventManager.LoginSuccess(false));
                        } else {
                            mPresenter.applayInvoice(commit());
                        }
                    }
                });

                applySureDialog.show();
                break;
            case R.id.layParent:
                // Tapping the page background closes an open suggestion list.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }

                break;
            case R.id.tvAuth:
                // A stored aliUid counts as authorized, so the tap asks the user to confirm
                // deauthorization; otherwise the presenter starts authorization with this
                // activity.
                if (!TextUtils.isEmpty(aliUid)) {
                    new MessageDialog(this, getString(R.string.notice), getString(R.string.DeauthorizeTips), true, new DeauthorizeConfirmListener(this)).showDialog();
                } else {
                    mPresenter.toAlipayAuth(ApplyElectronicInvoiceActivity.this);
                }


                break;

        }
    }

    @Override
    public void isAuth(boolean auth, String aliUid) {
        // aliUid is stored whatever auth is, and commit() derives isAuthorize from it.
        this.aliUid = aliUid;
        Drawable drawable = getResources().getDrawable(R.drawable.ic_right);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if (auth) {
            tvAuth.setText(getString(R.string.notoDeauthorize));
            tvAuth.setCompoundDrawables(null, null, drawable, null);
            tvAuthStatus.setText(getString(R.string.hasDeauthorize));

        } else {
            tvAuth.setText(getString(R.string.Deauthorize));
            tvAuth.setCompoundDrawables(null, null, drawable, null);
            tvAuthStatus.setText(getString(R.string.noDeauthorize));
        }

    }


    @Override
    public void commitStatus(String serial) {
        // Opens the status screen for the returned serial, reports RESULT_OK to the caller and
        // closes this form.
        NavigateManager.startApplyElectronicInvoiceStatusAct(this, serial);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onError(String msg) {
        showMsg(msg);

    }

    @Override
    public void showCompanyDetail(InvoiceTitleDetailResp detailResp) {
        // Blocks the company query that setting editInvoice below would start, and clears the flag
        // 500 ms later so that typing by hand queries again.
        isListener = true;


        new Handler().postDelayed(() -> isListener = false, 500);

        editInvoice.setText(detailResp.registerName);
        editTax.setText(detailResp.registerNo);

        // Each commit() call returns the shared form object, so these payer details carry into the
        // form sent on confirmation.
        commit().payerBankAccount = detailResp.bankAccount;
        commit().payerRegisterAddress = detailResp.registerAddress;
        commit().payerTel = detailResp.telephone;
        commit().payerBankName = detailResp.bankName;

    }

    @Override
    public void showCompanyList(List<String> mCompanyList) {
        // A result that arrives after the name field was cleared keeps the list hidden, and so
        // does an empty or null result.
        if (TextUtils.isEmpty(editInvoice.getText().toString().trim())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            if (mCompanyList == null || mCompanyList.size() <= 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                adapter.setNewData(mCompanyList);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

    }
}
