// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.scan;

import android.view.View;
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
 * Binds the scan screen's code field and its confirm button. A click on the button runs the
 * activity's onSure. unbind clears the field and removes the click listener.
 */
public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on the tvScanSure view.
   */
  private View view7f090c47;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // Binds against the window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, when the layout has no etScanCode view or it is not an EditText.
    target.etScanCode = Utils.findRequiredViewAsType(source, R.id.etScanCode, "field 'etScanCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvScanSure, "method 'onSure'");
    view7f090c47 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one double tap runs onSure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    // Each binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etScanCode = null;

    view7f090c47.setOnClickListener(null);
    view7f090c47 = null;
  }
}
