/*
 * Connects ForgotPwdActivity's layout to its fields and its click handling. The constructor finds
 * each view under the given root and assigns the annotated fields. It gives tvGetCode, tvSubmit,
 * ivEye, tvCountry, ivBack and tvTel each a debouncing listener that calls target.onViewClicked
 * with the tapped view. Those six views are kept in fields so that unbind can detach their
 * listeners; unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.app.shanghai.metro.ui.user.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, and that null is how a second unbind is
   * detected.
   */
  private ForgotPwdActivity target;

  /**
   * Each of these six fields holds one view that received a click listener, kept so that unbind
   * can remove it.
   */
  private View view7f090992;

  private View view7f090425;

  private View view7f0903ff;

  private View view7f090abb;

  private View view7f090945;

  private View view7f090ab2;

  @UiThread
  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout or the view has the
    // wrong type; the quoted text names the field or method in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'mTvGetCode'", TextView.class);
    view7f090992 = view;
    // Rapid repeat taps are debounced instead of each running onViewClicked. Like every listener
    // here, it passes the clicked view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    view7f090ab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCountry, "field 'tvCountry' and method 'onViewClicked'");
    target.tvCountry = Utils.castView(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    view7f090945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack and tvTel have no field in the activity; each gets only a listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f0903ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTel, "method 'onViewClicked'");
    view7f090abb = view;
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
    ForgotPwdActivity target = this.target;
    // A second call fails here instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtPassword = null;
    target.mTvSubmit = null;
    target.ivEye = null;
    target.tvCountry = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    view7f090992.setOnClickListener(null);
    view7f090992 = null;
    view7f090ab2.setOnClickListener(null);
    view7f090ab2 = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f090945.setOnClickListener(null);
    view7f090945 = null;
    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
    view7f090abb.setOnClickListener(null);
    view7f090abb = null;
  }
}
