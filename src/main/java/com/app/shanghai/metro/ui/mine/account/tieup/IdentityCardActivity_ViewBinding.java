// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.account.tieup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for IdentityCardActivity: binds editId and btnNext and routes btnNext's
 * clicks to the target's onClick; unbind undoes all three.
 */
public class IdentityCardActivity_ViewBinding implements Unbinder {
  private IdentityCardActivity target;

  /**
   * Keeps the button view so unbind can remove its listener after the target fields are nulled.
   */
  private View view7f090076;

  @UiThread
  public IdentityCardActivity_ViewBinding(IdentityCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCardActivity_ViewBinding(final IdentityCardActivity target, View source) {
    this.target = target;

    View view;
    target.editId = Utils.findRequiredViewAsType(source, R.id.editId, "field 'editId'", EditText.class);
    // Binding fails here if btnNext is missing, and in the cast below if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    view7f090076 = view;
    // Butter Knife's debouncing listener ignores clicks that follow one another too closely, then
    // passes the clicked view to target.onClick.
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
    IdentityCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editId = null;
    target.btnNext = null;

    // Removing the listener drops the button's reference to the target.
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
