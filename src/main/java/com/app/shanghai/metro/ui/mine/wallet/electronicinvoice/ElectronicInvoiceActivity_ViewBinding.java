/*
 * Connects ElectronicInvoiceActivity's four clickable views to its onClick method and disconnects
 * them again. The constructor looks up each view under a root view, keeps it in a field and gives
 * it a debouncing listener that passes the tapped view to target.onClick. unbind reverses this. It
 * can run only once, because a second call finds target already null and throws.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ElectronicInvoiceActivity_ViewBinding implements Unbinder {
  private ElectronicInvoiceActivity target;

  private View viewFlQrCode;

  private View viewTvBillHistroy;

  private View viewTvBillHelp;

  private View viewFlThreeQrCode;

  @UiThread
  public ElectronicInvoiceActivity_ViewBinding(ElectronicInvoiceActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicInvoiceActivity_ViewBinding(final ElectronicInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the method that needed
    // the view, for that error message.
    view = Utils.findRequiredView(source, R.id.flQrCode, "method 'onClick'");
    viewFlQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBillHistroy, "method 'onClick'");
    viewTvBillHistroy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBillHelp, "method 'onClick'");
    viewTvBillHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flThreeQrCode, "method 'onClick'");
    viewFlThreeQrCode = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is cleared, so the views no longer hold callbacks
    // into the unbound activity.
    viewFlQrCode.setOnClickListener(null);
    viewFlQrCode = null;
    viewTvBillHistroy.setOnClickListener(null);
    viewTvBillHistroy = null;
    viewTvBillHelp.setOnClickListener(null);
    viewTvBillHelp = null;
    viewFlThreeQrCode.setOnClickListener(null);
    viewFlThreeQrCode = null;
  }
}
