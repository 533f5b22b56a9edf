// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills seven view fields of H5ActivitiesActivity from its layout and clears them in unbind; no
 * click listeners are set here.
 */
public class H5ActivitiesActivity_ViewBinding implements Unbinder {
  private H5ActivitiesActivity target;

  @UiThread
  public H5ActivitiesActivity_ViewBinding(H5ActivitiesActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5ActivitiesActivity_ViewBinding(H5ActivitiesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class; the string names the field in that message.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", FrameLayout.class);
    target.mTvLeft2Title = Utils.findRequiredViewAsType(source, R.id.tvLeft2Title, "field 'mTvLeft2Title'", TextView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.webViewProgressBar, "field 'webViewProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    H5ActivitiesActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any of its code that runs after unbind
    // must not touch them.
    target.mContentLayout = null;
    target.mTvLeft2Title = null;
    target.tvCenterTitle = null;
    target.ivShare = null;
    target.ivZan = null;
    target.ivCollection = null;
    target.webViewProgressBar = null;
  }
}
