// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.payset.other.nanjing;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding that assigns the Nanjing fragment's recyOpenList and successLayout when
 * built and nulls them on unbind.
 */
public class NanJingPayListOpenFragment_ViewBinding implements Unbinder {
  private NanJingPayListOpenFragment target;

  @UiThread
  public NanJingPayListOpenFragment_ViewBinding(NanJingPayListOpenFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong class, so both
    // views must exist in the layout.
    target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NanJingPayListOpenFragment target = this.target;
    // A second unbind throws. Clearing target before the fields leaves the binding with no hold on
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyOpenList = null;
    target.successLayout = null;
  }
}
