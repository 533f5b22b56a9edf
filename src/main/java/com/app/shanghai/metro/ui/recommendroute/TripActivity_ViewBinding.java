/*
 * Connects seven views of the TripActivity layout to that activity using ButterKnife. Three of
 * them are also stored in the activity's text view fields, and all seven send their clicks to the
 * one onViewClicked method, which tells them apart by the clicked view. The constructor does all
 * the binding at once and keeps its own reference to each clicked view, so unbind can later detach
 * the listeners and clear the activity's fields. Bind first, then call unbind exactly once; a
 * second unbind throws.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class TripActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings have already been released.
   */
  private TripActivity target;

  /**
   * Each of these is held only so unbind can remove the listener set on that view.
   */
  private View startPosView;
  private View endPosView;
  private View startTimeView;
  private View changePosView;
  private View homeAddrView;
  private View companyAddrView;
  private View searchView;

  @UiThread
  public TripActivity_ViewBinding(TripActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripActivity_ViewBinding(final TripActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // missing from source, so a layout without this id fails here instead of at first use.
    view = Utils.findRequiredView(source, R.id.tvStartPos, "field 'mTvStartPos' and method 'onViewClicked'");
    target.mTvStartPos = Utils.castView(view, R.id.tvStartPos, "field 'mTvStartPos'", TextView.class);
    startPosView = view;
    // The debouncing listener ignores further clicks until the re-enable step posted by the first
    // click has run on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndPos, "field 'mTvEndPos' and method 'onViewClicked'");
    target.mTvEndPos = Utils.castView(view, R.id.tvEndPos, "field 'mTvEndPos'", TextView.class);
    endPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views are only click targets; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.imgChangePos, "method 'onViewClicked'");
    changePosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHomeAddr, "method 'onViewClicked'");
    homeAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompanyAddr, "method 'onViewClicked'");
    companyAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on view references that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    target.mTvStartPos = null;
    target.mTvEndPos = null;
    target.mTvStartTime = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep the
    // activity reachable.
    startPosView.setOnClickListener(null);
    startPosView = null;
    endPosView.setOnClickListener(null);
    endPosView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    changePosView.setOnClickListener(null);
    changePosView = null;
    homeAddrView.setOnClickListener(null);
    homeAddrView = null;
    companyAddrView.setOnClickListener(null);
    companyAddrView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }

}
