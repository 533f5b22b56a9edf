// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.bluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's widget fields to views found by id and clears them again in unbind; the
 * activity keeps the returned Unbinder and calls unbind once when its views go away.
 */
public class PeripheralActivity128New_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is caught.
   */
  private PeripheralActivity128New target;

  @UiThread
  public PeripheralActivity128New_ViewBinding(PeripheralActivity128New target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheralActivity128New_ViewBinding(PeripheralActivity128New target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // layout or its view is not of the given class, so dropping or retyping one of these views
    // fails here, at bind time.
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    target.btn_in = Utils.findRequiredViewAsType(source, R.id.btn_in, "field 'btn_in'", Button.class);
    target.btn_out = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btn_out'", Button.class);
    target.btn_log_clear = Utils.findRequiredViewAsType(source, R.id.btn_log_clear, "field 'btn_log_clear'", Button.class);
    target.txt_log = Utils.findRequiredViewAsType(source, R.id.txt_log, "field 'txt_log'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.btn_reset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btn_reset'", Button.class);
    target.btn_test = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'btn_test'", Button.class);
    target.btn_test2 = Utils.findRequiredViewAsType(source, R.id.btn_test2, "field 'btn_test2'", Button.class);
    target.cbx_32 = Utils.findRequiredViewAsType(source, R.id.cbx_32, "field 'cbx_32'", CheckBox.class);
    target.cbx_count = Utils.findRequiredViewAsType(source, R.id.cbx_count, "field 'cbx_count'", CheckBox.class);
    target.cbx_34 = Utils.findRequiredViewAsType(source, R.id.cbx_34, "field 'cbx_34'", CheckBox.class);
    target.cbx_dont_32 = Utils.findRequiredViewAsType(source, R.id.cbx_dont_32, "field 'cbx_dont_32'", CheckBox.class);
    target.txt_yy = Utils.findRequiredViewAsType(source, R.id.txt_yy, "field 'txt_yy'", TextView.class);
    // The field name and the id differ here: imgScanCode is bound to img_qr_code.
    target.imgScanCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgScanCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheralActivity128New target = this.target;
    // The first call nulled the target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every field reads null, so code that runs after unbind must not touch these
    // views.
    target.btn_refresh = null;
    target.btn_in = null;
    target.btn_out = null;
    target.btn_log_clear = null;
    target.txt_log = null;
    target.scrollview = null;
    target.btn_reset = null;
    target.btn_test = null;
    target.btn_test2 = null;
    target.cbx_32 = null;
    target.cbx_count = null;
    target.cbx_34 = null;
    target.cbx_dont_32 = null;
    target.txt_yy = null;
    target.imgScanCode = null;
  }
}
