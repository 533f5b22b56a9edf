/*
 * Binds SendToEmailActivity's address field, clear icon and send label. Clicks on the icon and the
 * label go to onClick through debouncing listeners. unbind nulls all three fields, detaches both
 * listeners, and throws if called a second time.
 */
package com.app.shanghai.metro.ui.apologyletter.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class SendToEmailActivity_ViewBinding implements Unbinder {
  private SendToEmailActivity target;

  private View view2131298952;

  private View view2131297170;

  @UiThread
  public SendToEmailActivity_ViewBinding(SendToEmailActivity target) {
    // The decor view is the search root, so the content layout must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendToEmailActivity_ViewBinding(final SendToEmailActivity target, View source) {
    this.target = target;

    View view;
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    // For a field that also takes clicks, one lookup serves both the cast into the field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.imgClear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.imgClear, "field 'imgClear'", ImageView.class);
    view2131297170 = view;
    // DebouncingOnClickListener ignores a further click until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    view2131298952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendToEmailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
    target.imgClear = null;
    target.tvSend = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131298952.setOnClickListener(null);
    view2131298952 = null;
  }
}
