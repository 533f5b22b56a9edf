/*
 * Wires UnSubscribeReasonActivity to its layout. It looks up the reason field, the commit button
 * and the skip text, and routes clicks on the two buttons to the activity's onClick. unbind undoes
 * this, clearing the fields and click listeners, and may be called only once.
 */
package com.app.shanghai.metro.ui.mine.account.unsubscribe;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class UnSubscribeReasonActivity_ViewBinding implements Unbinder {
  private UnSubscribeReasonActivity target;

  private View btnCommitView;

  private View tvSkipView;

  @UiThread
  public UnSubscribeReasonActivity_ViewBinding(UnSubscribeReasonActivity target) {
    // With no source view given, the activity window's decor view is used as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnSubscribeReasonActivity_ViewBinding(final UnSubscribeReasonActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // change fails here rather than later.
    target.editReason = Utils.findRequiredViewAsType(source, R.id.editReason, "field 'editReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener swallows a second click that arrives before the first has been
    // handled, so a double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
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
    UnSubscribeReasonActivity target = this.target;
    // A second unbind call fails because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editReason = null;
    target.btnCommit = null;
    target.tvSkip = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
