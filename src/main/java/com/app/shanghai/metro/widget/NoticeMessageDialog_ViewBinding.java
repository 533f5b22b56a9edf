/*
 * Connects a NoticeMessageDialog to its inflated views. ButterKnife.bind(dialog) builds this class
 * over the dialog window's decor view, which fills the three view fields and routes tvNoticeHandle
 * clicks to onViewClicked. unbind reverses this by clearing the fields and the click listener, and
 * may run only once.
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

public class NoticeMessageDialog_ViewBinding implements Unbinder {
  private NoticeMessageDialog target;

  private View tvNoticeHandleView;

  @UiThread
  public NoticeMessageDialog_ViewBinding(NoticeMessageDialog target) {
    // Searches from the decor view, so the content view must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeMessageDialog_ViewBinding(final NoticeMessageDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'mDialogLayout'", LinearLayout.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTips = Utils.findRequiredViewAsType(source, R.id.tvNoticeTips, "field 'tvNoticeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNoticeHandle, "method 'onViewClicked'");
    tvNoticeHandleView = view;
    // A debouncing listener drops a repeated click that arrives before the main thread re-enables
    // clicks, so a double tap calls onViewClicked once.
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
    NoticeMessageDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.tvNoticeTitle = null;
    target.tvNoticeTips = null;

    tvNoticeHandleView.setOnClickListener(null);
    tvNoticeHandleView = null;
  }
}
