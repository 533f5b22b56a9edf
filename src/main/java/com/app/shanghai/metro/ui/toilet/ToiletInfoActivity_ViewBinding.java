/*
 * Connects ToiletInfoActivity's view fields to the views in its layout and routes taps on the back
 * button to its onClick. The constructor looks up each view by id and fails if one is missing or
 * of the wrong type. unbind may be called at most once; it clears those fields and the click
 * listener so the views are no longer held.
 */
package com.app.shanghai.metro.ui.toilet;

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

public class ToiletInfoActivity_ViewBinding implements Unbinder {
  private ToiletInfoActivity target;

  /**
   * Kept so unbind can detach the listener from the back button.
   */
  private View tvBackView;

  @UiThread
  public ToiletInfoActivity_ViewBinding(ToiletInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToiletInfoActivity_ViewBinding(final ToiletInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'mTvHeadName'", TextView.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'mImageLogo'", ImageView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'mLlTop'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
    tvBackView = view;
    // A debouncing listener ignores rapid repeat taps, so a quick double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToiletInfoActivity target = this.target;
    // A second unbind finds target already null and throws, making double unbinding a hard error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadName = null;
    target.mImageLogo = null;
    target.mLlTop = null;
    target.mPullToRefresh = null;
    target.mRecyclerView = null;
    target.layEmpty = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
