/*
 * Connects RunInfoDialog to its views. The constructor finds tvContent and tvKnow under the given
 * root and throws if either is missing or tvContent is not a TextView. It stores tvContent in the
 * dialog and routes tvKnow clicks to the dialog's onClick; unbind reverses both.
 */
package com.app.shanghai.metro.ui.arrivalreminding.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class RunInfoDialog_ViewBinding implements Unbinder {
  private RunInfoDialog target;

  private View tvKnowView;

  @UiThread
  public RunInfoDialog_ViewBinding(RunInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunInfoDialog_ViewBinding(final RunInfoDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
    tvKnowView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks
    // before they reach the dialog's onClick.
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
    RunInfoDialog target = this.target;
    // Nulling target after the check makes a second unbind throw, so it may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
