/*
 * Connects the activity's view fields and click handler to its layout. The activity-only
 * constructor uses the window's decor view as the lookup root. Each required view is found by id
 * and cast, and the three clickable views forward taps through debouncing listeners to the
 * activity's single onClick, which switches on the view id. unbind clears the fields and listeners
 * and may run only once.
 */
package com.app.shanghai.metro.ui.apologyletter.emailsub;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class EmailSubscriptionActivity_ViewBinding implements Unbinder {
  private EmailSubscriptionActivity target;

  private View imgClearView;

  private View tvSelectLineView;

  private View tvSubView;

  @UiThread
  public EmailSubscriptionActivity_ViewBinding(EmailSubscriptionActivity target) {
    // The activity must already have its content view set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailSubscriptionActivity_ViewBinding(final EmailSubscriptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.etEmial = Utils.findRequiredViewAsType(source, R.id.etEmial, "field 'etEmial'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgClear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.imgClear, "field 'imgClear'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's field has been nulled.
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectLine, "field 'tvSelectLine' and method 'onClick'");
    target.tvSelectLine = Utils.castView(view, R.id.tvSelectLine, "field 'tvSelectLine'", TextView.class);
    tvSelectLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tgIsPush = Utils.findRequiredViewAsType(source, R.id.tgIsPush, "field 'tgIsPush'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tvSub, "field 'tvSub' and method 'onClick'");
    target.tvSub = Utils.castView(view, R.id.tvSub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailSubscriptionActivity target = this.target;
    // Nulling target first marks the binding as spent, so a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmial = null;
    target.imgClear = null;
    target.tvSelectLine = null;
    target.tgIsPush = null;
    target.tvSub = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    tvSelectLineView.setOnClickListener(null);
    tvSelectLineView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}
