/*
 * Shows one invoice application passed in through the launch intent and lists the invoices under
 * it. initView reads the InvoiceApplyModel extra, fills the header fields and builds the list
 * adapter; initData then asks the injected presenter for the list by applyId, and the presenter
 * answers through showInvoiceList or onError. invoiceApplyModel is state shared across the screen:
 * row titles, item clicks and the send-email button all read it, so initView must run before
 * initData and before any click. Tapping a row opens the travel screen for that invoice, and the
 * send-email button opens the email screen with the application id and stored address.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.detail;

import abc.text.TextHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.InvoiceApplyModel;
import com.app.shanghai.metro.output.TInvoiceInfoModel;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * 类描述：电子发票详情
 */
public class ElectronicInvoiceDetailActivity extends BaseActivity implements ElectronicInvoiceDetailContract.View {
    @BindView(R.id.tvStatus)
    public TextView tvStatus;
    @BindView(R.id.tvHead)
    public TextView tvHead;
    @BindView(R.id.tvTax)
    public TextView tvTax;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvEmial)
    public TextView tvEmial;
    @BindView(R.id.tvAuth)
    public TextView tvAuth;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvTips)
    public TextView tvTips;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.recyList)
    public RecyclerView recyList;
    @BindView(R.id.layTex)
    public LinearLayout layTex;
    @BindView(R.id.tvSendEmail)
    public TextView tvSendEmail;
    /**
     * Filled by initInjector and then attached to this view in setPresenter; both must happen
     * before initData calls it.
     */
    @Inject
    public ElectronicInvoiceDetailPresenter mPresenter;
    /**
     * Built in initView; its rows read invoiceApplyModel from the enclosing activity each time
     * they are bound.
     */
    private BaseQuickAdapter<TInvoiceInfoModel, BaseViewHolder> mAdapter;
    private InvoiceApplyModel invoiceApplyModel;

    @Override
    public void initInjector() {
        // Fills mPresenter; setPresenter dereferences it, so injection has to come first.
        getDataServiceComponent().inject(this);
    }

    @Override
    public BasePresenter setPresenter() {
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_ele_invoice_detail;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.invoiceDetail));
    }

    @Override
    public void initView() {
        // Cast with no null check, so a launch without this serializable extra fails on the next
        // line.
        invoiceApplyModel = (InvoiceApplyModel) NavigateManager.getSerializableExtra(this);
        // Status codes "1", "0" and "2" pick the applyIng, applyed and applyFail strings; any
        // other value leaves tvStatus as the layout set it. Only "1" also hides tvTips.
        if (StringUtils.equals(invoiceApplyModel.invoiceStatusInfo, "1")) {
            tvStatus.setText(R.string.applyIng);
            tvTips.setVisibility(View.GONE);
        } else if (StringUtils.equals(invoiceApplyModel.invoiceStatusInfo, "0")) {
            tvStatus.setText(R.string.applyed);
        } else if (StringUtils.equals(invoiceApplyModel.invoiceStatusInfo, "2")) {
            tvStatus.setText(R.string.applyFail);
        }
        tvHead.setText(invoiceApplyModel.payerregistername);
        // The tax-number row keeps its layout visibility unless the invoice type is exactly
        // "enterprise", in which case it is filled and shown.
        if (StringUtils.equals(invoiceApplyModel.invoiceType, "enterprise")) {
            tvTax.setText(invoiceApplyModel.payerregisterno);
            layTex.setVisibility(View.VISIBLE);
        }
        tvContent.setText(invoiceApplyModel.invoiceContent);
        tvAmount.setText(TextHelper.newBuilderFromString("\uFFE5").append(invoiceApplyModel.amount).toString());
        // createTime is formatted to second precision with a 24-hour clock.
        tvTime.setText(DateUtils.date2String(invoiceApplyModel.createTime, "yyyy-MM-dd HH:mm:ss"));
        // A null or empty email shows "--" instead of a blank field.
        tvEmial.setText(!TextUtils.isEmpty(invoiceApplyModel.email) ? invoiceApplyModel.email : "--");
        tvPhone.setText(invoiceApplyModel.mobile);
        // Only the exact string "1" selects hasDeauthorize; null or any other value gives
        // noDeauthorize.
        tvAuth.setText(StringUtils.equals("1", invoiceApplyModel.isAuthorize) ? R.string.hasDeauthorize : R.string.noDeauthorize);
        mAdapter = new BaseQuickAdapter<TInvoiceInfoModel, BaseViewHolder>(R.layout.item_ele_detail) {
            @Override
            public void convert(BaseViewHolder helper, TInvoiceInfoModel item) {
                // Row titles are 1-based, so adapter position 0 shows "1". The "dayTic" order type
                // switches to a separate title template; both templates take the index and the
                // travel flow number.
                if (StringUtils.equals(invoiceApplyModel.orderType, "dayTic")) {
                    helper.setText(R.id.tvTitle, String.format(getString(R.string.eleTitleDayTips), (helper.getAdapterPosition() + 1) + "", TextHelper.appendPairAndGet(new StringBuilder(), item.travelFlowNumber, "")));
                } else {
                    helper.setText(R.id.tvTitle, String.format(getString(R.string.eleTitleTips), (helper.getAdapterPosition() + 1) + "", TextHelper.appendPairAndGet(new StringBuilder(), item.travelFlowNumber, "")));
                }
                helper.setText(R.id.tvConent, String.format(getString(R.string.eleTitleTips2), item.payeeRegisterName));
                TextView tvSta = helper.getView(R.id.tvStatus);
                // Same code-to-string mapping as the header status, applied per invoice; an
                // unknown code leaves the row's status text unchanged.
                if (StringUtils.equals(item.applyStatus, "1")) {
                    tvSta.setText(R.string.applyIng);
                } else if (StringUtils.equals(item.applyStatus, "0")) {
                    tvSta.setText(R.string.applyed);
                } else if (StringUtils.equals(item.applyStatus, "2")) {
                    tvSta.setText(R.string.applyFail);
                }
            }
        };
        recyList.setLayoutManager(new LinearLayoutManager(this));
        recyList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The item's orderType is overwritten with the application's before navigating, so
                // the travel screen sees the parent order type; this changes the object the
                // adapter holds.
                TInvoiceInfoModel model = (TInvoiceInfoModel) quickAdapter.getItem(position);
                model.orderType = invoiceApplyModel.orderType;
                NavigateManager.startElectronicInvoiceTravelAct(ElectronicInvoiceDetailActivity.this, model);
            }
        });
    }

    @Override
    public void initData() {
        // Relies on invoiceApplyModel from initView; the result arrives later in showInvoiceList
        // or onError.
        mPresenter.queryInvoiceList(invoiceApplyModel.applyId);
    }

    @Override
    public void onError(String message) {
        showMsg(message);
    }

    @Override
    public void showInvoiceList(List<TInvoiceInfoModel> list) {
        // The count is the list size followed by the page string, e.g. three invoices give "3"
        // plus that string; an empty list gives "0" and an empty adapter.
        tvCount.setText(list.size() + getString(R.string.page));
        mAdapter.setNewData(list);
        // The send-email button is shown once any invoice has applyStatus "0", and the loop stops
        // at the first match. Nothing here hides it again, so a later list without such an invoice
        // leaves it visible.
        for (TInvoiceInfoModel vo : list) {
            if (StringUtils.equals(vo.applyStatus, "0")) {
                tvSendEmail.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.tvSendEmail)
    public void onClick(View view) {
        // Passes the application's id and stored email; the email screen prefills its field from
        // "email" when that value is non-empty.
        Bundle bundle = new Bundle();
        bundle.putString("applyId", invoiceApplyModel.applyId);
        bundle.putString("email", invoiceApplyModel.email);
        NavigateManager.startElectronicInvoiceEmailAct(ElectronicInvoiceDetailActivity.this, bundle);
    }
}
