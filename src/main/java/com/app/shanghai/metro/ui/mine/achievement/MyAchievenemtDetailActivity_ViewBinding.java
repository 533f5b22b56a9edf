// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.achievement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Fills seven view fields of MyAchievenemtDetailActivity on construction and sets them back to
 * null in unbind. Each instance binds one activity once.
 */
public class MyAchievenemtDetailActivity_ViewBinding implements Unbinder {
  private MyAchievenemtDetailActivity target;

  @UiThread
  public MyAchievenemtDetailActivity_ViewBinding(MyAchievenemtDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAchievenemtDetailActivity_ViewBinding(MyAchievenemtDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.recyAchievenment = Utils.findRequiredViewAsType(source, R.id.recyAchievenment, "field 'recyAchievenment'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.recyShare = Utils.findRequiredViewAsType(source, R.id.recyShare, "field 'recyShare'", RecyclerView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", FrameLayout.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.flShare, "field 'flShare'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAchievenemtDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.ivHead = null;
    target.tvNickName = null;
    target.recyAchievenment = null;
    target.tvCount = null;
    target.recyShare = null;
    target.layContent = null;
    target.flShare = null;
  }
}
