/*
 * ButterKnife binding for BalanceActivity. The constructor looks up the four annotated views in
 * the activity layout. It attaches debounced click listeners to the refund, recharge and promotion
 * rows, all forwarding to the activity's onClick, which tells them apart by id. unbind reverses
 * this and may run only once.
 */
package com.app.shanghai.metro.ui.mine.wallet.balance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * The three clicked views are kept only so that unbind can remove their listeners.
   */
  private View view7f090514;

  private View view7f09052a;

  private View view7f09052b;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The activity form binds against the window's decor view, so the content layout has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from the layout or the view has
    // another type, so a changed layout fails here rather than later as a null field.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvmMrkertingAmount = Utils.findRequiredViewAsType(source, R.id.tvmMrkertingAmount, "field 'tvmMrkertingAmount'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tvRefundStatus, "field 'tvRefundStatus'", TextView.class);
    // The promotion row is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.layMrkertingAmount, "field 'layMrkertingAmount' and method 'onClick'");
    target.layMrkertingAmount = Utils.castView(view, R.id.layMrkertingAmount, "field 'layMrkertingAmount'", LinearLayout.class);
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layRecharge, "method 'onClick'");
    view7f09052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layRefund, "method 'onClick'");
    view7f09052b = view;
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
    BalanceActivity target = this.target;
    // Clearing target first makes any second unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvmMrkertingAmount = null;
    target.tvRefundStatus = null;
    target.layMrkertingAmount = null;

    // Removing the listeners drops the anonymous classes' hold on the activity once it is unbound.
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f09052a.setOnClickListener(null);
    view7f09052a = null;
    view7f09052b.setOnClickListener(null);
    view7f09052b = null;
  }
}
