/*
 * Looks up the two wheel views and the cancel and sure buttons under a root view and stores the
 * wheels on the dialog. Both button clicks are routed to the dialog's single onViewClicked, which
 * tells them apart by the view passed.
 */
package com.app.shanghai.metro.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.widget.wheel.MyWheelView;
import com.app.shanghai.metro.R;

/**
 * Binds TimePickerDialog's views and its cancel and sure buttons; each instance serves one bind and one
 * unbind.
 */
public class TimePickerDialog_ViewBinding implements Unbinder {
  private TimePickerDialog target;

  private View btnCancelView;

  private View btnSureView;

  @UiThread
  public TimePickerDialog_ViewBinding(TimePickerDialog target) {
    // Without a separate root, the search starts at the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimePickerDialog_ViewBinding(final TimePickerDialog target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field in the message.
    target.mWheelHour = Utils.findRequiredViewAsType(source, R.id.wheelHour, "field 'mWheelHour'", MyWheelView.class);
    target.mWheelMinute = Utils.findRequiredViewAsType(source, R.id.wheelMinute, "field 'mWheelMinute'", MyWheelView.class);
    btnCancelView = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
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
    TimePickerDialog target = this.target;
    // Clearing the target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelHour = null;
    target.mWheelMinute = null;

    // Removing the listeners drops the buttons' references back to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
