/*
 * Connects MessageTrainDialog's annotated fields and its onViewClicked handler to views in the
 * dialog's window, and undoes that in unbind. The constructor looks up each required id, casts it
 * to the field's type, and gives tvCancel and tvSure a debouncing click listener that forwards to
 * onViewClicked. It keeps those two views so unbind can detach their listeners after clearing the
 * dialog's fields.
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

public class MessageTrainDialog_ViewBinding implements Unbinder {
  private MessageTrainDialog target;

  private View viewTvCancel;

  private View viewTvSure;

  @UiThread
  public MessageTrainDialog_ViewBinding(MessageTrainDialog target) {
    // A Dialog has no root view of its own to search, so its window's decor view is used. The
    // content must already be set, as it is when onCreate calls ButterKnife.bind after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageTrainDialog_ViewBinding(final MessageTrainDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mTvMsg'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    // One lookup serves both the field and the click handler; a missing id fails with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSecond is not bound here; the dialog finds it itself in initView.
    target.mSpaceLine = Utils.findRequiredView(source, R.id.spaceLine, "field 'mSpaceLine'");
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tvSure, "field 'mTvSure'", TextView.class);
    viewTvSure = view;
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
    MessageTrainDialog target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.mTvTitle = null;
    target.mTvMsg = null;
    target.tvTips = null;
    target.mTvCancel = null;
    target.mSpaceLine = null;
    target.mTvSure = null;

    // Removing the listeners drops the anonymous classes' reference back to the dialog.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
