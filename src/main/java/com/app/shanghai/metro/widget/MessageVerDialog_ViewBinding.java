/*
 * Binds MessageVerDialog's three view fields and routes clicks on tvCancel, tvTel and tvKeFu to
 * its onViewClicked, each through a debouncing listener. The three button views are looked up only
 * for their clicks, not stored in dialog fields. They are kept here so unbind can detach the
 * listeners after clearing the dialog's fields.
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

public class MessageVerDialog_ViewBinding implements Unbinder {
  private MessageVerDialog target;

  private View viewTvCancel;

  private View viewTvTel;

  private View viewTvKeFu;

  @UiThread
  public MessageVerDialog_ViewBinding(MessageVerDialog target) {
    // The window's decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageVerDialog_ViewBinding(final MessageVerDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mTvMsg'", TextView.class);
    // This id has no matching field, so the lookup checks only that the view exists, not its type.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTel, "method 'onViewClicked'");
    viewTvTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKeFu, "method 'onViewClicked'");
    viewTvKeFu = view;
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
    MessageVerDialog target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.mTvTitle = null;
    target.mTvMsg = null;

    // Removing the listeners ends the anonymous classes' hold on the dialog.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvTel.setOnClickListener(null);
    viewTvTel = null;
    viewTvKeFu.setOnClickListener(null);
    viewTvKeFu = null;
  }
}
