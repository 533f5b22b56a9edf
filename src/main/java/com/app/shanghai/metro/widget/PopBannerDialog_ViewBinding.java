/*
 * Wires a PopBannerDialog to its views for ButterKnife.bind. It looks up dialogLayout, imgBanner
 * and imgClose in the dialog's decor view, stores them in the dialog's fields, and sends clicks on
 * the two images to onViewClicked. It keeps its own references to the clicked views so that
 * unbind, allowed once, can detach their listeners after clearing the dialog's fields.
 */
package com.app.shanghai.metro.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class PopBannerDialog_ViewBinding implements Unbinder {
  private PopBannerDialog target;

  private View imgBannerView;
  private View imgCloseView;

  @UiThread
  public PopBannerDialog_ViewBinding(PopBannerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopBannerDialog_ViewBinding(final PopBannerDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    // The view is looked up first as a plain View and then cast with castView, because the same
    // view serves both the mImgBanner field and the click handler.
    view = Utils.findRequiredView(source, R.id.imgBanner, "field 'mImgBanner' and method 'onViewClicked'");
    target.mImgBanner = Utils.castView(view, R.id.imgBanner, "field 'mImgBanner'", ImageView.class);
    imgBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.imgClose, "field 'mImgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopBannerDialog target = this.target;
    // Guards against a second unbind, which would otherwise work on references already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.mImgBanner = null;
    target.mImgClose = null;

    imgBannerView.setOnClickListener(null);
    imgBannerView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
