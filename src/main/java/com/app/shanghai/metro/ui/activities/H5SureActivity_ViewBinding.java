// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds webSure and tvSure of H5SureActivity and routes taps on tvSure to its onClick; unbind
 * reverses both.
 */
public class H5SureActivity_ViewBinding implements Unbinder {
  private H5SureActivity target;

  private View view7f090ab8;

  @UiThread
  public H5SureActivity_ViewBinding(H5SureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5SureActivity_ViewBinding(final H5SureActivity target, View source) {
    this.target = target;

    View view;
    target.webSure = Utils.findRequiredViewAsType(source, R.id.webSure, "field 'webSure'", WebView.class);
    // One lookup serves both the field and the click binding; castView throws
    // IllegalStateException if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    // Kept here because unbind clears target.tvSure before it removes the listener.
    view7f090ab8 = view;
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
    H5SureActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webSure = null;
    target.tvSure = null;

    // The stored view is used because the activity's field is already null at this point.
    view7f090ab8.setOnClickListener(null);
    view7f090ab8 = null;
  }
}
