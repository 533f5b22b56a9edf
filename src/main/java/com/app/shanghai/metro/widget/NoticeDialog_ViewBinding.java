/*
 * Binds NoticeDialog's layout, title and message fields from the dialog window's decor view and
 * forwards debounced clicks on tvSure to onViewClicked. unbind clears those fields and the click
 * listener, and throws if called a second time.
 */
package com.app.shanghai.metro.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View viewTvSure;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'mNoticeLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mTvMsg'", TextView.class);
    // tvSure has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeLayout = null;
    target.mTvTitle = null;
    target.mTvMsg = null;

    // Detaching the listener drops the anonymous class's reference to the dialog.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
