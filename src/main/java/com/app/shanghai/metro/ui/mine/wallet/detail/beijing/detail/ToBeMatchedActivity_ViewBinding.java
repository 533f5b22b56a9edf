// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the three text views and the content layout of ToBeMatchedActivity. The constructor finds
 * each by id in source and sets the activity's field, and unbind nulls them once and throws if it
 * is called again.
 */
public class ToBeMatchedActivity_ViewBinding implements Unbinder {
  private ToBeMatchedActivity target;

  @UiThread
  public ToBeMatchedActivity_ViewBinding(ToBeMatchedActivity target) {
    // Without a given view, lookups run in the activity window's decor view, so the activity's
    // layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToBeMatchedActivity_ViewBinding(ToBeMatchedActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvInTips = Utils.findRequiredViewAsType(source, R.id.tvInTips, "field 'tvInTips'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBeMatchedActivity target = this.target;
    // This check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvInTips = null;
    target.tvFinish = null;
    target.layContent = null;
  }
}
