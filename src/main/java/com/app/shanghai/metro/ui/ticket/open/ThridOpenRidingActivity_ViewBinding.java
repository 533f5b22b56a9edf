// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.ticket.open;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ThridOpenRidingActivity: the constructor fills the activity's view
 * fields from its layout, and unbind clears them again.
 */
public class ThridOpenRidingActivity_ViewBinding implements Unbinder {
  private ThridOpenRidingActivity target;

  @UiThread
  public ThridOpenRidingActivity_ViewBinding(ThridOpenRidingActivity target) {
    // Without an explicit root view, the lookups search under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThridOpenRidingActivity_ViewBinding(ThridOpenRidingActivity target, View source) {
    // The target is kept so that unbind can later null the same fields.
    this.target = target;

    // Each required lookup throws when the id is missing under source or the view has another
    // type; the quoted field name goes into that error message.
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.ivStep1, "field 'ivStep1'", ImageView.class);
    target.tvOpenTips = Utils.findRequiredViewAsType(source, R.id.tvOpenTips, "field 'tvOpenTips'", TextView.class);
    target.tvOpenTips0 = Utils.findRequiredViewAsType(source, R.id.tvOpenTips0, "field 'tvOpenTips0'", TextView.class);
    target.tvOpenTips2 = Utils.findRequiredViewAsType(source, R.id.tvOpenTips2, "field 'tvOpenTips2'", TextView.class);
    // viewStep1, viewStep1_2 and viewStep2 are bound as plain View, so no type is checked for
    // them.
    target.viewStep1 = Utils.findRequiredView(source, R.id.viewStep1, "field 'viewStep1'");
    target.viewStep1_2 = Utils.findRequiredView(source, R.id.viewStep1_2, "field 'viewStep1_2'");
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.ivStep2, "field 'ivStep2'", ImageView.class);
    target.viewStep2 = Utils.findRequiredView(source, R.id.viewStep2, "field 'viewStep2'");
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.ivStep3, "field 'ivStep3'", ImageView.class);
    // Bound as a Button, so the view with this id in the layout has to be one.
    target.tvOpenRiding = Utils.findRequiredViewAsType(source, R.id.tvOpenRiding, "field 'tvOpenRiding'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThridOpenRidingActivity target = this.target;
    // A second unbind is refused with an exception rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.ivStep1 = null;
    target.tvOpenTips = null;
    target.tvOpenTips0 = null;
    target.tvOpenTips2 = null;
    target.viewStep1 = null;
    target.viewStep1_2 = null;
    target.ivStep2 = null;
    target.viewStep2 = null;
    target.ivStep3 = null;
    target.tvOpenRiding = null;
  }
}
