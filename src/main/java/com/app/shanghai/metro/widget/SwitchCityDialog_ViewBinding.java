/*
 * Connects a SwitchCityDialog to its layout. It fills mDialogLayout, tvTips1 and tvTips2 from a
 * root view and routes clicks on the yes and no views to target.onViewClicked through debouncing
 * listeners. unbind nulls the fields, removes both click listeners and drops the references. Any
 * required view absent under the root makes the constructor throw with the quoted field or method
 * name.
 */
package com.app.shanghai.metro.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class SwitchCityDialog_ViewBinding implements Unbinder {
  private SwitchCityDialog target;

  private View yesView;

  private View noView;

  @UiThread
  public SwitchCityDialog_ViewBinding(SwitchCityDialog target) {
    // Uses the dialog's decor view as the search root, so the window must exist before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchCityDialog_ViewBinding(final SwitchCityDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the view exists and that it has the requested type.
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tvTips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tvTips2, "field 'tvTips2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvYes, "method 'onViewClicked'");
    yesView = view;
    // Yes and no share the one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNo, "method 'onViewClicked'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCityDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.tvTips1 = null;
    target.tvTips2 = null;

    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
