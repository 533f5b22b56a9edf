// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.widget.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Stores five views from UpdateDialog's layout into its fields, found by id under the given root,
 * and clears them again on unbind.
 */
public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // The search root defaults to the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'mTvSure'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    // spaceLine is kept as a plain View, so no type check applies to it.
    target.mSpaceLine = Utils.findRequiredView(source, R.id.spaceLine, "field 'mSpaceLine'");
    // The tvMsg view is stored in the field tv_content.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // Nulling target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSure = null;
    target.mTvCancel = null;
    target.mDialogLayout = null;
    target.mSpaceLine = null;
    target.tv_content = null;
  }
}
