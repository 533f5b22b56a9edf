/*
 * Connects a ScreenDialog to its layout. It finds ivScreen and the help and share views under a
 * root view, and routes clicks on both to target.onClick through a debouncing listener. unbind
 * then releases all of these. A missing view id makes the constructor throw, naming the field or
 * method.
 */
package com.app.shanghai.metro.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class ScreenDialog_ViewBinding implements Unbinder {
  private ScreenDialog target;

  private View helpView;

  private View shareView;

  @UiThread
  public ScreenDialog_ViewBinding(ScreenDialog target) {
    // Searches from the dialog's decor view, so the dialog's window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenDialog_ViewBinding(final ScreenDialog target, View source) {
    this.target = target;

    View view;
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.ivScreen, "field 'ivScreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivHelp, "method 'onClick'");
    helpView = view;
    // Ignores a repeat click that arrives in quick succession before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works once: target is nulled here, so a second call throws.
    ScreenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScreen = null;

    helpView.setOnClickListener(null);
    helpView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
