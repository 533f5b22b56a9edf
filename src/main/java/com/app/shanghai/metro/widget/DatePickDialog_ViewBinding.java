/*
 * The constructor finds the two radio buttons and the five wheels by id in the source view and
 * stores them in the dialog's fields. It then routes clicks on cancel and on sure to the dialog's
 * single onViewClicked, which tells the two apart by the clicked view. Both buttons are kept in
 * fields so that unbind can detach their listeners; unbind then nulls every field the constructor
 * set.
 */
package com.app.shanghai.metro.widget;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.metro.R;

/**
 * Binds DatePickDialog's views and its cancel and sure buttons; each instance serves one bind and one
 * unbind.
 */
public class DatePickDialog_ViewBinding implements Unbinder {
  private DatePickDialog target;

  private View btnCancelView;

  private View btnSureView;

  @UiThread
  public DatePickDialog_ViewBinding(DatePickDialog target) {
    // Searches under the dialog window's decor view, so it must run after the dialog's content is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickDialog_ViewBinding(final DatePickDialog target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw with the field name in its
    // message.
    target.mRbStartTime = Utils.findRequiredViewAsType(source, R.id.rbStartTime, "field 'mRbStartTime'", RadioButton.class);
    target.mRbArriveTime = Utils.findRequiredViewAsType(source, R.id.rbArriveTime, "field 'mRbArriveTime'", RadioButton.class);
    target.mWheelYear = Utils.findRequiredViewAsType(source, R.id.wheelYear, "field 'mWheelYear'", MyWheelView.class);
    target.mWheelMonth = Utils.findRequiredViewAsType(source, R.id.wheelMonth, "field 'mWheelMonth'", MyWheelView.class);
    target.mWheelDay = Utils.findRequiredViewAsType(source, R.id.wheelDay, "field 'mWheelDay'", MyWheelView.class);
    target.mWheelHour = Utils.findRequiredViewAsType(source, R.id.wheelHour, "field 'mWheelHour'", MyWheelView.class);
    target.mWheelMinute = Utils.findRequiredViewAsType(source, R.id.wheelMinute, "field 'mWheelMinute'", MyWheelView.class);
    btnCancelView = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    // The debouncing listener ignores clicks until the current one is handled, so a double tap
    // reaches onViewClicked once.
    btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    btnSureView = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    btnSureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so even a partly failed unbind is not run again.
    this.target = null;

    target.mRbStartTime = null;
    target.mRbArriveTime = null;
    target.mWheelYear = null;
    target.mWheelMonth = null;
    target.mWheelDay = null;
    target.mWheelHour = null;
    target.mWheelMinute = null;

    // Removing the listeners drops the anonymous classes' references to target, so the buttons no
    // longer keep the dialog reachable.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
