/*
 * Wires AchievenementDialog to its layout. It fills the dialog panel and grid fields and routes
 * clicks on tvKnow to the dialog's onClick. unbind clears these and may run only once.
 */
package com.app.shanghai.metro.ui.mine.achievement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class AchievenementDialog_ViewBinding implements Unbinder {
  private AchievenementDialog target;

  private View tvKnowView;

  @UiThread
  public AchievenementDialog_ViewBinding(AchievenementDialog target) {
    // The dialog window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievenementDialog_ViewBinding(final AchievenementDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'mDialogLayout'", LinearLayout.class);
    target.recyAchievenment = Utils.findRequiredViewAsType(source, R.id.recyAchievenment, "field 'recyAchievenment'", RecyclerView.class);
    // tvKnow is bound only for its click handler, so no field holds it and only this class keeps
    // the reference.
    view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
    tvKnowView = view;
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
    AchievenementDialog target = this.target;
    // The target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogLayout = null;
    target.recyAchievenment = null;

    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
