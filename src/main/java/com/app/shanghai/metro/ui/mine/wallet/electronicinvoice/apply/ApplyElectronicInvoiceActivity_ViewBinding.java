/*
 * Connects the invoice-application screen's widgets to its activity and sends clicks on three of
 * them to the activity's single onClick method. The constructor looks up every view by id, stores
 * it in the matching activity field, and attaches a DebouncingOnClickListener to the commit
 * button, the auth label and the parent layout. unbind reverses this by nulling the fields and
 * removing the listeners. It can run only once per binding.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.apply;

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

public class ApplyElectronicInvoiceActivity_ViewBinding implements Unbinder {
  private ApplyElectronicInvoiceActivity target;

  /**
   * These three views are kept here only so that unbind can remove their click listeners after the
   * activity fields have been nulled.
   */
  private View btnCommitView;

  private View tvAuthView;

  private View layParentView;

  @UiThread
  public ApplyElectronicInvoiceActivity_ViewBinding(ApplyElectronicInvoiceActivity target) {
    // Searches the whole window via the decor view, so this must be called after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyElectronicInvoiceActivity_ViewBinding(final ApplyElectronicInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not the
    // requested type, so the layout must contain every id bound here.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.editInvoice = Utils.findRequiredViewAsType(source, R.id.editInvoice, "field 'editInvoice'", EditText.class);
    target.editTax = Utils.findRequiredViewAsType(source, R.id.editTax, "field 'editTax'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.layTex = Utils.findRequiredViewAsType(source, R.id.layTex, "field 'layTex'", LinearLayout.class);
    // The commit button is looked up once and then cast, so the same View instance gets both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuth, "field 'tvAuth' and method 'onClick'");
    target.tvAuth = Utils.castView(view, R.id.tvAuth, "field 'tvAuth'", TextView.class);
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tvAuthStatus, "field 'tvAuthStatus'", TextView.class);
    target.layInvoice = Utils.findRequiredViewAsType(source, R.id.layInvoice, "field 'layInvoice'", LinearLayout.class);
    // The layout id recy is stored in the field named recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    // The parent layout gets no field, only a click route, so the activity's onClick must tell its
    // three sources apart by view id.
    view = Utils.findRequiredView(source, R.id.layParent, "method 'onClick'");
    layParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyElectronicInvoiceActivity target = this.target;
    // target is cleared before any field is touched, so a second unbind fails fast here instead of
    // acting on a released activity.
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

    // Listeners are removed through the saved views because the activity's fields were already set
    // to null above.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
    layParentView.setOnClickListener(null);
    layParentView = null;
  }
}
