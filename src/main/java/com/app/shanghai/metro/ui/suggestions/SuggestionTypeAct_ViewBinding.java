/*
 * Connects SuggestionTypeAct to its layout by assigning the tab strip, the recycler and the
 * red-point badge. It also routes clicks on tvIntellect to the activity's onClick through a
 * DebouncingOnClickListener, which ignores repeat clicks that arrive in quick succession. The
 * one-argument constructor looks views up from the window's decor view, so the content view must
 * be set first. unbind reverses everything and may run only once.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.SlidingTabStrip;

public class SuggestionTypeAct_ViewBinding implements Unbinder {
  private SuggestionTypeAct target;

  private View tvIntellectView;

  @UiThread
  public SuggestionTypeAct_ViewBinding(SuggestionTypeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionTypeAct_ViewBinding(final SuggestionTypeAct target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of the wrong type, makes these lookups throw, and the
    // description string names the field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", SlidingTabStrip.class);
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recyclerViewContent, "field 'mRecyclerViewContent'", RecyclerView.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tvRedPoint, "field 'tvRedPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIntellect, "method 'onClick'");
    // Kept so that unbind can detach the click listener later.
    tvIntellectView = view;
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
    SuggestionTypeAct target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRecyclerViewContent = null;
    target.tvRedPoint = null;

    // Removing the listener drops its reference to the activity held by the still-living view.
    tvIntellectView.setOnClickListener(null);
    tvIntellectView = null;
  }
}
