/*
 * Binds LossQueryActivity's two text fields by id and sends clicks on the query view to
 * onViewClicked. The query view is looked up only to attach its listener, not to fill a field.
 * unbind clears both fields and the listener, and throws if called twice.
 */
package com.app.shanghai.metro.ui.lostfound.queryorder.lossquery;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class LossQueryActivity_ViewBinding implements Unbinder {
  private LossQueryActivity target;

  private View queryView;

  @UiThread
  public LossQueryActivity_ViewBinding(LossQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LossQueryActivity_ViewBinding(final LossQueryActivity target, View source) {
    this.target = target;

    View view;
    target.etLossQueryName = Utils.findRequiredViewAsType(source, R.id.etLossQueryName, "field 'etLossQueryName'", EditText.class);
    target.etLossQueryPhone = Utils.findRequiredViewAsType(source, R.id.etLossQueryPhone, "field 'etLossQueryPhone'", EditText.class);
    // The view is kept in queryView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tvQuery, "method 'onViewClicked'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LossQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLossQueryName = null;
    target.etLossQueryPhone = null;

    queryView.setOnClickListener(null);
    queryView = null;
  }
}
