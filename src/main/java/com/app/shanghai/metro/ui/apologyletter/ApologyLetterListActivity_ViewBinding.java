/*
 * Binds the list activity's RecyclerView and ConvenientBanner by type and loads the sub_type
 * string array into subArray. It also sends clicks on the alarm area and the more-subscriptions
 * link to the activity's onClick through debouncing listeners. unbind nulls both view fields and
 * removes both listeners; subArray stays set.
 */
package com.app.shanghai.metro.ui.apologyletter;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class ApologyLetterListActivity_ViewBinding implements Unbinder {
  private ApologyLetterListActivity target;

  private View view2131297487;

  private View view2131298813;

  @UiThread
  public ApologyLetterListActivity_ViewBinding(ApologyLetterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApologyLetterListActivity_ViewBinding(final ApologyLetterListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It fails with the quoted description
    // if the id is missing or the view is of another type.
    target.recyApoloyLetter = Utils.findRequiredViewAsType(source, R.id.recyApoloyLetter, "field 'recyApoloyLetter'", RecyclerView.class);
    target.slideImageView = Utils.findRequiredViewAsType(source, R.id.slideImage, "field 'slideImageView'", ConvenientBanner.class);
    // Only a click handler is bound for tvMoreSub and layAlarm, so the activity has no fields for
    // them. The views are kept here just so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tvMoreSub, "method 'onClick'");
    view2131298813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layAlarm, "method 'onClick'");
    view2131297487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resources come from the source view's context. With the one-argument constructor that view
    // is the activity's decor view.
    Context context = source.getContext();
    target.subArray = context.getResources().getStringArray(R.array.sub_type);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApologyLetterListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyApoloyLetter = null;
    target.slideImageView = null;

    view2131298813.setOnClickListener(null);
    view2131298813 = null;
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
  }
}
