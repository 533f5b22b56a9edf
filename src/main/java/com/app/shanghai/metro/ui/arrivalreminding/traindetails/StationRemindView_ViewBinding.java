// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class StationRemindView_ViewBinding implements Unbinder {
  private StationRemindView target;

  @UiThread
  public StationRemindView_ViewBinding(StationRemindView target) {
    // The view itself serves as the source in which its child views are looked up.
    this(target, target);
  }

  @UiThread
  public StationRemindView_ViewBinding(StationRemindView target, View source) {
    this.target = target;

    // A missing layStation view makes this throw, naming the field in the message.
    target.layStation = Utils.findRequiredViewAsType(source, R.id.layStation, "field 'layStation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationRemindView target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared so the view no longer holds the bound layout.
    target.layStation = null;
  }
}
