// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.brarovex;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the activity's contentLayout FrameLayout when built and clears the field on unbind.
 */
public class BraroVexActivity_ViewBinding implements Unbinder {
  private BraroVexActivity target;

  @UiThread
  public BraroVexActivity_ViewBinding(BraroVexActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BraroVexActivity_ViewBinding(BraroVexActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or it is not a FrameLayout; the quoted name goes into that
    // error.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BraroVexActivity target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}
