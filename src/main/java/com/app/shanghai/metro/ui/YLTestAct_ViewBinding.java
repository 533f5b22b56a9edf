// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the five click targets of a YLTestAct layout to its onViewClicked and undoes the binding
 * in unbind; the views are held here, not in the activity, because only their clicks are bound.
 */
public class YLTestAct_ViewBinding implements Unbinder {
  /**
   * The activity that receives the clicks; unbind sets it to null, which is what makes a second
   * unbind throw.
   */
  private YLTestAct target;

  /**
   * Each of the five view fields keeps the view found for one id, in this order of fields: tvTest,
   * tvTestWebDetail, tvVertityEqual, tvTestWebH5, tvTestRxSubscribe, so that unbind can clear its
   * listener.
   */
  private View view7f090467;

  private View view7f09046b;

  private View view7f09049b;

  private View view7f09046c;

  private View view7f090469;

  @UiThread
  public YLTestAct_ViewBinding(YLTestAct target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YLTestAct_ViewBinding(final YLTestAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if tvTest is absent from source; the string
    // names what needed the view in that message.
    view = Utils.findRequiredView(source, R.id.tvTest, "method 'onViewClicked'");
    view7f090467 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled and the main thread has moved on; the switch is shared by all such listeners,
    // so a quick tap on another of these views is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same method, so YLTestAct must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTestWebDetail, "method 'onViewClicked'");
    view7f09046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVertityEqual, "method 'onViewClicked'");
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTestWebH5, "method 'onViewClicked'");
    view7f09046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTestRxSubscribe, "method 'onViewClicked'");
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f090467.setOnClickListener(null);
    view7f090467 = null;
    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f09046c.setOnClickListener(null);
    view7f09046c = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
  }
}
