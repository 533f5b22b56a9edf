/*
 * Wires the recharge screen's two lists and pay button into the activity's fields and routes
 * pay-button taps to onViewClicked. The one-argument constructor searches the window's decor view,
 * and a required lookup throws if the id is missing or the view has the wrong type. The debouncing
 * listener drops a repeat tap that arrives before the previous one has cleared. unbind may run
 * only once: it nulls the fields and detaches the listener.
 */
package com.app.shanghai.metro.ui.mine.wallet.recharge;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class BalanceRechargeAct_ViewBinding implements Unbinder {
  private BalanceRechargeAct target;

  /**
   * Kept so unbind can remove the listener from the same view after the activity's field has been
   * nulled.
   */
  private View tvGoToPayView;

  @UiThread
  public BalanceRechargeAct_ViewBinding(BalanceRechargeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceRechargeAct_ViewBinding(final BalanceRechargeAct target, View source) {
    this.target = target;

    View view;
    target.mAmountsView = Utils.findRequiredViewAsType(source, R.id.amountsView, "field 'mAmountsView'", RecyclerView.class);
    target.mPayWaysView = Utils.findRequiredViewAsType(source, R.id.payWayView, "field 'mPayWaysView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvGoToPay, "field 'mTvGoToPay' and method 'onViewClicked'");
    target.mTvGoToPay = Utils.castView(view, R.id.tvGoToPay, "field 'mTvGoToPay'", Button.class);
    tvGoToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRechargeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountsView = null;
    target.mPayWaysView = null;
    target.mTvGoToPay = null;

    tvGoToPayView.setOnClickListener(null);
    tvGoToPayView = null;
  }
}
