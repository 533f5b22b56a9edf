// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the five views of ShanghaiBillFragment. The constructor finds each view by id in source
 * and stores it in the fragment's field, and unbind sets those fields back to null. Each binding
 * can be unbound only once, because unbind clears target first and a second call finds it null.
 */
public class ShanghaiBillFragment_ViewBinding implements Unbinder {
  private ShanghaiBillFragment target;

  @UiThread
  public ShanghaiBillFragment_ViewBinding(ShanghaiBillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view is of another type, so
    // the layout must hold all five.
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'mTvHeadName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'mLlTop'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'mImageLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShanghaiBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what makes a repeated unbind throw.
    this.target = null;

    target.mTvHeadName = null;
    target.mRecyclerView = null;
    target.mLlTop = null;
    target.mPullToRefresh = null;
    target.mImageLogo = null;
  }
}
