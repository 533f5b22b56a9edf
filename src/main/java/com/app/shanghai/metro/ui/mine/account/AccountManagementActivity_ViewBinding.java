/*
 * Connects the two clickable rows of AccountManagementActivity's layout to its onClick method and
 * later detaches them. The constructor looks up each row by id, keeps a reference and installs a
 * debouncing listener that forwards the tapped view to target.onClick. unbind drops the target and
 * removes both listeners, and it may run only once.
 */
package com.app.shanghai.metro.ui.mine.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class AccountManagementActivity_ViewBinding implements Unbinder {
  private AccountManagementActivity target;

  private View laynsubscribeView;

  private View layChangePhoneNumberView;

  @UiThread
  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the string names the binding
    // that needed it, for the error message.
    view = Utils.findRequiredView(source, R.id.laynsubscribe, "method 'onClick'");
    laynsubscribeView = view;
    // The debouncing listener filters out rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layChangethephonenumber, "method 'onClick'");
    layChangePhoneNumberView = view;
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
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener before dropping the reference stops the rows from keeping the
    // activity reachable through the anonymous listener.
    laynsubscribeView.setOnClickListener(null);
    laynsubscribeView = null;
    layChangePhoneNumberView.setOnClickListener(null);
    layChangePhoneNumberView = null;
  }
}
