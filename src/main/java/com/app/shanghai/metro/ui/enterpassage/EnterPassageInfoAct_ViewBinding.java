/*
 * Butter Knife binding for EnterPassageInfoAct: the constructor looks up seven views by id and
 * stores them in the activity's fields, wires the back button to the activity's onClick, and
 * unbind clears all of it. The one-argument constructor searches from the window's decor view, so
 * it must run after the activity's content has been set.
 */
package com.app.shanghai.metro.ui.enterpassage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class EnterPassageInfoAct_ViewBinding implements Unbinder {
  private EnterPassageInfoAct target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View tvBackView;

  @UiThread
  public EnterPassageInfoAct_ViewBinding(EnterPassageInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterPassageInfoAct_ViewBinding(final EnterPassageInfoAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tvLeftTitle, "field 'mTvLeftTitle'", TextView.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'mImageLogo'", ImageView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'mLlTop'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'mTvHeadName'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    tvBackView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the previous one has
    // been handled, then forwards the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPassageInfoAct target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvLeftTitle = null;
    target.mImageLogo = null;
    target.mLlTop = null;
    target.mPullToRefresh = null;
    target.mTvHeadName = null;
    target.layEmpty = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
