/*
 * Connects the detail activity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. Construction looks up every field by id, using the window's decor view
 * when no source is given, and routes the send-email view's clicks to target.onClick through a
 * debouncing listener. The binding keeps the target and the clicked view so that unbind can clear
 * each field and the listener; unbind may run only once.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ElectronicInvoiceDetailActivity_ViewBinding implements Unbinder {
  private ElectronicInvoiceDetailActivity target;

  private View tvSendEmailView;

  @UiThread
  public ElectronicInvoiceDetailActivity_ViewBinding(ElectronicInvoiceDetailActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicInvoiceDetailActivity_ViewBinding(final ElectronicInvoiceDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // field name appears in the message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvEmial = Utils.findRequiredViewAsType(source, R.id.tvEmial, "field 'tvEmial'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'tvAuth'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recyList, "field 'recyList'", RecyclerView.class);
    target.layTex = Utils.findRequiredViewAsType(source, R.id.layTex, "field 'layTex'", LinearLayout.class);
    // Found once, then stored on the target and also kept here so that unbind can remove its
    // listener.
    View view = Utils.findRequiredView(source, R.id.tvSendEmail, "field 'tvSendEmail' and method 'onClick'");
    target.tvSendEmail = Utils.castView(view, R.id.tvSendEmail, "field 'tvSendEmail'", TextView.class);
    tvSendEmailView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap opens the email
    // screen only once.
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
    ElectronicInvoiceDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvHead = null;
    target.tvTax = null;
    target.tvContent = null;
    target.tvAmount = null;
    target.tvTime = null;
    target.tvEmial = null;
    target.tvAuth = null;
    target.tvCount = null;
    target.tvTips = null;
    target.tvPhone = null;
    target.recyList = null;
    target.layTex = null;
    target.tvSendEmail = null;

    // Clearing the listener drops the anonymous class's reference to the target.
    tvSendEmailView.setOnClickListener(null);
    tvSendEmailView = null;
  }
}
