/*
 * Binds the claim activity's views by id and routes the submit button's clicks to its onClick,
 * then undoes both in unbind. Every lookup is required and fails when a view id is absent, so
 * binding has to run after the layout is set. The button view is kept so that unbind can detach
 * its listener.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ApplicationForInvoicingDetailActivity_ViewBinding implements Unbinder {
  private ApplicationForInvoicingDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener after the target's fields are cleared.
   */
  private View tvDoView;

  @UiThread
  public ApplicationForInvoicingDetailActivity_ViewBinding(
      ApplicationForInvoicingDetailActivity target) {
    // Binding against the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationForInvoicingDetailActivity_ViewBinding(
      final ApplicationForInvoicingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvOneCount = Utils.findRequiredViewAsType(source, R.id.tvOneCount, "field 'tvOneCount'", TextView.class);
    target.tvThreeCount = Utils.findRequiredViewAsType(source, R.id.tvThreeCount, "field 'tvThreeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDo, "field 'tvDo' and method 'onClick'");
    target.tvDo = Utils.castView(view, R.id.tvDo, "field 'tvDo'", TextView.class);
    tvDoView = view;
    // The debouncing listener drops taps that arrive right after an earlier one, so a quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layCheck = Utils.findRequiredViewAsType(source, R.id.layCheck, "field 'layCheck'", LinearLayout.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tvApplyDate, "field 'tvApplyDate'", TextView.class);
    target.layTips = Utils.findRequiredViewAsType(source, R.id.layTips, "field 'layTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationForInvoicingDetailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvOneCount = null;
    target.tvThreeCount = null;
    target.tvDo = null;
    target.layCheck = null;
    target.tvApplyDate = null;
    target.layTips = null;

    tvDoView.setOnClickListener(null);
    tvDoView = null;
  }
}
