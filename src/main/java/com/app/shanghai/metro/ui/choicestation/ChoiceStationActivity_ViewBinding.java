/*
 * Binds ChoiceStationActivity's views the ButterKnife way. The constructor finds each required
 * view by id in the source view, including the letter side bar, the mask text, the line-type list
 * and the three lists and layouts. It assigns each one to the activity's matching field. Clicks on
 * imgClear, tvLeftTitle and tvCancel all go to the one onViewClicked method through
 * DebouncingOnClickListener. unbind nulls every field and removes the three listeners, and it
 * throws if called twice.
 */
package com.app.shanghai.metro.ui.choicestation;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.widget.LetterSideBar;
import com.app.shanghai.metro.R;

public class ChoiceStationActivity_ViewBinding implements Unbinder {
  private ChoiceStationActivity target;

  private View imgClearView;

  /**
   * tvLeftTitle and tvCancel have no field in the activity, so these references exist only so
   * unbind can detach their listeners.
   */
  private View tvLeftTitleView;

  private View tvCancelView;

  @UiThread
  public ChoiceStationActivity_ViewBinding(ChoiceStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceStationActivity_ViewBinding(final ChoiceStationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the given description if the id is absent or the view has
    // another type.
    target.mLetterSideBar = Utils.findRequiredViewAsType(source, R.id.letterSideBar, "field 'mLetterSideBar'", LetterSideBar.class);
    target.mTvMask = Utils.findRequiredViewAsType(source, R.id.tvMask, "field 'mTvMask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgClear, "field 'mImgClear' and method 'onViewClicked'");
    target.mImgClear = Utils.castView(view, R.id.imgClear, "field 'mImgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoSearchLayout = Utils.findRequiredViewAsType(source, R.id.noSearchLayout, "field 'mNoSearchLayout'", RelativeLayout.class);
    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'mTvNoResult'", TextView.class);
    target.mTvNoStation = Utils.findRequiredViewAsType(source, R.id.tvNoStation, "field 'mTvNoStation'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'mSearchLayout'", FrameLayout.class);
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'mTypeRecyclerView'", RecyclerView.class);
    target.mStationRecyclerView = Utils.findRequiredViewAsType(source, R.id.stationRecyclerView, "field 'mStationRecyclerView'", RecyclerView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'mSearchRecyclerView'", RecyclerView.class);
    // Bound for its click only; onViewClicked tells the three click targets apart by view id.
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "method 'onViewClicked'");
    tvLeftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceStationActivity target = this.target;
    // Clearing target first makes any later unbind call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLetterSideBar = null;
    target.mTvMask = null;
    target.mImgClear = null;
    target.mNoSearchLayout = null;
    target.mTvNoResult = null;
    target.mTvNoStation = null;
    target.mEtSearch = null;
    target.mSearchLayout = null;
    target.mTypeRecyclerView = null;
    target.mStationRecyclerView = null;
    target.mSearchRecyclerView = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    tvLeftTitleView.setOnClickListener(null);
    tvLeftTitleView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
