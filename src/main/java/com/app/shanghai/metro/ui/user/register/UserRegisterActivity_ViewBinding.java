/*
 * Connects UserRegisterActivity's view fields and click handling to the views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id, stores it in the activity's
 * field, and routes clicks on five views to the activity's single onViewClicked method. It also
 * keeps each clickable view in this object's own fields, so unbind can detach the listeners after
 * the activity's fields have been set to null.
 */
package com.app.shanghai.metro.ui.user.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null afterwards marks the binding as cleared, which is what makes a
   * second unbind throw.
   */
  private UserRegisterActivity target;

  private View viewTvGetCode;

  private View viewIvBack;

  private View viewTvRegister;

  private View viewTvCountry;

  private View viewIvEye;

  @UiThread
  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    // Throws IllegalStateException if the id is not in the layout. The description string is only
    // used to name the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'mTvGetCode'", TextView.class);
    viewTvGetCode = view;
    // A debouncing listener ignores repeat clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tvRegister, "field 'mTvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
    viewIvEye = view;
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
    // The check box and tips text are only stored as fields. No listener is attached to them, so
    // unbind just clears the fields.
    target.cbRegister = Utils.findRequiredViewAsType(source, R.id.cbRegister, "field 'cbRegister'", CheckBox.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    // The back arrow has no field on the activity. viewIvBack is the only reference kept, so
    // unbind can still remove its listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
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
    UserRegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtPassword = null;
    target.mTvRegister = null;
    target.ivEye = null;
    target.tvCountry = null;
    target.cbRegister = null;
    target.tvTips = null;

    // The listeners hold the activity through target, so removing them releases the activity from
    // views that may outlive it.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewTvCountry.setOnClickListener(null);
    viewTvCountry = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
