/*
 * Binds ApologyLetterActivity's confirm TextView from its layout and sends that view's clicks,
 * through a debouncing listener, to the activity's onClick. unbind undoes both steps and can
 * succeed once per binding.
 */
package com.app.shanghai.metro.ui.apologyletter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ApologyLetterActivity_ViewBinding implements Unbinder {
  private ApologyLetterActivity target;

  private View view2131299000;

  @UiThread
  public ApologyLetterActivity_ViewBinding(ApologyLetterActivity target) {
    // The single-argument form searches from the window's decor view, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApologyLetterActivity_ViewBinding(final ApologyLetterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout without
    // tvSure stops binding here.
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    // The view is kept so unbind can remove its click listener later.
    view2131299000 = view;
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
    ApologyLetterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;

    view2131299000.setOnClickListener(null);
    view2131299000 = null;
  }
}
