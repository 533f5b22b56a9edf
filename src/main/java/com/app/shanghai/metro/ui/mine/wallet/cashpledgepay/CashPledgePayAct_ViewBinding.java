/*
 * ButterKnife binding for CashPledgePayAct. The constructor looks up the nine annotated views, and
 * only the submit button gets a click listener, which forwards to onViewClicked. unbind clears all
 * fields and that listener and can run only once.
 */
package com.app.shanghai.metro.ui.mine.wallet.cashpledgepay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class CashPledgePayAct_ViewBinding implements Unbinder {
  private CashPledgePayAct target;

  /**
   * Held only so that unbind can detach the submit listener.
   */
  private View view2131298994;

  @UiThread
  public CashPledgePayAct_ViewBinding(CashPledgePayAct target) {
    // Binds against the decor view, which needs the activity's content layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashPledgePayAct_ViewBinding(final CashPledgePayAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, so a layout without
    // these views fails at binding time.
    target.mTvRechargeValue = Utils.findRequiredViewAsType(source, R.id.tvRechargeValue, "field 'mTvRechargeValue'", TextView.class);
    target.mTvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tvRechargeTips, "field 'mTvRechargeTips'", TextView.class);
    // The submit button is the only view that needs both a field and a listener: it is found once,
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    view2131298994 = view;
    // Debouncing drops a tap that follows too closely on another, which keeps a quick double tap
    // from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPledgeLayout = Utils.findRequiredViewAsType(source, R.id.pledgeLayout, "field 'mPledgeLayout'", FrameLayout.class);
    target.mTravelTypeLayout = Utils.findRequiredViewAsType(source, R.id.travelTypeLayout, "field 'mTravelTypeLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tvPreferential, "field 'tvPreferential'", TextView.class);
    target.tvPreferentialTop = Utils.findRequiredViewAsType(source, R.id.tvPreferentialTop, "field 'tvPreferentialTop'", TextView.class);
    target.flPreferentialTop = Utils.findRequiredViewAsType(source, R.id.flPreferentialTop, "field 'flPreferentialTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPledgePayAct target = this.target;
    // Clearing target first means a second unbind throws here instead of touching the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRechargeValue = null;
    target.mTvRechargeTips = null;
    target.mTvSubmit = null;
    target.mPledgeLayout = null;
    target.mTravelTypeLayout = null;
    target.mRecyclerView = null;
    target.tvPreferential = null;
    target.tvPreferentialTop = null;
    target.flPreferentialTop = null;

    // Detaching the listener drops its reference to the activity.
    view2131298994.setOnClickListener(null);
    view2131298994 = null;
  }
}
