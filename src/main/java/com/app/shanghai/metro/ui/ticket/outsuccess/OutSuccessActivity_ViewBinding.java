/*
 * Connects the screen's views and click handlers by resource id. The constructor finds each
 * required view, casts it to the field's type and stores it in the activity's public fields.
 * tvHomeTick and tvTip get debouncing click listeners that forward to the activity's onClick.
 * unbind nulls those fields and listeners, and can run only once.
 */
package com.app.shanghai.metro.ui.ticket.outsuccess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.VideoJzvdStd;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class OutSuccessActivity_ViewBinding implements Unbinder {
  private OutSuccessActivity target;

  private View tvHomeTickView;

  private View tvTipView;

  @UiThread
  public OutSuccessActivity_ViewBinding(OutSuccessActivity target) {
    // The window's decor view is the root that every id is looked up from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutSuccessActivity_ViewBinding(final OutSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.recyAward = Utils.findRequiredViewAsType(source, R.id.recyAward, "field 'recyAward'", RecyclerView.class);
    target.tvOutName = Utils.findRequiredViewAsType(source, R.id.tvOutName, "field 'tvOutName'", TextView.class);
    target.imgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgInfo'", ConvenientBanner.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.ivDot, "field 'ivDot'", ImageView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
    // tvHomeTick is both stored as a field and wired to onClick, so its view is also kept here for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.tvHomeTick, "field 'tvHomeTick' and method 'onClick'");
    target.tvHomeTick = Utils.castView(view, R.id.tvHomeTick, "field 'tvHomeTick'", TextView.class);
    tvHomeTickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoJzvdStd = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoJzvdStd'", VideoJzvdStd.class);
    target.layAdvDetail = Utils.findRequiredViewAsType(source, R.id.layAdvDetail, "field 'layAdvDetail'", LinearLayout.class);
    // tvTip has a click handler but no field on the activity, so the view is kept only here.
    view = Utils.findRequiredView(source, R.id.tvTip, "method 'onClick'");
    tvTipView = view;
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
    OutSuccessActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyAward = null;
    target.tvOutName = null;
    target.imgInfo = null;
    target.ivDot = null;
    target.tvGet = null;
    target.tvHomeTick = null;
    target.videoJzvdStd = null;
    target.layAdvDetail = null;

    tvHomeTickView.setOnClickListener(null);
    tvHomeTickView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
  }
}
