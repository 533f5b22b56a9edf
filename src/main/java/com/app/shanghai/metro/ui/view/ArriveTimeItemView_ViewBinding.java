/*
 * Connects the views of an ArriveTimeItemView to its fields and click handler, and later
 * disconnects them. The constructor looks up each required view by id in the source tree, casts it
 * and stores it on the target. Clickable views get a debouncing listener that forwards to
 * target.onClick, and the binding keeps its own reference to each of them. unbind clears the
 * target's fields and removes those listeners; it may run only once, and a second call throws
 * IllegalStateException.
 */
package com.app.shanghai.metro.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.countdownview.CountdownViewNormal;
import com.app.shanghai.metro.R;

public class ArriveTimeItemView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null afterwards marks the binding as cleared.
   */
  private ArriveTimeItemView target;

  /**
   * Each of these view fields is kept only so unbind can remove the click listener it set.
   */
  private View tvStartNameView;

  private View tvEndNameView;

  private View cvStartView;

  private View cvEndView;

  private View tvStartArriveView;

  private View tvEndArriveView;

  private View layLeftView;

  private View layRightView;

  @UiThread
  public ArriveTimeItemView_ViewBinding(ArriveTimeItemView target) {
    // Uses the item view itself as the lookup root, so every id must exist inside that view.
    this(target, target);
  }

  @UiThread
  public ArriveTimeItemView_ViewBinding(final ArriveTimeItemView target, View source) {
    this.target = target;

    View tvStartName;
    View tvEndName;
    View cvStart;
    View cvEnd;
    View tvStartArrive;
    View tvEndArrive;
    View layLeft;
    View layRight;
    // findRequiredView throws if the id is missing, and the description string is used in that
    // error message.
    tvStartName = Utils.findRequiredView(source, R.id.tvStartName, "field 'tvStartName' and method 'onClick'");
    target.tvStartName = Utils.castView(tvStartName, R.id.tvStartName, "field 'tvStartName'", TextView.class);
    tvStartNameView = tvStartName;
    // Each anonymous listener captures target, so it keeps the item view reachable until unbind
    // removes it.
    tvStartName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    tvEndName = Utils.findRequiredView(source, R.id.tvEndName, "field 'tvEndName' and method 'onClick'");
    target.tvEndName = Utils.castView(tvEndName, R.id.tvEndName, "field 'tvEndName'", TextView.class);
    tvEndNameView = tvEndName;
    tvEndName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Image views receive no listener, so they are stored only on the target and not kept here.
    target.ivSmallLeft = Utils.findRequiredViewAsType(source, R.id.ivSmallLeft, "field 'ivSmallLeft'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivSmallRight = Utils.findRequiredViewAsType(source, R.id.ivSmallRight, "field 'ivSmallRight'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.ivLine, "field 'ivLine'", ImageView.class);
    cvStart = Utils.findRequiredView(source, R.id.cvStart, "field 'cvStart' and method 'onClick'");
    target.cvStart = Utils.castView(cvStart, R.id.cvStart, "field 'cvStart'", CountdownViewNormal.class);
    cvStartView = cvStart;
    cvStart.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    cvEnd = Utils.findRequiredView(source, R.id.cvEnd, "field 'cvEnd' and method 'onClick'");
    target.cvEnd = Utils.castView(cvEnd, R.id.cvEnd, "field 'cvEnd'", CountdownViewNormal.class);
    cvEndView = cvEnd;
    cvEnd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    tvStartArrive = Utils.findRequiredView(source, R.id.tvStartArrive, "field 'tvStartArrive' and method 'onClick'");
    target.tvStartArrive = Utils.castView(tvStartArrive, R.id.tvStartArrive, "field 'tvStartArrive'", TextView.class);
    tvStartArriveView = tvStartArrive;
    tvStartArrive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    tvEndArrive = Utils.findRequiredView(source, R.id.tvEndArrive, "field 'tvEndArrive' and method 'onClick'");
    target.tvEndArrive = Utils.castView(tvEndArrive, R.id.tvEndArrive, "field 'tvEndArrive'", TextView.class);
    tvEndArriveView = tvEndArrive;
    tvEndArrive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layLeft and layRight have no field on the target; they are bound only for their click
    // handler.
    layLeft = Utils.findRequiredView(source, R.id.layLeft, "method 'onClick'");
    layLeftView = layLeft;
    layLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    layRight = Utils.findRequiredView(source, R.id.layRight, "method 'onClick'");
    layRightView = layRight;
    layRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArriveTimeItemView target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call reaches the guard above.
    this.target = null;

    target.tvStartName = null;
    target.tvEndName = null;
    target.ivSmallLeft = null;
    target.ivLeft = null;
    target.ivSmallRight = null;
    target.ivRight = null;
    target.ivLine = null;
    target.cvStart = null;
    target.cvEnd = null;
    target.tvStartArrive = null;
    target.tvEndArrive = null;

    // Listeners are detached so these views no longer hold the target through the captured
    // references.
    tvStartNameView.setOnClickListener(null);
    tvStartNameView = null;
    tvEndNameView.setOnClickListener(null);
    tvEndNameView = null;
    cvStartView.setOnClickListener(null);
    cvStartView = null;
    cvEndView.setOnClickListener(null);
    cvEndView = null;
    tvStartArriveView.setOnClickListener(null);
    tvStartArriveView = null;
    tvEndArriveView.setOnClickListener(null);
    tvEndArriveView = null;
    layLeftView.setOnClickListener(null);
    layLeftView = null;
    layRightView.setOnClickListener(null);
    layRightView = null;
  }
}
