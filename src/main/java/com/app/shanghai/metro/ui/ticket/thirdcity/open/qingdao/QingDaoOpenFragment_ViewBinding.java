// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.ticket.thirdcity.open.qingdao;

import android.view.View;
import android.widget.LinearLayout;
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
 * Butter Knife binding that assigns the fragment's success layout, list and tips text from the
 * inflated view, and releases them on unbind.
 */
public class QingDaoOpenFragment_ViewBinding implements Unbinder {
  private QingDaoOpenFragment target;

  /**
   * Annotated for the main thread, as it reads views from source.
   */
  @UiThread
  public QingDaoOpenFragment_ViewBinding(QingDaoOpenFragment target, View source) {
    this.target = target;

    // Each required lookup throws on a missing id or a mismatched view class, so all three ids
    // must exist in the layout.
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.successLayout, "field 'successLayout'", LinearLayout.class);
    target.recyOpenList = Utils.findRequiredViewAsType(source, R.id.recyOpenList, "field 'recyOpenList'", RecyclerView.class);
    target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QingDaoOpenFragment target = this.target;
    // Guards against a repeated unbind, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successLayout = null;
    target.recyOpenList = null;
    target.tvCityTips = null;
  }
}
