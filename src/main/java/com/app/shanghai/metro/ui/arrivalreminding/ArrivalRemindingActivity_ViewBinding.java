/*
 * Looks up the arrival reminder screen's views by id and assigns them to the activity's fields. It
 * also sends taps on three views to the activity's single onClick method. The two-argument
 * constructor does all the work. The one-argument form uses the window's decor view as the lookup
 * root, so the activity's layout must already be set. unbind clears the assigned fields and the
 * three listeners, and may run only once per binding.
 */
package com.app.shanghai.metro.ui.arrivalreminding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.widget.ScrollTextView;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.CarriageViewNew;
import com.app.shanghai.metro.ui.arrivalreminding.view.ArrivalTimeView;

public class ArrivalRemindingActivity_ViewBinding implements Unbinder {
  private ArrivalRemindingActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own layTips field is
   * cleared separately.
   */
  private View layTipsView;

  private View tvTryView;

  private View layChangeDirectionView;

  @UiThread
  public ArrivalRemindingActivity_ViewBinding(ArrivalRemindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrivalRemindingActivity_ViewBinding(final ArrivalRemindingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the member in that error.
    target.recyLine = Utils.findRequiredViewAsType(source, R.id.recyLine, "field 'recyLine'", RecyclerView.class);
    target.tvStartName = Utils.findRequiredViewAsType(source, R.id.tvStartName, "field 'tvStartName'", TextView.class);
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tvEndName, "field 'tvEndName'", TextView.class);
    target.layFirstTime = Utils.findRequiredViewAsType(source, R.id.layFirstTime, "field 'layFirstTime'", LinearLayout.class);
    target.tvCurrentStation = Utils.findRequiredViewAsType(source, R.id.tvCurrentStation, "field 'tvCurrentStation'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", ScrollTextView.class);
    // layTips is both a typed field and a click source, so it is found untyped first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.layTips, "field 'layTips' and method 'onClick'");
    target.layTips = Utils.castView(view, R.id.layTips, "field 'layTips'", LinearLayout.class);
    layTipsView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layBlueTips = Utils.findRequiredViewAsType(source, R.id.layBlueTips, "field 'layBlueTips'", LinearLayout.class);
    target.arrivalView = Utils.findRequiredViewAsType(source, R.id.arrivalView, "field 'arrivalView'", ArrivalTimeView.class);
    target.fmDown = Utils.findRequiredViewAsType(source, R.id.fmDown, "field 'fmDown'", FrameLayout.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.carriageViewNew = Utils.findRequiredViewAsType(source, R.id.carriageView, "field 'carriageViewNew'", CarriageViewNew.class);
    target.tvLineNotice = Utils.findRequiredViewAsType(source, R.id.tvLineNotice, "field 'tvLineNotice'", TextView.class);
    // tvTry and layChangeDirection get no activity field, only a listener, so onClick must tell
    // them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.tvTry, "method 'onClick'");
    tvTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layChangeDirection, "method 'onClick'");
    layChangeDirectionView = view;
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
    ArrivalRemindingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyLine = null;
    target.tvStartName = null;
    target.tvEndName = null;
    target.layFirstTime = null;
    target.tvCurrentStation = null;
    target.ivArrow = null;
    target.tvNotice = null;
    target.layTips = null;
    target.layBlueTips = null;
    target.arrivalView = null;
    target.fmDown = null;
    target.layTop = null;
    target.carriageViewNew = null;
    target.tvLineNotice = null;

    // Each anonymous listener holds the activity, so clearing them stops the views from keeping it
    // reachable.
    layTipsView.setOnClickListener(null);
    layTipsView = null;
    tvTryView.setOnClickListener(null);
    tvTryView = null;
    layChangeDirectionView.setOnClickListener(null);
    layChangeDirectionView = null;
  }
}
