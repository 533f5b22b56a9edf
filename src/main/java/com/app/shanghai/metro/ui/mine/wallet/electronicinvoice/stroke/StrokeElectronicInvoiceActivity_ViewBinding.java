/*
 * Connects the activity's bound fields and its click handler to views found under a root view, and
 * clears them again. The one-argument constructor uses the activity window's decor view as that
 * root. Taps on the apply button and on the select-all row both reach the activity's single
 * onClick, which tells them apart by view id. unbind may run only once.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.stroke;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class StrokeElectronicInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as the marker that the bindings are already cleared.
   */
  private StrokeElectronicInvoiceActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View view7f0900f7;

  private View view7f090534;

  @UiThread
  public StrokeElectronicInvoiceActivity_ViewBinding(StrokeElectronicInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrokeElectronicInvoiceActivity_ViewBinding(final StrokeElectronicInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no such id or the view has another type; the
    // quoted string names the field in that error.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.recyEle = Utils.findRequiredViewAsType(source, R.id.recyEle, "field 'recyEle'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);
    target.flCommit = Utils.findRequiredViewAsType(source, R.id.flCommit, "field 'flCommit'", FrameLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnApply, "method 'onClick'");
    view7f0900f7 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySelectAll, "method 'onClick'");
    view7f090534 = view;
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
    StrokeElectronicInvoiceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views and the activity from keeping references
    // to each other after unbind.
    target.mPullToRefresh = null;
    target.recyEle = null;
    target.tvAmount = null;
    target.tvCount = null;
    target.cbAll = null;
    target.flCommit = null;
    target.tvNotice = null;

    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f090534.setOnClickListener(null);
    view7f090534 = null;
  }
}
