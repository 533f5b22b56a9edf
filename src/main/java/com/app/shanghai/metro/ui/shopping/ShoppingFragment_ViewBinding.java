/*
 * Binds a ShoppingFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also attaches debounced click listeners that all
 * forward to the fragment's single onViewClicked, which tells the source apart by the view passed
 * in. Every view given a listener is also kept here, so unbind can detach it. unbind nulls the
 * fragment's view fields and these references; a second call throws IllegalStateException.
 */
package com.app.shanghai.metro.ui.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.refresh.PullToRefreshLayout;
import com.app.shanghai.metro.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private ShoppingFragment target;

  /**
   * This and the four fields below each hold a view whose click listener was set in the
   * constructor, so unbind can remove that listener.
   */
  private View view7f0906c2;

  private View view7f0906d0;

  private View view7f0906ca;

  private View view7f0906ce;

  private View view7f09069b;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    target.mImgDown = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'mImgDown'", ImageView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'mTvPosition'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mImgClear = Utils.findRequiredViewAsType(source, R.id.imgClear, "field 'mImgClear'", ImageView.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolBarLayout, "field 'mToolBarLayout'", LinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'mSearchLayout'", LinearLayout.class);
    target.mTopLine = Utils.findRequiredView(source, R.id.topLine, "field 'mTopLine'");
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
    target.mTabRadioGroup = Utils.findRequiredViewAsType(source, R.id.tabRadioGroup, "field 'mTabRadioGroup'", RadioGroup.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rbCatering, "field 'mRbCatering' and method 'onViewClicked'");
    target.mRbCatering = Utils.castView(view, R.id.rbCatering, "field 'mRbCatering'", RadioButton.class);
    view7f0906c2 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbScenic, "field 'mRbScenic' and method 'onViewClicked'");
    target.mRbScenic = Utils.castView(view, R.id.rbScenic, "field 'mRbScenic'", RadioButton.class);
    view7f0906d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbHotel, "field 'mRbHotel' and method 'onViewClicked'");
    target.mRbHotel = Utils.castView(view, R.id.rbHotel, "field 'mRbHotel'", RadioButton.class);
    view7f0906ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbPlay, "field 'mRbPlay' and method 'onViewClicked'");
    target.mRbPlay = Utils.castView(view, R.id.rbPlay, "field 'mRbPlay'", RadioButton.class);
    view7f0906ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content frame and progress bar are bound as fields only; they get no click handling.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.webViewProgressBar, "field 'webViewProgressBar'", ProgressBar.class);
    // positionLayout is only a click target, so the fragment has no field for it and only the kept
    // reference remembers it.
    view = Utils.findRequiredView(source, R.id.positionLayout, "method 'onViewClicked'");
    view7f09069b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second unbind lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgDown = null;
    target.mTvPosition = null;
    target.mEtSearch = null;
    target.mImgClear = null;
    target.mToolBarLayout = null;
    target.mSearchLayout = null;
    target.mTopLine = null;
    target.mBottomLine = null;
    target.mTabRadioGroup = null;
    target.mPullToRefresh = null;
    target.mRbCatering = null;
    target.mRbScenic = null;
    target.mRbHotel = null;
    target.mRbPlay = null;
    target.flContent = null;
    target.webViewProgressBar = null;

    // The listeners are detached because each anonymous listener holds the fragment. Leaving them
    // set would keep the fragment reachable from the views.
    view7f0906c2.setOnClickListener(null);
    view7f0906c2 = null;
    view7f0906d0.setOnClickListener(null);
    view7f0906d0 = null;
    view7f0906ca.setOnClickListener(null);
    view7f0906ca = null;
    view7f0906ce.setOnClickListener(null);
    view7f0906ce = null;
    view7f09069b.setOnClickListener(null);
    view7f09069b = null;
  }
}
