/*
 * Binds RecordTestActivity's views. The constructor looks up the radio group, both edit fields and
 * the commit button in the source view, and keeps the button so unbind can detach its listener.
 * Clicks reach clickListener through a debouncing listener. unbind clears every bound field and
 * may succeed only once.
 */
package com.app.shanghai.metro.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class RecordTestActivity_ViewBinding implements Unbinder {
  private RecordTestActivity target;

  /**
   * Holds the commit button so unbind can remove its click listener after the target's own field
   * is nulled.
   */
  private View view7f0906d9;

  @UiThread
  public RecordTestActivity_ViewBinding(RecordTestActivity target) {
    // Uses the activity window's decor view as the root, so the ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordTestActivity_ViewBinding(final RecordTestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the description string names the field
    // in that error.
    target.recordTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.recordTypeRadioGroup, "field 'recordTypeRadioGroup'", RadioGroup.class);
    target.stationCodeEd = Utils.findRequiredViewAsType(source, R.id.stationCodeEd, "field 'stationCodeEd'", EditText.class);
    target.stationNameEd = Utils.findRequiredViewAsType(source, R.id.stationNameEd, "field 'stationNameEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recordCommitBtn, "field 'recordCommitBtn' and method 'clickListener'");
    target.recordCommitBtn = Utils.castView(view, R.id.recordCommitBtn, "field 'recordCommitBtn'", Button.class);
    view7f0906d9 = view;
    // The debouncing listener drops rapid repeat clicks and passes the others to clickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickListener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordTestActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordTypeRadioGroup = null;
    target.stationCodeEd = null;
    target.stationNameEd = null;
    target.recordCommitBtn = null;

    view7f0906d9.setOnClickListener(null);
    view7f0906d9 = null;
  }
}
