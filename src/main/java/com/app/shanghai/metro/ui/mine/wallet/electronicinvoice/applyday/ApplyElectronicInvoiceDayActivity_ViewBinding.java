/*
 * Connects the invoice activity's view fields to the views in its layout and routes clicks on the
 * commit button, the auth text and the page background to the activity's onClick. Construction
 * looks up each view by id and fails if a required one is missing. It keeps the three clicked
 * views so unbind can detach their listeners. unbind may run only once; it clears the activity's
 * view fields and listeners so the activity no longer holds the views.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.applyday;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ApplyElectronicInvoiceDayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private ApplyElectronicInvoiceDayActivity target;

    /**
     * These clicked views are kept only so unbind can remove their listeners.
     */
    private View view7f0900f9;
    private View view7f0908f2;
    private View view7f090522;

    @UiThread
    public ApplyElectronicInvoiceDayActivity_ViewBinding(ApplyElectronicInvoiceDayActivity target) {
        // Binds against the window's decor view, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyElectronicInvoiceDayActivity_ViewBinding(final ApplyElectronicInvoiceDayActivity target, View source) {
        this.target = target;

        View view;
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.editInvoice = Utils.findRequiredViewAsType(source, R.id.editInvoice, "field 'editInvoice'", EditText.class);
        target.editTax = Utils.findRequiredViewAsType(source, R.id.editTax, "field 'editTax'", EditText.class);
        target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
        target.layTex = Utils.findRequiredViewAsType(source, R.id.layTex, "field 'layTex'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
        view7f0900f9 = view;
        // The debouncing listener drops rapid repeated taps, so a fast double tap does not reach
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAuth, "field 'tvAuth' and method 'onClick'");
        target.tvAuth = Utils.castView(view, R.id.tvAuth, "field 'tvAuth'", TextView.class);
        view7f0908f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tvAuthStatus, "field 'tvAuthStatus'", TextView.class);
        target.layInvoice = Utils.findRequiredViewAsType(source, R.id.layInvoice, "field 'layInvoice'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
        // The background view has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.layParent, "method 'onClick'");
        view7f090522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyElectronicInvoiceDayActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalAmount = null;
        target.radioGroup = null;
        target.editInvoice = null;
        target.editTax = null;
        target.editEmail = null;
        target.editPhone = null;
        target.layTex = null;
        target.btnCommit = null;
        target.tvAuth = null;
        target.tvAuthStatus = null;
        target.layInvoice = null;
        target.recyclerView = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        view7f0900f9.setOnClickListener(null);
        view7f0900f9 = null;
        view7f0908f2.setOnClickListener(null);
        view7f0908f2 = null;
        view7f090522.setOnClickListener(null);
        view7f090522 = null;
    }
}
