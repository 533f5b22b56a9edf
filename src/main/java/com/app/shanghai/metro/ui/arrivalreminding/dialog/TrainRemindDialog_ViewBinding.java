/*
 * Connects TrainRemindDialog's tvCancel and tvToSet views to its single onClick, which branches on
 * view id. No dialog fields are written here. Either id missing under the root throws during
 * construction, and unbind removes both listeners and may run only once.
 */
package com.app.shanghai.metro.ui.arrivalreminding.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class TrainRemindDialog_ViewBinding implements Unbinder {
  private TrainRemindDialog target;

  private View tvCancelView;

  private View tvToSetView;

  @UiThread
  public TrainRemindDialog_ViewBinding(TrainRemindDialog target) {
    // The decor view serves as the root, so this form works only after setContentView has attached
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainRemindDialog_ViewBinding(final TrainRemindDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToSet, "method 'onClick'");
    tvToSetView = view;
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
    TrainRemindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvToSetView.setOnClickListener(null);
    tvToSetView = null;
  }
}
