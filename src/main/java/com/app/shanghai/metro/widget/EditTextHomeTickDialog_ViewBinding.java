/*
 * Wires EditTextHomeTickDialog's views and clicks in ButterKnife's binder form. The constructor
 * looks up each required view in the source view, casts it and assigns it to the dialog's public
 * field. Cancel, confirm and ivClear taps are all routed to the one onViewClicked. unbind, allowed
 * once, nulls the dialog's fields and removes all three click listeners.
 */
package com.app.shanghai.metro.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class EditTextHomeTickDialog_ViewBinding implements Unbinder {
  private EditTextHomeTickDialog target;

  private View tvCancelView;
  private View tvSureView;
  private View ivClearView;

  @UiThread
  public EditTextHomeTickDialog_ViewBinding(EditTextHomeTickDialog dialog) {
    // Binds against the window's decor view, which holds the layout only after setContentView has
    // run.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public EditTextHomeTickDialog_ViewBinding(final EditTextHomeTickDialog target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is absent, with the quoted string naming the field in the
    // error.
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'mEtNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // Debouncing drops extra clicks until the current one has been handled, so a quick double tap
    // acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is used only as a plain View and has no click, so it needs neither a cast nor a
    // listener.
    target.mSpaceLine = Utils.findRequiredView(source, R.id.spaceLine, "field 'mSpaceLine'");
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = Utils.castView(view, R.id.tvSure, "field 'mTvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivClear is bound only for its click, so no dialog field receives it, and ivClearView exists
    // only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ivClear, "method 'onViewClicked'");
    ivClearView = view;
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
    EditTextHomeTickDialog target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.mTvTitle = null;
    target.mEtNickName = null;
    target.mTvCancel = null;
    target.mSpaceLine = null;
    target.mTvSure = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    // The clear icon's listener is removed here, since the dialog has no field that would release
    // it.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
