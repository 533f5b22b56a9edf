/*
 * Binds a MessageChargeBackDialog to its views. The layout, title, message, separator and both
 * buttons are found by id under a root view and written into the dialog's public fields. Taps on
 * either button go to the dialog's onViewClicked, which tells them apart by id. The one-argument
 * constructor searches the dialog window's decor view, which holds the content only after
 * setContentView; MessageChargeBackDialog binds in onCreate after that call. unbind releases it
 * all, once.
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

public class MessageChargeBackDialog_ViewBinding implements Unbinder {
  private MessageChargeBackDialog target;

  private View tvCancelView;

  private View tvSureView;

  @UiThread
  public MessageChargeBackDialog_ViewBinding(MessageChargeBackDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageChargeBackDialog_ViewBinding(final MessageChargeBackDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mTvMsg'", TextView.class);
    // One lookup serves both the field and the click binding, and the same view is kept in
    // tvCancelView so unbind can detach its listener.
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
    MessageChargeBackDialog target = this.target;
    // A second call throws, because target is cleared below before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mTvCancel = null;
    target.mSpaceLine = null;
    target.mTvSure = null;

    // Detaching the listeners drops the anonymous classes' references to the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
