// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.detail.tianjin;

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
import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder that fills the fragment's six view fields from the inflated layout and
 * empties them on unbind. The fields are assigned directly, so they must be visible to this
 * package.
 */
public class TianJinBillFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Afterwards it is null, and that null is what makes a second
   * unbind throw.
   */
  private TianJinBillFragment target;

  @UiThread
  public TianJinBillFragment_ViewBinding(TianJinBillFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is of another class. The quoted field
    // name is used only in that error message.
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'mImageLogo'", ImageView.class);
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'mTvHeadName'", TextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'mLlTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.scrollNoticeView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollNoticeView'", ScrollTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TianJinBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call fails the check above.
    this.target = null;

    // Nulling each view stops the fragment from holding on to a layout that has been torn down.
    target.mImageLogo = null;
    target.mTvHeadName = null;
    target.mLlTop = null;
    target.mRecyclerView = null;
    target.mPullToRefresh = null;
    target.scrollNoticeView = null;
  }
}
