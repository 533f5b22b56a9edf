// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.messagetotal;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for MessageTotalActivity: the constructor sets rvMessageGroup and
 * tvMessageEmpty on the target, and unbind nulls them again.
 */
public class MessageTotalActivity_ViewBinding implements Unbinder {
  private MessageTotalActivity target;

  @UiThread
  public MessageTotalActivity_ViewBinding(MessageTotalActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageTotalActivity_ViewBinding(MessageTotalActivity target, View source) {
    this.target = target;

    // Binding throws if either id is missing from the layout or belongs to a view of another type.
    target.rvMessageGroup = Utils.findRequiredViewAsType(source, R.id.rvMessageGroup, "field 'rvMessageGroup'", RecyclerView.class);
    target.tvMessageEmpty = Utils.findRequiredViewAsType(source, R.id.tvMessageEmpty, "field 'tvMessageEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTotalActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageGroup = null;
    target.tvMessageEmpty = null;
  }
}
