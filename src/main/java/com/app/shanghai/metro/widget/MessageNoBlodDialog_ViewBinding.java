/*
 * Wires the views of MessageNoBlodDialog. The constructor looks up each required id in the source
 * view, casts it into the dialog's public fields, and attaches click listeners to tvCancel and
 * tvSure that both call onViewClicked. ButterKnife.bind in the dialog's onCreate builds it against
 * the dialog's decor view. unbind reverses this by clearing the fields and the listeners, and it
 * may be called only once.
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

public class MessageNoBlodDialog_ViewBinding implements Unbinder {
  private MessageNoBlodDialog target;

  private View view7f090908;

  private View view7f090ab8;

  @UiThread
  public MessageNoBlodDialog_ViewBinding(MessageNoBlodDialog target) {
    // Uses the window's decor view as the root for lookups, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNoBlodDialog_ViewBinding(final MessageNoBlodDialog target, View source) {
    this.target = target;

    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mTvMsg'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    View view;
    // The view is kept in a field so unbind can later remove its listener. A required lookup
    // throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    view7f090908 = view;
    // ButterKnife's debouncing listener filters out rapid repeated taps before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpaceLine = Utils.findRequiredView(source, R.id.spaceLine, "field 'mSpaceLine'");
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tvSure, "field 'mTvSure'", TextView.class);
    view7f090ab8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoBlodDialog target = this.target;
    // target is cleared first, so a second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.mTvTitle = null;
    target.mTvMsg = null;
    target.tvTips = null;
    target.mTvCancel = null;
    target.mSpaceLine = null;
    target.mTvSure = null;

    view7f090908.setOnClickListener(null);
    view7f090908 = null;
    view7f090ab8.setOnClickListener(null);
    view7f090ab8 = null;
  }
}
