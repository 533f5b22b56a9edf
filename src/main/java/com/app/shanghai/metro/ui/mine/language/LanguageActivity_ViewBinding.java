/*
 * Connects LanguageActivity to its layout. The constructor looks up the three check boxes by id
 * and stores them in the activity's fields, then routes clicks on the three rows to the activity's
 * onClick. The row views are kept in fields so that unbind can remove their listeners. unbind also
 * clears the activity's fields, and the lookups fail with the given description if a view is
 * absent.
 */
package com.app.shanghai.metro.ui.mine.language;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View layAutoView;
  private View layZhView;
  private View layEnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layAuto, "method 'onClick'");
    layAutoView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap saves and shows the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layZh, "method 'onClick'");
    layZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layEn, "method 'onClick'");
    layEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // A second unbind throws instead of failing silently on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;

    // Listeners are removed so the row views no longer reference the activity after unbinding.
    layAutoView.setOnClickListener(null);
    layAutoView = null;
    layZhView.setOnClickListener(null);
    layZhView = null;
    layEnView.setOnClickListener(null);
    layEnView = null;
  }
}
