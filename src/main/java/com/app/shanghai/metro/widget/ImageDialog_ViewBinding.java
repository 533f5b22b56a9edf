/*
 * Binds an ImageDialog to its views. Each lookup finds a view by id under a root view and stores
 * it in one of the dialog's fields, and taps on the cancel and sure views are passed to the
 * dialog's onViewClicked. The one-argument constructor uses the dialog window's decor view as that
 * root, so the dialog's content must already be set. unbind clears the fields and both click
 * listeners, and it may be called only once.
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

public class ImageDialog_ViewBinding implements Unbinder {
  private ImageDialog target;

  /**
   * Held so unbind can detach this view's click listener after the dialog's field has been
   * cleared.
   */
  private View tvCancelView;

  private View tvSureView;

  @UiThread
  public ImageDialog_ViewBinding(ImageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDialog_ViewBinding(final ImageDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the root or the view has another type,
    // so the layout must hold every one of these ids.
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    target.mTvCaseReturnInfo = Utils.findRequiredViewAsType(source, R.id.tvCaseReturnInfo, "field 'mTvCaseReturnInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSpaceLine = Utils.findRequiredView(source, R.id.spaceLine, "field 'mSpaceLine'");
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tvSure, "field 'mTvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above instead of touching
    // released views.
    this.target = null;

    target.mDialogLayout = null;
    target.mTvCaseReturnInfo = null;
    target.mTvCancel = null;
    target.mSpaceLine = null;
    target.mTvSure = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
