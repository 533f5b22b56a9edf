/*
 * Connects SwitchOpenDialog's three annotated fields and its onViewClicked handler to views found
 * under the dialog window's decor view. The constructor fills the fields and attaches listeners to
 * tvYes and tvNo, and unbind undoes both.
 */
package com.app.shanghai.metro.ui.ticket.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class SwitchOpenDialog_ViewBinding implements Unbinder {

  private SwitchOpenDialog target;

  private View tvYesView;
  private View tvNoView;

  /**
   * Searches from the decor view, so content must already be set; SwitchOpenDialog binds after
   * setContentView.
   */
  @UiThread
  public SwitchOpenDialog_ViewBinding(SwitchOpenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchOpenDialog_ViewBinding(final SwitchOpenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type. The quoted text
    // names the field in that error.
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tvTips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tvTips2, "field 'tvTips2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvYes, "method 'onViewClicked'");
    tvYesView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one tap cannot start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNo, "method 'onViewClicked'");
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is cleared first. Listeners and
   * fields are nulled so the views stop referencing the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    SwitchOpenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.tvTips1 = null;
    target.tvTips2 = null;

    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
  }
}
