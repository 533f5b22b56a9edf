/*
 * Wires the achievement screen's views into an activity in the ButterKnife style. The constructor
 * looks up each required view by id under the source view and casts it into the activity's fields.
 * Clicks on three of those views go to the activity's single onClick through debouncing listeners.
 * Those three views are also kept in this binder's own fields so that unbind can detach their
 * listeners. unbind then clears every bound field, and it can run only once.
 */
package com.app.shanghai.metro.ui.mine.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

public class MyAchievenemtActivity_ViewBinding implements Unbinder {
  private MyAchievenemtActivity target;

  private View tvAllView;

  private View tvRightTitleView;

  private View tvRuleView;

  @UiThread
  public MyAchievenemtActivity_ViewBinding(MyAchievenemtActivity target) {
    // The window's decor view is used as the search root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAchievenemtActivity_ViewBinding(final MyAchievenemtActivity target, View source) {
    this.target = target;

    // This holder is reused for each clickable view, from its lookup through its cast to its
    // listener registration.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.recyBasic = Utils.findRequiredViewAsType(source, R.id.recyBasic, "field 'recyBasic'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tvCurrentProgress, "field 'tvCurrentProgress'", TextView.class);
    // If the id is missing, findRequiredView fails with this description, which names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvRule only gets a listener and is not stored on the activity, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.tvRule, "method 'onClick'");
    tvRuleView = view;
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
    MyAchievenemtActivity target = this.target;
    // A second call finds target already nulled and throws, so unbinding is a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.recyBasic = null;
    target.tvCount = null;
    target.tvCurrentProgress = null;
    target.tvRightTitle = null;
    target.tvAll = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
