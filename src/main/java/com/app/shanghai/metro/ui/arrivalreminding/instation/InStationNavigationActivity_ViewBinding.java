/*
 * Attaches InStationNavigationActivity to its layout. The constructor looks up each listed id
 * under the given root, stores the view in the activity's field of the same name, and sends clicks
 * on tvLeft, tvRight and tvExit to the activity's one onClick. Lookups run in order, and the first
 * missing id or wrong view class throws and stops the rest, so the layout and the field list must
 * change together. unbind then nulls every field and detaches the three listeners, so the fields
 * are valid only between construction and unbind.
 */
package com.app.shanghai.metro.ui.arrivalreminding.instation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.arrivalreminding.traindetails.CarriageView;

public class InStationNavigationActivity_ViewBinding implements Unbinder {
  private InStationNavigationActivity target;

  private View tvLeftView;

  private View tvRightView;

  private View tvExitView;

  @UiThread
  public InStationNavigationActivity_ViewBinding(InStationNavigationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InStationNavigationActivity_ViewBinding(final InStationNavigationActivity target,
      View source) {
    // Kept so unbind can reach the activity; a null value means the bindings were already cleared.
    this.target = target;

    // Each lookup names its field in the description string, so a failure reports which field had
    // no view or the wrong type.
    target.tvStname = Utils.findRequiredViewAsType(source, R.id.tvStname, "field 'tvStname'", TextView.class);
    target.layLine = Utils.findRequiredViewAsType(source, R.id.layLine, "field 'layLine'", LinearLayout.class);
    // viewLine, top and bottom are fetched without a class argument, so no type check is made for
    // them.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvLineTips = Utils.findRequiredViewAsType(source, R.id.tvLineTips, "field 'tvLineTips'", TextView.class);
    // The views with ids carriage and carriageBottom must be CarriageView instances in the layout;
    // any other view class fails the cast here.
    target.carriage = Utils.findRequiredViewAsType(source, R.id.carriage, "field 'carriage'", CarriageView.class);
    target.carriageBottom = Utils.findRequiredViewAsType(source, R.id.carriageBottom, "field 'carriageBottom'", CarriageView.class);
    // From here most fields come in pairs, X from id X and XBottom from id XBottom, binding two
    // parallel copies of the same views.
    target.flTop = Utils.findRequiredViewAsType(source, R.id.flTop, "field 'flTop'", FrameLayout.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.flBottom, "field 'flBottom'", FrameLayout.class);
    // The Left, Middle and Right trio repeats for layTop, tvExport, layChang, tvToilet,
    // tvChangeEmpty and tvTxt, each with a Bottom twin, so one more position means two more ids
    // and two more fields per set.
    target.layTopLeft = Utils.findRequiredViewAsType(source, R.id.layTopLeft, "field 'layTopLeft'", LinearLayout.class);
    target.layTopLeftBottom = Utils.findRequiredViewAsType(source, R.id.layTopLeftBottom, "field 'layTopLeftBottom'", LinearLayout.class);
    target.layTopMiddle = Utils.findRequiredViewAsType(source, R.id.layTopMiddle, "field 'layTopMiddle'", LinearLayout.class);
    target.layTopMiddleBottom = Utils.findRequiredViewAsType(source, R.id.layTopMiddleBottom, "field 'layTopMiddleBottom'", LinearLayout.class);
    target.layTopRight = Utils.findRequiredViewAsType(source, R.id.layTopRight, "field 'layTopRight'", LinearLayout.class);
    target.layTopRightBottom = Utils.findRequiredViewAsType(source, R.id.layTopRightBottom, "field 'layTopRightBottom'", LinearLayout.class);
    target.tvExportLeft = Utils.findRequiredViewAsType(source, R.id.tvExportLeft, "field 'tvExportLeft'", TextView.class);
    target.tvExportLeftBottom = Utils.findRequiredViewAsType(source, R.id.tvExportLeftBottom, "field 'tvExportLeftBottom'", TextView.class);
    target.tvExportMiddle = Utils.findRequiredViewAsType(source, R.id.tvExportMiddle, "field 'tvExportMiddle'", TextView.class);
    target.tvExportMiddleBottom = Utils.findRequiredViewAsType(source, R.id.tvExportMiddleBottom, "field 'tvExportMiddleBottom'", TextView.class);
    target.tvExportRight = Utils.findRequiredViewAsType(source, R.id.tvExportRight, "field 'tvExportRight'", TextView.class);
    target.tvExportRightBottom = Utils.findRequiredViewAsType(source, R.id.tvExportRightBottom, "field 'tvExportRightBottom'", TextView.class);
    target.layChangLeft = Utils.findRequiredViewAsType(source, R.id.layChangLeft, "field 'layChangLeft'", LinearLayout.class);
    target.layChangLeftBottom = Utils.findRequiredViewAsType(source, R.id.layChangLeftBottom, "field 'layChangLeftBottom'", LinearLayout.class);
    target.layChangMiddle = Utils.findRequiredViewAsType(source, R.id.layChangMiddle, "field 'layChangMiddle'", LinearLayout.class);
    target.layChangMiddleBottom = Utils.findRequiredViewAsType(source, R.id.layChangMiddleBottom, "field 'layChangMiddleBottom'", LinearLayout.class);
    target.layChangRight = Utils.findRequiredViewAsType(source, R.id.layChangRight, "field 'layChangRight'", LinearLayout.class);
    target.layChangRightBottom = Utils.findRequiredViewAsType(source, R.id.layChangRightBottom, "field 'layChangRightBottom'", LinearLayout.class);
    target.tvToiletLeft = Utils.findRequiredViewAsType(source, R.id.tvToiletLeft, "field 'tvToiletLeft'", TextView.class);
    target.tvToiletLeftBottom = Utils.findRequiredViewAsType(source, R.id.tvToiletLeftBottom, "field 'tvToiletLeftBottom'", TextView.class);
    target.tvToiletMiddle = Utils.findRequiredViewAsType(source, R.id.tvToiletMiddle, "field 'tvToiletMiddle'", TextView.class);
    target.tvToiletMiddleBottom = Utils.findRequiredViewAsType(source, R.id.tvToiletMiddleBottom, "field 'tvToiletMiddleBottom'", TextView.class);
    target.tvToiletRight = Utils.findRequiredViewAsType(source, R.id.tvToiletRight, "field 'tvToiletRight'", TextView.class);
    target.tvToiletRightBottom = Utils.findRequiredViewAsType(source, R.id.tvToiletRightBottom, "field 'tvToiletRightBottom'", TextView.class);
    target.tvChangeEmptyLeft = Utils.findRequiredViewAsType(source, R.id.tvChangeEmptyLeft, "field 'tvChangeEmptyLeft'", TextView.class);
    target.tvChangeEmptyLeftBottom = Utils.findRequiredViewAsType(source, R.id.tvChangeEmptyLeftBottom, "field 'tvChangeEmptyLeftBottom'", TextView.class);
    target.tvChangeEmptyMidddle = Utils.findRequiredViewAsType(source, R.id.tvChangeEmptyMidddle, "field 'tvChangeEmptyMidddle'", TextView.class);
    target.tvChangeEmptyMidddleBottom = Utils.findRequiredViewAsType(source, R.id.tvChangeEmptyMidddleBottom, "field 'tvChangeEmptyMidddleBottom'", TextView.class);
    target.tvChangeEmptyRight = Utils.findRequiredViewAsType(source, R.id.tvChangeEmptyRight, "field 'tvChangeEmptyRight'", TextView.class);
    target.tvChangeEmptyRightBottom = Utils.findRequiredViewAsType(source, R.id.tvChangeEmptyRightBottom, "field 'tvChangeEmptyRightBottom'", TextView.class);
    // flFacility and flFacilityBottom are bound as FrameLayout, like flTop and flBottom.
    target.flFacility = Utils.findRequiredViewAsType(source, R.id.flFacility, "field 'flFacility'", FrameLayout.class);
    target.flFacilityBottom = Utils.findRequiredViewAsType(source, R.id.flFacilityBottom, "field 'flFacilityBottom'", FrameLayout.class);
    target.ivDirectionTop = Utils.findRequiredViewAsType(source, R.id.ivDirectionTop, "field 'ivDirectionTop'", ImageView.class);
    target.ivDirectionBottom = Utils.findRequiredViewAsType(source, R.id.ivDirectionBottom, "field 'ivDirectionBottom'", ImageView.class);
    target.tvTxtLeft = Utils.findRequiredViewAsType(source, R.id.tvTxtLeft, "field 'tvTxtLeft'", TextView.class);
    target.tvTxtLeftBottom = Utils.findRequiredViewAsType(source, R.id.tvTxtLeftBottom, "field 'tvTxtLeftBottom'", TextView.class);
    target.tvTxtMiddle = Utils.findRequiredViewAsType(source, R.id.tvTxtMiddle, "field 'tvTxtMiddle'", TextView.class);
    target.tvTxtMiddleBottom = Utils.findRequiredViewAsType(source, R.id.tvTxtMiddleBottom, "field 'tvTxtMiddleBottom'", TextView.class);
    target.tvTxtRight = Utils.findRequiredViewAsType(source, R.id.tvTxtRight, "field 'tvTxtRight'", TextView.class);
    target.tvTxtRightBottom = Utils.findRequiredViewAsType(source, R.id.tvTxtRightBottom, "field 'tvTxtRightBottom'", TextView.class);
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    View view;
    // tvLeft is both a field and a click target: the view is found once, castView checks that it
    // is a TextView, and it is stored in the field and also kept in tvLeftView for unbind.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The listener captures the final target parameter rather than this.target, so clicks reach
    // the activity until unbind removes the listener itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvRight goes through the same steps as tvLeft; both call the same onClick, which receives
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups come after the click wiring, so if one throws, tvLeft and tvRight already
    // carry listeners while tvExit has none.
    target.layLeftRight = Utils.findRequiredViewAsType(source, R.id.layLeftRight, "field 'layLeftRight'", LinearLayout.class);
    // icLocationBottom is looked up before icLocationTop; the order only decides which missing id
    // is reported first.
    target.icLocationBottom = Utils.findRequiredViewAsType(source, R.id.icLocationBottom, "field 'icLocationBottom'", ImageView.class);
    target.icLocationTop = Utils.findRequiredViewAsType(source, R.id.icLocationTop, "field 'icLocationTop'", ImageView.class);
    // tvExit has no field, only a click handler, so its view is held here just to detach the
    // listener later.
    view = Utils.findRequiredView(source, R.id.tvExit, "method 'onClick'");
    tvExitView = view;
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
    // The target is copied to a local before the member is nulled, so a second unbind throws
    // instead of clearing the fields twice.
    InStationNavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; activity code that reads
    // them after unbind gets null.
    target.tvStname = null;
    target.layLine = null;
    target.viewLine = null;
    target.tvLineTips = null;
    target.carriage = null;
    target.carriageBottom = null;
    target.flTop = null;
    target.flBottom = null;
    target.layTopLeft = null;
    target.layTopLeftBottom = null;
    target.layTopMiddle = null;
    target.layTopMiddleBottom = null;
    target.layTopRight = null;
    target.layTopRightBottom = null;
    target.tvExportLeft = null;
    target.tvExportLeftBottom = null;
    target.tvExportMiddle = null;
    target.tvExportMiddleBottom = null;
    target.tvExportRight = null;
    target.tvExportRightBottom = null;
    target.layChangLeft = null;
    target.layChangLeftBottom = null;
    target.layChangMiddle = null;
    target.layChangMiddleBottom = null;
    target.layChangRight = null;
    target.layChangRightBottom = null;
    target.tvToiletLeft = null;
    target.tvToiletLeftBottom = null;
    target.tvToiletMiddle = null;
    target.tvToiletMiddleBottom = null;
    target.tvToiletRight = null;
    target.tvToiletRightBottom = null;
    target.tvChangeEmptyLeft = null;
    target.tvChangeEmptyLeftBottom = null;
    target.tvChangeEmptyMidddle = null;
    target.tvChangeEmptyMidddleBottom = null;
    target.tvChangeEmptyRight = null;
    target.tvChangeEmptyRightBottom = null;
    target.flFacility = null;
    target.flFacilityBottom = null;
    target.ivDirectionTop = null;
    target.ivDirectionBottom = null;
    target.tvTxtLeft = null;
    target.tvTxtLeftBottom = null;
    target.tvTxtMiddle = null;
    target.tvTxtMiddleBottom = null;
    target.tvTxtRight = null;
    target.tvTxtRightBottom = null;
    target.top = null;
    target.bottom = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.layLeftRight = null;
    target.icLocationBottom = null;
    target.icLocationTop = null;

    // Listeners are removed last; each one holds the activity, so leaving them attached would keep
    // it reachable from the views.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
