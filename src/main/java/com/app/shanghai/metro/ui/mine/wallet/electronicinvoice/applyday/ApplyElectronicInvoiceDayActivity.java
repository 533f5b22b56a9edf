/*
 * Screen for applying for an electronic invoice over a set of orders passed in the launching
 * bundle; it shows the total, collects the title, tax number, email and phone, and lets the user
 * pick an enterprise or a person title. Typing in the title field asks the presenter for matching
 * company names, which appear in a drop-down list. Picking a name fetches that company's detail,
 * which fills the fields and stores bank and address data on the shared request object. The commit
 * button is enabled only while the required fields are valid; a click checks the email and tax
 * number, asks for confirmation in a dialog, then submits through the presenter. Alipay
 * authorization state arrives through isAuth and decides whether tapping the auth text starts or
 * cancels authorization.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.applyday;

import abc.text.TextHelper;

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
import com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply.ApplySureDialog;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.app.shanghai.metro.widget.MessageDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ApplyElectronicInvoiceDayActivity extends BaseActivity implements ApplyElectronicInvoiceDayContract.View {

    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.editInvoice)
    public EditText editInvoice;
    @BindView(R.id.editTax)
    public EditText editTax;
    @BindView(R.id.editEmail)
    public EditText editEmail;
    @BindView(R.id.editPhone)
    public EditText editPhone;
    /**
     * Drop-down of company names matching the title field; showCompanyList fills it, and it is
     * cleared when the title field becomes empty.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    @BindView(R.id.layTex)
    public LinearLayout layTex;
    @BindView(R.id.btnCommit)
    public TextView btnCommit;
    @BindView(R.id.tvAuth)
    public TextView tvAuth;
    @BindView(R.id.tvAuthStatus)
    public TextView tvAuthStatus;
    @BindView(R.id.layInvoice)
    public LinearLayout layInvoice;
    @BindView(R.id.recy)
    public RecyclerView recyclerView;

    /**
     * Either "enterprise" or "person", set by the radio group; it decides which fields the commit
     * button requires, whether typing starts company queries, and what is sent as invoiceType.
     */
    private String invoiceType = "enterprise";
    public static final int DEFAULT_CODE = 0;
    /**
     * Total amount string from the launching bundle, shown with a "¥ " prefix and sent unchanged
     * as totalAmount.
     */
    private String amount;
    private List<AppOrderModel> orderModels;
    /**
     * Created on the first commit() call and reused afterwards, so payer bank and address data
     * written by showCompanyDetail stay on the object that is later submitted.
     */
    private AppInvoiceApply appInvoiceApply;
    /**
     * Alipay user id from the last isAuth call; empty or null means not authorized, which both the
     * auth click and the isAuthorize flag check.
     */
    private String aliUid;
    /**
     * True for 500 ms after a title-type change or after a picked company is filled in, so the
     * text changes caused by those steps do not start a new company query.
     */
    public boolean isListener;
    private Disposable titleSearchDisposable;

    @Inject
    public ApplyElectronicInvoiceDayPresenter mPresenter;

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    /**
     * Can be called repeatedly: each call overwrites the same fields from the current text and
     * leaves in place the payer bank, address and telephone values set elsewhere.
     */
    public AppInvoiceApply commit() {
        if (appInvoiceApply == null) appInvoiceApply = new AppInvoiceApply();
        appInvoiceApply.email = TextHelper.getTrimmedText(editEmail);
        appInvoiceApply.mobile = TextHelper.getTrimmedText(editPhone);
        appInvoiceApply.payerRegisterName = TextHelper.getTrimmedText(editInvoice);
        appInvoiceApply.payerRegisterNo = TextHelper.getTrimmedText(editTax);
        if (orderModels != null) {
            // Each order's tickAmt is copied from its amount before the list is attached, e.g. an
            // order with amount "3.00" is sent with tickAmt "3.00".
            for (AppOrderModel order : orderModels) {
                order.tickAmt = order.amount;
            }
        }
        appInvoiceApply.invoiceOrderModelList = orderModels;
        appInvoiceApply.totalAmount = amount;
        appInvoiceApply.invoiceType = invoiceType;
        appInvoiceApply.invoiceContent = "乘车费";
        appInvoiceApply.aliUserId = aliUid;
        // isAuthorize is "1" only when an Alipay user id is known, otherwise "0".
        appInvoiceApply.isAuthorize = TextUtils.isEmpty(appInvoiceApply.aliUserId) ? "0" : "1";
        return appInvoiceApply;
    }

    /**
     * Ties the commit button's enabled state to the text fields; initData calls it, and so does
     * every title-type change, so the rule matches the current invoiceType. Text change
     * observables emit the current text on subscription, so the button state is set at once.
     */
    public void commitCheck() {
        Observable<String> companySearch = RxTextView.textChangeEvents(editInvoice)
                .map(textViewTextChangeEvent -> textViewTextChangeEvent.text().toString().trim());
        Observable<String> companyName = RxTextView.textChangeEvents(editTax)
                .map(textViewTextChangeEvent -> textViewTextChangeEvent.text().toString().trim());
        Observable<String> mobile = RxTextView.textChangeEvents(editPhone)
                .map(textViewTextChangeEvent -> textViewTextChangeEvent.text().toString().trim());
        // Enterprise titles need a valid phone, a title and a tax number; person titles need only
        // a valid phone and a title. Email is not required here and is checked only on click.
        if (StringUtils.equals("enterprise", invoiceType)) {
            Observable.combineLatest(mobile, companySearch, companyName, (code, companySearchText, companyNameText) ->
                    !TextUtils.isEmpty(code)
                            && !TextUtils.isEmpty(companySearchText)
                            && !TextUtils.isEmpty(companyNameText)
                            && StringUtils.isPhone(code))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(abStatus -> {
                        btnCommit.setEnabled(abStatus);
                    });
        } else {
            Observable.combineLatest(mobile, companySearch, (code, companySearchText) ->
                    !TextUtils.isEmpty(code)
                            && !TextUtils.isEmpty(companySearchText)
                            && StringUtils.isPhone(code))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uCenterStatus -> {
                        btnCommit.setEnabled(uCenterStatus);
                    });
        }
        // Only one title-search subscription is kept: the previous one is disposed before the new
        // one is made, so repeated calls do not send duplicate company queries.
        if (titleSearchDisposable != null) titleSearchDisposable.dispose();
        titleSearchDisposable = RxTextView.textChangeEvents(editInvoice).subscribe(new Consumer<TextViewTextChangeEvent>() {
            @Override
            public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                // Company lookups happen only for enterprise titles and not during the 500 ms
                // quiet window; the presenter also drops empty text and text equal to its last
                // query.
                if (!isListener && StringUtils.equals(invoiceType, "enterprise"))
                    mPresenter.queryCompany(textViewTextChangeEvent.text().toString());
                // Clearing the title empties and hides the suggestion list at once, whatever the
                // invoice type.
                if (TextHelper.isTextEmpty(textViewTextChangeEvent)) {
                    adapter.setNewData(new ArrayList<>());
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void commitStatus(String msg) {
        // The presenter calls this with the result message; it opens the status screen, reports
        // RESULT_OK to the caller and closes this screen.
        NavigateManager.startApplyElectronicInvoiceStatusAct(this, msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initData() {

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbEnterprise:
                        invoiceType = "enterprise";
                        layTex.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rbPerson:
                        invoiceType = "person";
                        layTex.setVisibility(View.GONE);
                    default:
                        break;
                }
                // The quiet window opens before commitCheck subscribes again, because the new
                // title subscription emits the current text at once and would otherwise query it
                // again.
                isListener = true;
                new Handler().postDelayed(() -> {
                    isListener = false;
                }, 500);
                commitCheck();
            }
        });
        commitCheck();
        // A null auth code asks only for the current authorization state; the answer arrives in
        // isAuth.
        mPresenter.checkIsAuth(null);
    }

    @Override
    public void initInjector() {
        getDataServiceComponent().inject(this);
    }

    @Override
    public void initView() {
        // Reads the amount string and the serialized order list from the launching bundle; both
        // are kept for display and for commit().
        amount = ((Bundle) NavigateManager.getBundleExtra(this)).getString("amount");
        orderModels = (List<AppOrderModel>) ((Bundle) NavigateManager.getBundleExtra(this)).getSerializable("orderList");
        tvTotalAmount.setText(TextHelper.newBuilderFromString("¥ ").append(amount).toString());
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
                // Picking a suggestion fetches that company's detail, which comes back through
                // showCompanyDetail, and hides the list.
                mPresenter.queryCompanyDetail((String) adapter.getItem(position));
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_apply_electronic_invoice;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Applyforbilling));
    }

    @Override
    public void onError(String message) {
        showMsg(message);
    }

    @OnClick({R.id.btnCommit, R.id.layParent, R.id.tvAuth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAuth:
                if (!TextUtils.isEmpty(aliUid)) {
                    // Authorized users must confirm before the presenter cancels authorization;
                    // otherwise the Alipay authorization flow starts.
                    MessageDialog messageDialog = new MessageDialog(this, getString(R.string.notice),
                            getString(R.string.DeauthorizeTips), true, () -> mPresenter.unSubrieAuth());
                    messageDialog.showDialog();
                } else {
                    mPresenter.toAlipayAuth(this);
                }
                break;
            case R.id.layParent:
                // Tapping the page background closes an open suggestion list.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            case R.id.btnCommit:
                if (TextUtils.isEmpty(editEmail.getText().toString().trim()) || (editEmail.getText().toString().trim().contains("@") && editEmail.getText().toString().trim().contains("."))) {
                    // Enterprise tax numbers that contain Chinese characters are rejected before
                    // the confirmation dialog opens.
                    if (StringUtils.equals(invoiceType, "enterprise")
                            && StringUtils.isContainChinese(editTax.getText().toString().trim())) {
                        showMsg(this.getString(R.string.eleTaxTips));
                        return;
                    }
                    ApplySureDialog dialog = new ApplySureDialog(this, commit(), new ApplySureDialog.onSureClickListener() {
                        @Override
                        public void onSureClick() {
                            // Without user info, the user is sent to the main screen with a
                            // LoginSuccess(false) event instead of submitting; otherwise the
                            // request is rebuilt from the current fields and sent.
                            if (AppUserInfoUitl.getInstance().getUserInfo() == null) {
                                NavigateManager.startMainAct(ApplyElectronicInvoiceDayActivity.this);
                                EventBus.getDefault().post(new EventManager.LoginSuccess(false));
                            } else {
                                mPresenter.applayInvoice(commit());
                            }
                        }
                    });
                    dialog.show();
                } else {
                    showMsg(getString(R.string.pleaseEmail));
                }
                break;
        }
    }

    @Override
    public void isAuth(boolean auth, String aliUid) {
        // Stored for the auth click and for isAuthorize in commit(); after a cancellation it is
        // null.
        this.aliUid = aliUid;
        // Both states show the same right-arrow drawable; its bounds are set first because
        // setCompoundDrawables uses the drawable's bounds as given.
        Drawable nav_up = getResources().getDrawable(R.drawable.ic_right);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        if (auth) {
            tvAuth.setText(getString(R.string.notoDeauthorize));
            tvAuth.setCompoundDrawables(null, null, nav_up, null);
            tvAuthStatus.setText(getString(R.string.hasDeauthorize));
        } else {
            tvAuth.setText(getString(R.string.Deauthorize));
            tvAuth.setCompoundDrawables(null, null, nav_up, null);
            tvAuthStatus.setText(getString(R.string.noDeauthorize));
        }
    }

    @Override
    public void showCompanyDetail(InvoiceTitleDetailResp resp) {
        // The quiet window keeps the setText calls below from firing another company query for the
        // filled-in name.
        isListener = true;
        new Handler().postDelayed(() -> {
            isListener = false;
        }, 500);
        editInvoice.setText(resp.registerName);
        editTax.setText(resp.registerNo);
        // Each commit() call returns the same shared request, so these payer details are kept for
        // the later submission.
        commit().payerBankAccount = resp.bankAccount;
        commit().payerRegisterAddress = resp.registerAddress;
        commit().payerTel = resp.telephone;
        commit().payerBankName = resp.bankName;
    }

    @Override
    public void showCompanyList(List<String> list) {
        // A reply can arrive after the user has cleared the field; in that case the list stays
        // hidden.
        if (TextUtils.isEmpty(editInvoice.getText().toString().trim())) {
            recyclerView.setVisibility(View.GONE);
        } else if (list != null && list.size() > 0) {
            adapter.setNewData(list);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
