/*
 * Connects VerificationLoginActivity's view fields and click handling to its layout, and releases
 * them on unbind. The constructor finds each required view by id and assigns it to the matching
 * activity field. It routes clicks on five views to the activity's onViewClicked, which tells them
 * apart by view id. The clickable views are also kept in this object's fields so unbind can remove
 * their listeners.
 */
package com.app.shanghai.metro.ui.user.verification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class VerificationLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value makes any later unbind throw.
   */
  private VerificationLoginActivity target;

  private View viewTvGetCode;

  private View viewTvLogin;

  private View viewTvCountry;

  private View viewIvBack;

  private View viewTvTel;

  @UiThread
  public VerificationLoginActivity_ViewBinding(VerificationLoginActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationLoginActivity_ViewBinding(final VerificationLoginActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    // A missing id throws IllegalStateException, and the description string only names the field
    // in that message.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'mTvGetCode'", TextView.class);
    viewTvGetCode = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCountry, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    viewTvCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and telephone views have no activity fields. Only this object keeps them, so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationLoginActivity target = this.target;
    // Blocks a second unbind, which would otherwise call setOnClickListener on view fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mTvLogin = null;
    target.tvCountry = null;

    // Removing the listeners drops the views' references to the activity through target.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvCountry.setOnClickListener(null);
    viewTvCountry = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTel.setOnClickListener(null);
    viewTvTel = null;
  }
}
