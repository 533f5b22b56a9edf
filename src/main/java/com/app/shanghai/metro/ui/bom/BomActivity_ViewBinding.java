// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.bom;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BomActivity's WebView webBom and its two TextViews vIn and vOut; there are no listeners,
 * so unbind() only nulls the fields.
 */
public class BomActivity_ViewBinding implements Unbinder {
  private BomActivity target;

  @UiThread
  public BomActivity_ViewBinding(BomActivity target) {
    // Looks views up under the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BomActivity_ViewBinding(BomActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the field.
    target.webBom = Utils.findRequiredViewAsType(source, R.id.webBom, "field 'webBom'", WebView.class);
    target.vIn = Utils.findRequiredViewAsType(source, R.id.vIn, "field 'vIn'", TextView.class);
    target.vOut = Utils.findRequiredViewAsType(source, R.id.vOut, "field 'vOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() finds target null and throws above.
    this.target = null;

    target.webBom = null;
    target.vIn = null;
    target.vOut = null;
  }
}
