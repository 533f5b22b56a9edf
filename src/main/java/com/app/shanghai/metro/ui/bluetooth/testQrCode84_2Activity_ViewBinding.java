// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.bluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Binds testQrCode84_2Activity's 17 edit fields, its log view and btn_1, and sends clicks on btn_1
 * to the activity's no-argument onViewClicked().
 */
public class testQrCode84_2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null marks cleared bindings, so a second
   * unbind() throws.
   */
  private testQrCode84_2Activity target;

  /**
   * Only btn_1 gets a listener, so it is the only view kept for unbind().
   */
  private View view7f09007b;

  @UiThread
  public testQrCode84_2Activity_ViewBinding(testQrCode84_2Activity target) {
    // The search root is the window's decor view, so this must run after the activity has set its
    // content view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public testQrCode84_2Activity_ViewBinding(final testQrCode84_2Activity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: an id missing from source, or a view of another type, throws and
    // names the field in the message.
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt_1, "field 'edt1'", EditText.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt_2, "field 'edt2'", EditText.class);
    target.edt3 = Utils.findRequiredViewAsType(source, R.id.edt_3, "field 'edt3'", EditText.class);
    target.edt4 = Utils.findRequiredViewAsType(source, R.id.edt_4, "field 'edt4'", EditText.class);
    target.edt5 = Utils.findRequiredViewAsType(source, R.id.edt_5, "field 'edt5'", EditText.class);
    target.edt6 = Utils.findRequiredViewAsType(source, R.id.edt_6, "field 'edt6'", EditText.class);
    target.edt7 = Utils.findRequiredViewAsType(source, R.id.edt_7, "field 'edt7'", EditText.class);
    target.edt8 = Utils.findRequiredViewAsType(source, R.id.edt_8, "field 'edt8'", EditText.class);
    target.edt9 = Utils.findRequiredViewAsType(source, R.id.edt_9, "field 'edt9'", EditText.class);
    target.edt10 = Utils.findRequiredViewAsType(source, R.id.edt_10, "field 'edt10'", EditText.class);
    target.edt11 = Utils.findRequiredViewAsType(source, R.id.edt_11, "field 'edt11'", EditText.class);
    target.edt12 = Utils.findRequiredViewAsType(source, R.id.edt_12, "field 'edt12'", EditText.class);
    target.edt13 = Utils.findRequiredViewAsType(source, R.id.edt_13, "field 'edt13'", EditText.class);
    target.edt14 = Utils.findRequiredViewAsType(source, R.id.edt_14, "field 'edt14'", EditText.class);
    target.edt15 = Utils.findRequiredViewAsType(source, R.id.edt_15, "field 'edt15'", EditText.class);
    target.edt16 = Utils.findRequiredViewAsType(source, R.id.edt_16, "field 'edt16'", EditText.class);
    target.edt17 = Utils.findRequiredViewAsType(source, R.id.edt_17, "field 'edt17'", EditText.class);
    target.txtLog = Utils.findRequiredViewAsType(source, R.id.txt_log, "field 'txtLog'", TextView.class);
    // btn_1 is both a field and the click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // With a single button there is nothing to tell apart, so the clicked view is not passed
        // on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    testQrCode84_2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated call hit the guard above.
    this.target = null;

    target.edt1 = null;
    target.edt2 = null;
    target.edt3 = null;
    target.edt4 = null;
    target.edt5 = null;
    target.edt6 = null;
    target.edt7 = null;
    target.edt8 = null;
    target.edt9 = null;
    target.edt10 = null;
    target.edt11 = null;
    target.edt12 = null;
    target.edt13 = null;
    target.edt14 = null;
    target.edt15 = null;
    target.edt16 = null;
    target.edt17 = null;
    target.txtLog = null;
    target.btn1 = null;

    // Detaching the listener drops the anonymous object that holds target, so the view no longer
    // keeps the activity reachable.
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
