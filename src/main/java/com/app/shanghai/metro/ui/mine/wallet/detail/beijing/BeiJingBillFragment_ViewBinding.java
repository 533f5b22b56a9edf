// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.mine.wallet.detail.beijing;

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
 * Binds the seven views of BeiJingBillFragment, among them two lists and a scrolling notice. The
 * constructor looks each up by id in source and writes it to the fragment's field, and unbind
 * writes null back to every one. A binding serves one unbind only, because unbind first clears
 * target and a later call meets null.
 */
public class BeiJingBillFragment_ViewBinding implements Unbinder {
  private BeiJingBillFragment target;

  @UiThread
  public BeiJingBillFragment_ViewBinding(BeiJingBillFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type, so the
    // fragment's layout must contain all seven.
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'mImageLogo'", ImageView.class);
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'mTvHeadName'", TextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'mLlTop'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.recyclerViewMatching = Utils.findRequiredViewAsType(source, R.id.recyclerViewMatching, "field 'recyclerViewMatching'", RecyclerView.class);
    target.recyclerViewMatched = Utils.findRequiredViewAsType(source, R.id.recyclerViewMatched, "field 'recyclerViewMatched'", RecyclerView.class);
    target.scrollNoticeView = Utils.findRequiredViewAsType(source, R.id.scrollNoticeView, "field 'scrollNoticeView'", ScrollTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeiJingBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw rather than null the fields
    // again.
    this.target = null;

    target.mImageLogo = null;
    target.mTvHeadName = null;
    target.mLlTop = null;
    target.mPullToRefresh = null;
    target.recyclerViewMatching = null;
    target.recyclerViewMatched = null;
    target.scrollNoticeView = null;
  }
}
