// Generated code from Butter Knife. Do not modify!
package com.app.shanghai.metro.ui.lead;

import android.view.View;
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
 * Fills LeadActivity's pager and start-button fields from a view tree, routes the button's clicks
 * to onStartClick, and undoes both in unbind.
 */
public class LeadActivity_ViewBinding implements Unbinder {
  private LeadActivity target;

  /**
   * Holds the bound button so unbind can take the click listener off that same view.
   */
  private View view7f090c42;

  @UiThread
  public LeadActivity_ViewBinding(LeadActivity target) {
    // The window's decor view is the root, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadActivity_ViewBinding(final LeadActivity target, View source) {
    this.target = target;

    View view;
    target.vpLead = Utils.findRequiredViewAsType(source, R.id.vpLead, "field 'vpLead'", ViewPager.class);
    // One lookup serves both the field and the listener, and the description names both, so a
    // missing view reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.tvLeadStart, "field 'tvLeadStart' and method 'onStartClick'");
    target.tvLeadStart = Utils.castView(view, R.id.tvLeadStart, "field 'tvLeadStart'", TextView.class);
    view7f090c42 = view;
    // The debouncing listener collapses rapid repeated taps, so onStartClick is not run twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadActivity target = this.target;
    // unbind works once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpLead = null;
    target.tvLeadStart = null;

    view7f090c42.setOnClickListener(null);
    view7f090c42 = null;
  }
}
