// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.shanghai.metro.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of an ArriveTimeHomeViewNew3 into its fields and sends clicks on six views to
 * its onClick; unbind undoes both and may run only once.
 */
public class ArriveTimeHomeViewNew3_ViewBinding implements Unbinder {
  private ArriveTimeHomeViewNew3 target;

  /**
   * Each of the six view fields keeps a clicked view only so that unbind can remove its listener;
   * layStation, layTime and layOut have no target field and are held only here.
   */
  private View view7f0901a2;

  private View view7f09017e;

  private View view7f090153;

  private View view7f090226;

  private View view7f09022c;

  private View view7f090219;

  @UiThread
  public ArriveTimeHomeViewNew3_ViewBinding(ArriveTimeHomeViewNew3 target) {
    // Uses the target itself as the root in which the ids are looked up.
    this(target, target);
  }

  @UiThread
  public ArriveTimeHomeViewNew3_ViewBinding(final ArriveTimeHomeViewNew3 target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, fails here with an exception that names the field
    // from the description string.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivStationOpen, "field 'ivStationOpen' and method 'onClick'");
    target.ivStationOpen = Utils.castView(view, R.id.ivStationOpen, "field 'ivStationOpen'", ImageView.class);
    view7f0901a2 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, so the target must tell
        // them apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLimit, "field 'ivLimit' and method 'onClick'");
    target.ivLimit = Utils.castView(view, R.id.ivLimit, "field 'ivLimit'", ImageView.class);
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAlarm, "field 'ivAlarm' and method 'onClick'");
    target.ivAlarm = Utils.castView(view, R.id.ivAlarm, "field 'ivAlarm'", ImageView.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tvAlarm, "field 'tvAlarm'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tvStationName, "field 'tvStationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layStation, "method 'onClick'");
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layTime, "method 'onClick'");
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layOut, "method 'onClick'");
    view7f090219 = view;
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
    ArriveTimeHomeViewNew3 target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call stops at the check above.
    this.target = null;

    // The target's fields are set to null so it no longer holds these views.
    target.viewPager = null;
    target.ivStationOpen = null;
    target.ivLimit = null;
    target.ivAlarm = null;
    target.tvAlarm = null;
    target.tvStationName = null;

    // Removing each listener drops the anonymous listener, which still references the target.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
  }
}
