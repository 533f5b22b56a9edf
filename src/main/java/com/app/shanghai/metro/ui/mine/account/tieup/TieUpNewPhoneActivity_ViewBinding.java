/*
 * Binds TieUpNewPhoneActivity's views into its fields and routes its clicks. tvCountry, tvGetCode
 * and btnNext are stored on the activity and also get a debouncing listener that calls onClick.
 * editPhone and editCode are only assigned as fields. unbind, allowed once, nulls every field on
 * the activity and removes the three listeners.
 */
package com.app.shanghai.metro.ui.mine.account.tieup;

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

public class TieUpNewPhoneActivity_ViewBinding implements Unbinder {
  private TieUpNewPhoneActivity target;

  private View tvCountryView;

  private View tvGetCodeView;

  private View btnNextView;

  @UiThread
  public TieUpNewPhoneActivity_ViewBinding(TieUpNewPhoneActivity target) {
    // Looks views up from the decor view, so the activity layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TieUpNewPhoneActivity_ViewBinding(final TieUpNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and castView then fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tvCountry, "field 'tvCountry' and method 'onClick'");
    target.tvCountry = Utils.castView(view, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    tvCountryView = view;
    // Each debouncing listener forwards the tapped view, so onClick's switch sees the real id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines lookup and type check; no listener is set because the edit
    // fields are not in onClick's id list.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    // A local copy lets the fields be cleared after this.target is nulled, and the null check
    // makes a second call throw.
    TieUpNewPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that reaches them later must not
    // rely on them.
    target.tvCountry = null;
    target.tvGetCode = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnNext = null;

    // Detaching listeners stops the three views from referencing the activity once bindings are
    // cleared.
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
