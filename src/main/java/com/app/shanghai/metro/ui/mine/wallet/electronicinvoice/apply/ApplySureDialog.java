/*
 * Bottom-sheet confirmation dialog that shows the filled-in invoice application before it is
 * submitted. ButterKnife binds the views in onCreate, and initView then copies the payer name, tax
 * number, amount, a fixed content label and the current time into them. Commit is handed to the
 * caller's listener.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply;

import app.metro.tracking.util.LogStrings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.input.AppInvoiceApply;
import com.app.shanghai.metro.utils.StringUtils;

public class ApplySureDialog extends Dialog {
    @BindView(R.id.tvClose)
    public TextView tvClose;
    @BindView(R.id.tvHead)
    public TextView tvHead;
    @BindView(R.id.tvTax)
    public TextView tvTax;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.layTex)
    public LinearLayout layTex;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    private onSureClickListener onSureClickListener;
    private AppInvoiceApply appInvoiceApply;

    /**
     * Only stores its inputs, because the views do not exist until onCreate binds them.
     */
    public ApplySureDialog(@NonNull Context context, AppInvoiceApply appInvoiceApply, onSureClickListener onSureClickListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.appInvoiceApply = appInvoiceApply;
        this.onSureClickListener = onSureClickListener;
    }

    @OnClick({R.id.btnCommit, R.id.tvClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClose:
                dismiss();
                break;
            case R.id.btnCommit:
                // The dialog is not dismissed on commit, so closing it is up to the listener.
                if (onSureClickListener != null) {
                    onSureClickListener.onSureClick();
                }
                break;
        }
    }

    /**
     * Must run after ButterKnife.bind. With a null appInvoiceApply, every view keeps its layout
     * text.
     */
    public void initView() {
        if (appInvoiceApply != null) {
            tvHead.setText(appInvoiceApply.payerRegisterName);
            tvTax.setText(appInvoiceApply.payerRegisterNo);
            tvAmount.setText(LogStrings.newBuilderFromString("¥ ").append(appInvoiceApply.totalAmount).toString());
            tvContent.setText("乘车费");
            // Shows the time the dialog is displayed, not a time carried in the application.
            tvTime.setText(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            // Only the invoice type "person" hides the tax-number row. Any other type leaves it
            // visible.
            if (StringUtils.equals(appInvoiceApply.invoiceType, "person")) {
                layTex.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_ele);
        ButterKnife.bind(this);
        Window window = getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width, sits at
        // the bottom and is only as tall as its content.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    public interface onSureClickListener {
        void onSureClick();
    }
}
