/*
 * Binds the train-detail activity's layout views into the activity's fields and sends clicks from
 * three views to its onClick method, with a way to undo both. The constructor looks up each view
 * by resource id under a root view, casts it to the declared type and assigns it to the activity.
 * Three click sources are kept in this object's own fields so unbind can later remove their
 * listeners. unbind must run at most once, after the constructor, and leaves the activity's view
 * fields null.
 */
package com.app.shanghai.metro.ui.arrivalreminding.traindetails;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.library.countdownview.CountdownViewNormal;
import com.app.shanghai.metro.R;

public class TrainDdetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private TrainDdetailsActivity target;

  /**
   * Clickable views kept only so unbind can remove the listeners it installed.
   */
  private View tvSetRemindClick;

  private View ivTipsClick;

  private View layDownStationClick;

  @UiThread
  public TrainDdetailsActivity_ViewBinding(TrainDdetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's full window
    // hierarchy can be found; the window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDdetailsActivity_ViewBinding(final TrainDdetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout change fails here rather than later with a null
    // field.
    target.trainView = Utils.findRequiredViewAsType(source, R.id.trainView, "field 'trainView'", TrainDetailView.class);
    target.bgScroll = Utils.findRequiredViewAsType(source, R.id.bgScroll, "field 'bgScroll'", HorizontalScrollView.class);
    target.lineScroll = Utils.findRequiredViewAsType(source, R.id.lineScroll, "field 'lineScroll'", HorizontalScrollView.class);
    target.ivSun = Utils.findRequiredViewAsType(source, R.id.ivSun, "field 'ivSun'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvTrainId = Utils.findRequiredViewAsType(source, R.id.tvTrainId, "field 'tvTrainId'", TextView.class);
    target.carriageView = Utils.findRequiredViewAsType(source, R.id.carriageView, "field 'carriageView'", CarriageView.class);
    target.tvArriveStation = Utils.findRequiredViewAsType(source, R.id.tvArriveStation, "field 'tvArriveStation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tvPre, "field 'tvPre'", TextView.class);
    target.layChange = Utils.findRequiredViewAsType(source, R.id.layChange, "field 'layChange'", LinearLayout.class);
    target.tvCanChange = Utils.findRequiredViewAsType(source, R.id.tvCanChange, "field 'tvCanChange'", TextView.class);
    target.tvHasArrive = Utils.findRequiredViewAsType(source, R.id.tvHasArrive, "field 'tvHasArrive'", TextView.class);
    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tvSelectName, "field 'tvSelectName'", TextView.class);
    // Found once and reused: the same view fills the field, becomes the click source stored for
    // unbind, and gets the listener.
    view = Utils.findRequiredView(source, R.id.tvSetRemind, "field 'tvSetRemind' and method 'onClick'");
    target.tvSetRemind = Utils.castView(view, R.id.tvSetRemind, "field 'tvSetRemind'", TextView.class);
    tvSetRemindClick = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onClick, so the activity must tell them apart by
        // the passed view, such as by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTips, "field 'ivTips' and method 'onClick'");
    target.ivTips = Utils.castView(view, R.id.ivTips, "field 'ivTips'", ImageView.class);
    ivTipsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvTime = Utils.findRequiredViewAsType(source, R.id.cvTime, "field 'cvTime'", CountdownViewNormal.class);
    // The field named ToggleButton is filled from the view with id tgIsArrive.
    target.ToggleButton = Utils.findRequiredViewAsType(source, R.id.tgIsArrive, "field 'ToggleButton'", ToggleButton.class);
    // Needed only as a click source, so the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.layDownStation, "method 'onClick'");
    layDownStationClick = view;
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
    TrainDdetailsActivity target = this.target;
    // A second call finds target null and throws instead of failing on the already cleared click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity once unbind has
    // run.
    this.target = null;

    target.trainView = null;
    target.bgScroll = null;
    target.lineScroll = null;
    target.ivSun = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvTrainId = null;
    target.carriageView = null;
    target.tvArriveStation = null;
    target.tvTime = null;
    target.tvPre = null;
    target.layChange = null;
    target.tvCanChange = null;
    target.tvHasArrive = null;
    target.tvSelectName = null;
    target.tvSetRemind = null;
    target.ivTips = null;
    target.cvTime = null;
    target.ToggleButton = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from views
    // that may outlive it.
    tvSetRemindClick.setOnClickListener(null);
    tvSetRemindClick = null;
    ivTipsClick.setOnClickListener(null);
    ivTipsClick = null;
    layDownStationClick.setOnClickListener(null);
    layDownStationClick = null;
  }
}
