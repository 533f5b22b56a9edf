/*
 * Binds ChoiceStationActivity2's views the ButterKnife way. The constructor looks up each required
 * view by id in the source view and assigns it to the activity's public field. It also routes
 * clicks on imgClear to onViewClicked through a DebouncingOnClickListener. unbind clears those
 * fields and the click listener; a second call throws.
 */
package com.app.shanghai.metro.ui.choicestation;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ChoiceStationActivity2_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can be nulled, and so a second unbind can be detected.
   */
  private ChoiceStationActivity2 target;

  /**
   * Kept so unbind can remove the click listener it was given.
   */
  private View imgClearView;

  @UiThread
  public ChoiceStationActivity2_ViewBinding(ChoiceStationActivity2 target) {
    // By default, views are looked up in the window's decor view, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceStationActivity2_ViewBinding(final ChoiceStationActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.imgClear, "field 'mImgClear' and method 'onViewClicked'");
    target.mImgClear = Utils.castView(view, R.id.imgClear, "field 'mImgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'mTvNoResult'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'mSearchLayout'", FrameLayout.class);
    target.mStationRecyclerView = Utils.findRequiredViewAsType(source, R.id.stationRecyclerView, "field 'mStationRecyclerView'", RecyclerView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'mSearchRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceStationActivity2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgClear = null;
    target.mTvNoResult = null;
    target.mEtSearch = null;
    target.mSearchLayout = null;
    target.mStationRecyclerView = null;
    target.mSearchRecyclerView = null;

    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
